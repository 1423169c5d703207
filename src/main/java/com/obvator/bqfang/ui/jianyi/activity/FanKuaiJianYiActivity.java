/*
 * Lists the signed-in user's feedback suggestions and lets the user delete one from the swipe list
 * or open AddFanKuaiJianYiActivity to add one. initAction sets up the header, reads the user id,
 * and attaches an adapter whose delete hook posts a delete request. A successful delete and a
 * successful add (request 2049, result 2050) both rerun getFanKuaiJianYiListData. That method
 * fetches the whole list for the user and switches between the list and the empty view.
 */
package com.obvator.bqfang.ui.jianyi.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.obvator.bqfang.ui.jianyi.adapter.FanKuaiJianYiAdapter;
import com.obvator.bqfang.ui.jianyi.model.AddJianYiBean;
import com.obvator.bqfang.ui.jianyi.model.JianYiBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class FanKuaiJianYiActivity extends BaseActivity {

    @BindView(R.id.iv_jianyi_back)
    ImageView mIvJianyiBack;
    @BindView(R.id.iv_fan_kuai_jianyi)
    ImageView mIvFanKuaiJianyi;
    @BindView(R.id.ry_fankuai_jianyi)
    SwipeMenuRecyclerView mRyFankuaiJianyi;
    @BindView(R.id.ly_fankuai_jianyi_nodata)
    LinearLayout mLyFankuaiJianyiNodata;
    @BindView(R.id.rl_jianyi_top)
    LinearLayout rl_jianyi_top;
    private RetrofitRequestInterface mRequestInterface;
    private FanKuaiJianYiAdapter mFanKuaiJianYiAdapter;
    private List<JianYiBean.DataBean> jianYiBeanData;
    private Unbinder bind;
    private String mUserId;

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_fankuai_jianyi, null);
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initAction() {
        setBlackStatus("");
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // The title bar is hidden, so the custom header is padded down by the status bar height to
        // keep it below the status bar.
        int statusBarHeight = getStatusBarHeight();
        rl_jianyi_top.setPadding(0, statusBarHeight, 0, 0);
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // An anonymous subclass is used so the adapter's delete callback can reach this activity's
        // request interface and reload method.
        mFanKuaiJianYiAdapter = new FanKuaiJianYiAdapter(this) {
            @Override
            public void clickDelete(int position) {
                super.clickDelete(position);
                // The item is read from the adapter's own list at the clicked position, after
                // super.clickDelete has run, and its index is what the delete request sends.
                List<JianYiBean.DataBean> dataBeans = mFanKuaiJianYiAdapter.getmDataBeans();
                mRequestInterface.postDeleteJianyi(dataBeans.get(position).getIndex()).enqueue(new ExtedRetrofitCallback<AddJianYiBean>() {
                    @Override
                    public void responseSuccess(AddJianYiBean data) {
                        // After a successful delete the full list is fetched again instead of the
                        // row being removed locally; a null or unsuccessful response leaves the
                        // list as it is.
                        if (data != null && data.isSuccess()) {
                            ToastUtils.show("删除反馈建议成功");
                            getFanKuaiJianYiListData();
                        }
                    }

                    @Override
                    public Class getClazz() {
                        return AddJianYiBean.class;
                    }
                });
            }
        };
        mRyFankuaiJianyi.setLayoutManager(new LinearLayoutManager(this));
        mRyFankuaiJianyi.setAdapter(mFanKuaiJianYiAdapter);
        getFanKuaiJianYiListData();
    }

    private void getFanKuaiJianYiListData() {
        mRequestInterface.getJianYiListData(mUserId).enqueue(new ExtedRetrofitCallback<JianYiBean>() {
            @Override
            public void responseSuccess(JianYiBean data) {
                // responseError also reports Success here, so the reported state is the same
                // whether or not the request succeeds.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null or empty list shows the no-data layout and hides the list; the adapter
                // keeps the rows it had, so after the last item is deleted they are only hidden.
                if (data.getData() != null && data.getData().size() > 0) {
                    mLyFankuaiJianyiNodata.setVisibility(View.GONE);
                    mRyFankuaiJianyi.setVisibility(View.VISIBLE);
                    jianYiBeanData = data.getData();
                    mFanKuaiJianYiAdapter.setJianYiListInfo(jianYiBeanData);
                } else {
                    mLyFankuaiJianyiNodata.setVisibility(View.VISIBLE);
                    mRyFankuaiJianyi.setVisibility(View.GONE);
                }
            }

            @Override
            public void responseError() {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return JianYiBean.class;
            }
        });
    }


    @OnClick({R.id.iv_jianyi_back, R.id.iv_fan_kuai_jianyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_jianyi_back:
                finish();
                break;
            // 2049 is matched in onActivityResult; the add screen returns 2050 after a successful
            // submit.
            case R.id.iv_fan_kuai_jianyi:
                Intent intent = new Intent();
                intent.setClass(this, AddFanKuaiJianYiActivity.class);
                startActivityForResult(intent, 2049);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes, including a return from the add screen by back
        // navigation, do not trigger a reload.
        if (requestCode == 2049 && resultCode == 2050) {
            getFanKuaiJianYiListData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings from createView.
        if (bind != null)
            bind.unbind();
    }
}
