package com.obvator.bqfang.ui.douying.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the full-screen video lists: keeps the rows' data and hands each row to the subclass,
 * which builds its holder (onCreateHolder) and fills it (onHolder). The player view
 * (SuperShortVideoView) reads the rows' data through getItem.
 *
 * @param <T>  data of one row
 * @param <VH> holder of one row
 */
public abstract class AbsPlayerRecyclerViewAdapter<T, VH extends AbsPlayerRecyclerViewAdapter.AbsViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mDatas;

    /** datas is kept as given (null counts as empty). */
    public AbsPlayerRecyclerViewAdapter(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Builds the holder of a row. */
    public abstract VH onCreateHolder(ViewGroup parent);

    /** Fills the holder of the row at position with bean. */
    public abstract void onHolder(VH holder, T bean, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Data of the row at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    /** Inflates layout res for a row of parent (not attached yet). */
    public View getViewByRes(int res, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    /** Holder of one row. */
    public static class AbsViewHolder extends RecyclerView.ViewHolder {
        public AbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
