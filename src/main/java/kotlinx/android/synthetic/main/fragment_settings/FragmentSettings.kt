// The views of layout fragment_settings that SettingsFragment reads, as the removed
// kotlinx.android.synthetic plugin named them.
package kotlinx.android.synthetic.main.fragment_settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import repost.share.whatsapp.statussaver.videosave.photosaver.R

val Fragment.ll_rate: View get() = requireView().findViewById(R.id.ll_rate)

val Fragment.ll_more: View get() = requireView().findViewById(R.id.ll_more)

val Fragment.ll_share: View get() = requireView().findViewById(R.id.ll_share)

val Fragment.tv_version: TextView get() = requireView().findViewById(R.id.tv_version)
