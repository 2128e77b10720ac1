/*
 * Stand-in for the Play billing library's client, under the name that the app's Java code uses.
 * Billing is a service that is not rebuilt: this client answers like a device without the Play
 * store. It never connects, so it reports billing as unavailable, loads no product details,
 * supports no purchase feature and never completes a purchase. Only a test's own call to
 * completePurchase hands it a purchase, which it then reports and keeps as owned.
 */
package b2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class d_2 extends BillingClient {
    /** The library version sent with a purchase request. */
    public final String b = "5.0.0";
    /** The handler that purchase requests report on. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** The store's features: subscriptions, extra params, pending purchases and the rest. */
    public boolean h, j, k, l, m, n, o, p, q;

    private final PurchasesUpdatedListener listener;
    /** The purchases the store holds for this user, by product type. */
    private final Map<String, List<Purchase>> owned = new HashMap<>();

    public d_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    /** Whether the client is connected to the store. */
    public boolean b() {
        return false;
    }

    /** Reports the result of a purchase request to the app's listener. */
    public void d(i_2 result) {
        listener.onPurchasesUpdated(result, null);
    }

    /** Runs a request to the store and hands back its outcome. */
    public Future<Bundle> g(Callable<Bundle> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Bundle> task = new FutureTask<>(request);
        task.run();
        return task;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(y_2.UNAVAILABLE);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(y_2.UNAVAILABLE, new ArrayList<>());
    }

    @Override
    public PurchasesResult queryPurchases(QueryPurchasesParams params) {
        if (owned.isEmpty()) {
            return new PurchasesResult(y_2.UNAVAILABLE, Collections.emptyList());
        }
        List<Purchase> purchases = owned.get(params.getProductType());
        return new PurchasesResult(y_2.OK, purchases == null ? Collections.emptyList() : purchases);
    }

    @Override
    public i_2 acknowledge(AcknowledgePurchaseParams params) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    return y_2.OK;
                }
            }
        }
        return y_2.UNAVAILABLE;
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
        listener.onPurchasesUpdated(y_2.OK, updated);
    }

    /** The store's answer to a purchase request when it cannot be reached. */
    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", y_2.UNAVAILABLE.b);
        return bundle;
    }
}
