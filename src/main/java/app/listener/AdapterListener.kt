package app.listener

import androidx.lifecycle.lifecycleScope
import app.dao.WhatsAppStatus
import app.media.saved.VideoFragment
import app.ui.ImageAdapter
import base.BaseRecyclerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.display.DisplayActivity

/**
 * A tap on a saved video opens it full screen; when its file is gone the row is deleted.
 */
class AdapterListener(private val fragment: VideoFragment, adapter: ImageAdapter) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onDataSelected(data: Any?, position: Int) {
        val status = data as WhatsAppStatus
        if (!DisplayActivity.start(fragment.context, status)) {
            fragment.lifecycleScope.launch(Dispatchers.IO) { VideoFragment.DeleteMissingFileJob(fragment, status).run() }
        }
    }
}
