/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
