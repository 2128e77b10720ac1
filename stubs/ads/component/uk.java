/*
 * Stand-in for the Google Mobile Ads SDK's ad size, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class uk {
    /** The size of an app-open ad. */
    public static uk H() {
        return new uk();
    }
}
