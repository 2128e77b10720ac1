/*
 * Base of the immutable hash sets. createFromArray removes duplicates by placing elements in an
 * open-addressed table with linear probing, then returns an empty, singleton or table-backed set
 * depending on how many distinct elements remain. chooseTableSize keeps every table a power of two
 * so a bitmask can stand in for the modulo. asList builds its list view once and caches it. equals
 * skips the element-by-element comparison when both sides are RegularImmutableSet instances whose
 * hash codes differ.
 */
package app.immutable;

import androidx.appcompat.widget.k_2;
import common.AppLog;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import util.CollectionPreconditions;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    /**
     * Set sizes at or above this value get the largest table, 2^30 slots.
     */
    private static final int CUTOFF = 751619276;
    public static final int NO_FLAGS = 0;
    /**
     * transient, so it is not serialized and is rebuilt by asList after deserialization.
     */
    public transient ImmutableList<E> cachedAsList;

    // Smallest power of two that keeps the load factor of the hash table under 0.7.
    public static int chooseTableSize(int setSize) {
        // Sizes below 2 are raised to 2, so the smallest table has 4 slots: highestOneBit(1) << 1
        // = 2, and since 2 * 0.7 < 2 the loop doubles it.
        int setSize2 = Math.max(setSize, 2);
        if (setSize2 >= CUTOFF) {
            k_2.b(setSize2 < 1073741824, "collection too large");
            return 1073741824;
        }
        // Starts at the next power of two at or above the size, then doubles while the 0.7 load is
        // exceeded: size 5 gives 8 (5.6 >= 5), while size 6 gives 8 and then 16 (5.6 < 6).
        int tableSize = Integer.highestOneBit(setSize2 - 1) << 1;
        while (tableSize * 0.7 < setSize2) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    public static <E> ImmutableSet<E> ofThree(E e1, E e2, E e3) {
        return createFromArray(3, e1, e2, e3);
    }

    public static <E> ImmutableSet<E> createFromArray(int n, Object... elements) {
        if (n != 0) {
            if (n != 1) {
                int tableSize = chooseTableSize(n);
                Object[] table = new Object[tableSize];
                // tableSize is a power of two, so smear & mask always lands inside the table and
                // smear++ wraps past the end.
                int mask = tableSize - 1;
                int i = 0;
                int uniqueElements = 0;
                int hashCode = 0;
                // The load stays at or below 0.7, so a free slot always exists and each probe loop
                // ends.
                while (i < n) {
                    Object element = elements[i];
                    CollectionPreconditions.checkElementNotNull(element, i);
                    int hash = element.hashCode();
                    int smear = AppLog.smear(hash);
                    // Linear probing until a free slot or an equal element is found.
                    while (true) {
                        int index = smear & mask;
                        Object element2 = table[index];
                        if (element2 == null) {
                            // Distinct elements are moved to the front of the caller's array in
                            // first-seen order, overwriting it in place; duplicates are skipped
                            // and add nothing to hashCode.
                            elements[uniqueElements] = element;
                            table[index] = element;
                            // hashCode becomes the sum of the distinct elements' hashes, the value
                            // Set.hashCode requires.
                            hashCode += hash;
                            uniqueElements++;
                        } else if (!element2.equals(element)) {
                            smear++;
                            continue;
                        }
                        i++;
                        break;
                    }
                }
                // Clears the leftover slots so that positions uniqueElements to n-1 hold no stale
                // references.
                Arrays.fill(elements, uniqueElements, n, null);
                // All n inputs were equal, so a singleton is returned carrying the hash already
                // summed.
                if (uniqueElements == 1) {
                    return new SingletonImmutableSet(elements[0], hashCode);
                }
                // Duplicates left the table more than twice as large as needed, so the set is
                // rebuilt from the compacted prefix: 10 inputs (table 16) with 2 distinct need
                // only a table of 4, under 16 / 2, so the method recurses.
                if (chooseTableSize(uniqueElements) < tableSize / 2) {
                    return createFromArray(uniqueElements, elements);
                }
                int cutoff = elements.length;
                Object[] elements2;
                // The array is trimmed when less than three quarters of it is used: length 8 with
                // 5 distinct elements is copied down to 5, since 5 < 4 + 2.
                if (uniqueElements < (cutoff >> 1) + (cutoff >> 2)) {
                    elements2 = Arrays.copyOf(elements, uniqueElements);
                } else {
                    elements2 = elements;
                }
                return new RegularImmutableSet(elements2, hashCode, table, mask, uniqueElements);
            }
            return new SingletonImmutableSet(elements[0]);
        }
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
    }

    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> result = this.cachedAsList;
        if (result != null) {
            return result;
        }
        // Built on the first call and cached; later calls return the same list.
        result = createAsList();
        this.cachedAsList = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A hash mismatch proves inequality only when both hashes are cheap to get; otherwise the
        // full comparison in SequenceUtils decides.
        if ((obj instanceof ImmutableSet) && isHashCodeFast() && ((ImmutableSet) obj).isHashCodeFast() && hashCode() != obj.hashCode()) {
            return false;
        }
        return SequenceUtils.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return SequenceUtils.hashCodeImpl(this);
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public boolean isHashCodeFast() {
        return this instanceof RegularImmutableSet;
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(toArray());
    }
}
