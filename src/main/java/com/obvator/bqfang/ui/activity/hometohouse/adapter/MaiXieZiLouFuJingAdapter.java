/*
 * A RecyclerView adapter for a list of nearby buildings, filled by setMaiXieZiLouFuJingListData.
 * Each row shows a cover image with rounded corners plus the name, area and price text. Tapping a
 * row opens MaiXieZiLouDetailsActivity for that building by passing its index under the
 * "maixiezilou" extra.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

/**
 * 附近楼盘列表
 */

public class MaiXieZiLouFuJingAdapter extends RecyclerView.Adapter<MaiXieZiLouFuJingAdapter.ViewHolder> {
    private Context mContext;
    private List<MaiXieZiLouDetailsBean.DataBean.FujinfangBean> mFujinfangBeans;

    public MaiXieZiLouFuJingAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MaiXieZiLouFuJingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        if (mFujinfangBeans != null) {
            final MaiXieZiLouDetailsBean.DataBean.FujinfangBean fujinfangBean = mFujinfangBeans.get(i);
            // The corner radius is 4 dp converted to pixels by dip2px. The four flags passed next
            // set per-corner behaviour, with the last two set to true.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            transformation.setExceptCorner(false, false, true, true);
            // skipMemoryCache makes each bind load the image again instead of taking it from
            // Glide's memory cache. The 0.2 thumbnail shows a fifth-size preview while the full
            // bitmap loads.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(fujinfangBean.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(holder.mIvShangyeLoupanIcon);

            holder.mTvShangyeLoupanName.setText(fujinfangBean.getLoupan());
            holder.mTvShangyeLoupanMianji.setText(fujinfangBean.getMianji());
            holder.mTvShangyeLoupanJiage.setText(fujinfangBean.getJiage());
            // The click opens another instance of the detail screen keyed by getIndex, so the
            // index must be what that activity expects under "maixiezilou".
            holder.mRlShangyeLoupan.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, MaiXieZiLouDetailsActivity.class);
                intent.putExtra("maixiezilou",fujinfangBean.getIndex());
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        return mFujinfangBeans == null ? 0 : mFujinfangBeans.size();
    }

    /**
     * Replaces the list without notifying the adapter; the caller must trigger the refresh.
     */
    public void setMaiXieZiLouFuJingListData(List<MaiXieZiLouDetailsBean.DataBean.FujinfangBean> listData) {
        this.mFujinfangBeans = listData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvShangyeLoupanIcon;
        TextView mTvShangyeLoupanName, mTvShangyeLoupanMianji, mTvShangyeLoupanJiage;
        RelativeLayout mRlShangyeLoupan;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvShangyeLoupanIcon = itemView.findViewById(R.id.iv_shangye_loupan_icon);
            mTvShangyeLoupanName = itemView.findViewById(R.id.tv_shangye_loupan_name);
            mTvShangyeLoupanMianji = itemView.findViewById(R.id.tv_shangye_loupan_mianji);
            mTvShangyeLoupanJiage = itemView.findViewById(R.id.tv_shangye_loupan_jiage);
            mRlShangyeLoupan = itemView.findViewById(R.id.rl_shangye_loupan);
        }
    }

    /**
     * Converts dp to whole pixels by rounding half up. For example, 4 dp at density 2.75 gives 4 ×
     * 2.75 + 0.5 = 11.5, which truncates to 11.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
