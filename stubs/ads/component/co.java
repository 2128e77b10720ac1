/*
 * Stand-in for the Google Mobile Ads SDK's ad loader, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class co {
    private final do_ loader;

    public co(do_ loader) {
        this.loader = loader;
    }

    /** Loads count ads for the request. */
    public void Y1(Object request, int count) {
        loader.load(count);
    }
}
