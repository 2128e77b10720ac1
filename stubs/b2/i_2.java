/*
 * Stand-in for the Play billing library's BillingResult, under the name that the app's Java code
 * uses (Kotlin names it com.android.billingclient.api.BillingResult). Billing is a service that is
 * not rebuilt.
 */
package b2;

public final class i_2 {
    /** The response code, one of BillingClient.BillingResponseCode. */
    public int a;
    /** The debug message. */
    public String b = "";

    public i_2() {
    }

    public i_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
