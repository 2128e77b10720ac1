/*
 * Stand-in for the Google Mobile Ads SDK's VideoOptions, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package w5;

public final class p_2 {
    public final boolean startMuted;

    public p_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static final class a_2 {
        /** Start muted. */
        public boolean a;
    }
}
