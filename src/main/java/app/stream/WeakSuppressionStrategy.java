/*
 * Records suppressed throwables outside the target, in a map of per-target lists held by a
 * WeakReferenceMap. Each call first purges map entries whose references have reached the map's
 * queue, then finds or creates the target's list and appends the suppressed throwable.
 */
package app.stream;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import util.WeakReferenceMap;

public final class WeakSuppressionStrategy extends SuppressionStrategy {
    public final WeakReferenceMap cache = new WeakReferenceMap(1);

    @Override
    public final void addSuppressed(Throwable target, Throwable suppressed) {
        if (suppressed == target) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
        // Drop entries whose throwables have been collected.
        while (true) {
            Reference reference = cache.queue.poll();
            if (reference == null) {
                break;
            }
            cache.map.remove(reference);
        }

        WeakIdentityKey key = new WeakIdentityKey(target, null);
        List<Throwable> list = cache.map.get(key);
        if (list == null) {
            list = new Vector<>(2);

            WeakIdentityKey newKey = new WeakIdentityKey(target, cache.queue);
            // putIfAbsent settles a race: if another thread stored a list first, that list is used
            // so neither thread's throwable is lost; the cast needs cache.map to be a
            // ConcurrentHashMap.
            List<Throwable> existingList = (List) ((ConcurrentHashMap) cache.map).putIfAbsent(newKey, list);

            if (existingList != null) {
                list = existingList;
            }
        }
        list.add(suppressed);
    }
}
