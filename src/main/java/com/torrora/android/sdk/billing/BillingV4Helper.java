package com.torrora.android.sdk.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Google Play Billing (SkuDetails API) helper for devices without product details support: one shared client,
 * one sku details cache, and the steps of the V4 flow (query sku, query purchases, launch, acknowledge, consume).
 * The result of a launched flow goes to the listener the V4 activity sets.
 */
public final class BillingV4Helper {
    private static final String TAG = "QGBillingV4Helper";
    /**
     * One client for the whole process. It stays null until the first connect.
     */
    public static BillingClient billingClient;
    public static final ConcurrentHashMap<String, SkuDetails> skuDetailsMap = new ConcurrentHashMap<>();
    /**
     * Set by the V4 activity. Purchase updates that arrive while it is null are dropped.
     */
    public static PurchasesUpdatedListener purchasesListener;

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailed(String error);
    }

    private BillingV4Helper() {
    }

    /** Builds the client if needed and connects it; callback gets true once ready. */
    public static void connect(Context context, Callback<Boolean> callback) {
        if (billingClient == null) {
            // Built on the application context, because the static client would otherwise keep an
            // activity alive.
            billingClient = BillingClient.newBuilder(context.getApplicationContext())
                    .setListener((result, purchases) -> {
                        if (purchasesListener != null) {
                            purchasesListener.onPurchasesUpdated(result, purchases);
                        }
                    }).enablePendingPurchases().build();
        }
        // When already connected, the callback runs at once on this thread without another
        // startConnection.
        if (billingClient.isReady()) {
            callback.onSuccess(true);
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Response code 0 is BillingResponseCode.OK.
                if (result.getResponseCode() == 0) {
                    callback.onSuccess(true);
                } else {
                    callback.onFailed("billingClient connect fail, code " + result.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged. The next connect sees isReady false and starts the
                // connection again.
                Log.w(TAG, "billingClient disconnect");
            }
        });
    }

    public static void querySkuDetails(Context context, String goodsId, boolean inApp, Callback<SkuDetails> callback) {
        // Every query goes through connect, so it also works on a cold start.
        connect(context, new SkuDetailsQuery(goodsId, callback, inApp));
    }

    public static void queryPurchases(Context context, boolean inApp, Callback<List<Purchase>> callback) {
        connect(context, new QueryPurchasesStartCallback(inApp, callback));
    }

    /** Launches the purchase of the cached sku, tied to the user (account id) and the server order (profile id). */
    public static BillingResult launchBillingFlow(Activity activity, SkuDetails skuDetails, String uid, String orderNo) {
        // The user id and the server order number ride with the purchase, so Play returns them in
        // the purchase's account identifiers.
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                .setObfuscatedAccountId(uid).setObfuscatedProfileId(orderNo).build();
        // Needs a connect first, because billingClient is null until then.
        return billingClient.launchBillingFlow(activity, params);
    }

    public static void acknowledgePurchase(Purchase purchase, Callback<Boolean> callback) {
        // Acknowledging keeps a non-consumed purchase from being refunded by Play after three
        // days.
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new V4AcknowledgeListener(callback));
    }

    public static void consumePurchase(Purchase purchase, Callback<Boolean> callback) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new ConsumePurchaseListener(callback));
    }
}
