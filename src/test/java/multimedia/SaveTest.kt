/*
 * Tests the Save button on the status lists. Tapping it copies the status into the gallery folder,
 * records a saved row and disables the button. A status whose file was deleted after the list
 * appeared stays unsaved, both on the current path and, with Build.VERSION.SDK_INT lowered, on the
 * file-system path. Each test creates statuses through the AppTest helpers, drives the screens
 * through AppDriver, then checks the visible buttons, the gallery files and savedRows().
 */
package multimedia

import android.os.Build
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import java.io.File

class SaveTest : AppTest() {

    /**
     * Keeps only the visible list's texts that start with Save, so both "Save" and "Save
     * [disabled]" count while the ad row and other labels drop out.
     */
    private fun saveButtons(driver: host.AppDriver) = driver.texts(driver.visibleList()).filter { it.startsWith("Save") }

    @Test
    fun savingCopiesIntoTheGalleryRecordsTheRowAndDisablesTheButton() {
        statuses("whatsapp", "a.jpg", "b.mp4")
        val driver = startApp()
        driver.tap("Save", 1)
        driver.tap("Save", 2)
        assertEquals(listOf("Save [disabled]", "Save [disabled]"), saveButtons(driver))
        val files = gallery.walk().filter { it.isFile }.toList()
        // The two copies land in two gallery folders; the paths are sorted because walk() gives no
        // fixed order.
        assertEquals(listOf("Movies/WA_Picture", "Pictures/WA_Picture"), files.map { it.parentFile.relativeTo(gallery).path }.sorted())
        // The copies' contents match the two names, showing that each copy carries its source's
        // bytes.
        assertEquals(setOf("a.jpg", "b.mp4"), files.map { it.readText() }.toSet())
        val rows = savedRows()
        assertEquals(2, rows.size)
        assertTrue(rows.all { it.saved && it.savedPath.startsWith("content://media/external_primary/") })
        assertEquals(setOf(false, true), rows.map { it.video }.toSet())
        // After a restart the disabled state can only come from the stored rows, since every
        // screen is rebuilt.
        driver.restart()
        assertEquals(listOf("Save [disabled]", "Save [disabled]"), saveButtons(driver))
    }

    @Test
    fun aStatusWhoseFileVanishedStaysUnsaved() {
        val dir = statuses("whatsapp", "a.jpg")
        val driver = startApp()
        File(dir, "a.jpg").delete()
        driver.tap("Save")
        assertEquals(listOf("Save"), saveButtons(driver))
        assertEquals(emptyList<Any>(), savedRows())
        // The same below Android 11, where the copy goes through the file system.
        val sdk = Build.VERSION.SDK_INT
        // SDK 29 is below Android 11 (API 30), which sends this tap down the file-system copy; the
        // finally block restores the real value so later taps and tests see the true SDK.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            driver.tap("Save")
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(listOf("Save"), saveButtons(driver))
        assertEquals(emptyList<Any>(), savedRows())
    }
}
