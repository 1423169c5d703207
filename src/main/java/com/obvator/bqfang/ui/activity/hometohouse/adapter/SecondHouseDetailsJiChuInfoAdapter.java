/*
 * Shows the basic-info block of one second-hand listing as a RecyclerView with a single row,
 * filled from one SecondHouseJiChuInfoBean. The caller supplies the bean with
 * setSecondHouseJiChuInfo and an optional OnItemClickListener3 with setOnItemClickListener.
 * onBindViewHolder then copies the bean's getters into the holder's text views and wires the row's
 * taps. Tapping the community name or the image opens FindXiaoQuDetails with the bean's
 * getXiaoquid(). Four other views send the fixed codes 1 to 4 to the listener, and the listener
 * decides what each code means.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.FindXiaoQuDetails;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseJiChuInfoBean;

/**
 * 二手房——详情界面【基础信息】
 */
public class SecondHouseDetailsJiChuInfoAdapter extends RecyclerView.Adapter<SecondHouseDetailsJiChuInfoAdapter.ViewHolder> {

    /**
     * The one bean this adapter shows. While it is null, onBindViewHolder skips all filling and
     * wiring, so the single row keeps whatever the layout defines and none of its taps respond.
     */
    private SecondHouseJiChuInfoBean mSecondHouseJiChuInfoBean;
    public Context mContext;
    /**
     * Optional callback. Every handler checks it for null at tap time, so the four code-sending
     * views do nothing until a listener is registered.
     */
    private OnItemClickListener3 onItemClickListener = null;

    public SecondHouseDetailsJiChuInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes the root's layout params from the
        // RecyclerView and leaves attaching the view to the RecyclerView itself.
        @SuppressLint("InflateParams") View loupanDetailsJiChuInfoView = LayoutInflater.from(mContext).inflate(R.layout.item_two_house_details_jichu_info, parent, false);
        return new ViewHolder(loupanDetailsJiChuInfoView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        if (mSecondHouseJiChuInfoBean != null) {
            // Each getter result goes straight into setText, so whatever the bean holds is shown
            // as is.
            holder.mTvSecondHouseDetailsDanjia.setText(mSecondHouseJiChuInfoBean.getDanjia());
            holder.mTvSecondHouseDetailsFabu.setText(mSecondHouseJiChuInfoBean.getFabu());
            holder.mTvSecondHouseDetailsChaoxiang.setText(mSecondHouseJiChuInfoBean.getChaoxiang());
            holder.mTvSecondHouseDetailslouceng.setText(mSecondHouseJiChuInfoBean.getLouceng());
            holder.mTvSecondHouseDetailsLouxing.setText(mSecondHouseJiChuInfoBean.getLouxing());
            holder.mTvSecondHouseDetailsZhuangXiu.setText(mSecondHouseJiChuInfoBean.getZhuangxiu());
            holder.mTvSecondHouseDetailsDianti.setText(mSecondHouseJiChuInfoBean.getDianti());
            holder.mTvSecondHouseDetailsYongtu.setText(mSecondHouseJiChuInfoBean.getYongtu());
            holder.mTvSecondHouseDetailsChanquan.setText(mSecondHouseJiChuInfoBean.getChanquan());
            holder.mTvSecondHouseDetailsKanfang.setText(mSecondHouseJiChuInfoBean.getKanfang());
            holder.mTvSecondHouseDetailsNiandai.setText(mSecondHouseJiChuInfoBean.getNiandai());
            holder.mTvSecondHouseDetailsLaiyuan.setText(mSecondHouseJiChuInfoBean.getLaiyuan());
            holder.mTvSecondHouseDetailsMingcheng.setText(mSecondHouseJiChuInfoBean.getMingcheng());

            // The lambda reads mSecondHouseJiChuInfoBean when tapped, not when bound. If
            // setSecondHouseJiChuInfo swaps the bean later, a tap uses the new bean's
            // getXiaoquid() even before the row is rebound. The extra key "findxiaoquid" must
            // match what FindXiaoQuDetails reads.
            holder.mTvSecondHouseDetailsMingcheng.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, FindXiaoQuDetails.class);
                intent.putExtra("findxiaoquid", mSecondHouseJiChuInfoBean.getXiaoquid());
                mContext.startActivity(intent);
            });

            // Each code-sending view passes a fixed int: 1 for rl_zixun_louceng, 2 for
            // rl_zixun_use_mianji, 3 for tv_zixun_dijia and 4 for tv_fang_dai_jisuan. The receiver
            // branches on these numbers, so renumbering here means changing it there too.
            holder.mRlZiXunLouCeng.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener3(1);
                }
            });

            holder.mRlZiXunUseMianJi.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener3(2);
                }
            });

            holder.tv_zixun_dijia.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener3(3);
                }
            });

            holder.mTvFangDaiJiSuan.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener3(4);
                }
            });

            // Builds the same intent as the name tap, so the image and the name lead to the same
            // screen with the same id.
            holder.iv_see_xiaoqu.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, FindXiaoQuDetails.class);
                intent.putExtra("findxiaoquid", mSecondHouseJiChuInfoBean.getXiaoquid());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Looks up every view once per inflation. Each id must exist in
     * item_two_house_details_jichu_info with the cast type. Otherwise findViewById gives null, or
     * the cast throws ClassCastException, as soon as the holder is built or bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSecondHouseDetailsDanjia, mTvSecondHouseDetailsFabu;
        TextView mTvSecondHouseDetailsChaoxiang, mTvSecondHouseDetailslouceng, mTvSecondHouseDetailsLouxing;
        TextView mTvSecondHouseDetailsZhuangXiu, mTvSecondHouseDetailsDianti, mTvSecondHouseDetailsYongtu;
        TextView mTvSecondHouseDetailsChanquan, mTvSecondHouseDetailsKanfang, mTvSecondHouseDetailsNiandai;
        TextView mTvSecondHouseDetailsLaiyuan, mTvSecondHouseDetailsMingcheng, mTvFangDaiJiSuan;
        RelativeLayout mRlZiXunLouCeng, mRlZiXunUseMianJi;
        TextView tv_zixun_dijia;
        ImageView iv_see_xiaoqu;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSecondHouseDetailsDanjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_danjia);
            mTvSecondHouseDetailsFabu = (TextView) itemView.findViewById(R.id.tv_second_house_details_fabu);
            mTvSecondHouseDetailsChaoxiang = (TextView) itemView.findViewById(R.id.tv_second_house_details_chaoxiang);
            mTvSecondHouseDetailslouceng = (TextView) itemView.findViewById(R.id.tv_second_house_details_louceng);
            mTvSecondHouseDetailsLouxing = (TextView) itemView.findViewById(R.id.tv_second_house_details_louxing);
            mTvSecondHouseDetailsZhuangXiu = (TextView) itemView.findViewById(R.id.tv_second_house_details_zhuangxiu);
            mTvSecondHouseDetailsDianti = (TextView) itemView.findViewById(R.id.tv_second_house_details_dianti);
            mTvSecondHouseDetailsYongtu = (TextView) itemView.findViewById(R.id.tv_second_house_details_yongtu);
            mTvSecondHouseDetailsChanquan = (TextView) itemView.findViewById(R.id.tv_second_house_details_chanquan);
            mTvSecondHouseDetailsKanfang = (TextView) itemView.findViewById(R.id.tv_second_house_details_kanfang);
            mTvSecondHouseDetailsNiandai = (TextView) itemView.findViewById(R.id.tv_second_house_details_niandai);
            mTvSecondHouseDetailsLaiyuan = (TextView) itemView.findViewById(R.id.tv_second_house_details_laiyuan);
            mTvSecondHouseDetailsMingcheng = (TextView) itemView.findViewById(R.id.tv_second_house_details_mingcheng);
            mTvFangDaiJiSuan = (TextView) itemView.findViewById(R.id.tv_fang_dai_jisuan);

            mRlZiXunLouCeng = (RelativeLayout) itemView.findViewById(R.id.rl_zixun_louceng);
            mRlZiXunUseMianJi = (RelativeLayout) itemView.findViewById(R.id.rl_zixun_use_mianji);
            tv_zixun_dijia = (TextView) itemView.findViewById(R.id.tv_zixun_dijia);
            iv_see_xiaoqu = (ImageView) itemView.findViewById(R.id.iv_see_xiaoqu);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even before a bean is set. The row is inflated regardless and only
        // filled once the bean is present.
        return 1;
    }

    public void setSecondHouseJiChuInfo(SecondHouseJiChuInfoBean secondHouseJiChuInfoBean) {
        // Only stores the reference and does not notify the adapter. The new data appears after
        // the caller calls notifyDataSetChanged, or on the first bind if set before the adapter is
        // attached.
        mSecondHouseJiChuInfoBean = secondHouseJiChuInfoBean;
    }

    public void setOnItemClickListener(OnItemClickListener3 listener) {
        // Replaces any earlier listener. Passing null turns off the four code callbacks but not
        // the two taps that open FindXiaoQuDetails.
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener3 {
        /**
         * Receives the tap code, which is 1, 2, 3 or 4 as sent by onBindViewHolder.
         */
        void onItemClickListener3(int type);
    }
}
