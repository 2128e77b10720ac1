/*
 * Stand-in for ExoPlayer's internal timestamp converter, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package extractor;

public final class TimestampSeeker {
    /** Seeks by time: the target is the time itself. */
    public long timeUsToTargetTime(long timeUs) {
        return timeUs;
    }
}
