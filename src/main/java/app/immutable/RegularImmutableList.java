/*
 * List over a shared array window: get reads elements[offset + index], so with offset 2, get(1)
 * returns elements[3]. fromIndex and toIndex go to ImmutableSublist, and EMPTY wraps a zero-length
 * array.
 */
package app.immutable;

public final class RegularImmutableList<T> extends ImmutableSublist<T> {
    public static final ImmutableSublist<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0, 0, 0);
    public final T[] elements;
    public final int offset;

    public RegularImmutableList(T[] array, int offset, int fromIndex, int toIndex) {
        super(fromIndex, toIndex);
        this.elements = array;
        this.offset = offset;
    }

    @Override
    public T get(int index) {
        return this.elements[this.offset + index];
    }
}
