/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

public final class PurchaseFlowParams {
    String productId;
    String productType;
    String developerPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PurchaseFlowParams p = new PurchaseFlowParams();

        public Builder setProductId(String id) {
            p.productId = id;
            return this;
        }

        public Builder setProductType(String type) {
            p.productType = type;
            return this;
        }

        public Builder setDeveloperPayload(String payload) {
            p.developerPayload = payload;
            return this;
        }

        public PurchaseFlowParams build() {
            return p;
        }
    }
}
