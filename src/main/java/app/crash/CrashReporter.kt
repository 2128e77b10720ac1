package app.crash

import crash.ErrorReporter

/**
 * Sends uncaught exceptions to the crash reporter before the previous handler runs.
 */
object CrashReporter {
    fun install() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            ErrorReporter.getInstance().recordException(throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
