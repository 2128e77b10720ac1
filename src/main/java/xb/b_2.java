package xb;

import java.util.Random;

import wb.Intrinsics;

public final class b_2 extends a_2 {

    public final b_2$a implStorage = new b_2$a();

    @Override
    public Random c() {
        // The Random comes from implStorage on every call and is not cached here.
        Object o = implStorage.get();
        Intrinsics.e(o, "implStorage.get()");
        return (Random) o;
    }
}
