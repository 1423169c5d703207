package com.obvator.bqfang.ui.weituo.adapter;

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
import com.obvator.bqfang.ui.viewutil.RoundCorner;
import com.obvator.bqfang.ui.weituo.model.MyWeiTuoListBean;

import java.util.List;

/**
 * 我的委托列表: one row per entrust, with its cover, type, estate, summary and a delete button.
 * The delete tap goes to clickDelete, which does nothing here; MyWeiTuoActivity overrides it.
 */
public class MyWeiTuoListAdapter extends RecyclerView.Adapter<MyWeiTuoListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<MyWeiTuoListBean.DataBean> mDataBeans;

    public MyWeiTuoListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_wei_tuo_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyWeiTuoListBean.DataBean bean = mDataBeans.get(position);
        Glide.with(mContext).load(bean.getFengmian())
                .apply(RequestOptions.bitmapTransform(new RoundCorner(mContext, 6f, 6f, 6f, 6f)))
                .placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                .into(holder.mIvHouseIcon);
        // The same type backgrounds as the entrust rows of the "my" tab: rent for "出租", sale for
        // anything else.
        holder.mTvHouseType.setText(bean.getLeixing());
        holder.mTvHouseType.setBackgroundResource("出租".equals(bean.getLeixing()) ? R.drawable.bg_rent_type : R.drawable.bg_sell_type);
        holder.mTvBuildName.setText(bean.getXiaoqu());
        holder.mTvDizhi.setText(bean.getDizhi());
        holder.mTvDizhi.setVisibility(TextUtils.isEmpty(bean.getDizhi()) ? View.GONE : View.VISIBLE);
        holder.mTvInfo.setText(bean.getMiaoshu());
        holder.mTvTime.setText(TextUtils.isEmpty(bean.getShijian()) ? "" : "委托时间：" + bean.getShijian());
        // The adapter position is read at tap time, so a row moved by an earlier delete still
        // reports where it is now.
        holder.mTvDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickDelete(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setWeiTuoListData(List<MyWeiTuoListBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public List<MyWeiTuoListBean.DataBean> getWeiTuoListData() {
        return mDataBeans;
    }

    /**
     * The delete button of the row at position was tapped.
     */
    public void clickDelete(int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvHouseIcon;
        TextView mTvHouseType;
        TextView mTvBuildName;
        TextView mTvDizhi;
        TextView mTvInfo;
        TextView mTvTime;
        TextView mTvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHouseIcon = itemView.findViewById(R.id.iv_my_weituo_house_icon);
            mTvHouseType = itemView.findViewById(R.id.tv_my_weituo_house_type);
            mTvBuildName = itemView.findViewById(R.id.tv_my_weituo_build_name);
            mTvDizhi = itemView.findViewById(R.id.tv_my_weituo_dizhi);
            mTvInfo = itemView.findViewById(R.id.tv_my_weituo_info);
            mTvTime = itemView.findViewById(R.id.tv_my_weituo_time);
            mTvDelete = itemView.findViewById(R.id.tv_my_weituo_delete);
        }
    }
}
