/*
 * Stand-in for the Google Mobile Ads SDK's ad request builder (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestDataBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
