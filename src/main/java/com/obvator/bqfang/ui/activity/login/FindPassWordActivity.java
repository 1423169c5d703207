/*
 * Resets a forgotten password in two network steps that share one phone field. Tapping the code
 * link checks the phone, starts a 60 s countdown driven by a main-thread Handler, and posts a
 * type-2 request to getVerificationCode; either failure callback resets the countdown so the user
 * may ask again. Submitting checks phone, numeric code, password length and confirmation in that
 * order, then posts them to postFindUserPassWord and finishes on success. One TextWatcher on all
 * four fields only recolors the submit button, so the checks in submitNewPassword are what decide
 * whether a request goes out.
 */
package com.obvator.bqfang.ui.activity.login;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.viewutil.ZpPhoneEditText;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码, opened from the login screen's "忘记密码". The user asks for an SMS code for the
 * phone (/sms/send), types it with the new password twice, and /user/forget sets the new password
 * for that phone. On success the screen closes and the login screen below it is shown again.
 */
public class FindPassWordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kind of SMS code asked of /sms/send: the login screen asks for 3 (login code); this screen
     * asks for a password-reset code.
     */
    private static final int SMS_TYPE_FORGET_PASSWORD = 2;
    /**
     * Doubles as the idle marker: countSeconds equals it only when no countdown is running, which
     * is how getVerificationCode tells a pending wait apart.
     */
    private static final int COUNT_DOWN_SECONDS = 60;
    /**
     * Checked only on submit, after trimming; the button highlight needs just a non-empty
     * password.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Its getPhoneText strips the typed phone down to the bare digits that both requests send.
     */
    private ZpPhoneEditText mEtFindPasswordPhone;
    private EditText mEtFindPasswordCode;
    private TextView mTvFindPasswordGetCode;
    private EditText mEtFindPasswordNew;
    private EditText mEtFindPasswordConfirm;
    private TextView mBtFindPasswordSubmit;
    /**
     * Shared by both requests: each call replaces it, its callbacks close whichever dialog is
     * current, and onDestroy closes it too.
     */
    private Dialog loadingDialog;

    /**
     * Bound to the main looper so the countdown can set the code link's text directly.
     */
    private final Handler mCountHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before another code may be asked for; COUNT_DOWN_SECONDS when none is pending.
     */
    private int countSeconds = COUNT_DOWN_SECONDS;
    /**
     * Each run takes one second off and re-posts itself: the first run, posted with no delay,
     * turns 60 into 59 and shows 59s重新获取; the run that finds 0, about 61 s after the start, calls
     * resetCountDown instead of posting again.
     */
    private final Runnable mCountRunnable = new Runnable() {
        @Override
        public void run() {
            if (countSeconds > 0) {
                --countSeconds;
                mTvFindPasswordGetCode.setText(countSeconds + "s重新获取");
                mCountHandler.postDelayed(this, 1000);
            } else {
                resetCountDown();
            }
        }
    };

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_find_pass_word, null);
        mEtFindPasswordPhone = view.findViewById(R.id.et_find_password_phone);
        mEtFindPasswordCode = view.findViewById(R.id.et_find_password_code);
        mTvFindPasswordGetCode = view.findViewById(R.id.tv_find_password_get_code);
        mEtFindPasswordNew = view.findViewById(R.id.et_find_password_new);
        mEtFindPasswordConfirm = view.findViewById(R.id.et_find_password_confirm);
        mBtFindPasswordSubmit = view.findViewById(R.id.bt_find_password_submit);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("找回密码");
        setDividerShow(false);
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

        mTvFindPasswordGetCode.setOnClickListener(this);
        mBtFindPasswordSubmit.setOnClickListener(this);
        // The submit button lights up once every field has something in it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        };
        mEtFindPasswordPhone.addTextChangedListener(watcher);
        mEtFindPasswordCode.addTextChangedListener(watcher);
        mEtFindPasswordNew.addTextChangedListener(watcher);
        mEtFindPasswordConfirm.addTextChangedListener(watcher);
        // Called once so the button starts in its dim state before any typing.
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Uses the digits from getPhone, so 138 0013 8000 counts as 11; the code, new and confirm
        // fields need only be non-empty after trimming.
        boolean filled = getPhone().length() == 11
                && text(mEtFindPasswordCode).length() > 0
                && text(mEtFindPasswordNew).length() > 0
                && text(mEtFindPasswordConfirm).length() > 0;
        // Only the background changes; the button stays clickable and submitNewPassword checks
        // everything again.
        mBtFindPasswordSubmit.setBackground(DrawableUtil.getDrawable(filled
                ? R.drawable.shape_button_orange_hight_theme : R.drawable.shape_button_orange_theme));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_password_get_code:
                getVerificationCode();
                break;
            case R.id.bt_find_password_submit:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a reset code for the typed phone and starts the 60 s wait before the next one.
     */
    private void getVerificationCode() {
        // Any other value means the runnable is partway through a countdown.
        if (countSeconds != COUNT_DOWN_SECONDS) {
            ToastUtils.show("不能重复发送验证码");
            return;
        }
        String phone = getPhone();
        if (phone.length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request so that taps while it is in flight hit the guard
        // above; both failure paths undo it.
        startCountDown();
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", SMS_TYPE_FORGET_PASSWORD);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getRetrofitRequestInterface().getVerificationCode(RequestUtil.getReuqestBody(jsonObject))
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean data) {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        // A null body and an unsuccessful flag both count as failure; the server's
                        // message is shown when it has one, otherwise a fixed text.
                        if (data != null && data.isSuccess()) {
                            ToastUtils.show("发送验证码成功");
                        } else {
                            // No code went out, so another may be asked for at once.
                            resetCountDown();
                            ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "发送验证码失败" : data.getMes());
                        }
                    }

                    @Override
                    public void responseError() {
                        super.responseError();
                        DialogLogingUtil.closeDialog(loadingDialog);
                        resetCountDown();
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    /**
     * Checks the form and sends phone, code and new password to /user/forget.
     */
    private void submitNewPassword() {
        String phone = getPhone();
        String code = text(mEtFindPasswordCode);
        String password = text(mEtFindPasswordNew);
        String confirm = text(mEtFindPasswordConfirm);
        if (phone.length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // TextUtils.isDigitsOnly returns true for an empty string, hence the separate isEmpty
        // test; 12a4 fails here.
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        // Length is counted after text() trims, so "  abc12 " is five characters and is rejected.
        if (password.length() < MIN_PASSWORD_LENGTH) {
            ToastUtils.show("密码至少" + MIN_PASSWORD_LENGTH + "位");
            return;
        }
        // The confirmation must match exactly, also after trimming.
        if (!password.equals(confirm)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // Sent as a number, as the login screen sends its code.
            jsonObject.put("code", Integer.valueOf(code));
            jsonObject.put("password", password);
        } catch (JSONException | NumberFormatException e) {
            // Integer.valueOf fails on digit strings past 2147483647, such as 9999999999, which
            // passed isDigitsOnly; such a code ends here with the code toast and no request.
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        // The loading dialog appears only once every check has passed, so rejected input never
        // shows it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        RetrofitUtils.getRetrofitRequestInterface().postFindUserPassWord(RequestUtil.getReuqestBody(jsonObject))
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean data) {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        if (data != null && data.isSuccess()) {
                            ToastUtils.show("密码修改成功，请重新登录");
                            finish();
                        } else {
                            // On failure the screen stays open with the fields as typed.
                            ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "密码修改失败" : data.getMes());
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
     * The typed phone as bare digits ("138 0013 8000" gives "13800138000").
     */
    private String getPhone() {
        // A field with no Editable hands null to getPhoneText.
        return mEtFindPasswordPhone.getPhoneText(mEtFindPasswordPhone.getText() == null ? null : mEtFindPasswordPhone.getText().toString());
    }

    private static String text(EditText editText) {
        // Trims, and maps a missing Editable to an empty string so callers can test length without
        // null checks.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private void startCountDown() {
        // Clearing first keeps a single chain of posts; without it a second start would tick twice
        // per second.
        mCountHandler.removeCallbacks(mCountRunnable);
        mCountHandler.post(mCountRunnable);
    }

    private void resetCountDown() {
        mCountHandler.removeCallbacks(mCountRunnable);
        // Putting the counter back to COUNT_DOWN_SECONDS is what lets getVerificationCode send
        // again.
        countSeconds = COUNT_DOWN_SECONDS;
        mTvFindPasswordGetCode.setText("获取验证码");
    }

    @Override
    protected void onDestroy() {
        // Stops the chain so no tick reaches the views of a destroyed activity.
        mCountHandler.removeCallbacks(mCountRunnable);
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
