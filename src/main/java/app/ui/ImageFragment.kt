/*
 * Shows saved image statuses in a grid, lets the user mark items for deletion and tracks how many
 * are marked. An EmptyStateAdapter wraps the ImageAdapter and switches between the content state
 * and a no-media view. Two live sources feed the same adapter: the view model's photo list,
 * refetched from folderPath on each resume, and a database page with video entries dropped.
 * Selection state is shared with ImageActionListener through selectionMode, currentSelected and
 * each item's pinned and hidden flags, and the options menu is rebuilt from them whenever they
 * change.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.lifecycleScope
import app.adapter.EmptyStateAdapter
import app.adapter.BaseEmptyHolder
import app.base.BaseFragment
import app.billing.BillingManager
import app.config.ConsumerObserver
import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import app.env.AppContextHolder
import app.listener.ItemClickListener
import app.media.saved.MediaViewModel
import app.media.saved.fetchPhotoFile
import app.util.ToastUtils
import com.valderio.base.ui.view.AgentGridLayoutManager
import com.valderio.base.ui.view.CustomRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repost.share.whatsapp.statussaver.videosave.photosaver.R

class ImageFragment : BaseFragment() {
    /**
     * Created in initAdapter; ImageActionListener reads and edits its items directly.
     */
    var mediaAdapter: ImageAdapter? = null
        private set
    private var recyclerAdapter: EmptyStateAdapter? = null
    var folderPath: String? = null
        private set
    /**
     * Chooses which menu onPrepareOptionsMenu inflates; it is set here and in ImageActionListener,
     * each time together with a changeSelectionMode call.
     */
    var selectionMode = false
    /**
     * Number of marked items shown in the menu: it moves by one per checkbox event, is set to the
     * item count by select-all and returns to 0 on cancel or delete.
     */
    var currentSelected: Int = 0
    /**
     * Mirrors the last changeSelectionMode argument, so lists that arrive later get a pinned flag
     * matching the current mode.
     */
    private var selectAllFlag = false
    /**
     * The view model is created reflectively on first access, and the same instance is reused
     * after that.
     */
    val viewModel by lazy { ViewModelFactory.newInstance<MediaViewModel>() }

    /**
     * Entering the mode pins every item and clears earlier hidden marks, so selection starts
     * empty. Leaving it unpins items but keeps their hidden flags, which the delete action reads
     * after calling this. requireView throws if the fragment has no view.
     */
    fun changeSelectionMode(selectMode: Boolean) {
        selectAllFlag = selectMode
        mediaAdapter?.run {
            val deleteGroup = requireView().findViewById<View>(R.id.cl_bottom_tool)
            deleteGroup.visibility = if (selectMode) View.VISIBLE else View.GONE
            val iterator = items.iterator()
            if (selectMode) {
                iterator.forEach {
                    it.pinned = true
                    it.hidden = false
                }
            } else {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    item.pinned = false
                }
                requireView().findViewById<AppCompatCheckedTextView>(R.id.ctv_select_all).isChecked =
                    false
            }
            // Guards the redraw against an empty adapter.
            if (itemCount > 0) {
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    /**
     * Empty-state holder; binding reads the data but displays nothing from it.
     */
    private class ImageAdapterObserver(emptyView: View) : BaseEmptyHolder(emptyView) {
        override fun onBind(data: Any?) {
            // The message itself is not shown
            val message = data as String?
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image
    }

    override fun getTitle(): String? {
        return AppContextHolder.getContext().getString(R.string.fragment_image)
    }

    /**
     * Unregisters from EventBus before the view is torn down, pairing the register call in
     * onCreateView.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    //region menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_clear -> {
                selectionMode = true
                changeSelectionMode(true)
                activity?.invalidateOptionsMenu()
                return false
            }
            R.id.menu_item_cancel -> {
                selectionMode = false
                changeSelectionMode(false)
                // Cancelling abandons the selection, so the count shown in the menu goes back to
                // zero.
                currentSelected = 0
                activity?.invalidateOptionsMenu()
                return false
            }
            R.id.menu_item_vip -> {
                BillingManager.showDialog(context)
                return false
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        var inflater: MenuInflater
        val selectionMode = selectionMode
        // The menu is cleared and inflated again on each invalidateOptionsMenu, so it always
        // follows the current selectionMode.
        menu.clear()
        if (selectionMode) {
            val hostActivity = activity
            if (hostActivity != null) {
                inflater = hostActivity.menuInflater
                inflater?.inflate(R.menu.menu_main_history_delete, menu)
            }
        } else {
            val hostActivity = activity
            if (hostActivity != null) {
                inflater = hostActivity.menuInflater
                inflater?.inflate(R.menu.menu_saved, menu)
            }
        }
        // Only a menu that contains the count item gets the count title; otherwise findItem
        // returns null and the block is skipped.
        val countItem = menu.findItem(R.id.menu_item_count)
        countItem?.run {
            title = String.format(getString(R.string.placeholder_count, currentSelected.toString()))
        }
    }
    //endregion

    //region life cycle
    override fun initAdapter() {
        // A missing or non-String extra leaves folderPath null.
        folderPath = getExtra() as? String

        mediaAdapter = ImageAdapter(context, folderPath)
        mediaAdapter!!.listener = ItemClickListener(this, mediaAdapter!!)
        recyclerAdapter = EmptyStateAdapter(mediaAdapter!!)
        val anchorView = view?.findViewById<CustomRecyclerView>(R.id.rv_image)
        val emptyView = layoutInflater.inflate(R.layout.item_no_media, anchorView, false)
        // -1 is MATCH_PARENT for width and height, so the empty view fills the list area.
        emptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        recyclerAdapter?.emptyHolder = ImageAdapterObserver(emptyView)
        emptyView.findViewById<TextView>(R.id.tv_go).setOnClickListener(
            ImageActionListener(this, 0)
        )
    }

    override fun initView(view: View?): View {
        requireView().findViewById<CustomRecyclerView>(R.id.rv_image).layoutManager =
            AgentGridLayoutManager(context, 3, 1, false)
        requireView().findViewById<CustomRecyclerView>(R.id.rv_image).adapter = recyclerAdapter
        viewModel.photos.observe(viewLifecycleOwner, ConsumerObserver({
            val list = it as List<WhatsAppStatus>
            // Each incoming status takes the current mode as its pinned flag, so new rows match
            // the rows already shown.
            list.forEach { status -> status.pinned = selectAllFlag }
            mediaAdapter?.updateItems(list)
            requireView().findViewById<View>(R.id.cl_loading).visibility = View.GONE
            // itemCount is read after updateItems. The empty view appears only when the list is
            // empty and the adapter holds no rows, so an empty list with 5 rows already in the
            // adapter keeps the content state.
            if (list.isNotEmpty() || mediaAdapter == null || mediaAdapter!!.itemCount != 0) {
                recyclerAdapter?.state = EmptyStateAdapter.STATE_CONTENT
            } else {
                recyclerAdapter?.state = EmptyStateAdapter.STATE_EMPTY
            }
        }, 3))
        // The first page, up to 1000 rows, is observed. Entries flagged as video are dropped, and
        // only the kept entries get the current pinned flag.
        DatabaseProvider.getDatabase().observePage(0, 1000).observe(
            viewLifecycleOwner, ConsumerObserver({
                val list = it as List<WhatsAppStatus>
                val filteredVideoList = ArrayList<WhatsAppStatus>()
                list.forEach { status ->
                    val isVideo = status.video
                    if (!isVideo) {
                        status.pinned = selectAllFlag
                    }
                    if (!isVideo) filteredVideoList.add(status)
                }
                mediaAdapter?.updateItems(filteredVideoList)
            }, 4)
        )
        // Mode 1 toggles select-all and mode 2 deletes the marked items.
        requireView().findViewById<View>(R.id.ctv_select_all).setOnClickListener(
            ImageActionListener(this, 1)
        )
        requireView().findViewById<View>(R.id.btn_delete).setOnClickListener(
            ImageActionListener(this, 2)
        )
        // view!! throws if the fragment has no view at this point.
        return view!!
    }

    override fun onResume() {
        super.onResume()
        activity?.invalidateOptionsMenu()
        // Refetches on every resume on an IO thread; folderPath must be non-null by then.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { viewModel.fetchPhotoFile(folderPath!!) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteCheckBoxClick(delete: java.lang.Boolean) {
        // Selection changes only count while the fragment is resumed
        if (!isResumed) return
        // EventBus delivers Boolean events on the main thread: true adds one mark and false
        // removes one, and the floor keeps a false event at count 0 from going negative.
        currentSelected += if (delete.booleanValue()) 1 else -1
        if (currentSelected < 0) {
            currentSelected = 0
        }
        activity?.invalidateOptionsMenu()
    }

    fun fileMissing(whatsAppStatus: WhatsAppStatus) {
        // Without a context the database row is kept and no toast is shown.
        val context = context ?: return
        DatabaseProvider.getDatabase().deleteById(whatsAppStatus.id)
        ToastUtils.showToast(context, R.string.file_not_exit)
    }

    private object ViewModelFactory {
        /**
         * Uses the class's no-argument constructor; either reflection failure is rethrown as a
         * RuntimeException that names the class.
         */
        inline fun <reified T> newInstance(): T {
            try {
                return T::class.java.newInstance()
            } catch (exception: InstantiationException) {
                throw RuntimeException("Cannot create an instance of ${T::class.java}", exception)
            } catch (exception: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of ${T::class.java}", exception)
            }
        }
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
