/*
 * On start, posts the apply id and stored user id as JSON to the progress endpoint; a successful
 * reply shows the success image, the server message and relabels the button "返回面试入职". That label
 * serves as the success flag: while it is shown, both the button and back() finish with result
 * 4000, which SignAgreementActivity turns into 6001. Before success the button does nothing and
 * back() finishes with no result set.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.model.SignAgreementResultBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaiWanInductionSubmitActivity extends BaseActivity {

    private static final String TAG = "InductionApplySubmit";
    private Button mBtInductionCheckIdentity;
    private ImageView mIvInductionValidationBg;
    private TextView mTvInductionValidationStr;
    private int mApplyId;
    private String mUserid;
    private RetrofitRequestInterface retrofitRequestInterface;

    @Override
    public View createView() {
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_taiwan_induction_apply_submit, null);
        mBtInductionCheckIdentity = mView.findViewById(R.id.bt_induction_check_identity);
        mIvInductionValidationBg = mView.findViewById(R.id.iv_induction_validation_bg);
        mTvInductionValidationStr = mView.findViewById(R.id.tv_induction_validation_str);
        mBtInductionCheckIdentity.setOnClickListener(v -> {
            // Taps before a successful reply change nothing, because the label is not yet set.
            if (mBtInductionCheckIdentity.getText().toString().equals("返回面试入职")) {
                setResult(4000);
                finish();
            }
        });
        return mView;
    }

    @Override
    public void back(View view) {

        // After a successful submit, back reports 4000 like the button does.
        if (mBtInductionCheckIdentity.getText().toString().equals("返回面试入职")) {
            setResult(4000);
            finish();
        } else {
            // No result is set, so the caller receives the default canceled result and keeps its
            // screen open.
            finish();
        }
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("申请提交");
        // Is -1 when no "applyId" extra was passed.
        mApplyId = getIntent().getIntExtra("applyId", -1);
        //获取用户id
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        postUpdataInductionState();
    }

    private void postUpdataInductionState() {

        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing user id leaves
            // "userid" out of the body.
            jsonObject.put("applyId", mApplyId);
            jsonObject.put("userid", mUserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        // The request runs asynchronously; the callback updates the views once the reply arrives.
        retrofitRequestInterface.postInductionApplyProgres(body).enqueue(new ExtedRetrofitCallback<SignAgreementResultBean>() {
            @Override
            public void responseSuccess(SignAgreementResultBean resultBean) {
                // Any reply that reaches this method is reported as a network success, even when
                // the server says the submit failed.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // On a failed or null reply, the image, text and button label stay as inflated, so
                // back() returns without 4000.
                if (resultBean != null && resultBean.isSuccess() == true) {
                    mIvInductionValidationBg.setImageDrawable(getResources().getDrawable(R.drawable.validationsucess));
                    mTvInductionValidationStr.setText(resultBean.getMes());
                    mBtInductionCheckIdentity.setText("返回面试入职");
                }
            }

            @Override
            public Class getClazz() {
                return SignAgreementResultBean.class;
            }
        });

    }
}
