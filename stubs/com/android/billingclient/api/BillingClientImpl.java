/*
 * Stand-in for the Play billing library's client implementation.
 * Billing is a service that is not rebuilt: this client answers like a device without the Play
 * store. It never connects, so it reports billing as unavailable, loads no product details,
 * supports no purchase feature and never completes a purchase. Only a test's own call to
 * completePurchase hands it a purchase, which it then reports and keeps as owned.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingClientImpl extends BillingClient {
    /** The library version sent with a purchase request. */
    public final String libraryVersion = "5.0.0";
    /** The handler that purchase requests report on. */
    public final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    /** The store's features: subscriptions, extra params, pending purchases and the rest. */
    public boolean subscriptionsSupported, extraParamsSupported, api9Supported, offerIdTokenSupported,
            api15Supported, multiItemSupported, productDetailsSupported, pendingPurchasesEnabled,
            alternativeBillingEnabled;

    private final PurchasesUpdatedListener listener;
    /** The purchases the store holds for this user, by product type. */
    private final Map<String, List<Purchase>> owned = new HashMap<>();

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Whether the client is connected to the store. */
    public boolean isReady() {
        return false;
    }

    /** Reports the result of a purchase request to the app's listener. */
    public void reportPurchaseResult(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }

    /** Runs a request to the store and hands back its outcome. */
    public Future<Bundle> executeRequest(Callable<Bundle> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Bundle> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(BillingResults.BILLING_UNAVAILABLE, new ArrayList<>());
    }

    @Override
    public PurchasesResult queryPurchases(QueryPurchasesParams params) {
        if (owned.isEmpty()) {
            return new PurchasesResult(BillingResults.BILLING_UNAVAILABLE, Collections.emptyList());
        }
        List<Purchase> purchases = owned.get(params.getProductType());
        return new PurchasesResult(BillingResults.OK, purchases == null ? Collections.emptyList() : purchases);
    }

    @Override
    public BillingResult acknowledge(AcknowledgePurchaseParams params) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    return BillingResults.OK;
                }
            }
        }
        return BillingResults.BILLING_UNAVAILABLE;
    }

    /** For tests only: the store completes a purchase of the given product type. */
    public void completePurchase(String productType, Purchase purchase) {
        List<Purchase> purchases = owned.get(productType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            owned.put(productType, purchases);
        }
        purchases.add(purchase);
        List<Purchase> updated = new ArrayList<>();
        updated.add(purchase);
        listener.onPurchasesUpdated(BillingResults.OK, updated);
    }

    /** The store's answer to a purchase request when it cannot be reached. */
    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", BillingResults.BILLING_UNAVAILABLE.getDebugMessage());
        return bundle;
    }
}
