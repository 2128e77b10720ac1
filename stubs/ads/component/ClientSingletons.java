/*
 * Stand-in for the Google Mobile Ads SDK's holder of its client API (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final ClientApi clientApi = new ClientApi();
}
