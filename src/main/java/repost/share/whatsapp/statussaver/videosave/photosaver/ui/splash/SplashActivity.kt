/*
 * Chooses the first screen at launch from the remote version config. A negative version code shows
 * a page whose button passes forceGotoNewApp to ForceGotoListener; any other code shows the
 * splash. On the splash, granted storage permission opens MainActivity after half a second. Below
 * Android 11, the runtime request's callback checks the permission again and either opens
 * MainActivity or shows a tip and finishes. From Android 11 on, an explanatory dialog is shown
 * instead.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui2.BaseActivity
import app.support.DelegatingCallback
import app.config.ConfigManager
import app.config.StoragePermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ForceGotoListener
import listeners.PermissionClickListener
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.home.MainActivity

class SplashActivity : BaseActivity() {

    /**
     * Views are cached by ID, but a lookup that finds nothing is not stored, so it is tried again
     * on the next call.
     */
    val viewCache = mutableMapOf<Int, View?>()

    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * The dialog is built on its first show. Back presses and outside taps do not dismiss it,
     * which leaves the grant button as its only button.
     */
    val permissionDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_explain))
            .setPositiveButton(getString(R.string.grant), PermissionClickListener(this))
            .setCancelable(false)
            .setMessage(getString(R.string.permission_detail))
            .create()
    }

    companion object {
        const val INITIAL_FLAG: Int = 0x0000
    }

    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A negative version code sends the user over to the new app instead of the splash.
        val configVersionCode = ConfigManager.config.versionConfig.versionCode
        // For example, a versionCode of -1 takes this branch, while 0, the default in
        // VersionConfig, shows the splash.
        if (configVersionCode < 0) {
            val forceGotoNewApp = ConfigManager.config.versionConfig.forceGotoNewApp
            // Show the screen that points the user to the new app.
            setContentLayout(R.layout.force_goto_new_app)
            val goButton = findCachedView(R.id.tv_go) as TextView
            goButton.setOnClickListener(ForceGotoListener(this, forceGotoNewApp))
            // Returning here skips the launcher registration at the end of onCreate, so
            // activityLauncher stays uninitialized on this screen.
            return
        } else if (configVersionCode >= 0) {
            setContentLayout(R.layout.activity_splash)
            // The label is a fixed string and is not read from the installed package.
            val versionName = "Version: 1.4.4"
            (findCachedView(R.id.tv_version) as TextView).text = versionName
            if (StoragePermissionHelper.INSTANCE.hasStoragePermission(this)) {
                // Permission already granted: show the splash briefly, then open the main screen.
                lifecycleScope.launch {
                    // lifecycleScope cancels this if the activity is destroyed within the 500 ms,
                    // and MainActivity is then not started.
                    delay(500)
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                StoragePermissionHelper.INSTANCE.requestStoragePermission(this) {
                    // Pre-R devices use the runtime permission flow; re-check the status afterwards.
                    if (StoragePermissionHelper.INSTANCE.hasStoragePermission(this@SplashActivity)) {
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    } else {
                        val tip = getString(R.string.no_permission_tip)
                        // The toast goes through GlobalScope on the main dispatcher, so it is not
                        // tied to this activity's lifecycle, unlike the delayed finish below.
                        GlobalScope.launch(Dispatchers.Main) {
                            Toast.makeText(this@SplashActivity, tip, Toast.LENGTH_SHORT).show()
                        }
                        lifecycleScope.launch {
                            // Finish after a short delay.
                            delay(1000L)
                            finish()
                        }
                    }
                }
            } else {
                // Android 11+: explain the permission in a dialog first.
                permissionDialog.show()
            }
        }
        val contract = ActivityResultContracts.StartActivityForResult()
        val callback = DelegatingCallback(this)
        // Registration happens inside onCreate because AndroidX requires launchers to be
        // registered before the activity is started; only the splash path reaches it.
        activityLauncher = registerForActivityResult(contract, callback)

    }
}
