package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the store page of the new app that the remote config names.
 */
class ForceGotoListener(private val activity: Activity, private val newApp: String) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$newApp")))
    }
}
