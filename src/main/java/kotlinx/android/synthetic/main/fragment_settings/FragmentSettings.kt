// The views of layout fragment_settings that SettingsFragment reads, as the removed
// kotlinx.android.synthetic plugin named them.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.SyntheticViews
import repost.share.whatsapp.statussaver.videosave.photosaver.R

val Fragment.ll_rate get() = SyntheticViews.find<View>(this, R.id.ll_rate)

val Fragment.ll_more get() = SyntheticViews.find<View>(this, R.id.ll_more)

val Fragment.ll_share get() = SyntheticViews.find<View>(this, R.id.ll_share)

val Fragment.tv_version get() = SyntheticViews.find<TextView>(this, R.id.tv_version)
