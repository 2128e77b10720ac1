/*
 * Suppression strategy delegating to Throwable.addSuppressed on the target itself.
 */
package app.stream;

public final class SystemSuppressionStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable target, Throwable impacting) {
        target.addSuppressed(impacting);
    }
}
