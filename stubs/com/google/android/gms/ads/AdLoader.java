/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package com.google.android.gms.ads;

import android.content.Context;

import ads.component.AdLoaderClient;
import ads.component.AdRequestConverter;

public final class AdLoader {
    public final AdRequestConverter requestConverter;
    public final Context context;
    public final AdLoaderClient loaderClient;

    public AdLoader(Context context, AdLoaderClient loader, AdRequestConverter requestConverter) {
        this.requestConverter = requestConverter;
        this.context = context;
        this.loaderClient = loader;
    }
}
