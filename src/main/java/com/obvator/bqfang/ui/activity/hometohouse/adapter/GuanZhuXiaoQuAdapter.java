/*
 * Holds the followed estates and turns each into a row. The screen fills the list with
 * setGuanZhuXiaoQuHouseData for the first page or a refresh, and appends later pages with
 * addGuanZhuXiaoQuHouseData. onBindViewHolder draws one entry from the list, and a tap passes that
 * entry's index to FindXiaoQuDetails. Missing names and numbers are replaced by fixed text or left
 * out, so they never show as null.
 */
package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.activity.FindXiaoQuDetails;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuXiaoQuHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the followed estates (my/guanzhu, leixing 4), laid out as the rows of the estate list:
 * cover, name, district and business area, homes on sale and to rent, average price and recent
 * viewings. A tap opens the estate's details.
 */
public class GuanZhuXiaoQuAdapter extends RecyclerView.Adapter<GuanZhuXiaoQuAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The adapter owns this list. The setters copy entries into it instead of keeping the caller's
     * list.
     */
    private final List<GuanZhuXiaoQuHouseBean.DataBean> mXiaoQuBeans = new ArrayList<>();

    public GuanZhuXiaoQuAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows (first page or refresh).
     */
    public void setGuanZhuXiaoQuHouseData(List<GuanZhuXiaoQuHouseBean.DataBean> xiaoQuBeans) {
        // Cleared first, so that a null or empty answer shows no rows from before.
        mXiaoQuBeans.clear();
        if (xiaoQuBeans != null) {
            mXiaoQuBeans.addAll(xiaoQuBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addGuanZhuXiaoQuHouseData(List<GuanZhuXiaoQuHouseBean.DataBean> xiaoQuBeans) {
        // The new rows go after the old ones. With 20 rows held and a page of 10, positions 20 to
        // 29 are announced as inserted, and the rows already shown are not rebound.
        int start = mXiaoQuBeans.size();
        mXiaoQuBeans.addAll(xiaoQuBeans);
        notifyItemRangeInserted(start, xiaoQuBeans.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_to_find_xiao_qu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GuanZhuXiaoQuHouseBean.DataBean bean = mXiaoQuBeans.get(position);
        Glide.with(mContext)
                .load(bean.getFengmian())
                .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                        .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                .into(holder.mIvFengmian);
        holder.mTvName.setText(bean.getXiaoqu());
        // Null parts become empty, and trim drops the space left over. A district with no business
        // area shows the district alone; when both are missing, the line is empty.
        String quyu = bean.getQuyu() == null ? "" : bean.getQuyu();
        String shangquan = bean.getShangquan() == null ? "" : bean.getShangquan();
        holder.mTvArea.setText((quyu + " " + shangquan).trim());
        // A missing count reads as 0, so an estate with nothing listed shows 在售0套 | 在租0套.
        holder.mTvCount.setText("在售" + count(bean.getZaishou()) + "套 | 在租" + count(bean.getZaizu()) + "套");
        // An estate without an average price shows 暂无均价 instead of an empty field.
        holder.mTvJunjia.setText(TextUtils.isEmpty(bean.getJunjia()) ? "暂无均价" : bean.getJunjia());
        // A count of zero or less clears the text, so a recycled row shows no viewings from
        // another estate.
        holder.mTvBikan.setText(bean.getBikan() > 0 ? "近期带看" + bean.getBikan() + "次" : "");
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, FindXiaoQuDetails.class);
            // The entry's index is the only extra passed, under findxiaoquid.
            intent.putExtra("findxiaoquid", bean.getIndex());
            mContext.startActivity(intent);
        });
    }

    /**
     * Returns the server's count as given, or "0" when it is null or empty.
     */
    private static String count(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    @Override
    public int getItemCount() {
        return mXiaoQuBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvFengmian;
        TextView mTvName;
        TextView mTvArea;
        TextView mTvCount;
        TextView mTvJunjia;
        TextView mTvBikan;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvFengmian = itemView.findViewById(R.id.iv_find_xiaoqu_item_fengmian);
            mTvName = itemView.findViewById(R.id.tv_find_xiaoqu_item_name);
            mTvArea = itemView.findViewById(R.id.tv_find_xiaoqu_item_area);
            mTvCount = itemView.findViewById(R.id.tv_find_xiaoqu_item_count);
            mTvJunjia = itemView.findViewById(R.id.tv_find_xiaoqu_item_junjia);
            mTvBikan = itemView.findViewById(R.id.tv_find_xiaoqu_item_bikan);
        }
    }
}
