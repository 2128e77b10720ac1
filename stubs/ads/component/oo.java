/*
 * Stand-in for the Google Mobile Ads SDK's video options, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class oo {
    public final w5.p_2 options;

    public oo(w5.p_2 options) {
        this.options = options;
    }
}
