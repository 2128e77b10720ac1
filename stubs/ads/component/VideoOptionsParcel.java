/*
 * Stand-in for the Google Mobile Ads SDK's video options (its internals have no public names).
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class VideoOptionsParcel {
    public final com.google.android.gms.ads.VideoOptions options;

    public VideoOptionsParcel(com.google.android.gms.ads.VideoOptions options) {
        this.options = options;
    }
}
