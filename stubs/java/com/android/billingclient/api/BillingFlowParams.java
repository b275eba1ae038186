/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    List<ProductDetailsParams> productDetailsParams;
    SkuDetails skuDetails;
    String accountId;
    String profileId;

    String productId() {
        return skuDetails != null ? skuDetails.getSku() : productDetailsParams.get(0).productDetails.getProductId();
    }

    String productType() {
        return skuDetails != null ? skuDetails.type : productDetailsParams.get(0).productDetails.getProductType();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams p = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            p.productDetailsParams = list;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            p.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            p.accountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            p.profileId = id;
            return this;
        }

        public BillingFlowParams build() {
            return p;
        }
    }

    public static final class ProductDetailsParams {
        ProductDetails productDetails;
        String offerToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ProductDetailsParams p = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails details) {
                p.productDetails = details;
                return this;
            }

            public Builder setOfferToken(String token) {
                p.offerToken = token;
                return this;
            }

            /**
             * Builds without checks; Play Billing's builder throws when a subscription's details
             * come without an offer token.
             */
            public ProductDetailsParams build() {
                return p;
            }
        }
    }
}
