/*
 * Lists recommended properties: each row shows a rounded cover, an optional recommended badge, a
 * name-and-area line, a district-and-address line, the price, up to two tag labels and a divider.
 * Tapping a row opens MaiChangFangDetailsActivity with that property's index in the "maichangfang"
 * extra. The list comes from setMaiChangFangXiHuanHouseListData, and whether a row's divider shows
 * depends on the current item count.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 功能描述：推荐房源列表
 */
public class MaiChangFangXiHuanAdapter extends RecyclerView.Adapter<MaiChangFangXiHuanAdapter.ViewHolder> {

    private Context mContext;
    private List<MaiXieZiLouDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;


    public MaiChangFangXiHuanAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while Glide and the click intent use the context
        // passed to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zu_shangpu_xihuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mTuijianfangBeans != null) {
           MaiXieZiLouDetailsBean.DataBean.TuijianfangBean housesBean = mTuijianfangBeans.get(position);
            // The cover uses the loading logo as placeholder and error image and is rounded by
            // GlideRoundTransform.
            Glide.with(mContext).load(housesBean.getFengmian())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.logo_loading_list1)
                                    .error(R.drawable.logo_loading_list1)
                                    .transform(new GlideRoundTransform(mContext))
                    )
                    .into(holder.mIvZuShangPuHousessListIcon);

            // The badge shows only when tuijian equals 1; any other value hides it.
            holder.mTvZuShangPuHousesListTuijian.setVisibility(housesBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            // Fields are joined with a literal "|", so a name A and area 120 give "A|120". Through
            // string concatenation, a null field appears as the text "null".
            holder.mTvZuShangPuHousesListName.setText( housesBean.getLoupan()+"|"+housesBean.getMianji());
            holder.mTvZuShangPuHousesListHuxing.setText(housesBean.getQuyu()+"|"+housesBean.getDizhi());
            holder.mTvZuShangPuHouseListPrice.setText(housesBean.getJiage());



            // Only the last row hides its divider: with 5 items, position 4 gives 5 - 1 == 4 and
            // goes GONE. Every other row sets it VISIBLE again, which matters because holders are
            // reused.
            if (getItemCount() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // The tag list is read once per bind, and an empty list hides both tag views in the
            // else branch.
            List<String> biaoqian = housesBean.getBiaoqian();
           if(biaoqian.size()!=0){
               // One tag fills the first view and hides the second. Two tags or more fill and show
               // both views with the first two.
               switch (Math.min(biaoqian.size(), 2)) {
                   case 0:
                       holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                       holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                       break;
                   case 1:
                       holder.mTvZuShangPuHousesTyep1.setText(housesBean.getBiaoqian().get(0));
                       holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                       holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                       break;
                   case 2:
                       holder.mTvZuShangPuHousesTyep1.setText(housesBean.getBiaoqian().get(0));
                       holder.mTvZuShangPuHousesTyep2.setText(housesBean.getBiaoqian().get(1));
                       holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                       holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
                       break;
               }
           } else {
               holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
               holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
           }

            // The listener captures this bind's bean, so the row opens the property it shows.
            holder.mRlZuShangPuHousesList.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, MaiChangFangDetailsActivity.class);
                intent.putExtra("maichangfang", housesBean.getIndex());
                mContext.startActivity(intent);

            });


        }
    }

    @Override
    public int getItemCount() {
        return (mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size());
    }

    /**
     * Only stores the reference and does not notify the RecyclerView, so the rows and the last-row
     * divider update on the next refresh.
     */
    public void setMaiChangFangXiHuanHouseListData(List<MaiXieZiLouDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans) {
        this.mTuijianfangBeans = tuijianfangBeans;


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvZuShangPuHousessListIcon;
        /**
         * The recommended badge toggled by tuijian in onBindViewHolder; it is an ImageView.
         */
        public ImageView mTvZuShangPuHousesListTuijian;
        public TextView mTvZuShangPuHousesListName;
        public TextView mTvZuShangPuHousesListHuxing;
        public TextView mTvZuShangPuHousesTyep1;
        public TextView mTvZuShangPuHousesTyep2;
        public TextView mTvZuShangPuHouseListPrice;
        public LinearLayout mLlZuShangPuHousesListInfo;
        public RelativeLayout mRlZuShangPuHousesList;
        public View view_line;


        public ViewHolder(View view) {
            super(view);
            mIvZuShangPuHousessListIcon = (ImageView) view.findViewById(R.id.iv_zu_shang_pu_housess_list_icon);
            mTvZuShangPuHousesListTuijian = (ImageView) view.findViewById(R.id.tv_zu_shang_pu_houses_list_tuijian);
            mTvZuShangPuHousesListName = (TextView) view.findViewById(R.id.tv_zu_shang_pu_houses_list_name);
            mTvZuShangPuHousesListHuxing =(TextView) view.findViewById(R.id.tv_zu_shang_pu_houses_list_huxing);

            mTvZuShangPuHousesTyep1 = (TextView) view.findViewById(R.id.tv_zu_shang_pu_houses_tyep1);
            mTvZuShangPuHousesTyep2 = (TextView) view.findViewById(R.id.tv_zu_shang_pu_houses_tyep2);
            mTvZuShangPuHouseListPrice = (TextView) view.findViewById(R.id.tv_zu_shang_pu_house_list_price);
            mLlZuShangPuHousesListInfo = (LinearLayout) view.findViewById(R.id.ll_zu_shang_pu_houses_list_info);
            mRlZuShangPuHousesList = (RelativeLayout) view.findViewById(R.id.rl_zu_shang_pu_houses_list);
            view_line = view.findViewById(R.id.view_line);

        }
    }


}
