/*
 * Shows work-history rows from an apply-detail record in a RecyclerView. setWorkExperienceData
 * stores the list, getItemCount reports its size, and each row is inflated from
 * item_work_experience and filled from one WorkRecordBean. The list is the state shared by the
 * setter, the count and the bind, and a null list means an empty view.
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

public class ApplyDetailWorkExperienceAdapter extends RecyclerView.Adapter<ApplyDetailWorkExperienceAdapter.ViewHolder>{
    public Context mContext;
    /**
     * Null until setWorkExperienceData runs. The reference is kept as given, so this field and the
     * caller's list are the same object.
     */
    private List<ApplyDetailBean.DataBean.WorkRecordBean> mWorkRecordBeanList;

    public ApplyDetailWorkExperienceAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_experience, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 工作经历
        if(mWorkRecordBeanList != null){
            ApplyDetailBean.DataBean.WorkRecordBean workRecordBean = mWorkRecordBeanList.get(position);
            // A null element is skipped, so the row's TextViews keep whatever a recycled holder
            // last showed.
            if(workRecordBean != null){
                holder.mTvWorkExperienceTime.setText(workRecordBean.getWork_str_1());
                holder.mTvWorkExperiencePlacePosition.setText(workRecordBean.getWork_str_2());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mWorkRecordBeanList == null ? 0 : mWorkRecordBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvWorkExperienceTime, mTvWorkExperiencePlacePosition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvWorkExperienceTime = itemView.findViewById(R.id.tv_work_experience_time);
            mTvWorkExperiencePlacePosition = itemView.findViewById(R.id.tv_work_experience_place_position);
        }
    }
    // 设置数据
    public void setWorkExperienceData(List<ApplyDetailBean.DataBean.WorkRecordBean> workRecordBeanList){
        // Only stores the reference and sends no change notification, so rows appear once the
        // adapter is attached afterward or the caller notifies it.
        this.mWorkRecordBeanList = workRecordBeanList;
    }
}
