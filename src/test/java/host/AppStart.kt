package host

import android.graphics.Bitmap
import android.graphics.Canvas
import app.config.ConfigManager
import app.config.DatabaseProvider
import app.env.AppPreferences
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.valderio.admob.AdmobManager
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.thread

/**
 * The README's start command: starts the app as Android does (BasicApp, then the launcher activity
 * of the manifest) with the host stand-ins registered, plays the given actions, prints what is on
 * screen after each and saves a PNG screenshot at the end.
 *
 * System properties: statuses (the folder that stands for primary storage), granted (true: the
 * user gave Android/media access earlier), config (a cached remote config, JSON), actions (";"
 * separated: tap=TEXT[#n] or tap=@ID[#n], home (leave and come back), item=N, menu=ID, page=N, tab=N (the
 * pager inside the page), picker=ok|cancel, back, up
 * (the toolbar's back arrow), restart), screenshot (the PNG file; default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val driver = AppDriver()
    private var toastsShown = 0

    @Test
    fun start() {
        val work = File(System.getProperty("java.io.tmpdir"), "status-saver-${System.nanoTime()}")
        val storage = System.getProperty("statuses")?.let(::File) ?: File(work, "storage").apply { mkdirs() }
        val gallery = File(work, "gallery").apply { mkdirs() }
        TestHost.registerStandIns(storage, gallery)
        // Android creates the manifest's providers at the start of the process; Robolectric only
        // on their first use.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "${TestHost.app().packageName}.lifecycle-process")
        if (System.getProperty("granted") == "true") TestHost.grantMediaAccess()
        System.getProperty("config")?.let { json ->
            AppPreferences.sharedPreferences.edit().putString("config", json).commit()
            ConfigManager.init()
            repeat(100) { if (ConfigManager.config.versionConfig.versionCode == 0) Thread.sleep(50) }
        }
        println("== start")
        driver.launch()
        report()
        System.getProperty("actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { action ->
            println("== $action")
            act(action)
            report()
        }
        println("gallery: " + gallery.walk().filter { it.isFile }.map { it.relativeTo(gallery).path }.sorted().toList())
        var rows: List<String> = emptyList()
        thread { rows = DatabaseProvider.getDatabase().getPage(0, 1000).map { "${it.savedPath} video=${it.video} saved=${it.saved}" } }.join()
        println("database: $rows")
        println("ads shown: interstitial ${AdmobManager.interstitialAd?.shownCount ?: 0}, app-open ${AdmobManager.appOpenAd?.shownCount ?: 0}")
        if (driver.stack.isNotEmpty()) screenshot(File(System.getProperty("screenshot") ?: "target/screenshot.png"))
    }

    private fun act(action: String) {
        val (name, arg) = action.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (name) {
            "tap" -> arg.split('#').let { driver.tap(it[0], it.getOrNull(1)?.toInt() ?: 1) }
            "item" -> driver.item(arg.toInt())
            "menu" -> driver.menu(arg)
            "page" -> driver.page(arg.toInt())
            "tab" -> driver.page(arg.toInt(), inner = true)
            "picker" -> driver.picker(arg == "ok")
            "back" -> driver.back()
            "up" -> driver.up()
            "home" -> driver.home()
            "restart" -> driver.restart()
            else -> error("unknown action $action")
        }
    }

    private fun report() {
        driver.started.forEach { intent -> println("started: $intent " + (intent.extras?.keySet()?.associateWith { intent.extras?.get(it) } ?: "")) }
        driver.started.clear()
        if (driver.stack.isEmpty()) return println("the app has no activity left")
        println("screen (${driver.top.javaClass.simpleName}): " + driver.texts())
        runCatching { driver.visibleList() }.getOrNull()?.let { println("list: ${it.adapter?.itemCount} rows") }
        driver.dialog()?.let { println("dialog: " + driver.texts(it.window!!.decorView)) }
        val toasts = ShadowToast.shownToastCount()
        if (toasts > toastsShown) println("toast: " + ShadowToast.getTextOfLatestToast())
        toastsShown = toasts
    }

    private fun screenshot(file: File) {
        val view = driver.window()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
