/*
 * Handles the two tappable views of VipDialog. Mode 0 only dismisses the dialog, and any other
 * mode buys the product picked in the dialog's radio group. The purchase path reads shared
 * BillingManager state (the ProductDetails cache and the billing client) and the activity held by
 * ActivityTracker. It builds BillingFlowParams field by field, then runs the client's feature
 * checks, builds the extras bundle, picks the request version and sends a blocking request with a
 * 5000 ms wait. Success starts ProxyBillingActivity from the current activity. Failures after
 * details are found go to the client's reportPurchaseResult, and only missing details reach
 * BillingManager.notifyError.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import app.util.ActivityTracker;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BuyIntentRequest;
import com.android.billingclient.api.ExtraParamsBuyIntentRequest;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.util.BillingHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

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
 * Holds no state beyond its two final fields, so one instance per button is enough. VipDialog
 * creates mode 0 for its close icon and mode 1 for its buy text.
 */
public final class ButtonClickListener implements android.view.View.OnClickListener {
    /**
     * Supplies the radio group read on a purchase tap, and is the dialog that mode 0 dismisses.
     */
    public final VipDialog dialog;
    /**
     * Only 0 is special: every other value, not just 1, runs the purchase path.
     */
    public final int mode;

    public ButtonClickListener(VipDialog vipDialog, int mode) {
        this.mode = mode;
        this.dialog = vipDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                VipDialog vipDialog = this.dialog;
                // Throws if the listener was constructed with a null dialog, before anything else
                // runs.
                Intrinsics.checkNotNullParameter(vipDialog, "this$0");
                // Closing needs no billing state, and nothing else happens for mode 0.
                vipDialog.dismiss();
                break;
            }
            default: {
                VipDialog vipDialog = this.dialog;
                Intrinsics.checkNotNullParameter(vipDialog, "this$0");
                // Purchases need an activity to launch from. With none tracked, the tap does
                // nothing and no error is passed to notifyError either.
                Activity currentActivity = ActivityTracker.currentActivity.get();
                // Marks whether usable details were found. It stays null on every path that skips
                // the purchase block, and that null is what triggers notifyError at the end.
                Unit unit = null;
                if (currentActivity != null) {
                    BillingManager billingManager = BillingManager.INSTANCE;
                    // Fallback when no button is checked (getCheckedRadioButtonId returns -1) or
                    // the checked id is none of the three. For example, checking rb_year yields
                    // vip_year.
                    String productID = "vip_month";
                    switch (((RadioGroup) vipDialog.findViewById(R.id.radio_group)).getCheckedRadioButtonId()) {
                        case R.id.rb_forever: productID = "vip_forever"; break;
                        case R.id.rb_year: productID = "vip_year"; break;
                        case R.id.rb_month: productID = "vip_month"; break;
                    }

                    HashMap<String, ProductDetails> productDetails = BillingManager.productDetails;
                    // A missing key and a key mapped to null both leave unit null and end in
                    // notifyError.
                    if (productDetails.containsKey(productID)) {
                        ProductDetails targetDetail = productDetails.get(productID);
                        if (targetDetail != null) {
                            BillingFlowParams.ProductDetailsParams.Builder productParams = new BillingFlowParams.ProductDetailsParams.Builder();
                            productParams.productDetails = targetDetail;
                            // The one-time offer's token is only a first value for offerToken. The offer
                            // token assigned below always overwrites it.
                            if (targetDetail.getOneTimePurchaseOfferDetails() != null) {
                                Objects.requireNonNull(targetDetail.getOneTimePurchaseOfferDetails());
                                productParams.offerToken = targetDetail.getOneTimePurchaseOfferDetails().offerToken;
                            }
                            // A null offer list, as for a product with no subscription offers,
                            // leaves the token as the empty string.
                            List offers = targetDetail.subscriptionOfferDetails;
                            String offerToken;
                            if (offers != null) {
                                // A list that is empty but not null throws NoSuchElementException
                                // out of onClick. No flow starts and notifyError is not called.
                                if (offers.isEmpty()) throw new NoSuchElementException("List is empty.");
                                // Only the first offer is ever used, and later offers in the list
                                // are never chosen here.
                                ProductDetails.SubscriptionOfferDetails firstElement = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
                                if (firstElement != null) {
                                    offerToken = firstElement.offerToken;
                                    // A null token in that offer also becomes the empty string, so
                                    // offerToken is never null past this point.
                                    if (offerToken == null) offerToken = "";
                                } else {
                                    offerToken = "";
                                }
                            } else {
                                offerToken = "";
                            }

                            productParams.offerToken = offerToken;
                            // Both checks always pass here: productDetails came from a non-null
                            // lookup, and offerToken was just set to a non-null string.
                            Objects.requireNonNull(productParams.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                            Objects.requireNonNull(productParams.offerToken, "offerToken is required for constructing ProductDetailsParams.");

                            // The list always holds exactly one entry, the selected product. So
                            // the emptiness check never throws, and the loops below compare that
                            // entry only with itself.
                            ArrayList<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<BillingFlowParams.ProductDetailsParams>(CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams(productParams)));
                            boolean productsEmpty = productList.isEmpty();
                            if (productsEmpty) throw new IllegalArgumentException("Details of the products must be provided.");

                            // The first entry is the reference for the product type and package
                            // name checks.
                            BillingFlowParams.ProductDetailsParams listFirst = productList.get(0);
                            for (int i = 0; i < productList.size(); i++) {
                                BillingFlowParams.ProductDetailsParams product = productList.get(i);
                                if (product == null) throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                // Rule for lists with several products: each later product must
                                // share the first one's productType unless it is play_pass_subs.
                                // Index 0 is skipped because it is the reference.
                                if (i != 0 && !product.productDetails.productType.equals(listFirst.productDetails.productType) && !product.productDetails.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                            // Package name of the first product. Each product must match it unless
                            // either side is play_pass_subs.
                            String packageName = listFirst.productDetails.getPackageName();
                            Iterator iterator = productList.iterator();
                            while (iterator.hasNext()) {
                                BillingFlowParams.ProductDetailsParams product = (BillingFlowParams.ProductDetailsParams) iterator.next();
                                if (!listFirst.productDetails.productType.equals("play_pass_subs") && !product.productDetails.productType.equals("play_pass_subs") && !packageName.equals(product.productDetails.getPackageName())) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }

                            // Filled field by field. Each value set below later decides which
                            // bundle keys are sent and whether extra-params support is required.
                            BillingFlowParams flowParams = new BillingFlowParams();
                            // True when the first product has a package name. Further down, true
                            // counts as an extra param.
                            flowParams.hasPackageName = !productsEmpty && !productList.get(0).productDetails.getPackageName().isEmpty();
                            flowParams.obfuscatedAccountId = null;
                            flowParams.obfuscatedProfileId = null;
                            // TextUtils.isEmpty(null) returns true, so both flags are false and
                            // the either-or check below does not throw.
                            boolean oldSkuPurchaseTokenSet = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                            boolean externalTransactionIdSet = !TextUtils.isEmpty(null);
                            if (oldSkuPurchaseTokenSet && externalTransactionIdSet) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }

                            // No existing subscription is replaced. A null old token and proration
                            // mode 0 keep the prorationMode and oldSkuPurchaseToken keys out of
                            // the bundle, and on their own they do not demand extra params.
                            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                            updateParams.oldPurchaseToken = null;
                            updateParams.prorationMode = 0;
                            flowParams.subscriptionUpdateParams = updateParams;
                            flowParams.skuDetailsList = new ArrayList<>();
                            // With isOfferPersonalized true, the extra-params check below always
                            // applies. A client without extra-params support then gets
                            // EXTRA_PARAMS_NOT_SUPPORTED and no purchase starts. The bundle also
                            // always carries "isOfferPersonalizedByDeveloper".
                            flowParams.isOfferPersonalized = true;
                            // Copied into an immutable list, and all later steps read the products
                            // through this field.
                            flowParams.productDetailsParamsList = ImmutableList.copyOf(productList);

                            com.android.billingclient.api.BillingClient client = BillingManager.billingClient;
                            // A missing billing client is reported as an uninitialized property and the click
                            // is aborted.
                            if (client == null) { Intrinsics.throwUninitializedPropertyAccessException("billingClient"); throw null; }

                            // The cast ties this code to the fields of the library's
                            // BillingClientImpl. Any other BillingClient implementation throws
                            // ClassCastException here.
                            final BillingClientImpl clientImpl = (BillingClientImpl) client;
                            BillingResult responseCode;
                            // A client that is not ready gets SERVICE_DISCONNECTED, and no flow
                            // starts.
                            if (!clientImpl.isReady()) {
                                responseCode = BillingResults.SERVICE_DISCONNECTED;
                                // Failures are handed to the client and onClick returns normally,
                                // so unit is still set and notifyError is skipped.
                                clientImpl.reportPurchaseResult(responseCode);
                            } else {
                                // skuDetailsList was just set to an empty list, so products stays
                                // empty and the bundle is built from productParamsList in the
                                // branch below.
                                ArrayList products = new ArrayList();
                                products.addAll(flowParams.skuDetailsList);
                                ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList = flowParams.productDetailsParamsList;
                                Iterator skuIterator = products.iterator();
                                // Takes the first element of each list, or null. With products
                                // empty, firstSkuDetails is null and proto is the single selected
                                // product.
                                SkuDetails firstSkuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                UnmodifiableIterator<BillingFlowParams.ProductDetailsParams> paramsIterator = productParamsList.iterator();
                                BillingFlowParams.ProductDetailsParams proto = paramsIterator.hasNext() ? paramsIterator.next() : null;
                                if (firstSkuDetails != null) {
                                    throw null;
                                }
                                // The first product's id and type become the primary item for both
                                // request kinds. Only later products would go into additionalSkus.
                                ProductDetails protoDetails = proto.productDetails;
                                String productId = protoDetails.productId;
                                String productType = protoDetails.productType;

                                // Feature checks run in this order: subscriptions, extra params,
                                // multi-item, ProductDetails. The first unsupported feature
                                // decides the result reported.
                                if (productType.equals("subs") && !clientImpl.subscriptionsSupported) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                                    responseCode = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                    clientImpl.reportPurchaseResult(responseCode);
                                } else if (!(flowParams.obfuscatedAccountId == null && flowParams.obfuscatedProfileId == null && flowParams.subscriptionUpdateParams.prorationMode == 0 && !flowParams.hasPackageName && !flowParams.isOfferPersonalized) && !clientImpl.extraParamsSupported) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    responseCode = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                    clientImpl.reportPurchaseResult(responseCode);
                                } else if (products.size() > 1 && !clientImpl.multiItemSupported) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                    responseCode = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                    clientImpl.reportPurchaseResult(responseCode);
                                } else if (!productParamsList.isEmpty() && !clientImpl.productDetailsSupported) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    responseCode = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    clientImpl.reportPurchaseResult(responseCode);
                                } else {
                                    Callable callable;
                                    // With extra-params support, an extended request carrying the
                                    // bundle is used. Otherwise a plain request with only the
                                    // product id and type is sent.
                                    if (clientImpl.extraParamsSupported) {
                                        boolean api9Supported = clientImpl.api9Supported;
                                        boolean pendingPurchasesEnabled = clientImpl.pendingPurchasesEnabled;
                                        boolean alternativeBillingEnabled = clientImpl.alternativeBillingEnabled;
                                        String libraryVersion = clientImpl.libraryVersion;
                                        Bundle bundle2 = new Bundle();
                                        // Every extended request carries the client's library
                                        // version string.
                                        bundle2.putString("playBillingLibraryVersion", libraryVersion);
                                        // Mode 0 is the default and is left out. Only a nonzero
                                        // mode is sent.
                                        int prorationMode = flowParams.subscriptionUpdateParams.prorationMode;
                                        if (prorationMode != 0) {
                                            bundle2.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.obfuscatedAccountId)) {
                                            bundle2.putString("accountId", flowParams.obfuscatedAccountId);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                            bundle2.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                        }
                                        if (flowParams.isOfferPersonalized) {
                                            bundle2.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                                            bundle2.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldPurchaseToken);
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
                                        // Pending purchases are enabled only with API 9 support.
                                        if (api9Supported && pendingPurchasesEnabled) {
                                            bundle2.putBoolean("enablePendingPurchases", true);
                                        }
                                        // Set apart from pending purchases, and it plays no part
                                        // in choosing the request version.
                                        if (alternativeBillingEnabled) {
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
                                            // Capacity is the size minus one, because index 0 is
                                            // the primary item. With the single product here, that
                                            // is 0.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();

                                            // For each product the offer token is always added,
                                            // while skuDetailsToken and serializedDocid are added
                                            // only when not empty.
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                BillingFlowParams.ProductDetailsParams params = productParamsList.get(index);
                                                ProductDetails paramDetails = params.productDetails;
                                                if (!paramDetails.skuDetailsToken.isEmpty()) skuDetailsTokens.add(paramDetails.skuDetailsToken);
                                                offerIdTokens.add(params.offerToken);
                                                if (!TextUtils.isEmpty(paramDetails.serializedDocid)) serializedDocIds.add(paramDetails.serializedDocid);
                                                // Example: for two products A and B, additionalSkus
                                                // would be [B's id] and additionalSkuTypes [B's
                                                // type]. For the single product here, both stay
                                                // empty and are not put.
                                                if (index > 0) {
                                                    additionalSkus.add(productParamsList.get(index).productDetails.productId);
                                                    additionalSkuTypes.add(productParamsList.get(index).productDetails.productType);
                                                }
                                            }
                                            // Put even when the list holds one empty token. So in
                                            // this branch the key is always present, and the
                                            // offer-id-token support check below always applies.
                                            bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            if (!serializedDocIds.isEmpty()) bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            if (!additionalSkus.isEmpty()) {
                                                bundle2.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }

                                        // A bundle with an offer-token list needs offer-id-token
                                        // support. Without it, OFFER_ID_TOKEN_NOT_SUPPORTED is reported and the return leaves
                                        // onClick, so notifyError(-4) is not reached.
                                        if (bundle2.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.offerIdTokenSupported) {
                                            responseCode = BillingResults.OFFER_ID_TOKEN_NOT_SUPPORTED;
                                            clientImpl.reportPurchaseResult(responseCode);
                                            return;
                                        }
                                        if (firstSkuDetails != null) {
                                            throw null;
                                        }
                                        // flag is true when the primary product has a package name
                                        // that is not empty. It controls skuPackageName here and
                                        // the API 15 choice below.
                                        boolean flag = !TextUtils.isEmpty(proto.productDetails.getPackageName());
                                        if (flag) {
                                            bundle2.putString("skuPackageName", proto.productDetails.getPackageName());
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("accountName", null);
                                        }
                                        // Reads the launching intent of the current activity. A
                                        // null intent only logs a warning, and the bundle goes out
                                        // without proxy data.
                                        Intent intent = currentActivity.getIntent();
                                        if (intent == null) {
                                            BillingHelper.logWarn("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            // A PROXY_PACKAGE extra that is not empty is forwarded
                                            // together with the installed version name of that
                                            // package.
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle2.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle2.putString("proxyPackageVersion", clientImpl.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                // A proxy package that cannot be found is still
                                                // sent, with this text in place of its version.
                                                bundle2.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The richest supported request version wins: 17 for
                                        // ProductDetails purchases, 15 when a package name is sent
                                        // and API 15 is supported, 6 for clients without API 9, and
                                        // otherwise 9.
                                        int apiVersion = 9;
                                        // In this flow the branch is always taken.
                                        // productParamsList holds one entry, and a client without
                                        // ProductDetails support was already turned away above, so
                                        // the request uses version 17.
                                        if (clientImpl.productDetailsSupported && !productParamsList.isEmpty()) {
                                            apiVersion = 17;
                                        } else if (clientImpl.api15Supported && flag) {
                                            apiVersion = 15;
                                        } else if (!clientImpl.api9Supported) {
                                            apiVersion = 6;
                                        }
                                        // Carries the primary id and type, the flow params and the
                                        // bundle. The client's executor then runs the request.
                                        callable = new ExtraParamsBuyIntentRequest(clientImpl, apiVersion, productId, productType, flowParams, bundle2);
                                    } else {
                                        callable = new BuyIntentRequest(clientImpl, productId, productType);
                                    }

                                    // The request runs on the client's executor with a 5000 ms limit,
                                    // and get waits the same 5000 ms. A timeout or cancellation
                                    // maps to SERVICE_TIMEOUT, and any other exception maps to
                                    // SERVICE_DISCONNECTED.
                                    Future future = clientImpl.executeRequest(callable, 5000L, null, clientImpl.uiThreadHandler);
                                    try {
                                        // get blocks the calling thread. A click handler runs on
                                        // the main thread, so the UI waits up to 5000 ms for the
                                        // buy intent.
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        // BillingHelper reads the response code and debug message
                                        // from the returned bundle.
                                        int responseCodeValue = BillingHelper.getResponseCodeFromBundle(response, "BillingClient");
                                        String debugMessage = BillingHelper.getDebugMessageFromBundle(response, "BillingClient");
                                        // Code 0 means success. The returned BUY_INTENT is handed
                                        // to ProxyBillingActivity, which is started from the
                                        // current activity. Other codes are reported with the code
                                        // and the debug message.
                                        if (responseCodeValue == 0) {
                                            // The pending intent from the service is forwarded
                                            // under the same BUY_INTENT key for
                                            // ProxyBillingActivity to receive.
                                            Intent buyIntent = new Intent(currentActivity, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            // onClick ends once the activity is started, and the
                                            // purchase outcome is not seen here.
                                            currentActivity.startActivity(buyIntent);
                                        } else {
                                            BillingHelper.logWarn("BillingClient", "Unable to buy item, Error response code: " + responseCodeValue);
                                            // Wraps the service's own code and debug message, so
                                            // the reported result keeps the actual failure rather
                                            // than a fixed one.
                                            BillingResult errorResult = new BillingResult();
                                            errorResult.responseCode = responseCodeValue;
                                            errorResult.debugMessage = debugMessage;
                                            clientImpl.reportPurchaseResult(errorResult);
                                        }
                                    } catch (TimeoutException | CancellationException e) {
                                        BillingHelper.logWarn("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        clientImpl.reportPurchaseResult(BillingResults.SERVICE_TIMEOUT);
                                    } catch (Exception e2) {
                                        BillingHelper.logWarn("BillingClient", "Exception while launching billing flow. Try to reconnect", e2);
                                        clientImpl.reportPurchaseResult(BillingResults.SERVICE_DISCONNECTED);
                                    }
                                }
                            }
                            // Set whenever details were found, whatever the billing outcome.
                            // Failures above are reported through the client, not through
                            // notifyError.
                            unit = Unit.INSTANCE;
                        }
                    }
                    // The selected product has no loaded details
                    if (unit == null) {
                        // The code -4 is passed through unchanged, and this is the only call to
                        // notifyError in onClick.
                        billingManager.notifyError(-4);
                    }
                }
                break;
            }
        }
    }
}
