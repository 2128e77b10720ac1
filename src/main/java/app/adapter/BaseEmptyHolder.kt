package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row that an EmptyStateAdapter shows in its empty state.
 */
abstract class BaseEmptyHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(wrappedData: Any?)
}
