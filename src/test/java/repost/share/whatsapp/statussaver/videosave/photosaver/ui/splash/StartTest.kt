/*
 * Tests the launch path through SplashActivity. With storage access granted, the splash shows the
 * version and opens the main screen after a delay. Without access, a dialog's Grant button opens
 * the document-tree picker: its OK answer opens the main screen and its cancel leaves a toast. A
 * stored config with a negative version code holds the app on the splash with a single button that
 * opens another app's store page.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.splash

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.provider.DocumentsContract
import app.config.ConfigManager
import app.config.StoragePermissionHelper
import app.env.AppPreferences
import host.AppTest
import host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.home.MainActivity
import java.time.Duration

class StartTest : AppTest() {

    @Test
    fun withAccessTheSplashShowsTheVersionThenOpensTheMainScreen() {
        // This test builds the splash with Robolectric rather than startApp, so it grants access
        // itself beforehand.
        TestHost.grantMediaAccess()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Version: 1.4.4", splash.findViewById<TextView>(R.id.tv_version).text)
        // Nothing starts until the main looper runs; idling 500 ms of looper time releases the
        // delayed start of MainActivity.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutAccessTheGrantButtonOpensThePickerAndItsAnswerOpensTheMainScreen() {
        val driver = startApp(granted = false)
        assertTrue(driver.top is SplashActivity)
        assertEquals(listOf(app.getString(R.string.permission_explain), app.getString(R.string.permission_detail), "Grant"),
            driver.texts(driver.dialog()!!.window!!.decorView))
        driver.tap("Grant")
        val picker = driver.started.single()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker opens at Android/media on the primary volume, the same tree that TestHost
        // grants.
        assertEquals(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/media"),
            picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI))
        driver.picker(ok = true)
        assertTrue(driver.top is MainActivity)
        // After the OK answer the app holds the tree permission, so the helper reports storage
        // access.
        assertTrue(StoragePermissionHelper.INSTANCE.hasStoragePermission(app))
    }

    @Test
    fun aCancelledPickerShowsTheNoPermissionToast() {
        val driver = startApp(granted = false)
        driver.tap("Grant")
        driver.picker(ok = false)
        assertEquals(app.getString(R.string.no_permission_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(driver.top is SplashActivity)
        assertFalse(StoragePermissionHelper.INSTANCE.hasStoragePermission(app))
    }

    @Test
    fun aNegativeVersionCodeShowsTheForcedMoveWhoseButtonOpensTheNewApp() {
        // commit() writes synchronously, so ConfigManager.init() reads the stored JSON.
        AppPreferences.sharedPreferences.edit()
            .putString("config", """{"version":{"version_code":-1,"force_goto_new_app":"com.example.next"}}""").commit()
        ConfigManager.init()
        // Waits up to 100 × 50 ms, about five seconds, sleeping only while versionCode is still 0,
        // so the loaded -1 is in place before the app starts.
        repeat(100) { if (ConfigManager.config.versionConfig.versionCode == 0) Thread.sleep(50) }
        val driver = startApp(granted = true)
        assertTrue(driver.top is SplashActivity)
        // The force button is the only text on screen: neither the version nor the grant dialog
        // shows.
        assertEquals(listOf(app.getString(R.string.force_goto_button)), driver.texts())
        driver.tap(app.getString(R.string.force_goto_button))
        val intent = driver.started.single()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link uses the market scheme, with force_goto_new_app as the id.
        assertEquals("market://details?id=com.example.next", intent.dataString)
    }
}
