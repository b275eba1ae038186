/*
 * Handles the server's answer to a purchase report for one Play purchase. On success the purchase
 * goes to BillingV5Helper.handlePurchaseResult with a ConsumeResultCallback built from the order
 * id and the purchase. On failure the request error message goes to
 * BillingV5Helper.handlePurchaseError.
 */
package com.torrora.android.sdk.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements RequestCallback {

    public PurchaseCallback(Context context, Purchase purchase, String orderId) {
        this.context = context;
        this.purchase = purchase;
        this.orderId = orderId;
    }

    public final Context context;

    public final Purchase purchase;
    public final String orderId;

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Any exception thrown while the error is handled is swallowed, so it does not propagate
        // out of onFailed.
        try {
            BillingV5Helper.INSTANCE.handlePurchaseError(this.context, this.purchase, error.getMessage());
        }catch (Exception ignore){

        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be a JSONObject. Any other type fails the cast with a ClassCastException
        // before the null check runs.
        Intrinsics.checkNotNullParameter((JSONObject) obj, "result");
        BillingV5Helper helper = BillingV5Helper.INSTANCE;
        Context context = this.context;
        Purchase purchase = this.purchase;
        helper.handlePurchaseResult(context, purchase, new ConsumeResultCallback(this.orderId, purchase));
    }
}
