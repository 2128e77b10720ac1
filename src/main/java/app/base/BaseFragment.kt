package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A page of the app: inflates getLayoutId(), then runs initAdapter() before initView(view).
 * The argument given to newInstance comes back from getExtra().
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    open fun initAdapter() {}

    open fun initView(view: View?): View? = view

    /** The page's title, shown on its tab. */
    open fun getTitle(): String? = null

    fun getExtra(): Any? = arguments?.get(EXTRA)

    /** The adapters are set up while the fragment has no view yet: the view setup comes after. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        initAdapter()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    companion object {
        private const val EXTRA = "extra"

        @JvmStatic
        fun newInstance(cls: Class<out BaseFragment>, extra: String?): BaseFragment =
            cls.newInstance().apply { arguments = Bundle().apply { putString(EXTRA, extra) } }
    }
}
