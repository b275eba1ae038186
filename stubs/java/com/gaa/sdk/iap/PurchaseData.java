/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

import org.json.JSONObject;

/** A purchase, read from its JSON (purchaseState 0 = purchased). */
public final class PurchaseData {
    private final JSONObject json;
    private final String signature;

    public PurchaseData(String originalJson, String signature) throws org.json.JSONException {
        this.json = new JSONObject(originalJson);
        this.signature = signature;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getDeveloperPayload() {
        return json.optString("developerPayload");
    }

    /**
     * Re-serialized here; the real class returns the given string unchanged.
     */
    public String getOriginalJson() {
        return json.toString();
    }

    public String getSignature() {
        return signature;
    }
}
