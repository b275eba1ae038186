/*
 * Passes the purchase list from an asynchronous purchase query on to a BillingV4Helper callback.
 * The billing result is checked only for null and its response code is not read, so onSuccess
 * receives the list whatever the code.
 */
package com.torrora.android.sdk.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QueryPurchasesResponseListener implements PurchasesResponseListener {
    public final BillingV4Helper.Callback<List<Purchase>> callback;

    public QueryPurchasesResponseListener(BillingV4Helper.Callback<List<Purchase>> callback) {
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // With a null callback the query result is dropped.
        if (this.callback != null) {
            this.callback.onSuccess(list);
        }
    }
}
