/*
 * Waits for the shared BillingV5Helper client to connect, then queries details for a list of
 * in-app product ids in one request. ProductDetailsListener passes the outcome to the
 * three-argument callback as a success flag, a details list and a message. A lost connection is
 * retried by reconnecting with this same listener, so the query runs once setup succeeds. Unlike
 * the single-product lookup, these results are neither checked against nor stored in
 * BillingV5Helper.productDetailsMap.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * BillingClient connection listener
 */
public final class SkuQueryConnectionListener implements BillingClientStateListener {
    public final Function3 callback;
    public final List<String> skus;

    public SkuQueryConnectionListener(Function3 callback, List skus) {
        this.callback = callback;
        this.skus = skus;
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w("QGBillingV5Helper", "billingClient disconnect");
        BillingClient billingClient = BillingV5Helper.billingClient;
        if (billingClient != null) {
            // Passing this listener again means the query is sent from onBillingSetupFinished
            // after a successful reconnect.
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Log.d("QGBillingV5Helper", "billingClient conn result " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0) {
            List arrayList = new ArrayList();
            // Each id becomes its own Product entry, and every entry is typed "inapp". For
            // example, the ids a and b give a two-product query.
            for (String productId : this.skus) {
                arrayList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("inapp")
                        .build()
                );
            }
            QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder()
                .setProductList(arrayList)
                .build();
            Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           …                 .build()");
            BillingClient billingClient = BillingV5Helper.billingClient;
            // If there is no shared client, the method returns without querying and without
            // invoking the callback.
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(build, new ProductDetailsListener(this.callback));
                return;
            }
            return;
        }
        String error = "billingClient connect fail, code " + billingResult.getResponseCode();
        // Connection failures report CollectionsKt.emptyList as the list, together with the
        // response code in the message.
        this.callback.invoke(false, CollectionsKt.emptyList(), error);
    }
}
