/*
 * Stores a loaded app open ad in AdmobManager.appOpenAd. A failed load leaves that field
 * unchanged.
 */
package ads.loader;

import com.valderio.admob.AdmobManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        error.toString();
    }
    
    @Override
    public void onAdLoaded(final Object o) {
        // Any other object type would throw ClassCastException here.
        final AppOpenAd appOpenAd = (AppOpenAd)o;
        AdmobManager.appOpenAd = appOpenAd;
    }
}
