/*
 * Stand-in for the Google Mobile Ads SDK's request converter (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    /** The request as it is sent to a loader. */
    public Object convert(Context context, AdRequestData request) {
        return request;
    }
}
