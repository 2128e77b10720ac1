// The views of layout fragment_media that WABusinessFragment reads, as the removed
// kotlinx.android.synthetic plugin named them.
package kotlinx.android.synthetic.main.fragment_media

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valderio.base.ui.view.CustomRecyclerView
import repost.share.whatsapp.statussaver.videosave.photosaver.R

val Fragment.rv_media: CustomRecyclerView get() = requireView().findViewById(R.id.rv_media)

val Fragment.cl_loading: ConstraintLayout get() = requireView().findViewById(R.id.cl_loading)
