/*
 * Lists fujinfang entries in item_shangye_bangong rows, each with a corner-rounded cover, name,
 * area and price, and opens ZuXieZiLouDetailsActivity with the tapped entry's index. The list
 * arrives through setZuXieZiLouFuJingListData. The corner radius comes from dip2px, which converts
 * 4 dp to pixels using the screen density.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class ZuXieZiLouFuJingAdapter extends RecyclerView.Adapter<ZuXieZiLouFuJingAdapter.ViewHolder> {

    private Context mContext;
    private List<ZuXieZiLouDetailsBean.DataBean.FujinfangBean> mFujinfangBeans;

    public ZuXieZiLouFuJingAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context, and attachToRoot false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mFujinfangBeans != null) {
            final ZuXieZiLouDetailsBean.DataBean.FujinfangBean fujinfangBean = mFujinfangBeans.get(position);
            // A new CornerTransform is built on every bind, with a radius of 4 dp in pixels, for
            // example 12 px at density 3.0.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            // The four flags are interpreted by CornerTransform itself. The request below loads a
            // Bitmap, bypasses Glide's memory cache and first shows a thumbnail at 0.2 of full
            // size.
            transformation.setExceptCorner(false, false, true, true);
            // 加载图片
            Glide.with(mContext).asBitmap().skipMemoryCache(true)
                    .load(fujinfangBean.getFengmian()).thumbnail(0.2f)
                    .transform(transformation).into(holder.mIvShangyeLoupanIcon);
            // 租铺名称
            holder.mTvShangyeLoupanName.setText(fujinfangBean.getLoupan());
            // 租铺面积
            holder.mTvShangyeLoupanMianji.setText(fujinfangBean.getMianji());
            // 租铺价格
            holder.mTvShangyeLoupanJiage.setText(fujinfangBean.getJiage());

            // 跳转
            holder.mRlShangyeLoupan.setOnClickListener(v -> {
                // The extra keyed "zuxiezilou" carries this entry's getIndex(), taken from the
                // bean captured at bind time.
                Intent intent = new Intent(mContext, ZuXieZiLouDetailsActivity.class);
                intent.putExtra("zuxiezilou", fujinfangBean.getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, and a null list yields 0.
        return mFujinfangBeans == null ? 0 : mFujinfangBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvShangyeLoupanIcon;
        TextView mTvShangyeLoupanName;
        TextView mTvShangyeLoupanMianji;
        TextView mTvShangyeLoupanJiage;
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
     * Stores the reference without copying or notifying, so the caller must notify the adapter for
     * rows to refresh.
     */
    public void setZuXieZiLouFuJingListData(List<ZuXieZiLouDetailsBean.DataBean.FujinfangBean> fujinfangBeans) {
        this.mFujinfangBeans = fujinfangBeans;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast, which truncates toward zero, rounds non-negative results
        // to the nearest pixel. For example, 4 dp at density 1.5 gives 6.0 + 0.5 = 6.5, which
        // becomes 6, and 3 dp gives 4.5 + 0.5 = 5.0, which becomes 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
