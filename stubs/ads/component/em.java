/*
 * Stand-in for the Google Mobile Ads SDK's app-open ad manager, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.os.Handler;
import android.os.Looper;

public final class em {
    private final String adUnitId;
    private xf callback;

    em(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the orientation. */
    public void T3(al orientation) {
    }

    public void d4(xf callback) {
        this.callback = callback;
    }

    /** Loads the ad and hands it to the callback on the main thread. */
    public void p0(Object request) {
        if (callback == null) {
            return;
        }
        xf target = callback;
        new Handler(Looper.getMainLooper()).post(() -> target.callback.b(new y5.a_2(adUnitId)));
    }
}
