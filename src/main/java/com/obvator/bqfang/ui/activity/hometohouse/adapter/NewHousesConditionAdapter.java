/*
 * Shows a list of text labels as selectable filter chips and tracks which ones are chosen in an
 * ArrayMap from position to a Boolean. Taps on a row or on its check button go through
 * setSelection, which updates the map in single-select or multi-select mode, redraws every row and
 * then calls the item listener. Styling flags are read when views are created or bound: bound-line
 * mode, check-button display, gravity, text size and padding. They should therefore be set before
 * the list is shown, or followed by a refresh. Callers read the result through getSelectPosition
 * or getSelectIndex, and can reset or merge selection state through the other public methods.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.ScreenUtil;

import java.util.List;
import java.util.Set;

/**
 * 左右移动TableAdapter
 */

public class NewHousesConditionAdapter extends RecyclerView.Adapter<NewHousesTableViewHolder> {

    private List<String> mTableList; //用来承装数据的list
    private boolean mIsCanMultiSelect;//是否可以多选
    private OnClickInterfaces.OnItemClickListener mOnItemClickListener; //点击监听
    /**
     * Every position that gets bound needs an entry here, because onBindViewHolder unboxes the
     * stored Boolean directly.
     */
    private ArrayMap<Integer, Boolean> mSelectPosition;//用来记录选择的下标
    private Context mContext;
    /**
     * Updated by setSelectIndex, and in single-select mode also by getSelectIndex; taps do not
     * change it.
     */
    private int mSelectIndex;//默认选择的下标
    private int mGravity = -1; //对齐方式
    private float mTextSize = 13; //默认大小为13
    private int[] mTabRect;//额外设置的padding
    private boolean mIsBoundLine; //是否是边线
    private boolean mShowChecked = false; //是否显示选择按钮

    /**
     * Seeds one false entry per label, so nothing starts selected and the map's size matches the
     * list. The list must not be null here, because its size is read immediately.
     */
    public NewHousesConditionAdapter(Context mContext, List<String> mTableList) {
        this.mContext = mContext;
        this.mTableList = mTableList;
        mSelectPosition = new ArrayMap<>();
        for (int i = 0; i < mTableList.size(); i++) {
            if (i == 0) {
                mSelectPosition.put(i, false);
            } else {
                mSelectPosition.put(i, false);
            }

        }
        setCanMultiSelect(false);
    }

