/*
 * Stand-in for ExoPlayer's internal playback engine, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package player;

public final class PlayerEngine {
    public interface Listener {
    }
}
