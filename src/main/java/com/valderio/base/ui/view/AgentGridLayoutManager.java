/*
 * Wraps the standard grid layout pass so that any Exception thrown while laying out children stops
 * that pass there and is not passed on to the RecyclerView.
 */
package com.valderio.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AgentGridLayoutManager extends GridLayoutManager {

    public AgentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AgentGridLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only Exception and its subclasses are caught, so an Error from the layout pass still
        // propagates, and a swallowed failure leaves the children as far as the pass got.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
            // Exceptions thrown while laying out children are swallowed
        }
    }
}
