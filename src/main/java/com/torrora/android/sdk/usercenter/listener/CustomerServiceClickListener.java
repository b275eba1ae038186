package com.torrora.android.sdk.usercenter.listener;

import android.view.View;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.core.CustomerServiceFallback;
import com.torrora.android.sdk.core.CallbackRegistry;

/**
 * 客服按钮监听器，未设置客服回调时使用默认回调
 */
public final class CustomerServiceClickListener implements View.OnClickListener {
    public static final CustomerServiceClickListener INSTANCE = new CustomerServiceClickListener();

    /**
     * A callback set in CallbackRegistry takes precedence; otherwise the fallback runs, so
     * a click is never lost.
     */
    @Override
    public final void onClick(View v) {
        QuickGameManager.CustomerServiceCallback customerServiceCallback = CallbackRegistry.customerServiceCallback;
        if (customerServiceCallback == null) {
            customerServiceCallback = CustomerServiceFallback.DEFAULT;
        }
        customerServiceCallback.onCustomerServiceClicked();
    }
}
