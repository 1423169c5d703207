/*
 * Binds FujinfangBean items into rows inflated from item_shangye_bangong, showing a corner-rounded
 * cover, loupan, mianji and jiage, and opens ZuShangPuDetailsActivity for the tapped item. Data
 * comes through setZuShangPuFuJingListData after construction, and getItemCount reports zero until
 * then. dip2px turns the 4dp corner radius into pixels for the CornerTransform applied on each
 * bind.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuShangPuDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class ZuShangPuFuJingAdapter extends RecyclerView.Adapter<ZuShangPuFuJingAdapter.ViewHolder> {


    /**
     * Null until the setter runs; shared by getItemCount and onBindViewHolder.
     */
    private List<ZuShangPuDetailsBean.DataBean.FujinfangBean>  mZushangpuBeans;
    private Context mContext;


    public ZuShangPuFuJingAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mZushangpuBeans != null) {
            final ZuShangPuDetailsBean.DataBean.FujinfangBean fujinfangBean = mZushangpuBeans.get(position);


            // Radius and transform are rebuilt on every bind, using the screen density at that
            // moment.
            int radius1 = dip2px(mContext, 4);
            CornerTransform transformation1 = new CornerTransform(mContext, radius1);
            //只是绘制左上角和右上角圆角
            transformation1.setExceptCorner(false, false, true, true);

            // The bitmap bypasses Glide's memory cache, so each bind loads it again from the disk
            // cache or network; thumbnail(0.2f) first shows a version at 20% of the target size.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(fujinfangBean.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation1)
                    .into(holder.mIvShangyeLoupanIcon);

            holder.mTvShangyeLoupanName.setText(fujinfangBean.getLoupan());
            holder.mTvShangyeLoupanMianji.setText(fujinfangBean.getMianji());
            holder.mTvShangyeLoupanJiage.setText(fujinfangBean.getJiage());

            // Captures this bind's bean so the tap passes its index as the "zushangpuid" extra.
            holder.mRlShangyeLoupan.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ZuShangPuDetailsActivity.class);
                intent.putExtra("zushangpuid", fujinfangBean.getIndex());
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        return mZushangpuBeans == null ? 0 : mZushangpuBeans.size();
    }


    public void setZuShangPuFuJingListData(List<ZuShangPuDetailsBean.DataBean.FujinfangBean> zushangpuBeans) {
        // Only swaps the reference; new rows appear after the RecyclerView rebinds.
        mZushangpuBeans = zushangpuBeans;
    }


    /**
     * Converts dp to pixels rounded to the nearest whole pixel: at density 1.5, 3dp gives 3 * 1.5
     * + 0.5 = 5.0, cast to 5; at density 2.0, 4dp gives 8.5, cast to 8.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvShangyeLoupanIcon;
        TextView mTvShangyeLoupanName;
        TextView mTvShangyeLoupanMianji;
        TextView mTvShangyeLoupanJiage;
        RelativeLayout mRlShangyeLoupan;
        public ViewHolder(View view) {
            super(view);
            mIvShangyeLoupanIcon = view.findViewById(R.id.iv_shangye_loupan_icon);
            mTvShangyeLoupanName = view.findViewById(R.id.tv_shangye_loupan_name);
            mTvShangyeLoupanMianji = view.findViewById(R.id.tv_shangye_loupan_mianji);
            mTvShangyeLoupanJiage = view.findViewById(R.id.tv_shangye_loupan_jiage);
            mRlShangyeLoupan = view.findViewById(R.id.rl_shangye_loupan);
        }
    }
}
