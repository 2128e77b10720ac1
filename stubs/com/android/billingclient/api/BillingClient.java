/*
 * Stand-in for the Play billing library's BillingClient (no registry serves the library, and
 * billing is a service that is not rebuilt). The only client is BillingClientImpl, which answers like a
 * device without the Play store.
 */
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    /** What the suspend queryPurchasesAsync of the library's Kotlin extensions returns. */
    public abstract PurchasesResult queryPurchases(QueryPurchasesParams params);

    /** What the suspend acknowledgePurchase of the library's Kotlin extensions returns. */
    public abstract BillingResult acknowledge(AcknowledgePurchaseParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClientImpl(context, listener);
        }
    }
}
