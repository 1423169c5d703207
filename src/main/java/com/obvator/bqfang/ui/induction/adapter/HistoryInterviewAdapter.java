/*
 * Binds a list of past interview bookings to RecyclerView rows inflated from
 * item_history_interview, with three text fields per row. The list set through
 * setHistoryInterviewData is read by getItemCount for the row count and by onBindViewHolder for
 * the element at each position, so both see the same list, and null counts as empty. Each of the
 * three TextViews is looked up once in the ViewHolder constructor and reused when the holder is
 * recycled.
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
 * 历史预约面试
 */
public class HistoryInterviewAdapter extends RecyclerView.Adapter<HistoryInterviewAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as the caller's own object. Elements must be non-null, because the bind calls getters
     * on them without a check.
     */
    private List<ApplyDetailBean.DataBean.InterviewRecordBean> mInterviewRecordBeanList;

    public HistoryInterviewAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public HistoryInterviewAdapter.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_interview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull HistoryInterviewAdapter.ViewHolder holder, final int position) {
        if(mInterviewRecordBeanList != null){
            // position comes from RecyclerView and stays below getItemCount, which reads this same
            // list, so get stays in range while the list is unchanged between count and bind.
            ApplyDetailBean.DataBean.InterviewRecordBean interviewRecordBean = mInterviewRecordBeanList.get(position);
            // 历史面试门店
            holder.mTvHistoryInterviewStores.setText(interviewRecordBean.getDptName());
            // 历史预约面试日期
            holder.mTvHistoryInterviewDate.setText(interviewRecordBean.getCreateTime());
            // 历史预约面试结果
            holder.mTvHistoryInterviewResults.setText(interviewRecordBean.getResultStr());
        }
    }

    @Override
    public int getItemCount() {
        return mInterviewRecordBeanList == null ? 0 :mInterviewRecordBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvHistoryInterviewStores, mTvHistoryInterviewDate, mTvHistoryInterviewResults;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHistoryInterviewStores = itemView.findViewById(R.id.tv_history_interview_stores);
            mTvHistoryInterviewDate = itemView.findViewById(R.id.tv_history_interview_date);
            mTvHistoryInterviewResults = itemView.findViewById(R.id.tv_history_interview_results);
        }
    }
    // 设置数据
    public void setHistoryInterviewData(List<ApplyDetailBean.DataBean.InterviewRecordBean> interviewRecordBeanList){
        this.mInterviewRecordBeanList = interviewRecordBeanList;
    }
}
