/*
 * Stand-in for ExoPlayer's internal subtitle output buffer, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package text;

import decoder.OutputBuffer;

public final class TextOutputBuffer extends OutputBuffer {
}
