/*
 * Fills a RecyclerView with recommended listings taken from a list of TuijianBean items.
 * setNewHouseRecommendedData replaces the list and calls notifyDataSetChanged, which makes
 * RecyclerView rebuild its rows through onCreateViewHolder and onBindViewHolder. Each bound row
 * loads the getFengmian image through Glide with rounded corners, fills three text views, and
 * makes the row layout open OverseasRealEstateDetailsActivity for that item. Until data is set the
 * list is null, getItemCount reports zero and no row is ever bound.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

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
import com.obvator.bqfang.ui.overseashouse.model.MainOverseasHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 功能 海外房产主页推荐楼盘
 */
public class NewRecommendedHouseAdapter extends RecyclerView.Adapter<NewRecommendedHouseAdapter.ViewHolder>{

    /**
     * Used for inflation, Glide requests and startActivity; startActivity is called without
     * FLAG_ACTIVITY_NEW_TASK, so the context must be able to start activities directly.
     */
    private Context mContext;
    /**
     * Null until setNewHouseRecommendedData runs; the field holds the caller's list reference
     * itself, so later edits to that list need another notify before rows reflect them.
     */
    private List<MainOverseasHouseBean.DataBean.TuijianBean> mTuijianBeanList;

    /**
     * Looks up each row's views once at inflation so that rebinding a recycled row doesn't repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvNewHouseOverseasRealLoupanIcon;
        public TextView mTvNewHouseOverseasRealLoupanName,mTvNewHouseOverseasRealLoupanJiage,mTvNewHouseOverseasRealLoupanAddress;
        public RelativeLayout mRlNewRecommended;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvNewHouseOverseasRealLoupanIcon = itemView.findViewById(R.id.iv_new_house_overseas_real_loupan_icon);
            mTvNewHouseOverseasRealLoupanName = itemView.findViewById(R.id.tv_new_house_overseas_real_loupan_name);
            mTvNewHouseOverseasRealLoupanJiage = itemView.findViewById(R.id.tv_new_house_overseas_real_loupan_jiage);
            mTvNewHouseOverseasRealLoupanAddress = itemView.findViewById(R.id.tv_new_house_overseas_real_loupan_address);
            mRlNewRecommended = itemView.findViewById(R.id.rl_new_recommended);
        }
    }

    public NewRecommendedHouseAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets layout params from the RecyclerView parent while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_overseas_real_newhouse_recommended,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Mirrors getItemCount: a null list yields zero items, so RecyclerView only binds once a
        // list is present.
        if (mTuijianBeanList != null){
            final MainOverseasHouseBean.DataBean.TuijianBean dataBean = mTuijianBeanList.get(position);
            // The same drawable serves as placeholder while loading and as the error image;
            // calling into() on a recycled ImageView replaces any earlier request for that view.
            Glide.with(mContext).load(dataBean.getFengmian())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1)
                    )
                    .into(holder.mIvNewHouseOverseasRealLoupanIcon);
            holder.mTvNewHouseOverseasRealLoupanName.setText(dataBean.getLoupan());
            // The yuan-per-square-metre unit is appended to getJiage, e.g. 35000 renders as
            // "35000元/平".
            holder.mTvNewHouseOverseasRealLoupanJiage.setText(dataBean.getJiage()+"元/平");
            // getChengshi and getQuyu are joined with no separator.
            holder.mTvNewHouseOverseasRealLoupanAddress.setText(dataBean.getChengshi()+dataBean.getQuyu());

            // The listener is replaced on every bind and captures this bind's item, so a tap opens
            // the item currently shown, keyed by getIndex under "overseasRealhouseid".
            holder.mRlNewRecommended.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(mContext,OverseasRealEstateDetailsActivity.class);
                intent.putExtra("overseasRealhouseid",dataBean.getIndex());
                mContext.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return mTuijianBeanList == null ? 0 : mTuijianBeanList.size();
    }

    /**
     * Swaps in the whole list and refreshes every row; passing null empties the list.
     */
    public void setNewHouseRecommendedData(List<MainOverseasHouseBean.DataBean.TuijianBean> tuijianBeans){
        this.mTuijianBeanList = tuijianBeans;
        notifyDataSetChanged();
    }
}
