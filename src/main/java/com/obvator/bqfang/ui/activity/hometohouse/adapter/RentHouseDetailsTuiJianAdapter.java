/*
 * Shows recommended rental listings in a RecyclerView. Each row gets a rounded cover image, an
 * optional recommended badge, the compound name, a "layout|area|orientation" summary, rent with
 * its unit, and up to two tag labels. The owner passes rows through setRentHouseTuiJianInfo and
 * must refresh the view itself. The last row hides its divider, and tapping any row opens
 * RentHouseDetailsActivity for that listing.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

public class RentHouseDetailsTuiJianAdapter extends RecyclerView.Adapter<RentHouseDetailsTuiJianAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows to show. It is null until the setter runs, so getItemCount returns 0 and no row is
     * bound.
     */
    private java.util.List<RentHouseDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;


    public RentHouseDetailsTuiJianAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RentHouseDetailsTuiJianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loads and click intents use the context
        // given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_house_details_tuijian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RentHouseDetailsTuiJianAdapter.ViewHolder holder, int position) {
        if (mTuijianfangBeans != null) {
            RentHouseDetailsBean.DataBean.TuijianfangBean tuijianfangBean = mTuijianfangBeans.get(position);
            // GlideRoundTransform rounds the cover, and the same drawable serves as the
            // placeholder while loading and on failure.
            Glide.with(mContext).load(tuijianfangBean.getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1)
                            .transform(new GlideRoundTransform(mContext))).into(holder.mIvRentHousesDetailsTuijianListIcon);
            // The badge shows only when getTuijian() is exactly 1, and any other value hides it.
            // Setting it both ways keeps recycled rows from keeping an old state.
            holder.mTvRentHousesDetailsTuijianList.setVisibility(tuijianfangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            holder.mTvRentHousesDetailsTuijianListName.setText(tuijianfangBean.getXiaoqu());
            // Joined with "|" in the order layout, area, orientation; for example, parts "A", "B"
            // and "C" give "A|B|C". A null part appears as the text "null" because plain string
            // concatenation is used.
            holder.mTvRentHousesDetailsTuijianListHuxing.setText(tuijianfangBean.getFangxing() + "|" + tuijianfangBean.getMianji() + "|" + tuijianfangBean.getChaoxiang());
            holder.mTvRentHousesDetailsTuijianListPrice.setText(tuijianfangBean.getZujin());
            holder.tv_rent_danwei.setText(tuijianfangBean.getDanwei());

            // Compares against the current item count, so with 3 rows only position 2 hides its
            // divider. The else branch restores the divider on recycled views that were last
            // before.
            if (getItemCount() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

            // getBiaoqian() must be non-null here. Only the first two tags are shown. One tag
            // shows the first view and hides the second; two or more tags show the first two. A
            // size of 0 hides both tag views.
            java.util.List<String> biaoqianEntity = tuijianfangBean.getBiaoqian();
            if (biaoqianEntity.size() != 0) {
                switch (biaoqianEntity.size()) {
                    case 0:
                        holder.mTvRentHousesDetailsTuijianTyep1.setVisibility(View.GONE);
                        holder.mTvRentHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.mTvRentHousesDetailsTuijianTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvRentHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                        holder.mTvRentHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                        break;
                    default:
                        holder.mTvRentHousesDetailsTuijianTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvRentHousesDetailsTuijianTyep2.setText(tuijianfangBean.getBiaoqian().get(1));
                        holder.mTvRentHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                        holder.mTvRentHousesDetailsTuijianTyep2.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                holder.mTvRentHousesDetailsTuijianTyep1.setVisibility(View.GONE);
                holder.mTvRentHousesDetailsTuijianTyep2.setVisibility(View.GONE);
            }
            // The listing id from getIndex goes into the "zufangid" extra of the new detail
            // screen.
            holder.mRlRentHousesDetailsTuijianList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, RentHouseDetailsActivity.class);
                    intent.putExtra("zufangid", tuijianfangBean.getIndex());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Stores the list reference without notifying the RecyclerView, so the caller must refresh
     * after calling it.
     */
    public void setRentHouseTuiJianInfo(java.util.List<RentHouseDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans) {
        this.mTuijianfangBeans = mTuijianfangBeans;
    }

    /**
     * Caches the row's child views so that binding avoids repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlRentHousesTuijianListNoData;
        ImageView mIvRentHousesDetailsTuijianListIcon;
        /**
         * Despite the Tv prefix, this is an ImageView, shown or hidden by getTuijian() in
         * onBindViewHolder.
         */
        ImageView mTvRentHousesDetailsTuijianList;
        TextView mTvRentHousesDetailsTuijianListName;
        LinearLayout mLlRentHousesDetailsTuijianListName;
        TextView mTvRentHousesDetailsTuijianListHuxing;
        TextView mTvRentHousesDetailsTuijianTyep1;
        TextView mTvRentHousesDetailsTuijianTyep2;
        TextView mTvRentHousesDetailsTuijianListPrice;
        LinearLayout mLlRentHousesDetailsTuijianListInfo;
        RelativeLayout mRlRentHousesDetailsTuijianList;
        View view_line;
        TextView tv_rent_danwei;

        public ViewHolder(View itemView) {
            super(itemView);

            mLlRentHousesTuijianListNoData = itemView.findViewById(R.id.ll_rent_houses_tuijian_list_no_data);
            mIvRentHousesDetailsTuijianListIcon = itemView.findViewById(R.id.iv_rent_houses_details_tuijian_list_icon);
            mTvRentHousesDetailsTuijianList = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_list);
            mTvRentHousesDetailsTuijianListName = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_list_name);
            mLlRentHousesDetailsTuijianListName = itemView.findViewById(R.id.ll_rent_houses_details_tuijian_list_name);
            mTvRentHousesDetailsTuijianListHuxing = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_list_huxing);
            mTvRentHousesDetailsTuijianTyep1 = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_tyep1);
            mTvRentHousesDetailsTuijianTyep2 = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_tyep2);
            mTvRentHousesDetailsTuijianListPrice = itemView.findViewById(R.id.tv_rent_houses_details_tuijian_list_price);
            mLlRentHousesDetailsTuijianListInfo = itemView.findViewById(R.id.ll_rent_houses_details_tuijian_list_info);
            mRlRentHousesDetailsTuijianList = itemView.findViewById(R.id.rl_rent_houses_details_tuijian_list);
            tv_rent_danwei = itemView.findViewById(R.id.tv_rent_danwei);
            view_line = itemView.findViewById(R.id.view_line);

        }
    }
}
