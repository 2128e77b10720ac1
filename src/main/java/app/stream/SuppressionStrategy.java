/*
 * Abstract hook for attaching a suppressed throwable to a target throwable.
 */
package app.stream;

public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable target, Throwable suppressed);
}
