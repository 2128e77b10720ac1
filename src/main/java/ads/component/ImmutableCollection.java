/*
 * Read-only collection base whose mutators are final and always throw
 * UnsupportedOperationException, leaving subclasses to supply contains, size, iteratorImpl and
 * isPartialView. Array export runs through toArray(T[]). That method either copies a slice of a
 * backing array, exposed by internalArray together with its start and end bounds, or fills a
 * caller-sized array through copyIntoArray. toImmutableSet builds on that export to produce an
 * ImmutableElements.
 */
package ads.component;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public abstract class ImmutableCollection<E>
  extends AbstractCollection<E>
  implements Serializable
{
  public static final Object[] EMPTY_ARRAY = new Object[0];
  
  /**
   * Null by default, which makes toArray allocate a fresh array; a subclass that returns a real
   * array must also override the two bound methods below, whose defaults throw.
   */
  public Object[] internalArray()
  {
    return null;
  }
  
  int internalArrayStart()
  {
    throw new UnsupportedOperationException();
  }
  
  int internalArrayEnd()
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final boolean add(E element)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final boolean addAll(Collection<? extends E> collection)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final void clear()
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public abstract boolean contains(Object element);
  
  public int copyIntoArray(Object[] array, int offset)
  {
    throw null;
  }
  
  @Override
  @Deprecated
  public final boolean remove(Object element)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final boolean removeAll(Collection<?> collection)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final boolean retainAll(Collection<?> collection)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final Object[] toArray()
  {
    // Passing the shared zero-length array sends any non-empty collection down the too-small path,
    // so it gets an array of exactly size() slots.
    return toArray(EMPTY_ARRAY);
  }
  
  @Override
  public final <T> T[] toArray(T[] array)
  {
    Objects.requireNonNull(array);
    int size = size();
    int length = array.length;
    // Example: with size 3, a 2-slot array leads to a copy of the backing slice or a new 3-slot
    // array of the same component type; a 5-slot array is reused and slot 3 is set to null to mark
    // the end, as Collection.toArray requires.
    if (length < size)
    {
      Object[] internal = internalArray();
      if (internal != null) {
        // Returns at once and skips copyIntoArray, because the copied range already holds every
        // element.
        return (T[])Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), array.getClass());
      }
      array = (T[])Array.newInstance(array.getClass().getComponentType(), size);
    }
    else if (length > size)
    {
      array[size] = null;
    }
    copyIntoArray(array, 0);
    return array;
  }
  
  public ImmutableElements<E> toImmutableSet()
  {
    ImmutableElements result;
    // Empty collections share the single ArrayImmutableElements.EMPTY instance instead of
    // allocating.
    if (isEmpty()) {
      ElementIterator<Object> emptyIterator = ImmutableElements.emptyIterator;
      result = ArrayImmutableElements.EMPTY;
    } else {
      Object[] elements = toArray(EMPTY_ARRAY);
      ElementIterator<Object> emptyIterator = ImmutableElements.emptyIterator;
      result = ImmutableElements.fromArray(elements, elements.length);
    }
    return result;
  }
  
  abstract boolean isPartialView();
  
  public abstract ReadOnlyIterator<E> iteratorImpl();
  
  @Override
  public Iterator iterator()
  {
    // Delegates so that every iterator handed out is the subclass's ReadOnlyIterator.
    return iteratorImpl();
  }
}
