/*
 * Turns the result of a Google Play purchase acknowledge into a BillingV4Helper callback. Response
 * code 0 gives onSuccess(TRUE), and any other code gives onFailed with a message naming the code,
 * for example "acknowledge failed, code 8".
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class V4AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingV4Helper.Callback callback;

    public V4AcknowledgeListener(BillingV4Helper.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingV4Helper.Callback callback = this.callback;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGBillingV4Helper", "purchase acknowledge success");
            // With a null callback the outcome is only logged.
            if (callback != null) {
                callback.onSuccess(Boolean.TRUE);
            }
        } else {
            Log.d("QGBillingV4Helper", "purchase acknowledge failed");
            if (callback != null) {
                callback.onFailed(Intrinsics.stringPlus("acknowledge failed, code ", (Object) Integer.valueOf(billingResult.getResponseCode())));
            }
        }
    }
}
