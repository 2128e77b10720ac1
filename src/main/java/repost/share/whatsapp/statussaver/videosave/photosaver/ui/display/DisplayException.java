/*
 * Exception that DisplayActivity.start records when a status path does not exist.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.display;

import androidx.annotation.Keep;

@Keep
public final class DisplayException extends Exception {
  public DisplayException(String info) {
    super(info);
  }
}
