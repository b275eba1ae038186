/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    String type;
    List<String> skus;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams p = new SkuDetailsParams();

        public Builder setType(String type) {
            p.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            p.skus = skus;
            return this;
        }

        public SkuDetailsParams build() {
            return p;
        }
    }
}
