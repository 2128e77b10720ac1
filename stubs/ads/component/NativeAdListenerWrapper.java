/*
 * Stand-in for the Google Mobile Ads SDK's native ad listener wrapper (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerWrapper {
    final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
