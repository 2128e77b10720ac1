/*
 * Stand-in for the Play billing library's ProductDetails, under the name that the app's Java code
 * uses (Kotlin names it com.android.billingclient.api.ProductDetails). Billing is a service that
 * is not rebuilt; the stand-in never loads product details.
 */
package b2;

import java.util.List;

public final class j_2 {
    /** The product id. */
    public final String c;
    /** The product type, one of BillingClient.ProductType. */
    public final String d;
    /** The SKU details token. */
    public final String f = "";
    /** The serialized document id. */
    public final String g = null;
    /** The subscription offers; null for a one-time product. */
    public final List<d_2> h;
    private final a_2 oneTimeOffer;

    public j_2(String productId, String productType, a_2 oneTimeOffer, List<d_2> subscriptionOffers) {
        this.c = productId;
        this.d = productType;
        this.oneTimeOffer = oneTimeOffer;
        this.h = subscriptionOffers;
    }

    public String getProductId() {
        return c;
    }

    /** The one-time purchase offer. */
    public a_2 a() {
        return oneTimeOffer;
    }

    /** The package name. */
    public String b() {
        return "";
    }

    /** A one-time purchase offer: a is the formatted price, b its offer token. */
    public static final class a_2 {
        public final String a;
        public final String b;

        public a_2(String formattedPrice, String offerToken) {
            this.a = formattedPrice;
            this.b = offerToken;
        }
    }

    /** A pricing phase: a is the formatted price. */
    public static final class b_2 {
        public final String a;

        public b_2(String formattedPrice) {
            this.a = formattedPrice;
        }
    }

    /** The pricing phases of an offer. */
    public static final class c_2 {
        public final List<b_2> a;

        public c_2(List<b_2> pricingPhases) {
            this.a = pricingPhases;
        }
    }

    /** A subscription offer: a is its offer token, b its pricing phases. */
    public static final class d_2 {
        public final String a;
        public final c_2 b;

        public d_2(String offerToken, c_2 pricingPhases) {
            this.a = offerToken;
            this.b = pricingPhases;
        }
    }
}
