package com.obvator.bqfang.ui.activity.hometohouse.adapter;

import android.content.Context;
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
import com.obvator.bqfang.ui.activity.hometohouse.model.ChengJiaoDataBean;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.ui.viewutil.RoundCorner;

import java.util.List;

/**
 * 小区成交历史 Adapter: the closed deals of one estate (cover, description, date, price, average
 * price, and the agent who closed it). The "问成交详情" button of a row hands its position to the
 * OnItemClickListener, which asks that agent about the deal.
 */
public class CjHistoryAdapter extends RecyclerView.Adapter<CjHistoryAdapter.ViewHolder> {

    private Context mContext;
    private List<ChengJiaoDataBean.Data.Chengjiao> mChengjiaoList;
    private OnItemClickListener mOnItemClickListener;

    public CjHistoryAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cheng_jiao_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mChengjiaoList == null) {
            return;
        }
        ChengJiaoDataBean.Data.Chengjiao chengjiao = mChengjiaoList.get(position);
        // Every row belongs to the same estate, which the screen names in its title, so the
        // estate line of the shared row layout stays hidden.
        if (holder.mTvHouseName != null) {
            holder.mTvHouseName.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(chengjiao.getFengmian())
                .apply(RequestOptions.bitmapTransform(new RoundCorner(mContext, 6, 6, 6, 6)))
                .placeholder(R.drawable.logo_loading_list1)
                .error(R.drawable.logo_loading_list1)
                .into(holder.mIvHouseIcon);
        holder.mTvHouseInfo.setText(chengjiao.getMiaoshu());
        holder.mTvCjDate.setText(chengjiao.getShijian());
        holder.mTvCjPrice.setText(chengjiao.getJiage());
        holder.mTvHouseJunJia.setText(chengjiao.getJunjia());
        holder.mTvAgentName.setText(chengjiao.getXingming());
        // The brand goes before the store when the server names one.
        holder.mTvStoreName.setText(TextUtils.isEmpty(chengjiao.getPingpai())
                ? chengjiao.getMendian() : chengjiao.getPingpai() + " " + chengjiao.getMendian());
        Glide.with(mContext)
                .load(chengjiao.getTouxiang())
                .apply(new RequestOptions().transform(new GlideCircularTransform(mContext)))
                .placeholder(R.drawable.icon_touxiang)
                .error(R.drawable.icon_touxiang)
                .into(holder.mCvAgentIcon);
        holder.mTvWenCjDetail.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mChengjiaoList == null ? 0 : mChengjiaoList.size();
    }

    /**
     * Shows the deals of a new answer (the whole list: main/chengjiao is not paged); null shows
     * none.
     */
    public void setCjListData(List<ChengJiaoDataBean.Data.Chengjiao> chengjiaoList) {
        this.mChengjiaoList = chengjiaoList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Told which row's "问成交详情" button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHouseIcon;
        TextView mTvHouseName;
        TextView mTvHouseInfo;
        TextView mTvCjDate;
        TextView mTvCjPrice;
        TextView mTvHouseJunJia;
        ImageView mCvAgentIcon;
        TextView mTvAgentName;
        TextView mTvStoreName;
        TextView mTvWenCjDetail;

        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHouseIcon = view.findViewById(R.id.iv_house_icon);
            mTvHouseName = view.findViewById(R.id.tv_house_name);
            mTvHouseInfo = view.findViewById(R.id.tv_house_info);
            mTvCjDate = view.findViewById(R.id.tv_cj_date);
            mTvCjPrice = view.findViewById(R.id.tv_cj_price);
            mTvHouseJunJia = view.findViewById(R.id.tv_house_jun_jia);
            mCvAgentIcon = view.findViewById(R.id.cv_agent_icon);
            mTvAgentName = view.findViewById(R.id.tv_agent_name);
            mTvStoreName = view.findViewById(R.id.tv_store_name);
            mTvWenCjDetail = view.findViewById(R.id.tv_wen_cj_detail);
        }
    }
}
