/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client. Answers unpaid: a purchase flow ends RESULT_USER_CANCELED and nothing is owned, unless a test calls
 * testPurchase(...) first. Results are posted to the main looper.
 */
public class PurchaseClient {
    public static final List<PurchaseData> owned = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> consumed = Collections.synchronizedList(new ArrayList<>());
    /** The public key the last client was built with. */
    public static volatile String lastPublicKey;
    private static boolean nextPurchase;
    private static String nextProduct;
    private static String nextPayload;
    private static int counter;

    private final PurchasesUpdatedListener listener;

    private PurchaseClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test control: the next purchase flow ends paid; null product/payload = the ones of the flow. */
    public static synchronized void testPurchase(String productId, String developerPayload) {
        nextPurchase = true;
        nextProduct = productId;
        nextPayload = developerPayload;
    }

    public static synchronized void reset() {
        nextPurchase = false;
        owned.clear();
        consumed.clear();
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * The key is only recorded; no purchase signature is ever checked against it in this stub.
         */
        public Builder setBase64PublicKey(String key) {
            lastPublicKey = key;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public PurchaseClient build() {
            return new PurchaseClient(listener);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Always answers success on the main looper without binding to any store service, so a missing
     * or failing store never shows up here.
     */
    public void startConnection(PurchaseClientStateListener l) {
        post(() -> l.onSetupFinished(new IapResult(0, "ok")));
    }

    /**
     * Does nothing, so the client keeps answering queries and flows after it is called.
     */
    public void endConnection() {
    }

    public void queryPurchasesAsync(String productType, PurchasesListener l) {
        List<PurchaseData> list = new ArrayList<>(owned);
        post(() -> l.onPurchasesResponse(new IapResult(0, "ok"), list));
    }

    public IapResult launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        PurchaseData data;
        synchronized (PurchaseClient.class) {
            if (!nextPurchase) {
                post(() -> listener.onPurchasesUpdated(new IapResult(1, "user canceled"), null));
                return new IapResult(0, "ok");
            }
            nextPurchase = false;
            int n = ++counter;
            try {
                data = new PurchaseData(new JSONObject().put("orderId", "ONESTORE-" + n)
                        .put("productId", nextProduct != null ? nextProduct : params.productId)
                        .put("purchaseState", 0).put("purchaseToken", "os-token-" + n)
                        .put("developerPayload", nextPayload != null ? nextPayload : params.developerPayload)
                        .toString(), "os-signature-" + n);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        owned.add(data);
        post(() -> listener.onPurchasesUpdated(new IapResult(0, "ok"), Collections.singletonList(data)));
        return new IapResult(0, "ok");
    }

    public void consumeAsync(ConsumeParams params, ConsumeListener l) {
        boolean had = owned.remove(params.purchaseData);
        if (had) {
            consumed.add(params.purchaseData.getPurchaseToken());
        }
        post(() -> l.onConsumeResponse(new IapResult(had ? 0 : 8, had ? "ok" : "item not owned"), params.purchaseData));
    }
}
