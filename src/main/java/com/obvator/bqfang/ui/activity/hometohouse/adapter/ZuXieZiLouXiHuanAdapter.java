/*
 * Feeds a RecyclerView with recommended listing rows taken from
 * ZuXieZiLouDetailsBean.DataBean.TuijianfangBean items. The caller hands over a list through
 * setZuXieZiLouXiHuanHouseListData, and getItemCount reads that list, counting 0 while it is null.
 * onBindViewHolder fills each row: a rounded cover image through Glide, a badge shown when tuijian
 * equals 1, two texts joined with "|", the price, up to two label chips and a divider hidden on
 * the last row. Tapping a row starts ZuXieZiLouDetailsActivity with that item's index. The setter
 * only stores the list, so the caller must trigger a refresh of the RecyclerView itself.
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZuXieZiLouDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

public class ZuXieZiLouXiHuanAdapter extends RecyclerView.Adapter<ZuXieZiLouXiHuanAdapter.ViewHolder> {


    /**
     * Used both for the Glide request and as the source of the Intent that opens the details
     * screen, so it must be able to start activities.
     */
    private Context mContext;
    /**
     * Stays null until the setter is called; the adapter keeps the caller's list reference, so
     * later changes to that list appear on the next bind.
     */
    private List<ZuXieZiLouDetailsBean.DataBean.TuijianfangBean> mZufangBeanList;

    public ZuXieZiLouXiHuanAdapter(Context mContext) {
        this.mContext = mContext;
    }




    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; passing
     * parent still lets the layout params from the item layout apply.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1、连接布局项
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zu_shangpu_xihuan, parent, false);
        return new ViewHolder(mView);
    }

    /**
     * Every visibility is set on both branches because holders are recycled, and a row could
     * otherwise keep a badge, chip or divider state left over from an earlier item.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // Guard against binding before any list has been supplied, although getItemCount already
        // reports 0 in that case.
        if (mZufangBeanList != null) {


            /**
             *  楼盘图片
             */

            final  ZuXieZiLouDetailsBean.DataBean.TuijianfangBean zufangin = mZufangBeanList.get(position);

            /**
             *  圆角图片
             */

            Glide.with(mContext).load(zufangin.getFengmian()).apply(new RequestOptions()
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .transform(new GlideRoundTransform(mContext))).into(holder.mIvZuShangPuHousessListIcon);

            /**
             *  推荐
             *
             *
             */

            holder.mTvZuShangPuHousesListTuijian.setVisibility(zufangin.getTuijian() == 1 ? View.VISIBLE : View.GONE);

            /**
             *  楼盘名字 +面积
             */

            holder.mTvZuShangPuHousesListName.setText(zufangin.getLoupan() + "|" + zufangin.getMianji());

            /**
             *  地址
             */

            holder.mTvZuShangPuHousesListHuxing.setText(zufangin.getQuyu() + "|" + zufangin.getDizhi());

            /**
             *  租金
             */

            holder.mTvZuShangPuHouseListPrice.setText(zufangin.getJiage());;


            // Only the final row drops its divider: with 5 items, position 4 hides the line and
            // positions 0 to 3 show it.
            if (getItemCount() - 1 == position) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }


            /**
             *
             *  标签  子项
             *  点击事件
             */


            List<String> lable =  zufangin.getBiaoqian();

            // Math.min caps the chips at two, so a list of three labels takes case 2 and the third
            // label is never shown.
            if (lable.size()!=0) {

                switch (Math.min(lable.size(), 2)) {

                    case 1:
                        holder.mTvZuShangPuHousesTyep1.setText(zufangin.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        // The second chip is hidden explicitly for a single label, because a
                        // recycled holder may still show the second chip from a row that had two
                        // labels.
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mTvZuShangPuHousesTyep1.setText(zufangin.getBiaoqian().get(0));
                        holder.mTvZuShangPuHousesTyep2.setText(zufangin.getBiaoqian().get(1));
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.VISIBLE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                        holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
                        break;
                }

            } else {
                holder.mTvZuShangPuHousesTyep1.setVisibility(View.GONE);
                holder.mTvZuShangPuHousesTyep2.setVisibility(View.GONE);
            }


            // The lambda captures the final zufangin for this bind, so a click opens the item that
            // was bound to the holder at that moment.
            holder.mRlZuShangPuHousesList.setOnClickListener(v -> {
                /**
                 *  跳转页面
                 */

                final Intent intent = new Intent(mContext,
                        ZuXieZiLouDetailsActivity.class);
                // The receiving activity must read the extra under this same "zuxiezilou" key to
                // get the index.
                intent.putExtra("zuxiezilou", zufangin.getIndex());
                mContext.startActivity(intent);
            });



        }





    }

    /**
     * Returning 0 for a null list means the RecyclerView asks for no rows and onBindViewHolder is
     * never reached.
     */
    @Override
    public int getItemCount() {

        return mZufangBeanList == null ? 0 : mZufangBeanList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only assigns data and does not
     * search the view tree again.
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

        /**
         * IDs come from item_zu_shangpu_xihuan; an ID missing from that layout leaves its field
         * null and the matching call in onBindViewHolder would fail.
         */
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




    /**
     *  适配器中填充数据
     */

    public void setZuXieZiLouXiHuanHouseListData(List<ZuXieZiLouDetailsBean.DataBean.TuijianfangBean> data) {
        // Only the reference is stored. Nothing is copied and no change notification is sent.
        this.mZufangBeanList = data;
    }

}
