/*
 * Signs a user in, by phone and password (loginType 9, the opening mode) or by phone and SMS code
 * (loginType 6), and then into the NetEase IM service. Text watchers and the agreement checkbox
 * only recolor the submit button; loginSubmit does the real checks, makes sure a device id is
 * stored, and posts a JSON body built by the addJson methods through RetrofitUtils. A successful
 * reply stores user_model with login state 1 and the phone, then loginYunXin logs into IM with the
 * returned yx value and opens MainActivity or RecommendedAgentActivity depending on empid. Opened
 * with KICK_OUT set, the screen first shows a non-cancelable notice whose button clears the stored
 * login and IM state.
 */
package com.obvator.bqfang.ui.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.model.login.LoginQuickBean;
import com.obvator.bqfang.model.login.LoginSendMsgBean;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.RecommendedAgentActivity;
import com.obvator.bqfang.ui.viewutil.ZpPhoneEditText;
import com.obvator.bqfang.utils.ActivityManagerUtil;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.config.preference.UserPreferences;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private View inflate;
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Future returned by NimUIKit.login; loginYunXin is the only place it is assigned.
     */
    public AbortableFuture<LoginInfo> loginRequest;

    private ImageView mIvLoginViewClose;
    private TextView mTvPhoneQuickLogin;
    private EditText mEtPhoneNumber;
    private TextView mTvGetVerificationCode;
    private EditText mEtSetVerificationCode;
    private TextView mBtLoginSubmit;
    private TextView mTvForgetPassword;
    private CheckBox mCbLoginAgreedAgreement;
    private View mViewVerificationCodeBellow;
    private TextView mTvLoginAgreedAgreement1;
    private TextView mTvLoginAgreedAgreement2;
    /**
     * Created in code and never placed in the layout; it serves only as the getPhoneText helper
     * that turns the raw phone text into the digits sent to the server.
     */
    private ZpPhoneEditText mZpPhoneEditText;
    /**
     * Push registration id read from preferences in initAction, default empty string, sent as
     * registrationid in both login bodies.
     */
    private String mJpushId;
    /**
     * User id of the stored user_model, or null when none was saved; sent as userid and written
     * back by the kick-out reset.
     */
    private String mUserid;
    private LinearLayout mLyLoginAgreedAgreement;
    /**
     * From the backFlag extra; any nonzero value makes the close button open MainActivity.
     */
    private int mBackFlag;
    // 9: phone and password, the mode the screen opens in; 6: SMS code (tv_phone_quick_login).
    private int loginType = 9;
    private EditText mEtSetPassWord;
    private Dialog loadingDialog;


    @Override
    public View createView() {
        inflate = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        initView();
        onParseIntent();
        return inflate;
    }

    private void initView() {
        mIvLoginViewClose = (ImageView) inflate.findViewById(R.id.iv_login_view_close);
        mTvPhoneQuickLogin = (TextView) inflate.findViewById(R.id.tv_phone_quick_login);
        mEtPhoneNumber = (EditText) inflate.findViewById(R.id.et_phone_number);
        mTvGetVerificationCode = (TextView) inflate.findViewById(R.id.tv_get_verification_code);
        mEtSetVerificationCode = (EditText) inflate.findViewById(R.id.et_set_verification_code);
        mEtSetPassWord = (EditText) inflate.findViewById(R.id.et_set_pass_word);
        mBtLoginSubmit = (TextView) inflate.findViewById(R.id.bt_login_submit);
        mTvForgetPassword = (TextView) inflate.findViewById(R.id.tv_forget_password);
        mCbLoginAgreedAgreement = (CheckBox) inflate.findViewById(R.id.cb_login_agreed_agreement);
        mViewVerificationCodeBellow = inflate.findViewById(R.id.view_verification_code_bellow);
        mTvLoginAgreedAgreement1 = (TextView) inflate.findViewById(R.id.tv_login_agreed_agreement1);
        mTvLoginAgreedAgreement2 = (TextView) inflate.findViewById(R.id.tv_login_agreed_agreement2);
        mLyLoginAgreedAgreement = (LinearLayout) inflate.findViewById(R.id.ly_login_agreed_agreement);
        mZpPhoneEditText = new ZpPhoneEditText(this);

        mTvPhoneQuickLogin.setOnClickListener(this);
        mTvForgetPassword.setOnClickListener(this);
        mBtLoginSubmit.setOnClickListener(this);
        mTvGetVerificationCode.setOnClickListener(this);
        mIvLoginViewClose.setOnClickListener(this);
        mTvLoginAgreedAgreement1.setOnClickListener(this);
        mTvLoginAgreedAgreement2.setOnClickListener(this);
        // Ticking the box lights the button only if a code is typed and the raw phone text is 13
        // characters long; unticking always dims it.
        mCbLoginAgreedAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // 13 is the length of an 11-digit number in the spaced form 138 0013 8000; the
                // digits themselves come from getPhoneText when a request body is built.
                if (mEtSetVerificationCode.getText().toString().length() > 0 && mEtPhoneNumber.getText().toString().length() == 13) {
                    mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_hight_theme));
                } else {
                    mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                }
            } else {
                mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
            }
        });
    }
    /**
     * Intent extra key written by start and read by onParseIntent.
     */
    private static final String KICK_OUT = "KICK_OUT";

    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP and SINGLE_TOP an existing LoginActivity in the task is reused and the
        // activities above it are removed, instead of a second login screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    /**
     * Runs from createView, so the kick-out notice is set up as soon as the layout is inflated;
     * without the extra it does nothing.
     */
    private void onParseIntent() {
        if (getIntent().getBooleanExtra(KICK_OUT, false)) {
            // Web, Windows and REST each get their own label; every other client type falls to
            // 移动端, which String.format puts into kickout_content below.
            int type = NIMClient.getService(AuthService.class).getKickedClientType();
            Log.i(TAG, "onParseIntent: type="+type);
            String client;
            switch (type) {

                case ClientType.Web:
                    client = "网页端";
                    break;

                case ClientType.Windows:
                    client = "电脑端";
                    break;

                case ClientType.REST:
                   client = "服务端";
                    break;

                default:
                    client = "移动端";
                    break;
            }

            View view = View.inflate(this,R.layout.xia_xian_dialog,null);
            // The content view goes onto this dialog's window after show() further down.
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();

            TextView xiaXianTitle = view.findViewById(R.id.tv_xia_xian_title);
            TextView xiaXianInfo = view.findViewById(R.id.tv_xia_xian_info);
            TextView xiaXianSure= view.findViewById(R.id.tv_xia_xian_sure);

            // The only way out of the notice, since it is not cancelable: it marks the stored user
            // as logged out, clears the saved password, phone and name, logs out of IM, clears the
            // IM caches and account preferences, and then calls ActivityManagerUtil's exit and
            // RetrofitUtils.clearCache.
            xiaXianSure.setOnClickListener(v -> {
                dialog.dismiss();
                // user_model keeps the user id but gets login state 0, the opposite of the 1
                // written after a successful login.
                LoginStateBean userModel = new LoginStateBean();
                               userModel.setUserId(mUserid);
                              userModel.setLoginState(0);
             SharedPreferencesUtil.setObject(this,"user_model",userModel);
                               /*
                                * 重置登录密码
                                * */
                              SharedPreferencesUtil.setParam(this,"userpassword","");

                               /*
                                * 重置登录手机号
                                * */
                              SharedPreferencesUtil.setParam(this,"phoneNumber","");

                /*
                 * 重置登录人名字
                 * */
                SharedPreferencesUtil.setParam(this,"username","");

                /*
                 *  退出登录云信
                 * */
                NIMClient.getService(AuthService.class).logout();
                clearIMInfo();
            Preferences.exitString();

            ActivityManagerUtil.getInstance().exit();
              /*
               * 清除缓存
               * */
            RetrofitUtils.clearCache();
            });


            xiaXianTitle.setText(R.string.kickout_notify);
            xiaXianInfo.setText(String.format(getString(R.string.kickout_content), client));

            // setContentView comes after show() because an AlertDialog lays out its own content
            // when first shown, which would replace a view set earlier.
            dialog.show();
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // 80% of the screen width, e.g. 864 px on a display 1080 px wide.
            wlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setAttributes(wlp);
            window.setContentView(view);
        }
    }

    @Override
    public void initAction() {
        super.initAction();
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, 0);
        StatusUtils.setSystemStatus(this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);

        Intent intent = getIntent();
        // 0 when the extra is absent, which makes the close button simply finish.
        mBackFlag = intent.getIntExtra("backFlag", 0);
        mJpushId = (String) SharedPreferencesUtil.getParam(this, "jpushid", "");
        // A user id saved earlier, by a login or by the kick-out reset, is reused in both login
        // bodies.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserid = userModel.getUserId();
        }
        /*
         *
         * 监听输入字符的发生改变
         * */

        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Password mode: a phone text of 13 characters plus a non-empty password light the
                // button, without looking at the checkbox.
                if (loginType == 9) {
                    if (s.toString().length() == 13 && mEtSetPassWord.getText().toString().trim().length() > 0) {
                        mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_hight_theme));
                    } else {
                        mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                    }
                } else {
                    // Code mode also needs the agreement box ticked.
                    if (s.toString().length() == 13 && mEtSetVerificationCode.getText().toString().trim().length() > 0) {
                        if (mCbLoginAgreedAgreement.isChecked()) {
                            mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_hight_theme));
                        } else {
                            mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                        }
                    } else {
                        mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSetVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Needs the box ticked whatever the mode; the code field is only visible in mode
                // 6.
                if (s.toString().length() > 0 && mEtPhoneNumber.getText().toString().trim().length() == 13) {
                    if (mCbLoginAgreedAgreement.isChecked()) {
                        mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_hight_theme));
                    } else {
                        mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                    }
                } else {
                    mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        mEtSetPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequene, int start, int before, int count) {

                // Ignores the checkbox, as the mode 9 rule does; the password field is hidden in
                // mode 6.
                if (charSequene.toString().length() > 0 && mEtPhoneNumber.getText().toString().length() == 13) {
                    mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_hight_theme));
                } else {
                    mBtLoginSubmit.setBackground(DrawableUtil.getDrawable(R.drawable.shape_button_orange_theme));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);

    }

    /**
     * Wraps the JSON text as an application/json UTF-8 body; used for all three requests in this
     * class.
     */
    public static RequestBody getReuqestBody(JSONObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }


    @Override
    public void onClick(View view) {
        Intent  intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_login_view_close:
                // The break sits inside the if, so with a backFlag MainActivity is started and
                // this screen is not finished.
                if (mBackFlag != 0) {
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    break;
                }
                finish();
                break;

            case R.id.tv_phone_quick_login:
                // Moves to code mode and clears all three fields; each setText fires its watcher,
                // which dims the button again. No branch here sets loginType back to 9.
                loginType = 6;
                mEtPhoneNumber.setHint("请输入手机号");
                mEtPhoneNumber.setText("");
                mEtSetVerificationCode.setText("");
                mEtSetPassWord.setText("");
                mTvPhoneQuickLogin.setTextColor(ColorUtil.getColor(R.color.black));
                mEtSetPassWord.setVisibility(View.GONE);
                mTvForgetPassword.setVisibility(View.GONE);
                mLyLoginAgreedAgreement.setVisibility(View.VISIBLE);
                mTvGetVerificationCode.setVisibility(View.VISIBLE);
                mEtSetVerificationCode.setVisibility(View.VISIBLE);
                mViewVerificationCodeBellow.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_forget_password:
                /*
                 * 点击忘记密码 跳转修改密码界面
                 * */
                intent.setClass(this,FindPassWordActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_get_verification_code:
                // The code is not requested directly: showDialog first shows the agreement notice,
                // and only its confirm button asks for a code.
                showDialog();
                break;

            case R.id.bt_login_submit:
                // The loading dialog goes up before validation, so every rejecting branch of
                // loginSubmit closes it again.
                loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                loginSubmit();
                break;

            case R.id.tv_login_agreed_agreement1:
                intent.setClass(this,LoadingdWebViewActivity.class);
                // The first agreement label opens the page keyed loginagreement2 and the second
                // loginagreement1, the same pairing as the two links in showDialog.
                intent.putExtra("weburl","loginagreement2");
                startActivity(intent);
                break;

            case R.id.tv_login_agreed_agreement2:
                intent.setClass(this,LoadingdWebViewActivity.class);
                intent.putExtra("weburl","loginagreement1");
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View view = View.inflate(this, R.layout.login_tips_dialog, null);
        TextView tipsContent = (TextView) view.findViewById(R.id.tv_warning_content);
        TextView tipsSure = (TextView) view.findViewById(R.id.tv_warning_sure_window);
        // Counting from 0, 《用户服务协议》 takes indices 22 to 29 and 《隐私政策》 31 to 36, so the spans
        // 22..30 and 31..37 (end exclusive) cover each title with its brackets and skip the 、 at
        // 30; any change to the wording before them moves these offsets.
        SpannableStringBuilder ssb = new SpannableStringBuilder("未注册手机号登录后自动生成账号，请您认真阅读《用户服务协议》、《隐私政策》" + "的全部条款，接受后可开始使用我们的服务。");
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 22, 22 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字点击事件
        ssb.setSpan(new ClickableSpan() {
            // Opens the same page as the first agreement label; updateDrawState draws the title in
            // orange without underline.
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this,LoadingdWebViewActivity.class);
                intent.putExtra("weburl","loginagreement2");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtil.getColor(R.color.orange_FF7000));
                ds.setUnderlineText(false);
            }
        }, 22, 22 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 22 + 9, 22 + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字点击事件
        ssb.setSpan(new ClickableSpan() {
            // Second title, opening loginagreement1, drawn the same way.
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this,LoadingdWebViewActivity.class);
                intent.putExtra("weburl","loginagreement1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ColorUtil.getColor(R.color.orange_FF7000));
                ds.setUnderlineText(false);
            }
        }, 22 + 9, 22 + 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipsContent.setText(ssb);
        tipsContent.setHighlightColor(Color.TRANSPARENT); //去除点击时的高亮背景色
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans; without it
        // the titles are colored but do nothing.
        tipsContent.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        // A transparent window background leaves only the inflated layout to draw behind the text.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tipsSure.setOnClickListener(v -> {
            dialog.dismiss();
            // 60 means no countdown is running; while one is, confirming only shows the toast.
            if (countSeconds == 60) {
                String phone = mZpPhoneEditText.getPhoneText(mEtPhoneNumber.getText().toString().trim());
                // getPhoneText must yield exactly 11 digits; otherwise no countdown, checkbox
                // change or request happens.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    //开始倒计时
                    startCountBack();
                    // Confirming the notice counts as accepting the agreement, so the box is
                    // ticked for the later code login.
                    mCbLoginAgreedAgreement.setChecked(true);
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    //获取验证码
                    getMobileValidationCode(phone);
                } else {
                   ToastUtils.show("请输入正确的手机号");
                }

            } else {
                ToastUtils.show("不能重复发送验证码");
            }
        });
        view.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void loginSubmit() {
        if (loginType == 9) {

            // Password mode only checks that the stripped phone and the trimmed password are
            // non-empty; no length is checked here.
            if (!TextUtils.isEmpty(mZpPhoneEditText.getPhoneText(mEtPhoneNumber.getText().toString().trim())) && !TextUtils.isEmpty(mEtSetPassWord.getText().toString().trim())) {
                // The device id is created once, as an upper-case random UUID, and has to be
                // stored before addJsonOrdinaryLogin or addJsonQuickLogin reads it.
                if (TextUtils.isEmpty((String) SharedPreferencesUtil.getParam(this, "shebeiid", ""))) {
                    //给手机设置唯一Id
                    SharedPreferencesUtil.setParam(this, "shebeiid", (UUID.randomUUID().toString()).toUpperCase());
                }
                accountLoginApp();
            } else {
                DialogLogingUtil.closeDialog(loadingDialog);
                ToastUtils.show("账号或密码不能为空");
            }

        } else {
            /*
             *
             * 验证登录协议
             * */
            if(!TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())){
                // Code mode checks phone, then code, then the agreement box; the first failure
                // closes the loading dialog and shows its own toast.
                if(!TextUtils.isEmpty(mEtSetVerificationCode.getText().toString().trim())){
                    if (mCbLoginAgreedAgreement.isChecked()) {
                        if (TextUtils.isEmpty((String) SharedPreferencesUtil.getParam(this, "shebeiid", ""))) {
                            //给手机设置唯一Id
                            SharedPreferencesUtil.setParam(this, "shebeiid", (UUID.randomUUID().toString()).toUpperCase());
                        }
                        quickLoginApp();
                    } else {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        ToastUtils.show("请勾选同意用户使用协议");
                    }
                }else{
                    DialogLogingUtil.closeDialog(loadingDialog);
                    ToastUtils.show("验证码不能为空");
                }

            }else{
                DialogLogingUtil.closeDialog(loadingDialog);
                ToastUtils.show("手机号码不能为空");
            }

        }

    }


    private void accountLoginApp() {
        // Built only now, after loginSubmit has made sure shebeiid is stored.
        RequestBody requestBody = LoginActivity.getReuqestBody(addJsonOrdinaryLogin());
        RetrofitUtils.getRetrofitRequestInterface().postUserOrdinaryLogin(requestBody).enqueue(new ExtedRetrofitCallback<LoginQuickBean>(){

            @Override
            public void responseSuccess(LoginQuickBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // A success flag with no data closes the dialog and does nothing else; a failure
                // shows the server message and stays on this screen.
                if(data.isSuccess()){
                    if(data.getData()!=null){
                        LoginStateBean userModel = new LoginStateBean();
                        userModel.setUserId(data.getData().getRowid());
                        userModel.setLoginState(1);
                        SharedPreferencesUtil.setObject(LoginActivity.this,"user_model",userModel);

                        /*
                         *登陆成功将登录密码保存到本地
                         * */
                        SharedPreferencesUtil.setParam(LoginActivity.this,"userpassword",mEtSetPassWord.getText().toString().toCharArray());
                        /*
                         *登陆成功将登录手机号保存到本地
                         * */
                        SharedPreferencesUtil.setParam(LoginActivity.this,"phoneNumber",mEtPhoneNumber.getText().toString().trim());
                        // The yx value serves as both the IM account and its token; empid decides
                        // which screen loginYunXin opens next.
                        loginYunXin(data.getData().getYx(), data.getData().getYx(),data.getData().getEmpid());
                    }
                }else{
                    ToastUtils.show(data.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);

            }

            @Override
            public Class getClazz() {
                return LoginQuickBean.class;
            }
        });


    }


    /**
     * 手机号验证码登录App
     */
    private void quickLoginApp() {
        RequestBody requestBody = LoginActivity.getReuqestBody(addJsonQuickLogin());
        RetrofitUtils.getRetrofitRequestInterface().postQuickUserInfo(requestBody).enqueue( new ExtedRetrofitCallback<LoginQuickBean>() {
            @Override
            public void responseSuccess(LoginQuickBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // Same handling as accountLoginApp, except that the typed code is stored under
                // yanzhengma instead of a password.
                if(data.isSuccess()){
                    if(data.getData()!=null){
                        LoginStateBean userModel = new LoginStateBean();
                        userModel.setUserId(data.getData().getRowid());
                        userModel.setLoginState(1);
                        SharedPreferencesUtil.setObject(LoginActivity.this,"user_model",userModel);
                        /*
                         *登陆成功将验证码保存到本地
                         * */
                        SharedPreferencesUtil.setParam(LoginActivity.this,"yanzhengma",mEtSetVerificationCode.getText().toString().trim());
                        /*
                         *登陆成功将登录手机号保存到本地
                         * */
                        SharedPreferencesUtil.setParam(LoginActivity.this,"phoneNumber",mEtPhoneNumber.getText().toString().trim());
                        loginYunXin(data.getData().getYx(), data.getData().getYx(),data.getData().getEmpid());
                    }
                }else{
                    ToastUtils.show(data.getMes());
                }
            }

            @Override
            public Class getClazz() {
                return LoginQuickBean.class;
            }

            @Override
            public void responseError() {
                // A failed call only closes the loading dialog.
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });

    }

    /**
     * 基于account、token登录IM系统
     */
    private void loginYunXin(final String account, final String token,String empid) {
        // The callbacks run after the app login has already stored user_model with state 1, so an
        // IM failure leaves that state in place and the user on this screen with a toast.
        loginRequest = NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtil.i(TAG, "login success");
                // On success the account goes to DemoCache and account and token to Preferences
                // before the notification setup and the move to the next screen.
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
                // 初始化消息提醒配置
                initNotificationConfig();
                // A non-empty empid leads to MainActivity with loginToMain set, an empty or null
                // one to RecommendedAgentActivity with isRecommended set; either way this screen
                // finishes.
                if(!TextUtils.isEmpty(empid)){
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("loginToMain",true);
                    LoginActivity.this.startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, RecommendedAgentActivity.class);
                    intent.putExtra("isRecommended",true);
                    LoginActivity.this.startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailed(int code) {
                // 302 and 404 get the login_failed text; any other code, e.g. 408, is shown as
                // 登录失败: 408.
                if (code == 302 || code == 404) {
                    ToastHelper.showToast(LoginActivity.this, R.string.login_failed);
                } else {
                    ToastHelper.showToast(LoginActivity.this, "登录失败: " + code);
                }
            }

            // Exceptions, as opposed to error codes, show the fixed login_exception text.
            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(LoginActivity.this, R.string.login_exception);
            }
        });
    }


    private void getMobileValidationCode(String phone) {
        // An empty phone only toasts; no request is made.
        if (!TextUtils.isEmpty(phone)) {
            // The body rereads the phone field through addJsonVerificationCode rather than using
            // the phone argument.
            RequestBody requestBody = getReuqestBody(addJsonVerificationCode());
            RetrofitUtils.getRetrofitRequestInterface().getVerificationCode(requestBody).enqueue(new ExtedRetrofitCallback<LoginSendMsgBean>() {
                @Override
                public void responseSuccess(LoginSendMsgBean data) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                    // A reply without the success flag shows no toast, and the countdown started
                    // in showDialog runs on either way.
                    if (data.isSuccess()) {
                       ToastUtils.show( "发送验证码成功");
                    }
                }

                @Override
                public Class getClazz() {
                    return LoginSendMsgBean.class;
                }


                @Override
                public void responseError() {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            });
        } else {
            ToastUtils.show("号码不能为空");
        }
    }

    /**
     * 开始计时
     */
    private int countSeconds = 60;
    /**
     * Created while the activity is constructed on the main thread, so it handles its messages
     * there and may set the code link's text.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message 0 ticks once: 60 becomes 59 on the first, immediate message and one
            // more second goes with each message after; the message that finds 0 puts the counter
            // back to 60 and the text back to 获取验证码, which reopens the guard in showDialog.
            if (countSeconds > 0) {
                --countSeconds;
                mTvGetVerificationCode.setText((countSeconds) + "s重新获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                mTvGetVerificationCode.setText("获取验证码");
            }
        }
    };

    private void startCountBack() {
        // Sending through runOnUiThread starts the first tick on the main thread.
        LoginActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, so no tick runs against a destroyed screen.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private JSONObject addJsonVerificationCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same field FindPassWordActivity fills with its reset type; here it is 3.
            jsonObject.put("type", 3);
            jsonObject.put("phone", mZpPhoneEditText.getPhoneText(mEtPhoneNumber.getText().toString().trim()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wrui", "jsonObject==" + jsonObject.toString());
        return jsonObject;
    }

    private JSONObject addJsonQuickLogin() {
        // The id loginSubmit made sure of just before this body is built.
        String shebeiId = (String) SharedPreferencesUtil.getParam(this, "shebeiid", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", mZpPhoneEditText.getPhoneText(mEtPhoneNumber.getText().toString().trim()));
            // The code goes out as a JSON number; loginSubmit has only checked that it is
            // non-empty.
            jsonObject.put("code", Integer.valueOf(mEtSetVerificationCode.getText().toString().trim()));
            // When no user_model was stored mUserid is null, and JSONObject.put with a null value
            // leaves userid out of the body.
            jsonObject.put("userid", mUserid);
            jsonObject.put("registrationid", mJpushId);
            // shebei comes from GeneralUtil.model and shebeiid is the stored upper-case UUID.
            jsonObject.put("shebei", GeneralUtil.model);
            jsonObject.put("shebeiid", shebeiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject addJsonOrdinaryLogin() {
        String shebeiId = (String) SharedPreferencesUtil.getParam(this, "shebeiid", "");
        JSONObject jsonObject = new JSONObject();
        try {
            // Same phone, userid, registrationid and device fields as the code login; only
            // password takes the place of code.
            jsonObject.put("phone", mZpPhoneEditText.getPhoneText(mEtPhoneNumber.getText().toString().trim()));
            jsonObject.put("password", mEtSetPassWord.getText().toString().trim());
            jsonObject.put("userid", mUserid);
            jsonObject.put("registrationid", mJpushId);
            jsonObject.put("shebei", GeneralUtil.model);
            jsonObject.put("shebeiid", shebeiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    /**
     * Stores the IM account and token through Preferences; loginYunXin calls it after a successful
     * IM login.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }


    /**
     * Applies the saved notification toggle and status bar config to NIMClient after each IM
     * login.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When nothing is saved yet, the DemoCache default is used and saved so that later logins
        // find it.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }


    /**
     * 清除云信相关缓存
     */
    public void clearIMInfo() {
        // 清除缓存&注销监听&清除状态
        DataCacheManager.clearDataCache();
        // Also empties DemoCache, resets the sync-status observer and destroys the DropManager
        // instance; the kick-out notice calls it right after the IM logout.
        DemoCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
        DropManager.getInstance().destroy();
    }

    /**
     * Returns the first position of tag in text, or -1 when it is absent, just as String.indexOf
     * does.
     */
    public int indexOfTag(String text, String tag) {
        int  index = text.indexOf(tag);
        if (index != -1) {
            return index;
        }
        return -1;
    }

}
