/*
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public final String adUnitId;
    /** How often this ad was shown. */
    public int shownCount;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        shownCount++;
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError error);

        public abstract void onAdLoaded(Object ad);
    }
}
