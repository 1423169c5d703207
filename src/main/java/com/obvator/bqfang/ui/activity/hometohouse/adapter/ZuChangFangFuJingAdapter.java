/*
 * Shows FujinfangBean entries from a ZuXieZiLouDetailsBean as cards in item_shangye_bangong rows.
 * After setZuChangFangFuJingListData supplies the list, each bind loads the cover as a bitmap with
 * some corners rounded. It then fills name, area and price and makes the card open
 * ZuChangFangDetailsActivity for that entry. dip2px turns the 4dp corner radius into pixels for
 * the current screen density.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class ZuChangFangFuJingAdapter extends RecyclerView.Adapter<ZuChangFangFuJingAdapter.ViewHolder> {

    private List<ZuXieZiLouDetailsBean.DataBean.FujinfangBean> mFujinfangBeans;
    private Context mContext;

    public ZuChangFangFuJingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mFujinfangBeans != null) {
            ZuXieZiLouDetailsBean.DataBean.FujinfangBean loupan = mFujinfangBeans.get(position);

            // The radius is 4dp converted to pixels, e.g. 8 px at density 2.0; a fresh transform
            // is built on every bind.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            //设置哪些角不做圆角
            transformation.setExceptCorner(false, false, true, true);
            // skipMemoryCache(true) keeps these bitmaps out of Glide's memory cache, so every bind
            // reloads from disk cache or network; thumbnail(0.2f) first shows a copy at 20% of
            // full size.
            Glide.with(mContext).asBitmap()
                    .skipMemoryCache(true)
                    .load(loupan.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(holder.mIvShangyeLoupanIcon);

            holder.mTvShangyeLoupanName.setText(loupan.getLoupan());

            holder.mTvShangyeLoupanMianji.setText(loupan.getMianji());

            holder.mTvShangyeLoupanJiage.setText(loupan.getJiage());

            holder.mRlShangyeLoupan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ZuChangFangDetailsActivity.class);
                    // The entry's index travels under the key "zuchangfang"; the details activity
                    // has to read that same key.
                    intent.putExtra("zuchangfang", loupan.getIndex());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFujinfangBeans == null ? 0 : mFujinfangBeans.size();
    }

    /**
     * Keeps the list reference as is and does not notify; call notifyDataSetChanged afterwards for
     * rows to refresh.
     */
    public void setZuChangFangFuJingListData(List<ZuXieZiLouDetailsBean.DataBean.FujinfangBean> fujinfangBeans) {
        mFujinfangBeans = fujinfangBeans;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 4dp at density
     * 1.5 gives 6.5, cast to 6, while at density 2.625 it gives 11.0, cast to 11.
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

        public ViewHolder(View itemView) {
            super(itemView);

            mIvShangyeLoupanIcon = (ImageView) itemView.findViewById(R.id.iv_shangye_loupan_icon);
            mTvShangyeLoupanName = (TextView) itemView.findViewById(R.id.tv_shangye_loupan_name);
            mTvShangyeLoupanMianji = (TextView) itemView.findViewById(R.id.tv_shangye_loupan_mianji);
            mTvShangyeLoupanJiage = (TextView) itemView.findViewById(R.id.tv_shangye_loupan_jiage);
            mRlShangyeLoupan = (RelativeLayout) itemView.findViewById(R.id.rl_shangye_loupan);
        }
    }

}
