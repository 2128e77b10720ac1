/*
 * Stand-in for the immutable list that the Play billing library keeps its product parameters in,
 * under the name that the app's Java code uses. Billing is a service that is not rebuilt.
 */
package a7;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class r_2 extends AbstractList<Object> {
    private final List<Object> items;

    private r_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static r_2 p(Collection<?> items) {
        return new r_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public p_2 iterator() {
        return new p_2(items.iterator());
    }
}
