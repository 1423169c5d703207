/*
 * Binds a list of recommended homes into a RecyclerView, one row each. setSecondHouseTuiJianInfo
 * keeps the given list and redraws. getItemCount reports the list's size, or 0 while it is unset,
 * and onBindViewHolder fills a row's cover, text, up to two tags, price cut and divider from the
 * element at that position. The ViewHolder looks up each row's views once, so every bind must set
 * every view that a reused row may carry over. A tap on a row starts SecondHouseDetailsActivity
 * for that home's index.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.SecondHouseDetailsActivity;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.List;

/**
 * 二手房详情页面 推荐房源 Adapter: one row per recommended home (cover, estate and facing, layout,
 * tags, price cut, total and unit price). A tap opens that home's details.
 */
public class SecondHouseDetailsTuiJianAdapter extends RecyclerView.Adapter<SecondHouseDetailsTuiJianAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy; it is null until setSecondHouseTuiJianInfo runs, and
     * changes made to it elsewhere show only after a notify.
     */
    private List<SecondHouseDetailsBean.DataBean.TuijianfangBean> mTuijianfangBeans;

    public SecondHouseDetailsTuiJianAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_house_details_tuijian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount is 0 while the list is null, so this guard matters only if a bind arrives
        // anyway.
        if (mTuijianfangBeans == null) {
            return;
        }
        SecondHouseDetailsBean.DataBean.TuijianfangBean tuijianfangBean = mTuijianfangBeans.get(position);
        // The placeholder shows while the cover loads, and the same drawable stays if the load
        // fails or the cover is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo_loading_list1)
                .error(R.drawable.logo_loading_list1)
                .transform(new GlideRoundTransform(mContext));
        // Loading into the holder's ImageView replaces any request still running for that view, so
        // a fast scroll does not drop an old cover into a reused row.
        Glide.with(mContext).load(tuijianfangBean.getFengmian()).apply(options).into(holder.mIvTuijianListIcon);
        // Example: xiaoqu 翠苑 and chaoxiang 南 give 翠苑 南.
        holder.mTvTuijianListName.setText(tuijianfangBean.getXiaoqu() + " " + tuijianfangBean.getChaoxiang());
        // Example: fangxing 3室2厅, mianji 89㎡ and chaoxiang 南 give 3室2厅|89㎡|南.
        holder.mTvTuijianListHuxing.setText(tuijianfangBean.getFangxing() + "|" + tuijianfangBean.getMianji() + "|" + tuijianfangBean.getChaoxiang());
        // The price-cut block shows only when the home has a cut.
        holder.mTvSecondHouseJiang.setText(tuijianfangBean.getJiangjia());
        // isEmpty is true for both null and "", so either one hides the block.
        holder.mLySecondHouseJiang.setVisibility(TextUtils.isEmpty(tuijianfangBean.getJiangjia()) ? View.GONE : View.VISIBLE);
        // No divider under the last row.
        holder.mViewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Up to two tags; each tag view is set on every bind so a recycled row keeps nothing of
        // the row it showed before.
        List<String> biaoqian = tuijianfangBean.getBiaoqian();
        // A null list counts as no tags; with one tag the second view is hidden, and a third or
        // later tag is never shown.
        int size = biaoqian == null ? 0 : biaoqian.size();
        setTag(holder.mTvTuijianTyep1, size > 0 ? biaoqian.get(0) : null);
        setTag(holder.mTvTuijianTyep2, size > 1 ? biaoqian.get(1) : null);
        holder.mTvTuijianSquarePrice.setText(tuijianfangBean.getJunjia());
        holder.mTvTuijianPrice.setText(tuijianfangBean.getShoujia());
        // The lambda captures this position's bean, and each bind replaces the old listener, so a
        // reused row opens the home it now shows.
        holder.mRlTuijianList.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SecondHouseDetailsActivity.class);
            intent.putExtra("ershoufangid", tuijianfangBean.getIndex());
            mContext.startActivity(intent);
        });
    }

    /**
     * Both branches set visibility, so a view hidden for one row comes back for the next row that
     * has a tag.
     */
    private void setTag(TextView tagView, String tag) {
        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setText(tag);
            tagView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTuijianfangBeans == null ? 0 : mTuijianfangBeans.size();
    }

    /**
     * Keeps the recommended homes of the details answer; the screen sets the adapter on its list
     * right after, which draws them.
     */
    public void setSecondHouseTuiJianInfo(List<SecondHouseDetailsBean.DataBean.TuijianfangBean> tuijianfangBeans) {
        // A full refresh is used rather than an insert because each row's divider depends on which
        // row is last.
        this.mTuijianfangBeans = tuijianfangBeans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvTuijianListIcon;
        TextView mTvTuijianListName;
        TextView mTvTuijianListHuxing;
        TextView mTvTuijianTyep1;
        TextView mTvTuijianTyep2;
        TextView mTvTuijianPrice;
        TextView mTvTuijianSquarePrice;
        View mRlTuijianList;
        TextView mTvSecondHouseJiang;
        LinearLayout mLySecondHouseJiang;
        View mViewLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in item_second_house_details_tuijian; a missing one leaves its
            // field null, and the first bind fails on it.
            mIvTuijianListIcon = itemView.findViewById(R.id.iv_second_houses_details_tuijian_list_icon);
            mTvTuijianListName = itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_name);
            mTvTuijianListHuxing = itemView.findViewById(R.id.tv_second_houses_details_tuijian_list_huxing);
            mTvTuijianTyep1 = itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep1);
            mTvTuijianTyep2 = itemView.findViewById(R.id.tv_second_houses_details_tuijian_tyep2);
            mTvTuijianPrice = itemView.findViewById(R.id.tv_second_houses_details_tuijian_price);
            mTvTuijianSquarePrice = itemView.findViewById(R.id.tv_second_houses_details_tuijian_square_price);
            mRlTuijianList = itemView.findViewById(R.id.rl_second_houses_details_tuijian_list);
            mTvSecondHouseJiang = itemView.findViewById(R.id.tv_second_house_jiang);
            mLySecondHouseJiang = itemView.findViewById(R.id.ly_second_house_jiang);
            mViewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
