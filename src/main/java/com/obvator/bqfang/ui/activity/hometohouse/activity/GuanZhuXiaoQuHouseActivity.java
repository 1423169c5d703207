/*
 * Loads the logged-in user's followed items page by page from the server and shows them in a
 * vertical list inside a pull-to-refresh layout. createView binds the views and creates the
 * request interface, and initAction then reads the follow type and user id and fires the first
 * request, so it relies on createView having run. Pull-to-refresh and load-more share mPage and
 * set one of two flags before calling getGuanZhuXiaoQuHouse. The success callback reads those
 * flags to choose between replacing or appending list data, and to choose which indicator to stop.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuXiaoQuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuXiaoQuHouseBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GuanZhuXiaoQuHouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.ry_house_guan_zhu)
    RecyclerView mRyHouseGuanZhu;
    @BindView(R.id.smr_house_guan_zhu)
    SmartRefreshLayout mSmrHouseGuanZhu;
    /**
     * Created in initAction; receives either the full list (first load or refresh) or appended
     * pages (load-more).
     */
    private GuanZhuXiaoQuAdapter mGuanZhuXiaoQuAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Set by onRefresh and cleared by the callback; the callback checks it before
     * mIsLoadModeState, so it wins if both are set.
     */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;
    /**
     * Page index starting at 1: onRefresh resets it, onLoadMore raises it, and an empty load-more
     * reply lowers it again.
     */
    private int mPage = 1;
    /**
     * Taken from the "guanzhutype" intent extra and defaults to 0 when the extra is absent.
     */
    private int mGuanZhuType = 0;
    /**
     * Stays null when no stored login object exists, and is then sent as null in the request.
     */
    private String mUserid;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_gaunzhu, null);
        // Fills the @BindView fields from the inflated view, so mRyHouseGuanZhu and
        // mSmrHouseGuanZhu are only usable after this call.
        ButterKnife.bind(this, view);
        // The request interface must exist before initAction runs, because initAction issues the
        // first request.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("我关注的小区");
        setDividerShow(false);
        // Stops the load-more indicator before any listener is attached.
        mSmrHouseGuanZhu.finishLoadMore();
        // The activity handles both gestures itself, and both paths end in getGuanZhuXiaoQuHouse
        // with different flags set.
        mSmrHouseGuanZhu.setOnLoadMoreListener(this);
        mSmrHouseGuanZhu.setOnRefreshListener(this);
        mSmrHouseGuanZhu.setRefreshFooter(new ClassicsFooter(this));
        mSmrHouseGuanZhu.setRefreshHeader(new ClassicsHeader(this));
        mGuanZhuXiaoQuAdapter = new GuanZhuXiaoQuAdapter(this);

        mRyHouseGuanZhu.setLayoutManager(new LinearLayoutManager(this));
        mRyHouseGuanZhu.setAdapter(mGuanZhuXiaoQuAdapter);

        mGuanZhuType = getIntent().getIntExtra("guanzhutype", 0);
        // Reads the login object stored under "user_model"; when it is missing, the id is left
        // null.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(GuanZhuXiaoQuHouseActivity.this, "user_model");
        if (null != loginStateBean) {
            mUserid = loginStateBean.getUserId();
        }
        // Runs with mPage 1 and neither flag set, so a non-empty reply replaces the adapter data.
        getGuanZhuXiaoQuHouse();
    }

    private void getGuanZhuXiaoQuHouse() {
        // Sends the current user id, type and page; only responseSuccess is handled here, and
        // getClazz supplies the class used to parse the reply.
        mRequestInterface.getHouseGunZhuData(mUserid, mGuanZhuType, mPage).enqueue(new ExtedRetrofitCallback<GuanZhuXiaoQuHouseBean>() {
            @Override
            public Class getClazz() {
                return GuanZhuXiaoQuHouseBean.class;
            }

            @Override
            public void responseSuccess(GuanZhuXiaoQuHouseBean response) {
                // Marks the network state as successful before the data is checked, so an empty
                // reply still counts as success.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null or empty list ends both indicators and shows the "no more data" toast.
                // A refresh clears the adapter; otherwise the adapter keeps its current items.
                if (response.getData() != null && response.getData().size() > 0) {
                    // Refresh path: stops the header and replaces the whole list with page 1.
                    if (mIsRefreshState != false) {
                        mSmrHouseGuanZhu.finishRefresh();
                        mIsRefreshState = false;
                        mGuanZhuXiaoQuAdapter.setGuanZhuXiaoQuHouseData(response.getData());
                    } else if (mIsLoadModeState != false) {
                        List<GuanZhuXiaoQuHouseBean.DataBean> data = response.getData();
                        if (data.size() == 0) {
                            mPage--;
                        }
                        mSmrHouseGuanZhu.finishLoadMore();
                        mIsLoadModeState = false;
                        mGuanZhuXiaoQuAdapter.addGuanZhuXiaoQuHouseData(response.getData());
                    } else {
                        // First load with neither flag set: replaces the list without stopping any
                        // indicator.
                        mGuanZhuXiaoQuAdapter.setGuanZhuXiaoQuHouseData(response.getData());
                    }
                }else {
                    // An empty refresh empties the list, so items from before the refresh are not
                    // left on screen.
                    if (mIsRefreshState) {
                        mSmrHouseGuanZhu.finishRefresh();
                        mIsRefreshState = false;
                        mGuanZhuXiaoQuAdapter.setGuanZhuXiaoQuHouseData(new ArrayList<GuanZhuXiaoQuHouseBean.DataBean>());
                    } else if (mIsLoadModeState) {
                        // Undoes the increment from onLoadMore; for example, if page 3 comes back
                        // empty, mPage drops to 2, so the next load-more asks for page 3 again.
                        mPage--;
                        mIsLoadModeState = false;
                    }
                    // Runs in every empty case, including refresh and first load.
                    mSmrHouseGuanZhu.finishLoadMore();
                    ToastUtils.show("没有更多数据了");
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsLoadModeState = true;
        // For example, a list showing page 1 requests page 2; the callback appends it or rolls the
        // number back.
        mPage++;
        getGuanZhuXiaoQuHouse();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefreshState = true;
        // Restarting at page 1 lets the callback replace the list instead of appending to it.
        mPage = 1;
        getGuanZhuXiaoQuHouse();

    }
}
