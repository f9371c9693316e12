/*
 * Creates each row's holder by calling the static three-argument inflate of the binding class that
 * the subclass returns. It then passes binding, item, position and view type to onBindView. The
 * list is held by reference, so addData and removeDataAll change it directly and notify the
 * affected range. A row click goes to each of the two listener kinds that is set.
 */
package com.app.lxkd6.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView adapter over an ArrayList: subclasses name the row's binding class and bind each row.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Set from the parent in every onCreateViewHolder; null until the first row is created.
     */
    public Context context;
    private final ArrayList<T> data;
    private ItemClickListener itemClickListener;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(ArrayList<T> data) {
        this.data = data;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    @Override
    public int getItemViewType(int position) {
        // Passes the item at position so that subclasses can choose a type from the data.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        try {
            ViewBinding binding = (ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = data.get(position);
        onBindView(holder.binding, item, position, holder.getItemViewType(), data);
        // The listener captures the position and item at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position, item);
            }
            if (onItemClickListener != null) {
                // The item is cast to a raw HashMap, so with this listener set, items that are not
                // maps throw ClassCastException on click.
                onItemClickListener.onItemClick(this, view, (HashMap) item, position);
            }
        });
    }

    public void addData(T item) {
        data.add(item);
        // The new item is last: for example, 5 items become 6 and position 5 is inserted.
        notifyItemInserted(data.size() - 1);
    }

    public void removeDataAll() {
        // The size is read before clearing, so the removed range covers all the old rows.
        int size = data.size();
        data.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Kept in its own field, so setting one kind of listener does not replace the other.
     */
    public void setOnItemClickListener(OnItemClickListener<? extends BaseAdapter> listener) {
        this.onItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    public interface OnItemClickListener<A> {
        void onItemClick(A adapter, View view, HashMap item, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position, Object data);
    }
}
