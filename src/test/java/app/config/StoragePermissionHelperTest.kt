/*
 * Checks that hasMediaFolderAccess looks at the resolver's persisted URI grants and accepts only
 * one kind of grant.
 */
package app.config

import android.content.Intent
import android.provider.DocumentsContract
import host.TestHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoragePermissionHelperTest {
    private val helper = StoragePermissionHelper.INSTANCE
    private val resolver = TestHost.app().contentResolver

    private fun tree(path: String) = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", path)

    @Test
    fun onlyAReadGrantOnAndroidMediaItselfCounts() {
        assertFalse(helper.hasMediaFolderAccess(TestHost.app()))
        resolver.takePersistableUriPermission(tree("primary:Android/media/com.whatsapp"), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A grant on a subfolder of Android/media does not count, even the chat app's own folder.
        assertFalse(helper.hasMediaFolderAccess(TestHost.app()))
        resolver.takePersistableUriPermission(tree("primary:Android/media"), Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Write access alone on the right folder still fails, because the read flag is needed.
        assertFalse(helper.hasMediaFolderAccess(TestHost.app()))
        resolver.takePersistableUriPermission(tree("primary:Android/media"), Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertTrue(helper.hasMediaFolderAccess(TestHost.app()))
    }
}
