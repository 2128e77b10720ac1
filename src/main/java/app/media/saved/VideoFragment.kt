/*
 * Shows saved videos in a three-column grid. Two sources feed one adapter: the view model's video
 * list, fetched on an IO coroutine at each resume from sourcePath, and the first database page
 * filtered to video entries. An empty-state adapter wraps the grid and swaps in a placeholder view
 * that has a go button. Delete mode is switched from the options menu, which is rebuilt on every
 * invalidate and shows a count driven by EventBus Boolean events. The fragment registers on the
 * bus in onCreateView and unregisters in onDestroyView.
 */
package app.media.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyStateAdapter
import app.adapter.BaseEmptyHolder
import app.base.BaseFragment
import app.billing.BillingManager
import app.config.DatabaseProvider
import app.dao.WhatsAppStatus
import app.env.AppContextHolder
import app.listener.AdapterListener
import app.ui.ImageAdapter
import app.whatsapp.FileUtils2
import com.valderio.base.ui.view.AgentGridLayoutManager
import com.valderio.base.ui.view.CustomRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repost.share.whatsapp.statussaver.videosave.photosaver.R

class VideoFragment : BaseFragment() {
    var mediaAdapter: ImageAdapter? = null
    private var sourcePath: String? = null
    private var emptyStateAdapter: EmptyStateAdapter? = null

