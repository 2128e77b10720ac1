/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

import w5.i_2;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(i_2 error) {
    }
}
