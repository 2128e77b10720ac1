/*
 * Builds Android Handlers for a given Looper, either plain or asynchronous. The object also
 * creates one asynchronous main-thread holder the first time it is used.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null
    val mainThreadHandler: HandlerHolder?


    init {
        // runCatching leaves mainThreadHandler null if building the handler throws for any reason,
        // so callers must null-check it.
        mainThreadHandler = runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (!async) {
            Handler(looper)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, the public static createAsync factory is reached through
            // reflection.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Older releases try the three-argument constructor whose Boolean marks the handler
            // async; if that constructor is absent, a plain synchronous Handler is returned
            // instead.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, java.lang.Boolean.TYPE
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
