/*
 * Binds a list of recommended listings into RecyclerView rows. Each row shows a name, a price, a
 * "city-district" line and a cover image with rounded corners, and tapping the row opens
 * NewHouseDetailsActivity for that listing. The list arrives through setNewHouseDetailsXiHuanInfo,
 * getItemCount reports its size, and onBindViewHolder reads the item at the bound position. The
 * stored Context is used for image loading, for the dp-to-pixel conversion and for starting the
 * activity.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.NewHouseDetailsBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class NewHouseDetailsXiHuanAdapter extends RecyclerView.Adapter<NewHouseDetailsXiHuanAdapter.ViewHoler> {

    private Context mContext;
    /**
     * Null until setNewHouseDetailsXiHuanInfo is called; while it is null the adapter reports zero
     * rows, so onBindViewHolder is never reached.
     */
    private List<NewHouseDetailsBean.DataBean.XihuanfangBean> mXihuanfangBeans;

    public NewHouseDetailsXiHuanAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row its layout params, and passing false leaves
        // attaching the view to RecyclerView.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_new_house_details_xihuan, parent, false);
        return new ViewHoler(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, int position) {
        if (mXihuanfangBeans != null) {
            final NewHouseDetailsBean.DataBean.XihuanfangBean mXihuanfangBeanItem =
                    mXihuanfangBeans.get(position);
            holder.mTvNewHouseXihuanLoupanName.setText(mXihuanfangBeanItem.getLoupan());
            // The corner radius is 4dp in pixels; at density 2.25 that is (int)(4 × 2.25 + 0.5) =
            // 9.
            CornerTransform transform = new CornerTransform(mContext, dip2px(mContext, 4));
            transform.setExceptCorner(false, false, true, true); //对图片四个角进行单独处理

            // skipMemoryCache makes Glide bypass its memory cache, so each bind loads the bitmap
            // again. thumbnail(0.2f) shows a 20%-size copy while the full image loads.
            Glide.with(mContext).asBitmap().skipMemoryCache(true)
                    .load(mXihuanfangBeanItem.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transform)
                    .into(holder.mIvNewHouseXihuanLoupanIcon);
            holder.mTvNewHouseXihuanLoupanJiage.setText(mXihuanfangBeanItem.getJiage());
            // The city and district values are joined with a hyphen, with no spaces.
            holder.mTvNewHouseXihuanLoupanAddress.setText(mXihuanfangBeanItem.getChengshi() + "-" +
                    mXihuanfangBeanItem.getQuyu());
            // The listener is replaced on every bind because holders are recycled. The captured
            // item makes a tap open the listing bound at that moment, passing its index as the
            // "xinfangid" extra.
            holder.mRlNewHouseXihuan.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, NewHouseDetailsActivity.class);
                intent.putExtra("xinfangid", mXihuanfangBeanItem.getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mXihuanfangBeans == null ? 0 : mXihuanfangBeans.size();
    }

    /**
     * Looks up the row's views once from item_new_house_details_xihuan, so rebinding a recycled
     * row does not repeat findViewById.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {

        ImageView mIvNewHouseXihuanLoupanIcon;
        TextView mTvNewHouseXihuanLoupanName;
        TextView mTvNewHouseXihuanLoupanJiage;
        TextView mTvNewHouseXihuanLoupanAddress;
        RelativeLayout mRlNewHouseXihuan;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            mIvNewHouseXihuanLoupanIcon = (ImageView) itemView.findViewById(R.id
                    .iv_new_house_xihuan_loupan_icon);
            mTvNewHouseXihuanLoupanName = (TextView) itemView.findViewById(R.id
                    .tv_new_house_xihuan_loupan_name);
            mTvNewHouseXihuanLoupanJiage = (TextView) itemView.findViewById(R.id
                    .tv_new_house_xihuan_loupan_jiage);
            mTvNewHouseXihuanLoupanAddress = (TextView) itemView.findViewById(R.id
                    .tv_new_house_xihuan_loupan_address);
            mRlNewHouseXihuan = (RelativeLayout) itemView.findViewById(R.id.rl_new_house_xihuan);
        }
    }

    /**
     * Only stores the reference and does not notify, so the caller must call notifyDataSetChanged,
     * or set the list before the first layout, for rows to appear.
     */
    public void setNewHouseDetailsXiHuanInfo(List<NewHouseDetailsBean.DataBean.XihuanfangBean>
                                                     mXihuanfangBeans) {
        this.mXihuanfangBeans = mXihuanfangBeans;
    }

    /**
     * Converts dp to pixels, rounding half up for positive values: 3dp at density 1.5 gives
     * (int)(4.5 + 0.5) = 5.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
