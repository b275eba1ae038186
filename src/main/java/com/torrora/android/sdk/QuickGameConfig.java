package com.torrora.android.sdk;

import com.torrora.android.sdk.billing.BillingConfig;
import com.torrora.android.sdk.listener.PayCloseCallback;

public class QuickGameConfig {

    public static QuickGameConfig instance;

    public static QuickGameConfig getInstance() {
        if (instance == null) {
            synchronized (QuickGameConfig.class) {
                if (instance == null) {
                    // Checked again under the lock so that only one thread creates the instance.
                    instance = new QuickGameConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 支付页面关闭回调
     */
    public void setPayCloseCallback(PayCloseCallback payCloseCallback){
        // The callback is stored on the object returned by BillingConfig.getInstance(), and a null
        // callback is stored too.
        BillingConfig.getInstance().payCloseCallback = payCloseCallback;
    }
}
