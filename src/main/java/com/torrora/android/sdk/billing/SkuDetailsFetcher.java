/*
 * Serves as the connection-ready callback for a Billing V4 sku query. On success it builds an
 * in-app SkuDetailsParams for its skus and queries the shared BillingV4Helper client.
 * SkuDetailsResponseHandler then passes the answer to the wrapped callback. On failure it forwards
 * the error message to that same callback.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsFetcher implements BillingV4Helper.Callback {

    public final List<String> skus;
    public final BillingV4Helper.Callback<List<SkuDetails>> callback;

    public SkuDetailsFetcher(List<String> skus, BillingV4Helper.Callback<List<SkuDetails>> callback) {
        this.skus = skus;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        ((Boolean) obj).booleanValue();
        SkuDetailsParams build = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(this.skus).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder().setType(Bil…kusList(goodsIds).build()");
        BillingClient billingClient = BillingV4Helper.billingClient;
        // The shared V4 client must already be set when onSuccess runs, because a null client
        // throws from checkNotNull.
        Intrinsics.checkNotNull(billingClient);
        billingClient.querySkuDetailsAsync(build, new SkuDetailsResponseHandler(this.callback));
    }

    @Override
    public void onFailed(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BillingV4Helper.Callback<List<SkuDetails>> callback = this.callback;
        // The callback may be null, in which case the failure is dropped.
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
