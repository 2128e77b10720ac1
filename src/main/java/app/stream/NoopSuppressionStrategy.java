/*
 * Suppression strategy that ignores every call, recording no suppressed throwable.
 */
package app.stream;

public final class NoopSuppressionStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable target, Throwable suppressed) {
    }
}
