package listeners

import android.view.View
import app.util.AppUtils

/**
 * The empty state's button: mode 1 opens the chat app.
 */
class ActionClickListener(private val view: View, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 1) {
            AppUtils.launchPackage(view.context, "com.whatsapp")
        }
    }
}
