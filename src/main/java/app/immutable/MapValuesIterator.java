/*
 * Wraps an iterator over Map.Entry objects and yields each entry's value in the same order; an
 * element that is not an entry throws ClassCastException.
 */
package app.immutable;

import component.TransformedIterator;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesIterator extends TransformedIterator {
    public MapValuesIterator(Iterator backingIterator) {
        super(backingIterator, 1);
    }

    @Override
    public Object transform(Object from) {
        return ((Map.Entry) from).getValue();
    }
}
