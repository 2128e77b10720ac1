/*
 * Keeps AdmobManager.interstitialAd in step with the latest interstitial load. A loaded ad
 * replaces the field and a failure clears it to null, so readers must check for null before
 * showing.
 */
package ads.loader;

import com.valderio.admob.AdmobManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        AdmobManager.interstitialAd = null;
    }
    
    @Override
    public void onAdLoaded(final Object o) {
        final InterstitialAd interstitialAd = (InterstitialAd)o;
        AdmobManager.interstitialAd = interstitialAd;
    }
}
