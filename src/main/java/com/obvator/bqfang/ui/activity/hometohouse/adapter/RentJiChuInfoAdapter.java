/*
 * Shows one rent-house bean as a single fixed row: the setter stores the bean, onBindViewHolder
 * copies ten of its string getters into the ten TextViews the ViewHolder looked up once, and
 * tapping the name view opens FindXiaoQuDetails with the bean's getXiaoquid value. The setter does
 * not refresh the list, so the caller either sets the bean before the RecyclerView first binds or
 * notifies the adapter itself afterwards.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.FindXiaoQuDetails;
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseJiChuBean;

public class RentJiChuInfoAdapter extends RecyclerView.Adapter<RentJiChuInfoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Source of every bound text; it stays null until setRentHouseJiChuInfoData is called.
     */
    private RentHouseJiChuBean mRentHouseJiChuBean;

    public RentJiChuInfoAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rent_house_details_jichu_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With no bean yet the row is still bound, but it keeps whatever text the layout defines
        // and gets no click listener.
        if (mRentHouseJiChuBean != null) {
            holder.mTvRentHouseDetailsLouxing.setText(mRentHouseJiChuBean.getLouxing());
            holder.mTvRentHouseDetailsZhuangxiu.setText(mRentHouseJiChuBean.getZhuangxiu());
            holder.mTvRentHouseDetailsDianti.setText(mRentHouseJiChuBean.getDainti());
            holder.mTvRentHouseDetailsZhiFu.setText(mRentHouseJiChuBean.getYafu());
            holder.mTvRentHouseDetailsYongtu.setText(mRentHouseJiChuBean.getYongtu());
            holder.mTvRentHouseDetailsChanquan.setText(mRentHouseJiChuBean.getChangquan());
            holder.mTvRentHouseDetailsKanfang.setText(mRentHouseJiChuBean.getKanfangShiJian());
            holder.mTvRentHouseDetailsNiandai.setText(mRentHouseJiChuBean.getNiandai());
            holder.mTvRentHouseDetailsLaiyuan.setText(mRentHouseJiChuBean.getLaiyuan());
            holder.mTvRentHouseDetailsMingcheng.setText(mRentHouseJiChuBean.getXiaoQuMingCheng());
            // The lambda reads the field when tapped, not when bound, so a bean set later without
            // a rebind supplies the id that is sent.
            holder.mTvRentHouseDetailsMingcheng.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, FindXiaoQuDetails.class);
                // The receiving activity must read this same extra key to get the id.
                intent.putExtra("findxiaoquid", mRentHouseJiChuBean.getXiaoquid());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one row regardless of data, so the layout is inflated and bound even before a
        // bean arrives.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvRentHouseDetailsLouxing;
        TextView mTvRentHouseDetailsZhuangxiu;
        TextView mTvRentHouseDetailsDianti;
        TextView mTvRentHouseDetailsZhiFu;
        TextView mTvRentHouseDetailsYongtu;
        TextView mTvRentHouseDetailsChanquan;
        TextView mTvRentHouseDetailsKanfang;
        TextView mTvRentHouseDetailsNiandai;
        TextView mTvRentHouseDetailsLaiyuan;
        TextView mTvRentHouseDetailsMingcheng;

        /**
         * Each view is looked up once per inflated row, so binding only has to set text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvRentHouseDetailsLouxing = itemView.findViewById(R.id.tv_rent_house_details_louxing);
            mTvRentHouseDetailsZhuangxiu = itemView.findViewById(R.id.tv_rent_house_details_zhuangxiu);
            mTvRentHouseDetailsDianti = itemView.findViewById(R.id.tv_rent_house_details_dianti);
            mTvRentHouseDetailsZhiFu = itemView.findViewById(R.id.tv_rent_house_details_zhifu);
            mTvRentHouseDetailsYongtu = itemView.findViewById(R.id.tv_rent_house_details_yongtu);
            mTvRentHouseDetailsChanquan = itemView.findViewById(R.id.tv_rent_house_details_chanquan);
            mTvRentHouseDetailsKanfang = itemView.findViewById(R.id.tv_rent_house_details_kanfang);
            mTvRentHouseDetailsNiandai = itemView.findViewById(R.id.tv_rent_house_details_niandai);
            mTvRentHouseDetailsLaiyuan = itemView.findViewById(R.id.tv_rent_house_details_laiyuan);
            mTvRentHouseDetailsMingcheng = itemView.findViewById(R.id.tv_rent_house_details_mingcheng);
        }
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so a caller that sets data after
     * the first layout must notify the adapter for the texts to change.
     */
    public void setRentHouseJiChuInfoData(RentHouseJiChuBean rentHouseJiChuBean) {
        this.mRentHouseJiChuBean = rentHouseJiChuBean;
    }
}
