/*
 * Shows the ad-removal purchase dialog. On create it labels three radio buttons with prices from
 * the ProductDetails cached in BillingManager. It wires the close icon and the buy text to
 * ButtonClickListener modes 0 and 1, and shows a toast if the is_vip preference is already set.
 * Between onStart and onStop the dialog sits in BillingManager.listeners. onPurchasesUpdated shows
 * a success toast and closes the dialog.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import app.env.AppPreferences;

import app.util.ShowToastCoroutine;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

public final class VipDialog extends androidx.appcompat.app.AppCompatDialog implements PurchaseListener {
    public VipDialog(Context context) {
        // Theme id 0 lets AppCompatDialog take its dialog theme from the context.
        super(context, 0);
    }

    @Override
    public void onPurchasesUpdated(List<GoogleItem> list) {
        // The item list is not read, so any purchase update closes the dialog with the same
        // message.
        String remove_ads = "Remove Ads Success.";
        Context contextThis = getContext();
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // The toast is posted through a coroutine on the main dispatcher, and dismiss runs right
        // away without waiting for it.
        BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(contextThis, remove_ads, null));
        dismiss();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        ProductDetails.PricingPhase pricingPhase;
        ProductDetails.PricingPhases pricingPhases;
        List<ProductDetails.PricingPhase> phaseList;
        List offer_list;
        ProductDetails.SubscriptionOfferDetails offer;
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.dialog_billing);
        HashMap<String, ProductDetails> map = BillingManager.productDetails;
        VipDialog vipDialog = this;
        // Monthly and yearly prices come from the first pricing phase of the first subscription
        // offer. Any missing link in that chain gives a null price.
        ProductDetails productDetails = map.get("vip_month");
        // A button whose product has no cached details keeps its layout text.
        if (productDetails != null) {
            if ((offer_list = productDetails.subscriptionOfferDetails) != null
                    && (offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offer_list)) != null
                    && (pricingPhases = offer.pricingPhases) != null
                    && (phaseList = pricingPhases.pricingPhaseList) != null
                    && (pricingPhase = CollectionsKt.firstOrNull(phaseList)) != null) {
                str = pricingPhase.formattedPrice;
            } else {
                str = null;
            }
            ((RadioButton) vipDialog.findViewById(R.id.rb_month)).setText(str + "\nRemove ads (Monthly)");
        }
        ProductDetails productDetails3 = map.get("vip_forever");
        if (productDetails3 != null) {
            // The permanent option is priced from the one-time offer instead of a subscription
            // offer.
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails3.getOneTimePurchaseOfferDetails();
            str = oneTimeOffer != null ? oneTimeOffer.formattedPrice : null;
            ((RadioButton) vipDialog.findViewById(R.id.rb_forever)).setText(str + "\nRemove ads (Permanently)");
        }
        ProductDetails productDetails4 = map.get("vip_year");
        if (productDetails4 != null) {
            if ((offer_list = productDetails4.subscriptionOfferDetails) != null
                    && (offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offer_list)) != null
                    && (pricingPhases = offer.pricingPhases) != null
                    && (phaseList = pricingPhases.pricingPhaseList) != null
                    && (pricingPhase = CollectionsKt.firstOrNull(phaseList)) != null) {
                str = pricingPhase.formattedPrice;
            } else {
                str = null;
            }
            ((RadioButton) vipDialog.findViewById(R.id.rb_year)).setText(str + "\nRemove ads (Yearly)");
        }
        boolean isVip = false;
        ShapeableImageView shapeableImageView = (ShapeableImageView) vipDialog.findViewById(R.id.iv_close);
        // Mode 0 only dismisses, while mode 1 reads the radio group checked at tap time and starts
        // the purchase.
        ButtonClickListener onClickListener = new ButtonClickListener(vipDialog, 0);
        shapeableImageView.setOnClickListener(onClickListener);
        TextView textView = (TextView) vipDialog.findViewById(R.id.tv_buy);
        ButtonClickListener onClickListener2 = new ButtonClickListener(vipDialog, 1);
        textView.setOnClickListener(onClickListener2);
        String key = "is_vip";
        Context context = vipDialog.getContext();
        if (context != null) {
            // The preferences handle is created once from the application context and cached in
            // AppPreferences for other readers.
            if (AppPreferences.sharedPreferences == null) {
                SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("valderio", 0);
                Intrinsics.checkNotNullExpressionValue(preferences, "context.applicationConte\u2026e\", Context.MODE_PRIVATE)");
                AppPreferences.sharedPreferences = preferences;
            }
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences != null) {
                isVip = sharedPreferences.getBoolean(key, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
        // A user who is already VIP still sees the full dialog, and the toast only tells them.
        if (isVip) {
            String saved = "You had removed ads";
            Context dialogContext = vipDialog.getContext();
            GlobalScope globalScope = GlobalScope.INSTANCE;
            BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastCoroutine(dialogContext, saved, null));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires listeners to be an ArrayList. Checking contains before adding keeps a
        // single registration when onStart runs again.
        ArrayList<PurchaseListener> listeners = (ArrayList) BillingManager.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the manager keeps no reference to a stopped dialog.
        ArrayList<PurchaseListener> listeners = (ArrayList) BillingManager.listeners;
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
    }

    @Override
    public void onBillingError(int i) {
    }
}
