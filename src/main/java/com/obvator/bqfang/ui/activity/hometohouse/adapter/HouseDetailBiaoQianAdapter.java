/*
 * Renders a list of strings, one per row, into the text view of the item_house_details_biao_qian
 * layout. Data comes in through setHouseDatailsBiaoQian, which only stores the list reference. The
 * caller must therefore notify the adapter afterwards, and a null list yields no rows.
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

import java.util.List;

public class HouseDetailBiaoQianAdapter extends RecyclerView.Adapter<HouseDetailBiaoQianAdapter.ViewHolder> {
    private Context context;
    private List<String> mBiaoQianList;
    public HouseDetailBiaoQianAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public HouseDetailBiaoQianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_house_details_biao_qian, viewGroup, false);
        return new HouseDetailBiaoQianAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseDetailBiaoQianAdapter.ViewHolder viewHolder, int i) {
        // Because getItemCount is 0 for a null list, this guard only skips binding when there is
        // no data to show.
        if (mBiaoQianList != null && mBiaoQianList.size() > 0) {
            viewHolder.mTvHouseDetailsBiaoQian.setText( mBiaoQianList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // Null is treated as empty, so onBindViewHolder is never asked to bind rows that have no
        // data.
        return mBiaoQianList == null ? 0 : mBiaoQianList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvHouseDetailsBiaoQian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHouseDetailsBiaoQian = itemView.findViewById(R.id.tv_house_details_biao_qian);
        }
    }

    /**
     * 将数据加载显示到布局
     */

    public void setHouseDatailsBiaoQian(List<String> biaoQianList) {
        // Stores the caller's list itself, so later changes to that list appear on the next
        // rebind. No notify is sent here.
        mBiaoQianList  = biaoQianList;
    }
}
