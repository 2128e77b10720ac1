/*
 * Starts every ad preload once mobile ads initialisation reports completion. Three native units
 * are loaded into shared lists held by AdmobManager. Then an interstitial and an app open ad are
 * requested. The native unit ids come from the context given at construction, while the
 * interstitial and app open loads use the context from AppContextHolder. Load results arrive later
 * through InterstitialLoadCallback and AppOpenLoadCallback, which write the ads into
 * AdmobManager's static fields for other code to read.
 */
package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.valderio.admob.AdmobManager;

import ads.component.AdLog;

import java.util.Objects;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

import com.google.android.gms.ads.AdRequest;

import ads.component.AdOrientation;
import ads.component.AdManagerClient;
import ads.component.AdManagerCreator;
import ads.component.ClientApi;
import ads.component.ClientSingletons;
import ads.component.AdapterCreator;
import ads.component.AdRequestConverter;
import ads.component.AdRequestDataBuilder;
import ads.component.AdSizeParcel;
import ads.component.AdRequestData;
import ads.component.AppOpenAdLoadCallbackWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.env.AppContextHolder;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.Preconditions;

public final class AdInitializer implements OnInitializationCompleteListener
{
    /**
     * Used only to read the three native ad unit ids.
     */
    public final Context context;
    
    public AdInitializer(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        // Fails with an exception before any load starts if the constructor was given a null
        // context.
        final Context $context = this.context;
        Intrinsics.checkNotNullParameter($context, "$context");
        final AdmobManager manager = AdmobManager.INSTANCE;
        final String whatsappHomeAdUnit = $context.getString(R.string.ad_native_whatsapp_home);
        Intrinsics.checkNotNullExpressionValue(whatsappHomeAdUnit, "context.getString(R.stri\u2026.ad_native_whatsapp_home)");
        // The WhatsApp and business units each pass their own ad list and listener list.
        manager.loadNative(whatsappHomeAdUnit, AdmobManager.whatsappNativeAds, AdmobManager.whatsappAdListeners);
        final String businessHomeAdUnit = $context.getString(R.string.ad_native_wa_business_home);
        Intrinsics.checkNotNullExpressionValue(businessHomeAdUnit, "context.getString(R.stri\u2026_native_wa_business_home)");
        manager.loadNative(businessHomeAdUnit, AdmobManager.businessNativeAds, AdmobManager.businessAdListeners);
        final String savedAdUnit = $context.getString(R.string.ad_native_saved);
        Intrinsics.checkNotNullExpressionValue(savedAdUnit, "context.getString(R.string.ad_native_saved)");
        // The saved unit gets an ad list but null for listeners.
        manager.loadNative(savedAdUnit, AdmobManager.savedNativeAds, null);
        final String interstitialAdUnit = AppContextHolder.getContext().getString(R.string.ad_insert_display);
        Intrinsics.checkNotNullExpressionValue(interstitialAdUnit, "AppContextHolder.getContext()\u2026string.ad_insert_display)");
        // The interstitial request is built from a default builder with no extra options.
        final AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest request = new AdRequest(requestBuilder);
        // The outcome lands in InterstitialLoadCallback, which sets or clears
        // AdmobManager.interstitialAd.
        InterstitialAd.load(AppContextHolder.getContext(), interstitialAdUnit, request, new InterstitialLoadCallback());
        final String appOpenAdUnit = AppContextHolder.getContext().getString(R.string.ad_open);
        Intrinsics.checkNotNullExpressionValue(appOpenAdUnit, "AppContextHolder.getContext()\u2026tString(R.string.ad_open)");
        final Context appContext = AppContextHolder.getContext();
        final AdRequestDataBuilder openRequestBuilder = new AdRequestDataBuilder();
        // The app open request carries this one test device id; the interstitial request carries
        // none.
        openRequestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final AdRequestData openRequest = new AdRequestData(openRequestBuilder);
        final AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback();
        // Each check throws NullPointerException with the given message when its value is null,
        // before the remote client is touched.
        Preconditions.checkNotNull(appContext, "Context cannot be null.");
        Preconditions.checkNotNull(appOpenAdUnit, "adUnitId cannot be null.");
        final AdapterCreator adapterCreator = new AdapterCreator();
        final AdRequestConverter requestConverter = AdRequestConverter.INSTANCE;
        try {
            // keeps the RemoteException handler below valid
            if (false) {
                throw (RemoteException) null;
            }
            final AdSizeParcel adSize = AdSizeParcel.appOpen();
            final ClientApi client = ClientSingletons.INSTANCE.clientApi;
            Objects.requireNonNull(client);
            // create may return null; the check below then skips the app open load without logging
            // anything.
            final AdManagerClient adManager = (AdManagerClient)new AdManagerCreator(client, appContext, adSize, appOpenAdUnit, adapterCreator, 1).create(appContext, false);
            final AdOrientation orientation = new AdOrientation(1);
            if (adManager != null) {
                adManager.setOrientation(orientation);
                // The wrapper pairs AppOpenLoadCallback with the unit id, so a loaded ad ends up
                // in AdmobManager.appOpenAd.
                adManager.setAppOpenCallback(new AppOpenAdLoadCallbackWrapper(appOpenLoadCallback, appOpenAdUnit));
                // The request data is converted, with the context, into the form that loadAd
                // accepts.
                adManager.loadAd(requestConverter.convert(appContext, openRequest));
            }
        }
        catch (RemoteException e) {
            // A failed remote call is only logged; nothing is retried and appOpenAd keeps its
            // previous value.
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
