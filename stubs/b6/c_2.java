/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package b6;

public interface c_2 {
    void a(b_2 status);
}