    /**
     * isDeleteMode picks the menu that onPrepareOptionsMenu inflates. selectedCount is the number
     * shown in the count item.
     */
    var isDeleteMode = false
    var selectedCount = 0
    /**
     * Every list that either observer delivers copies this flag into each item's pinned field, so
     * a select-all survives data refreshes.
     */
    private var selectAll = false
    /**
     * Found views are keyed by id. The cache is cleared in onDestroyView so that a recreated view
     * is never served views from the old one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * NewInstanceFactory only constructs the model and does not keep it in a ViewModelStore, so it
     * lives as long as this fragment instance.
     */
    private val viewModel: MediaViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(MediaViewModel::class.java)
    }

    /**
     * Must run while the fragment's view exists, because the toolbar lookup is force-unwrapped.
     * True shows the bottom toolbar and pins and unhides every item. False only unpins and leaves
     * hidden unchanged.
     */
    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        // 更新adapter中的选择状态
        mediaAdapter?.let { adapter ->
            val view = findCachedView<ConstraintLayout>(R.id.cl_bottom_tool)!!
            view.visibility = if (selectAll) View.VISIBLE else View.GONE

            if (selectAll) {
                // 全选所有项目
                adapter.items.forEach {
                    it.pinned = true
                    it.hidden = false
                }
            } else {
                // 取消全选
                adapter.items.forEach {
                    it.pinned = false
                }
            }

            // 通知adapter数据已更改
            if (adapter.itemCount > 0) {
                // The rebind is skipped for an empty list, since a range of zero rows has nothing
                // to redraw.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    override
    fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        viewCache.clear()
    }

    // 安全的 View 缓存获取
    private fun <T : View> findCachedView(id: Int): T? {
        // The non-local return skips caching when there is no view or no such id, so a later call
        // can look again. The cast is unchecked, and the caller chooses T.
        return viewCache.getOrPut(id) {
            view?.findViewById<T>(id) ?: return null
        } as T?
    }

    /**
     * Each event moves the count by one, up for true and down for false, with a floor of zero. For
     * example, 0 followed by false gives -1, which is reset to 0. Events that arrive while the
     * fragment is not resumed are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteCheckBoxClick(delete: java.lang.Boolean) {
        if (isResumed) {
            selectedCount = if (delete.booleanValue()) {
                selectedCount + 1
            } else {
                selectedCount - 1
            }

            if (selectedCount < 0) {
                selectedCount = 0
            }

            activity?.invalidateOptionsMenu()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val isDeleteMode = isDeleteMode

        // The menu is cleared and re-inflated on every invalidate, so the delete menu and the
        // normal menu never stack.
        menu.clear()

        if (isDeleteMode) {
            activity?.menuInflater?.inflate(R.menu.menu_main_history_delete, menu)
        } else {
            activity?.menuInflater?.inflate(R.menu.menu_saved, menu)
        }

        menu.findItem(R.id.menu_item_count)?.let {
            it.title = String.format(requireContext().getString(R.string.placeholder_count, selectedCount.toString()))
        }
    }

    /**
     * sourcePath comes from initAdapter and must be set by now, or the force-unwrap throws. The
     * launch is scoped to the view lifecycle and is cancelled when the view is destroyed.
     */
    override fun onResume() {
        activity?.invalidateOptionsMenu()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchVideoFile(sourcePath!!)
        }

        super.onResume()
    }

    override fun initAdapter() {
        val context = this.context
        mediaAdapter = ImageAdapter(context, null)
        mediaAdapter?.listener = AdapterListener(this, mediaAdapter!!)
        sourcePath = getExtra() as? String
        emptyStateAdapter = EmptyStateAdapter(mediaAdapter!!)

        // The recycler is passed only as the parent for layout params. The view is not attached
        // here, and full-size params then replace the ones inflate produced.
        val emptyView: View = layoutInflater.inflate(R.layout.item_no_media, findCachedView<CustomRecyclerView>(R.id.rv_video), false)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyStateAdapter?.emptyHolder = SelectionCallback(emptyView)
        // Codes 0, 1 and 2 tell ActionClickListener which control was clicked: select-all, delete
        // and this go button.
        emptyView.findViewById<TextView>(R.id.tv_go).setOnClickListener(ActionClickListener(this, 2))
    }

    override fun initView(view: View?): View {
        findCachedView<CustomRecyclerView>(R.id.rv_video)!!.layoutManager =
            AgentGridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        findCachedView<CustomRecyclerView>(R.id.rv_video)!!.adapter = emptyStateAdapter

        // 观察媒体列表的变化
        val statusLiveData = viewModel.videos
        // Replaces the adapter's items, hides the loading overlay and picks the wrapper's state.
        statusLiveData.observe(viewLifecycleOwner, Observer { viewStatesList ->
            viewStatesList.forEachIndexed { index, item ->
                item.pinned = selectAll
            }

            mediaAdapter?.updateItems(viewStatesList)
            findCachedView<ConstraintLayout>(R.id.cl_loading)!!.visibility = View.GONE

            // The empty state needs both an empty incoming list and an adapter with zero rows. An
            // empty list arriving after the adapter already holds rows would show content.
            if (viewStatesList.isEmpty() && mediaAdapter?.itemCount == 0) {
                // 无数据时显示空状态
                emptyStateAdapter?.setState(EmptyStateAdapter.STATE_EMPTY)
            } else {
                // 显示列表内容
                emptyStateAdapter?.setState(EmptyStateAdapter.STATE_CONTENT)
            }
        })

        // 观察数据库中的状态，只保留视频
        val vs = DatabaseProvider.getDatabase().observePage(0, 1000)
        // Loads rows 0 to 1000 and keeps only video entries. This also replaces the adapter's
        // items, so whichever observer fires last decides what the grid shows. It never changes
        // the loading overlay or the empty state.
        vs.observe(viewLifecycleOwner, Observer { viewStatesList->
            val list = mutableListOf<WhatsAppStatus>()

            viewStatesList.map {
                // 只添加视频信息
                if (it.video) {
                    it.pinned = selectAll
                    list.add(it)
                }
            }

            // 更新adapter
            mediaAdapter?.updateItems(list)
        })

        // 设置全选按钮的点击事件
        findCachedView<AppCompatCheckedTextView>(R.id.ctv_select_all)!!.setOnClickListener(ActionClickListener(this, 0))

        // 设置删除按钮的点击事件
        findCachedView<AppCompatButton>(R.id.btn_delete)!!.setOnClickListener(ActionClickListener(this, 1))

        // Returns the view it was given and throws if that view is null.
        return view!!
    }

    override fun getTitle(): String = AppContextHolder.getString(R.string.fragment_video)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_clear -> {
                isDeleteMode = true
                // Entering delete mode selects everything but leaves selectedCount unchanged.
                // Cancel resets the count to zero.
                setSelectAll(true)
                activity?.invalidateOptionsMenu()
            }

            R.id.menu_item_cancel -> {
                isDeleteMode = false
                setSelectAll(false)
                selectedCount = 0
                activity?.invalidateOptionsMenu()
            }

            R.id.menu_item_vip -> {
                BillingManager.showDialog(context)
            }
        }

        // Returning false leaves the selection unconsumed for any other menu handlers.
        return false
    }

    override fun getLayoutId(): Int = R.layout.fragment_video

    /**
     * Removes the item's database row and posts a not-found toast on the main dispatcher, so run
     * can be called from any thread. It does nothing once the fragment has no context.
     */
    class DeleteMissingFileJob(private val fragment: VideoFragment, private val item: WhatsAppStatus) {
        fun run() {
            val c = fragment.context

            if (c != null) {
                val database = DatabaseProvider.getDatabase()
                database.deleteById(item.id)
                val message = c.getString(R.string.file_not_exit)
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(c, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Deletes the given statuses through the view model's media store, then deletes the listed
     * files. It does both only while the fragment still has a context.
     */
    class SaveSelectionJob(
        private val fragment: VideoFragment,
        private val validImages: ArrayList<WhatsAppStatus>,
        private val selectedFilePaths: ArrayList<String>
    ) {
        fun run() {
            val context = fragment.context
            if (context != null) {
                fragment.viewModel.mediaStore.deleteAll(validImages)
                FileUtils2.deleteFiles(selectedFilePaths)
            }
        }
    }

    /**
     * Binding does nothing beyond casting the item to String?, so a non-null item of any other
     * type throws ClassCastException.
     */
    class SelectionCallback(emptyView: View) : BaseEmptyHolder(emptyView) {
        override fun onBind(item: Any?) {
            item as String?
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
