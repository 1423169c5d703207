/*
 * Shows other rental listings from the same residential compound in a RecyclerView. Each row gets
 * a cover image, layout, area, rent and unit, and tapping it opens RentHouseDetailsActivity for
 * that listing. The owner passes rows through setRentHouseTongXiaoQuInfo and must refresh the view
 * itself. dip2px supplies the cover image's corner radius in pixels.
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
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.CornerTransform;

import java.util.List;

public class RentHouseDetailsTongXiaoQUAdapter extends RecyclerView.Adapter<RentHouseDetailsTongXiaoQUAdapter.ViewHolder> {

    /**
     * Rows to show. It is null until the setter runs, and then getItemCount returns 0.
     */
    private List<RentHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean> mZufangBeans;
    private Context mContext;

    public RentHouseDetailsTongXiaoQUAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RentHouseDetailsTongXiaoQUAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tongxiaoqu, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RentHouseDetailsTongXiaoQUAdapter.ViewHolder holder, int position) {
        if (mZufangBeans != null) {
            RentHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean zufangBean = mZufangBeans.get(position);
            // A second Glide load below targets the same ImageView. Starting it replaces this
            // request, so the bitmap that stays on screen is the one with CornerTransform applied.
            Glide.with(mContext).load(zufangBean.getFengmian()).apply(new RequestOptions()
                    .placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext))).into(holder.mIvSecondHouseDetailsLoupanIcon);

            // The radius is 4dp converted to pixels for the current screen. For example, 4dp at
            // density 2.625 gives 10.5 + 0.5 = 11 px.
            CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 4));
            // 下面两个角排除在圆角之外
            transformation.setExceptCorner(false, false, true, true);

            // skipMemoryCache(true) makes every bind fetch from disk or network instead of memory.
            // thumbnail(0.2f) first shows a copy at a fifth of full size while the full image
            // loads.
            Glide.with(mContext)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(zufangBean.getFengmian())
                    .thumbnail(0.2f)
                    .transform(transformation)
                    .into(holder.mIvSecondHouseDetailsLoupanIcon);

            holder.mTvSecondHouseDetailsLoupanFangXing.setText(zufangBean.getFangxing());
            // The area goes into tv_second_house_details_mianji, and the separate loupan_mianji
            // view is hidden on every bind.
            holder.tv_second_house_details_mianji.setText(zufangBean.getMianji());
            holder.mTvSecondHouseDetailsLoupanZongjia.setText(zufangBean.getZujin());
            holder.tv_danwei.setText(zufangBean.getDanwei());
            holder.mTvSecondHouseDetailsLoupanMianji.setVisibility(View.GONE);
            // The listing id from getIndex is passed as the "zufangid" extra, which opens a new
            // detail screen on top of the current one.
            holder.mRlSecondHouseDetailsTongXiaoqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("zufangid",zufangBean.getIndex());
                    intent.setClass(mContext, RentHouseDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mZufangBeans == null ? 0 : mZufangBeans.size();
    }

    /**
     * Keeps the passed list reference and does not notify the RecyclerView, so the caller must
     * refresh after calling it.
     */
    public void setRentHouseTongXiaoQuInfo(List<RentHouseDetailsBean.DataBean.XiaoquBean.TongxiaoquBean.ZufangBean> mZufangBeans) {
        this.mZufangBeans = mZufangBeans;
    }

    /**
     * Converts dp to px rounded to the nearest whole pixel, because adding 0.5 before the int cast
     * rounds positive values. For example, 3dp at density 1.5 is 4.5 + 0.5 = 5 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvSecondHouseDetailsLoupanIcon;
        TextView mTvSecondHouseDetailsLoupanFangXing;

        TextView mTvSecondHouseDetailsLoupanZongjia;
        TextView mTvSecondHouseDetailsLoupanMianji;
        TextView tv_second_house_details_mianji;
        RelativeLayout mRlSecondHouseDetailsTongXiaoqu;
        TextView tv_danwei;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSecondHouseDetailsLoupanIcon = itemView.findViewById(R.id.iv_second_house_details_loupan_icon);
            mTvSecondHouseDetailsLoupanFangXing = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_fangxing);
            mTvSecondHouseDetailsLoupanZongjia = (TextView) itemView.findViewById(R.id.tv_second_house_details_loupan_zongjia);
            mTvSecondHouseDetailsLoupanMianji = itemView.findViewById(R.id.tv_second_house_details_loupan_mianji);
            mRlSecondHouseDetailsTongXiaoqu = itemView.findViewById(R.id.rl_second_house_details_tong_xiaoqu);
            tv_danwei= itemView.findViewById(R.id.tv_danwei);
            tv_second_house_details_mianji= itemView.findViewById(R.id.tv_second_house_details_mianji);

        }
    }
}
