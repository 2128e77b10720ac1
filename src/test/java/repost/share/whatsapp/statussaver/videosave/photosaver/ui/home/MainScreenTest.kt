/*
 * Tests the main screen. Its four tabs each set the toolbar title, the help screen opens from the
 * menu and closes with its up arrow, the settings page shows the version and opens store and share
 * links, and the rate row appears only once a review is due. Titles are read from the BaseActivity
 * toolbar of whichever activity is on top.
 */
package repost.share.whatsapp.statussaver.videosave.photosaver.ui.home

import android.content.Intent
import app.ui2.BaseActivity
import app.util.ReviewPrompter
import com.google.android.material.tabs.TabLayout
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity

class MainScreenTest : AppTest() {

    private fun title(driver: host.AppDriver) = (driver.top as BaseActivity).toolbar.title.toString()

    @Test
    fun fourTabsNamedAfterTheirPagesEachSettingTheToolbarTitle() {
        val driver = startApp()
        val tabs = driver.top.findViewById<TabLayout>(R.id.tab_main)
        assertEquals(listOf("WA Status", "WA Business", "Saved", "Settings"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("WA Status", title(driver))
        // The loop ends back on page 0, so the first tab's title is checked after switching away,
        // not only at start.
        for ((page, expected) in listOf(1 to "WA Business", 2 to "Saved", 3 to "Settings", 0 to "WA Status")) {
            driver.page(page)
            // A page switch can open a dialog; closing it through iv_close first keeps the title
            // read on the main screen.
            if (driver.dialog() != null) driver.tap("@iv_close")
            assertEquals(expected, title(driver))
        }
    }

    @Test
    fun helpOpensFromTheMenuAndItsBackArrowReturns() {
        val driver = startApp()
        driver.menu("menu_item_help")
        assertTrue(driver.top is HelpActivity)
        assertEquals("Help", title(driver))
        assertTrue(driver.texts().any { it.startsWith("1. Open the chat app") })
        driver.up()
        assertTrue(driver.top is MainActivity)
    }

    @Test
    fun settingsShowTheVersionAndOpenTheStorePages() {
        val driver = startApp()
        driver.page(3)
        // Settings shows the version name with its code in parentheses, while the splash shows the
        // name alone.
        assertTrue(driver.texts().contains("Version: 1.4.4(22)"))
        driver.tap("More apps")
        assertEquals(Intent.ACTION_VIEW, driver.started.last().action)
        assertTrue(driver.started.last().dataString!!.startsWith("https://play.google.com/store/apps/developer"))
        driver.tap("Share this app")
        val share = driver.started.last()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theRateRowShowsOnlyOnceAReviewIsDue() {
        val driver = startApp()
        driver.page(3)
        assertFalse(driver.texts().contains("Rate us"))
        // Moving the last connect time one day (86,400,000 ms) back makes a review due; the
        // restart rebuilds the settings page so it reads the new time.
        ReviewPrompter.instance.lastConnectTime = System.currentTimeMillis() - 86_400_000L
        driver.restart()
        driver.page(3)
        assertTrue(driver.texts().contains("Rate us"))
        // Tapping the row leaves MainActivity on top, so no other screen of the app opens.
        driver.tap("Rate us")
        assertTrue(driver.top is MainActivity)
    }
}
