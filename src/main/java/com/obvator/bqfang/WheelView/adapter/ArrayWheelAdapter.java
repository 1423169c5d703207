package com.obvator.bqfang.WheelView.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a {@link com.obvator.bqfang.WheelView.widget.WheelView}: a list of objects, each shown
 * by its toString().
 */
public class ArrayWheelAdapter<T> {

    private final Context mContext;
    private final List<T> mList = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        this.mContext = context;
    }

    /** Replaces the items with a copy of the given list; null empties the adapter. */
    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /** Text shown for the item at this position. */
    public String getItemText(int position) {
        T item = mList.get(position);
        return item == null ? "" : item.toString();
    }

    public Context getContext() {
        return mContext;
    }
}
