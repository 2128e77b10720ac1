/*
 * Stand-in for the Google Mobile Ads SDK's ad listener wrapper (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import com.google.android.gms.ads.AdListener;

public final class AdListenerWrapper {
    final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
