/*
 * Stand-in for Google's data transport library's internal event store, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package persistence;

import contexts.TransportContext;
import encoding.Encoding;

public interface EventStore {
    Encoding ENCODING = new Encoding("proto");

    Iterable<TransportContext> loadActiveContexts();

    interface Function<T, U> {
        U apply(T input);
    }

    final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
