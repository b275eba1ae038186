/*
 * Acknowledges one Google Play purchase once the shared billing client in BillingV5Helper finishes
 * connecting. On a successful setup it builds acknowledge parameters from the purchase token and
 * passes the acknowledge result to an AcknowledgeListener that wraps the same callback. On a
 * failed setup it reports false with a message that carries the response code. If the service
 * disconnects, it restarts the connection with itself as listener, so setup and the acknowledge
 * attempt run again.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeStateListener implements BillingClientStateListener {
    /**
     * Two-argument result callback, invoked with a Boolean success flag and a String message.
     */
    public final Function2 callback;
    public final Purchase purchase;

    public AcknowledgeStateListener(Purchase purchase, Function2 callback) {
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Log.d("QGBillingV5Helper", Intrinsics.stringPlus("billingClient conn result ", (Object) Integer.valueOf(billingResult.getResponseCode())));
        // Response code 0 is the billing library's OK. Any other code takes the failure path, so
        // code 3, for example, yields "billingClient connect fail, code 3".
        if (billingResult.getResponseCode() == 0) {
            AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(this.purchase.getPurchaseToken()).build();
            Intrinsics.checkNotNullExpressionValue(build, "newBuilder().setPurchase\u2026se.purchaseToken).build()");
            BillingClient billingClient = BillingV5Helper.billingClient;
            // Throws if the static client is null when this setup callback arrives.
            Intrinsics.checkNotNull((Object) billingClient);
            billingClient.acknowledgePurchase(build, new AcknowledgeListener(this.callback));
            return;
        }
        String error = Intrinsics.stringPlus("billingClient connect fail, code ", (Object) Integer.valueOf(billingResult.getResponseCode()));
        Log.d("QGBillingV5Helper", "billingClient not ready");
        this.callback.invoke(Boolean.FALSE, error);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w("QGBillingV5Helper", "billingClient disconnect");
        BillingClient billingClient = BillingV5Helper.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(this);
        }
    }
}
