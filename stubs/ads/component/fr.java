/*
 * Stand-in for the Google Mobile Ads SDK's native ad options, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package ads.component;

public final class fr {
    public fr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, oo videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
