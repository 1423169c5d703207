/*
 * Lists NativeWorkExperienceBean entries, each row showing company, position and a start~end time
 * range, with edit and delete buttons. Neither button changes the list itself: both pass the row's
 * position, view and an action code to the single OnItemClickListener set by
 * setOnItemClickListener, which decides what to do. The list arrives by reference through either
 * of two setters, and getItemCount follows its size.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.model.NativeWorkExperienceBean;

import java.util.List;

public class WorkExperienceListAdapter extends RecyclerView.Adapter<WorkExperienceListAdapter.ViewHolder> {

    private Context mContext;
    private List<NativeWorkExperienceBean> mNativeWorkExperienceBeanList;
    private NativeWorkExperienceBean mNativeWorkExperienceBean;
    /**
     * Stays null until setOnItemClickListener is called, and the null checks in onBindViewHolder
     * drop taps made before that.
     */
    private OnItemClickListener onItemClickListener = null;

    public List<NativeWorkExperienceBean> getmNativeWorkExperienceBeanList() {
        return mNativeWorkExperienceBeanList;
    }

    /**
     * Does the same as setWorkExperienceListData. Neither notifies, so rows refresh only after a
     * later notify call.
     */
    public void setmNativeWorkExperienceBeanList(List<NativeWorkExperienceBean> mNativeWorkExperienceBeanList) {
        this.mNativeWorkExperienceBeanList = mNativeWorkExperienceBeanList;
    }

    public WorkExperienceListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_experience_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mNativeWorkExperienceBeanList != null){
            NativeWorkExperienceBean nativeWorkExperienceBean = mNativeWorkExperienceBeanList.get(position);
            holder.mTvWorkExperienceCompany.setText(nativeWorkExperienceBean.getWorkcompany());
            holder.mTvWorkExperiencePosition.setText(nativeWorkExperienceBean.getWorkposition());
            // Both values are joined with a tilde, and string concatenation prints a null start or
            // end as the text null.
            holder.mTvWorkExperienceStartEndTime.setText(nativeWorkExperienceBean.getWorkstarttime() + "~" + nativeWorkExperienceBean.getWorkendtime());
            // The position captured here comes from this bind, so the listener receives it as it
            // stood when the row was last bound.
            holder.mIvDeleteWorkExperience.setOnClickListener(v -> {
                if (onItemClickListener != null){
                    // Code 1 is sent from the delete button and 2 from the edit button, the only
                    // two codes this adapter sends.
                    onItemClickListener.onItemClickListener(position, holder.itemView, 1);
                }
            });

            holder.mIvEditWorkExperience.setOnClickListener(v -> {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClickListener(position, holder.itemView, 2);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mNativeWorkExperienceBeanList == null ? 0 : mNativeWorkExperienceBeanList.size();
    }

    public void setWorkExperienceListData(List<NativeWorkExperienceBean> nativeWorkExperienceBeanList){
        mNativeWorkExperienceBeanList = nativeWorkExperienceBeanList;
    }

    /**
     * Stores the bean and rebinds every row through notifyDataSetChanged.
     */
    public void setEditWorkExperienceData(NativeWorkExperienceBean nativeWorkExperienceBean){
        mNativeWorkExperienceBean = nativeWorkExperienceBean;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mTvWorkExperienceCompany;
        public TextView mTvWorkExperiencePosition;
        public TextView mTvWorkExperienceStartEndTime;
        public ImageView mIvEditWorkExperience;
        public ImageView mIvDeleteWorkExperience;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvWorkExperienceCompany = itemView.findViewById(R.id.tv_work_experience_company);
            mTvWorkExperiencePosition = itemView.findViewById(R.id.tv_work_experience_position);
            mTvWorkExperienceStartEndTime = itemView.findViewById(R.id.tv_work_experience_start_end_time);
            mIvEditWorkExperience = itemView.findViewById(R.id.iv_edit_work_experience);
            mIvDeleteWorkExperience = itemView.findViewById(R.id.iv_delete_work_experience);
        }
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * pos is the bound position, v is the whole row view rather than the tapped button, and
         * type is the action code 1 or 2.
         */
        void onItemClickListener(int pos, View v, int type);
    }

    //设置监听方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
