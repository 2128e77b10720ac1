/*
 * Keeps its items in its own list, which updateItems replaces and getItemCount and
 * onBindViewHolder read; subclasses create the holders, and each holder's bind fills one row.
 * Every bind installs a new click listener for that row. Attach and detach events go on to the
 * holder itself.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dao.WhatsAppStatus;

/**
 * Adapter over a list of items; a tap on a row goes to the listener with the row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    public interface OnItemClickListener {
        void onDataSelected(Object data, int position);
    }

    public final LayoutInflater mInflater;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        // This is the live list: changes made through it reach the rows only after a notify call.
        return items;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces all items. */
    public void updateItems(List<T> list) {
        items.clear();
        // The elements are copied, so later changes to the caller's list do not show here.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public boolean supportsSelection() {
        return false;
    }

    /** The number of items marked for deletion; always 0 without selection support. */
    public int countSelected() {
        int count = 0;
        if (supportsSelection()) {
            for (T item : items) {
                if (item instanceof WhatsAppStatus && ((WhatsAppStatus) item).hidden) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item);
        // The listener field is read at click time, so setListener also covers rows already bound;
        // item and position are those from this bind.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDataSelected(item, position);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder<T> holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<T> holder) {
        holder.onViewDetachedFromWindow();
    }
}
