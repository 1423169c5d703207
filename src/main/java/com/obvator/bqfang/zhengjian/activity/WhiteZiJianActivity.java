/*
 * Edits and saves one owner's letter. createView binds the text box, the counter and the button.
 * initAction reads the extras and the stored user, limits and fills the box, and wires the counter
 * and the button. submit checks the text and the letter's id, then posts userid, index and neirong
 * as JSON. The loading dialog that submit opens is closed by whichever callback runs, and again in
 * onDestroy if the screen goes first. Only a successful answer sets a result and closes the
 * screen; on a failure the typed text stays for another try.
 */
package com.obvator.bqfang.zhengjian.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputFilter;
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
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写自荐信: the owner's letter for a claimed home, saved with my/zijian/xie. Opened by the detail
 * screens right after a claim (my/zijian/renling answers the letter's id) and from
 * YeZhuZiJianActivity. Extras: "index" the letter's id; "addoredit" TYPE_ADD for a new letter,
 * TYPE_EDIT to change one; "neirong" the current text when changing. Once saved the screen
 * answers RESULT_OK and closes.
 */
public class WhiteZiJianActivity extends BaseActivity {

    /**
     * Values of the "addoredit" extra. This screen uses them only to choose its title; the request
     * body is the same for both.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;
    /**
     * Used both by the input filter and as the denominator of the counter, so the two always
     * match.
     */
    private static final int MAX_LENGTH = 300;

    private EditText mEtWhiteZijian;
    private TextView mTvWhiteZijianCount;
    private TextView mBtWhiteZijianSubmit;

    /**
     * Letter id from the "index" extra; submit refuses to post while it is empty or the text
     * "null".
     */
    private String mIndex;
    /**
     * Stays null when no "user_model" is stored.
     */
    private String mUserId;
    private Dialog loadingDialog;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_white_zi_jian, null);
        mEtWhiteZijian = view.findViewById(R.id.et_white_zijian);
        mTvWhiteZijianCount = view.findViewById(R.id.tv_white_zijian_count);
        mBtWhiteZijianSubmit = view.findViewById(R.id.bt_white_zijian_submit);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        // A missing extra falls back to TYPE_ADD, so only an explicit 2 gives the "修改自荐信" title.
        int addOrEdit = getIntent().getIntExtra("addoredit", TYPE_ADD);
        setBlackStatus(addOrEdit == TYPE_EDIT ? "修改自荐信" : "写自荐信");
        // Marks the page as loaded at once, since this screen fetches nothing before the user
        // types.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        mIndex = getIntent().getStringExtra("index");
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }

        // The filter is installed before the "neirong" text is put in, and it also caps pasted
        // text at 300 characters.
        mEtWhiteZijian.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEtWhiteZijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every change so that the counter and the button colour follow the
                // typing.
                showCount();
            }
        });
        String neirong = getIntent().getStringExtra("neirong");
        if (!TextUtils.isEmpty(neirong)) {
            mEtWhiteZijian.setText(neirong);
            // Moves the cursor to the end so that editing continues after the existing text.
            mEtWhiteZijian.setSelection(mEtWhiteZijian.getText().length());
        }
        // Needed because an empty or missing "neirong" triggers no text change; for example, with
        // no extra this shows "0/300" with the plain button.
        showCount();
        mBtWhiteZijianSubmit.setOnClickListener(v -> submit());
    }

    /**
     * "n/300" under the text; the button lights up once there is text.
     */
    private void showCount() {
        // The counter counts raw characters, spaces included, while the colour below uses the
        // trimmed text: "   " shows "3/300" but keeps the plain background.
        int length = mEtWhiteZijian.getText().length();
        mTvWhiteZijianCount.setText(length + "/" + MAX_LENGTH);
        mBtWhiteZijianSubmit.setBackground(DrawableUtil.getDrawable(mEtWhiteZijian.getText().toString().trim().length() > 0
                ? R.drawable.shape_button_orange_hight_theme : R.drawable.shape_button_orange_theme));
    }

    private void submit() {
        // The trimmed text is what gets sent, so leading and trailing whitespace never reaches the
        // server.
        String neirong = mEtWhiteZijian.getText().toString().trim();
        if (TextUtils.isEmpty(neirong)) {
            ToastUtils.show("自荐内容不能为空");
            return;
        }
        // "null" is what the detail screens pass when the claim answered no id.
        if (TextUtils.isEmpty(mIndex) || "null".equals(mIndex)) {
            ToastUtils.show("未找到认领的房源");
            return;
        }
        // Hides the keyboard before the loading dialog appears.
        GeneralUtil.closeinputmethod(this, mEtWhiteZijian);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", mIndex);
            jsonObject.put("neirong", neirong);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept in a field so that both callbacks and onDestroy can close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        RetrofitUtils.getRetrofitRequestInterface().postXieZiJianInfo(RequestUtil.getReuqestBody(jsonObject))
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean bean) {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        if (bean != null && bean.isSuccess()) {
                            ToastUtils.show("自荐信已提交");
                            // RESULT_OK is what makes YeZhuZiJianActivity reload its list.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Shows the server's message when it has one, otherwise a generic
                            // failure text; the screen stays open.
                            ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "提交失败" : bean.getMes());
                        }
                    }

                    @Override
                    public void responseError() {
                        // No result is set on a network error, so the caller does not reload.
                        super.responseError();
                        DialogLogingUtil.closeDialog(loadingDialog);
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing if the screen is destroyed before the answer arrives.
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
