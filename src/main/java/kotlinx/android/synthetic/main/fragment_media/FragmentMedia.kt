// The views of layout fragment_media that WABusinessFragment reads, as the removed
// kotlinx.android.synthetic plugin named them.
package kotlinx.android.synthetic.main.fragment_media

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.SyntheticViews
import com.valderio.base.ui.view.CustomRecyclerView
import repost.share.whatsapp.statussaver.videosave.photosaver.R

val Fragment.rv_media get() = SyntheticViews.find<CustomRecyclerView>(this, R.id.rv_media)

val Fragment.cl_loading get() = SyntheticViews.find<ConstraintLayout>(this, R.id.cl_loading)
