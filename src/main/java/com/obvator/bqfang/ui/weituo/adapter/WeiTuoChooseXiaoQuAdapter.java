package com.obvator.bqfang.ui.weituo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.weituo.model.WeiTuoXiaoQuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Estates found by the estate chooser: name, then city, district and business area. A tap goes to
 * clickItem, which does nothing here; WeiTuoChooseXiaoQuActivity overrides it.
 */
public class WeiTuoChooseXiaoQuAdapter extends RecyclerView.Adapter<WeiTuoChooseXiaoQuAdapter.ViewHolder> {

    private Context mContext;
    private List<WeiTuoXiaoQuBean.DataBean> mDataBeans;

    public WeiTuoChooseXiaoQuAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wei_tuo_choose_xiao_qu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeiTuoXiaoQuBean.DataBean bean = mDataBeans.get(position);
        holder.mTvName.setText(bean.getXiaoqu());
        // District and business area joined by a space, e.g. "东城区 王府井"; either may be missing.
        StringBuilder area = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getQuyu())) {
            area.append(bean.getQuyu());
        }
        if (!TextUtils.isEmpty(bean.getShangquan())) {
            if (area.length() > 0) {
                area.append(' ');
            }
            area.append(bean.getShangquan());
        }
        holder.mTvArea.setText(area);
        holder.mTvArea.setVisibility(area.length() == 0 ? View.GONE : View.VISIBLE);
        holder.mTvDizhi.setText(bean.getChengshi());
        holder.mTvDizhi.setVisibility(TextUtils.isEmpty(bean.getChengshi()) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickItem(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Keeps the given list and redraws every row; null empties the list.
     */
    public void setXiaoQuListData(List<WeiTuoXiaoQuBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Adds the rows of a further page at the end.
     */
    public void addXiaoQuListData(List<WeiTuoXiaoQuBean.DataBean> dataBeans) {
        if (mDataBeans == null) {
            mDataBeans = new ArrayList<>();
        }
        int start = mDataBeans.size();
        mDataBeans.addAll(dataBeans);
        notifyItemRangeInserted(start, dataBeans.size());
    }

    public List<WeiTuoXiaoQuBean.DataBean> getXiaoQuListData() {
        return mDataBeans;
    }

    /**
     * The row at position was tapped.
     */
    public void clickItem(int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvArea;
        TextView mTvDizhi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_choose_xiaoqu_name);
            mTvArea = itemView.findViewById(R.id.tv_choose_xiaoqu_area);
            mTvDizhi = itemView.findViewById(R.id.tv_choose_xiaoqu_dizhi);
        }
    }
}
