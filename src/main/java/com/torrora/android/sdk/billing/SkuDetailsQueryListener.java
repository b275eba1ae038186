/*
 * Handles a SKU details query for one goods id. Each returned SkuDetails is cached in the shared
 * BillingV4Helper.skuDetailsMap, keyed by SKU. The callback then receives the cached entry for the
 * requested goods id, which is null if no query has returned that SKU. Errors reach the callback
 * as messages.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsQueryListener implements SkuDetailsResponseListener {
    public final String goodsId;
    public final BillingV4Helper.Callback listener;

    public SkuDetailsQueryListener(BillingV4Helper.Callback callback, String goodsId) {
        this.listener = callback;
        this.goodsId = goodsId;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingV4Helper.Callback listener = this.listener;
        String goodsId = this.goodsId;
        Intrinsics.checkNotNullParameter(goodsId, "$goodsId");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
            // Code 0 with a null list, or any empty list, is read as a SKU missing from the Play
            // backend. Any other non-zero code reports the code itself. For example, code 0 with
            // an empty list gives the backend message, while code 6 with a null list gives
            // "querySku failed, code 6".
            if ((billingResult.getResponseCode() == 0 && list == null) || (list != null && list.isEmpty())) {
                if (listener != null) {
                    listener.onFailed("please check the sku(" + goodsId + ") has been added in google play backend");
                }
            } else {
                if (listener != null) {
                    listener.onFailed(Intrinsics.stringPlus("querySku failed, code ", (Object) Integer.valueOf(billingResult.getResponseCode())));
                }
            }
        } else {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                Map localSkuDetailsMap = BillingV4Helper.skuDetailsMap;
                String sku = skuDetails.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "it.sku");
                Intrinsics.checkNotNullExpressionValue(skuDetails, "it");
                localSkuDetailsMap.put(sku, skuDetails);
            }
            if (listener != null) {
                // The entry is read from the shared map, so a SKU cached by an earlier query can
                // also be returned.
                listener.onSuccess(BillingV4Helper.skuDetailsMap.get(goodsId));
            }
        }
    }
}
