/*
 * Stand-in for the Play billing library's plain buy-intent request. Billing is a service that is not rebuilt: without the store the request answers
 * that billing is unavailable.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentRequest implements Callable<Bundle> {
    public BuyIntentRequest(BillingClientImpl client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return BillingClientImpl.unavailable();
    }
}
