package listener

import android.view.View
import app.dao.WhatsAppStatus
import app.ui.ImageAdapter
import org.greenrobot.eventbus.EventBus

/**
 * A row's checkbox: marks the item for deletion and posts the new mark on EventBus.
 */
class SelectClickListener(
    private val item: WhatsAppStatus,
    private val holder: ImageAdapter.ImageViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.hidden = holder.checkBox.isChecked
        holder.maskView.isSelected = item.hidden
        EventBus.getDefault().post(item.hidden)
    }
}
