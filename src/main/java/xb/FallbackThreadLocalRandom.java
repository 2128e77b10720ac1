/*
 * Feeds AbstractPlatformRandom's int methods from the java.util.Random that implStorage.get()
 * returns at each call.
 */
package xb;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackThreadLocalRandom extends AbstractPlatformRandom {

    public final FallbackThreadLocalRandom$implStorage$1 implStorage = new FallbackThreadLocalRandom$implStorage$1();

    @Override
    public Random getImpl() {
        Object o = implStorage.get();
        // Throws a NullPointerException naming this expression if get() returns null.
        Intrinsics.checkNotNullExpressionValue(o, "implStorage.get()");
        return (Random) o;
    }
}
