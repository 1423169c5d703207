/*
 * Lets a user report a target with a message. initAction reads the saved user id and wires the
 * submit button. A click with both fields filled opens a loading dialog and calls
 * postJuBaoMessage, which sends a JSON body made of the user id and the two trimmed fields. Both
 * callbacks close the dialog, and only a response marked successful shows a toast and finishes the
 * activity.
 */
package com.obvator.bqfang.ui.fragment.tab;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：举报
 */

public class JuBaoMessageActivity extends BaseActivity {
    /**
     * initAction uses these views, so createView must have run before it.
     */
    private EditText mEtJuBaoMessage;
    private Button mBtJuBaoMessageSubmit;
    private EditText mEtJuBaoObj;

    //Dialog
    private Dialog loadingDialog;

    //Retrofit
    private RetrofitRequestInterface mRequestInterface;

    //user_id
    private String mUserId;
    @Override
    public View createView() {
        View view= LayoutInflater.from(this).inflate(R.layout.activity_ju_bao_message,null);
        mEtJuBaoMessage =(EditText)view.findViewById(R.id.et_ju_bao_message);
        mBtJuBaoMessageSubmit =(Button)view.findViewById(R.id.bt_ju_bao_message_submit);
        mEtJuBaoObj = (EditText) view.findViewById(R.id.et_jubao_obj);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("消息举报");
        // If no login object is stored, mUserId stays null.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }

        //Retrofit
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        mBtJuBaoMessageSubmit.setOnClickListener(v -> {
            // Both fields are trimmed first, so input of only spaces, such as "   ", counts as
            // empty and shows the toast instead of sending.
            if (!TextUtils.isEmpty(mEtJuBaoMessage.getText().toString().trim()) && !TextUtils.isEmpty(mEtJuBaoObj.getText().toString().trim())) {
                // The loading dialog is created before the request starts so the callbacks can
                // close it.
                DialogLogingUtil.closeDialog(loadingDialog);
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                postJuBaoMessage();
            } else {
                ToastUtils.show("举报对象或内容不能为空");
            }
        });

    }
    /**
     * 举报
     */
    public void postJuBaoMessage() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getJuBaoMessageParameter());
        mRequestInterface.postJuBaoMessageInfo(requestBody).enqueue(new ExtedRetrofitCallback<JuBaoBean>() {
            @Override
            public void responseSuccess(JuBaoBean juBaoBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // The dialog is already closed at this point, so a null body clears the loading
                // state but shows nothing.
                if (juBaoBean == null) return;
                // When success is false, the activity stays open with no message, and the user can
                // submit again.
                if (juBaoBean.isSuccess()) {
                    ToastUtils.show("消息建议提交成功");
                    finish();
                }
            }

            @Override
            public void responseError() {
                // The parent handling runs first, then the dialog is closed, so a failed request
                // does not leave it showing.
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                // Supplies JuBaoBean as the response class, matching the callback's type argument.
                return JuBaoBean.class;
            }
        });
    }
    /**
     * 获取举报消息参数
     *
     * @return
     */
    private JSONObject getJuBaoMessageParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With no stored login, mUserId is null, and org.json removes a key that is put with
            // null, so the body then has no userid.
            jsonObject.put("userid", mUserId);
            jsonObject.put("duixiang", mEtJuBaoObj.getText().toString().trim());
            jsonObject.put("neirong", mEtJuBaoMessage.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
