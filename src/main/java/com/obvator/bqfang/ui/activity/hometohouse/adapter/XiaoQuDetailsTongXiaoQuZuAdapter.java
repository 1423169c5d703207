/*
 * Shows ZufangBean items in a RecyclerView, using the same row layout and view IDs as the
 * sale-list adapter. Each row gets a rounded cover image, room and orientation text, rent with its
 * unit, and area. A tap on a row opens RentHouseDetailsActivity. setXiaoQuTongXiaoQuZuInfo
 * supplies the list, and a null list gives zero rows.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.XiaoQuDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 小区详情 之同小区租页面适配器
 */

public class XiaoQuDetailsTongXiaoQuZuAdapter extends RecyclerView.Adapter<XiaoQuDetailsTongXiaoQuZuAdapter.ViewHolder> {

    /**
     * Used for inflation, Glide loads and starting RentHouseDetailsActivity.
     */
    private Context mContext;

    //租房集合

    private List<XiaoQuDetailsBean.DataBean.TongxiaoquBean.ZufangBean> mZufangBeans;

    public XiaoQuDetailsTongXiaoQuZuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the sale adapter; only the texts placed in it differ.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tongxiaoqu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mZufangBeans != null) {
            XiaoQuDetailsBean.DataBean.TongxiaoquBean.ZufangBean groupBean = mZufangBeans.get(position);
            // logo_loading_list1 shows while the image loads and when the load fails;
            // GlideRoundTransform is applied to the loaded image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.logo_loading_list1)
                    .error(R.drawable.logo_loading_list1)
                    .transform(new GlideRoundTransform(mContext));
            Glide.with(mContext).load(groupBean.getFengmian()).apply(options).into(holder.mIvSecondHouseDetailsLoupanIcon);

            // getFangxing and getChaoxiang share one view, separated by a single space.
            holder.mTvSecondHouseDetailsLoupanFangXing.setText(groupBean.getFangxing() + " " + groupBean.getChaoxiang());
            // Rent and unit are joined with no separator, so any spacing has to come from the
            // values themselves.
            holder.mTvSecondHouseDetailsLoupanZongjia.setText(groupBean.getZujin() + groupBean.getDanwei());
            // The view whose id mentions mianji shows getMianji here, while the sale adapter puts
            // getJunjia in it.
            holder.mTvSecondHouseDetailsLoupanMianji.setText(groupBean.getMianji());

            // groupBean is the bean bound here, so a tap sends its getIndex as the zufangid extra.
            holder.mRlSecondHouseDetailsTongXiaoQu.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, RentHouseDetailsActivity.class);
                intent.putExtra("zufangid", groupBean.getIndex());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before data is set.
        return mZufangBeans == null ? 0 : mZufangBeans.size();
    }

    /**
     * Stores the list by reference and sends no change notification itself.
     */
    public void setXiaoQuTongXiaoQuZuInfo(List<XiaoQuDetailsBean.DataBean.TongxiaoquBean.ZufangBean> zufangBeans) {
        this.mZufangBeans = zufangBeans;
    }


    /**
     * Holder for the shared tongxiaoqu row layout; it resolves its five views once, when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondHouseDetailsLoupanIcon;
        TextView mTvSecondHouseDetailsLoupanFangXing;
        TextView mTvSecondHouseDetailsLoupanZongjia;
        TextView mTvSecondHouseDetailsLoupanMianji;
        RelativeLayout mRlSecondHouseDetailsTongXiaoQu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondHouseDetailsLoupanIcon = (ImageView) itemView.findViewById(R.id.iv_second_house_details_loupan_icon);
            mTvSecondHouseDetailsLoupanFangXing = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_fangxing);
            mTvSecondHouseDetailsLoupanZongjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_zongjia);
            mTvSecondHouseDetailsLoupanMianji = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_mianji);
            mRlSecondHouseDetailsTongXiaoQu = (RelativeLayout) itemView.findViewById(R.id.rl_second_house_details_tong_xiaoqu);
        }
    }
}
