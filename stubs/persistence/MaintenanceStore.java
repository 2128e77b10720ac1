/*
 * Stand-in for Google's data transport library's internal store maintenance, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package persistence;

public interface MaintenanceStore {
    Object performMaintenance();
}
