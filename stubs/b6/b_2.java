/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package b6;

public final class b_2 {
}
