/*
 * Stand-in for the Google Mobile Ads SDK's AppOpenAd, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package y5;

import android.app.Activity;

import w5.i_2;

public class a_2 {
    public final String adUnitId;
    /** How often this ad was shown. */
    public int shownCount;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad over the activity. */
    public void a(Activity activity) {
        shownCount++;
    }

    public abstract static class a_3 {
        /** The load failed. */
        public abstract void a(i_2 error);

        /** The ad loaded. */
        public abstract void b(Object ad);
    }
}
