/*
 * Stand-in for the Play billing library's logging and response-bundle helpers, under the name
 * that the app's Java code uses. Billing is a service that is not rebuilt.
 */
package a7;

import android.os.Bundle;
import android.util.Log;

public final class i_2 {
    /** The response code of a store response; 6 (ERROR) when it has none. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message of a store response. */
    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
