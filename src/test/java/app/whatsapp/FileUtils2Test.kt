/*
 * Tests FileUtils2's MIME lookup, existence check and bulk deletion, using real files in a
 * temporary folder.
 */
package app.whatsapp

import host.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtils2Test {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun mimeTypeComesFromTheExtension() {
        assertEquals("image/jpeg", FileUtils2.getMimeType(File("/x/a.jpg")))
        assertEquals("video/mp4", FileUtils2.getMimeType(File("/x/b.mp4")))
        // An unknown extension yields an empty string, not null.
        assertEquals("", FileUtils2.getMimeType(File("/x/c.unknown")))
    }

    @Test
    fun plainPathsAreCheckedOnDiskAndUnknownContentUrisAreMissing() {
        assertFalse(FileUtils2.uriExists(null))
        assertFalse(FileUtils2.uriExists("/no/such/file.jpg"))
        assertTrue(FileUtils2.uriExists(folder.newFile("a.jpg").path))
        // A content URI with no provider row behind it counts as missing.
        assertFalse(FileUtils2.uriExists("content://media/external/images/media/99"))
    }

    @Test
    fun deleteFilesGoesOnPastAFailedEntryAndReportsIt() {
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStoreProvider.AUTHORITY)
        val file = folder.newFile("a.jpg")
        // The first entry cannot be deleted, yet the file after it is still removed, and the false
        // result reports the failure. A null list counts as success.
        assertFalse(FileUtils2.deleteFiles(listOf("content://media/external/images/media/x", file.path)))
        assertFalse(file.exists())
        assertTrue(FileUtils2.deleteFiles(null))
    }
}
