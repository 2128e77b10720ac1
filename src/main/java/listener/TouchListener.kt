package listener

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A touch that lands while the list is still flinging stops the fling instead of reaching a row.
 */
class TouchListener(private val recyclerView: RecyclerView) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            recyclerView.stopScroll()
        }
        return false
    }
}
