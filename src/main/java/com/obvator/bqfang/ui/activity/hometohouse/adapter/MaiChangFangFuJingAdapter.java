/*
 * Lists nearby properties from the detail data: each row shows a cover image, project name, area
 * and price. Tapping a row opens MaiChangFangDetailsActivity for that property, passing its index
 * under the extra key "maichangfang". The owner hands in the list through the setter, and dip2px
 * converts the 4dp corner radius to pixels for the cover's corner transform.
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
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

/**
 * 功能描述：附近房源列表
 */
public class MaiChangFangFuJingAdapter extends RecyclerView.Adapter<MaiChangFangFuJingAdapter.ViewHolder>  {

    private Context mContext;
    private  List<MaiXieZiLouDetailsBean.DataBean.FujinfangBean> mFujinfangBeans;


    public MaiChangFangFuJingAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public MaiChangFangFuJingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(mContext).inflate(R.layout.item_shangye_bangong,parent,false);
        return new MaiChangFangFuJingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MaiChangFangFuJingAdapter.ViewHolder holder, int position) {
        if(mFujinfangBeans!=null){
            MaiXieZiLouDetailsBean.DataBean.FujinfangBean fujinfangBean = mFujinfangBeans.get(position);

            // First cover request, using the loading logo as placeholder and error image and
            // rounding the image with GlideRoundTransform.
            Glide.with(mContext)
                    .load(fujinfangBean.getFengmian())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.logo_loading_list1)
                                    .error(R.drawable.logo_loading_list1)
                                    .transform(new GlideRoundTransform(mContext))
                    )
                    .into(holder.mIvShangyeLoupanIcon);
            // The radius is 4dp converted by dip2px; for example, at density 3.0 it becomes 12
            // pixels.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            transformation.setExceptCorner(false, false, true, true);
            // This is a second request into the same ImageView, and Glide cancels an earlier
            // request on a target when a new one starts. So this bitmap load, with its 0.2-size
            // thumbnail and corner transform, is what the row ends with. skipMemoryCache makes
            // Glide decode the image again instead of reusing the memory cache.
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

            // The lambda captures this row's bean, so a tap opens the property bound here even
            // after the holder is reused for another row.
            holder.mRlShangyeLoupan.setOnClickListener(view -> {
                Intent intent=new Intent(mContext, MaiChangFangDetailsActivity.class);
                intent.putExtra("maichangfang",fujinfangBean.getIndex());
                mContext.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return mFujinfangBeans == null ?0:mFujinfangBeans.size();
    }

    /**
     * Only stores the reference; no notify call is made here.
     */
    public void setMaiChangFangFuJingListData(List<MaiXieZiLouDetailsBean.DataBean.FujinfangBean> fujinfangBeans) {

            this.mFujinfangBeans=fujinfangBeans;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvShangyeLoupanIcon;
        TextView mTvShangyeLoupanName;
        TextView mTvShangyeLoupanMianji;
        TextView mTvShangyeLoupanJiage;
        RelativeLayout mRlShangyeLoupan;

        public ViewHolder(View view) {
            super(view);
            mIvShangyeLoupanIcon = (ImageView)view.findViewById(R.id.iv_shangye_loupan_icon);
            mTvShangyeLoupanName = (TextView)view.findViewById(R.id.tv_shangye_loupan_name);
            mTvShangyeLoupanMianji = (TextView)view.findViewById(R.id.tv_shangye_loupan_mianji);
            mTvShangyeLoupanJiage = (TextView)view.findViewById(R.id.tv_shangye_loupan_jiage);
            mRlShangyeLoupan = (RelativeLayout)view.findViewById(R.id.rl_shangye_loupan);

        }
    }
    /**
     * Rounds dp to the nearest pixel by adding 0.5 before truncating. For example, 4dp at density
     * 1.5 gives 6.0 + 0.5 = 6.5, which is cast to 6, while 4dp at density 2.625 gives 10.5 + 0.5 =
     * 11.0, which becomes 11.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
