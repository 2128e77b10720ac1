package xb;

import java.io.Serializable;

import wb.DefaultConstructorMarker;

public abstract class c_2 {
    /**
     * Its methods read s at call time, so r may be created before s.
     */
    public static final a_2 r = new a_2(null);

    /**
     * Every call on r forwards to this instance.
     */
    public static final c_2 s = rb.b_2.a.b();


    public static final class a_2 extends c_2 implements Serializable {

        public a_2(DefaultConstructorMarker marker) {
        }

        @Override
        public int a() {
            return c_2.s.a();
        }

        @Override
        public int b(int until) {
            return c_2.s.b(until);
        }
    }

    public abstract int a();

    public abstract int b(int until);
}
