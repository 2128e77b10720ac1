/*
 * Stand-in for the Play billing library's BillingResult. Billing is a service that is not rebuilt.
 */
package com.android.billingclient.api;

public final class BillingResult {
    /** One of BillingClient.BillingResponseCode. */
    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
