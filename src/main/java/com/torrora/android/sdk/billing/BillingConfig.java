/*
 * Holds one lazily created, process-wide set of billing settings read from the app's manifest
 * meta-data through the SDK core context. Play Billing counts as available only when the Play
 * Billing library version meta-data entry is non-empty.
 */
package com.torrora.android.sdk.billing;

import android.text.TextUtils;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.listener.PayCloseCallback;
import com.torrora.android.sdk.utils.SdkUtils;

public class BillingConfig {

    /**
     * The field is volatile so that the double-checked locking in getInstance gives other threads
     * a fully constructed object.
     */
    public static volatile BillingConfig instance;

    public String oneStorePublicKey;

    /**
     * Starts as an empty string rather than null.
     */
    public String payload = "";

    public boolean playBillingAvailable = true;

    public PayCloseCallback payCloseCallback;

    public BillingConfig() {
        super();
        SdkCore manager = SdkCore.Holder.INSTANCE;
        oneStorePublicKey = SdkUtils
            .getMetaValue(manager.getContext(), "OneStorePublicKey");
        //检测Google Pay是否可用
        playBillingAvailable = !TextUtils.isEmpty(
            SdkUtils.getMetaValue(manager.getContext(), "com.google.android.play.billingclient.version"));
    }


    public static BillingConfig getInstance() {
        if (instance == null) {
            synchronized (BillingConfig.class) {
                if (instance == null) {
                    instance = new BillingConfig();
                }
            }
        }
        return instance;
    }

}
