/*
 * Shows a list of TiJiaoGuJiaBean.DataBean.ErshoufangBean entries in a RecyclerView, one
 * item_house_gujia_house_list row per entry. The caller hands over the list with
 * setGuJiaHouseList. Until then getItemCount reports zero, so no row is bound. Each bind fills one
 * row from one entry: the cover image through Glide with a rounded transform, two text lines built
 * by joining the entry's strings, up to two tag views and two price texts. Tapping a row starts
 * SecondHouseDetailsActivity with the entry's index as the "ershoufangid" extra.
 */
package com.obvator.bqfang.ui.gujia.adapter;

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
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.gujia.model.TiJiaoGuJiaBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * description:提交估价，估价结果
 */

public class GuJiaErShouFangAdapter extends RecyclerView.Adapter<GuJiaErShouFangAdapter.ViewHolder>  {
    /**
     * The context passed to the constructor. It is used for inflating rows, for Glide requests and
     * for starting the details activity, so it must be able to start activities.
     */
    public Context mContext;
    /**
     * Null until setGuJiaHouseList is called. Only the caller's reference is kept, so later
     * changes the caller makes to that list show up in this adapter too.
     */
    private List<TiJiaoGuJiaBean.DataBean.ErshoufangBean> mErshoufangBeans;
    public GuJiaErShouFangAdapter(Context context) {
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the RecyclerView's layout params. attachToRoot is
        // false because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_gujia_house_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Matches getItemCount. With a null list the count is zero, so this branch is the normal
        // path.
        if (mErshoufangBeans != null){
            // The placeholder shows while the image loads. GlideRoundTransform is applied to the
            // loaded bitmap before it is set on the ImageView.
            Glide.with(mContext)
                    .load(mErshoufangBeans.get(position).getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_bd)
                            .transform(new GlideRoundTransform(mContext))
                    )
                    .into(holder.mIvSecondHousesDetailsTuijianListIcon);

            // For example xiaoqu "A" and chaoxiang "S" give "A S". A null field is concatenated as
            // the text "null".
            holder.mTvSecondHousesDetailsTuijianListName.setText(mErshoufangBeans.get(position).getXiaoqu()+" "+mErshoufangBeans.get(position).getChaoxiang());
            // Joins three fields with "|". For example fangxing "2", mianji "89" and chaoxiang "S"
            // give "2|89|S".
            holder.mTvSecondHousesDetailsTuijianListHuxing.setText(mErshoufangBeans.get(position).getFangxing()+"|"+mErshoufangBeans.get(position).getMianji()+"|"+mErshoufangBeans.get(position).getChaoxiang());
            List<String> biaoqian = mErshoufangBeans.get(position).getBiaoqian();
            // The size is capped at 2, so a list with five tags takes case 2 and only its first
            // two tags are shown.
            switch (Math.min(biaoqian.size(), 2)) {
                case 0:
                    holder.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.GONE);
                    holder.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                    break;
                case 1:
                    // The second view is hidden explicitly because a recycled holder may still
                    // show a tag from an earlier row.
                    holder.mTvSecondHousesDetailsTuijianTyep1.setText(biaoqian.get(0));
                    holder.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                    holder.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                    break;
                // Both tag views are set visible here because case 0 hides both and case 1 the
                // second one, and holders are reused across rows.
                case 2:
                    holder.mTvSecondHousesDetailsTuijianTyep1.setText(biaoqian.get(0));
                    holder.mTvSecondHousesDetailsTuijianTyep2.setText(biaoqian.get(1));
                    holder.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                    holder.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.VISIBLE);
                    break;

            }

            // junjia is shown as-is. shoujia gets "万" appended, so "300" becomes "300万".
            holder.mTvSecondHousesDetailsTuijianSquarePrice.setText(mErshoufangBeans.get(position).getJunjia());
            holder.mTvSecondHousesDetailsTuijianPrice.setText(mErshoufangBeans.get(position).getShoujia()+"万");

            // Each bind replaces the listener on the recycled view, so a tap always uses the
            // listener from the latest bind. The entry is read from the list when the tap happens.
            holder.mRlSecondHousesDetailsTuijianList.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", mErshoufangBeans.get(position).getIndex());//房屋id
                mContext.startActivity(intent);
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row before a list
        // is set.
        return mErshoufangBeans == null ? 0 : mErshoufangBeans.size();
    }

    /**
     * Only stores the reference and sends no change notification, so the caller must notify the
     * adapter for the rows to refresh.
     */
    public void setGuJiaHouseList(List<TiJiaoGuJiaBean.DataBean.ErshoufangBean> errshoufang) {
        this.mErshoufangBeans = errshoufang;
    }

    /**
     * Looks up the row's child views once per inflated row. Every later bind of that holder reuses
     * the same references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondHousesDetailsTuijianListIcon;
        TextView mTvSecondHousesDetailsTuijianListName;
        LinearLayout mLlSecondHousesDetailsTuijianListName;
        TextView mTvSecondHousesDetailsTuijianListHuxing;
        TextView mTvSecondHousesDetailsTuijianTyep1;
        TextView mTvSecondHousesDetailsTuijianTyep2;
        TextView mTvSecondHousesDetailsTuijianPrice;
        TextView mTvSecondHousesDetailsTuijianSquarePrice;
        LinearLayout mLlSecondHousesDetailsTuijianListInfo;
        RelativeLayout mRlSecondHousesDetailsTuijianList;

        public ViewHolder(View view) {
            super(view);
            mIvSecondHousesDetailsTuijianListIcon = (ImageView) view.findViewById(R.id.iv_second_houses_details_tuijian_list_icon);
            mTvSecondHousesDetailsTuijianListName = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_list_name);
            mLlSecondHousesDetailsTuijianListName = (LinearLayout) view.findViewById(R.id.ll_second_houses_details_tuijian_list_name);
            mTvSecondHousesDetailsTuijianListHuxing = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_list_huxing);
            mTvSecondHousesDetailsTuijianTyep1 = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_tyep1);
            mTvSecondHousesDetailsTuijianTyep2 = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_tyep2);
            mTvSecondHousesDetailsTuijianPrice = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_price);
            mTvSecondHousesDetailsTuijianSquarePrice = (TextView) view.findViewById(R.id.tv_second_houses_details_tuijian_square_price);
            mLlSecondHousesDetailsTuijianListInfo = (LinearLayout) view.findViewById(R.id.ll_second_houses_details_tuijian_list_info);
            mRlSecondHousesDetailsTuijianList = (RelativeLayout) view.findViewById(R.id.rl_second_houses_details_tuijian_list);
        }
    }
}
