/*
 * Lets a logged-in user view and change their avatar, nickname and phone number from one screen.
 * initAction reads the saved user id and the passed nickname, shows the saved phone, wires the
 * three rows to onClick and then asks the server for the profile, whose non-empty fields replace
 * what is shown. Each change follows one path: a picker or dialog collects the input, a request is
 * enqueued while a loading dialog kept in loadingDialog is shown, and the callback closes that
 * dialog and updates the view and, for nickname and phone, the saved preferences. The phone
 * dialog, getVerificationCode and postPhone share one count-down (countSeconds, mCountRunnable,
 * mTvGetCode) that spaces code requests, and onDestroy stops it.
 */
package com.obvator.bqfang.ui.updateuserinfo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.model.UserInfoBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.ui.viewutil.ZpPhoneEditText;
import com.obvator.bqfang.utils.ActionSheetDialog;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.GlideEngine;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料, opened from the personal page for a logged-in user (extra "nicheng", shown until
 * user/info has answered). Shows the avatar, nickname and phone, and changes them:
 * <ul>
 * <li>avatar: a photo taken or picked with the picture selector, uploaded as a multipart image to
 * user/change/head/{userid};</li>
 * <li>nickname: typed in a dialog, sent to user/change/nick;</li>
 * <li>phone: the new number is proved with an SMS code (/sms/send) and sent with the code to
 * user/change/phone.</li>
 * </ul>
 * A new nickname or phone is also saved locally ("username", "phoneNumber"), as the login saves
 * them.
 */
