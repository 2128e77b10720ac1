package styleable;

/**
 * Kept in ascending order, as Android's styled-attribute lookup expects.
 */
public final class Styleable {
    // Attribute resource ids of a styleable
    public static final int[] attrs = new int[]{16842948, 16842987, 16842993, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130969090, 2130969344, 2130969402, 2130969408};
}
