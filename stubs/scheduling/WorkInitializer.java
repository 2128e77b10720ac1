/*
 * Stand-in for Google's data transport library's internal work initializer, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package scheduling;

import contexts.TransportContext;
import persistence.EventStore;

public final class WorkInitializer {
    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
