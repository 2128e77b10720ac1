/*
 * Stand-in for the Google Mobile Ads SDK's creator of native ad loader builders (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class AdLoaderBuilderCreator {
    private final String adUnitId;

    public AdLoaderBuilderCreator(ClientApi client, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderClient(adUnitId);
    }
}
