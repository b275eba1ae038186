package com.torrora.android.sdk.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Google Play Billing (product details API) helper: one shared client on the app context, one product details
 * cache, the owned-purchase query, acknowledge / consume, and the result of a launched purchase flow
 * (onPurchasesUpdated), which goes to the flow's callback (the open GoogleBillingV5Activity).
 */
public final class BillingV5Helper implements PurchasesUpdatedListener {
    /**
     * Doubles as the listener for every purchase flow; the client built in whenReady is handed
     * this instance.
     */
    private static final String TAG = "QGBillingV5Helper";
    public static final BillingV5Helper INSTANCE = new BillingV5Helper();
    /**
     * Built on first use in whenReady and kept for the process; it holds the application context,
     * never an activity.
     */
    public static BillingClient billingClient;
    public static final ConcurrentHashMap<String, ProductDetails> productDetailsMap = new ConcurrentHashMap<>();
    /**
     * Cleared only after a successful result list, so an error leaves it set for another attempt
     * in the same flow.
     */
    public static ErrorCallback flowCallback;
    /** Tasks waiting for the connection in progress (empty when none is). */
    private static final List<Waiting> connecting = new ArrayList<>();

    /** The launched flow's outcome: an error text, or a purchased item to verify. */
    public interface ErrorCallback {
        void onError(String message);

        void onPurchase(Purchase purchase);
    }

    private BillingV5Helper() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.d(TAG, "onPurchasesUpdated code " + billingResult.getResponseCode());
        // Read once so the clearing below does not affect the loop that still delivers to it.
        ErrorCallback callback = flowCallback;
        if (callback == null) {
            return;
        }
        // Code 0 is OK and 1 is user canceled; an OK result with no purchases is also reported as
        // a failure.
        if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
            callback.onError(billingResult.getResponseCode() == 1 ? "user cancel"
                    : "purchase failed, code " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
            return;
        }
        // Cleared before delivery, so any later update with no open flow stops at the null check
        // above.
        flowCallback = null;
        for (Purchase purchase : list) {
            // Only a purchased item is delivered; a pending one waits for a later restore.
            if (purchase.getPurchaseState() == 1) {
                callback.onPurchase(purchase);
            } else {
                callback.onError("purchase is pending");
            }
        }
    }

    /**
     * Runs the task once the shared client is connected; a failed connection goes to the callback. A task asked for
     * while the client is connecting waits for that connection (a second startConnection would be refused).
     */
    private static void whenReady(Context context, Runnable task, Function2<? super Boolean, ? super String, Unit> onFail) {
        // On the application context so the static client does not keep a finished activity alive.
        if (billingClient == null) {
            Log.d(TAG, "billingClient build");
            billingClient = BillingClient.newBuilder(context.getApplicationContext()).setListener(INSTANCE).enablePendingPurchases().build();
        }
        // When connected the task runs at once, on the caller's thread, without queuing.
        if (billingClient.isReady()) {
            task.run();
            return;
        }
        Waiting waiting = new Waiting(task, onFail);
        synchronized (connecting) {
            connecting.add(waiting);
            // More than one waiter means a connection is already starting; this task rides on it.
            if (connecting.size() > 1) {
                return;
            }
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                List<Waiting> tasks;
                synchronized (connecting) {
                    // Copied and cleared under the lock, then run outside it, so a task that calls
                    // whenReady again neither alters the list being iterated nor joins a finished
                    // round.
                    tasks = new ArrayList<>(connecting);
                    connecting.clear();
                }
                for (Waiting w : tasks) {
                    // Every waiter of one round gets the same result.
                    if (result.getResponseCode() == 0) {
                        w.task.run();
                    } else {
                        w.onFail.invoke(false, "billingClient connect fail, code " + result.getResponseCode());
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; the next whenReady sees isReady false and connects again.
                Log.w(TAG, "billingClient disconnect");
            }
        });
    }

    private static final class Waiting {
        final Runnable task;
        final Function2<? super Boolean, ? super String, Unit> onFail;

        Waiting(Runnable task, Function2<? super Boolean, ? super String, Unit> onFail) {
            this.task = task;
            this.onFail = onFail;
        }
    }

    public final void queryOwnedPurchases(Context context, boolean inApp, Function3<Boolean, List<? extends Purchase>, String, Unit> callback) {
        // "inapp" and "subs" are the library's product type strings; on failure the callback gets
        // an empty list, never null.
        whenReady(context, () -> billingClient.queryPurchasesAsync(inApp ? "inapp" : "subs", (result, purchases) -> {
            if (result.getResponseCode() == 0) {
                callback.invoke(true, purchases, "");
            } else {
                callback.invoke(false, Collections.emptyList(), "queryPurchases failed, code " + result.getResponseCode());
            }
        }), (ok, error) -> callback.invoke(false, Collections.emptyList(), error));
    }

    /** Consumes an in-app item (so it can be bought again) or acknowledges a subscription. */
    public final void acknowledgePurchase(Context context, Purchase purchase, Function2<? super Boolean, ? super String, Unit> callback) {
        if (isSubscription(purchase)) {
            // Already acknowledged: success with no call to the store.
            if (purchase.isAcknowledged()) {
                callback.invoke(true, "");
                return;
            }
            whenReady(context, () -> billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new AcknowledgeListener(callback)), callback);
            return;
        }
        // Anything not a subscription is consumed each time; consuming also acknowledges it.
        whenReady(context, () -> billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> {
                    Log.d(TAG, "consume result " + result.getResponseCode());
                    callback.invoke(result.getResponseCode() == 0, result.getResponseCode() == 0 ? "" : "consume failed, code " + result.getResponseCode());
                }), callback);
    }

    public final void consumeOrAckPurchase(Context context, Purchase purchase, Function2<? super Boolean, ? super String, Unit> callback) {
        acknowledgePurchase(context, purchase, callback);
    }

    public final void handlePurchaseResult(Context context, Purchase purchase, Function2<? super Boolean, ? super String, Unit> callback) {
        acknowledgePurchase(context, purchase, callback);
    }

    /** An owned subscription without an order: acknowledged (through the client's connection), then the callback. */
    public final void handleOwnedPurchase(Context context, Purchase purchase, Function2<? super Boolean, ? super String, Unit> callback) {
        // Once the client is ready the listener is driven with a result code of 0, as if a setup
        // had just finished.
        whenReady(context, () -> new AcknowledgeStateListener(purchase, callback).onBillingSetupFinished(new BillingResult(0, "")), callback);
    }

    /**
     * Only logs; the purchase is left as it is.
     */
    public final void handleVerifyError(Context context, Purchase purchase, int errorId) {
        Log.w(TAG, "verify error " + errorId + " for " + purchase.getPurchaseToken());
    }

    public final void handlePurchaseError(Context context, Purchase purchase, String message) {
        Log.w(TAG, "verify history purchase failed " + message);
    }

    /** Subscription when its cached product details say "subs", else when its JSON carries autoRenewing. */
    public final boolean isSubscription(Purchase purchase) {
        // Keyed by the purchase's first product id only.
        ProductDetails details = productDetailsMap.get(purchase.getProducts().get(0));
        if (details != null) {
            return "subs".equals(details.getProductType());
        }
        // Only the key's presence counts, so an autoRenewing of false still reads as a
        // subscription.
        return purchase.getOriginalJson().contains("\"autoRenewing\"");
    }
}
