package app.listener

import androidx.lifecycle.lifecycleScope
import app.dao.WhatsAppStatus
import app.ui.ImageAdapter
import app.ui.ImageFragment
import base.BaseRecyclerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity

/**
 * A tap on a saved photo opens it full screen; when its file is gone the row is deleted.
 */
class ItemClickListener(private val fragment: ImageFragment, adapter: ImageAdapter) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onDataSelected(data: Any?, position: Int) {
        val status = data as WhatsAppStatus
        if (!DisplayActivity.start(fragment.context, status)) {
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.fileMissing(status) }
        }
    }
}
