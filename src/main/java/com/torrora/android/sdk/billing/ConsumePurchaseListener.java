/*
 * Passes the result of a Play Billing consume call to an optional callback. Response code 0 (OK)
 * reports onSuccess(true), and any other code reports onFailed with the code in the message. Both
 * outcomes are logged under one tag.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumePurchaseListener implements ConsumeResponseListener {
    public final BillingV4Helper.Callback callback;

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        BillingV4Helper.Callback callback = this.callback;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        String message;
        // Only code 0 counts as success. For example, a code of 5 gives the failure message
        // "consumePurchase failed, code 5".
        if (billingResult.getResponseCode() == 0) {
            message = "consume purchase success";
            Log.d("QGBillingV4Helper", message);
            // The callback may be null. In that case the outcome is only logged.
            if (callback != null) {
                callback.onSuccess(true);
            }
        } else {
            message = "consume purchase failed";
            Log.e("QGBillingV4Helper", message);
            if (callback != null) {
                callback.onFailed("consumePurchase failed, code " + billingResult.getResponseCode());
            }
        }
    }

    public ConsumePurchaseListener(BillingV4Helper.Callback callback) {
        this.callback = callback;
    }
}
