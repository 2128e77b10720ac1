package xb;

import java.util.Random;

/**
 * Adapts the Random from c() to the int-generation methods.
 */
public abstract class a_2 extends c_2 {

    public abstract Random c();

    @Override
    public int a() {
        return c().nextInt();
    }

    @Override
    public int b(int until) {
        return c().nextInt(until);
    }
}
