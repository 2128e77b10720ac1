/*
 * Stand-in for the Play billing library's extended buy-intent request, under the name that the
 * app's Java code uses. Billing is a service that is not rebuilt: without the store the request
 * answers that billing is unavailable.
 */
package b2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class r_2 implements Callable<Bundle> {
    public r_2(d_2 client, int apiVersion, String productId, String productType, h_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return d_2.unavailable();
    }
}
