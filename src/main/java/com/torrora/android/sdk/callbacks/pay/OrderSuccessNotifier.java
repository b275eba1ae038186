/*
 * Runnable that reports a successful payment to the SDK pay callback, using order fields read from
 * the billing listener's activity.
 */
package com.torrora.android.sdk.callbacks.pay;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.pay.activity.GoogleBillingV4Activity;

public class OrderSuccessNotifier implements Runnable {
    public final GoogleBillingV4Activity.BillingListener holder;

    public OrderSuccessNotifier(GoogleBillingV4Activity.BillingListener billingListener) {
        this.holder = billingListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The fields are read when run executes, so later changes to orderInfo are reflected.
        SdkCore.INSTANCE.getPayCallback().onPaySuccess(this.holder.activity.orderInfo.getProductOrderId(), this.holder.activity.orderInfo.getQkOrderNo(), this.holder.activity.orderInfo.getGoodsId(), this.holder.activity.orderInfo.getExtrasParams());
    }
}
