/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client. Answers unpaid: a purchase flow ends USER_CANCELED and nothing is owned, unless a test calls
 * testPurchase(...) first. Results are posted to the main looper, as the real library does.
 */
public class BillingClient {
    /** Test control: false makes isFeatureSupported("fff") (product details) answer FEATURE_NOT_SUPPORTED. */
    public static volatile boolean productDetailsSupported = true;
    /** Purchases the account owns (unconsumed); consumed purchase tokens. */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> consumed = Collections.synchronizedList(new ArrayList<>());
    private static String nextProduct;
    private static String nextProfile;
    private static boolean nextPurchase;
    private static int counter;

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    /** True from startConnection until its setup answer is delivered. */
    private boolean connecting;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test control: the next purchase flow ends paid; null product/profile = the ones of the flow. */
    public static synchronized void testPurchase(String productId, String profileId) {
        nextPurchase = true;
        nextProduct = productId;
        nextProfile = profileId;
    }

    public static synchronized void reset() {
        nextPurchase = false;
        productDetailsSupported = true;
        owned.clear();
        consumed.clear();
    }

    /**
     * Ignores the context, where Play Billing binds its billing service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or a call to enablePendingPurchases, while Play Billing's
         * build throws IllegalArgumentException when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static BillingResult ok() {
        return new BillingResult(0, "");
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /** Connects on the main looper; a call made while an earlier one is still connecting is refused, as Play Billing does. */
    public synchronized void startConnection(BillingClientStateListener l) {
        if (connecting) {
            post(() -> l.onBillingSetupFinished(new BillingResult(5, "Client is already in the process of connecting to billing service.")));
            return;
        }
        connecting = !ready;
        post(() -> {
            synchronized (this) {
                connecting = false;
                ready = true;
            }
            l.onBillingSetupFinished(ok());
        });
    }

    public synchronized void endConnection() {
        ready = false;
    }

    /**
     * The feature argument is ignored: in this stub one switch answers for every feature, unlike
     * Play Billing, which checks each named feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return productDetailsSupported ? ok() : new BillingResult(-2, "feature not supported");
    }

    /**
     * Works without a prior connection and ignores the activity, whereas Play Billing answers
     * SERVICE_DISCONNECTED when the client is not ready.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase;
        synchronized (BillingClient.class) {
            if (!nextPurchase) {
                post(() -> listener.onPurchasesUpdated(new BillingResult(1, "user canceled"), null));
                return ok();
            }
            nextPurchase = false;
            String product = nextProduct != null ? nextProduct : params.productId();
            String profile = nextProfile != null ? nextProfile : params.profileId;
            int n = ++counter;
            try {
                JSONObject json = new JSONObject().put("orderId", "GPA.0000-" + n).put("productId", product)
                        .put("productIds", new JSONArray().put(product)).put("purchaseState", 0)
                        .put("purchaseToken", "token-" + n).put("obfuscatedAccountId", params.accountId)
                        .put("obfuscatedProfileId", profile).put("acknowledged", false);
                if ("subs".equals(params.productType())) {
                    json.put("autoRenewing", true);
                }
                purchase = new Purchase(json.toString(), "signature-" + n);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        owned.add(purchase);
        post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        return ok();
    }

    /**
     * Returns details for every requested id, even ids no store knows, unlike Play Billing, which
     * returns only products set up for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            list.add(new ProductDetails(p.productId, p.productType));
        }
        post(() -> l.onProductDetailsResponse(ok(), list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            list.add(new SkuDetails(sku, params.type));
        }
        post(() -> l.onSkuDetailsResponse(ok(), list));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.json.has("autoRenewing") == "subs".equals(productType)) {
                    list.add(p);
                }
            }
        }
        post(() -> l.onQueryPurchasesResponse(ok(), list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        Purchase p = find(params.purchaseToken);
        if (p != null) {
            try {
                p.json.put("acknowledged", true);
            } catch (Exception ignored) {
            }
        }
        post(() -> l.onAcknowledgePurchaseResponse(p != null ? ok() : new BillingResult(8, "item not owned")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        Purchase p = find(params.purchaseToken);
        if (p != null) {
            owned.remove(p);
            consumed.add(params.purchaseToken);
        }
        post(() -> l.onConsumeResponse(p != null ? ok() : new BillingResult(8, "item not owned"), params.purchaseToken));
    }

    private static Purchase find(String token) {
        synchronized (owned) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(token)) {
                    return p;
                }
            }
        }
        return null;
    }
}
