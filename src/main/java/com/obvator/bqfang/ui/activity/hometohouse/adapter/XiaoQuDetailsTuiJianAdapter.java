/*
 * Binds TuijianfangBean items to RecyclerView rows. Each row shows a rounded cover, a name line, a
 * layout line, up to two tags, an optional price-drop box, two prices and a divider.
 * setXiaoQuTuiJianInfo supplies the list, and getItemCount treats null as empty. Each bind sets
 * every visibility in the row, except the tag views when an item has more than two tags, because
 * holders are reused for other positions. A tap opens SecondHouseDetailsActivity with the item's
 * getIndex as the ershoufangid extra.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.XiaoQuDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 小区详情Viewpager页面推荐  Adapter
 */

public class XiaoQuDetailsTuiJianAdapter extends RecyclerView.Adapter<XiaoQuDetailsTuiJianAdapter.ViewHoler> {

    /**
     * Source of every row; the row's click listener reads it again when the tap happens.
     */
    private List<XiaoQuDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;
    /**
     * Used for Glide loads and for starting the detail activity; inflation uses the parent's
     * context instead.
     */
    private  Context mContext;

    public XiaoQuDetailsTuiJianAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the RecyclerView's own context rather than mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_house_details_tuijian, parent, false);
        return new ViewHoler(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHoler holer, int position) {
        if (mTuijianfangBeans != null){
            // logo_loading_list1 covers both loading and failure; GlideRoundTransform is applied
            // to the loaded image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .transform(new GlideRoundTransform(mContext));
            Glide.with(mContext).load(mTuijianfangBeans.get(position).getFengmian()).apply(options).into(holer.mIvSecondHousesDetailsTuijianListIcon);
            // getChaoxiang appears here after getXiaoqu and again at the end of the layout line.
            holer.mTvSecondHousesDetailsTuijianListName.setText(mTuijianfangBeans.get(position).getXiaoqu()+" "+mTuijianfangBeans.get(position).getChaoxiang());
            // Values are joined with '|': getFangxing A, getMianji B and getChaoxiang C show as
            // A|B|C.
            holer.mTvSecondHousesDetailsTuijianListHuxing.setText(mTuijianfangBeans.get(position).getFangxing() + "|" + mTuijianfangBeans.get(position).getMianji() + "|" + mTuijianfangBeans.get(position).getChaoxiang());
            holer.mTvSecondHouseJiang.setText(mTuijianfangBeans.get(position).getJiangjia());
            // TextUtils.isEmpty is true for null or an empty string, so the price-drop box is
            // hidden in both cases. Both branches set visibility, so a reused holder never keeps
            // the previous row's state.
            if (TextUtils.isEmpty(mTuijianfangBeans.get(position).getJiangjia())){
                holer.mLySecondHouseJiang.setVisibility(View.GONE);
            }else{
                holer.mLySecondHouseJiang.setVisibility(View.VISIBLE);
            }
            // Hides the divider on the last row only: with 3 items, position 2 hides it while
            // positions 0 and 1 show it.
            if ((getItemCount()-1)==position){
                holer.view_line.setVisibility(View.GONE);
            }else{
                holer.view_line.setVisibility(View.VISIBLE);
            }

            List<String> list = mTuijianfangBeans.get(position).getBiaoqian();
            int size = list.size();
            // Zero, one or two tags are handled. With more than 2 tags no branch runs, so
            // the tag views keep the text and visibility from the row this holder showed before.
            switch (size) {
                // No tags: both tag views are hidden.
                case 0:
                    holer.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.GONE);
                    holer.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                    break;
                case 1:
                    holer.mTvSecondHousesDetailsTuijianTyep1.setText(list.get(0));
                    // The first tag view may have been hidden for a row with no tags, so it is
                    // shown again and the second view hidden.
                    holer.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                    holer.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.GONE);
                    break;
                // Two tags: both views get text and are shown, undoing any hiding left from an
                // earlier row.
                case 2:
                    holer.mTvSecondHousesDetailsTuijianTyep1.setText(list.get(0));
                    holer.mTvSecondHousesDetailsTuijianTyep2.setText(list.get(1));
                    holer.mTvSecondHousesDetailsTuijianTyep1.setVisibility(View.VISIBLE);
                    holer.mTvSecondHousesDetailsTuijianTyep2.setVisibility(View.VISIBLE);
                    break;
            }
            // getJunjia fills the square-price view and getShoujia the main price view.
            holer.mTvSecondHousesDetailsTuijianSquarePrice.setText(mTuijianfangBeans.get(position).getJunjia());
            holer.mTvSecondHousesDetailsTuijianPrice.setText(mTuijianfangBeans.get(position).getShoujia());

            // The lambda looks up the bind-time position in mTuijianfangBeans when tapped, so it
            // uses whatever the list holds at that index at that moment.
            holer.mRlSecondHousesDetailsTuijianList.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
                intent.putExtra("ershoufangid", mTuijianfangBeans.get(position).getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before data is set.
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Stores the list by reference and sends no change notification itself.
     */
    public void setXiaoQuTuiJianInfo( List<XiaoQuDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans) {
        this.mTuijianfangBeans = tuijianfangBeans;
    }

    /**
     * Holder for item_second_house_details_tuijian; every view is looked up once here, so binding
     * only sets content and visibility.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {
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
        TextView mTvSecondHouseJiang;
        LinearLayout mLySecondHouseJiang;
        View view_line;
        public ViewHoler(View itemView) {
            super(itemView);
            mIvSecondHousesDetailsTuijianListIcon = (ImageView) itemView.findViewById(R.id.iv_second_houses_details_tuijian_list_icon);
            mTvSecondHousesDetailsTuijianListName = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_name);
            mLlSecondHousesDetailsTuijianListName = (LinearLayout) itemView.findViewById(R.id.ll_second_houses_details_tuijian_list_name);
            mTvSecondHousesDetailsTuijianListHuxing = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_huxing);
            mTvSecondHousesDetailsTuijianTyep1 = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep1);
            mTvSecondHousesDetailsTuijianTyep2 = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep2);
            mTvSecondHousesDetailsTuijianPrice = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_price);
            mTvSecondHousesDetailsTuijianSquarePrice = (TextView) itemView.findViewById(R.id.tv_second_houses_details_tuijian_square_price);
            mLlSecondHousesDetailsTuijianListInfo = (LinearLayout) itemView.findViewById(R.id.ll_second_houses_details_tuijian_list_info);
            mRlSecondHousesDetailsTuijianList = (RelativeLayout) itemView.findViewById(R.id.rl_second_houses_details_tuijian_list);
            mTvSecondHouseJiang = (TextView)itemView.findViewById(R.id.tv_second_house_jiang);
            mLySecondHouseJiang = (LinearLayout)itemView.findViewById(R.id.ly_second_house_jiang);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
