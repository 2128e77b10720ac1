package host

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import app.billing.BillingManager
import app.config.ConfigManager
import app.config.PlayerPool
import app.env.AppPreferences
import app.util.ActivityTracker
import app.util.AtomicLazy
import app.util.ReviewPrompter
import com.valderio.admob.AdmobManager
import com.valderio.database.WhatsappDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import repost.share.whatsapp.statussaver.videosave.photosaver.GlobalConfig
import java.io.File

/**
 * What the tests and the start command set up around the app: the host stand-ins for the
 * external-storage documents provider and MediaStore, the user's earlier grant on Android/media,
 * and the reset of the app's process-wide state between two tests of one JVM.
 */
object TestHost {
    val mediaTree: Uri = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Android/media")

    /** Registers the stand-ins: storage is served from storage, the gallery written into gallery. */
    fun registerStandIns(storage: File, gallery: File) {
        ExternalStorageProvider.root = storage
        MediaStoreProvider.root = gallery
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.AUTHORITY)
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStoreProvider.AUTHORITY)
    }

    /** The grant that the document-tree picker leaves when the user picks Android/media. */
    fun grantMediaAccess() {
        app().contentResolver.takePersistableUriPermission(mediaTree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    fun app(): Application = RuntimeEnvironment.getApplication()

    /** Forgets what the app kept in static fields, as a new process would. */
    fun resetAppState() {
        WhatsappDatabase.instance?.close()
        WhatsappDatabase.instance = null
        AppPreferences::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, null)
        (ReviewPrompter.lastLaunchPref.preferences as AtomicLazy<*>).state.set(AtomicLazy.State.UN_INITIALIZED)
        ConfigManager.config = GlobalConfig()
        BillingManager.listeners.clear()
        BillingManager.productDetails.clear()
        AdmobManager.apply {
            showOnStart = true
            interstitialShown = false
            savedAdBound = false
            interstitialAd = null
            appOpenAd = null
            currentActivity = null
            businessAdListeners.clear()
            whatsappAdListeners.clear()
            whatsappNativeAds.clear()
            businessNativeAds.clear()
            savedNativeAds.clear()
        }
        PlayerPool.instance = null
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ActivityTracker.activities.clear()
        ActivityTracker.currentActivity.set(null)
    }
}
