/*
 * Tests the status list pages. Each app's statuses fill its own page, with an ad row first unless
 * the user is premium. The empty state's button reports that the chat app is missing, and a tap
 * opens a status full screen only while its file still exists.
 */
package whatsapp.ui

import android.view.View
import app.env.AppPreferences
import com.valderio.admob.AdmobManager
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity
import java.io.File

class StatusListsTest : AppTest() {

    @Test
    fun eachPageListsItsAppsStatusesBelowTheAdRow() {
        // .nomedia is not listed: three statuses plus the ad row give 4 items.
        statuses("whatsapp", "a.jpg", "b.jpg", "c.mp4", ".nomedia")
        statuses("wa_business", "d.jpg")
        val driver = startApp()
        val list = driver.visibleList()
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Ad", driver.texts(driver.row(0)).single())
        // Rows 1 to 3 are statuses, and only the mp4 row shows the play icon.
        val videoRows = (1..3).filter { driver.row(it).findViewById<View>(R.id.iv_play).visibility == View.VISIBLE }
        assertEquals(1, videoRows.size)
        driver.page(1)
        assertEquals(1, driver.visibleList().adapter!!.itemCount)
        // The business page counts only its one status, and its title comes first among the
        // screen's texts.
        assertEquals("WA Business", driver.texts().first())
    }

    @Test
    fun premiumUsersSeeNoAdRow() {
        statuses("whatsapp", "a.jpg")
        AppPreferences.setBoolean(app, "is_vip", true)
        AdmobManager.showOnStart = false
        val driver = startApp()
        assertEquals(1, driver.visibleList().adapter!!.itemCount)
        // Without an ad row the single status is row 0, whose only text is Save.
        assertEquals(listOf("Save"), driver.texts(driver.row(0)))
    }

    @Test
    fun withoutStatusesTheEmptyStateOpensTheChatApp() {
        val driver = startApp()
        assertTrue(driver.texts().contains(app.getString(R.string.open_whatsapp)))
        driver.tap(app.getString(R.string.open_whatsapp))
        // No chat app is installed under Robolectric, so the button ends in the "Do not install"
        // toast.
        assertEquals("Do not install", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTapOpensTheStatusFullScreenUnlessItsFileIsGone() {
        val dir = statuses("whatsapp", "a.jpg")
        val driver = startApp()
        driver.item(1)
        assertTrue(driver.top is DisplayActivity)
        driver.back()
        File(dir, "a.jpg").delete()
        // The row stays after its file is deleted; the tap then shows file_not_exit and opens
        // nothing.
        driver.item(1)
        assertFalse(driver.top is DisplayActivity)
        assertEquals(app.getString(R.string.file_not_exit), ShadowToast.getTextOfLatestToast())
    }
}
