/*
 * Stand-in for the Google Mobile Ads SDK's native ad loading, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.os.Handler;
import android.os.Looper;

import j6.b_2;

public final class do_ {
    private final String adUnitId;
    private final tz nativeListener;
    private final lk adListener;

    /** A loader without an ad unit: it loads nothing. */
    public do_() {
        this(null, null, null);
    }

    do_(String adUnitId, tz nativeListener, lk adListener) {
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
                nativeListener.listener.onNativeAdLoaded(new b_2(adUnitId));
                if (adListener != null) {
                    adListener.listener.onAdLoaded();
                }
            }
        });
    }
}
