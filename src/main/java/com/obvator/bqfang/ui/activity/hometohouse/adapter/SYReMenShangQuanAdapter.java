/*
 * Lists business-district cards from ShangYeBean shangquanBean items. setShangQuanData stores the
 * list and refreshes the whole adapter. Each bind loads the item's icon through Glide with a
 * corner transform and fills the title and sub texts. Tapping a card opens ZhuTiXiangQingActivity
 * with the item's getIndex value under "zhutiId". The row count follows the list size and is zero
 * for a null list.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class SYReMenShangQuanAdapter extends RecyclerView.Adapter<SYReMenShangQuanAdapter.ViewHolder> {

    private Context mContext;
    private List<ShangYeBean.DataBean.shangquanBean> shangQuanBeanList;

    public SYReMenShangQuanAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_house_hot_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (shangQuanBeanList != null && shangQuanBeanList.size() > 0) {
            ShangYeBean.DataBean.shangquanBean shangquanBean = shangQuanBeanList.get(position);
            // A new transform is built on every bind; its radius is 6dp converted by dip2px, for
            // example 18 px at density 3.0.
            CornerTransform cornerTransform = new CornerTransform(mContext, dip2px(mContext, 6.f));
            //只是绘制左上角和右上角圆角
            cornerTransform.setExceptCorner(false, false, true, true);
            // skipMemoryCache makes Glide bypass its in-memory cache for this request, and
            // thumbnail(0.2f) first shows a copy at a fifth of the full size until the full image
            // arrives.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(shangquanBean.getIcon())
                    .thumbnail(0.2f)
                    .transform(cornerTransform)
                    .into(holder.mIvRentHouseHotSalesLouPanIcon);
            holder.mTvRentHouseHotSalesLouPanName.setText(shangquanBean.getTitle());
            holder.mTvRentHouseHotSalesNumber.setText(shangquanBean.getSub());

            // The lambda captures this position's bean, and every rebind of a recycled holder sets
            // a fresh listener, so each card opens its own item.
            holder.mRlRentHouseHotSales.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext,ZhuTiXiangQingActivity.class);
                intent.putExtra("zhutiId",shangquanBean.getIndex());
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, which is why onBindViewHolder is never asked for a position
        // in that case.
        return shangQuanBeanList == null ? 0 : shangQuanBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlRentHouseHotSales;
        public ImageView mIvRentHouseHotSalesLouPanIcon;
        public TextView mTvRentHouseHotSalesLouPanName;
        public TextView mTvRentHouseHotSalesNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlRentHouseHotSales = itemView.findViewById(R.id.rl_rent_house_hot_sales);
            mIvRentHouseHotSalesLouPanIcon = itemView.findViewById(R.id.iv_rent_house_hot_sales_loupan_icon);
            mTvRentHouseHotSalesLouPanName = itemView.findViewById(R.id.tv_rent_house_hot_sales_loupan_name);
            mTvRentHouseHotSalesNumber = itemView.findViewById(R.id.tv_rent_house_hot_sales_number);
        }
    }
    /**
     * 设置热搜商圈数据并刷新
     *
     * @param shangQuanBeans 商圈列表
     */
    public void setShangQuanData(List<ShangYeBean.DataBean.shangquanBean> shangQuanBeans) {
        // The adapter keeps the caller's list reference, so the caller should not change that list
        // later without notifying.
        this.shangQuanBeanList = shangQuanBeans;
        // Full refresh: every visible row is rebound, with no item-level diff.
        notifyDataSetChanged();
    }
    /**
     * Scales dp by screen density and adds 0.5 before truncating, which rounds to nearest; for
     * example 6dp at density 1.5 gives 6 * 1.5 + 0.5 = 9.5, truncated to 9.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


}
