/*
 * Shows nearby shop listings in a RecyclerView, each row holding a cover image with rounded top
 * corners, a name, an area and a price. The host passes a list to setMaiShangPuFuJingListData,
 * which only stores the reference, and then refreshes the RecyclerView. Tapping a row opens
 * MaiShangPuDetailsActivity for that listing's index, so the details screen opens again for a
 * neighbouring listing. dip2px converts the 4dp corner radius into pixels for the corner
 * transform.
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
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiShangPuDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class MaiShangPuFuJingAdapter extends RecyclerView.Adapter<MaiShangPuFuJingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Row data. It is null until the setter runs, and the adapter then reports zero rows.
     */
    private List<MaiShangPuDetailsBean.DataBean.FujinfangBean> mFujinfangBeans;

    public MaiShangPuFuJingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView adds the row to the list
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mFujinfangBeans != null) {
            MaiShangPuDetailsBean.DataBean.FujinfangBean fujinfangBean = mFujinfangBeans.get(position);
            // A second request into the same ImageView follows right after this one. Glide clears
            // an earlier request on a target when a new one starts, so the image and transform of
            // the second request are what appears.
            Glide.with(mContext).load(fujinfangBean.getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).into(holder.mIvShangyeLoupanIcon);
            // The corner radius is 4dp converted to pixels, for example 11 px at a density of
            // 2.75.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            //只是绘制左上角和右上角圆角
            transformation.setExceptCorner(false, false, true, true);
            // Skipping the memory cache makes every bind decode the image again. The thumbnail
            // loads first at a fifth of the full size as a preview.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true) //禁用内存
                    .load(fujinfangBean.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(holder.mIvShangyeLoupanIcon);
            holder.mTvShangyeLoupanName.setText(fujinfangBean.getLoupan());//名字
            holder.mTvShangyeLoupanMianji.setText(fujinfangBean.getMianji());//面积
            holder.mTvShangyeLoupanJiage.setText(fujinfangBean.getJiage());//价格
            holder.mRlShangyeLoupan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaiShangPuDetailsActivity.class);
                    // Passes the listing's index under maishangpuid, the same key the
                    // recommended-listings adapter uses to open the details screen.
                    intent.putExtra("maishangpuid", fujinfangBean.getIndex());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps onBindViewHolder from being called.
        return mFujinfangBeans == null ? 0 : mFujinfangBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvShangyeLoupanIcon;
        TextView mTvShangyeLoupanName;
        TextView mTvShangyeLoupanMianji;
        TextView mTvShangyeLoupanJiage;
        RelativeLayout mRlShangyeLoupan;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvShangyeLoupanIcon = itemView.findViewById(R.id.iv_shangye_loupan_icon);
            mTvShangyeLoupanName = itemView.findViewById(R.id.tv_shangye_loupan_name);
            mTvShangyeLoupanMianji = itemView.findViewById(R.id.tv_shangye_loupan_mianji);
            mTvShangyeLoupanJiage = itemView.findViewById(R.id.tv_shangye_loupan_jiage);
            mRlShangyeLoupan = itemView.findViewById(R.id.rl_shangye_loupan);
        }
    }

    public void setMaiShangPuFuJingListData(List<MaiShangPuDetailsBean.DataBean.FujinfangBean> fujinfangBeans) {
        this.mFujinfangBeans = fujinfangBeans;
    }

    /**
     * Used for the 4dp corner radius; it reads the screen density of the given context.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 4dp at density
        // 2.75 gives 11.5, which casts to 11, and at density 3 gives 12.5, which casts to 12.
        return (int) (dpValue * scale + 0.5f);
    }

}
