/*
 * Stand-in for the Google Mobile Ads SDK's ad loader (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class AdLoaderClient {
    private final AdLoaderService loader;

    public AdLoaderClient(AdLoaderService loader) {
        this.loader = loader;
    }

    /** Loads count ads for the request. */
    public void loadAds(Object request, int count) {
        loader.load(count);
    }
}
