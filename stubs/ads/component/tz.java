/*
 * Stand-in for the Google Mobile Ads SDK's native ad listener wrapper, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import j6.b_2;

public final class tz {
    final b_2.OnNativeAdLoadedListener listener;

    public tz(b_2.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
