/*
 * Runs both status scanners over the layout built by AppTest.statuses. WhatsAppStatusSource reads
 * through a granted document tree, and StatusScanner reads plain files under external storage.
 * names() reduces each result to file name, type and video flag, so both are held to the same
 * expectations.
 */
package app.media

import android.os.Environment
import host.AppTest
import host.TestHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Both status sources read the same layout: SDK 30+ through the document tree, older ones from files. */
class StatusSourcesTest : AppTest() {

    /**
     * Tree URIs encode slashes as %2F, so the name is cut after the last '/' and then after the
     * last %2F. Plain paths pass the second cut unchanged.
     */
    private fun names(list: List<app.dao.WhatsAppStatus>) =
        list.associate { it.uri.substringAfterLast('/').substringAfterLast("%2F") to "${it.type} video=${it.video}" }

    @Test
    fun theDocumentTreeSourceTagsTypesAndSkipsNomedia() {
        statuses("whatsapp", "a.jpg", "b.mp4", ".nomedia")
        statuses("wa_business", "c.jpg")
        TestHost.grantMediaAccess()
        val source = WhatsAppStatusSource()
        val chat = runBlocking { source.scan("whatsapp") }
        assertEquals(mapOf("a.jpg" to "whatsapp video=false", "b.mp4" to "whatsapp video=true"), names(chat))
        // Tree results are content URIs of the external-storage documents provider, with an empty
        // savedPath.
        assertTrue(chat.all { it.uri.startsWith("content://com.android.externalstorage.documents/tree/") && it.savedPath.isEmpty() })
        assertEquals(mapOf("c.jpg" to "wa_business video=false"), names(runBlocking { source.scan("wa_business") }))
    }

    @Test
    fun theFileSourceTagsTypesAndSkipsNomedia() {
        val root = Environment.getExternalStorageDirectory()
        // StatusScanner reads the top-level chat folders, not the Android/media ones, so the files
        // are written there.
        File(root, "WhatsApp/Media/.Statuses").apply { mkdirs() }.let { dir ->
            listOf("a.jpg", "b.mp4", ".nomedia").forEach { File(dir, it).writeText(it) }
        }
        File(root, "WhatsApp Business/Media/.Statuses").apply { mkdirs() }.let { File(it, "c.jpg").writeText("c") }
        val scanner = StatusScanner()
        val chat = runBlocking { scanner.scan("whatsapp") }
        assertEquals(mapOf("a.jpg" to "whatsapp video=false", "b.mp4" to "whatsapp video=true"), names(chat))
        assertEquals(mapOf("c.jpg" to "wa_business video=false"), names(runBlocking { scanner.scan("wa_business") }))
    }

    @Test
    fun missingFoldersGiveEmptyLists() {
        TestHost.grantMediaAccess()
        // No folders exist here, so both scanners must return an empty list instead of failing.
        assertEquals(emptyList<Any>(), runBlocking { WhatsAppStatusSource().scan("whatsapp") })
        assertEquals(emptyList<Any>(), runBlocking { StatusScanner().scan("wa_business") })
    }
}
