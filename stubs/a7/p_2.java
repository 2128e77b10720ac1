/*
 * Stand-in for the iterator of the Play billing library's immutable list (a7.r_2), under the name
 * that the app's Java code uses. Billing is a service that is not rebuilt.
 */
package a7;

import java.util.Iterator;

public final class p_2 implements Iterator<Object> {
    private final Iterator<Object> items;

    p_2(Iterator<Object> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
