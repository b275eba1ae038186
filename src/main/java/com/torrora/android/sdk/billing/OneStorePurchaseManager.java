/*
 * Wraps a ONE store PurchaseClient for one purchase screen. It builds the client with the
 * configured public key and registers itself as the purchase-update listener, then connects and
 * forwards purchase results to its listener. The constructor's setup runnable assumes the listener
 * is a Pay129Activity. After a successful first connection it connects again to run a
 * PurchasesQueryTask for that activity's purchase type. Launch, consume and end calls all go
 * through the same client, and after endConnection the client field is null.
 */
package com.torrora.android.sdk.billing;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.gaa.sdk.iap.ConsumeListener;
import com.gaa.sdk.iap.ConsumeParams;
import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseClient;
import com.gaa.sdk.iap.PurchaseClientStateListener;
import com.gaa.sdk.iap.PurchaseData;
import com.gaa.sdk.iap.PurchaseFlowParams;
import com.gaa.sdk.iap.PurchasesUpdatedListener;
import com.torrora.android.sdk.activity.Pay129Activity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OneStorePurchaseManager implements PurchasesUpdatedListener {
    public final String TAG = OneStorePurchaseManager.class.getSimpleName();
    public OneStorePurchaseListener listener;
    public PurchaseClient purchaseClient;

    /** The owned purchases found after setup, and the result of a launched purchase flow. */
    public interface OneStorePurchaseListener {
        void onOwnedPurchases(IapResult iapResult, List<PurchaseData> purchases);

        void onPurchasesUpdated(IapResult iapResult, List<PurchaseData> purchases);
    }

    /**
     * The setup runnable runs only when setup returns code 0. Otherwise nothing happens and no
     * owned-purchase query is started.
     */
    public OneStorePurchaseManager(@NonNull Activity activity, @NonNull OneStorePurchaseListener oneStorePurchaseListener) {
        this.listener = oneStorePurchaseListener;
        this.purchaseClient = PurchaseClient.newBuilder(activity).setBase64PublicKey(BillingConfig.getInstance().oneStorePublicKey).setListener(this).build();
        startConnection(new Runnable() {
            @Override
            public void run() {
                // Throws ClassCastException if the listener is any other implementation.
                Pay129Activity pay129Activity = (Pay129Activity) OneStorePurchaseManager.this.listener;
                Objects.requireNonNull(pay129Activity);
                Log.d("QGPay129Activity", "PurchaseClientSetupFinished");
                OneStorePurchaseManager manager = pay129Activity.oneStorePurchaseManager;
                if (manager == null) {
                    // Kotlin's lateinit check throws when the activity has not yet assigned its
                    // manager field.
                    Intrinsics.throwUninitializedPropertyAccessException("oneStorePurchaseManager");
                    throw null;
                }
                String str = pay129Activity.purchaseType;
                long currentTimeMillis = System.currentTimeMillis();
                // The query task receives the purchase type and the current time. Passing it
                // through startConnection means the query runs only after another successful
                // setup.
                manager.startConnection(new PurchasesQueryTask(manager, str, currentTimeMillis));
                Log.d(OneStorePurchaseManager.this.TAG, "Setup successful.");
            }
        });
    }

    /**
     * Runs the runnable only when setup succeeds with response code 0. A failed setup or a
     * disconnect is ignored, so the caller gets no signal in either case.
     */
    public void startConnection(final Runnable runnable) {
        this.purchaseClient.startConnection(new PurchaseClientStateListener() {
            @Override
            public void onSetupFinished(@NonNull IapResult iapResult) {
                if (iapResult.getResponseCode() == 0) {
                    runnable.run();
                }
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(IapResult iapResult, List<PurchaseData> purchases) {
        Log.d(TAG, "onPurchasesUpdated " + iapResult.getResponseCode());
        // Every update is forwarded, including error codes and a list that may be null.
        this.listener.onPurchasesUpdated(iapResult, purchases);
    }

    /** Buys the product; the purchase carries the SDK order number as its developer payload. */
    public void launchPurchaseFlow(Activity activity, String productId, String productType, String orderNo) {
        IapResult result = this.purchaseClient.launchPurchaseFlow(activity, PurchaseFlowParams.newBuilder()
                .setProductId(productId).setProductType(productType).setDeveloperPayload(orderNo).build());
        // A launch that fails at once is reported through the same onPurchasesUpdated path with a
        // null purchase list. The listener therefore sees immediate and asynchronous failures in
        // one shape.
        if (result.getResponseCode() != 0) {
            this.listener.onPurchasesUpdated(result, null);
        }
    }

    public void consume(PurchaseData purchaseData, ConsumeListener consumeListener) {
        // Completion goes to the given consumeListener, not to this manager's listener.
        this.purchaseClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseData(purchaseData).build(), consumeListener);
    }

    public void endConnection() {
        PurchaseClient purchaseClient = this.purchaseClient;
        if (purchaseClient != null) {
            // Nulling the field makes a second call do nothing.
            purchaseClient.endConnection();
            this.purchaseClient = null;
        }
    }
}
