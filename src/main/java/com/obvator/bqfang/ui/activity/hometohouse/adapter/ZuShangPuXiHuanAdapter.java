/*
 * Binds a list of recommended shop listings to rows of item_zu_shangpu_xihuan, loads each cover
 * with a rounded Glide transform, and opens ZuShangPuDetailsActivity when a row is tapped. The
 * host hands over the list through setZuShangPuXiHuanHouseListData. getItemCount and
 * onBindViewHolder both read that same field, so the adapter reports zero rows until the list is
 * set. Rows are recycled, so each bind puts every optional view (badge, divider, both tag labels)
 * into a definite state instead of relying on the layout default.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuShangPuDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuShangPuDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 租商铺的喜欢
 */

public class ZuShangPuXiHuanAdapter extends RecyclerView.Adapter<ZuShangPuXiHuanAdapter.ViewHolder> {

    /**
     * Used for Glide requests and for starting the details activity, so it must be a context that
     * can launch activities.
     */
    private Context mContext;
    /**
     * Stays null until the setter runs, and a null list is treated as empty, not as an error.
     */
    private List<ZuShangPuDetailsBean.DataBean.TuijianfangBean> mZufangBeanList;

    public ZuShangPuXiHuanAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ZuShangPuXiHuanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zu_shangpu_xihuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ZuShangPuXiHuanAdapter.ViewHolder holder, final int position) {
        // This guard matches getItemCount, which reports zero rows for a null list.
        if (mZufangBeanList != null) {
            // The same drawable serves as placeholder and error fallback, so a missing or failed
            // cover still shows the loading logo, with corners rounded by GlideRoundTransform.
            final ZuShangPuDetailsBean.DataBean.TuijianfangBean tuijianfangBean = mZufangBeanList.get(position);
            // 楼盘图片
            Glide.with(mContext).load(tuijianfangBean.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                            .error((R.drawable.logo_loading_list1))
                            .transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvZuShangPuHousessListIcon);

            // 是否是推广
            if (tuijianfangBean.getTuijian() == 1) {
                // The badge shows only when getTuijian() is exactly 1. Any other value, such as 0
                // or 2, goes to the else branch and hides it.
                holder.mTvZuShangPuHousesListTuijian.setVisibility(View.VISIBLE);
            } else {
                holder.mTvZuShangPuHousesListTuijian.setVisibility(View.GONE);
            }

            // 租房名称、面积
            holder.mTvZuShangPuHousesListName.setText(tuijianfangBean.getLoupan() + "|" + tuijianfangBean.getMianji());
            // 商铺区域、地址
            holder.mTvZuShangPuHousesListHuxing.setText(tuijianfangBean.getQuyu() + "|" + tuijianfangBean.getDizhi());
            // 商铺价格
            holder.mTvZuShangPuHouseListPrice.setText(tuijianfangBean.getJiage());

            // 最后一条隐藏分割线
            if ((getItemCount() - 1) == position) {
                // Only the last index hides the divider (with 5 rows, position 4). Every other row
                // re-shows it, because a recycled holder may have hidden it earlier.
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }

            // 标签
            List<String> biaoqian = tuijianfangBean.getBiaoqian();
            // Both tag labels are hidden first, so a recycled row never keeps tags from its
            // previous item. The switch then re-shows only the tags this item has.
            holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
            holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);

            // getBiaoqian() is dereferenced directly, so the bean must supply a non-null list. An
            // empty list leaves both labels hidden.
            if (biaoqian.size() != 0) {
                int biaoqianSize = biaoqian.size();
                // Clamping to 2 means an item with 5 tags takes case 2 and shows only tags 0 and
                // 1, while an item with a single tag takes case 1.
                switch (Math.min(biaoqianSize, 2)) {
                    case 0:
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mTvZuShangPuHousesTyep1.setText(tuijianfangBean.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep2.setText(tuijianfangBean.getBiaoqian().get(1));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            //点房子
            holder.mRlZuShangPuHousesList.setOnClickListener(v -> {
                // The listener closes over this row's bean and passes its getIndex() as the extra
                // keyed "zushangpuid".
                Intent intent = new Intent(mContext, ZuShangPuDetailsActivity.class);
                intent.putExtra("zushangpuid", tuijianfangBean.getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list directly, and a null list yields 0.
        return mZufangBeanList == null ? 0 : mZufangBeanList.size();
    }


    /**
     * Looks up every row view once, when the holder is created, so each later bind reuses the same
     * references.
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

        public ViewHolder(View itemView) {
            super(itemView);
            mIvZuShangPuHousessListIcon = itemView.findViewById(R.id.iv_zu_shang_pu_housess_list_icon);
            mTvZuShangPuHousesListTuijian = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_tuijian);
            mTvZuShangPuHousesListName = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_name);
            mTvZuShangPuHousesListHuxing = itemView.findViewById(R.id.tv_zu_shang_pu_houses_list_huxing);
            mTvZuShangPuHousesTyep1 = itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep1);
            mTvZuShangPuHousesTyep2 = itemView.findViewById(R.id.tv_zu_shang_pu_houses_tyep2);
            mTvZuShangPuHouseListPrice = itemView.findViewById(R.id.tv_zu_shang_pu_house_list_price);
            mLlZuShangPuHousesListInfo = itemView.findViewById(R.id.ll_zu_shang_pu_houses_list_info);
            mRlZuShangPuHousesList = itemView.findViewById(R.id.rl_zu_shang_pu_houses_list);
            view_line =     itemView.findViewById(R.id.view_line);

        }
    }


    /**
     * Stores the caller's list reference without copying it and without notifying the
     * RecyclerView. The caller must call a notify method afterwards for rows to refresh, and later
     * edits to that list appear on the next bind.
     */
    public void setZuShangPuXiHuanHouseListData(List<ZuShangPuDetailsBean.DataBean.TuijianfangBean> zuShangPuXiHuanBeans) {
        this.mZufangBeanList = zuShangPuXiHuanBeans;
    }
}
