/*
 * Stand-in for the Google Mobile Ads SDK's mediation adapter creator (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class AdapterCreator {
}
