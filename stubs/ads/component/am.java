/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader builder, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class am {
    private final String adUnitId;
    private tz nativeListener;
    private lk adListener;

    am(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native ad options. */
    public void A2(fr options) {
    }

    public void C1(tz nativeListener) {
        this.nativeListener = nativeListener;
    }

    public void x2(lk adListener) {
        this.adListener = adListener;
    }

    public co b() {
        return new co(new do_(adUnitId, nativeListener, adListener));
    }
}
