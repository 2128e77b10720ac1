package ads.component;

/**
 * Pairs an int tag with a byte array, stored without copying.
 */
public final class TaggedBytes {
    public final int tag;
    public final byte[] payload;

    public TaggedBytes(int tag, byte[] payload) {
        this.tag = tag;
        this.payload = payload;
    }
}
