/*
 * Stand-in for the Google Mobile Ads SDK's creator of native ad loader builders, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class gl {
    private final String adUnitId;

    public gl(il client, Context context, String adUnitId, kx adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new am(adUnitId);
    }
}
