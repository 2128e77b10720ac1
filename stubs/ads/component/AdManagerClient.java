/*
 * Stand-in for the Google Mobile Ads SDK's app-open ad manager (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdManagerClient {
    private final String adUnitId;
    private AppOpenAdLoadCallbackWrapper callback;

    AdManagerClient(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the orientation. */
    public void setOrientation(AdOrientation orientation) {
    }

    public void setAppOpenCallback(AppOpenAdLoadCallbackWrapper callback) {
        this.callback = callback;
    }

    /** Loads the ad and hands it to the callback on the main thread. */
    public void loadAd(Object request) {
        if (callback == null) {
            return;
        }
        AppOpenAdLoadCallbackWrapper target = callback;
        new Handler(Looper.getMainLooper()).post(() -> target.callback.onAdLoaded(new AppOpenAd(adUnitId)));
    }
}
