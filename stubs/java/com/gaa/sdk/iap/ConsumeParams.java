/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

public final class ConsumeParams {
    PurchaseData purchaseData;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams p = new ConsumeParams();

        public Builder setPurchaseData(PurchaseData data) {
            p.purchaseData = data;
            return this;
        }

        public ConsumeParams build() {
            return p;
        }
    }
}
