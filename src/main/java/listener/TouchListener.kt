package listener

import androidx.recyclerview.widget.RecyclerView

/**
 * The item touch listener that CustomRecyclerView keeps while it is attached; touches go on to the
 * list unchanged.
 */
class TouchListener(recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener()
