/*
 * Stand-in for a library's internal service registry, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package services;

public final class ServiceRegistry {
    public interface Listener {
    }
}
