/*
 * Lists and manages the user's claimed homes. initAction reads the stored user id, builds the
 * adapter with its row handlers and loads the list. getZiJianListData is the single loader, and
 * every later change calls it again. A row's buttons read that row's bean from the adapter by
 * position, then either start the letter editor for a result or open the confirmation window that
 * leads to deleteZiJian. Both a saved letter and a successful deletion trigger a full reload; rows
 * are never patched locally. One loading dialog field is shared by the delete request and
 * onDestroy.
 */
package com.obvator.bqfang.zhengjian.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.zhengjian.adapter.YeZhuZiJianAdapter;
import com.obvator.bqfang.zhengjian.model.ZiJianListBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 业主自荐, opened from the personal page: the homes the user claimed as owner (my/zijian), each
 * with its owner's letter. "写自荐"/"修改自荐" opens WhiteZiJianActivity for the row's letter
 * (extras "index", "addoredit" 1 for a new letter or 2 for a change, and "neirong" the current
 * text); the list reloads when it comes back saved. "删除" removes the letter and claim after a
 * confirmation (my/zijian/shanchu).
 */
public class YeZhuZiJianActivity extends BaseActivity {

    /**
     * Request code for WhiteZiJianActivity, which answers RESULT_OK once the letter is saved.
     */
    private static final int REQUEST_WRITE_ZIJIAN = 2060;

    /**
     * Either this list or the no-data layout below is visible, chosen after each load.
     */
    private RecyclerView mRyYeZhuZiJian;
    private LinearLayout mLyYeZhuZiJianNodata;

    private RetrofitRequestInterface mRequestInterface;
    private YeZhuZiJianAdapter mAdapter;
    /**
     * Null when no "user_model" is stored; it is passed as is to the list request and the delete
     * body.
     */
    private String mUserId;
    private Dialog loadingDialog;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ye_zhu_zi_jian, null);
        mRyYeZhuZiJian = view.findViewById(R.id.ry_ye_zhu_zi_jian);
        mLyYeZhuZiJianNodata = view.findViewById(R.id.ly_ye_zhu_zi_jian_nodata);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("业主自荐");
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // An anonymous subclass, so that the row clicks reach this activity's methods; the super
        // calls are kept before the handling.
        mAdapter = new YeZhuZiJianAdapter(this) {
            @Override
            public void clickWrite(int position) {
                super.clickWrite(position);
                // The position indexes the adapter's current data, which each reload replaces.
                ZiJianListBean.DataBean bean = mAdapter.getDataBeans().get(position);
                // A row counts as written only when its text is non-empty: an empty string opens
                // the editor as TYPE_ADD, and the empty "neirong" is then not filled in there.
                boolean written = !TextUtils.isEmpty(bean.getNeirong());
                Intent intent = new Intent(YeZhuZiJianActivity.this, WhiteZiJianActivity.class);
                intent.putExtra("index", bean.getIndex());
                intent.putExtra("addoredit", written ? WhiteZiJianActivity.TYPE_EDIT : WhiteZiJianActivity.TYPE_ADD);
                intent.putExtra("neirong", bean.getNeirong());
                // Started for a result so that a saved letter can trigger a reload in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_WRITE_ZIJIAN);
            }

            @Override
            public void clickDelete(int position) {
                super.clickDelete(position);
                ZiJianListBean.DataBean bean = mAdapter.getDataBeans().get(position);
                // Only the index goes on; the confirmation dialog and the request need nothing
                // else from the row.
                showDeleteDialog(bean.getIndex());
            }
        };
        mRyYeZhuZiJian.setLayoutManager(new LinearLayoutManager(this));
        mRyYeZhuZiJian.setAdapter(mAdapter);
        // First load; the callbacks below set the page's network state.
        getZiJianListData();
    }

    private void getZiJianListData() {
        mRequestInterface.getYeZhuZiJianListData(mUserId).enqueue(new ExtedRetrofitCallback<ZiJianListBean>() {
            @Override
            public void responseSuccess(ZiJianListBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A failed answer with a message shows that message, and the empty view still
                // follows below.
                if (bean != null && !bean.isSuccess() && !TextUtils.isEmpty(bean.getMes())) {
                    ToastUtils.show(bean.getMes());
                }
                // A null body, a failed answer, or null data all take the empty branch; for
                // example, isSuccess false with three rows still shows the no-data view.
                List<ZiJianListBean.DataBean> data = bean == null || !bean.isSuccess() ? null : bean.getData();
                if (data != null && !data.isEmpty()) {
                    mLyYeZhuZiJianNodata.setVisibility(View.GONE);
                    mRyYeZhuZiJian.setVisibility(View.VISIBLE);
                    mAdapter.setZiJianListData(data);
                } else {
                    // The adapter is reset before the empty view is shown, so rows from an earlier
                    // load are dropped too.
                    mAdapter.setZiJianListData(null);
                    mLyYeZhuZiJianNodata.setVisibility(View.VISIBLE);
                    mRyYeZhuZiJian.setVisibility(View.GONE);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // On a network error only the page state changes; the list keeps what it showed
                // before.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return ZiJianListBean.class;
            }
        });
    }

    private void showDeleteDialog(String index) {
        // Builds the app's confirmation window from warning_prompt_window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView warning = inflate.findViewById(R.id.tv_warning_content);
        TextView yes = inflate.findViewById(R.id.tv_warning_sure_window);
        TextView no = inflate.findViewById(R.id.tv_warning_window_cancle);
        warning.setText("确定删除这条自荐?");
        yes.setText("删除");
        yes.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(inflate);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        // The window is styled after create and before show; the transparent background lets the
        // layout's own shape show.
        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismisses first, so the window is gone before the loading dialog opens.
        yes.setOnClickListener(v -> {
            alertDialog.dismiss();
            deleteZiJian(index);
        });
        no.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    private void deleteZiJian(String index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored in the field so that the callbacks and onDestroy can close it.
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.postZiJianShanChu(RequestUtil.getReuqestBody(jsonObject)).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean bean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (bean != null && bean.isSuccess()) {
                    ToastUtils.show("删除成功");
                    // Reloads from the server instead of removing the row locally.
                    getZiJianListData();
                } else {
                    // Shows the server's message or a fallback; the list is left unchanged.
                    ToastUtils.show(bean == null || TextUtils.isEmpty(bean.getMes()) ? "删除失败" : bean.getMes());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a letter that was actually saved reloads the list; backing out of the editor leaves
        // it as it is.
        if (requestCode == REQUEST_WRITE_ZIJIAN && resultCode == RESULT_OK) {
            getZiJianListData();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still open when the screen goes away.
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
