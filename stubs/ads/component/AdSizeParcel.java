/*
 * Stand-in for the Google Mobile Ads SDK's ad size (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class AdSizeParcel {
    /** The size of an app-open ad. */
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
