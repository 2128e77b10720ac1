/*
 * Stand-in for ExoPlayer's internal player controller, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package player;

public final class PlayerController {
}
