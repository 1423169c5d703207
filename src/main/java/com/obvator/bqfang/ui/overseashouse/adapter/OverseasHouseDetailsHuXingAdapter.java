/*
 * Lists FangxingBean entries, one per item_overseas_house_details_huxing row, each with a rounded
 * getFengmian image and three text views. setOverseasHouseTypeData stores the list without
 * notifying, so the caller must set it before attaching the adapter or refresh the adapter
 * afterwards. Until then the null list yields zero items and onBindViewHolder is never called.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 功能 海外房产详情页户型的展示adapter
 */
public class OverseasHouseDetailsHuXingAdapter extends RecyclerView.Adapter<OverseasHouseDetailsHuXingAdapter.ViewHolder>{

    /**
     * Used for inflation and for the Glide requests in onBindViewHolder.
     */
    private Context mContext;
    /**
     * Null until setOverseasHouseTypeData runs; getItemCount treats null as empty.
     */
    private List<OverseasRealHouseDetailsBean.DataBean.FangxingBean> mFangxingBeans;

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * These fields are package-private, so only code in this package can reach them through a
         * holder.
         */
        ImageView mIvNewHouseDetailsLoupanIcon;
        TextView  mTvNewHouseDetailsLoupanHuxing,mTvNewHouseDetailsLoupanMianji,mTvNewHouseDetailsLoupanJiage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvNewHouseDetailsLoupanIcon = itemView.findViewById(R.id.iv_new_house_details_loupan_icon);
            mTvNewHouseDetailsLoupanHuxing = itemView.findViewById(R.id.tv_new_house_details_loupan_huxing);
            mTvNewHouseDetailsLoupanMianji = itemView.findViewById(R.id.tv_new_house_details_loupan_mianji);
            mTvNewHouseDetailsLoupanJiage = itemView.findViewById(R.id.tv_new_house_details_loupan_jiage);
        }
    }

    public OverseasHouseDetailsHuXingAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_overseas_house_details_huxing,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Matches getItemCount: a null list yields no positions, so binding only happens with data
        // present.
        if (mFangxingBeans != null){

            final OverseasRealHouseDetailsBean.DataBean.FangxingBean fangxingBean = mFangxingBeans.get(position);
            // logo_loading_list1 covers both the loading and the failed state, and
            // GlideRoundTransform rounds the corners.
            Glide.with(mContext).load(fangxingBean.getFengmian())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1)
                    )
                    .into(holder.mIvNewHouseDetailsLoupanIcon);
            holder.mTvNewHouseDetailsLoupanHuxing.setText(fangxingBean.getFangxing());
            // getMianji and getChaoxaing are concatenated with no separator between them.
            holder.mTvNewHouseDetailsLoupanMianji.setText(fangxingBean.getMianji()+fangxingBean.getChaoxaing());
            // getJiage is shown as returned, with no unit appended.
            holder.mTvNewHouseDetailsLoupanJiage.setText(fangxingBean.getJiage());

        }

    }

    @Override
    public int getItemCount() {
        return mFangxingBeans == null ? 0 : mFangxingBeans.size();
    }

    /**
     * Keeps the caller's list reference; later edits to that list or a new list need a notify call
     * before rows change.
     */
    public void setOverseasHouseTypeData(List<OverseasRealHouseDetailsBean.DataBean.FangxingBean> list){
        this.mFangxingBeans = list;
    }

}
