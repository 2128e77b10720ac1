/*
 * Tests the Saved page. Its photo and video tabs list saved database rows, and the clear menu
 * opens a selection mode that counts, selects all and deletes rows. Cancel leaves that mode. A
 * status saved from the list appears on an already built page, and deleting it also removes its
 * gallery copy. A reattached video tab sees one adapter change per insert, and an empty tab links
 * to help. The selection count follows Boolean events on the default EventBus. Rows are inserted
 * on a worker thread before the app starts.
 */
package saved

import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import app.media.saved.VideoFragment
import host.AppDriver
import host.AppTest
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity
import kotlin.concurrent.thread

class SavedTest : AppTest() {

    /**
     * Runs the inserts on a new thread and joins it, so every row exists before the next line.
     * Each row is marked saved, its uri is the name, and names ending in .mp4 are videos.
     */
    private fun seed(vararg names: String) = thread {
        names.forEach { DatabaseProvider.getDatabase().insertAll(WhatsAppStatus(0, it, "content://media/$it", it.endsWith(".mp4"), "whatsapp", 1L, true)) }
    }.join()

    private fun openSaved(): AppDriver = startApp().apply {
        page(2)
        // Opening the Saved page can show a dialog, which is closed through iv_close before any
        // check.
        if (dialog() != null) tap("@iv_close")
    }

    private fun rows(driver: AppDriver) = driver.visibleList().adapter!!.itemCount

    /**
     * Counts only the checkboxes that driver.onScreen accepts, so checkboxes left in rows outside
     * selection mode are not counted.
     */
    private fun checkboxes(driver: AppDriver) = driver.views(driver.visibleList()).filterIsInstance<CheckBox>().filter { driver.onScreen(it) }.toList()

    @Test
    fun thePhotoTabSelectsCountsAndDeletes() {
        seed("a.jpg", "b.jpg", "c.mp4")
        val driver = openSaved()
        // Three rows are seeded, but the photo tab lists only the two jpg rows.
        assertEquals(2, rows(driver))
        driver.menu("menu_item_clear")
        assertTrue(driver.texts().containsAll(listOf("0 selected", "Select all", "Delete")))
        assertEquals(2, checkboxes(driver).size)
        driver.tap("@checkbox_delete", 1)
        assertTrue(driver.texts().contains("1 selected"))
        driver.tap("Select all")
        assertTrue(driver.texts().contains("2 selected"))
        assertTrue(checkboxes(driver).all { it.isChecked })
        // A second Select all clears every box again, bringing the count back to 0.
        driver.tap("Select all")
        assertTrue(driver.texts().contains("0 selected"))
        driver.tap("@checkbox_delete", 2)
        driver.tap("Delete")
        assertEquals(1, rows(driver))
        // Of the database rows only c.mp4 and b.jpg remain, in the order savedRows returns, so row
        // 2 held a.jpg.
        assertEquals(listOf("c.mp4", "b.jpg"), savedRows().map { it.uri })
        // After the delete no checkbox is left on screen, so selection mode has ended.
        assertEquals(emptyList<CheckBox>(), checkboxes(driver))
    }

    @Test
    fun theVideoTabSelectsAllAndDeletes() {
        seed("a.jpg", "c.mp4")
        val driver = openSaved()
        // Page 1 of the Saved page's own tabs is the video tab, which lists the single mp4 row.
        driver.page(1, inner = true)
        assertEquals(1, rows(driver))
        driver.menu("menu_item_clear")
        driver.tap("Select all")
        assertTrue(driver.texts().contains("1 selected"))
        driver.tap("Delete")
        assertEquals(0, rows(driver))
        // Only the photo row remains; the video tab's delete leaves the photo tab's rows alone.
        assertEquals(listOf("a.jpg"), savedRows().map { it.uri })
    }

    @Test
    fun cancelLeavesSelectionMode() {
        seed("a.jpg")
        val driver = openSaved()
        driver.menu("menu_item_clear")
        driver.tap("@checkbox_delete")
        driver.menu("menu_item_cancel")
        assertTrue(driver.texts().contains("Delete"))
        assertEquals(emptyList<CheckBox>(), checkboxes(driver))
        // The box ticked before cancel is gone from view, and no row was deleted.
        assertEquals(1, rows(driver))
    }

    @Test
    fun aPhotoSavedAfterTheSavedPageWasMadeShowsOnItUntilDeletedWithItsGalleryCopy() {
        statuses("whatsapp", "a.jpg")
        val driver = startApp()
        // Visiting page 1 makes the Saved page before the save, as the test's name states, so its
        // list must pick up the new row afterwards rather than when it is built.
        driver.page(1)
        driver.page(0)
        driver.tap("Save")
        driver.page(2)
        if (driver.dialog() != null) driver.tap("@iv_close")
        assertEquals(1, rows(driver))
        // With a row present, the empty state's help link is gone.
        assertFalse(driver.texts().contains("How to save"))
        assertEquals(1, gallery.walk().count { it.isFile })
        driver.menu("menu_item_clear")
        driver.tap("Select all")
        driver.tap("Delete")
        // Deleting from the Saved page also removes the gallery file that Save wrote.
        assertEquals(0, gallery.walk().count { it.isFile })
    }

    @Test
    fun aRecreatedVideoTabTakesEachDatabaseChangeOnce() {
        val driver = openSaved()
        val fragments = (driver.top as FragmentActivity).supportFragmentManager
        val videos = fragments.fragments.filterIsInstance<VideoFragment>().single()
        // Detaching and attaching rebuilds the tab's view on the same fragment; each database
        // change must still reach the adapter once, not once per attach.
        fragments.beginTransaction().detach(videos).commitNow()
        fragments.beginTransaction().attach(videos).commitNow()
        driver.settle()
        var updates = 0
        videos.mediaAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { updates++ }
        })
        seed("c.mp4")
        driver.settle()
        // One insert must give exactly one onChanged.
        assertEquals(1, updates)
    }

    @Test
    fun anEmptyTabOffersHelp() {
        val driver = openSaved()
        assertTrue(driver.texts().contains("How to save"))
        driver.tap("How to save")
        assertTrue(driver.top is HelpActivity)
    }

    @Test
    fun theCountNeverDropsBelowZeroAndMovesOnlyWhileResumed() {
        seed("a.jpg")
        val driver = startApp()
        val bus = EventBus.getDefault()
        // A TRUE posted before the Saved page is resumed does not move the count, which still
        // reads 0 once selection mode opens.
        bus.post(java.lang.Boolean.TRUE)
        driver.page(2)
        if (driver.dialog() != null) driver.tap("@iv_close")
        driver.menu("menu_item_clear")
        assertTrue(driver.texts().contains("0 selected"))
        // FALSE at 0 leaves the count at 0, its floor; the TRUE that follows then raises it to 1.
        bus.post(java.lang.Boolean.FALSE)
        driver.settle()
        assertTrue(driver.texts().contains("0 selected"))
        bus.post(java.lang.Boolean.TRUE)
        driver.settle()
        assertTrue(driver.texts().contains("1 selected"))
    }
}
