package com.obvator.bqfang.agent.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.agent.adapter.FocusAgentAdapter;
import com.obvator.bqfang.agent.model.FocusAgentBean;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的经纪人: the agents the user follows (my/guanzhu with leixing 5, the type the agent
 * store's follow button uses), one page at a time. Pull-to-refresh goes back to page 1 and
 * load-more asks for the next page. A follow or unfollow elsewhere (GuanZhuUpdataStateBean on the
 * event bus) reloads the list.
 */
public class FocusAgentActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /** leixing of followed agents in my/guanzhu. */
    private static final int GUANZHU_TYPE_AGENT = 5;

    private RecyclerView mRyFocusAgent;
    private SmartRefreshLayout mSmrFocusAgent;
    private FocusAgentAdapter mFocusAgentAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /** Which gesture started the request under way: refresh, load-more, or neither (first load). */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;
    /** Pages start at 1. */
    private int mPage = 1;
    private String mUserid;
    /** Number of the latest request; answers to earlier ones are dropped. */
    private int mRequestSeq = 0;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_focus_agent, null);
        mRyFocusAgent = view.findViewById(R.id.ry_focus_agent);
        mSmrFocusAgent = view.findViewById(R.id.smr_focus_agent);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("我关注的经纪人");
        setDividerShow(false);
        mSmrFocusAgent.setOnRefreshListener(this);
        mSmrFocusAgent.setOnLoadMoreListener(this);
        mSmrFocusAgent.setRefreshHeader(new ClassicsHeader(this));
        mSmrFocusAgent.setRefreshFooter(new ClassicsFooter(this));
        mFocusAgentAdapter = new FocusAgentAdapter(this);
        mRyFocusAgent.setLayoutManager(new LinearLayoutManager(this));
        mRyFocusAgent.setAdapter(mFocusAgentAdapter);

        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        EventBus.getDefault().register(this);
        getFocusAgentData();
    }

    /**
     * Asks for the current page and applies it according to the gesture that asked: a refresh
     * or the first load replaces the rows, a load-more appends them.
     */
    private void getFocusAgentData() {
        final int seq = ++mRequestSeq;
        mRequestInterface.getHouseGunZhuData(mUserid, GUANZHU_TYPE_AGENT, mPage).enqueue(new ExtedRetrofitCallback<FocusAgentBean>() {
            @Override
            public Class getClazz() {
                return FocusAgentBean.class;
            }

            @Override
            public void responseSuccess(FocusAgentBean focusAgentBean) {
                if (seq != mRequestSeq) {
                    return;
                }
                List<FocusAgentBean.DataBean> data = focusAgentBean == null ? null : focusAgentBean.getData();
                boolean loadMore = mIsLoadModeState;
                finishGesture();
                if (data != null && data.size() > 0) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                    if (loadMore) {
                        mFocusAgentAdapter.addFocusAgentData(data);
                    } else {
                        mFocusAgentAdapter.setFocusAgentData(data);
                    }
                } else if (loadMore) {
                    // Nothing on this page: stay on the last page that had agents.
                    mPage--;
                    ToastUtils.show("没有更多数据了");
                } else {
                    // Page 1 is empty: the user follows no agent (any more).
                    mFocusAgentAdapter.setFocusAgentData(new ArrayList<FocusAgentBean.DataBean>());
                    netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                if (seq != mRequestSeq) {
                    return;
                }
                boolean loadMore = mIsLoadModeState;
                finishGesture();
                if (loadMore) {
                    mPage--;
                } else if (mFocusAgentAdapter.getItemCount() == 0) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.Error);
                }
            }
        });
    }

    /** Ends the refresh or load-more indicator of the request that just came back. */
    private void finishGesture() {
        if (mIsRefreshState) {
            mSmrFocusAgent.finishRefresh();
            mIsRefreshState = false;
        }
        if (mIsLoadModeState) {
            mSmrFocusAgent.finishLoadMore();
            mIsLoadModeState = false;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsLoadModeState = true;
        mPage++;
        getFocusAgentData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefreshState = true;
        mPage = 1;
        getFocusAgentData();
    }

    /**
     * A follow or unfollow (e.g. in the store of an agent opened from this list) changes the
     * list: it is read again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guanZhuUpdataStateEventBus(GuanZhuUpdataStateBean guanZhuUpdataStateBean) {
        if (guanZhuUpdataStateBean != null) {
            mPage = 1;
            finishGesture();
            getFocusAgentData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
