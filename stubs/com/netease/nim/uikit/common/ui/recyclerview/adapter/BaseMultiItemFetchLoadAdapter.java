// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for items of several kinds (each kind has its own ItemBinder) that
 * fetches older items when the top of the list is shown.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemViewHolder> {

    /** Builds and fills the view of one kind of item. */
    public interface ItemBinder<T> {
        View onCreateView(ViewGroup parent);

        void onBind(T item, int position);
    }

    /** Asked for older items when the first item is shown; answer with fetchMoreComplete. */
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    /** Holds an item view and the binder that fills it. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemBinder binder;

        ItemViewHolder(View itemView, ItemBinder binder) {
            super(itemView);
            this.binder = binder;
        }
    }

    protected final RecyclerView recyclerView;
    protected final List<T> data;
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetchMoreEnabled;
    private boolean fetching;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Kind of item, any int; equal kinds share a binder class. */
    protected abstract int getViewType(T item);

    /** A new binder for items of viewType. */
    protected abstract ItemBinder<T> createBinder(int viewType);

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinder<T> binder = createBinder(viewType);
        return new ItemViewHolder(binder.onCreateView(parent), binder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binder.onBind(data.get(position), position);
        if (position == 0 && fetchMoreEnabled && !fetching && fetchMoreListener != null) {
            fetching = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fetchMoreListener.onFetchMoreRequested();
                }
            });
        }
    }

    /** Replaces all items. */
    public void setNewData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        fetching = false;
        notifyDataSetChanged();
    }

    /** Adds an item at the end. */
    public void appendData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    /** Item at position changed. */
    public void updateItem(int position) {
        if (position >= 0 && position < data.size()) {
            notifyItemChanged(position);
        }
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    public void setFetchMoreEnable(boolean enable) {
        this.fetchMoreEnabled = enable;
    }

    /** Puts the fetched older items at the top; an empty fetch ends fetching. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older == null || older.isEmpty()) {
            fetchMoreEnabled = false;
            return;
        }
        data.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    /** Puts the last older items at the top and ends fetching. */
    public void fetchMoreEnd(List<T> older) {
        fetchMoreComplete(older);
        fetchMoreEnabled = false;
    }
}
