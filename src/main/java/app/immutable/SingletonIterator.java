/*
 * Iterator over one element: hasNext stays true until next has returned the element once, after
 * which next throws NoSuchElementException; a null element is returned like any other.
 */
package app.immutable;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator<Object> {
    public boolean consumed;
    public final Object element;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.element;
    }
}
