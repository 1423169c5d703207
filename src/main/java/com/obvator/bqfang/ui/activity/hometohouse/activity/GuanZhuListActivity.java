/*
 * Shows a paged, pull-to-refresh list of the user's followed second-hand houses of one kind.
 * createView inflates and binds the layout and obtains the request interface. initAction sets up
 * the refresh layout and adapter, reads the kind from the "guanzhutype" extra (0 if absent) and
 * the user id from the stored login object, then fetches page 1. onRefresh and onLoadMore set a
 * flag and adjust mPage before calling the same fetch, and the callback reads the flag to decide
 * whether to replace or append the list, then clears it.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import java.util.ArrayList;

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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuHosueAdaptet;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseGuanZhuBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

/**
 * 我关注的二手房列表
 */
public class GuanZhuListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.smr_house_guan_zhu)
    SmartRefreshLayout mSmrHouseGuanZhu;

    private GuanZhuHosueAdaptet mGuanZhuHosueAdaptet;

    /**
     * These mark which gesture started the pending request; when neither is set, the response is
     * the first load and replaces the list.
     */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;
    /**
     * 1-based page sent with each request: refresh resets it, load-more raises it, and it steps
     * back when a load-more returns nothing.
     */
    private int mPage = 1;

    private int mGuanZhuType;
    private String mUserid;

    private RetrofitRequestInterface mRequestInterface;

    @BindView(R.id.ry_house_guan_zhu)
    RecyclerView mRyHouseGuanZhu;

    @Override
    public View createView() {
        View view = LayoutInflater.from(GuanZhuListActivity.this).inflate(R.layout.activity_house_gaunzhu, null);
        ButterKnife.bind(this, view);
        // Set here because getGuanZhuTwoHouseData uses it without a null check.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();

        setBlackStatus("我关注的二手房");
        setDividerShow(false);

        mSmrHouseGuanZhu.finishLoadMore();
        mSmrHouseGuanZhu.setOnLoadMoreListener(this);
        mSmrHouseGuanZhu.setOnRefreshListener(this);
        mSmrHouseGuanZhu.setRefreshFooter(new ClassicsFooter(this));
        mSmrHouseGuanZhu.setRefreshHeader(new ClassicsHeader(this));

        initAdapter();

        mGuanZhuType = getIntent().getIntExtra("guanzhutype",0);
        LoginStateBean loginState = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if(loginState != null){
            // mUserid stays null when no login object is stored under "user_model"; the request is
            // still sent with that value.
            mUserid = loginState.getUserId();
        }

        getGuanZhuTwoHouseData();

    }

    /**
     * Requests page mPage for mUserid and mGuanZhuType; the result is applied in the callback, not
     * returned.
     */
    private void getGuanZhuTwoHouseData() {
        mRequestInterface.getHouseGunZhuData(mUserid, mGuanZhuType,mPage)
                .enqueue(new ExtedRetrofitCallback<HouseGuanZhuBean>() {
            @Override
            public void responseSuccess(HouseGuanZhuBean response) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);

                // Null or empty data ends the refresh or load-more animation, clears the list on
                // refresh or steps mPage back on load-more, resets that flag and shows a toast.
                if(response.getData() != null && response.getData().size() > 0){
                    if(mIsRefreshState){
                        mSmrHouseGuanZhu.finishRefresh();
                        mGuanZhuHosueAdaptet.setGuanZhuHouseData(response.getData());
                        mIsRefreshState = false;
                    }else if(mIsLoadModeState){
                        if(response.getData().size() == 0){
                            mPage --;
                        }
                        mSmrHouseGuanZhu.finishLoadMore();
                        // Appends, so the rows of earlier pages stay above the new ones.
                        mGuanZhuHosueAdaptet.addGuanZhuHouseData(response.getData());
                        mIsLoadModeState = false;
                    }else{
                        // Initial load: there is no refresh animation to finish, so the list is
                        // simply replaced.
                        mGuanZhuHosueAdaptet.setGuanZhuHouseData(response.getData());
                    }
                }else{
                    if(mIsRefreshState){
                        mSmrHouseGuanZhu.finishRefresh();
                        mGuanZhuHosueAdaptet.setGuanZhuHouseData(new ArrayList<>());
                        mIsRefreshState = false;
                    }else if(mIsLoadModeState){
                        mPage --;
                        mIsLoadModeState = false;
                    }
                    mSmrHouseGuanZhu.finishLoadMore();
                    ToastUtils.show("没有更多数据了");
                }
            }

            @Override
            public Class getClazz() {
                return HouseGuanZhuBean.class;
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mGuanZhuHosueAdaptet = new GuanZhuHosueAdaptet(this);
        mRyHouseGuanZhu.setLayoutManager(layoutManager);
        mRyHouseGuanZhu.setAdapter(mGuanZhuHosueAdaptet);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsLoadModeState = true;
        // Example: with pages 1 and 2 shown, this asks for page 3; an empty answer moves mPage
        // back to 2, so the next pull asks for 3 again.
        mPage++;
        getGuanZhuTwoHouseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefreshState = true;
        // Restarts from the first page; because mIsRefreshState is set, the response replaces the
        // whole list instead of being appended.
        mPage = 1;
        getGuanZhuTwoHouseData();
    }
}
