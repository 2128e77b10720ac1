/*
 * Stand-in for the Google Mobile Ads SDK's ad listener wrapper, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import com.google.android.gms.ads.AdListener;

public final class lk {
    final AdListener listener;

    public lk(AdListener listener) {
        this.listener = listener;
    }
}
