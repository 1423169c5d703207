/*
 * Loads the logged-in user's entrusts into a list and lets each be deleted. createView inflates
 * the layout and binds the list and empty views. initAction then reads the stored user id, builds
 * the request interface and the adapter, and asks for the list; every later request relies on
 * these fields being set there. A delete goes from the adapter's tap to a confirm dialog and a
 * delete request. On success the other screens are told, and the whole list is fetched again from
 * the server.
 */
package com.obvator.bqfang.ui.weituo.activity;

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
import com.obvator.bqfang.ui.weituo.adapter.MyWeiTuoListAdapter;
import com.obvator.bqfang.ui.weituo.model.MyWeiTuoListBean;
import com.obvator.bqfang.ui.weituo.model.WeiTuoMaiFangBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 我的委托: the user's sale and letting entrusts (weituo/list), each of which can be deleted
 * (/weituo/shanchu/{index}). Opened from the "my" tab and from the two entrust forms.
 */
public class MyWeiTuoActivity extends BaseActivity {

    private RecyclerView mRyMyWeiTuo;
    private LinearLayout mLyMyWeiTuoNoData;
    private MyWeiTuoListAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;

    @Override
    public View createView() {
        // initAction uses the two views bound here, so it must run after createView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_wei_tuo, null);
        mRyMyWeiTuo = view.findViewById(R.id.ry_my_weituo);
        mLyMyWeiTuoNoData = view.findViewById(R.id.ly_my_weituo_nodata);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("我的委托");
        setDividerShow(false);
        // Callers only open this screen for a logged-in user; without a stored login the list is
        // asked for with a null id, which the server answers with no entrust.
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // The anonymous adapter subclass keeps the adapter's own delete handling through super and
        // adds the confirm step.
        mAdapter = new MyWeiTuoListAdapter(this) {
            @Override
            public void clickDelete(int position) {
                super.clickDelete(position);
                // Inside the adapter subclass, getWeiTuoListData resolves to the adapter's own
                // list getter, not to the activity's loader of the same name. The position
                // therefore indexes the rows the adapter shows.
                confirmDelete(getWeiTuoListData().get(position));
            }
        };
        mRyMyWeiTuo.setLayoutManager(new LinearLayoutManager(this));
        mRyMyWeiTuo.setAdapter(mAdapter);
        getWeiTuoListData();
    }

    private void getWeiTuoListData() {
        mRequestInterface.getWeiTuoListData(mUserId).enqueue(new ExtedRetrofitCallback<MyWeiTuoListBean>() {
            @Override
            public void responseSuccess(MyWeiTuoListBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null bean, null data and an empty list all lead to the empty view.
                List<MyWeiTuoListBean.DataBean> data = bean == null ? null : bean.getData();
                if (data != null && data.size() > 0) {
                    mLyMyWeiTuoNoData.setVisibility(View.GONE);
                    mRyMyWeiTuo.setVisibility(View.VISIBLE);
                    mAdapter.setWeiTuoListData(data);
                } else {
                    // Clearing the adapter matters after a delete: when the last entrust goes, the
                    // reload comes back empty and the old row must not stay in the adapter.
                    mAdapter.setWeiTuoListData(null);
                    mLyMyWeiTuoNoData.setVisibility(View.VISIBLE);
                    mRyMyWeiTuo.setVisibility(View.GONE);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // On failure the error state is shown and the list views and adapter are left as
                // they were.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                // Must name the same bean type as the generic parameter so the reply is read into
                // MyWeiTuoListBean.
                return MyWeiTuoListBean.class;
            }
        });
    }

    /**
     * Asks before deleting; the entrust goes only when the user confirms.
     */
    private void confirmDelete(MyWeiTuoListBean.DataBean bean) {
        // The dialog captures the tapped bean, so a confirm deletes that entrust even if the list
        // is reloaded while the dialog is open.
        new AlertDialog.Builder(this)
                .setMessage("确定删除该委托吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> deleteWeiTuo(bean.getIndex()))
                .show();
    }

    private void deleteWeiTuo(String index) {
        mRequestInterface.postDeleteWeiTuo(index).enqueue(new ExtedRetrofitCallback<WeiTuoMaiFangBean>() {
            @Override
            public void responseSuccess(WeiTuoMaiFangBean data) {
                // Only a non-null reply flagged as success counts; otherwise a failure toast is
                // shown and the list is not touched.
                if (data != null && data.isSuccess()) {
                    ToastUtils.show("删除委托成功");
                    // The "my" tab lists the entrusts too, so it is told to reload.
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    // The list is reloaded from the server rather than edited locally, so the rows
                    // shown match the server after the delete.
                    getWeiTuoListData();
                } else {
                    ToastUtils.show("删除委托失败");
                }
            }

            @Override
            public Class getClazz() {
                return WeiTuoMaiFangBean.class;
            }
        });
    }
}
