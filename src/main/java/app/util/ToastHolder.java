/*
 * Holds the most recent toast so the next toast shown can cancel it first.
 */
package app.util;

import android.widget.Toast;

public final class ToastHolder {

  public static Toast toast;

}
