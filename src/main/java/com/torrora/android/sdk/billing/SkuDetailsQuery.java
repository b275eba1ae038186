/*
 * Runs as the readiness callback of BillingV4Helper and then resolves one product's SkuDetails for
 * a caller. onSuccess checks the shared static skuDetailsMap first and answers from it only when
 * the cached entry's sku equals goodsId; otherwise it queries that single id and hands the answer
 * to a SkuDetailsQueryListener. onFailed passes the readiness error through unchanged.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the billing client is ready: answers from the cache when the details
 * of the product are already known, otherwise queries them.
 */
public final class SkuDetailsQuery implements BillingV4Helper.Callback<Boolean> {
    public final String goodsId;
    public final BillingV4Helper.Callback<SkuDetails> callback;
    /**
     * true queries the "inapp" type, false queries "subs".
     */
    public final boolean inApp;

    public SkuDetailsQuery(String goodsId, BillingV4Helper.Callback<SkuDetails> callback, boolean inApp) {
        this.goodsId = goodsId;
        this.callback = callback;
        this.inApp = inApp;
    }

    @Override
    public void onSuccess(Boolean data) {
        if (BillingV4Helper.skuDetailsMap.get(this.goodsId) != null) {
            String goodsId = this.goodsId;
            SkuDetails skuDetails = (SkuDetails) BillingV4Helper.skuDetailsMap.get(goodsId);
            // The cached entry is used only if its own sku matches the key, so an entry stored
            // under another key falls through to a fresh query.
            if (Intrinsics.areEqual(goodsId, skuDetails == null ? null : skuDetails.getSku())) {
                Log.d("QGBillingV4Helper", "sku alreay exist");
                BillingV4Helper.Callback<SkuDetails> callback = this.callback;
                // With a null callback a cache hit ends here and nothing is queried.
                if (callback == null) {
                    return;
                }
                callback.onSuccess((SkuDetails) BillingV4Helper.skuDetailsMap.get(this.goodsId));
                return;
            }
        }
        // The list holds only goodsId, so each query asks about exactly one product.
        SkuDetailsParams build = SkuDetailsParams.newBuilder().setType(this.inApp ? "inapp" : "subs").setSkusList(CollectionsKt.listOf(this.goodsId)).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder().setType(if \u2026(listOf(goodsId)).build()");
        BillingClient billingClient = BillingV4Helper.billingClient;
        // If the shared client is null, no query runs and the callback is never called.
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(build, new SkuDetailsQueryListener(this.callback, this.goodsId));
        }
    }

    @Override
    public void onFailed(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BillingV4Helper.Callback<SkuDetails> callback = this.callback;
        if (callback != null) {
            // A null callback means the error is dropped.
            callback.onFailed(error);
        }
    }
}
