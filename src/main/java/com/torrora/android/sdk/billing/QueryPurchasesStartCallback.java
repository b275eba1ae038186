/*
 * Runs a purchase query once the BillingV4Helper connection step reports back. On success it
 * starts queryPurchasesAsync for in-app or subscription products, depending on inApp, and the
 * results go to a QueryPurchasesResponseListener around the same callback. On failure it forwards
 * the error message to that callback.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QueryPurchasesStartCallback implements BillingV4Helper.Callback {
    public final BillingV4Helper.Callback<List<Purchase>> callback;
    public final boolean inApp;

    public QueryPurchasesStartCallback(boolean inApp, BillingV4Helper.Callback<List<Purchase>> callback) {
        this.inApp = inApp;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        ((Boolean) obj).booleanValue();
        BillingClient billingClient = BillingV4Helper.billingClient;
        // Throws if the static client is null when the connection reports success.
        Intrinsics.checkNotNull((Object) billingClient);
        billingClient.queryPurchasesAsync(this.inApp ? "inapp" : "subs", new QueryPurchasesResponseListener(this.callback));
    }

    @Override
    public void onFailed(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BillingV4Helper.Callback<List<Purchase>> callback = this.callback;
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
