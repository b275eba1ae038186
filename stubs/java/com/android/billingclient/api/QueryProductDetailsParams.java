/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    List<Product> products;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryProductDetailsParams p = new QueryProductDetailsParams();

        public Builder setProductList(List<Product> list) {
            p.products = list;
            return this;
        }

        public QueryProductDetailsParams build() {
            return p;
        }
    }

    public static final class Product {
        String productId;
        String productType;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final Product p = new Product();

            public Builder setProductId(String id) {
                p.productId = id;
                return this;
            }

            public Builder setProductType(String type) {
                p.productType = type;
                return this;
            }

            /**
             * Builds with a null id or type; Play Billing's Product builder throws when either is
             * missing.
             */
            public Product build() {
                return p;
            }
        }
    }
}
