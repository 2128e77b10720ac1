/*
 * Stand-in for ExoPlayer's internal binary search seeker, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package extractor;

public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long resolve(long timeUs);
    }
}
