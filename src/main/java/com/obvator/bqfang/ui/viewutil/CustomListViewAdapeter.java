package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for one column of {@link ListChoiceAreaOptions}: one text row per entry, with the
 * selected row drawn in the selection colour on a white background and the others in the normal
 * colour on a light grey one.
 */
public class CustomListViewAdapeter extends BaseAdapter {

    private static final int ROW_HEIGHT_DP = 44;
    private static final int PADDING_DP = 15;

    private final List<String> mDatas;
    private final Context mContext;
    private int mSelection = -1;
    private int mTextSize = 14;
    private int mTextColor = Color.parseColor("#666666");
    private int mSelectionColor = Color.parseColor("#EC6C00");

    /**
     * The list is kept by reference, so the owner may refill it and call notifyDataSetChanged.
     */
    public CustomListViewAdapeter(List<String> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    /** Marks the row at this position as selected. */
    public void setDefaultSelection(int position) {
        this.mSelection = position;
    }

    /** Row text size in sp. */
    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
    }

    /** Text colour of rows that are not selected. */
    public void setTextColor(int color) {
        this.mTextColor = color;
    }

    /** Text colour of the selected row. */
    public void setSelectionState(int color) {
        this.mSelectionColor = color;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            float density = mContext.getResources().getDisplayMetrics().density;
            textView = new TextView(mContext);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(ROW_HEIGHT_DP * density)));
            int padding = Math.round(PADDING_DP * density);
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
        }
        textView.setText(mDatas.get(position));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        boolean selected = position == mSelection;
        textView.setTextColor(selected ? mSelectionColor : mTextColor);
        textView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F7F7F7"));
        return textView;
    }
}
