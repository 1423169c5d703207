/*
 * Lists interview and induction applications, one row per MyInterviewApplyBean.DataBean, showing
 * its apply text, creation time, result text and a status tag chosen by handleState. Tapping a row
 * builds an Intent with the record's inductId, handleState and applyType. It then starts one of
 * four activities for a result from the hosting Activity, choosing the screen by applyType and by
 * whether handleState is 1. The list is set by reference through setMyInterviewApplyData, and
 * getItemCount reads its size.
 */
package com.obvator.bqfang.ui.induction.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.induction.activity.HandleInductionActivity;
import com.obvator.bqfang.ui.induction.activity.InductionResumeActivity;
import com.obvator.bqfang.ui.induction.activity.InterviewDetailsActivity;
import com.obvator.bqfang.ui.induction.activity.MakeAppointmentInterviewActivity;
import com.obvator.bqfang.ui.induction.model.MyInterviewApplyBean;
import com.obvator.bqfang.utils.ColorUtil;

import java.util.List;

public class MyInTerviewApplyAdapter extends RecyclerView.Adapter<MyInTerviewApplyAdapter.ViewHolder> {

    /**
     * An Activity rather than a plain Context is kept because rows start screens with
     * startActivityForResult, which is an Activity method.
     */
    private Activity mActivity;
    private List<MyInterviewApplyBean.DataBean> myInterviewApplyDataList;

    public MyInTerviewApplyAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public MyInTerviewApplyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_interview_induction_apply, parent, false);
        return new MyInTerviewApplyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyInTerviewApplyAdapter.ViewHolder holder, int position) {
        if (myInterviewApplyDataList != null){
            MyInterviewApplyBean.DataBean dataBean = myInterviewApplyDataList.get(position);
            holder.mTvInterviewOrInduction.setText(dataBean.getApplyStr());
            holder.mTvInterviewDate.setText(dataBean.getCreateTime());
            holder.mTvInterviewState.setText(dataBean.getResultStr());
            // States 1 to 4 each set a tag text and color, orange for state 1 and gray for the
            // rest. Any other value matches no case, so a recycled row keeps the tag text and
            // color it last showed.
            switch (dataBean.getHandleState()) {
                case 1: //未完善，可重新填写再提交
                    holder.mTvInterviewTag.setText("待完善");
                    holder.mTvInterviewTag.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                    break;
                case 2:
                    holder.mTvInterviewTag.setText("待处理");
                    holder.mTvInterviewTag.setTextColor(ColorUtil.getColor(R.color.gray_999999));
                    break;
                case 3:
                    holder.mTvInterviewTag.setText("已通过");
                    holder.mTvInterviewTag.setTextColor(ColorUtil.getColor(R.color.gray_999999));
                    break;
                case 4:
                    holder.mTvInterviewTag.setText("不通过");
                    holder.mTvInterviewTag.setTextColor(ColorUtil.getColor(R.color.gray_999999));
                    break;
            }
            // The listener captures dataBean, so each tap uses the record this row was last bound
            // to, and rebinding replaces the listener.
            holder.mRlMyApply.setOnClickListener(v -> {
                // The Intent has no component yet; setClass fills it in on each of the four
                // branches below, so every path gets a target.
                Intent intent = new Intent();
                intent.putExtra("inductId", dataBean.getInductId());
                intent.putExtra("handleState", dataBean.getHandleState());
                intent.putExtra("applyType", dataBean.getApplyType());
                // Any applyType other than 1 takes the induction branch. For example, applyType 2
                // with handleState 1 opens HandleInductionActivity with editInuction set to 2
                // under request code 6008. applyType 2 with handleState 3 opens
                // InductionResumeActivity under 6009.
                if (dataBean.getApplyType() == 1) { //面试
                    if (dataBean.getHandleState() == 1) {
                        //只有handleState=1时才允许编辑再提交，其他的直接查看详情
                        intent.setClass(mActivity, MakeAppointmentInterviewActivity.class);
                        intent.putExtra("editMakeInterview", 1);
                        // Each of the four destinations uses its own request code, 6006 to 6009,
                        // so results in the hosting activity can be told apart by code.
                        mActivity.startActivityForResult(intent, 6006);
                    } else {
                        intent.setClass(mActivity, InterviewDetailsActivity.class);
                        mActivity.startActivityForResult(intent, 6007);
                    }

                } else { //申请入职
                    if (dataBean.getHandleState() == 1) {
                        //只有handleState=1时才允许编辑再提交，其他的直接查看详情
                        intent.setClass(mActivity, HandleInductionActivity.class);
                        intent.putExtra("editInuction", 2);
                        mActivity.startActivityForResult(intent, 6008);
                    } else {
                        intent.setClass(mActivity, InductionResumeActivity.class);
                        intent.putExtra("inductId", dataBean.getInductId());
                        mActivity.startActivityForResult(intent, 6009);
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return myInterviewApplyDataList == null ? 0 : myInterviewApplyDataList.size();
    }

    /**
     * Keeps the caller's list reference without notifying, so the rows change only after a notify
     * call.
     */
    public void setMyInterviewApplyData(List<MyInterviewApplyBean.DataBean> myInterviewApplyData) {
        myInterviewApplyDataList = myInterviewApplyData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvInterviewOrInduction;
        TextView mTvInterviewDate;
        TextView mTvInterviewState;
        TextView mTvInterviewTag;
        ImageView mIvInterviewInductionApplyArrow;
        LinearLayout mRlMyApply;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvInterviewOrInduction = itemView.findViewById(R.id.tv_interview_or_induction);
            mTvInterviewDate = itemView.findViewById(R.id.tv_interview_date);
            mTvInterviewState = itemView.findViewById(R.id.tv_interview_state);
            mTvInterviewTag = itemView.findViewById(R.id.tv_interview_tag);
            mIvInterviewInductionApplyArrow = itemView.findViewById(R.id.iv_interview_induction_apply_arrow);
            mRlMyApply = itemView.findViewById(R.id.rl_my_apply);
        }
    }
}
