/*
 * Stand-in for the Google Mobile Ads SDK's creator of ad managers, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class fl {
    private final String adUnitId;

    public fl(il client, Context context, uk adSize, String adUnitId, kx adapterCreator, int format) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new em(adUnitId);
    }
}
