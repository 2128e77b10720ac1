package xb;

import java.io.Serializable;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Random {
    /**
     * Its methods read defaultRandom at call time, so Default may be created before defaultRandom.
     */
    public static final Default Default = new Default(null);

    /**
     * Every call on Default forwards to this instance.
     */
    public static final Random defaultRandom = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();


    public static final class Default extends Random implements Serializable {

        public Default(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            return Random.defaultRandom.nextInt();
        }

        @Override
        public int nextInt(int until) {
            return Random.defaultRandom.nextInt(until);
        }
    }

    public abstract int nextInt();

    public abstract int nextInt(int until);
}
