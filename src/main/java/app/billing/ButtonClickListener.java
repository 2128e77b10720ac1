package app.billing;

import a7.p_2;
import a7.r_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import app.util.ActivityTracker;

import b2.i_2;
import b2.j_2;
import b2.y_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

/**
 * Click handler shared by the dialog's close icon and its buy button. Mode 0 closes the dialog.
 * Any other mode starts a purchase of the product chosen in the radio group.
 */
public final class ButtonClickListener implements android.view.View.OnClickListener {
    public final VipDialog dialog;
    public final int mode;

    public ButtonClickListener(VipDialog vipDialog, int mode) {
        this.mode = mode;
        this.dialog = vipDialog;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction. VipDialog passes 0 for the close icon and 1 for the
        // buy button.
        switch (this.mode) {
            case 0: {
                VipDialog vipDialog = this.dialog;
                Intrinsics.checkNotNullParameter(vipDialog, "this$0");
                vipDialog.dismiss();
                break;
            }
            default: {
                VipDialog vipDialog = this.dialog;
                Intrinsics.checkNotNullParameter(vipDialog, "this$0");
                // Without a current activity nothing happens at all. No billing flow starts and no
                // error is reported, because notifyError(-4) sits inside this branch.
                Activity mCurrentActiv = ActivityTracker.currentActivity.get();
                Unit unit = null;
                if (mCurrentActiv != null) {
                    BillingManager billingManager = BillingManager.INSTANCE;
                    // Falls back to the monthly product when no radio button is checked, since the
                    // checked id is then -1 and matches no case.
                    String productID = "vip_month";
                    switch (((RadioGroup) vipDialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId()) {
                        case R.id.rb_forever: productID = "vip_forever"; break;
                        case R.id.rb_year: productID = "vip_year"; break;
                        case R.id.rb_month: productID = "vip_month"; break;
                    }

                    // Only products whose details were already loaded into this map can be bought.
                    // A missing key or a null value skips the purchase and ends in
                    // notifyError(-4).
                    HashMap<String, j_2> productDetails = BillingManager.productDetails;
                    if (productDetails.containsKey(productID)) {
                        j_2 targetDetail = productDetails.get(productID);
                        if (targetDetail != null) {
                            b2.h_2.a_2.a_3 productParams = new b2.h_2.a_2.a_3();
                            productParams.a = targetDetail;
                            // The one-time offer's value is only a first value for b. The offer
                            // token assigned below always overwrites it.
                            if (targetDetail.a() != null) {
                                Objects.requireNonNull(targetDetail.a());
                                productParams.b = targetDetail.a().b;
                            }
                            // Only the first offer is used. An empty but non-null list throws
                            // NoSuchElementException out of onClick. A null list, null first entry
                            // or null token all give an empty token.
                            List offers = targetDetail.h;
                            String offerToken;
                            if (offers != null) {
                                if (offers.isEmpty()) throw new NoSuchElementException("List is empty.");
                                j_2.d_2 firstElement = (j_2.d_2) offers.get(0);
                                if (firstElement != null) {
                                    offerToken = firstElement.a;
                                    if (offerToken == null) offerToken = "";
                                } else {
                                    offerToken = "";
                                }
                            } else {
                                offerToken = "";
                            }

                            productParams.b = offerToken;
                            // Only the first check can fail, since the token was made non-null
                            // above.
                            Objects.requireNonNull(productParams.a, "ProductDetails is required for constructing ProductDetailsParams.");
                            Objects.requireNonNull(productParams.b, "offerToken is required for constructing ProductDetailsParams.");

                            // The list holds one product, so the checks below always pass. They
                            // still encode the rules for several products: all must share one
                            // product type and one package name, and products of type
                            // "play_pass_subs" are exempt from both rules.
                            ArrayList<b2.h_2.a_2> productList = new ArrayList<b2.h_2.a_2>(CollectionsKt.listOf(new b2.h_2.a_2(productParams)));
                            boolean productsEmpty = productList.isEmpty();
                            if (productsEmpty) throw new IllegalArgumentException("Details of the products must be provided.");

                            b2.h_2.a_2 listFirst = productList.get(0);
                            for (int i = 0; i < productList.size(); i++) {
                                b2.h_2.a_2 product = productList.get(i);
                                if (product == null) throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                if (i != 0 && !product.a.d.equals(listFirst.a.d) && !product.a.d.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                            String packageName = listFirst.a.b();
                            Iterator iterator = productList.iterator();
                            while (iterator.hasNext()) {
                                b2.h_2.a_2 product = (b2.h_2.a_2) iterator.next();
                                if (!listFirst.a.d.equals("play_pass_subs") && !product.a.d.equals("play_pass_subs") && !packageName.equals(product.a.b())) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }

                            b2.h_2 flowParams = new b2.h_2();
                            // True when the first product has a non-empty b(). Further down, true
                            // counts as an extra param.
                            flowParams.a = !productsEmpty && !productList.get(0).a.b().isEmpty();
                            flowParams.b = null;
                            flowParams.c = null;
                            boolean oldSkuPurchaseTokenSet = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                            boolean externalTransactionIdSet = !TextUtils.isEmpty(null);
                            if (oldSkuPurchaseTokenSet && externalTransactionIdSet) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }

                            // Proration mode 0 means none. "prorationMode" is only put into the
                            // bundle when the mode is non-zero.
                            b2.h_2.b_2 updateParams = new b2.h_2.b_2();
                            updateParams.a = null;
                            updateParams.b = 0;
                            flowParams.d = updateParams;
                            flowParams.f = new ArrayList<>();
                            // With g true, the extra-params check below always applies. A client
                            // without j then gets y_2.f and no purchase starts. The bundle also
                            // always carries "isOfferPersonalizedByDeveloper".
                            flowParams.g = true;
                            flowParams.e = r_2.p(productList);

                            com.android.billingclient.api.BillingClient client = BillingManager.billingClient;
                            // A missing billing client is reported as an uninitialized property and the click
                            // is aborted.
                            if (client == null) { Intrinsics.throwUninitializedPropertyAccessException("billingClient"); throw null; }

                            final b2.d_2 dClient = (b2.d_2) client;
                            i_2 responseCode;
                            // A client that is not ready (b() false) gets y_2.j through d(), and
                            // no flow starts.
                            if (!dClient.b()) {
                                responseCode = y_2.j;
                                dClient.d(responseCode);
                            } else {
                                // flowParams.f was just set to an empty list, so products stays
                                // empty and the bundle is built from productParamsList in the
                                // branch at 250.
                                ArrayList products = new ArrayList();
                                products.addAll(flowParams.f);
                                r_2 productParamsList = flowParams.e;
                                Iterator skuIterator = products.iterator();
                                SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                p_2 paramsIterator = (p_2) productParamsList.iterator();
                                b2.h_2.a_2 proto = (b2.h_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                                if (firstSkuDetails != null) {
                                    throw null;
                                }
                                // proto is the first entry of productParamsList and carries the
                                // primary product id and type.
                                j_2 protoDetails = proto.a;
                                String productId = protoDetails.c;
                                String productType = protoDetails.d;

                                // Feature checks run in this order: subscriptions, extra params,
                                // multi-item, ProductDetails. The first unsupported feature
                                // decides the code passed to d().
                                if (productType.equals("subs") && !dClient.h) {
                                    a7.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    responseCode = y_2.l;
                                    dClient.d(responseCode);
                                } else if (!(flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a && !flowParams.g) && !dClient.j) {
                                    a7.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    responseCode = y_2.f;
                                    dClient.d(responseCode);
                                } else if (products.size() > 1 && !dClient.n) {
                                    a7.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    responseCode = y_2.m;
                                    dClient.d(responseCode);
                                } else if (!productParamsList.isEmpty() && !dClient.o) {
                                    a7.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    responseCode = y_2.o;
                                    dClient.d(responseCode);
                                } else {
                                    Callable callable;
                                    // When j is set, an extended request carrying the bundle is
                                    // used. Otherwise a plain request with only the product id and
                                    // type (b2.p_2) is sent.
                                    if (dClient.j) {
                                        boolean billingLibraryVersion = dClient.k;
                                        boolean pendingPurchasesSupported = dClient.p;
                                        boolean extraParams = dClient.q;
                                        String libraryVersion = dClient.b;
                                        // The library version is always sent. Every other key is
                                        // added only when its value is present, so an absent key
                                        // leaves the default.
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.d.b;
                                        if (prorationMode != 0) {
                                            bundle2.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle2.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle2.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            bundle2.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            bundle2.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are enabled only when both k and p are
                                        // set.
                                        if (billingLibraryVersion && pendingPurchasesSupported) {
                                            bundle2.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (extraParams) {
                                            bundle2.putBoolean("enableAlternativeBilling", true);
                                        }

                                        if (!products.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator it = products.iterator();
                                            if (it.hasNext()) {
                                                Objects.requireNonNull((SkuDetails) it.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (products.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(products.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(products.size() - 1);
                                                if (1 < products.size()) {
                                                    Objects.requireNonNull((SkuDetails) products.get(1));
                                                    throw null;
                                                }
                                                bundle2.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // Sized for every product after the first. For
                                            // example, three products give room for two.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();

                                            // Index 0 is the primary item, which is sent
                                            // separately as productId. Only later items go into
                                            // additionalSkus and additionalSkuTypes. Every item
                                            // adds its offer token, even an empty one, so token
                                            // positions match product positions.
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                b2.h_2.a_2 params = (b2.h_2.a_2) productParamsList.get(index);
                                                j_2 paramDetails = params.a;
                                                if (!paramDetails.f.isEmpty()) skuDetailsTokens.add(paramDetails.f);
                                                offerIdTokens.add(params.b);
                                                if (!TextUtils.isEmpty(paramDetails.g)) serializedDocIds.add(paramDetails.g);
                                                if (index > 0) {
                                                    additionalSkus.add(((b2.h_2.a_2) productParamsList.get(index)).a.c);
                                                    additionalSkuTypes.add(((b2.h_2.a_2) productParamsList.get(index)).a.d);
                                                }
                                            }
                                            bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            if (!serializedDocIds.isEmpty()) bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            if (!additionalSkus.isEmpty()) {
                                                bundle2.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }

                                        // A bundle with an offer-token list needs l support.
                                        // Without it, y_2.n is reported and the return leaves
                                        // onClick, so notifyError(-4) is not reached.
                                        if (bundle2.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !dClient.l) {
                                            responseCode = y_2.n;
                                            dClient.d(responseCode);
                                            return;
                                        }
                                        if (firstSkuDetails != null) {
                                            throw null;
                                        }
                                        boolean flag = !TextUtils.isEmpty(proto.a.b());
                                        if (flag) {
                                            bundle2.putString("skuPackageName", proto.a.b());
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("accountName", null);
                                        }
                                        // PROXY_PACKAGE is forwarded from the current activity's
                                        // launch intent together with that package's version name.
                                        // An uninstalled package is sent as "package not found"
                                        // rather than failing.
                                        Intent intent = mCurrentActiv.getIntent();
                                        if (intent == null) {
                                            a7.i_2.f("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle2.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle2.putString("proxyPackageVersion", dClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                bundle2.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The richest supported request version wins: 17 for
                                        // ProductDetails purchases, 15 when a package name is sent
                                        // and m is set, 6 for clients without k, and otherwise 9.
                                        int apiVersion = 9;
                                        if (dClient.o && !productParamsList.isEmpty()) {
                                            apiVersion = 17;
                                        } else if (dClient.m && flag) {
                                            apiVersion = 15;
                                        } else if (!dClient.k) {
                                            apiVersion = 6;
                                        }
                                        callable = new b2.r_2(dClient, apiVersion, productId, productType, flowParams, bundle2);
                                    } else {
                                        callable = new b2.p_2(dClient, productId, productType);
                                    }

                                    // The request runs on dClient's executor with a 5000 ms limit,
                                    // and get waits the same 5000 ms. A timeout or cancellation
                                    // maps to y_2.k, and any other exception maps to y_2.j.
                                    Future future = dClient.g(callable, 5000L, null, dClient.c);
                                    try {
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCodeValue = a7.i_2.a(response, "BillingClient");
                                        String debugMessage = a7.i_2.d(response, "BillingClient");
                                        // Code 0 means success. The returned BUY_INTENT is handed
                                        // to ProxyBillingActivity, which is started from the
                                        // current activity. Other codes reach d() with the code
                                        // and the debug message.
                                        if (responseCodeValue == 0) {
                                            Intent buyIntent = new Intent(mCurrentActiv, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            mCurrentActiv.startActivity(buyIntent);
                                        } else {
                                            a7.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCodeValue);
                                            i_2 errorResult = new i_2();
                                            errorResult.a = responseCodeValue;
                                            errorResult.b = debugMessage;
                                            dClient.d(errorResult);
                                        }
                                    } catch (TimeoutException | CancellationException e) {
                                        a7.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        dClient.d(y_2.k);
                                    } catch (Exception e2) {
                                        a7.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                        dClient.d(y_2.j);
                                    }
                                }
                            }
                            // Set whenever details were found, whatever the billing outcome.
                            // Failures above are reported through d(), not through notifyError.
                            unit = Unit.INSTANCE;
                        }
                    }
                    // The selected product has no loaded details
                    if (unit == null) {
                        billingManager.notifyError(-4);
                    }
                }
                break;
            }
        }
    }
}
