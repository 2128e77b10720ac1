/*
 * Exercises the status DAO against an in-memory Room database. The database is built per test and
 * closed afterwards, with main-thread queries allowed so tests call the DAO directly.
 */
package app.dao

import androidx.room.Room
import com.valderio.database.WhatsappDatabase
import host.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(TestHost.app(), WhatsappDatabase::class.java).allowMainThreadQueries().build()
    private val dao = database.whatsAppStatusDao

    @After
    fun close() = database.close()

    private fun status(uri: String, video: Boolean = false) = WhatsAppStatus(0, uri, "content://media/$uri", video, "whatsapp", 1L, true)

    @Test
    fun rowsComeBackByUriAndNewestFirst() {
        dao.insertAll(status("a"))
        dao.insertAll(status("b", video = true))
        dao.insertAll(status("c"))
        // Rows come back newest insert first (c, b, a), and getPage(1, 1) returns only the second
        // of them.
        assertEquals(listOf("c", "b", "a"), dao.getPage(0, 10).map { it.uri })
        assertEquals(listOf("b"), dao.getPage(1, 1).map { it.uri })
        val b = dao.findByUri("b")!!
        assertEquals(true, b.video)
        assertEquals("content://media/b", b.savedPath)
        assertNull(dao.findByUri("z"))
    }

    @Test
    fun aStatusIsTheSameByUriAndKindAlone() {
        val saved = WhatsAppStatus(3, "a", "content://media/a", false, "whatsapp", 2L, true)
        val listed = WhatsAppStatus(0, "a", "", false, "wa_business", 1L, false)
        // Equality and hashing depend only on uri and video. Rows differing in id, savedPath,
        // type, the Long field and the saved flag compare equal and collapse to one set entry,
        // while a different video flag keeps two entries.
        assertEquals(saved, listed)
        assertEquals(1, hashSetOf(saved, listed).size)
        assertEquals(2, hashSetOf(saved, status("a", video = true)).size)
    }

    @Test
    fun rowsAreDeletedByIdAndByList() {
        listOf("a", "b", "c", "d").forEach { dao.insertAll(status(it)) }
        dao.deleteById(dao.findByUri("a")!!.id)
        dao.deleteAll(listOf(dao.findByUri("b")!!, dao.findByUri("d")!!))
        // Deleting a by id and b and d by list leaves only c.
        assertEquals(listOf("c"), dao.getPage(0, 10).map { it.uri })
    }
}
