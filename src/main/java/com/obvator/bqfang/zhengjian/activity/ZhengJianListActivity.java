/*
 * Runs the certificate list and its four actions from one activity. getZhengJianList loads at
 * start and again after every successful confirm, delete or upload. getZhengJianMingXi fetches one
 * row's details, and showMingXiDialog turns them into a text dialog that can hand the picture URLs
 * to ShowPhotoActivity. Confirm and delete share postZhengJian, which builds the same JSON body
 * and only picks the endpoint. Upload spans several callbacks: showNameDialog stores the name in
 * mUploadName, the action sheet opens the camera or the gallery, and onActivityResult collects
 * readable files and passes them with that name to uploadZhengJian. One loadingDialog field is
 * reused by every request and closed in onDestroy.
 */
package com.obvator.bqfang.zhengjian.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.ShowPhotoActivity;
import com.obvator.bqfang.ui.updateuserinfo.model.ImagesBean;
import com.obvator.bqfang.utils.ActionSheetDialog;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.GlideEngine;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.zhengjian.adapter.ZhengJianListAdapter;
import com.obvator.bqfang.zhengjian.model.ZhengJianListBean;
import com.obvator.bqfang.zhengjian.model.ZhengJianMingXiBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 证件上传, opened from the personal page: the user's certificates (my/zhengjian).
 * <ul>
 * <li>上传证件: the certificate's name is typed, its pictures are taken or picked with the picture
 * selector, and all goes to my/zhengjian/shangchuan as one multipart form (userid, mingcheng and
 * one "file" part per picture).</li>
 * <li>a tap on a row shows its details (my/zhengjian/mingxi), with its pictures full screen on
 * request (ShowPhotoActivity);</li>
 * <li>确认 confirms a certificate that waits for it (my/zhengjian/queren);</li>
 * <li>删除 removes one after a confirmation (my/zhengjian/shanchu).</li>
 * </ul>
 * The list reloads after each change.
 */
public class ZhengJianListActivity extends BaseActivity {

    /**
     * Request codes of the picture selector, as the certificate screen of the onboarding uses them.
     */
    private static final int REQUEST_CAMERA = 180;
    /**
     * onActivityResult acts only on this code and on REQUEST_CAMERA; it ignores all other results.
     */
    private static final int REQUEST_GALLERY = 190;
    /**
     * Cap for a gallery pick; a camera shot is limited to one picture.
     */
    private static final int MAX_PICTURES = 9;
    /**
     * Length limit applied to the name field of the upload dialog.
     */
    private static final int MAX_NAME_LENGTH = 20;
    /**
     * Bundle key under which mUploadName is saved and restored.
     */
    private static final String STATE_UPLOAD_NAME = "uploadName";

    private RecyclerView mRyZhengJianList;
    private LinearLayout mLyZhengJianNodata;
    private TextView mBtZhengJianUpload;