    /**
     * Applied on the next bind through TextView.setTextSize(float), which treats the value as sp.
     */
    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    @Override
    public NewHousesTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root gives the row no layout params from the RecyclerView.
        View mView = View.inflate(mContext, R.layout.items_new_houses_conditions_table, null);
        // Bound-line mode is checked only here and in binding, so it must be set before holders
        // are created.
        if (mIsBoundLine) {
            int padding_5 = GeneralUtil.getDimens(R.dimen.dp_5);
            mView.setBackground(DrawableUtil.getDrawable(R.color.white));
            mView.setMinimumWidth(ScreenUtil.getDisplayWidth());
            // Custom padding is used only when exactly four values are given, in setPadding order:
            // left, top, right, bottom. Otherwise 5dp is used on every side.
            if (mTabRect != null && mTabRect.length == 4) {
                mView.setPadding(mTabRect[0], mTabRect[1], mTabRect[2], mTabRect[3]);
            } else {
                mView.setPadding(padding_5, padding_5, padding_5, padding_5);
            }
        } else {
            int padding_5 = GeneralUtil.getDimens(R.dimen.dp_5);
            mView.setBackground(DrawableUtil.getDrawable(R.drawable.shape_new_house_list_conditions_tables_background));
            mView.setPadding(padding_5, padding_5, padding_5, padding_5);
        }
        return new NewHousesTableViewHolder(mView);
    }

    /**
     * 设置文字对齐方式,-1 表示不设置
     *
     * @param mGravity
     */
    public void setTextGravity(int mGravity) {
        this.mGravity = mGravity;
    }

    @Override
    public void onBindViewHolder(final NewHousesTableViewHolder holder, final int position) {
        // The field defaults to -1, so without setTextGravity the layout's gravity is kept.
        if (mGravity != -1) {
            holder.tv_conditions.setGravity(mGravity);
        }
        holder.tv_conditions.setTextSize(mTextSize);
        holder.tv_conditions.setText(mTableList.get(position));
        // A selected row gets the pressed background, or white in bound-line mode, and orange
        // text; an unselected row gets the normal background and gray text.
        if (mSelectPosition != null && mSelectPosition.size() > 0 && mSelectPosition.get(position)) { //颜色区分哪一个是当前选择项
            if (mIsBoundLine) {
                holder.itemView.setMinimumWidth(ScreenUtil.getDisplayWidth());
                holder.itemView.setBackground(mContext.getResources().getDrawable(R.color.white));
            } else {
                holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_new_house_list_conditions_table_press));
            }
            holder.tv_conditions.setTextColor(mContext.getResources().getColor(R.color.orange_ec6c00));
            if (mShowChecked) {
                holder.mCheckedImageButton.setChecked(true);
                // The "不限" label never shows the check button, whether or not it is selected.
                if (TextUtils.equals(mTableList.get(position), "不限")) {
                    holder.mCheckedImageButton.setVisibility(View.GONE);
                } else {
                    holder.mCheckedImageButton.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mCheckedImageButton.setVisibility(View.GONE);
            }
        } else {
            if (mIsBoundLine) {
                holder.itemView.setBackground(mContext.getResources().getDrawable(R.color
                        .white));
            } else {
                holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable
                        .shape_new_house_list_conditions_tables_background));
            }
            holder.tv_conditions.setTextColor(mContext.getResources().getColor(R.color.gray_666666));
            if (mShowChecked) {
                holder.mCheckedImageButton.setChecked(false);
                if (TextUtils.equals(mTableList.get(position), "不限")) {
                    holder.mCheckedImageButton.setVisibility(View.GONE);
                } else {
                    holder.mCheckedImageButton.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mCheckedImageButton.setVisibility(View.GONE);
            }
        }
        // Both the check button and the whole row route to setSelection with the position captured
        // at bind time.
        holder.mCheckedImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(position, holder);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(position, holder);
            }
        });
    }

    /**
     * In multi-select mode a tap toggles only that position, so {0:false, 1:true} becomes
     * {0:false, 1:false} after tapping 1. In single-select mode every key is rewritten, so
     * {0:true, 1:false, 2:false} becomes {0:false, 1:false, 2:true} after tapping 2. The map is
     * updated before notifyDataSetChanged, so the listener runs with rows already marked for
     * redraw.
     */
    private void setSelection(int position, NewHousesTableViewHolder holder) {
        if (mIsCanMultiSelect) { //可以选择多个
            Set<Integer> selectId = mSelectPosition.keySet();
            if (mSelectPosition.get(position)) {
                mSelectPosition.put(position, false);
                for (Integer integer : selectId) {
                    if (mSelectPosition.get(integer)) {
                    }
                }
            } else {
                mSelectPosition.put(position, true);
            }
        } else { //不可以选择多个
            Set<Integer> selectId = mSelectPosition.keySet();
            for (Integer integer : selectId) {
                if (integer == position) {
                    mSelectPosition.put(position, true);
                } else {
                    mSelectPosition.put(integer, false);
                }
            }
        }
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClickListener(position, holder.itemView);
        }
    }

    /**
     * 外部设置padding
     *
     * @param padding
     */
    public void setTablePadding(int[] padding) {
        this.mTabRect = padding;
    }

    public void setOnItemClickListener(OnClickInterfaces.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置是否可以多选
     *
     * @param canMultiSelect true  可以多选   false 只能单选
     */
    public void setCanMultiSelect(boolean canMultiSelect) {
        mIsCanMultiSelect = canMultiSelect;
    }

    @Override
    public int getItemCount() {
        return mTableList == null ? 0 : mTableList.size();
    }

    public void setIsBoundLine(boolean isBoundLine) {
        this.mIsBoundLine = isBoundLine;
    }

    /**
     * Clears every entry and then marks position 0. Position 0 is added even if it had no key
     * before.
     */
    public void resetSelection() {
        Set<Integer> mSelectSet = mSelectPosition.keySet();
        for (Integer integer : mSelectSet) {
            mSelectPosition.put(integer, false);
        }
        mSelectPosition.put(0, true);
        notifyDataSetChanged();
    }

    /**
     * Leaves no position selected, which with "不限" first also leaves that entry unmarked.
     */
    public void resetSelectionNoSelect() {
        Set<Integer> mSelectSet = mSelectPosition.keySet();
        for (Integer integer : mSelectSet) {
            mSelectPosition.put(integer, false);
        }
        notifyDataSetChanged();
    }

    /**
     * In multi-select mode the index is added to the current choices; in single-select mode it
     * becomes the only true entry. An index with no existing key is set true only in multi-select
     * mode.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
        Set<Integer> mSelectSet = mSelectPosition.keySet();
        if (mIsCanMultiSelect) {//多选
            mSelectPosition.put(mSelectIndex, true);
            notifyDataSetChanged();
        } else {
            for (Integer integer : mSelectSet) {
                if (integer == selectIndex) {
                    mSelectPosition.put(integer, true);
                } else {
                    mSelectPosition.put(integer, false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取所有选项的选择状态
     */
    public ArrayMap<Integer, Boolean> getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * In single-select mode it scans for a true entry, and the last true key found wins. If none
     * is true, it returns the previously stored index, which starts at 0. In multi-select mode it
     * returns whatever setSelectIndex last stored.
     */
    public int getSelectIndex() {
        if (!mIsCanMultiSelect) {
            Set<Integer> integers = mSelectPosition.keySet();
            for (int integer : integers) {
                if (mSelectPosition.get(integer)) {
                    mSelectIndex = integer;
                }
            }
        }
        return mSelectIndex;
    }

    public boolean isShowChecked() {
        return mShowChecked;
    }

    /**
     * Read on bind; when false the check button is hidden on every row.
     */
    public void setShowChecked(boolean mShowChecked) {
        this.mShowChecked = mShowChecked;
    }

    /**
     * 可以用于刷新
     *
     * @param mSelectPosition
     */
    public void setSelectPosition(ArrayMap<Integer, Boolean> mSelectPosition) {
        if (mSelectPosition == null) {
            return;
        }
        this.mSelectPosition.putAll(mSelectPosition);
        notifyDataSetChanged();
    }
}
