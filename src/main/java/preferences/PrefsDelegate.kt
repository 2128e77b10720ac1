/*
 * Base for a preference-backed value that holds a file name, a label and a default, plus a
 * SharedPreferences handle opened lazily through AtomicLazy. On first access it makes sure an
 * application context exists, recovering one by reflection on ActivityThread when AppContextHolder
 * holds none. It then opens the private preferences file named by fileName.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import app.env.AppContextHolder
import app.util.AtomicLazy

abstract class PrefsDelegate<T>(@JvmField val fileName: String, @JvmField val label: String, @JvmField val defaultValue: T) {

    @JvmField
    val preferences: Lazy<SharedPreferences> = AtomicLazy {
        if (AppContextHolder.appContext == null) {
            // Without a stored context, fall back to the application held by ActivityThread.
            try {
                val clazz = Class.forName("android.app.ActivityThread")
                val method = clazz.getMethod("currentActivityThread")
                val activityThread = method.invoke(clazz)
                val getApplication = activityThread.javaClass.getMethod("getApplication")
                AppContextHolder.appContext = getApplication.invoke(activityThread) as Context
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If reflection failed, its stack trace has already been printed, and access fails here
        // instead of returning a null handle.
        val appContext = AppContextHolder.appContext ?: throw UninitializedPropertyAccessException("appContext")
        appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }
}
