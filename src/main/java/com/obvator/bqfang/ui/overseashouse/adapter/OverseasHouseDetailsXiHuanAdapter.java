/*
 * Fills a RecyclerView of recommended overseas listings on a details screen. Each row shows a
 * rounded cover image, the project name, a price followed by 万 and a city-district address, and
 * tapping the row opens OverseasRealEstateDetailsActivity for that listing. The caller hands over
 * the list with setGuessYouLikeHouseData and then has to refresh the adapter itself, because that
 * setter does not notify it. Until a list is set, getItemCount reports zero, so no rows are bound.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.annotation.SuppressLint;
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
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateDetailsActivity;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 海外房产详情猜你喜欢
 */
public class OverseasHouseDetailsXiHuanAdapter extends RecyclerView.Adapter<OverseasHouseDetailsXiHuanAdapter.ViewHoler> {

    /**
     * Context used both for the Glide image loads and for starting the details activity when a row
     * is tapped.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; a null value is treated as an empty list by getItemCount and
     * onBindViewHolder.
     */
    private List<OverseasRealHouseDetailsBean.DataBean.XihuanfangBean> mXihuanfangBeans;


    public OverseasHouseDetailsXiHuanAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_house_details_xihuan, parent, false);
        return new ViewHoler(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, int position) {
        if (mXihuanfangBeans != null) {
            OverseasRealHouseDetailsBean.DataBean.XihuanfangBean xihuanfangBean = mXihuanfangBeans.get(position);
            // The same drawable serves as the placeholder while loading and as the image on
            // failure, and GlideRoundTransform rounds the cover's corners.
            Glide.with(mContext)
                    .load(xihuanfangBean.getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))

                    .into(holder.mIvNewHouseXihuanLoupanIcon);

            holder.mTvNewHouseXihuanLoupanName.setText(xihuanfangBean.getLoupan());
            // The unit is appended as text, so a jiage of 350 shows as "350万".
            holder.mTvNewHouseXihuanLoupanJiage.setText(xihuanfangBean.getJiage() + "万");
            // City and district are joined by a hyphen, e.g. chengshi "A" and quyu "B" give "A-B".
            holder.mTvNewHouseXihuanLoupanAddress.setText(xihuanfangBean.getChengshi() + "-" + xihuanfangBean.getQuyu());
            holder.mRlNewHouseXihuan.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OverseasRealEstateDetailsActivity.class);
                // The listing's index goes under the extra key "overseasRealhouseid", the same key
                // OverseasRealAllHouseAdapter uses to open this activity.
                intent.putExtra("overseasRealhouseid", xihuanfangBean.getIndex());
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        return mXihuanfangBeans == null ? 0 : mXihuanfangBeans.size();
    }

    public class ViewHoler extends RecyclerView.ViewHolder {
        ImageView mIvNewHouseXihuanLoupanIcon;
        TextView mTvNewHouseXihuanLoupanName,mTvNewHouseXihuanLoupanJiage,mTvNewHouseXihuanLoupanAddress;
        RelativeLayout mRlNewHouseXihuan;

        public ViewHoler(View itemView) {
            super(itemView);
            mIvNewHouseXihuanLoupanIcon = itemView.findViewById(R.id.iv_new_house_xihuan_loupan_icon);
            mTvNewHouseXihuanLoupanName = itemView.findViewById(R.id.tv_new_house_xihuan_loupan_name);
            mTvNewHouseXihuanLoupanJiage = itemView.findViewById(R.id.tv_new_house_xihuan_loupan_jiage);
            mTvNewHouseXihuanLoupanAddress = itemView.findViewById(R.id.tv_new_house_xihuan_loupan_address);
            mRlNewHouseXihuan = itemView.findViewById(R.id.rl_new_house_xihuan);

        }
    }
    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so rows already on
     * screen stay as they are until the caller refreshes the adapter.
     */
    public void setGuessYouLikeHouseData(List<OverseasRealHouseDetailsBean.DataBean.XihuanfangBean> xihuanfangBeanList) {
        this.mXihuanfangBeans = xihuanfangBeanList;
    }
}
