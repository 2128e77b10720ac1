/*
 * Supplies the application Context, and uses reflection on ActivityThread to find the running
 * Application when nothing has set appContext yet, then caches it.
 */
package app.env

import android.content.Context

object AppContextHolder {
  lateinit var appContext: Context

  @JvmStatic
  fun getContext(): Context {
    // A context assigned earlier skips reflection completely.
    if (!::appContext.isInitialized) {
      try {
        // Resolves the running Application through the hidden ActivityThread API
        val activityThreadClass = Class.forName("android.app.ActivityThread")
        val currentActivityThreadMethod =
            activityThreadClass.getMethod("currentActivityThread")
        val currentActivityThread = currentActivityThreadMethod.invoke(activityThreadClass)

        val getApplicationMethod = currentActivityThread.javaClass.getMethod("getApplication")
        appContext = getApplicationMethod.invoke(currentActivityThread) as Context
      } catch (e: Exception) {
        // Any reflection failure, including a null Application failing the cast, is rethrown as
        // IllegalStateException.
        throw IllegalStateException("No application context", e)
      }
    }
    return appContext
  }

  fun getString(id: Int): String = getContext().getString(id)
}
