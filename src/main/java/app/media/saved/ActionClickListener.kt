/*
 * Handles taps on three controls of a VideoFragment, chosen by `which`. Value 0 toggles a checked
 * view and marks or unmarks every adapter item through its hidden flag. Value 1 deletes the marked
 * items, and any other value opens the help screen. For deletion, the marked items and their saved
 * paths go to VideoFragment.SaveSelectionJob on the IO dispatcher in the fragment's lifecycle
 * scope, while the same items are removed from the adapter on the calling thread. Both
 * list-changing branches update selectedCount and invalidate the options menu, so the menu matches
 * the new selection.
 */
package app.media.saved

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.dao.WhatsAppStatus
import androidx.lifecycle.lifecycleScope
import app.ui2.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity

class ActionClickListener(val videoFragment: VideoFragment, val which: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (which) {
            0 -> {
                //Set all to visible or invisible based on checked status
                val checkedTextView = view as AppCompatCheckedTextView
                // Toggling first makes isChecked below the new state: tapping an unchecked box
                // checks it and marks every item.
                checkedTextView.toggle()
                videoFragment.mediaAdapter?.let {
                    for (mediaModel in it.items) {
                        mediaModel.hidden = checkedTextView.isChecked
                    }
                    // When unchecking, the count is set to 0 directly instead of being recounted.
                    videoFragment.selectedCount =
                        if (checkedTextView.isChecked) it.countSelected() else 0
                    videoFragment.activity?.invalidateOptionsMenu()
                    // Every row is redrawn, so clearing the marks shows on screen too.
                    if (it.itemCount > 0) {
                        it.notifyItemRangeChanged(0, it.itemCount, null)
                    }
                }
            }
            1 -> {
                //Delete Saved
                videoFragment.isDeleteMode = false
                videoFragment.setSelectAll(false)
                // Get videos marked as hidden
                val dummyItems = arrayListOf<WhatsAppStatus>()
                val whatsAppStatuses = ArrayList<String>()
                val mediaAdapter = videoFragment.mediaAdapter!!
                for (mediaModel in mediaAdapter.items) {
                    if (mediaModel.hidden) {
                        dummyItems.add(mediaModel)
                        whatsAppStatuses.add(mediaModel.savedPath)
                    }
                }
                //Delete items
                videoFragment.lifecycleScope.launch(Dispatchers.IO) {
                    VideoFragment.SaveSelectionJob(
                        videoFragment, dummyItems, whatsAppStatuses
                    ).run()
                }
                videoFragment.mediaAdapter?.let {
                    val dummyIterator = it.items.iterator()
                    while (dummyIterator.hasNext()) {
                        val dummyItem = dummyIterator.next()
                        // The index is read before removal so notifyItemRemoved gets the slot the
                        // item held; with A, B (hidden), C, B is reported at 1, and C then moves
                        // to 1.
                        val position = it.items.indexOf(dummyItem)
                        if (dummyItem.hidden) {
                            // Removing through the iterator lets the loop go on over the same list
                            // it is shrinking.
                            dummyIterator.remove()
                            it.notifyItemRemoved(position)
                        }
                    }
                }
                // Every marked item is gone, so nothing remains selected.
                videoFragment.selectedCount = 0
                videoFragment.activity?.invalidateOptionsMenu()
            }
            else -> {
                //Help
                BaseActivity.launchActivity(videoFragment.context, HelpActivity::class.java)
            }
        }
    }


}