public class UpdatePersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes of the picture selector, as the certificate screen uses them.
     */
    private static final int REQUEST_CAMERA = 180;
    private static final int REQUEST_GALLERY = 190;
    /**
     * Kind of SMS code asked of /sms/send for proving a new phone number (3 is the login code).
     */
    private static final int SMS_TYPE_CHANGE_PHONE = 4;
    /**
     * Length of the wait between code requests; countSeconds equal to this value means no
     * count-down is running, which both the dialog label and the get-code click test.
     */
    private static final int COUNT_DOWN_SECONDS = 60;
    /**
     * Longest nickname the dialog's length filter lets the user type.
     */
    private static final int MAX_NICHENG_LENGTH = 16;

    private View mLyPersonalTouxiang;
    private View mLyPersonalNicheng;
    private View mLyPersonalPhone;
    private CircleImageView mCivPersonalTouxiang;
    private TextView mTvPersonalNicheng;
    private TextView mTvPersonalPhone;

    private RetrofitRequestInterface mRequestInterface;
    /**
     * Read once from the saved login model; it stays null when none is saved and is then sent as
     * it is in every request.
     */
    private String mUserId;
    /**
     * Nickname shown now; the dialog compares its entry with it, so an unchanged name closes the
     * dialog without a request.
     */
    private String mNicheng;
    /**
     * Phone as last shown, spaces removed; never null once initAction has run, and a new number
     * equal to it is refused before a code is asked for.
     */
    private String mPhone;
    /**
     * Loading dialog of the latest request; each request replaces it, and its callback and
     * onDestroy close it.
     */
    private Dialog loadingDialog;

    /**
     * Bound to the main looper, so the runnable may change views directly.
     */
    private final Handler mCountHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left; counted down once a second from the moment startCountDown posts the runnable.
     */
    private int countSeconds = COUNT_DOWN_SECONDS;
    /**
     * The "获取验证码" text of the phone dialog that is open, which the count-down updates.
     */
    private TextView mTvGetCode;
    /**
     * Takes one second off and posts itself again after a second; the first run is immediate, so
     * from 60 the label reads 59s at once and 0s after 59 seconds, and the run that finds 0 resets
     * everything at 60 seconds.
     */
    private final Runnable mCountRunnable = new Runnable() {
        @Override
        public void run() {
            if (countSeconds > 0) {
                --countSeconds;
                if (mTvGetCode != null) {
                    // mTvGetCode is null while no phone dialog is open; the count keeps running,
                    // and a dialog opened later picks up the remaining seconds.
                    mTvGetCode.setText(countSeconds + "s重新获取");
                }
                mCountHandler.postDelayed(this, 1000);
            } else {
                resetCountDown();
            }
        }
    };

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_update_personal_information, null);
        mLyPersonalTouxiang = view.findViewById(R.id.ly_personal_touxiang);
        mLyPersonalNicheng = view.findViewById(R.id.ly_personal_nicheng);
        mLyPersonalPhone = view.findViewById(R.id.ly_personal_phone);
        mCivPersonalTouxiang = view.findViewById(R.id.civ_personal_touxiang);
        mTvPersonalNicheng = view.findViewById(R.id.tv_personal_nicheng);
        mTvPersonalPhone = view.findViewById(R.id.tv_personal_phone);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("个人资料");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Without a saved login model mUserId stays null and the requests below still go out with
        // it.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        // The passed nickname fills the view until getUserInfo answers; a missing extra leaves the
        // text empty.
        mNicheng = getIntent().getStringExtra("nicheng");
        mTvPersonalNicheng.setText(mNicheng);
        // Shown at once from the saved value; showPhone also sets mPhone, which the phone dialog
        // compares against.
        showPhone((String) SharedPreferencesUtil.getParam(this, "phoneNumber", ""));

        mLyPersonalTouxiang.setOnClickListener(this);
        mLyPersonalNicheng.setOnClickListener(this);
        mLyPersonalPhone.setOnClickListener(this);
        // Asked last, after the listeners are set, so the rows already work with the local values
        // while the request is in flight.
        getUserInfo();
    }

    private void getUserInfo() {
        mRequestInterface.getUserInfoData(mUserId).enqueue(new ExtedRetrofitCallback<UserInfoBean>() {
            @Override
            public void responseSuccess(UserInfoBean bean) {
                // The page state is set to success before the answer is checked, so a refused or
                // empty answer leaves the page usable with the local values.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean == null) {
                    return;
                }
                if (!bean.isSuccess() || bean.getData() == null) {
                    if (!TextUtils.isEmpty(bean.getMes())) {
                        ToastUtils.show(bean.getMes());
                    }
                    return;
                }
                UserInfoBean.DataBean data = bean.getData();
                // Only fields with text replace what is shown, so an empty nickname or phone from
                // the server does not blank the view.
                if (!TextUtils.isEmpty(data.getNicheng())) {
                    mNicheng = data.getNicheng();
                    mTvPersonalNicheng.setText(mNicheng);
                }
                if (!TextUtils.isEmpty(data.getShouji())) {
                    showPhone(data.getShouji());
                }
                // Loaded even when the address is empty or null; the load then fails and the head
                // icon stays.
                showAvatar(data.getTouxiang());
            }

            @Override
            public void responseError() {
                super.responseError();
                // The profile stays usable with what the personal page passed.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return UserInfoBean.class;
            }
        });
    }

    /**
     * Takes either an address or a File, so the upload can show the local image when the server
     * returns no address; placeholder and error image are both the default head icon.
     */
    private void showAvatar(Object model) {
        Glide.with(this)
                .load(model)
                .apply(new RequestOptions().transform(new GlideCircularTransform(this))
                        .placeholder(R.drawable.icon_head).error(R.drawable.icon_head))
                .into(mCivPersonalTouxiang);
    }

    /**
     * Shows the phone as "138****8000"; anything but an 11-digit number is shown as it is.
     */
    private void showPhone(String phone) {
        // Spaces are removed before the check, e.g. "138 1234 5678" becomes "13812345678", 11
        // digits, shown as "138****5678" (first three, four stars, last four).
        mPhone = phone == null ? "" : phone.replace(" ", "");
        if (mPhone.length() == 11 && TextUtils.isDigitsOnly(mPhone)) {
            mTvPersonalPhone.setText(mPhone.substring(0, 3) + "****" + mPhone.substring(7));
        } else {
            mTvPersonalPhone.setText(mPhone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_personal_touxiang:
                // Either sheet item opens the picture selector, whose result comes back to
                // onActivityResult and from there to uploadHeadPhoto.
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> takePic())
                        .addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue, which -> gallery())
                        .show();
                break;
            case R.id.ly_personal_nicheng:
                showNichengDialog();
                break;
            case R.id.ly_personal_phone:
                showPhoneDialog();
                break;
            default:
                break;
        }
    }

    //------------------------ 头像 ------------------------

    /**
     * Opens the gallery for one compressed image; the pick comes back with REQUEST_GALLERY.
     */
    private void gallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .forResult(REQUEST_GALLERY);
    }

    /**
     * Takes one photo with the camera; it comes back with REQUEST_CAMERA.
     */
    private void takePic() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .enableCrop(false)
                .compress(true)
                .forResult(REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes with RESULT_OK and data go on; a cancelled pick
        // returns with no message.
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first pick is used, as both pickers are set to one image.
        String path = getMediaPath(selectList.get(0));
        // The path must name an existing file before the upload, otherwise the user is told the
        // image could not be read.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            ToastUtils.show("图片读取失败");
            return;
        }
        uploadHeadPhoto(new File(path));
    }

    /**
     * The local file of a pick: the compressed copy when there is one, else the copy made for
     * Android Q and later, else the original.
     */
    static String getMediaPath(LocalMedia media) {
        // getPath is the last fallback and is returned without a check, so the caller tests the
        // result for empty and for an existing file.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    /**
     * Uploads the image as the form part "file"; the answer's data, when there is one, is the new
     * avatar's address.
     */
    private void uploadHeadPhoto(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Form field "file" with the file's own name, in a single-part list.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        // Kept in the field so the callback and onDestroy can close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "上传中");
        mRequestInterface.postUpdataHeadPhotoData(mUserId, parts).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("头像修改成功");
                    // With no address in the answer the local file is shown, so the new avatar
                    // appears either way.
                    showAvatar(TextUtils.isEmpty(bean.getData()) ? file : bean.getData());
                } else {
                    // The server's message is preferred; the fixed text is used when the answer or
                    // its message is missing.
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "头像修改失败" : bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // Only the loading dialog is closed here; this method shows no message of its own.
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    //------------------------ 昵称 ------------------------

    private void showNichengDialog() {
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setHint("请输入昵称");
        // The filter stops input beyond 16 characters, so no length check is needed on confirm.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NICHENG_LENGTH)});
        if (!TextUtils.isEmpty(mNicheng)) {
            editText.setText(mNicheng);
            // Puts the cursor after the current nickname.
            editText.setSelection(editText.getText().length());
        }
        LinearLayout container = dialogContainer();
        container.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // Set after show so that a rejected entry keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimmed, so a name of spaces only counts as empty.
            String nicheng = editText.getText().toString().trim();
            if (TextUtils.isEmpty(nicheng)) {
                ToastUtils.show("昵称不能为空");
                return;
            }
            // Compared after trimming, so re-saving the same name sends nothing.
            if (nicheng.equals(mNicheng)) {
                dialog.dismiss();
                return;
            }
            GeneralUtil.closeinputmethod(this, editText);
            // The dialog is passed along and closed only when the server accepts, so a refused
            // name can be edited and sent again.
            postNicheng(nicheng, dialog);
        });
    }

    private void postNicheng(String nicheng, AlertDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        // The catch only prints the trace; the request is sent with whatever the object holds.
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("nicheng", nicheng);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.postUpdateUserNiCheng(RequestUtil.getReuqestBody(jsonObject)).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    dialog.dismiss();
                    // Field, view and saved "username" change together, and only after the server
                    // accepts.
                    mNicheng = nicheng;
                    mTvPersonalNicheng.setText(nicheng);
                    SharedPreferencesUtil.setParam(UpdatePersonalInformationActivity.this, "username", nicheng);
                    ToastUtils.show("昵称修改成功");
                } else {
                    // A refused change keeps the dialog open with the entry intact.
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "昵称修改失败" : bean.getMes());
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

    //------------------------ 手机号 ------------------------

    private void showPhoneDialog() {
        // Built in code: a phone field, then a row where the code field takes the spare width and
        // the get-code text sits at its right.
        LinearLayout container = dialogContainer();
        ZpPhoneEditText phoneEdit = new ZpPhoneEditText(this);
        phoneEdit.setHint("请输入新手机号");
        phoneEdit.setSingleLine(true);
        container.addView(phoneEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout codeRow = new LinearLayout(this);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        EditText codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        codeEdit.setSingleLine(true);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric keyboard and at most six characters for the code.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        codeRow.addView(codeEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView getCode = new TextView(this);
        // A dialog opened during a running count-down shows the seconds left instead of the idle
        // label.
        getCode.setText(countSeconds == COUNT_DOWN_SECONDS ? "获取验证码" : countSeconds + "s重新获取");
        getCode.setTextColor(ColorUtil.getColor(R.color.orange_FF7000));
        getCode.setGravity(Gravity.CENTER);
        int padding = GeneralUtil.dip2px(8);
        getCode.setPadding(padding, padding, padding, padding);
        codeRow.addView(getCode, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(codeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("更换手机号")
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // Dismissing only detaches the label; the count-down goes on, so closing and reopening the
        // dialog does not allow a new code early.
        dialog.setOnDismissListener(d -> mTvGetCode = null);
        // The count-down and resetCountDown write to this view while the dialog is open.
        mTvGetCode = getCode;
        getCode.setOnClickListener(v -> {
            // Only the length of 11 is checked here; the text is as ZpPhoneEditText's getPhoneText
            // returns it.
            String phone = phoneEdit.getPhoneText(phoneEdit.getText().toString());
            // Checked in order: a running count-down, a wrong length, the current number; e.g. a
            // tap 20 seconds after a send finds countSeconds at 40 and gets the repeat message.
            if (countSeconds != COUNT_DOWN_SECONDS) {
                ToastUtils.show("不能重复发送验证码");
            } else if (phone.length() != 11) {
                ToastUtils.show("请输入正确的手机号");
            } else if (phone.equals(mPhone)) {
                ToastUtils.show("新手机号与当前手机号相同");
            } else {
                getVerificationCode(phone);
            }
        });
        dialog.show();
        // Confirm checks both fields locally: 11 characters of phone and a non-empty all-digit
        // code.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String phone = phoneEdit.getPhoneText(phoneEdit.getText().toString());
            String code = codeEdit.getText().toString().trim();
            if (phone.length() != 11) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
                ToastUtils.show("请输入正确的验证码");
                return;
            }
            GeneralUtil.closeinputmethod(this, codeEdit);
            // The dialog is passed so it closes only after the server accepts the change.
            postPhone(phone, code, dialog);
        });
    }

    private void getVerificationCode(String phone) {
        // The count-down starts before the request, so a second tap is refused at once even while
        // the send is in flight.
        startCountDown();
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 4 asks for a change-phone code rather than a login code.
            jsonObject.put("type", SMS_TYPE_CHANGE_PHONE);
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.getVerificationCode(RequestUtil.getReuqestBody(jsonObject)).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("发送验证码成功");
                } else {
                    // A refused send resets the count-down, so a new code can be asked for
                    // straight away.
                    resetCountDown();
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "发送验证码失败" : bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
                // A failed request resets it the same way.
                resetCountDown();
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    private void postPhone(String phone, String code, AlertDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("phone", phone);
            // Sent as a number, as the login screen sends its code.
            jsonObject.put("code", Integer.valueOf(code));
        } catch (JSONException | NumberFormatException e) {
            // Either failure returns here before any loading dialog or request.
            ToastUtils.show("请输入正确的验证码");
            return;
        }
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.postUpdataUserPhoneNumber(RequestUtil.getReuqestBody(jsonObject)).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    dialog.dismiss();
                    // Reset so a later phone change can ask for a new code at once.
                    resetCountDown();
                    // showPhone masks the new number and makes it the one later changes are
                    // compared with; it is then saved under "phoneNumber".
                    showPhone(phone);
                    SharedPreferencesUtil.setParam(UpdatePersonalInformationActivity.this, "phoneNumber", phone);
                    ToastUtils.show("手机号修改成功");
                } else {
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "手机号修改失败" : bean.getMes());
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
     * Vertical layout with 20dp at the sides and 8dp on top, shared by the nickname and phone
     * dialogs.
     */
    private LinearLayout dialogContainer() {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = GeneralUtil.dip2px(20);
        container.setPadding(padding, GeneralUtil.dip2px(8), padding, 0);
        return container;
    }

    private void startCountDown() {
        // Removing first keeps a single chain of the runnable, so a restart never counts twice as
        // fast; post runs the first tick at once.
        mCountHandler.removeCallbacks(mCountRunnable);
        mCountHandler.post(mCountRunnable);
    }

    /**
     * Stops the chain, marks the count as idle and restores the label if a phone dialog is open.
     */
    private void resetCountDown() {
        mCountHandler.removeCallbacks(mCountRunnable);
        countSeconds = COUNT_DOWN_SECONDS;
        if (mTvGetCode != null) {
            mTvGetCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        // Removed so the runnable stops posting itself once the activity is gone.
        mCountHandler.removeCallbacks(mCountRunnable);
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
