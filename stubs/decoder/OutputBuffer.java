/*
 * Stand-in for ExoPlayer's internal decoder output buffer, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package decoder;

public abstract class OutputBuffer {
    public interface Owner {
        void enqueueItem(OutputBuffer outputBuffer);
    }

    public void clear() {
    }
}
