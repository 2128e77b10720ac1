package host

import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.concurrent.thread

/**
 * A test of the app as it runs: storage and gallery folders behind the host stand-ins, the app
 * started from its launcher, and the app's process-wide state forgotten afterwards.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val folder = TemporaryFolder()
    lateinit var storage: File
    lateinit var gallery: File
    val app get() = TestHost.app()

    @Before
    fun registerStandIns() {
        storage = folder.newFolder("storage")
        gallery = folder.newFolder("gallery")
        TestHost.registerStandIns(storage, gallery)
    }

    @After
    fun resetApp() = TestHost.resetAppState()

    /** Status files of the chat app ("whatsapp") or its business edition, each holding its name. */
    fun statuses(folder: String, vararg names: String): File {
        val dir = File(storage, if (folder == "whatsapp") "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            else "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")
        dir.mkdirs()
        names.forEach { File(dir, it).writeText(it) }
        return dir
    }

    fun startApp(granted: Boolean = true): AppDriver {
        if (granted) TestHost.grantMediaAccess()
        return AppDriver().launch()
    }

    /** The database rows, read off the main thread as Room wants. */
    fun savedRows(): List<WhatsAppStatus> {
        var rows: List<WhatsAppStatus> = emptyList()
        thread { rows = DatabaseProvider.getDatabase().getPage(0, 1000) }.join()
        return rows
    }
}
