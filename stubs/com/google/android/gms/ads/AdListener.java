/*
 * Stand-in for the Google Mobile Ads SDK's AdListener.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
