/*
 * Holds the length of one day in milliseconds, 86,400,000, as a shared constant.
 */
package app.support;

import java.util.concurrent.TimeUnit;

public final class Durations {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
