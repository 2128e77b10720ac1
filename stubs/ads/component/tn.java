/*
 * Stand-in for the Google Mobile Ads SDK's ad request builder, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import java.util.HashSet;
import java.util.Set;

public final class tn {
    /** The test device ids. */
    public final Set<String> d = new HashSet<>();
}
