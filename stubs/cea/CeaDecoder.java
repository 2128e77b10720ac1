/*
 * Stand-in for ExoPlayer's internal CEA caption decoder, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package cea;

import java.util.ArrayDeque;

import decoder.OutputBuffer;

public final class CeaDecoder {
    public final ArrayDeque<CeaOutputBuffer> availableOutputBuffers = new ArrayDeque<>();

    public static final class CeaOutputBuffer extends OutputBuffer {
        public int flags;
        public Object subtitle;
    }
}
