/*
 * Handles the product details response for a lookup of one sku. On success, every returned product
 * is cached in BillingV5Helper.productDetailsMap under its product id, and the requested sku is
 * then read back from that map for the callback. In every other case the callback gets false, a
 * null product and a message.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SingleProductDetailsListener implements ProductDetailsResponseListener {
    public final Function3<Boolean, ProductDetails, String, kotlin.Unit> callback;
    public final String sku;

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(list, "list");
        String error;
        // There are three outcomes: OK with products, OK with an empty list (sku missing from the
        // Play backend), and any other code. For example, code 3 gives "querySku failed, code 3".
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            for (ProductDetails productDetails : list) {
                Map<String, ProductDetails> map = BillingV5Helper.productDetailsMap;
                String productId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "it.productId");
                Intrinsics.checkNotNullExpressionValue(productDetails, "it");
                // A product id already in the map is overwritten, so the cache keeps the latest
                // details.
                map.put(productId, productDetails);
            }
            Function3<Boolean, ProductDetails, String, kotlin.Unit> callback = this.callback;
            Boolean valueOf = true;
            // Reading from the map rather than from the list selects the requested sku even when
            // several products came back. The sku must be among them, otherwise checkNotNull
            // throws.
            Object requested = BillingV5Helper.productDetailsMap.get(this.sku);
            Intrinsics.checkNotNull(requested);
            callback.invoke(valueOf, (ProductDetails) requested, "success");
        } else if (billingResult.getResponseCode() == 0 && list.isEmpty()) {
            error = "please check the sku(" + this.sku + ") has been added in google play backend";
            this.callback.invoke(false, (ProductDetails) null, error);
        } else {
            error = "querySku failed, code " + billingResult.getResponseCode();
            this.callback.invoke(false, (ProductDetails) null, error);
        }
    }

    public SingleProductDetailsListener(Function3<? super Boolean, ? super ProductDetails, ? super String, kotlin.Unit> callback, String sku) {
        this.callback = (Function3<Boolean, ProductDetails, String, kotlin.Unit>) (Function3) callback;
        this.sku = sku;
    }
}
