/*
 * Adapts a Play Billing product details response to a three-argument Kotlin callback that takes a
 * success flag, a details list and a message. Success needs both response code 0 and a non-empty
 * list, so an OK response with no products is treated as a failure.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Passes the product details query result on to the callback
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final Function3<Boolean, List<ProductDetails>, String, kotlin.Unit> callback;

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "list");
        // An OK code with an empty list, for example when no requested id is known, falls to the
        // failure branch with the message "query product failed 0".
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            this.callback.invoke(true, list, "success");
            return;
        }
        Function3<Boolean, List<ProductDetails>, String, kotlin.Unit> callback = this.callback;
        // On failure the callback receives CollectionsKt.emptyList rather than null, so receivers
        // can iterate the list without a null check.
        List emptyList = CollectionsKt.emptyList();
        callback.invoke(false, (List<ProductDetails>) emptyList, "query product failed " + billingResult.getResponseCode());
    }

    public ProductDetailsListener(Function3<? super Boolean, ? super List<ProductDetails>, ? super String, kotlin.Unit> callback) {
        // The wildcard-typed function is cast through the raw Function3 to the exact type, so that
        // invoke can take concrete arguments. The cast is unchecked.
        this.callback = (Function3<Boolean, List<ProductDetails>, String, kotlin.Unit>) (Function3) callback;
    }
}
