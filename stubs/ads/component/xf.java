/*
 * Stand-in for the Google Mobile Ads SDK's app-open load callback wrapper, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class xf {
    final y5.a_2.a_3 callback;
    final String adUnitId;

    public xf(y5.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
