/*
 * Binds a list of TuijianfangBean items into rows inflated from item_zu_shangpu_xihuan, one row
 * per list element, and opens ZuChangFangDetailsActivity for the tapped item. The list is supplied
 * after construction through setZuChangFangXiHuanHouseListData and held by reference; until then
 * getItemCount reports zero, so no row is bound. Each bind fills the cover image, the optional
 * tuijian badge, two joined text lines, the price and up to two tags, and hides the divider under
 * the last row. The Context given to the constructor is used both for Glide loading and for
 * launching the details screen.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuChangFangDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 租厂房喜欢adapter
 */
public class ZuChangFangXiHuanAdapter extends RecyclerView.Adapter<ZuChangFangXiHuanAdapter.ViewHolder> {


    /**
     * Items to show; null until the setter is called, and read by both getItemCount and
     * onBindViewHolder.
     */
    private List<ZuXieZiLouDetailsBean.DataBean.TuijianfangBean> mZufangBeanList;
    /**
     * Used for Glide requests, for the rounding transform and as the source of the details-screen
     * intent.
     */
    private Context mContext;


    public ZuChangFangXiHuanAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView, not the inflater, adds the row to its
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zu_shangpu_xihuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With a null list getItemCount returns 0, so RecyclerView requests no binds; the check
        // still keeps a stray call from dereferencing null.
        if (mZufangBeanList != null) {
            final ZuXieZiLouDetailsBean.DataBean.TuijianfangBean zufangBean = mZufangBeanList.get(position);

            // Shows logo_loading_list1 while loading and also when the load fails, and rounds the
            // image with GlideRoundTransform.
            Glide.with(mContext).load(zufangBean.getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                    .transform(new GlideRoundTransform(mContext))).into(holder.mIvZuShangPuHousessListIcon);
            // The badge appears only when getTuijian() equals 1; any other value hides it.
            holder.mTvZuShangPuHousesListTuijian.setVisibility(zufangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            // Hides the divider below the final row: with 5 items, position 4 gives 5 - 1 == 4 and
            // the line is GONE, while positions 0 to 3 show it. Both branches set visibility
            // because holders are recycled and may carry the previous row's state.
            if (getItemCount() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // Joins two fields with a "|" separator, e.g. loupan "A" and mianji "120" give
            // "A|120".
            holder.mTvZuShangPuHousesListName.setText(zufangBean.getLoupan() + "|" + zufangBean.getMianji());
            holder.mTvZuShangPuHousesListHuxing.setText(zufangBean.getQuyu() + "|" + zufangBean.getDizhi());
            holder.mTvZuShangPuHouseListPrice.setText(zufangBean.getJiage());
            List<String>  mTagList = zufangBean.getBiaoqian();
            int size = mTagList.size();
            // Shows at most two tags; each case sets both views so a recycled row never keeps a
            // tag from an earlier item. With three tags only the first two are displayed.
            if (0 == size) {
                holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
            } else if (1 == size) {
                holder.mTvZuShangPuHousesTyep1.setText(zufangBean.getBiaoqian().get(0));
                holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
            } else {
                holder.mTvZuShangPuHousesTyep1.setText(zufangBean.getBiaoqian().get(0));
                holder.mTvZuShangPuHousesTyep2.setText(zufangBean.getBiaoqian().get(1));
                holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
            }

            // The lambda captures this bind's bean, so a tap opens the details screen with that
            // item's index under the "zuchangfang" extra.
            holder.mRlZuShangPuHousesList.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ZuChangFangDetailsActivity.class);
                intent.putExtra("zuchangfang", zufangBean.getIndex());
                mContext.startActivity(intent);

            });
        }
    }

    @Override
    public int getItemCount() {
        return mZufangBeanList == null ? 0 : mZufangBeanList.size();
    }


    /**
     * 设置数据
     *
     * @param zufangBeanList
     */
    public void setZuChangFangXiHuanHouseListData(List<ZuXieZiLouDetailsBean.DataBean.TuijianfangBean> zufangBeanList) {
        // Only swaps the reference; rows reflect the new list once the RecyclerView rebinds, for
        // example after a notify call or when the adapter is attached.
        mZufangBeanList = zufangBeanList;
    }


    /**
     * Looks up each row's views once at creation so onBindViewHolder can reuse them without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvZuShangPuHousessListIcon;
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
            mIvZuShangPuHousessListIcon = view.findViewById(R.id.iv_zu_shang_pu_housess_list_icon);
            mTvZuShangPuHousesListTuijian = view.findViewById(R.id.tv_zu_shang_pu_houses_list_tuijian);
            mTvZuShangPuHousesListName = view.findViewById(R.id.tv_zu_shang_pu_houses_list_name);
            mTvZuShangPuHousesListHuxing = view.findViewById(R.id.tv_zu_shang_pu_houses_list_huxing);
            mTvZuShangPuHousesTyep1 = view.findViewById(R.id.tv_zu_shang_pu_houses_tyep1);
            mTvZuShangPuHousesTyep2 = view.findViewById(R.id.tv_zu_shang_pu_houses_tyep2);
            mTvZuShangPuHouseListPrice = view.findViewById(R.id.tv_zu_shang_pu_house_list_price);
            mLlZuShangPuHousesListInfo = view.findViewById(R.id.ll_zu_shang_pu_houses_list_info);
            mRlZuShangPuHousesList = view.findViewById(R.id.rl_zu_shang_pu_houses_list);
            view_line = view.findViewById(R.id.view_line);
        }
    }
}
