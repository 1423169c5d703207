/*
 * Loads the signed-in user's applications and the start rules in one request, and shows both.
 * createView wires the views and the two clicks. initAction reads the user id from the stored
 * login, builds the list and sends the first request, and onRestart sends it again. Each answer
 * replaces the rows and mExt together. makeInterview and handleInduction read mExt at tap time, so
 * a tap before any answer arrives does nothing.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.MyInTerviewApplyAdapter;
import com.obvator.bqfang.ui.induction.model.MyInterviewApplyBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 面试入职: the user's interview and onboarding applications (hr/my-apply), listed with
 * MyInTerviewApplyAdapter, whose rows open the edit or detail screen of each. Two buttons start a
 * new application: an interview appointment (MakeAppointmentInterviewActivity) and an onboarding
 * (HandleInductionActivity); the server's ext says whether each may be started now, and why not.
 * The list reloads whenever the user comes back to this screen.
 */
public class InductionInterviewActivity extends BaseActivity {

    private TextView mTvMakeInterview;
    private TextView mTvHandleInduction;
    private RecyclerView mRyMyApply;
    private TextView mTvNoData;
    private MyInTerviewApplyAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Stays null when no login is stored, and the request is still sent with it.
     */
    private String mUserId;
    /**
     * What the last answer allowed; null until the first answer, when neither button acts.
     */
    private MyInterviewApplyBean.ExtBean mExt;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_induction_interview, null);
        mTvMakeInterview = view.findViewById(R.id.tv_induction_make_interview);
        mTvHandleInduction = view.findViewById(R.id.tv_induction_handle_induction);
        mRyMyApply = view.findViewById(R.id.ry_induction_my_apply);
        mTvNoData = view.findViewById(R.id.tv_induction_my_apply_no_data);
        mTvMakeInterview.setOnClickListener(v -> makeInterview());
        mTvHandleInduction.setOnClickListener(v -> handleInduction());
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("面试入职");
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mAdapter = new MyInTerviewApplyAdapter(this);
        mRyMyApply.setLayoutManager(new LinearLayoutManager(this));
        mRyMyApply.setNestedScrollingEnabled(false);
        mRyMyApply.setAdapter(mAdapter);
        // The rows, the empty text and mExt stay unset until this answer arrives.
        getMyInterviewApply();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from an application screen (edited, submitted or just viewed): the states may have
        // moved on.
        getMyInterviewApply();
    }

    private void getMyInterviewApply() {
        mRequestInterface.getMyInterviewApplyInfo(mUserId).enqueue(new ExtedRetrofitCallback<MyInterviewApplyBean>() {
            @Override
            public void responseSuccess(MyInterviewApplyBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null body leaves the rows, the empty text and mExt as the previous answer left
                // them.
                if (bean == null) {
                    return;
                }
                // Taken even from a failed answer. If the answer has no ext, mExt becomes null
                // again and both buttons stop acting.
                mExt = bean.getExt();
                List<MyInterviewApplyBean.DataBean> data = bean.getData();
                boolean has = data != null && !data.isEmpty();
                // An empty list is passed on as null, so the adapter sees one form of "no rows".
                // For example, data of [] hides the list and shows the no-data text.
                mAdapter.setMyInterviewApplyData(has ? data : null);
                mAdapter.notifyDataSetChanged();
                mRyMyApply.setVisibility(has ? View.VISIBLE : View.GONE);
                mTvNoData.setVisibility(has ? View.GONE : View.VISIBLE);
                // The rows of a failed answer are still drawn; the message is toasted only when
                // there is one.
                if (!bean.isSuccess() && !TextUtils.isEmpty(bean.getMes())) {
                    ToastUtils.show(bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // On a transport failure the rows and mExt keep whatever the last answer left.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return MyInterviewApplyBean.class;
            }
        });
    }

    private void makeInterview() {
        if (mExt == null) {
            return;
        }
        // A refused start shows the server's reason, or a fixed text when it sent none.
        if (!mExt.isCanAddInterview()) {
            ToastUtils.show(TextUtils.isEmpty(mExt.getCanAddInterviewMsg()) ? "暂时不能预约面试" : mExt.getCanAddInterviewMsg());
            return;
        }
        // This screen sends no request for a result; the new application shows up through the
        // reload in onRestart.
        startActivity(new Intent(this, MakeAppointmentInterviewActivity.class));
    }

    private void handleInduction() {
        if (mExt == null) {
            return;
        }
        if (!mExt.isCanAddInduction()) {
            // Same rule as makeInterview, with the onboarding flag and message.
            ToastUtils.show(TextUtils.isEmpty(mExt.getCanAddInductionMsg()) ? "暂时不能办理入职" : mExt.getCanAddInductionMsg());
            return;
        }
        startActivity(new Intent(this, HandleInductionActivity.class));
    }
}
