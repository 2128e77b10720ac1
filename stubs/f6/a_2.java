/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package f6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w5.e_2;

public class a_2 {
    public final String adUnitId;
    /** How often this ad was shown. */
    public int shownCount;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial for the ad unit and hands it to the callback on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2(adUnitId)));
    }

    public void show(Activity activity) {
        shownCount++;
    }
}
