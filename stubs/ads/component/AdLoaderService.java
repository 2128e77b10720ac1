/*
 * Stand-in for the Google Mobile Ads SDK's native ad loading (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoaderService {
    private final String adUnitId;
    private final NativeAdListenerWrapper nativeListener;
    private final AdListenerWrapper adListener;

    /** A loader without an ad unit: it loads nothing. */
    public AdLoaderService() {
        this(null, null, null);
    }

    AdLoaderService(String adUnitId, NativeAdListenerWrapper nativeListener, AdListenerWrapper adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** Hands the listeners count native ads for the ad unit, on the main thread. */
    void load(int count) {
        if (adUnitId == null || nativeListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < count; i++) {
                nativeListener.listener.onNativeAdLoaded(new NativeAd(adUnitId));
                if (adListener != null) {
                    adListener.listener.onAdLoaded();
                }
            }
        });
    }
}
