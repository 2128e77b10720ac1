/*
 * Lays an inner adapter's rows out behind at most one ad row at position 0, or replaces them all
 * with a single empty row. Every outer position maps to inner position plus adRows(), so outer 3
 * is inner 2 while an ad row is shown. The observer set up in the constructor passes inner changes
 * on with that offset, or asks for a full refresh when the row count or mapping may change. The
 * empty and ad holders are single instances handed in by the caller and returned as is from
 * onCreateViewHolder.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter: in STATE_CONTENT it shows the list, below an ad row when one is added; in
 * STATE_EMPTY it shows the empty holder instead while the list is empty.
 */
public final class EmptyStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType passes the inner adapter's view types through unchanged, so an inner type
     * equal to 258, 259 or 260 would be taken for the empty or ad row.
     */
    public static final int STATE_CONTENT = 258;
    public static final int STATE_EMPTY = 259;
    private static final int TYPE_AD = 260;

    private final RecyclerView.Adapter inner;
    private BaseEmptyHolder emptyHolder;
    private RecyclerView.ViewHolder adHolder;
    private int state = STATE_CONTENT;

    public EmptyStateAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // The observer runs after the inner data has changed, so showsEmpty() and adRows() already
        // see the new inner count.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                // While the empty row is shown, inner positions map to no outer row, so only a
                // full refresh is correct; otherwise a change at inner 2..3 becomes outer 3..4
                // with an ad row.
                if (showsEmpty()) notifyDataSetChanged();
                else notifyItemRangeChanged(positionStart + adRows(), itemCount, payload);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onItemRangeChanged(positionStart, itemCount, null);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // An insert can end the empty state, with 0 inner items becoming 1 or more, and
                // the single empty row can't be turned into list rows by a range insert.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // If this removal left the inner list empty in STATE_EMPTY, showsEmpty() is
                // already true and the list must be swapped for the empty row as a whole.
                if (showsEmpty()) notifyDataSetChanged();
                else notifyItemRangeRemoved(positionStart + adRows(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public BaseEmptyHolder getEmptyHolder() {
        return emptyHolder;
    }

    public void setEmptyHolder(BaseEmptyHolder emptyHolder) {
        this.emptyHolder = emptyHolder;
        notifyDataSetChanged();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Setting the same state again triggers no refresh.
        if (this.state != state) {
            this.state = state;
            notifyDataSetChanged();
        }
    }

    /** Shows the ad row above the list; a null holder or a second ad row is ignored. */
    public void addAdViewHolder(RecyclerView.ViewHolder holder) {
        if (holder != null && adHolder == null) {
            adHolder = holder;
            notifyDataSetChanged();
        }
    }

    public void removeAdViewHolder(RecyclerView.ViewHolder holder) {
        // Only the instance that was added clears the ad row; any other holder is ignored.
        if (holder != null && adHolder == holder) {
            adHolder = null;
            notifyDataSetChanged();
        }
    }

    private boolean showsEmpty() {
        // The empty row also hides the ad row, since getItemCount then reports 1 with no ad
        // offset.
        return state == STATE_EMPTY && emptyHolder != null && inner.getItemCount() == 0;
    }

    private int adRows() {
        return adHolder == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With an ad row and 5 inner items this gives 6; with the empty row shown it gives 1.
        return showsEmpty() ? 1 : adRows() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return STATE_EMPTY;
        if (position < adRows()) return TYPE_AD;
        return inner.getItemViewType(position - adRows());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The shared instances are handed back, not inflated, so the empty or ad holder must be
        // set before its view type can be asked for.
        if (viewType == STATE_EMPTY) return emptyHolder;
        if (viewType == TYPE_AD) return adHolder;
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder identity; the ad holder gets no bind call here.
        if (holder == emptyHolder) {
            emptyHolder.onBind(null);
        } else if (holder != adHolder) {
            inner.onBindViewHolder(holder, position - adRows());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only the inner adapter's own holders are passed on, so it never sees the empty or ad
        // holder.
        if (holder != emptyHolder && holder != adHolder) inner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder != emptyHolder && holder != adHolder) inner.onViewDetachedFromWindow(holder);
    }

    /** In a grid, the empty row and the ad row take the whole width. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // All other rows take one span each, whatever the inner adapter would give
                    // them.
                    return type == STATE_EMPTY || type == TYPE_AD ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
