/*
 * Stand-in for the Google Mobile Ads SDK's LoadAdError.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
