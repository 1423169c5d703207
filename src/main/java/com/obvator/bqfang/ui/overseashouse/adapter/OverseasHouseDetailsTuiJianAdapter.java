/*
 * Binds TuijianfangBean entries into item_new_house_details_tuijian rows, each with a rounded
 * getFengmian image, a heading made of getXiaoqu and getChaoxiang, a "|"-joined summary line, up
 * to three tag labels, and the getShoujia and getJunjia values. setOverseasSimilarRecommendedHouse
 * only stores the list, so refreshing is the caller's job; until then the null list gives zero
 * items. Tapping a row opens OverseasRealEstateDetailsActivity with the item's getIndex under
 * "overseasRealhouseid", the same extra key NewRecommendedHouseAdapter sends. Binding reads each
 * field through mTuijianfangBeans.get(position) instead of holding the item in a local.
 */
package com.obvator.bqfang.ui.overseashouse.adapter;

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
import com.obvator.bqfang.ui.overseashouse.activity.OverseasRealEstateDetailsActivity;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 功能 海外新房楼盘详情页  小区推荐房源的Adapter
 */
public class OverseasHouseDetailsTuiJianAdapter extends RecyclerView.Adapter<OverseasHouseDetailsTuiJianAdapter.ViewHoler>{

    /**
     * Used for Glide and for starting the details activity; inflation uses the parent's context
     * instead.
     */
    private Context mContext;

    /**
     * Null until setOverseasSimilarRecommendedHouse runs; getItemCount and onBindViewHolder both
     * treat null as empty.
     */
    private List<OverseasRealHouseDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;

    /**
     * Finds every view once per inflated row, so recycled rows only need to have their contents
     * reset on rebind.
     */
    public class ViewHoler extends RecyclerView.ViewHolder{

        ImageView mIvNewHousesDetailsTuiJianListPhoto;
        TextView mTvNewHousesDetailsTuiJianListName,mTvNewHousesDetailsTuiJianSellTable,mTvNewHousesDetailsTuiJianListHuxing,
                mTvNewHousesDetailsTuiJianBiaoQian1,mTvNewHousesDetailsTuiJianBiaoQian2,mTvNewHousesDetailsTuiJianBiaoQian3,
                mTvNewHousesDetailsTuiJianZongJia,mTvNewHousesDetailsTuiJianJunJia;
        LinearLayout mLlNewHousesDetailsTuiJianListName,mLlNewHousesDetailsTuiJianListInfo;
        RelativeLayout mRlNewHousesDetailsTuiJianList;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);

            mIvNewHousesDetailsTuiJianListPhoto = itemView.findViewById(R.id.iv_new_houses_details_tuijian_list_photo);
            mTvNewHousesDetailsTuiJianListName = itemView.findViewById(R.id.tv_new_houses_details_tuijian_list_name);
            mTvNewHousesDetailsTuiJianSellTable = itemView.findViewById(R.id.tv_new_houses_details_tuijian_sell_table);
            mLlNewHousesDetailsTuiJianListName = itemView.findViewById(R.id.ll_new_houses_details_tuijian_list_name);
            mTvNewHousesDetailsTuiJianListHuxing = itemView.findViewById(R.id.tv_new_houses_details_tuijian_list_huxing);
            mTvNewHousesDetailsTuiJianBiaoQian1 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian1);
            mTvNewHousesDetailsTuiJianBiaoQian2 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian2);
            mTvNewHousesDetailsTuiJianBiaoQian3 = itemView.findViewById(R.id.tv_new_houses_details_tuijian_biao_qian3);
            mTvNewHousesDetailsTuiJianZongJia = itemView.findViewById(R.id.tv_new_houses_details_tuijian_zong_jia);
            mTvNewHousesDetailsTuiJianJunJia = itemView.findViewById(R.id.tv_new_houses_details_tuijian_jun_jiao);
            mLlNewHousesDetailsTuiJianListInfo = itemView.findViewById(R.id.ll_new_houses_details_tuijian_list_info);
            mRlNewHousesDetailsTuiJianList = itemView.findViewById(R.id.rl_new_houses_details_tuijian_list);
        }
    }

    public OverseasHouseDetailsTuiJianAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent.getContext() applies the RecyclerView's theme to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_house_details_tuijian,parent,false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {

        // Because getItemCount returns zero for a null list, this check holds whenever
        // RecyclerView binds a row.
        if (mTuijianfangBeans != null){

            // logo_loading_list1 is shown while the image loads and again if the load fails.
            Glide.with(mContext).load(mTuijianfangBeans.get(position).getFengmian())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext))
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1)
                    )
                    .into(holer.mIvNewHousesDetailsTuiJianListPhoto);
            // getXiaoqu and getChaoxiang are joined by one space.
            holer.mTvNewHousesDetailsTuiJianListName.setText(mTuijianfangBeans.get(position).getXiaoqu()+" "
                    +mTuijianfangBeans.get(position).getChaoxiang());
            // getChaoxiang appears in both the heading and this line; e.g. getFangxing 3,
            // getMianji 120 and getChaoxiang 2 render as "3|120|2".
            holer.mTvNewHousesDetailsTuiJianListHuxing.setText(mTuijianfangBeans.get(position).getFangxing()
                    +"|"+mTuijianfangBeans.get(position).getMianji()
                    +"|"+mTuijianfangBeans.get(position).getChaoxiang());

            // The size of the getBiaoqian list picks how many of the three fixed tag views are
            // shown.
            List<String> list = mTuijianfangBeans.get(position).getBiaoqian();
            int num = list.size();
            // Every case sets all three visibilities because rows are recycled: a row that showed
            // three tags and is rebound to an item with one must hide labels 2 and 3, or the old
            // text would stay visible.
            switch (num){
                // All three labels are hidden and keep whatever text they had, which nothing can
                // see.
                case 0:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                case 1:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(list.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.GONE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                case 2:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(list.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setText(list.get(1));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.GONE);
                    break;
                // Covers three or more tags: with five tags, the first three are shown and the
                // last two are dropped.
                default:
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setText(list.get(0));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setText(list.get(1));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setText(list.get(2));
                    holer.mTvNewHousesDetailsTuiJianBiaoQian1.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian2.setVisibility(View.VISIBLE);
                    holer.mTvNewHousesDetailsTuiJianBiaoQian3.setVisibility(View.VISIBLE);
                    break;
            }

            // The "万" unit is appended to getShoujia, e.g. 120 renders as "120万".
            holer.mTvNewHousesDetailsTuiJianZongJia.setText(mTuijianfangBeans.get(position).getShoujia()+"万");
            // getJunjia is shown as returned, with no unit added.
            holer.mTvNewHousesDetailsTuiJianJunJia.setText(mTuijianfangBeans.get(position).getJunjia());

            // The lambda captures the bound position and calls get only when tapped, so it opens
            // whatever item sits at that index in the current list.
            holer.mRlNewHousesDetailsTuiJianList.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(mContext,OverseasRealEstateDetailsActivity.class);
                intent.putExtra("overseasRealhouseid",mTuijianfangBeans.get(position).getIndex());
                mContext.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Stores the reference without notifying RecyclerView; call before attaching the adapter or
     * refresh it afterwards.
     */
    public void setOverseasSimilarRecommendedHouse(List<OverseasRealHouseDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans){
        this.mTuijianfangBeans = tuijianfangBeans;
    }

}
