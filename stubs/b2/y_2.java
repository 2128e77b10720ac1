/*
 * Stand-in for the Play billing library's table of ready-made billing results, under the names
 * that the app's Java code uses. Billing is a service that is not rebuilt.
 */
package b2;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class y_2 {
    public static final i_2 OK = new i_2(BillingResponseCode.OK, "");
    public static final i_2 UNAVAILABLE = new i_2(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final i_2 f = new i_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final i_2 j = new i_2(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final i_2 k = new i_2(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final i_2 l = new i_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final i_2 m = new i_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final i_2 n = new i_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer id token.");
    public static final i_2 o = new i_2(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");
}
