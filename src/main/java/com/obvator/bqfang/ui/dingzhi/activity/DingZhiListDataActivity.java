/*
 * Shows the signed-in user's custom house requests in a list or an empty panel, and lets the user
 * remove one or add a new one. createView() builds the views and the add button; initAction()
 * reads the user id, sets up the adapter and starts the first load. Each load replaces the
 * adapter's data with the server's answer. A confirmed delete posts a refresh event and reloads,
 * and coming back from the form with the success code reloads as well. The user id, request
 * interface and adapter are shared by all these paths, so initAction() has to run before any of
 * them.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.dingzhi.adapter.DingZhiListAdapter;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiListBean;
import com.obvator.bqfang.ui.dingzhi.model.DingZhiMaiFangBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 我的定制: the user's custom requests (dingzhi/list), each of which can be deleted
 * (dingzhi/shanchu/{index}). The home page sends a user who already has requests here instead of
 * to the request form, so the form (DingZhiHouseOneActivity) is reached from here too; the list
 * reloads when a new request was submitted.
 */
public class DingZhiListDataActivity extends BaseActivity {

    /**
     * The request code the "my" tab uses for the form; a submitted request answers 2026.
     */
    private static final int REQUEST_DINGZHI = 2038;
    /**
     * Must equal the code the form flow sets on success; DingZhiMaiHouseTwoActivity and
     * DingZhiZuHouseTwoActivity both set 2026.
     */
    private static final int RESULT_DINGZHI_SUCCESS = 2026;

    private RecyclerView mRyDingZhi;
    private LinearLayout mLyDingZhiNoData;
    private DingZhiListAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Stays null when no user model is saved, and the list request then goes out with a null id.
     */
    private String mUserId;

    @Override
    public View createView() {
        // Inflated without a parent, so layout_* attributes on the layout's root are not applied
        // by this call.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ding_zhi_list_data, null);
        mRyDingZhi = view.findViewById(R.id.ry_dingzhi_list);
        mLyDingZhiNoData = view.findViewById(R.id.ly_dingzhi_list_nodata);
        // The form is started for a result so that onActivityResult can reload the list after a
        // request is submitted.
        view.findViewById(R.id.tv_dingzhi_list_add).setOnClickListener(v ->
                startActivityForResult(new Intent(this, DingZhiHouseOneActivity.class), REQUEST_DINGZHI));
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("我的定制");
        setDividerShow(false);
        // Whatever is stored under "user_model" must be a LoginStateBean, or this cast throws
        // ClassCastException.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // An anonymous subclass lets the adapter's delete callback open this activity's dialog;
        // super.clickDelete runs first.
        mAdapter = new DingZhiListAdapter(this) {
            @Override
            public void clickDelete(int position) {
                super.clickDelete(position);
                // The item is taken by position from the adapter's current list. The dialog then
                // holds that bean, so a reload before the user confirms does not change which
                // request is deleted.
                confirmDelete(getDingZhiListData().get(position));
            }
        };
        mRyDingZhi.setLayoutManager(new LinearLayoutManager(this));
        mRyDingZhi.setAdapter(mAdapter);
        getDingZhiListData();
    }

    private void getDingZhiListData() {
        mRequestInterface.getDingZhiListData(mUserId).enqueue(new ExtedRetrofitCallback<DingZhiListBean>() {
            @Override
            public void responseSuccess(DingZhiListBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null body, a null list and an empty list are all handled the same way: the
                // adapter is cleared and the empty panel is shown.
                List<DingZhiListBean.DataBean> data = bean == null ? null : bean.getData();
                if (data != null && data.size() > 0) {
                    mLyDingZhiNoData.setVisibility(View.GONE);
                    mRyDingZhi.setVisibility(View.VISIBLE);
                    mAdapter.setDingZhiListData(data);
                } else {
                    // Clearing the adapter too keeps a just-deleted last item out of the hidden
                    // list.
                    mAdapter.setDingZhiListData(null);
                    mLyDingZhiNoData.setVisibility(View.VISIBLE);
                    mRyDingZhi.setVisibility(View.GONE);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // On error only the network state changes; the list keeps what it showed.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return DingZhiListBean.class;
            }
        });
    }

    /**
     * Asks before deleting; the request goes only when the user confirms.
     */
    private void confirmDelete(DingZhiListBean.DataBean bean) {
        new AlertDialog.Builder(this)
                .setMessage("确定删除该定制吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> deleteDingZhi(bean.getIndex()))
                .show();
    }

    private void deleteDingZhi(String index) {
        // Deletes by the item's index string, not by its position in the list.
        mRequestInterface.postDeleteDingZhi(index).enqueue(new ExtedRetrofitCallback<DingZhiMaiFangBean>() {
            @Override
            public void responseSuccess(DingZhiMaiFangBean data) {
                // A null reply, or one whose isSuccess() is false, counts as a failure, and the
                // list is not reloaded then.
                if (data != null && data.isSuccess()) {
                    ToastUtils.show("删除定制成功");
                    // The home page and the "my" tab count the requests, so they are told to
                    // reload.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    getDingZhiListData();
                } else {
                    ToastUtils.show("删除定制失败");
                }
            }

            @Override
            public Class getClazz() {
                return DingZhiMaiFangBean.class;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match, so backing out of the form leaves
        // the list unchanged.
        if (requestCode == REQUEST_DINGZHI && resultCode == RESULT_DINGZHI_SUCCESS) {
            getDingZhiListData();
        }
    }
}
