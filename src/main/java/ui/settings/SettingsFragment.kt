/*
 * Settings screen with three rows that share one listener type, told apart by an index. The rate
 * row is shown only when ReviewPrompter says a review is due.
 */
package ui.settings

import android.view.View
import app.base.BaseFragment
import app.env.AppContextHolder
import app.ui2.BaseActivity
import app.util.ReviewPrompter
import kotlinx.android.synthetic.main.fragment_settings.*
import repost.share.whatsapp.statussaver.videosave.photosaver.R

class SettingsFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun onResume() {
        // The toolbar title is set only when the host is a BaseActivity; other hosts keep
        // their own title.
        if (activity is BaseActivity) {
            (activity as BaseActivity).toolbar.setTitle(R.string.action_settings)
        }
        super.onResume()
    }


    override fun getTitle() = AppContextHolder.getString(R.string.action_settings)

    override fun initView(view: View?): View {
        // Rows get indices 0, 1 and 2 in this order, so a new row needs its own index and a change
        // to SettingsClickListener.
        ll_rate.setOnClickListener(SettingsClickListener(this, 0))
        ll_more.setOnClickListener(SettingsClickListener(this, 1))
        ll_share.setOnClickListener(SettingsClickListener(this, 2))
        ll_rate.apply {
            // GONE rather than INVISIBLE, so the hidden rate row takes no space in the list.
            visibility = if (ReviewPrompter.instance.isReviewDue()) View.VISIBLE else View.GONE
        }
        // Fixed text, not read from the package, so it must be updated by hand each release.
        tv_version.text = "Version: 1.4.4(22)"
        // Throws if the base class ever passes a null root view.
        return view!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
