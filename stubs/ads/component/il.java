/*
 * Stand-in for the Google Mobile Ads SDK's client API, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class il {
}
