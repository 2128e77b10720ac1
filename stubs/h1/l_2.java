/*
 * Stand-in for the Google Mobile Ads SDK's logging, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package h1;

import android.util.Log;

public final class l_2 {
    public static void G(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void P(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void V(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
