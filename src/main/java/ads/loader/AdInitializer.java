package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import com.valderio.admob.AdmobManager;

import h1.l_2;

import java.util.Objects;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

import w5.e_2;

import ads.component.al;
import ads.component.em;
import ads.component.fl;
import ads.component.il;
import ads.component.kl;
import ads.component.kx;
import ads.component.tk;
import ads.component.tn;
import ads.component.uk;
import ads.component.un;
import ads.component.xf;

import kotlin.jvm.internal.Intrinsics;

import app.env.AppContextHolder;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs when ad initialisation reports back and starts every preload: three natives, one
 * interstitial and one app-open ad. The status argument is ignored.
 */
public final class AdInitializer implements b6.c_2
{
    public final Context context;
    
    public AdInitializer(final Context context) {
        this.context = context;
    }
    
    @Override
    public final void a(final b6.b_2 status) {
        final Context $context = this.context;
        final AdmobManager instance = AdmobManager.INSTANCE;
        Intrinsics.checkNotNullParameter($context, "$context");
        final AdmobManager instance2 = AdmobManager.INSTANCE;
        // Each native load uses its own ad unit ID from resources, with its own listener
        // collections.
        final String string = $context.getString(R.string.ad_native_whatsapp_home);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.ad_native_whatsapp_home)");
        instance2.loadNative(string, AdmobManager.nativeListeners, AdmobManager.adListeners);
        final String string2 = $context.getString(R.string.ad_native_wa_business_home);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026_native_wa_business_home)");
        instance2.loadNative(string2, AdmobManager.nativeAds, AdmobManager.pendingListeners);
        final String string3 = $context.getString(R.string.ad_native_saved);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.ad_native_saved)");
        instance2.loadNative(string3, AdmobManager.nativeFailures, null);
        final String string4 = AppContextHolder.getContext().getString(R.string.ad_insert_display);
        Intrinsics.checkNotNullExpressionValue(string4, "AppContextHolder.getContext()\u2026string.ad_insert_display)");
        final e_2.a_2 requestBuilder = new e_2.a_2();
        final e_2 request = new e_2(requestBuilder);
        // The outcome lands in InterstitialLoadCallback, which sets or clears
        // AdmobManager.adCallback.
        f6.a_2.a(AppContextHolder.getContext(), string4, request, new InterstitialLoadCallback());
        final String string5 = AppContextHolder.getContext().getString(R.string.ad_open);
        Intrinsics.checkNotNullExpressionValue(string5, "AppContextHolder.getContext()\u2026tString(R.string.ad_open)");
        final Context context2 = AppContextHolder.getContext();
        final tn openRequestBuilder = new tn();
        openRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final un openRequest = new un(openRequestBuilder);
        final AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback();
        Preconditions.checkNotNull(context2, "Context cannot be null.");
        Preconditions.checkNotNull(string5, "adUnitId cannot be null.");
        final kx adapterCreator = new kx();
        final tk requestConverter = tk.a;
        try {
            // keeps the RemoteException handler below valid
            if (false) {
                throw (RemoteException) null;
            }
            final uk adSize = uk.H();
            final il client = kl.f.b;
            Objects.requireNonNull(client);
            final em adLoader = (em)new fl(client, context2, adSize, string5, adapterCreator, 1).d(context2, false);
            final al options = new al(1);
            // With no loader, the app-open request is skipped quietly. AppOpenLoadCallback then
            // never runs, and AdmobManager.appOpenAd keeps its old value.
            if (adLoader != null) {
                adLoader.T3(options);
                adLoader.d4(new xf(appOpenLoadCallback, string5));
                adLoader.p0(requestConverter.a(context2, openRequest));
            }
        }
        catch (RemoteException e) {
            // Only the app-open load is lost here; the native and interstitial requests above were
            // already sent, and nothing retries.
            l_2.V("#007 Could not call remote method.", e);
        }
    }
}
