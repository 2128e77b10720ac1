/*
 * Stand-in for the Google Mobile Ads SDK's app-open orientation, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class al {
    public final int orientation;

    public al(int orientation) {
        this.orientation = orientation;
    }
}
