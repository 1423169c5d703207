/*
 * Shows a list of HouseMatingBean entries as selectable chips. Each chip shows getMatingTitle()
 * and is styled by the bean's isSelect() flag: an orange label on a light background when
 * selected, a gray label on a gray background otherwise. The list is supplied through either
 * setter, and neither one calls notifyDataSetChanged, so the caller must refresh the adapter after
 * setting data. A tap on a chip reports its bound position and the row view to the registered
 * OnItemClickListener2. The adapter never changes a selection flag itself, so the listener must
 * update the beans and then refresh.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;

import java.util.List;

public class HousPeripheralTypeAdapter extends RecyclerView.Adapter<HousPeripheralTypeAdapter.ViewHolder>{
    private Context mContext;
    private List<HouseMatingBean> mPeripheralTypeList; //外围选择项
    private OnItemClickListener2 onItemClickListener = null;
    public List<HouseMatingBean> getmPeripheralTypeList() {
        return mPeripheralTypeList;
    }

    public void setmPeripheralTypeList(List<HouseMatingBean> mPeripheralTypeList) {
        this.mPeripheralTypeList = mPeripheralTypeList;
    }

    public HousPeripheralTypeAdapter(Context context) {
        this.mContext = context;
    }
    @NonNull
    @Override
    public HousPeripheralTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_house_details_peripheral_type, viewGroup, false);
        return new HousPeripheralTypeAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HousPeripheralTypeAdapter.ViewHolder viewHolder, int i) {
        // getItemCount returns 0 for a null list, so with this guard a bind only happens when i
        // indexes an existing entry.
        if (mPeripheralTypeList != null && mPeripheralTypeList.size() > 0){
            viewHolder.mTvPeripheralType.setText(mPeripheralTypeList.get(i).getMatingTitle());
            // Both branches set the background and the text color, so a recycled chip never keeps
            // the previous entry's style.
            if (mPeripheralTypeList.get(i).isSelect()) {
                viewHolder.mTvPeripheralType.setBackground(DrawableUtil.
                        getDrawable(R.drawable.bg_fff2e1_radius_16));
                viewHolder.mTvPeripheralType.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
            } else {
                viewHolder.mTvPeripheralType.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_gray_f4_theme));
                viewHolder.mTvPeripheralType.setTextColor(ColorUtil.getColor(R.color.gray_666666));
            }
            // The lambda captures the position i of this bind, so the listener gets an index into
            // mPeripheralTypeList as it stood when the row was last bound.
            viewHolder.mTvPeripheralType.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener2(i, viewHolder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no chips until a list is set and
        // the adapter is notified.
        return mPeripheralTypeList == null ? 0 : mPeripheralTypeList.size();
    }

    /**
     * 将数据加载显示到布局
     */

    public void setHousePeripheralTypeListData(List<HouseMatingBean> peripheralTypeList) {
       // Has the same effect as setmPeripheralTypeList: it replaces the reference without
       // notifying, so a refresh call is still needed.
       mPeripheralTypeList = peripheralTypeList;
    }
    /**
     * Holds the single chip TextView, found by id in the inflated item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvPeripheralType;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvPeripheralType = itemView.findViewById(R.id.bt_peripheral_type);
        }
    }

    /**
     * 设置选择项监听
     */
    public interface OnItemClickListener2 {
        /**
         * position is the index into the data list at bind time; view is the whole row view, not
         * the tapped TextView.
         */
        void onItemClickListener2(int position, View view);
    }

    /**
     * 选择项的点击事件
     */
    public void setOnItemClickListener(HousPeripheralTypeAdapter.OnItemClickListener2 onItemClickListener) {
        // Passing null turns off click reporting, because the click handler checks for null before
        // calling.
        this.onItemClickListener = onItemClickListener;
    }

}
