/*
 * Immutable pair of a product id and a transaction id with value equality. The no-argument
 * constructor sets both to empty strings.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleItem {
    public final String productID;
    public final String transactionID;

    public GoogleItem(String productID, String transactionID) {
        this.productID = productID;
        this.transactionID = transactionID;
    }
    public GoogleItem() {
        this("", "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleItem)) {
            return false;
        }
        GoogleItem googleItem = (GoogleItem) obj;
        if (!Intrinsics.areEqual(this.productID, googleItem.productID)) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionID, googleItem.transactionID);
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, though equals accepts nulls. Example: productID "a"
        // (hash 97) and an empty transactionID (hash 0) give 97 * 31 + 0 = 3007.
        return this.transactionID.hashCode() + (this.productID.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("GoogleItem(productID=").append(this.productID).append(", transactionID=").append(this.transactionID).append(')').toString();
    }
}
