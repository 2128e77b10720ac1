/*
 * Shows saved media in a three-column grid, with an empty-state view and an optional native ad
 * row. initAdapter builds the media adapter, wraps it in an EmptyStateAdapter and inflates the
 * empty and ad holders. initView attaches that wrapper and observes the view model's media and
 * premium flags. The shared AdmobManager.showOnStart flag decides whether the ad holder is added,
 * filled or removed, and it is rewritten whenever the premium value changes.
 */
package whatsapp.ui

import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.media.saved.MediaViewModel
import app.support.DelegatingCallback
import app.ui2.BaseActivity
import app.util.AppUtils
import app.env.AppContextHolder
import app.billing.BillingManager
import listeners.ActionClickListener

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.valderio.admob.AdmobManager
import com.valderio.base.ui.view.AgentGridLayoutManager
import com.valderio.base.ui.view.CustomRecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.adapter.BaseEmptyHolder
import app.adapter.EmptyStateAdapter

import app.base.BaseFragment

import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity

import app.ads.AdListener

import multimedia.MediaAdapter

class WhatsappFragment : BaseFragment() {

    /**
     * NewInstanceFactory only instantiates the class, so this view model lives as long as this
     * fragment object rather than in a ViewModelStore.
     */
    private val viewModel by lazy { ViewModelProvider.NewInstanceFactory().create(MediaViewModel::class.java) }
    private var adapter: MediaAdapter? = null
    private var concatAdapter: EmptyStateAdapter? = null
    private var adViewHolder: MediaAdapter.AdViewHolder? = null

    /**
     * Runs when ads change and once directly from initView if ads are already loaded; it inserts
     * the ad holder, then fills it with a random native ad.
     */
    private val adLoadListener = object : AdListener() {
        override fun onAdsUpdated() {
            if (AdmobManager.showOnStart) {
                concatAdapter?.addAdViewHolder(adViewHolder)
                adViewHolder?.templateView?.let {
                    // Null when the holder's background is not a plain ColorDrawable; the builder
                    // then gets null as the background color.
                    val background = adViewHolder?.itemView?.background as? ColorDrawable
                    val nativeAds = AdmobManager.whatsappNativeAds
                    if (!nativeAds.isNullOrEmpty()) {
                        if (AdmobManager.showOnStart) {
                            val styles = NativeTemplateStyle.Builder()
                                .withMainBackgroundColor(background)
                                .build()
                            val ad = AdmobManager.whatsappNativeAds.random()
                            it.setStyles(styles)
                            it.setNativeAd(ad)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from AdmobManager so the listener no longer touches the ad holder after the
        // view is gone.
        AdmobManager.removeListener(adLoadListener)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.toolbar?.setTitle(R.string.menu_whatsApp)
        // Reloads the list on every resume, so files added while the fragment was paused appear on
        // return.
        viewModel.fetchMediaFile(viewLifecycleOwner, "whatsapp")
        setHasOptionsMenu(true)
        // Premium may have changed while paused, so the ad row is dropped here as well as in the
        // premium observer.
        if(!AdmobManager.showOnStart){
            concatAdapter?.removeAdViewHolder(adViewHolder)
        }
    }

    override fun initAdapter() {
        adapter = MediaAdapter(context).apply {
            listener = DelegatingCallback(this@WhatsappFragment)
        }
        // Every list operation goes through this wrapper, which switches between content and the
        // empty holder.
        concatAdapter = EmptyStateAdapter(adapter!!)
        // The parent is passed only for layout params and is not attached; the explicit
        // MATCH_PARENT/WRAP_CONTENT params below replace them.
        layoutInflater.inflate(
            R.layout.item_empty, view?.findViewById<CustomRecyclerView>(R.id.rv_media), false
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            findViewById<TextView>(R.id.tv_go).let {
                it.text = getString(R.string.open_whatsapp)
                // Here `this` is the inflated empty view, not the fragment.
                it.setOnClickListener(ActionClickListener(this, 1))
            }
            concatAdapter?.emptyHolder = EmptyStateHolder(this)
        }
        val adView = layoutInflater.inflate(
            R.layout.item_main_ad, view?.findViewById<CustomRecyclerView>(R.id.rv_media), false
        )
        adViewHolder = MediaAdapter.AdViewHolder(adView)
    }

    override fun getLayoutId() = R.layout.fragment_media

    override fun initView(view: View?): View {
        // Depends on initAdapter having set concatAdapter; if it is still null, the recycler view
        // gets no adapter.
        requireView().findViewById<CustomRecyclerView>(R.id.rv_media).apply {
            layoutManager = AgentGridLayoutManager(this@WhatsappFragment.context, 3, GridLayoutManager.VERTICAL, false)
            this.adapter = concatAdapter
            viewModel.mediaFiles.observe(viewLifecycleOwner, Observer {
                this@WhatsappFragment.adapter?.updateItems(it)
                requireView().findViewById<ConstraintLayout>(R.id.cl_loading).visibility = View.GONE
                // Both checks must hold. For example, an empty emission followed by updateItems
                // leaving itemCount at 0 shows the empty holder, and any item shows content.
                if (it.isEmpty() && this@WhatsappFragment.adapter?.itemCount == 0) {
                    concatAdapter?.let {
                        it.setState(EmptyStateAdapter.STATE_EMPTY)
                    }
                } else {
                    concatAdapter?.let {
                        it.setState(EmptyStateAdapter.STATE_CONTENT)
                    }
                }
            })
            AdmobManager.whatsappAdListeners.addIfAbsent(adLoadListener)
            // Ads loaded before this view existed would raise no update, so the listener is called
            // once here.
            if (!AdmobManager.whatsappNativeAds.isEmpty()) {
                adLoadListener.onAdsUpdated()
            }
            viewModel.premium.observe(viewLifecycleOwner, Observer {
                // A premium value of true turns showOnStart off, and the ad holder is then removed
                // from the list.
                AdmobManager.showOnStart = !it
                if(!AdmobManager.showOnStart){
                    concatAdapter?.removeAdViewHolder(adViewHolder)
                }
            })
        }
        return view!!
    }

    class FileNotExistToastCoroutine (val fragment: WhatsappFragment) {
        fun show(){
            fragment.context?.let {
                val message = it.getString(R.string.file_not_exit)
                // The toast is posted on the main dispatcher, so show() may be called from any
                // thread.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getTitle() = AppContextHolder.getString(R.string.menu_whatsApp)

    class EmptyStateHolder(view: View) : BaseEmptyHolder(view) {
        override fun onBind(t: Any?) {
            t as String?
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the app with that fixed package name; launching and any failure are handled by
            // AppUtils.
            R.id.menu_item_app -> AppUtils.launchPackage(requireContext(), "com.whatsapp")
            R.id.menu_item_help -> BaseActivity.launchActivity(context, HelpActivity::class.java)
            R.id.menu_item_vip -> BillingManager.showDialog(context)
        }
        // Returns false for every item, so the framework keeps dispatching the selection to other
        // handlers.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared and replaces the icon of the app item inflated from
        // menu_main.
        menu.findItem(R.id.menu_item_app).setIcon(R.drawable.ic_whatsapp)
    }

    companion object {
        const val initialValue = 0
    }

}
