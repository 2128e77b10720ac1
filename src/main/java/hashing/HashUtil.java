package hashing;

/**
 * One step of a field-by-field hash code.
 */
public final class HashUtil {
    /** Adds the value's hash to the running hash and multiplies by the factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
