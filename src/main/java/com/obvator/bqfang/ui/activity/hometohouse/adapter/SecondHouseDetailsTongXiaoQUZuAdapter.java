/*
 * Lists the ZufangBean entries nested under TongxiaoquBean, inflating the same item layout as the
 * second-hand version. The caller passes the list with setSecondHouseTongXiaoQuZuInfo, and the row
 * count follows it, with null counting as empty. Each bind loads the cover with a placeholder, an
 * error image and GlideRoundTransform. It then builds three text lines from the bean's getters and
 * wires a tap that opens RentHouseDetailsActivity with getIndex() under "zufangid".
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.RentHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 二手房——详情界面【同小区】
 */
public class SecondHouseDetailsTongXiaoQUZuAdapter extends RecyclerView.Adapter<SecondHouseDetailsTongXiaoQUZuAdapter.ViewHolder> {

    /**
     * Rows to show, held by reference. Null means no rows.
     */
    private List<SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean> mZufangBeans;
    private Context mContext;

    public SecondHouseDetailsTongXiaoQUZuAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
       View secondHouseDetailsTongXiaoQUView =  LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tongxiaoqu, parent, false);
        return new ViewHolder(secondHouseDetailsTongXiaoQUView);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        if (mZufangBeans != null) {
            final SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean zufangBean = mZufangBeans.get(position);
            // The same logo_loading_list1 drawable shows while loading and after a failed load.
            // Unlike the second-hand adapter, this request leaves Glide's memory cache on.
            Glide.with(mContext)
                    .load(zufangBean.getFengmian())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1)
                            .transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvSecondHouseDetailsLoupanIcon);

            // Joins the two getter results with " | ", so "A" and "B" show as "A | B". A null
            // value prints as "null" through Java string concatenation.
            holder.mTvSecondHouseDetailsLoupanFangXing.setText(zufangBean.getFangxing() + " | " + zufangBean.getChaoxiang());
            // Appends getDanwei() directly after getZujin() with no separator, for example "2000"
            // and "X" give "2000X".
            holder.mTvSecondHouseDetailsLoupanZongjia.setText(zufangBean.getZujin() + zufangBean.getDanwei());
            holder.mTvSecondHouseDetailsLoupanMianji.setText(zufangBean.getMianji());

            // The captured bean makes a tap open the rental this holder was bound to, on the rent
            // details screen.
            holder.mRlSecondHouseDetailsTongXiaoqu.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("zufangid", zufangBean.getIndex());
                intent.setClass(mContext, RentHouseDetailsActivity.class);
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Looks up the same ids as the second-hand holder except tv_second_house_details_mianji. In
     * these rows that view keeps the text from the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSecondHouseDetailsLoupanIcon;
        TextView mTvSecondHouseDetailsLoupanFangXing;
        TextView mTvSecondHouseDetailsLoupanZongjia, mTvSecondHouseDetailsLoupanMianji;
        RelativeLayout mRlSecondHouseDetailsTongXiaoqu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondHouseDetailsLoupanIcon = (ImageView) itemView.findViewById(R.id.iv_second_house_details_loupan_icon);
            mTvSecondHouseDetailsLoupanFangXing = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_fangxing);
            mTvSecondHouseDetailsLoupanZongjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_zongjia);
            mTvSecondHouseDetailsLoupanMianji = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_mianji);
            mRlSecondHouseDetailsTongXiaoqu = (RelativeLayout) itemView.findViewById(R.id.rl_second_house_details_tong_xiaoqu);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps onBindViewHolder from running with no data.
        return mZufangBeans == null ? 0 : mZufangBeans.size();
    }

    public void setSecondHouseTongXiaoQuZuInfo(List<SecondHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean> zufangBeans) {
        // Only stores the list, so the caller must call a notify method for the rows to update.
        mZufangBeans = zufangBeans;
    }
}
