/*
 * Turns the result of a purchase acknowledgement from the billing library into one call of the
 * stored callback, with a success flag and a message.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public AcknowledgeListener(Function2<? super Boolean, ? super String, Unit> callback) {
        // The unchecked cast only narrows the wildcard generic type so that invoke can pass a
        // Boolean and a String; it is the same object at run time.
        this.callback = (Function2<Boolean, String, Unit>) callback;
    }

    public final Function2<Boolean, String, Unit> callback;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 == BillingClient.BillingResponseCode.OK
        if (billingResult.getResponseCode() == 0) {
            Log.d("QGBillingV5Helper", "purchase acknowledge success");
            // On success the message is empty, so callers must go by the flag, not the text.
            this.callback.invoke(Boolean.TRUE, "");
            return;
        }
        Log.d("QGBillingV5Helper", "purchase acknowledge failed");
        // Any response code other than zero fails with the code appended, so a code of 7 gives the
        // message "acknowledge failed, code 7".
        this.callback.invoke(Boolean.FALSE, Intrinsics.stringPlus("acknowledge failed, code ", (Object) Integer.valueOf(billingResult.getResponseCode())));
    }
}
