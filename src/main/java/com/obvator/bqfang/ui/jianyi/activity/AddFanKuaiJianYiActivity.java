/*
 * Screen where the signed-in user types a feedback suggestion and submits it. initAction reads the
 * user id from the stored "user_model" object and gets the Retrofit interface. A submit click
 * shows a loading dialog, builds a JSON body from the id and the trimmed text, and posts it. On a
 * successful response it returns result code 2050 to the caller and finishes, and the list screen
 * reloads on that code.
 */
package com.obvator.bqfang.ui.jianyi.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.jianyi.model.AddJianYiBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFanKuaiJianYiActivity extends BaseActivity {
    @BindView(R.id.et_add_jianyi)
    EditText mEtAddJianyi;
    @BindView(R.id.bt_jianyi_submit)
    TextView mBtJianyiSubmit;
    private Dialog loadingDialog;
    private RetrofitRequestInterface mRequestInterface;
    private Unbinder mUnbinder;
    private String mUserId;

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_add_jianyi, null);
        mUnbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initAction() {
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        setBlackStatus("反馈建议");
        setDividerShow(false);
        // If no user model is stored, mUserId stays null, and org.json's put then drops the
        // "userid" key instead of sending a null.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

    }

    @OnClick(R.id.bt_jianyi_submit)
    public void onClick() {
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        postAddJianYiSubmit();
    }


    private void postAddJianYiSubmit() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getAddJianYiParameter());
        mRequestInterface.postAddJianYi(reuqestBody).enqueue(new ExtedRetrofitCallback<AddJianYiBean>() {
            @Override
            public void responseSuccess(AddJianYiBean data) {
                // A null body or a response whose success flag is false leaves the screen open
                // with the text intact; only the dialog is closed.
                if (data != null && data.isSuccess()) {
                    ToastUtils.show("提交投诉建议成功");
                    // 2050 is the result code FanKuaiJianYiActivity checks, together with its
                    // request code 2049, before it reloads its list.
                    setResult(2050);
                    finish();
                }
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public void responseError() {
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return AddJianYiBean.class;
            }
        });
    }

    private JSONObject getAddJianYiParameter() {
        JSONObject object = new JSONObject();
        // The body carries two keys, "userid" and "neirong"; because of the trim, input of only
        // spaces is sent as an empty string.
        try {
            object.put("userid", mUserId);
            object.put("neirong", mEtAddJianyi.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in createView.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
