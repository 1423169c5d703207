/*
 * Lists the ErshoufangBean entries nested under TongxiaoquBean on the second-hand detail screen,
 * one row per entry. The caller hands over the list with setSecondHouseTongXiaoQuInfo, and
 * getItemCount follows its size. Each bind loads the entry's cover through Glide with a
 * CornerTransform, fills four text views, and sets a tap that opens SecondHouseDetailsActivity for
 * that entry's getIndex().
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

/**
 * 二手房——详情界面【同小区】
 */
public class SecondHouseDetailsTongXiaoQUAdapter extends RecyclerView.Adapter<SecondHouseDetailsTongXiaoQUAdapter.ViewHolder> {

    /**
     * Rows to show. Null counts as an empty list, and the list is used directly rather than
     * copied.
     */
    private List<SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ErshoufangBean> mErshoufangBeans;
    private Context mContext;

    public SecondHouseDetailsTongXiaoQUAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
       View secondHouseDetailsTongXiaoQUView =  LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tongxiaoqu, parent, false);
        return new ViewHolder(secondHouseDetailsTongXiaoQUView);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        if (mErshoufangBeans != null) {
            // The bean is final so that the click lambda below captures this row's entry.
            final SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ErshoufangBean ershoufangBean = mErshoufangBeans.get(position);
            // The corner radius is 4 dp converted by dip2px, for example 8 px at density 2.0. The
            // four booleans go to CornerTransform as they stand, and their effect is decided
            // inside that class. A new transformation is created on every bind.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            transformation.setExceptCorner(false, false, true, true);

            // skipMemoryCache(true) stops Glide using its memory cache for this request, so each
            // rebind decodes the image again. thumbnail(0.2f) first shows a copy at 20% of the
            // full size while the full image loads.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(ershoufangBean.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(holder.mIvSecondHouseDetailsLoupanIcon);
            holder.mTvSecondHouseDetailsLoupanFangXing.setText(ershoufangBean.getFangxing());
            holder.tv_second_house_details_mianji.setText(ershoufangBean.getMianji());
            // getShoujia() fills the view called Zongjia and getJunjia() fills the one called
            // Mianji, while getMianji() goes to tv_second_house_details_mianji. The names of the
            // views do not match the getters.
            holder.mTvSecondHouseDetailsLoupanZongjia.setText(ershoufangBean.getShoujia());
            holder.mTvSecondHouseDetailsLoupanMianji.setText(ershoufangBean.getJunjia());
            // Opens SecondHouseDetailsActivity again for the tapped entry. The extra key
            // "ershoufangid" must match what that activity reads.
            holder.mRlSecondHouseDetailsTongXiaoqu.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("ershoufangid", ershoufangBean.getIndex());
                intent.setClass(mContext, SecondHouseDetailsActivity.class);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds positive values
     * to the nearest pixel. For example, 4 dp at density 2.625 gives 10.5 + 0.5 = 11.0, which
     * becomes 11 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSecondHouseDetailsLoupanIcon;
        TextView mTvSecondHouseDetailsLoupanFangXing;
        TextView mTvSecondHouseDetailsLoupanZongjia, mTvSecondHouseDetailsLoupanMianji, tv_second_house_details_mianji;
        RelativeLayout mRlSecondHouseDetailsTongXiaoqu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondHouseDetailsLoupanIcon = (ImageView) itemView.findViewById(R.id.iv_second_house_details_loupan_icon);
            mTvSecondHouseDetailsLoupanFangXing = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_fangxing);
            mTvSecondHouseDetailsLoupanZongjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_zongjia);
            mTvSecondHouseDetailsLoupanMianji = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_mianji);
            mRlSecondHouseDetailsTongXiaoqu = (RelativeLayout) itemView.findViewById(R.id.rl_second_house_details_tong_xiaoqu);
            // The only view this holder has beyond the rental holder, even though both use the
            // same item layout.
            tv_second_house_details_mianji = (TextView) itemView.findViewById(R.id.tv_second_house_details_mianji);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is set, so onBindViewHolder is never called with a null list in
        // normal use.
        return mErshoufangBeans == null ? 0 : mErshoufangBeans.size();
    }

    public void setSecondHouseTongXiaoQuInfo(List<SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ErshoufangBean> ershoufangBeans) {
        // Stores the reference without notifying. The caller must refresh the adapter for changes
        // to appear.
        mErshoufangBeans = ershoufangBeans;
    }
}
