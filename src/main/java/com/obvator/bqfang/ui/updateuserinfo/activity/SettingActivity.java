package com.obvator.bqfang.ui.updateuserinfo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.LoginHelper;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.config.preference.Preferences;

/**
 * 设置, opened from the personal page for a logged-in user (extra "nicheng", the nickname shown
 * as the current account).
 * <ul>
 * <li>退出登录: after a confirmation the server is told (/user/logout/{userid}) and the login is
 * wiped here: "user_model" keeps the user id with state 0 (as after a forced logout, so the id
 * stays this device's user), the saved password, phone and name are blanked, the IM logs out and
 * its caches are cleared, and the HTTP cache is emptied.</li>
 * <li>注销账号: the server's close-account notice (deleteinfo) is shown; once confirmed the
 * account is deleted on the server (POST {userid}) and the same wipe runs, this time without
 * keeping the id, so the personal page asks for a new guest id.</li>
 * </ul>
 * Either way the screen then closes and the personal page shows the logged-out state.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvSettingNicheng;
    private TextView mTvSettingPhone;
    private View mLySettingCloseAccount;
    private TextView mTvSettingLogout;

    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    private Dialog loadingDialog;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_setting, null);
        mTvSettingNicheng = view.findViewById(R.id.tv_setting_nicheng);
        mTvSettingPhone = view.findViewById(R.id.tv_setting_phone);
        mLySettingCloseAccount = view.findViewById(R.id.ly_setting_close_account);
        mTvSettingLogout = view.findViewById(R.id.tv_setting_logout);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("设置");
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }

        String nicheng = getIntent().getStringExtra("nicheng");
        if (TextUtils.isEmpty(nicheng)) {
            nicheng = (String) SharedPreferencesUtil.getParam(this, "username", "");
        }
        mTvSettingNicheng.setText(nicheng);
        String phone = maskPhone((String) SharedPreferencesUtil.getParam(this, "phoneNumber", ""));
        if (TextUtils.isEmpty(phone)) {
            mTvSettingPhone.setVisibility(View.GONE);
        } else {
            mTvSettingPhone.setVisibility(View.VISIBLE);
            mTvSettingPhone.setText(phone);
        }

        mLySettingCloseAccount.setOnClickListener(this);
        mTvSettingLogout.setOnClickListener(this);
    }

    /**
     * "138 0013 8000" or "13800138000" gives "138****8000"; text that is not an 11-digit phone is
     * shown as it is.
     */
    private static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        String digits = phone.replace(" ", "");
        if (digits.length() == 11 && TextUtils.isDigitsOnly(digits)) {
            return digits.substring(0, 3) + "****" + digits.substring(7);
        }
        return phone;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(mUserId)) {
            ToastUtils.show("请先登录");
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_setting_logout:
                showConfirmDialog("确定退出登录?", "退出登录", this::logout);
                break;
            case R.id.ly_setting_close_account:
                getCloseAccountNotice();
                break;
            default:
                break;
        }
    }

    /**
     * Logs out on the server; the local login is wiped once the server has answered success.
     */
    private void logout() {
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.postUserLoginOut(mUserId).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (data != null && data.isSuccess()) {
                    clearLoginState(true);
                    ToastUtils.show("已退出登录");
                    finish();
                } else {
                    ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "退出登录失败" : data.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * Fetches the close-account notice (its text is the envelope's data) and asks for a
     * confirmation with it.
     */
    private void getCloseAccountNotice() {
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.getCloseWenAn().enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (data != null && data.isSuccess()) {
                    String notice = TextUtils.isEmpty(data.getData()) ? "注销后账号信息将被清除且无法恢复，确定注销账号?" : data.getData();
                    showConfirmDialog(notice, "确认注销", SettingActivity.this::closeAccount);
                } else {
                    ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "获取注销说明失败" : data.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * Deletes the account on the server (POST {userid}); on success the login is wiped without
     * keeping the id.
     */
    private void closeAccount() {
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.deleteUserLogout(mUserId).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (data != null && data.isSuccess()) {
                    clearLoginState(false);
                    ToastUtils.show("账号已注销");
                    finish();
                } else {
                    ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "注销失败" : data.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * Wipes the local login as the forced logout does. keepUserId keeps the id with state 0 (a
     * logged-out user of this device); otherwise the id is dropped too.
     */
    private void clearLoginState(boolean keepUserId) {
        LoginStateBean loginStateBean = new LoginStateBean();
        loginStateBean.setUserId(keepUserId ? mUserId : null);
        loginStateBean.setLoginState(0);
        SharedPreferencesUtil.setObject(this, "user_model", loginStateBean);
        SharedPreferencesUtil.setParam(this, "userpassword", "");
        SharedPreferencesUtil.setParam(this, "phoneNumber", "");
        SharedPreferencesUtil.setParam(this, "username", "");
        SharedPreferencesUtil.setParam(this, "yanzhengma", "");
        NIMClient.getService(AuthService.class).logout();
        LoginHelper.logout();
        Preferences.exitString();
        RetrofitUtils.clearCache();
    }

    /**
     * The app's confirmation window (warning_prompt_window): the content, a cancel and a sure
     * button that runs onSure.
     */
    private void showConfirmDialog(String content, String sureText, Runnable onSure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView warning = inflate.findViewById(R.id.tv_warning_content);
        TextView yes = inflate.findViewById(R.id.tv_warning_sure_window);
        TextView no = inflate.findViewById(R.id.tv_warning_window_cancle);
        warning.setText(content);
        yes.setText(sureText);
        yes.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(inflate);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        yes.setOnClickListener(v -> {
            alertDialog.dismiss();
            onSure.run();
        });
        no.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
