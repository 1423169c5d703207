/*
 * Fills RecyclerView rows with hot-selling listings. Each row shows a cover image with rounded
 * corners, the name, the price and a "city | district" line, and tapping the row starts
 * NewHouseDetailsActivity for that listing. setHomeToNewHouseHotSalesInfo supplies the list,
 * getItemCount sizes the view from it, and onBindViewHolder copies one item into the cached views
 * of a holder.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseBean;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class NewHouseHotsalesAdapter extends RecyclerView.Adapter<NewHouseHotsalesAdapter
        .ViewHolder> {

    private Context mContext;
    /**
     * Stays null until the setter runs; a null list means zero items.
     */
    private List<HomeToNewHouseBean.DataBean.RexiaoBean> mRexiaoBeans;

    public NewHouseHotsalesAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's, and with attachToRoot
        // false so RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_house_hot_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mRexiaoBeans != null) {
            final HomeToNewHouseBean.DataBean.RexiaoBean mRexiaoBeanItem = mRexiaoBeans.get
                    (position);

            // The radius is 4dp converted by dip2px, for example (int)(4 × 3.0 + 0.5) = 12 px at
            // density 3.0.
            CornerTransform transform = new CornerTransform(mContext, dip2px(mContext, 4));
            transform.setExceptCorner(false, false, true, true); //对图片四个角进行单独处理

            // Skipping the memory cache forces a reload on each bind, and the 0.2 thumbnail shows
            // a reduced-size preview until the full bitmap arrives.
            Glide.with(mContext).asBitmap().skipMemoryCache(true)
                    .load(mRexiaoBeanItem.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transform)
                    .into(holder.mIvNewHouseHotSalesLoupanIcon);


            holder.mTvNewHouseHotSalesLoupanName.setText(mRexiaoBeanItem.getLoupan());
            holder.mTvNewHouseHotSalesLoupanJiage.setText(mRexiaoBeanItem.getJiage());
            // The separator here is " | " with spaces on both sides.
            holder.mTvNewHouseHotSalesLoupanAddress.setText(mRexiaoBeanItem.getChengshi() + " | "
                    + mRexiaoBeanItem.getQuyu());
            // Set anew on each bind, so a recycled holder opens the listing it currently shows.
            // The listing's index is passed under the "xinfangid" key.
            holder.mRlNewHouseHotSales.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(mContext, NewHouseDetailsActivity.class);
                intent.putExtra("xinfangid", mRexiaoBeanItem.getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mRexiaoBeans == null ? 0 : mRexiaoBeans.size();
    }

    /**
     * Public fields let onBindViewHolder write to the views found once in the constructor from
     * item_new_house_hot_sales.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvNewHouseHotSalesLoupanIcon;
        public TextView mTvNewHouseHotSalesLoupanName;
        public TextView mTvNewHouseHotSalesLoupanJiage;
        public TextView mTvNewHouseHotSalesLoupanAddress;
        public RelativeLayout mRlNewHouseHotSales;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvNewHouseHotSalesLoupanIcon = (ImageView) itemView.findViewById(R.id
                    .iv_new_house_hot_sales_loupan_icon);
            mTvNewHouseHotSalesLoupanName = (TextView) itemView.findViewById(R.id
                    .tv_new_house_hot_sales_loupan_name);
            mTvNewHouseHotSalesLoupanJiage = (TextView) itemView.findViewById(R.id
                    .tv_new_house_hot_sales_loupan_jiage);
            mTvNewHouseHotSalesLoupanAddress = (TextView) itemView.findViewById(R.id
                    .tv_new_house_hot_sales_loupan_address);
            mRlNewHouseHotSales = (RelativeLayout) itemView.findViewById(R.id.rl_new_house_hot_sales);
        }
    }

    /**
     * Keeps the caller's list reference without notifying, so rows appear only after the caller
     * triggers a refresh.
     */
    public void setHomeToNewHouseHotSalesInfo(List<HomeToNewHouseBean.DataBean.RexiaoBean>
                                                      mRexiaoBeans) {
        this.mRexiaoBeans = mRexiaoBeans;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, so 5dp at density 1.5 gives
     * (int)(7.5 + 0.5) = 8 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
