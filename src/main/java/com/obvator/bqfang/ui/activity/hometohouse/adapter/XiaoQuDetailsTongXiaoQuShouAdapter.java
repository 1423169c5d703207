/*
 * Shows ErshoufangBean items in a RecyclerView. Each row has a cover image, one text line, two
 * price texts and a click that opens SecondHouseDetailsActivity. setXiaoQuTongXiaoQuInfo supplies
 * the list, and getItemCount treats a null list as empty. onBindViewHolder converts 4dp to pixels
 * with dip2px and uses the result for the image transform.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.XiaoQuDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

/**
 * 小区详情 之同小区售页面适配器  RecycleView 适配器
 */

public class XiaoQuDetailsTongXiaoQuShouAdapter extends RecyclerView.Adapter<XiaoQuDetailsTongXiaoQuShouAdapter.ViewHolder> {


    /**
     * Used for inflation, Glide loads, dip2px and starting the detail activity.
     */
    private Context mContext;

    //二手房源集合
    private List<XiaoQuDetailsBean.DataBean.TongxiaoquBean.ErshoufangBean> mErshoufangBeans;

    public XiaoQuDetailsTongXiaoQuShouAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tongxiaoqu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mErshoufangBeans != null) {
            XiaoQuDetailsBean.DataBean.TongxiaoquBean.ErshoufangBean groupBean = mErshoufangBeans.get(position);
            // dp4 is 4dp in pixels for the current screen density; it is handed to CornerTransform
            // together with four corner flags.
            int dp4 = dip2px(mContext,4);
            CornerTransform transformation = new CornerTransform(mContext, dp4);
            transformation.setExceptCorner(false,false, true, true);
            // Loads the image as a bitmap and bypasses Glide's memory cache. A thumbnail at 20% of
            // full size shows while the full image loads.
            Glide.with(mContext).asBitmap().skipMemoryCache(true).load(groupBean.getFengmian()).thumbnail(0.2f).transform(transformation).into(holder.mIvSecondHouseDetailsLoupanIcon);

            // Joins getFangxing and getMianji with two spaces in one text view.
            holder.mTvSecondHouseDetailsLoupanFangXing.setText(groupBean.getFangxing() + "  " + groupBean.getMianji());
            holder.mTvSecondHouseDetailsLoupanZongjia.setText(groupBean.getShoujia());
            holder.mTvSecondHouseDetailsLoupanMianji.setText(groupBean.getJunjia());

            // groupBean is the bean bound here, so a tap sends that bean's getIndex as the
            // ershoufangid extra.
            holder.mRlSecondHouseDetailsTongXiaoQu.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", groupBean.getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before data is set.
        return mErshoufangBeans == null ? 0 : mErshoufangBeans.size();
    }

    /**
     * Stores the list by reference and sends no change notification itself.
     */
    public void setXiaoQuTongXiaoQuInfo(List<XiaoQuDetailsBean.DataBean.TongxiaoquBean.ErshoufangBean> ershoufangBeans) {
        this.mErshoufangBeans = ershoufangBeans;
    }


    /**
     * Holder for item_second_house_details_tongxiaoqu; it resolves its five views once, when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondHouseDetailsLoupanIcon;
        TextView mTvSecondHouseDetailsLoupanFangXing;
        TextView mTvSecondHouseDetailsLoupanZongjia;
        TextView mTvSecondHouseDetailsLoupanMianji;
        RelativeLayout mRlSecondHouseDetailsTongXiaoQu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondHouseDetailsLoupanIcon = (ImageView) itemView.findViewById(R.id.iv_second_house_details_loupan_icon);
            mTvSecondHouseDetailsLoupanFangXing = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_fangxing);
            mTvSecondHouseDetailsLoupanZongjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_zongjia);
            mTvSecondHouseDetailsLoupanMianji = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_mianji);
            mRlSecondHouseDetailsTongXiaoQu = (RelativeLayout) itemView.findViewById(R.id.rl_second_house_details_tong_xiaoqu);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. With
     * density 2.75, 4dp gives 11.0 + 0.5 = 11.5, which truncates to 11.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
