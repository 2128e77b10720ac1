/*
 * Shows WhatsApp Business media in a three-column grid inside an EmptyStateAdapter, which switches
 * between empty and content states and can hold one native ad row. initAdapter builds the
 * adapters, the empty view and the ad holder. initView attaches them and observes the view model's
 * media and premium LiveData, and onResume asks for a new fetch. The global
 * AdmobManager.showOnStart flag, set from the premium state, decides whether the ad row is added
 * when ads update or removed on resume.
 */
package ui.wabusiness

import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseEmptyHolder
import app.adapter.EmptyStateAdapter
import app.ads.AdListener
import app.base.BaseFragment
import app.billing.BillingManager
import app.env.AppContextHolder
import multimedia.MediaAdapter
import app.media.saved.MediaViewModel
import app.support.DelegatingCallback
import app.util.AppUtils
import app.ui2.BaseActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.valderio.admob.AdmobManager
import com.valderio.base.ui.view.AgentGridLayoutManager
import kotlinx.android.synthetic.main.fragment_media.*
import kotlinx.android.synthetic.main.item_empty.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repost.share.whatsapp.statussaver.videosave.photosaver.R
import repost.share.whatsapp.statussaver.videosave.photosaver.ui.help.HelpActivity

class WABusinessFragment : BaseFragment() {
  private var myAdapter: MediaAdapter? = null
  private var myEmptyAdapter: EmptyStateAdapter? = null
  /**
   * Built straight from the factory on first access, so this fragment instance gets its own
   * MediaViewModel, not one kept in a ViewModelStore.
   */
  private val viewModel: MediaViewModel by lazy {
    ViewModelProvider.NewInstanceFactory().create(MediaViewModel::class.java)
  }
  override fun getTitle(): String {
    return AppContextHolder.getString(R.string.menu_business)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with addListener in initView; without it AdmobManager would keep calling into a
    // destroyed view.
    AdmobManager.removeListener(mainAdListener)
  }

  private val mainAdListener =
      object: AdListener() {
        // Runs whenever AdmobManager reports new ads. When ads are on, it adds the ad row and
        // fills its template with a randomly picked business native ad.
        override fun onAdsUpdated() {
          if(AdmobManager.showOnStart){
            myEmptyAdapter?.addAdViewHolder(myAdViewHolder)
            myAdViewHolder?.let {
              var style: NativeTemplateStyle? = null
              it.templateView?.apply {
                // as? yields null when the row background is not a ColorDrawable, and that null is
                // passed to the style builder.
                var background = it.itemView.background as? ColorDrawable
                // The emptiness check must stay, because random() throws on an empty list.
                if(!AdmobManager.businessNativeAds.isNullOrEmpty() && AdmobManager.showOnStart){
                  style = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(background)
                    .build()
                  val nativeAd = AdmobManager.businessNativeAds.random()
                  setStyles(style)
                  setNativeAd(nativeAd)
                }
              }
            }
          }
        }
      }



  override fun onResume() {
    super.onResume()

    if (activity is BaseActivity) {
      (activity as BaseActivity).toolbar.setTitle(R.string.menu_business)
    }
    // Fetches wa_business media on every resume; the results arrive through the mediaFiles
    // observer set up in initView.
    viewModel.fetchMediaFile(viewLifecycleOwner, "wa_business")
    setHasOptionsMenu(true)
    // Removes the ad row on return if the premium observer has turned ads off.
    if (!AdmobManager.showOnStart) myEmptyAdapter?.removeAdViewHolder(myAdViewHolder)
    }



  /**
   * Does nothing while the fragment has no context. The message is read at once, but the toast is
   * posted to the main thread, so any thread may call this.
   */
  fun showFileNotFound() {
    context?.apply {
      val errorMessage = getString(R.string.file_not_exit)
      GlobalScope.launch(Dispatchers.Main) {
        Toast.makeText(this@apply, errorMessage, Toast.LENGTH_SHORT).show()
      }
    }
  }


  override fun initAdapter() {
      myAdapter = MediaAdapter(context)
      myAdapter?.setListener(DelegatingCallback(this))

          // The media adapter is wrapped, so rv_media only ever gets myEmptyAdapter; initAdapter
          // must run before initView or the grid gets a null adapter.
          myEmptyAdapter = EmptyStateAdapter(myAdapter)
          val contentView = layoutInflater.inflate(R.layout.item_empty, rv_media, false)
          contentView.iv_go.setImageResource(R.drawable.ic_wa_business)

          contentView.layoutParams = ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          )
          contentView.tv_go.text = getString(R.string.open_business)
      // Opens the WhatsApp Business app by its package name.
      contentView.tv_go.setOnClickListener{
          AppUtils.launchPackage(contentView.context, "com.whatsapp.w4b")
      }
          myEmptyAdapter?.setEmptyHolder(EmptyStateHolder(contentView))

      // ad
      val adContentView = layoutInflater.inflate(R.layout.item_main_ad, rv_media, false)
      // Inflated here but only put into the list by mainAdListener when ads update.
      myAdViewHolder = MediaAdapter.AdViewHolder(adContentView)
  }

  private var myAdViewHolder: MediaAdapter.AdViewHolder? = null

  class EmptyStateHolder(view: View) : BaseEmptyHolder(view) {
    override fun onBind(wrappedData: Any?) {
        val text = wrappedData as String?

    }
  }

  override fun initView(view: View?): View {
    rv_media.layoutManager =
      AgentGridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    rv_media.adapter = myEmptyAdapter
    viewModel.mediaFiles.observe(
        viewLifecycleOwner,
      Observer { mediaList ->
      myAdapter?.updateItems(mediaList)
      // The loading view is hidden on the first delivered list, even if that list is empty.
      cl_loading.visibility = View.GONE
      // The empty state is chosen only when the new list is empty and the adapter holds no items;
      // anything else shows content.
      if (mediaList.isEmpty() && myAdapter?.itemCount == 0) {
          myEmptyAdapter?.setState(EmptyStateAdapter.STATE_EMPTY)
      } else {
          myEmptyAdapter?.setState(EmptyStateAdapter.STATE_CONTENT)
      }
    })
    AdmobManager.addListener(mainAdListener)

    // Sets the shared flag for every screen that reads it. Premium removes the ad row at once;
    // non-premium adds nothing back until the next onAdsUpdated.
    viewModel.premium.observe(viewLifecycleOwner, Observer { subscribedPremium ->
      if (subscribedPremium) {
        AdmobManager.showOnStart = false
        myEmptyAdapter?.removeAdViewHolder(myAdViewHolder)
      } else {
        AdmobManager.showOnStart = true

      }
    })
    return view!!
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_media
  }



  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Inflate the menu; this adds items to the action bar if it is present.
    inflater.inflate(R.menu.menu_main, menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // menu_main must contain menu_item_app, otherwise findItem returns null and setIcon throws.
    menu.findItem(R.id.menu_item_app).setIcon(R.drawable.ic_wa_business)
    super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
     R.id.menu_item_vip -> {
        BillingManager.showDialog(context)
      }
      R.id.menu_item_help -> {
        BaseActivity.launchActivity(context, HelpActivity::class.java)
      }
      R.id.menu_item_app -> {
        AppUtils.launchPackage(requireContext(), "com.whatsapp.w4b")
      }
      else -> {
      }
    }
    // Returning false leaves the selection unconsumed, so the host and other fragments still get
    // the item.
    return false
  }

  companion object {
    const val initialValue = 0
  }
}
