/*
 * Stand-in for the Google Mobile Ads SDK's logging.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
