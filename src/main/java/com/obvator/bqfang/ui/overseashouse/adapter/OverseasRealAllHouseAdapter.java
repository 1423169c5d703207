/*
 * Lists overseas listings built from HaiwaiBean items. Each row shows a rounded cover, the name, a
 * "city|district|area" line, a type label, up to four tag labels, an opening text and a price per
 * square metre, and a tap opens OverseasRealEstateDetailsActivity. setOverseasRealAllHouseData
 * swaps in a list reference without notifying. setOverseasHouseListSearchData appends to the
 * stored list and setOverseasHouseListMoreData clears and refills it, and both of those notify.
 * The last two work on the list object stored by the first, so it must be called first, and the
 * caller's own list changes along with them.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 海外现楼盘  全部 楼盘列表View
 *
 */
public class OverseasRealAllHouseAdapter extends RecyclerView.Adapter<OverseasRealAllHouseAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Null until a list is set, and getItemCount reports zero in that state.
     */
    private List<MainOverseasHouseBean.DataBean.HaiwaiBean> mHaiwaiBeanList;

    public OverseasRealAllHouseAdapter(Context context) {
        this.mContext = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_overseas_real_allhouse, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mHaiwaiBeanList != null) {
            // The cover uses one drawable for both the loading placeholder and the error image,
            // with corners rounded by GlideRoundTransform.
            Glide.with(mContext)
                    .load(mHaiwaiBeanList.get(position).getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                            .transform(new GlideRoundTransform(mContext))
                    )
                    .into(holder.mIvOverseasRealHouseListPhoto);

            holder.mTvOverseasRealHouseListName.setText(mHaiwaiBeanList.get(position).getLoupan());

            // Three fields joined by "|", e.g. chengshi "A", quyu "B" and mianji "120" give
            // "A|B|120".
            holder.mTvOverseasRealHouseListHuxing.setText(mHaiwaiBeanList.get(position).getChengshi()
                    + "|" + mHaiwaiBeanList.get(position).getQuyu()
                    + "|" + mHaiwaiBeanList.get(position).getMianji());//房型

            holder.mTvOverseasRealHouseSellTable.setText(mHaiwaiBeanList.get(position).getLeixing());//类型

            // A null tag list is handled the same way as an empty one: all four tag views are
            // hidden.
            List<String> biaoQianList = mHaiwaiBeanList.get(position).getBiaoqian();
            if (biaoQianList != null) {
                // Every case sets the visibility of all four tag views because a recycled holder
                // may still show tags from the row it held before; e.g. two tags fill views 1 and
                // 2 and hide views 3 and 4.
                switch (biaoQianList.size()) {
                    case 0:
                        holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.mTvOverseasRealHouseBiaoQian1.setText(biaoQianList.get(0));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.mTvOverseasRealHouseBiaoQian1.setText(biaoQianList.get(0));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian2.setText(biaoQianList.get(1));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.GONE);
                        holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.GONE);
                        break;
                    case 3:
                        holder.mTvOverseasRealHouseBiaoQian1.setText(biaoQianList.get(0));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian2.setText(biaoQianList.get(1));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian3.setText(biaoQianList.get(2));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.GONE);
                        break;
                    // With four or more tags only the first four are shown; e.g. six tags display
                    // the entries at indexes 0 to 3 and the other two are not displayed.
                    default:
                        holder.mTvOverseasRealHouseBiaoQian1.setText(biaoQianList.get(0));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian2.setText(biaoQianList.get(1));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian3.setText(biaoQianList.get(2));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian4.setText(biaoQianList.get(3));//  公寓标签
                        holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.VISIBLE);
                        holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.VISIBLE);
                        break;

                }
            } else {
                holder.mTvOverseasRealHouseBiaoQian1.setVisibility(View.GONE);
                holder.mTvOverseasRealHouseBiaoQian2.setVisibility(View.GONE);
                holder.mTvOverseasRealHouseBiaoQian3.setVisibility(View.GONE);
                holder.mTvOverseasRealHouseBiaoQian4.setVisibility(View.GONE);
            }


            holder.mTvOverseasRealHouseReportCount.setText(mHaiwaiBeanList.get(position).getKaipan());
            // The unit is appended as text, so a jiage of 25000 shows as "25000元/平".
            holder.mTvOverseasRealHouseUnitPrice.setText(mHaiwaiBeanList.get(position).getJiage() + "元/平");

            // The handler reads the list again when the row is tapped, using the position captured
            // at bind time, so it sees the list's contents at the moment of the tap.
            holder.mRlOverseasRealHousesList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OverseasRealEstateDetailsActivity.class);
                // Sends the listing's index under "overseasRealhouseid", the same key the
                // recommendation adapter uses to open this screen.
                intent.putExtra("overseasRealhouseid", mHaiwaiBeanList.get(position).getIndex());
                mContext.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        return mHaiwaiBeanList == null ? 0 : mHaiwaiBeanList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvOverseasRealHouseListPhoto;
        TextView mTvOverseasRealHouseListName, mTvOverseasRealHouseSellTable, mTvOverseasRealHouseListHuxing,
                mTvOverseasRealHouseBiaoQian1, mTvOverseasRealHouseBiaoQian2, mTvOverseasRealHouseBiaoQian3, mTvOverseasRealHouseBiaoQian4
                , mTvOverseasRealHouseUnitPrice, mTvOverseasRealHouseReportCount;

        LinearLayout mLlOverseasRealHouseListName, mLlOverseasRealHouseListInfo, mRlOverseasRealHousesList;


        public ViewHolder(View itemView) {
            super(itemView);

            mIvOverseasRealHouseListPhoto = itemView.findViewById(R.id.iv_overseas_real_house_list_photo);
            mTvOverseasRealHouseListName = itemView.findViewById(R.id.tv_overseas_real_house_list_name);
            mTvOverseasRealHouseSellTable = itemView.findViewById(R.id.tv_overseas_real_house_sell_table);
            mLlOverseasRealHouseListName = itemView.findViewById(R.id.ll_overseas_real_house_list_name);
            mTvOverseasRealHouseListHuxing = itemView.findViewById(R.id.tv_overseas_real_house_list_huxing);
            mTvOverseasRealHouseBiaoQian1 = itemView.findViewById(R.id.tv_overseas_real_house_biao_qian1);
            mTvOverseasRealHouseBiaoQian2 = itemView.findViewById(R.id.tv_overseas_real_house_biao_qian2);
            mTvOverseasRealHouseBiaoQian3 = itemView.findViewById(R.id.tv_overseas_real_house_biao_qian3);
            mTvOverseasRealHouseBiaoQian4 = itemView.findViewById(R.id.tv_overseas_real_house_biao_qian4);
            mTvOverseasRealHouseUnitPrice = itemView.findViewById(R.id.tv_overseas_real_house_unit_price);
            mTvOverseasRealHouseReportCount = itemView.findViewById(R.id.tv_overseas_real_house_report_count);
            mLlOverseasRealHouseListInfo = itemView.findViewById(R.id.ll_overseas_real_house_list_info);
            mRlOverseasRealHousesList = itemView.findViewById(R.id.rl_overseas_real_houses_list);

        }
    }

    //海外房产列表（全部）
    public void setOverseasRealAllHouseData(List<MainOverseasHouseBean.DataBean.HaiwaiBean> haiwaiBeanList) {
        // Stores the reference without copying it or notifying; later appends and clears act on
        // this same list object.
        this.mHaiwaiBeanList = haiwaiBeanList;
    }

    //海外房产列表（筛选）
    public void setOverseasHouseListSearchData(List<MainOverseasHouseBean.DataBean.HaiwaiBean> haiwaiBeanList) {
        // Adds the new items after the ones already held, so earlier rows stay in place; addAll is
        // called on the stored field, so a list must already have been set.
        this.mHaiwaiBeanList.addAll(haiwaiBeanList);
        notifyDataSetChanged();
    }

    //海外房产列表（更多）
    public void setOverseasHouseListMoreData(List<MainOverseasHouseBean.DataBean.HaiwaiBean> haiwaiBeanList) {
        // The stored list is emptied and refilled in place rather than replaced, so any other
        // holder of that list object sees the new contents too.
        this.mHaiwaiBeanList.clear();
        this.mHaiwaiBeanList.addAll(haiwaiBeanList);
        notifyDataSetChanged();
    }


}
