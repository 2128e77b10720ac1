/*
 * Stand-in for ExoPlayer's internal subtitle decoder, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package text;

public final class TextDecoder {
    public final Object lock = new Object();
    public final Object[] availableOutputBuffers;
    public int availableOutputBufferCount;

    public TextDecoder(int outputBufferCount) {
        availableOutputBuffers = new Object[outputBufferCount];
    }

    public void maybeNotifyDecodeLoop() {
        lock.notifyAll();
    }
}
