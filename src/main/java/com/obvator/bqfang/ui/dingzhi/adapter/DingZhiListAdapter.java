package com.obvator.bqfang.ui.dingzhi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiListBean;

import java.util.List;

/**
 * 我的定制列表: one card per custom request with its kind, budget, layout, district, area,
 * orientation and note, and a delete button. The delete tap goes to clickDelete, which does
 * nothing here; DingZhiListDataActivity overrides it.
 */
public class DingZhiListAdapter extends RecyclerView.Adapter<DingZhiListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<DingZhiListBean.DataBean> mDataBeans;

    public DingZhiListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ding_zhi_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DingZhiListBean.DataBean bean = mDataBeans.get(position);
        // e.g. "买房 · 二手房", or just "租房" when no kind of home is given.
        holder.mTvLeiBie.setText(TextUtils.isEmpty(bean.getLeixing()) ? bean.getLeibie() : bean.getLeibie() + " · " + bean.getLeixing());
        holder.mTvShiJian.setText(bean.getShijian());
        bindLine(holder.mTvYuSuan, "预算：", bean.getYusuan());
        bindLine(holder.mTvHuXing, "户型：", bean.getHuxing());
        bindLine(holder.mTvQuYu, "区域：", bean.getQuyu());
        bindLine(holder.mTvMianJi, "面积：", bean.getMianji());
        bindLine(holder.mTvChaoXiang, "朝向：", bean.getChaoxiang());
        bindLine(holder.mTvShuoMing, "说明：", bean.getShuoming());
        holder.mTvDelete.setOnClickListener(v -> {
            // Read at tap time, so the row reports where it is now.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                clickDelete(pos);
            }
        });
    }

    /**
     * A labelled line, hidden when the value is empty.
     */
    private static void bindLine(TextView view, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + value);
        }
    }

    @Override
    public int getItemCount() {
        return mDataBeans == null ? 0 : mDataBeans.size();
    }

    /**
     * Keeps the given list and redraws every row.
     */
    public void setDingZhiListData(List<DingZhiListBean.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public List<DingZhiListBean.DataBean> getDingZhiListData() {
        return mDataBeans;
    }

    /**
     * The delete button of the row at position was tapped.
     */
    public void clickDelete(int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLeiBie;
        TextView mTvShiJian;
        TextView mTvYuSuan;
        TextView mTvHuXing;
        TextView mTvQuYu;
        TextView mTvMianJi;
        TextView mTvChaoXiang;
        TextView mTvShuoMing;
        TextView mTvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLeiBie = itemView.findViewById(R.id.tv_dingzhi_list_leibie);
            mTvShiJian = itemView.findViewById(R.id.tv_dingzhi_list_shijian);
            mTvYuSuan = itemView.findViewById(R.id.tv_dingzhi_list_yusuan);
            mTvHuXing = itemView.findViewById(R.id.tv_dingzhi_list_huxing);
            mTvQuYu = itemView.findViewById(R.id.tv_dingzhi_list_quyu);
            mTvMianJi = itemView.findViewById(R.id.tv_dingzhi_list_mianji);
            mTvChaoXiang = itemView.findViewById(R.id.tv_dingzhi_list_chaoxiang);
            mTvShuoMing = itemView.findViewById(R.id.tv_dingzhi_list_shuoming);
            mTvDelete = itemView.findViewById(R.id.tv_dingzhi_list_delete);
        }
    }
}
