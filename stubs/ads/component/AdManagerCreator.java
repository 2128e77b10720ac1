/*
 * Stand-in for the Google Mobile Ads SDK's creator of ad managers (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class AdManagerCreator {
    private final String adUnitId;

    public AdManagerCreator(ClientApi client, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int format) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdManagerClient(adUnitId);
    }
}
