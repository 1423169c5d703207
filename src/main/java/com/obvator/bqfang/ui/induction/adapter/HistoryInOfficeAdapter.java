/*
 * Fills a RecyclerView with induction-record rows from an apply-detail record. Each row is
 * inflated from item_history_in_office and shows two strings from one InductionRecordBean.
 * setHistoryInOfficeData stores the list that getItemCount and onBindViewHolder both read. Before
 * it is set, or when it is set to null, no rows are shown.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.model.ApplyDetailBean;

import java.util.List;

/**
 * 入职办理流程
 */
public class HistoryInOfficeAdapter extends RecyclerView.Adapter<HistoryInOfficeAdapter.ViewHolder> {
    public Context mContext;
    private List<ApplyDetailBean.DataBean.InductionRecordBean> mInductionRecordBeanList;

    public HistoryInOfficeAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public HistoryInOfficeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_in_office, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryInOfficeAdapter.ViewHolder holder, int position) {
        if(mInductionRecordBeanList != null){
            // Each element must be non-null, because the getters are called on it directly with no
            // check.
            ApplyDetailBean.DataBean.InductionRecordBean inductionRecordBean = mInductionRecordBeanList.get(position);
            // getTimeStr goes to the time view and getIndyctionStr to the position view, and both
            // are passed to setText as returned.
            holder.mTvHistoryInOfficeTime.setText(inductionRecordBean.getTimeStr());
            holder.mTvHistoryInOfficePosition.setText(inductionRecordBean.getIndyctionStr());
        }
    }

    @Override
    public int getItemCount() {
        return mInductionRecordBeanList == null ? 0 : mInductionRecordBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvHistoryInOfficeTime, mTvHistoryInOfficePosition;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHistoryInOfficeTime = itemView.findViewById(R.id.tv_history_in_office_time);
            mTvHistoryInOfficePosition = itemView.findViewById(R.id.tv_history_in_office_position);
        }
    }
    // 设置数据
    public void setHistoryInOfficeData(List<ApplyDetailBean.DataBean.InductionRecordBean> inductionRecordBeanList){
        // Stores the reference only and makes no notify call here, so the new list shows when the
        // adapter is next attached or notified.
        this.mInductionRecordBeanList = inductionRecordBeanList;
    }
}
