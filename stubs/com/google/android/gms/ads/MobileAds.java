/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b6.b_2;
import b6.c_2;

public final class MobileAds {
    /** Initializes the SDK and reports back on the main thread. */
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
