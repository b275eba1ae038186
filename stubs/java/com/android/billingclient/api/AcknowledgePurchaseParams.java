/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams p = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) {
            p.purchaseToken = token;
            return this;
        }

        /**
         * No token check here, unlike Play Billing.
         */
        public AcknowledgePurchaseParams build() {
            return p;
        }
    }
}
