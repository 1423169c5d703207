/*
 * Shows the interview results screen: inflates activity_interview_results, makes both its
 * bt_bake_induction_interview button and the base back action close the activity, then on init
 * passes 结果 to setBlackStatus and reports a successful network state.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

/**
 * 面试成绩
 */
public class InterviewResultsActivity extends BaseActivity {

    @Override
    public View createView() {
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_interview_results, null);
        mView.findViewById(R.id.bt_bake_induction_interview).setOnClickListener((v) -> finish());
        return mView;
    }

    @Override
    public void back(View v) {
        finish();
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("结果");
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
    }
}
