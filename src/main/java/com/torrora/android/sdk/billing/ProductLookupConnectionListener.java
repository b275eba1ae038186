/*
 * Looks up details for one product once the shared BillingV5Helper client finishes connecting. If
 * BillingV5Helper.productDetailsMap holds an entry whose product id matches, that entry is
 * returned at once. Otherwise a single-product query of in-app or subscription type is sent, and
 * SingleProductDetailsListener caches and reports the answer. A dropped connection is retried by
 * reconnecting with this same listener. A failed setup reports false, a null product and the
 * response code.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * 查询商品详情用 connection listener
 */
public final class ProductLookupConnectionListener implements BillingClientStateListener {
    public final String productId;
    public final Function3 callback;
    /**
     * When true the query uses product type "inapp", and when false it uses "subs".
     */
    public final boolean isInApp;

    public ProductLookupConnectionListener(String productId, Function3 callback, boolean inApp) {
        this.productId = productId;
        this.callback = callback;
        this.isInApp = inApp;
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w("QGBillingV5Helper", "billingClient disconnect");
        BillingClient billingClient = BillingV5Helper.billingClient;
        if (billingClient != null) {
            // Passing this listener again means the lookup resumes in onBillingSetupFinished after
            // a successful reconnect.
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Log.d("QGBillingV5Helper", "billingClient conn result " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == 0) {
            // A cached entry is reused only if it is non-null and carries the same product id. In
            // every other case the details are queried again.
            if (BillingV5Helper.productDetailsMap.get(this.productId) != null) {
                String productId = this.productId;
                ProductDetails productDetails = BillingV5Helper.productDetailsMap.get(productId);
                if (Intrinsics.areEqual(productId, productDetails != null ? productDetails.getProductId() : null)) {
                    Log.d("QGBillingV5Helper", "sku already exist");
                    this.callback.invoke(true, BillingV5Helper.productDetailsMap.get(this.productId), "success");
                    return;
                }
            }
            List arrayList = new ArrayList();
            arrayList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(this.productId)
                    .setProductType(this.isInApp ? "inapp" : "subs")
                    .build()
            );
            QueryProductDetailsParams build = QueryProductDetailsParams.newBuilder()
                .setProductList(arrayList)
                .build();
            Intrinsics.checkNotNullExpressionValue(build, "newBuilder()\n           …                 .build()");
            BillingClient billingClient = BillingV5Helper.billingClient;
            // If there is no shared client, the method returns without querying and without
            // invoking the callback.
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(build, new SingleProductDetailsListener(this.callback, this.productId));
                return;
            }
            return;
        }
        String error = "billingClient connect fail, code " + billingResult.getResponseCode();
        // On failure the product argument is null, whereas the list-based listeners pass an empty
        // list.
        this.callback.invoke(false, null, error);
    }
}
