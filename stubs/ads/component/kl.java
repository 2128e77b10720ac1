/*
 * Stand-in for the Google Mobile Ads SDK's holder of its client API, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class kl {
    public static final kl f = new kl();
    public final il b = new il();
}
