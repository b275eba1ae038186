/*
 * A Runnable that asks the OneStore purchase client of an OneStorePurchaseManager for owned
 * purchases of one product type. It forwards the result code and the purchase list unchanged to
 * the manager's listener.
 */
package com.torrora.android.sdk.billing;

import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseData;
import com.gaa.sdk.iap.PurchasesListener;

import java.util.List;

public class PurchasesQueryTask implements Runnable{

    public final OneStorePurchaseManager owner;
    /**
     * Passed unchanged to queryPurchasesAsync as the OneStore product type.
     */
    public final String productType;

    public PurchasesQueryTask(OneStorePurchaseManager purchasesFlow, String productType, long delay) {
        this.owner = purchasesFlow;
        this.productType = productType;
    }

    @Override
    public void run() {
        // Requires owner.purchaseClient to be non-null when run; the owned purchases go to the
        // manager's listener.
        owner.purchaseClient.queryPurchasesAsync(productType, new PurchasesListener() {
            @Override
            public void onPurchasesResponse(IapResult iapResult, List<PurchaseData> purchases) {
                owner.listener.onOwnedPurchases(iapResult, purchases);
            }
        });
    }
}
