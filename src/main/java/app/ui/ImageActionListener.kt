/*
 * Handles taps for the image fragment, with the constructor's mode choosing the action: 0 opens
 * the help screen, 1 toggles select-all over the adapter's items, and any other value deletes
 * every item whose hidden flag is set. The listener keeps no state of its own. It reads and writes
 * the fragment's adapter, selection count and selection mode, then asks the host activity to
 * rebuild its menu so the count is redrawn. Deletion removes rows on the main thread at once and
 * hands store and file removal to a background coroutine.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.lifecycleScope
import app.dao.WhatsAppStatus
import app.ui2.BaseActivity
import app.whatsapp.FileUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity

/**
 * ImageFragment attaches mode 0 to the empty view's button, 1 to the select-all view and 2 to the
 * delete button.
 */
class ImageActionListener(
    private val fragment: ImageFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> BaseActivity.launchActivity(fragment.context, HelpActivity::class.java)
            1 -> {
                // Mode 1 is only attached to a checked text view, so the cast holds; toggle flips
                // its state before that state is copied to every item.
                val select = v as AppCompatCheckedTextView
                select.toggle()
                val adapter = fragment.mediaAdapter
                if (adapter != null) {
                    adapter.items.forEach {
                        it.hidden = select.isChecked
                    }
                    // Checked means every item counts as marked, so 12 items give a count of 12;
                    // unchecked resets the count to 0.
                    fragment.currentSelected = if (select.isChecked) adapter.itemCount else 0
                    fragment.activity?.invalidateOptionsMenu()
                    if (adapter.itemCount > 0) {
                        // Skipped on an empty list, where a range of zero items would redraw
                        // nothing.
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, null)
                    }
                }
            }
            else -> {
                // Leaving selection mode unpins every item and unchecks select-all, but the hidden
                // marks read below stay set.
                fragment.selectionMode = false
                fragment.changeSelectionMode(false)
                // The marked items and their gallery copies are collected first so the background
                // job never reads the adapter list while the main thread removes from it.
                val delete = ArrayList<WhatsAppStatus>()
                val deleteFullPath = ArrayList<String>()
                val adapter = fragment.mediaAdapter
                adapter!!.items.forEach {
                    if (it.hidden) {
                        delete.add(it)
                        deleteFullPath.add(it.savedPath)
                    }
                }
                // If the fragment has no context when the job runs, nothing is removed from the
                // store or from disk, though the rows below are already gone from the list.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val context = fragment.context
                    if (context == null) {
                        return@launch
                    }
                    fragment.viewModel.mediaStore.deleteAll(delete)
                    FileUtils2.deleteFiles(deleteFullPath)
                }

                adapter.items.iterator().run {
                    while (hasNext()) {
                        val entry = next()
                        // The index is taken before remove(), so it is the row's position at the
                        // moment it leaves; items A, B*, C* give removals at 1 and then 1 again.
                        val index = adapter.items.indexOf(entry)
                        if (entry.hidden) {
                            remove()
                            adapter.notifyItemRemoved(index)
                        }
                    }
                }
                // Every marked item is gone, so the count returns to zero.
                fragment.currentSelected = 0
                fragment.activity?.invalidateOptionsMenu()
            }
        }
    }
}
