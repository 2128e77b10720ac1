/*
 * Stand-in for the Google Mobile Ads SDK's AdLoader, under the obfuscated name that the app calls.
 * Ads are a service that is not rebuilt: nothing is fetched from a network.
 */
package w5;

import android.content.Context;

import ads.component.co;
import ads.component.tk;

public final class d_2 {
    public final tk a;
    public final Context b;
    public final co c;

    public d_2(Context context, co loader, tk requestConverter) {
        this.a = requestConverter;
        this.b = context;
        this.c = loader;
    }
}
