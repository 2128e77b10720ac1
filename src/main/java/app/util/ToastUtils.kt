package app.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shows message as a short toast on the main thread, replacing the previous one.
 */
@Suppress("UNCHECKED_CAST")
fun showToast(context: Context?, message: String) {
    GlobalScope.launch(Dispatchers.Main, block = ShowToastCoroutine(context, message, null) as suspend CoroutineScope.() -> Unit)
}

object ToastUtils {
    fun showToast(context: Context, resId: Int) = showToast(context, context.getString(resId))
}
