/*
 * Binds each FangxingBean in the list given to setNewHouseFangXingInfo to one
 * item_new_house_details_huxing row. Each row shows a Glide-loaded cover from getFengmian, the
 * getFangxing text, getMianji joined with getChaoxaing, and getJiage. Rows have no click handling,
 * so the adapter only displays data.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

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
import com.obvator.bqfang.ui.activity.hometohouse.model.NewHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class NewHouseDetailsHuXingAdapter extends RecyclerView.Adapter<NewHouseDetailsHuXingAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Null until setNewHouseFangXingInfo runs, which keeps getItemCount at 0.
     */
    private List<NewHouseDetailsBean.DataBean.FangxingBean> mFangxingBeans;

    public NewHouseDetailsHuXingAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_house_details_huxing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mFangxingBeans != null) {
            // Placeholder and error image are the same drawable, so a blank or failing cover URL
            // leaves that image in place. GlideRoundTransform is applied to the loaded bitmap.
            NewHouseDetailsBean.DataBean.FangxingBean fangxingBean = mFangxingBeans.get(position);
            //加载网络图片
            Glide.with(mContext)
                    .load(fangxingBean.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvNewHouseDetailsLoupanIcon);
            holder.mTvNewHouseDetailsLoupanHuxing.setText(fangxingBean.getFangxing());
            // The two values are joined with no separator, so "89" and "East" display as "89East".
            // A null value appears as the text null.
            holder.mTvNewHouseDetailsLoupanMianji.setText(fangxingBean.getMianji() + fangxingBean.getChaoxaing());
            holder.mTvNewHouseDetailsLoupanJiage.setText(fangxingBean.getJiage());
        }
    }

    @Override
    public int getItemCount() {
        return mFangxingBeans == null ? 0 : mFangxingBeans.size();
    }

    /**
     * Only swaps the reference, and the caller must notify the adapter for visible rows to update.
     */
    public void setNewHouseFangXingInfo(List<NewHouseDetailsBean.DataBean.FangxingBean> fangxingBeans) {
        this.mFangxingBeans = fangxingBeans;
    }

    /**
     * Resolves the four views once per holder, so binding does no repeated findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvNewHouseDetailsLoupanIcon;
        TextView mTvNewHouseDetailsLoupanHuxing;
        TextView mTvNewHouseDetailsLoupanMianji;
        TextView mTvNewHouseDetailsLoupanJiage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvNewHouseDetailsLoupanIcon = itemView.findViewById(R.id.iv_new_house_details_loupan_icon);
            mTvNewHouseDetailsLoupanHuxing = itemView.findViewById(R.id.tv_new_house_details_loupan_huxing);
            mTvNewHouseDetailsLoupanMianji = itemView.findViewById(R.id.tv_new_house_details_loupan_mianji);
            mTvNewHouseDetailsLoupanJiage = itemView.findViewById(R.id.tv_new_house_details_loupan_jiage);
        }
    }
}
