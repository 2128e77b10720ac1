/*
 * Hosts a two-tab pager of saved images and saved videos, and on resume may show a non-cancelable
 * dialog holding a native ad. initAdapter must run before initView, because pagerAdapter is
 * lateinit. Views are looked up through a per-view cache that onDestroyView clears. The premium
 * LiveData switches AdmobManager.showOnStart and closes the dialog for premium users. Menu and
 * configuration callbacks are forwarded to whichever child fragment is the current page.
 */
package saved

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valderio.admob.AdmobManager
import app.ui.ImageFragment
import app.media.saved.MediaViewModel
import app.media.saved.VideoFragment
import pager.TabPagerAdapter
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import app.support.DelegatingCallback
import app.env.AppContextHolder
import app.ui2.BaseActivity

class SavedFragment : BaseFragment() {
    /**
     * Holds views already found in the current layout; it must be emptied when the view is
     * destroyed, or it would return views from a dead layout.
     */
    private val viewCache = mutableMapOf<Int, View>()

    lateinit var pagerAdapter: TabPagerAdapter<String>

    private val viewModel by activityViewModels<MediaViewModel>()

    /**
     * Inflated once per fragment instance with no parent, then reused by adDialog on every resume.
     */
    private val adLayout by lazy {
        layoutInflater.inflate(R.layout.dialog_ad, null)
    }

    /**
     * Because it is non-cancelable, back presses and outside taps don't close it; only the close
     * icon or showOnStart being off dismisses it.
     */
    private val adDialog by lazy {
        AlertDialog.Builder(context, R.style.CustomDialog)
            .setView(adLayout)
            .setCancelable(false)
            .create()
    }

    fun findCachedView(id: Int): View? {
        // A miss is cached only when a view is found, so a null result is looked up again on the
        // next call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_saved
    }

    override fun getTitle() = AppContextHolder.getString(R.string.menu_saved)

    override fun initAdapter() {
        pagerAdapter = TabPagerAdapter(requireActivity())

        val list = arrayListOf(
            BaseFragment.newInstance(ImageFragment::class.java, "saved"),
            BaseFragment.newInstance(VideoFragment::class.java, "saved")
        )
        // Insertion order fixes tab positions: position 0 shows images and position 1 shows
        // videos.
        pagerAdapter.addFragments(*list.toTypedArray())
    }

    override fun initView(view: View?): View {
        // A null lookup makes these casts throw, so this needs the fragment's view to exist.
        val pager = findCachedView(R.id.vp_saved) as ViewPager2
        val tabLayout = findCachedView(R.id.tab_saved) as TabLayout

        // the mediator needs the pager's adapter to be set before attaching
        pager.apply {
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }

        TabLayoutMediator(tabLayout, pager, DelegatingCallback(this@SavedFragment)).attach()

        // A premium value of true sets showOnStart to false, which stops onResume from binding or
        // showing the ad and closes an open dialog; false sets it back on.
        viewModel.premium.observe(viewLifecycleOwner) {
            AdmobManager.showOnStart = !it
            if (!AdmobManager.showOnStart) {
                adDialog.dismiss()
            }
        }
        // Returns the fragment's own view rather than the parameter, and throws if that is null.
        return view!!
    }

    override fun onResume() {
        super.onResume()

        val host = activity
        if (host is BaseActivity) {
            host.toolbar.setTitle(R.string.menu_saved)
        }
        setHasOptionsMenu(true)

        // Proceeds only when a saved-page native ad has loaded, none is bound yet, and
        // showOnStart is on.
        val isAdLoaded = AdmobManager.savedNativeAds.isNotEmpty()
        // Once savedAdBound is set, later resumes skip this whole block, so the dialog shows only
        // on the resume that binds an ad.
        if (isAdLoaded && !AdmobManager.savedAdBound && AdmobManager.showOnStart) {
            val templateView: TemplateView? = adLayout.findViewById(R.id.adView)
            if (templateView != null) {
                // This is null when the template's background isn't a ColorDrawable, and it is
                // passed to the style builder as is.
                val background = templateView.background as? ColorDrawable
                val ads = AdmobManager.savedNativeAds
                if (!ads.isNullOrEmpty() && !AdmobManager.savedAdBound && AdmobManager.showOnStart) {
                    val styles = NativeTemplateStyle.Builder().withMainBackgroundColor(background).build()
                    val nativeAd = AdmobManager.savedNativeAds.random()
                    templateView.setStyles(styles)
                    templateView.setNativeAd(nativeAd)
                    AdmobManager.savedAdBound = true
                }
                // Shown even if the inner check failed, as long as the template view exists.
                adDialog.show()
            }
            adLayout.findViewById<ImageView>(R.id.iv_close).setOnClickListener { adDialog.dismiss() }
        }
        if (!AdmobManager.showOnStart) {
            adDialog.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        (pagerAdapter.data[(findCachedView(R.id.vp_saved) as ViewPager2).currentItem] as BaseFragment).onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        (pagerAdapter.data[(findCachedView(R.id.vp_saved) as ViewPager2).currentItem] as BaseFragment).onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        (pagerAdapter.data[(findCachedView(R.id.vp_saved) as ViewPager2).currentItem] as BaseFragment).onOptionsItemSelected(item)
        // Returns false whatever the child returned, so the item is never reported as consumed
        // here.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        (pagerAdapter.data[(findCachedView(R.id.vp_saved) as ViewPager2).currentItem] as BaseFragment).onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here makes a recreated view get fresh lookups instead of stale cached ones.
        viewCache.clear()
    }

    companion object {
        const val defaultIndex = 0
    }
}
