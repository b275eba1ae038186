/*
 * Forwards a Billing V4 sku details response to an optional callback. The list goes to onSuccess
 * only when the code is 0 and the list is non-null and non-empty.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final BillingV4Helper.Callback callback;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingV4Helper.Callback callback = this.callback;
        Intrinsics.checkNotNullParameter(billingResult, "result");
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(list);
            }
        } else if (callback != null) {
            // Every other case, including an OK response with no skus, reports the same fixed
            // message without the response code.
            callback.onFailed("query failed");
        }
    }

    public SkuDetailsResponseHandler(BillingV4Helper.Callback callback) {
        this.callback = callback;
    }
}
