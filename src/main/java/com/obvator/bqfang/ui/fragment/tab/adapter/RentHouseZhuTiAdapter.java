/*
 * Shows the rent-home topic entries as cards with an icon, a title and a subtitle, and opens
 * ZhuTiXiangQingActivity for the tapped topic. setZhuTiData swaps in the list and redraws. Until
 * then getItemCount is zero, so onBindViewHolder, which has no null check of its own, is never
 * reached.
 */
package com.obvator.bqfang.ui.fragment.tab.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToRentHouseBean;

import java.util.List;

/**
 * 租房专题
 */
public class RentHouseZhuTiAdapter extends RecyclerView.Adapter<RentHouseZhuTiAdapter.ViewHolder> {

    private Context context;

    private List<HomeToRentHouseBean.DataBean.ZhutiBean> zhuTiList;

    public RentHouseZhuTiAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhu_ti, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // No null check is needed here, because RecyclerView binds only positions below
        // getItemCount, which is zero for a null list.
        HomeToRentHouseBean.DataBean.ZhutiBean zhuTiBean = zhuTiList.get(position);
        // The icon loads with no placeholder, error image or transformation.
        Glide.with(context).load(zhuTiBean.getIcon()).into(holder.mIvZhuTiIcon);
        holder.mTvZhuTiBigTitle.setText(zhuTiBean.getTitle());
        holder.mTvZhuTiSmallTitle.setText(zhuTiBean.getSub());
        holder.mRlZhuTi.setOnClickListener((View v) -> {
            Intent intent = new Intent();
            intent.setClass(context, ZhuTiXiangQingActivity.class);
            // The index is converted with String.valueOf before it is put under "zhutiId", so the
            // extra is always stored as a String.
            intent.putExtra("zhutiId", String.valueOf(zhuTiBean.getIndex()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return zhuTiList == null ? 0 : zhuTiList.size();
    }

    /**
     * Replaces the reference and redraws every row; passing null empties the list.
     */
    public void setZhuTiData(List<HomeToRentHouseBean.DataBean.ZhutiBean> zhuTiList) {
        this.zhuTiList = zhuTiList;
        this.notifyDataSetChanged();
    }

    /**
     * Row views are looked up once per inflated row and reused across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvZhuTiIcon;
        public TextView mTvZhuTiBigTitle;
        public TextView mTvZhuTiSmallTitle;
        public RelativeLayout mRlZhuTi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvZhuTiIcon = itemView.findViewById(R.id.iv_zhu_ti_icon);
            mRlZhuTi = itemView.findViewById(R.id.rl_zhuti);
            mTvZhuTiBigTitle = itemView.findViewById(R.id.tv_zhuti_big_title);
            mTvZhuTiSmallTitle = itemView.findViewById(R.id.tv_zhuti_small_title);
        }
    }
}
