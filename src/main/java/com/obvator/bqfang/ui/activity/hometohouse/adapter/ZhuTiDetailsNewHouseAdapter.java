/*
 * Binds a list of new-home entries into card rows of a RecyclerView. Each card shows a cover
 * image, the name, a city|district|area line, up to three tags, the getKaipan text and a price per
 * square metre. setZhuTiNewHouseData hands the list in, and getItemCount and onBindViewHolder read
 * it; until a list is set the adapter reports zero rows. Tapping a card opens
 * NewHouseDetailsActivity with that entry's index.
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

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.NewHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZhuTiDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class ZhuTiDetailsNewHouseAdapter extends RecyclerView.Adapter<ZhuTiDetailsNewHouseAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to load images with Glide and to start the details activity.
     */
    private Context mContext;
    /**
     * Only setZhuTiNewHouseData assigns this; while it is null there are no rows.
     */
    private List<ZhuTiDetailsBean.DataBean.XinfangBean> mXinfangBeans;

    public ZhuTiDetailsNewHouseAdapter(Context context) {

        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_good_house_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (mXinfangBeans != null) {

            // The same drawable serves as the placeholder while the image loads and as the
            // fallback when loading fails. The image goes through GlideRoundTransform before it is
            // shown.
            Glide.with(mContext).load(mXinfangBeans.get(position).getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).into(holder.mIvNewGoodHousePhoto);
            holder.mTvNewGoodHouseListName.setText(mXinfangBeans.get(position).getLoupan());
            // Joins three fields with pipes, so city X, district Y and area 89 give X|Y|89.
            holder.mTvNewGoodHouseListHuxing.setText(mXinfangBeans.get(position).getChengshi() + "|"  + mXinfangBeans.get(position).getQuyu() + "|" + mXinfangBeans.get(position).getMianji());
            // A vr flag of 1 wins over quanjing, so the golden animation shows even when quanjing
            // is also 1. Only when vr is not 1 does quanjing 1 pick the plain animation. With
            // neither flag set, the whole badge container is hidden.
            if (mXinfangBeans.get(position).getVr() == 1) {
                holder.rl_quanjing.setVisibility(View.VISIBLE);
                holder.iv_new_good_houses_list_quanjing.setAnimation(R.raw.golden_vrdata);
                holder.iv_new_good_houses_list_quanjing.loop(true);
                holder.iv_new_good_houses_list_quanjing.playAnimation();
            } else {
                if (mXinfangBeans.get(position).getQuanjing() == 1) {
                    holder.rl_quanjing.setVisibility(View.VISIBLE);
                    holder.iv_new_good_houses_list_quanjing.setAnimation(R.raw.vrdata);
                    holder.iv_new_good_houses_list_quanjing.loop(true);
                    holder.iv_new_good_houses_list_quanjing.playAnimation();
                } else {
                    holder.rl_quanjing.setVisibility(View.GONE);
                }
            }

            List<String> biaoqianList = mXinfangBeans.get(position).getBiaoqian();
            // Shows the first min(size, 3) tags and hides the others. Every branch sets all three
            // views' visibility, so a recycled row keeps no tags from an earlier item. With five
            // tags the default branch shows tags 0 to 2 and drops the other two. The list must be
            // non-null, because size() is called on it directly.
            switch (biaoqianList.size()) {

                case 0:
                    holder.mTvNewGoodHouseBiaoQian1.setVisibility(View.GONE);
                    holder.mTvNewGoodHouseBiaoQian2.setVisibility(View.GONE);
                    holder.mTvNewGoodHouseBiaoQian3.setVisibility(View.GONE);
                    break;

                case 1:
                    holder.mTvNewGoodHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvNewGoodHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvNewGoodHouseBiaoQian2.setVisibility(View.GONE);
                    holder.mTvNewGoodHouseBiaoQian3.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.mTvNewGoodHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvNewGoodHouseBiaoQian2.setText(biaoqianList.get(1));
                    holder.mTvNewGoodHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvNewGoodHouseBiaoQian2.setVisibility(View.VISIBLE);
                    holder.mTvNewGoodHouseBiaoQian3.setVisibility(View.GONE);
                    break;

                default:
                    holder.mTvNewGoodHouseBiaoQian1.setText(biaoqianList.get(0));
                    holder.mTvNewGoodHouseBiaoQian2.setText(biaoqianList.get(1));
                    holder.mTvNewGoodHouseBiaoQian3.setText(biaoqianList.get(2));
                    holder.mTvNewGoodHouseBiaoQian1.setVisibility(View.VISIBLE);
                    holder.mTvNewGoodHouseBiaoQian2.setVisibility(View.VISIBLE);
                    holder.mTvNewGoodHouseBiaoQian3.setVisibility(View.VISIBLE);
                    break;
            }
            holder.mTvNewGoodHouseReportCount.setText(mXinfangBeans.get(position).getKaipan());
            // Appends the unit 元/平 to the raw price, so 25000 becomes 25000元/平.
            holder.mTvNewGoodHouseUnitPrice.setText(mXinfangBeans.get(position).getJiage() + "元/平");
            // Each bind replaces the listener. It captures this bind's position, reads the entry
            // again when clicked and sends its index as the xinfangid extra.
            holder.mRlNewGoodHousesList.setOnClickListener(v -> {

                Intent intent = new Intent(mContext, NewHouseDetailsActivity.class);
                intent.putExtra("xinfangid", mXinfangBeans.get(position).getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so onBindViewHolder is not asked for rows before data
        // arrives.
        return mXinfangBeans == null ? 0 : mXinfangBeans.size();
    }


    /**
     * Stores the caller's list reference as it is and does not notify the adapter. The caller must
     * trigger a refresh, such as notifyDataSetChanged, for the new rows to appear.
     */
    public void setZhuTiNewHouseData(List<ZhuTiDetailsBean.DataBean.XinfangBean> XinfangBeans) {

        mXinfangBeans = XinfangBeans;
    }


    /**
     * Caches the row's views so that binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView mIvNewGoodHousePhoto;
        TextView  mTvNewGoodHouseListName;
        TextView  mTvNewGoodHouseSellTable;
        LinearLayout mLlNewGoodHouseListName;
        TextView  mTvNewGoodHouseListHuxing;
        TextView  mTvNewGoodHouseBiaoQian1;
        TextView  mTvNewGoodHouseBiaoQian2;
        TextView  mTvNewGoodHouseBiaoQian3;
        TextView  mTvNewGoodHouseUnitPrice;
        TextView  mTvNewGoodHouseReportCount;
        LinearLayout mLlNewGoodHouseListInfo;
        LinearLayout mRlNewGoodHousesList;
        RelativeLayout rl_quanjing;
        LottieAnimationView iv_new_good_houses_list_quanjing;

        public ViewHolder(View itemView) {

            super(itemView);

            // Each view is looked up once, when the holder is created, rather than on every bind.
            mIvNewGoodHousePhoto = itemView.findViewById(R.id.iv_new_good_house_photo);
            mTvNewGoodHouseListName = itemView.findViewById(R.id.tv_new_good_house_list_name);
            mTvNewGoodHouseSellTable = itemView.findViewById(R.id.tv_new_good_house_sell_table);
            mLlNewGoodHouseListName = itemView.findViewById(R.id.ll_new_good_house_list_name);
            mTvNewGoodHouseListHuxing = itemView.findViewById(R.id.tv_new_good_house_list_huxing);
            mTvNewGoodHouseBiaoQian1 = itemView.findViewById(R.id.tv_new_good_house_biao_qian1);
            mTvNewGoodHouseBiaoQian2 = itemView.findViewById(R.id.tv_new_good_house_biao_qian2);
            mTvNewGoodHouseBiaoQian3 = itemView.findViewById(R.id.tv_new_good_house_biao_qian3);
            mTvNewGoodHouseUnitPrice = itemView.findViewById(R.id.tv_new_good_house_unit_price);
            mTvNewGoodHouseReportCount = itemView.findViewById(R.id.tv_new_good_house_report_count);
            mLlNewGoodHouseListInfo = itemView.findViewById(R.id.ll_new_good_house_list_info);
            mRlNewGoodHousesList = itemView.findViewById(R.id.rl_new_good_houses_list);
            rl_quanjing = itemView.findViewById(R.id.rl_quanjing);
            iv_new_good_houses_list_quanjing = itemView.findViewById(R.id.iv_new_good_houses_list_quanjing);
        }
    }


}
