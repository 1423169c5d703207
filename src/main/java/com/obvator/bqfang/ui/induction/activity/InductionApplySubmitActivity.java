package com.obvator.bqfang.ui.induction.activity;

import android.text.TextUtils;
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

/**
 * 申请提交: the last step of an onboarding application after the agreement is signed (for every
 * certificate type but Taiwan's, which has TaiWanInductionSubmitActivity). It reports the
 * application's progress (hr/cur-step with "applyId") as soon as it opens and shows the server's
 * answer. Once that succeeds, the button returns to the interview and onboarding screen: it answers
 * 4000, which the signing screen passes down so the whole application flow closes.
 */
public class InductionApplySubmitActivity extends BaseActivity {

    /**
     * The result code SignAgreementActivity waits for.
     */
    private static final int RESULT_SUBMITTED = 4000;

    private Button mBtInductionCheckIdentity;
    private ImageView mIvInductionValidationBg;
    private TextView mTvInductionValidationStr;
    private int mApplyId;
    private String mUserid;
    private boolean mSubmitted;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_induction_apply_submit, null);
        mBtInductionCheckIdentity = view.findViewById(R.id.bt_induction_check_identity);
        mIvInductionValidationBg = view.findViewById(R.id.iv_induction_validation_bg);
        mTvInductionValidationStr = view.findViewById(R.id.tv_induction_validation_str);
        mBtInductionCheckIdentity.setOnClickListener(v -> {
            // The button only acts once the progress has been recorded.
            if (mSubmitted) {
                setResult(RESULT_SUBMITTED);
                finish();
            }
        });
        return view;
    }

    @Override
    public void back(View view) {
        // After a successful submit, back reports 4000 like the button does.
        if (mSubmitted) {
            setResult(RESULT_SUBMITTED);
        }
        finish();
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("申请提交");
        mApplyId = getIntent().getIntExtra("applyId", -1);
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        mTvInductionValidationStr.setText("正在提交入职申请");
        mBtInductionCheckIdentity.setText("提交中");
        postInductionApplyProgres();
    }

    private void postInductionApplyProgres() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyId", mApplyId);
            // A null userid leaves the key out.
            jsonObject.put("userid", mUserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        RetrofitRequestInterface requestInterface = RetrofitUtils.getRetrofitRequestInterface();
        requestInterface.postInductionApplyProgres(body).enqueue(new ExtedRetrofitCallback<SignAgreementResultBean>() {
            @Override
            public void responseSuccess(SignAgreementResultBean resultBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (resultBean != null && resultBean.isSuccess()) {
                    mSubmitted = true;
                    mIvInductionValidationBg.setImageResource(R.drawable.validationsucess);
                    mTvInductionValidationStr.setText(resultBean.getMes());
                    mBtInductionCheckIdentity.setText("返回面试入职");
                } else {
                    // The answer says why; the screen stays open and back leaves without a result.
                    mTvInductionValidationStr.setText(resultBean == null || TextUtils.isEmpty(resultBean.getMes())
                            ? "提交失败，请稍后重试" : resultBean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                mTvInductionValidationStr.setText("提交失败，请稍后重试");
            }

            @Override
            public Class getClazz() {
                return SignAgreementResultBean.class;
            }
        });
    }
}
