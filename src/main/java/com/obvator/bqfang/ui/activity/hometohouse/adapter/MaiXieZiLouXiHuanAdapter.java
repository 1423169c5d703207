/*
 * A RecyclerView adapter for the "you may like" list of recommended buildings, filled through
 * setMaiXieZiLouXiHuanHouseListData. Each row binds a rounded cover image, a recommendation badge,
 * "name|area" and "region|address" lines, a price, up to two tag labels and a bottom divider.
 * Tapping a row opens MaiXieZiLouDetailsActivity with the item's index under the "maixiezilou"
 * extra. The setter does not notify the adapter, so the caller refreshes it after supplying data.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.MaiXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 您可能喜欢
 */

public class MaiXieZiLouXiHuanAdapter extends RecyclerView.Adapter<MaiXieZiLouXiHuanAdapter.ViewHolder> {
    private Context mContext;
    private List<MaiXieZiLouDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;

    public MaiXieZiLouXiHuanAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than the stored one; the stored context is
        // used for Glide and for starting activities.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zu_shangpu_xihuan, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        if (mTuijianfangBeans != null) {
            MaiXieZiLouDetailsBean.DataBean.TuijianfangBean tuijianfangBean = mTuijianfangBeans.get(i);

            // No error drawable is set, so a failed load leaves whatever the placeholder or the
            // transform produced.
            Glide.with(mContext)
                    .load(tuijianfangBean.getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_bd)
                            .transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvZuShangPuHousessListIcon);
            // The badge shows only when tuijian equals exactly 1; any other value, including 0,
            // hides it.
            holder.mTvZuShangPuHousesListTuijian.setVisibility(tuijianfangBean.getTuijian() == 1 ? View.VISIBLE : View.GONE);
            // Fields are joined with a literal "|", so loupan "A" and mianji "120" render as
            // "A|120".
            holder.mTvZuShangPuHousesListName.setText(tuijianfangBean.getLoupan() + "|" + tuijianfangBean.getMianji());
            holder.mTvZuShangPuHousesListHuxing.setText(tuijianfangBean.getQuyu() + "|" + tuijianfangBean.getDizhi());
            holder.mTvZuShangPuHouseListPrice.setText(tuijianfangBean.getJiage());
            // Only the last row hides its divider. With 3 items, i == 2 is GONE and rows 0 and 1
            // are VISIBLE. Both branches set the visibility because recycled rows keep their
            // previous state.
            if (getItemCount() - 1 == i) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // getBiaoqian must be non-null. An empty list hides both tag views; lists of two or
            // more tags show the first two.
            if (tuijianfangBean.getBiaoqian().size() != 0) {
                // The default label sits directly above case 2 and has no break, so any size
                // greater than 2 runs case 2's code and shows tags 0 and 1.
                switch (tuijianfangBean.getBiaoqian().size()) {
                    case 0:
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    // With one tag, the first view shows it and the second view is hidden.
                    case 1:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    default:
                    case 2:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep2.setText(tuijianfangBean.getBiaoqian().get(1));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
            }
            // The lambda captures this bind's item, so the tap always opens the building shown
            // when the row was last bound.
            holder.mRlZuShangPuHousesList.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, MaiXieZiLouDetailsActivity.class);
                intent.putExtra("maixiezilou", tuijianfangBean.getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Only stores the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setMaiXieZiLouXiHuanHouseListData(List<MaiXieZiLouDetailsBean.DataBean.TuijianfangBean> listData) {
        this.mTuijianfangBeans = listData;
    }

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

        public ViewHolder(View itemView) {
            super(itemView);
            mIvZuShangPuHousessListIcon = (ImageView) itemView.findViewById(R.id.iv_zu_shang_pu_housess_list_icon);
            mTvZuShangPuHousesListTuijian = (ImageView) itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_tuijian);
            mTvZuShangPuHousesListName = (TextView) itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_name);
            mTvZuShangPuHousesListHuxing = (TextView) itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_huxing);
            mTvZuShangPuHousesTyep1 = (TextView) itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep1);
            mTvZuShangPuHousesTyep2 = (TextView) itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep2);
            mTvZuShangPuHouseListPrice = (TextView) itemView.findViewById(R.id.tv_zu_shang_pu_house_list_price);
            mLlZuShangPuHousesListInfo = (LinearLayout) itemView.findViewById(R.id.ll_zu_shang_pu_houses_list_info);
            mRlZuShangPuHousesList = (RelativeLayout) itemView.findViewById(R.id.rl_zu_shang_pu_houses_list);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

}
