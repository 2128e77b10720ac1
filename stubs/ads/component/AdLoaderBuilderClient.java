/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader builder (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class AdLoaderBuilderClient {
    private final String adUnitId;
    private NativeAdListenerWrapper nativeListener;
    private AdListenerWrapper adListener;

    AdLoaderBuilderClient(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad options. */
    public void setNativeAdOptions(NativeAdOptionsParcel options) {
    }

    public void setNativeAdListener(NativeAdListenerWrapper nativeListener) {
        this.nativeListener = nativeListener;
    }

    public void setAdListener(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    public AdLoaderClient build() {
        return new AdLoaderClient(new AdLoaderService(adUnitId, nativeListener, adListener));
    }
}
