package host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the app as a user and the system would: starts the launcher activity, follows the
 * activities the app starts (and keeps the other intents in [started]), taps views, menu items
 * and list rows, answers the document-tree picker, and lets the main thread and the app's
 * background work run in between.
 */
class AppDriver {
    val stack = mutableListOf<ActivityController<out Activity>>()
    val started = mutableListOf<Intent>()
    val top: Activity get() = stack.last().get()

    fun launch(): AppDriver {
        val app = TestHost.app()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent) {
        stack.lastOrNull()?.pause()
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle()
    }

    /**
     * Runs the main thread and the app's background work until the main thread has had nothing to
     * do for a while (at least 0.6 s, at most 5 s), following started activities.
     */
    fun settle() {
        var quiet = 0
        var elapsed = 0
        while (elapsed < 5000 && (elapsed < 600 || quiet < 15)) {
            Thread.sleep(20)
            elapsed += 20
            val looper = shadowOf(Looper.getMainLooper())
            quiet = if (looper.isIdle) quiet + 1 else 0
            looper.idleFor(Duration.ofMillis(100))
        }
        while (stack.isNotEmpty()) {
            val intent = shadowOf(top).nextStartedActivity ?: break
            if (intent.component?.packageName == TestHost.app().packageName) {
                val finishing = top.isFinishing
                start(intent)
                if (finishing) stack.removeAt(stack.size - 2).stop().destroy()
            } else {
                started.add(intent)
            }
        }
        while (stack.isNotEmpty() && top.isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.resume()
        }
    }

    /** Taps the n-th shown view with this text, or with this id when target is "@id". */
    fun tap(target: String, n: Int = 1) {
        val id = top.resources.getIdentifier(target.removePrefix("@"), "id", top.packageName)
        views(window()).filter {
            onScreen(it) && if (target.startsWith("@")) it.id == id else it is TextView && it.text.toString() == target
        }.elementAt(n - 1).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }
            .performClick()
        settle()
    }

    /** Taps the row at this adapter position of the list on screen. */
    fun item(position: Int) {
        row(position).performClick()
        settle()
    }

    fun row(position: Int): View = visibleList().findViewHolderForAdapterPosition(position)!!.itemView

    fun menu(idName: String) {
        shadowOf(top).clickMenuItem(top.resources.getIdentifier(idName, "id", top.packageName))
        settle()
    }

    /** Pages the main screen's pager (inner = false) or the pager inside the shown page. */
    fun page(index: Int, inner: Boolean = false) {
        views(top.window.decorView).filterIsInstance<ViewPager2>().filter { it.isShown }
            .let { if (inner) it.last() else it.first() }.currentItem = index
        settle()
    }

    fun picker(ok: Boolean) {
        val request = shadowOf(top).nextStartedActivityForResult
        started.remove(request.intent)
        val data = if (ok) Intent().setData(TestHost.mediaTree) else null
        shadowOf(top).receiveResult(request.intent, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        settle()
    }

    fun back() {
        top.onBackPressed()
        settle()
    }

    /** Taps the toolbar's back arrow. */
    fun up() {
        views(top.window.decorView).filterIsInstance<Toolbar>().first()
            .let { views(it).filterIsInstance<ImageButton>().first() }.performClick()
        settle()
    }

    /** Leaves the app for the home screen, then comes back to it. */
    fun home() {
        stack.last().pause().stop()
        settle()
        stack.last().restart().resume()
        settle()
    }

    fun restart() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        launch()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun window(): View = dialog()?.window?.decorView ?: top.window.decorView

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    fun visibleList(): RecyclerView = views(top.window.decorView).filterIsInstance<RecyclerView>()
        .first { onScreen(it) && it.parent !is ViewPager2 }

    /** The shown texts under root, marked [disabled] or [checked] where they are. */
    fun texts(root: View = top.window.decorView): List<String> = views(root).filter { it is TextView && onScreen(it) && it.text.isNotEmpty() }.map {
        it as TextView
        it.text.toString() + (if (!it.isEnabled) " [disabled]" else "") + (if (it is Checkable && it.isChecked) " [checked]" else "")
    }.toList()
}
