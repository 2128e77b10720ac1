/*
 * Inflates item_media rows whose holder loads the status thumbnail with Glide and shows the play
 * mark only for videos. bind starts BindDataEnableCoroutine on the IO dispatcher with the status
 * and the holder. A tap starts SaveMediaCoroutine with the status, the holder and the tapped
 * button.
 */
package multimedia

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dao.WhatsAppStatus
import base.BaseRecyclerAdapter
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.R

/**
 * The statuses of a chat app: a thumbnail, a video mark and a save button that is enabled while
 * the status is not saved yet.
 */
class MediaAdapter(context: Context?) : BaseRecyclerAdapter<WhatsAppStatus>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WhatsAppStatus> =
        ViewHolder(mInflater.inflate(R.layout.item_media, parent, false))

    class ViewHolder(view: View) : BaseViewHolder<WhatsAppStatus>(view) {
        val button: Button = view.findViewById(R.id.btn_save)
        private val iconView: ImageView = view.findViewById(R.id.iv_icon)
        private val videoMark: View = view.findViewById(R.id.iv_play)

        override fun bind(data: WhatsAppStatus) {
            Glide.with(itemView).load(data.uri).into(iconView)
            videoMark.visibility = if (data.video) View.VISIBLE else View.GONE
            // Holders are reused, so the button starts disabled and does not keep the state from a
            // previous status.
            button.isEnabled = false
            GlobalScope.launch(Dispatchers.IO) { BindDataEnableCoroutine(data, this@ViewHolder) }
            button.setOnClickListener {
                // Disabling the tapped button first stops a second tap from starting another save
                // for the same row.
                it.isEnabled = false
                GlobalScope.launch(Dispatchers.IO) { SaveMediaCoroutine(data, this@ViewHolder, it) }
            }
        }
    }

    /** The row that shows a native ad above the statuses. */
    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Declared nullable because findViewById returns null when the inflated layout has no
         * adView.
         */
        val templateView: TemplateView? = view.findViewById(R.id.adView)
    }
}
