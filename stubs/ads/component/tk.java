/*
 * Stand-in for the Google Mobile Ads SDK's request converter, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import android.content.Context;

public final class tk {
    public static final tk a = new tk();

    /** The request as it is sent to a loader. */
    public Object a(Context context, un request) {
        return request;
    }
}
