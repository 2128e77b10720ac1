/*
 * Stand-in for Google's data transport library's internal synchronization guard, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T processPendingItems();
    }
}
