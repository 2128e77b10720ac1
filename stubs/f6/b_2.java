/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package f6;

import w5.i_2;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(i_2 error);

    /** The ad loaded. */
    public abstract void b(Object ad);
}
