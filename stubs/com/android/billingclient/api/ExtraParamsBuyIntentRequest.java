/*
 * Stand-in for the Play billing library's extended buy-intent request, which carries extra
 * params. Billing is a service that is not rebuilt: without the store the request
 * answers that billing is unavailable.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ExtraParamsBuyIntentRequest implements Callable<Bundle> {
    public ExtraParamsBuyIntentRequest(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return BillingClientImpl.unavailable();
    }
}
