/*
 * Stand-in for the Google Mobile Ads SDK's ad request, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

import java.util.Set;

public final class un {
    public final Set<String> testDevices;

    public un(tn builder) {
        this.testDevices = builder.d;
    }
}
