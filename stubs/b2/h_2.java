/*
 * Stand-in for the Play billing library's BillingFlowParams and its nested parameter types, under
 * the names that the app's Java code uses. Billing is a service that is not rebuilt.
 */
package b2;

import java.util.ArrayList;

public final class h_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public a7.r_2 e;
    public ArrayList f;
    public boolean g;

    /** The parameters of one product: its details and the chosen offer token. */
    public static final class a_2 {
        public final j_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public j_2 a;
            public String b;
        }
    }

    /** The subscription update: the old purchase token and the proration mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
