/*
 * Stand-in for the crash reporting service (Firebase Crashlytics, not served by any registry and
 * not rebuilt), under the name that the app uses. It logs each recorded exception and keeps it
 * for the current process.
 */
package crash;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    /** The exceptions recorded since the process started. */
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.e("ErrorReporter", "Recorded exception", throwable);
    }
}
