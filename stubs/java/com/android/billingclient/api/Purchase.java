/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase, read from its JSON as the real class does (JSON purchaseState 4 = pending, else purchased). */
public final class Purchase {
    final JSONObject json;
    private final String signature;

    /**
     * Bad JSON throws an unchecked IllegalArgumentException here, while the real constructor
     * declares and throws JSONException.
     */
    public Purchase(String originalJson, String signature) {
        try {
            this.json = new JSONObject(originalJson);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        this.signature = signature;
    }

    public List<String> getProducts() {
        List<String> list = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            list.add(ids.optString(i));
        }
        return list;
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        String profile = json.optString("obfuscatedProfileId", null);
        String account = json.optString("obfuscatedAccountId", null);
        return profile == null && account == null ? null : new AccountIdentifiers(account, profile);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOriginalJson() {
        return json.toString();
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + json;
    }
}
