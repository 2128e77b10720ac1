package xb;

/**
 * Adapts the Random from getImpl() to the int-generation methods.
 */
public abstract class AbstractPlatformRandom extends Random {

    public abstract java.util.Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }
}
