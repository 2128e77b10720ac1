package listeners

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.config.StoragePermissionHelper

/**
 * The grant button of the permission dialog: asks for storage access.
 */
class PermissionClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        StoragePermissionHelper.INSTANCE.requestStoragePermission(activity, null)
    }
}
