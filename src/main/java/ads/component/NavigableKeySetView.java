/*
 * Navigable key-set view over a NavigableMap that belongs to a CollectionMultimap owner.
 * Navigation queries such as ceiling, floor, higher and lower forward to the matching key methods
 * of the map. Range and descending views wrap the matching sub-map in a new view that shares the
 * same owner, so each derived view stays backed by the original map. pollFirst and pollLast remove
 * through an ascending or descending iterator and return null when the view is empty.
 */
package ads.component;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySetView extends SortedKeySetView implements NavigableSet
{
  public final CollectionMultimap owner;
  
  public NavigableKeySetView(CollectionMultimap owner, NavigableMap map)
  {
    super(owner, map);
    this.owner = owner;
  }
  
  @Override
  public final SortedMap getBackingMap()
  {
    // The inherited map field is typed SortedMap, but this class is only constructed with a
    // NavigableMap, so the cast back lets the navigable methods reach it.
    return (NavigableMap)(SortedMap)map;
  }
  
  @Override
  public final Object ceiling(Object key)
  {
    return ((NavigableMap)(SortedMap)map).ceilingKey(key);
  }
  
  @Override
  public final Iterator descendingIterator()
  {
    // Builds a view over descendingMap and iterates that, so keys come out in reverse order
    // without being copied.
    return ((KeySetView)descendingSet()).iterator();
  }
  
  @Override
  public final NavigableSet descendingSet()
  {
    return new NavigableKeySetView(this.owner, ((NavigableMap)(SortedMap)map).descendingMap());
  }
  
  @Override
  public final Object floor(Object key)
  {
    return ((NavigableMap)(SortedMap)map).floorKey(key);
  }
  
  @Override
  public final NavigableSet headSet(Object toKey, boolean inclusive)
  {
    return new NavigableKeySetView(this.owner, ((NavigableMap)(SortedMap)map).headMap(toKey, inclusive));
  }
  
  @Override
  public final SortedSet headSet(Object toKey)
  {
    // The single-argument form follows SortedSet and excludes toKey.
    return headSet(toKey, false);
  }
  
  @Override
  public final Object higher(Object key)
  {
    return ((NavigableMap)(SortedMap)map).higherKey(key);
  }
  
  @Override
  public final Object lower(Object key)
  {
    return ((NavigableMap)(SortedMap)map).lowerKey(key);
  }
  
  @Override
  public final Object pollFirst()
  {
    KeySetIterator iterator = (KeySetIterator)iterator();
    Object first;
    if (iterator.hasNext()) {
      first = iterator.next();
      // Removes the key the iterator just returned; an empty view yields null and removes nothing.
      iterator.remove();
    } else {
      first = null;
    }
    return first;
  }
  
  @Override
  public final Object pollLast()
  {
    Iterator iterator = descendingIterator();
    Object last;
    if (iterator.hasNext()) {
      last = iterator.next();
      // Mirrors pollFirst on the descending view, so the greatest key is the one returned and
      // removed.
      iterator.remove();
    } else {
      last = null;
    }
    return last;
  }
  
  @Override
  public final NavigableSet subSet(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive)
  {
    return new NavigableKeySetView(this.owner, ((NavigableMap)(SortedMap)map).subMap(fromKey, fromInclusive, toKey, toInclusive));
  }
  
  @Override
  public final SortedSet subSet(Object fromKey, Object toKey)
  {
    // The two-argument form includes fromKey and excludes toKey; for example, keys 1 to 5 with
    // subSet(2, 4) give 2 and 3.
    return subSet(fromKey, true, toKey, false);
  }
  
  @Override
  public final NavigableSet tailSet(Object fromKey, boolean inclusive)
  {
    return new NavigableKeySetView(this.owner, ((NavigableMap)(SortedMap)map).tailMap(fromKey, inclusive));
  }
  
  @Override
  public final SortedSet tailSet(Object fromKey)
  {
    // The single-argument form includes fromKey, matching SortedSet.tailSet.
    return tailSet(fromKey, true);
  }
}
