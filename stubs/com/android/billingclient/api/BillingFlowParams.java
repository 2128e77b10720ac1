/*
 * Stand-in for the Play billing library's BillingFlowParams and its nested parameter types.
 * Billing is a service that is not rebuilt.
 */
package com.android.billingclient.api;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ImmutableList<ProductDetailsParams> productDetailsParamsList;
    public ArrayList skuDetailsList;
    public boolean isOfferPersonalized;

    /** The parameters of one product: its details and the chosen offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    /** The subscription update: the old purchase token and the proration mode. */
    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
    }
}