    private RetrofitRequestInterface mRequestInterface;
    private ZhengJianListAdapter mAdapter;
    /**
     * Null when no "user_model" is stored; the upload form then sends an empty string in its
     * place.
     */
    private String mUserId;
    private Dialog loadingDialog;
    /**
     * Name of the certificate whose pictures are being picked.
     */
    private String mUploadName;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zheng_jian_list, null);
        mRyZhengJianList = view.findViewById(R.id.ry_zheng_jian_list);
        mLyZhengJianNodata = view.findViewById(R.id.ly_zheng_jian_nodata);
        mBtZhengJianUpload = view.findViewById(R.id.bt_zheng_jian_upload);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("证件上传");
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // An anonymous subclass, so the row clicks reach this activity; each handler reads its
        // bean by position from the adapter's current data.
        mAdapter = new ZhengJianListAdapter(this) {
            @Override
            public void clickItem(int position) {
                super.clickItem(position);
                // The details are fetched from the server on each tap, using the row's index,
                // rather than taken from the list row.
                getZhengJianMingXi(mAdapter.getDataBeans().get(position).getIndex());
            }

            @Override
            public void clickQueRen(int position) {
                super.clickQueRen(position);
                ZhengJianListBean.DataBean bean = mAdapter.getDataBeans().get(position);
                // The lambda captures the bean at tap time, so a reload before the user confirms
                // does not change which index is sent.
                showConfirmDialog("确认" + nameOf(bean) + "信息无误?", "确认", () -> postZhengJian(bean.getIndex(), true));
            }

            @Override
            public void clickDelete(int position) {
                super.clickDelete(position);
                ZhengJianListBean.DataBean bean = mAdapter.getDataBeans().get(position);
                // Same flow as the confirmation above; false routes postZhengJian to the delete
                // endpoint.
                showConfirmDialog("确定删除" + nameOf(bean) + "?", "删除", () -> postZhengJian(bean.getIndex(), false));
            }
        };
        mRyZhengJianList.setLayoutManager(new LinearLayoutManager(this));
        mRyZhengJianList.setAdapter(mAdapter);
        // Upload starts with the name dialog; the picker only opens after a name is accepted.
        mBtZhengJianUpload.setOnClickListener(v -> showNameDialog());
        getZhengJianList();
    }

    /**
     * Fallback for the dialogs' text; an empty name gives, for example, "确定删除该证件?".
     */
    private static String nameOf(ZhengJianListBean.DataBean bean) {
        return TextUtils.isEmpty(bean.getMingcheng()) ? "该证件" : bean.getMingcheng();
    }

    private void getZhengJianList() {
        mRequestInterface.getZhengJianListInfo(mUserId).enqueue(new ExtedRetrofitCallback<ZhengJianListBean>() {
            @Override
            public void responseSuccess(ZhengJianListBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A failed answer with a message shows that message, and the empty view still
                // follows below.
                if (bean != null && !bean.isSuccess() && !TextUtils.isEmpty(bean.getMes())) {
                    ToastUtils.show(bean.getMes());
                }
                // A null body, a failed answer, or null data all take the empty branch, even if
                // the failed answer carries rows.
                List<ZhengJianListBean.DataBean> data = bean == null || !bean.isSuccess() ? null : bean.getData();
                if (data != null && !data.isEmpty()) {
                    mLyZhengJianNodata.setVisibility(View.GONE);
                    mRyZhengJianList.setVisibility(View.VISIBLE);
                    mAdapter.setZhengJianListData(data);
                } else {
                    // The adapter is reset before the empty view is shown, so old rows do not stay
                    // behind it.
                    mAdapter.setZhengJianListData(null);
                    mLyZhengJianNodata.setVisibility(View.VISIBLE);
                    mRyZhengJianList.setVisibility(View.GONE);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // Only the page state changes on a network error; the list keeps its previous
                // rows.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return ZhengJianListBean.class;
            }
        });
    }

    //------------------------ 明细 ------------------------

    private void getZhengJianMingXi(String index) {
        // Opened before the request; both callbacks close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.getZhengJianMingXi(mUserId, index).enqueue(new ExtedRetrofitCallback<ZhengJianMingXiBean>() {
            @Override
            public void responseSuccess(ZhengJianMingXiBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // All three checks must pass for the dialog to open; a success without data is
                // treated as a failure.
                if (bean != null && bean.isSuccess() && bean.getData() != null) {
                    showMingXiDialog(bean.getData());
                } else {
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "获取证件明细失败" : bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return ZhengJianMingXiBean.class;
            }
        });
    }

    /**
     * The details endpoint answers with the same row type as the list, so nameOf works here too.
     */
    private void showMingXiDialog(ZhengJianListBean.DataBean data) {
        List<String> tupian = data.getTupian();
        // A null picture list counts as zero pictures.
        int count = tupian == null ? 0 : tupian.size();
        StringBuilder message = new StringBuilder();
        // Any zhuangtai other than ZHUANGTAI_YI_QUEREN is shown as waiting.
        message.append("状态：").append(data.getZhuangtai() == ZhengJianListBean.DataBean.ZHUANGTAI_YI_QUEREN ? "已确认" : "待确认");
        if (!TextUtils.isEmpty(data.getShijian())) {
            message.append("\n上传时间：").append(data.getShijian());
        }
        // For example, three URLs give "图片：3张".
        message.append("\n图片：").append(count).append("张");
        if (!TextUtils.isEmpty(data.getBeizhu())) {
            message.append("\n备注：").append(data.getBeizhu());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(nameOf(data))
                .setMessage(message)
                .setNegativeButton("关闭", null);
        // The view button is only added when there are pictures, so showPictures never gets a null
        // or empty list.
        if (count > 0) {
            builder.setPositiveButton("查看图片", (dialog, which) -> showPictures(tupian));
        }
        builder.show();
    }

    private void showPictures(List<String> urls) {
        // Wraps each URL in an ImagesBean entry and passes the result under the "imgs" extra.
        ImagesBean imagesBean = new ImagesBean();
        List<ImagesBean.ImagesBeanList> images = new ArrayList<>();
        for (String url : urls) {
            ImagesBean.ImagesBeanList image = new ImagesBean.ImagesBeanList();
            image.setUrl(url);
            images.add(image);
        }
        imagesBean.setImages(images);
        Intent intent = new Intent(this, ShowPhotoActivity.class);
        intent.putExtra("imgs", imagesBean);
        startActivity(intent);
    }

    //------------------------ 确认 / 删除 ------------------------

    /**
     * Confirms (queRen true) or deletes the certificate; the body names the user and the
     * certificate.
     */
    private void postZhengJian(String index, boolean queRen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built once and then sent to whichever endpoint queRen selects.
        RequestBody body = RequestUtil.getReuqestBody(jsonObject);
        // Stored in the field so that the callbacks and onDestroy can close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        (queRen ? mRequestInterface.postZhengJianQueRen(body) : mRequestInterface.postShanChuZhengJian(body))
                .enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
                    @Override
                    public void responseSuccess(BaseJsonBean bean) {
                        DialogLogingUtil.closeDialog(loadingDialog);
                        if (bean != null && bean.isSuccess()) {
                            ToastUtils.show(queRen ? "确认成功" : "删除成功");
                            // Reloads the whole list so that the row's new state or its removal
                            // shows.
                            getZhengJianList();
                        } else {
                            // The fallback text follows the action: "确认失败" or "删除失败".
                            ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes())
                                    ? (queRen ? "确认失败" : "删除失败") : bean.getMes());
                        }
                    }

                    @Override
                    public void responseError() {
                        super.responseError();
                        // On a network error only the dialog is closed; the list is not reloaded.
                        DialogLogingUtil.closeDialog(loadingDialog);
                    }

                    @Override
                    public Class getClazz() {
                        return BaseJsonBean.class;
                    }
                });
    }

    //------------------------ 上传 ------------------------

    /**
     * Asks for the certificate's name, then for its pictures.
     */
    private void showNameDialog() {
        // The name field is built in code: a single line capped at MAX_NAME_LENGTH characters.
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setHint("证件名称，如身份证、房产证");
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NAME_LENGTH)});
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        // Side padding of 20dp and top padding of 8dp, converted to pixels.
        int padding = GeneralUtil.dip2px(20);
        container.setPadding(padding, GeneralUtil.dip2px(8), padding, 0);
        container.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("上传证件")
                .setView(container)
                .setNegativeButton("取消", null)
                .setPositiveButton("选择图片", null)
                .create();
        dialog.show();
        // Set after show so that an empty name keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The name is trimmed, so a name made only of spaces counts as empty.
            String name = editText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入证件名称");
                return;
            }
            // The keyboard is hidden before this dialog closes and the action sheet opens.
            GeneralUtil.closeinputmethod(this, editText);
            dialog.dismiss();
            // Kept in a field because the picture result only arrives later, in onActivityResult.
            mUploadName = name;
            // The action sheet chooses the source; either choice comes back through
            // onActivityResult.
            new ActionSheetDialog(this).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> takePic())
                    .addSheetItem("从相册选择照片", ActionSheetDialog.SheetItemColor.Blue, which -> gallery())
                    .show();
        });
    }

    private void gallery() {
        // Gallery pick of images only, up to MAX_PICTURES, with no camera tile and no crop;
        // compression on gives getMediaPath a compressed copy to prefer.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_PICTURES)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .forResult(REQUEST_GALLERY);
    }

    private void takePic() {
        // A single camera shot, compressed and not cropped, returned under REQUEST_CAMERA.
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
        // Ignores other request codes, a cancelled pick and a result without data.
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Camera and gallery results are read the same way.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> files = new ArrayList<>();
        if (selectList != null) {
            for (LocalMedia media : selectList) {
                String path = getMediaPath(media);
                // Paths that are empty or do not point to a regular file are skipped; for example,
                // three picks with one unreadable upload two files.
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    files.add(new File(path));
                }
            }
        }
        // Nothing readable means no upload at all.
        if (files.isEmpty()) {
            ToastUtils.show("图片读取失败");
            return;
        }
        // Without a held name the picked files are dropped and the user has to start again.
        if (TextUtils.isEmpty(mUploadName)) {
            ToastUtils.show("请输入证件名称");
            return;
        }
        uploadZhengJian(mUploadName, files);
    }

    /**
     * The local file of a pick: the compressed copy when there is one, else the copy made for
     * Android Q and later, else the original.
     */
    private static String getMediaPath(LocalMedia media) {
        // A compressed pick whose compress path is empty falls through to the next choice.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // The last fallback is used as is; if it is not a regular file path, the isFile check in
        // onActivityResult drops it.
        return media.getPath();
    }

    private void uploadZhengJian(String name, List<File> files) {
        // A multipart form: the userid and mingcheng fields first, then the pictures.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userid", mUserId == null ? "" : mUserId)
                .addFormDataPart("mingcheng", name);
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        // Shares the field with the other requests and is closed by both callbacks.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "上传中");
        mRequestInterface.postZhengJianShangChuan(builder.build()).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("上传成功");
                    // Reloads so that the new certificate appears in the list.
                    getZhengJianList();
                } else {
                    // Shows the server's message or "上传失败"; mUploadName stays set.
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "上传失败" : bean.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // On a network error only the dialog is closed.
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * The app's confirmation window (warning_prompt_window): the content, a cancel and a sure
     * button that runs onSure.
     */
    private void showConfirmDialog(String content, String sureText, Runnable onSure) {
        // Same window as the delete confirmation of the owner's letter screen; only the text and
        // the action differ.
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
        // Styled after create and before show; the transparent background lets the layout's own
        // shape show.
        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismisses before the action runs, so the window is gone when the loading dialog opens.
        yes.setOnClickListener(v -> {
            alertDialog.dismiss();
            onSure.run();
        });
        no.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * The name typed before the picker opened outlives a re-creation of this screen meanwhile.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the name even when it is null; the restore below then gets null back.
        outState.putString(STATE_UPLOAD_NAME, mUploadName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android only calls this when it restores a saved state, so the bundle holds what
        // onSaveInstanceState put there.
        mUploadName = savedInstanceState.getString(STATE_UPLOAD_NAME);
    }

    @Override
    protected void onDestroy() {
        // Closes whichever loading dialog is still open when the screen goes away.
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
