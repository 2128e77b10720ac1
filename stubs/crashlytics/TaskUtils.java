/*
 * Stand-in for Firebase Crashlytics's internal task helpers, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService TIMEOUT_EXECUTOR = Executors.newCachedThreadPool();
}
