/*
 * Shows one commercial-listing tab: the first page comes from the zuchangfang list of a sticky
 * ShangYeBean event, and further pages come from a Retrofit call each time the footer is pulled.
 * onCreateView registers with the EventBus, reads the saved user and city code, finds and wires
 * the views and ends with setViewData. onLoadMore raises page, refills the shared query map and
 * sends the request, whose callback converts the returned items into ZuChangFangBean objects for
 * the adapter or moves page back on failure. The fields page, data and the adapter connect the
 * event path and the paging path.
 */
package com.obvator.bqfang.ui.activity.hometohouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuChangFangAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuChangFangMoreBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SYZuChangFFragment extends Fragment implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmlZuChangFang;
    private RecyclerView mRyZuChangFang;
    private LinearLayout mLyZuChangFangNoData;
    /**
     * Last page number asked for; the event supplies page 1, so the first pull requests page 2.
     */
    private int page = 1;
    /**
     * Filters sent with each load-more request, starting as empty strings and 0 as declared.
     */
    private String quyu = "";
    private String shangquan = "";
    private String mianji = "";
    private String tese = "";
    private String guanjianci = "";
    private int paixu;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private String mUserId;
    private String mCityCode;
    /**
     * Holds just the last converted page; each successful load replaces it with a new list.
     */
    private List<ShangYeBean.DataBean.ZuChangFangBean> mShangyeBeans;
    /**
     * Payload from the last sticky event; null until one arrives, which makes setViewData show the
     * no-data view.
     */
    private  ShangYeBean.DataBean data;
    /**
     * Built only when setViewData finds items; null before that.
     */
    private SydcZuChangFangAdapter sydcZuChangFangAdapter;
    /**
     * Query map shared by every load-more call; the same seven keys are overwritten each time.
     */
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_zu_changfang = inflater.inflate(R.layout.fragment_sy_zu_changf, container, false);
        // The fragment instance can outlive its view, so onCreateView may run again while still
        // registered; EventBus throws on a second register of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            // Registering on the main thread delivers any already posted sticky ShangYeBean right
            // away, before the views below are found; the handler only stores data then, and
            // setViewData at the end of this method draws it.
            EventBus.getDefault().register(this);
        }
        // No saved login leaves the user id null; the city code defaults to an empty string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlZuChangFang = (SmartRefreshLayout) fragment_sy_zu_changfang.findViewById(R.id.sml_zu_chang_fang);
        mRyZuChangFang = (RecyclerView) fragment_sy_zu_changfang.findViewById(R.id.ry_zu_chang_fang);
        mLyZuChangFangNoData = (LinearLayout) fragment_sy_zu_changfang.findViewById(R.id.ly_zu_changfang_no_data);
        mSmlZuChangFang.setOnRefreshListener(this);
        mSmlZuChangFang.setOnLoadMoreListener(this);
        mSmlZuChangFang.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlZuChangFang.setRefreshFooter(new ClassicsFooter(getContext()));
        setViewData();
        return  fragment_sy_zu_changfang;
    }

    /**
     * Resets page to 1 and redraws from data. A non-empty zuchangfang list gets a new adapter and
     * layout manager; a missing event, null list or empty list hides the refresh layout and shows
     * the no-data view, so no footer pull is possible while the adapter is null.
     */
    private void setViewData() {
        page = 1;
        if (data != null && data.getZuchangfang() != null && data.getZuchangfang().size() > 0) {
            mSmlZuChangFang.setVisibility(View.VISIBLE);
            mLyZuChangFangNoData.setVisibility(View.GONE);
            sydcZuChangFangAdapter = new SydcZuChangFangAdapter(getContext());
            mRyZuChangFang.setLayoutManager(new LinearLayoutManager(getContext()));
            sydcZuChangFangAdapter.setShangYeZuChangFang(data.getZuchangfang());
            mRyZuChangFang.setAdapter(sydcZuChangFangAdapter);
        } else {
            mSmlZuChangFang.setVisibility(View.GONE);
            mLyZuChangFangNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the page chosen by onLoadMore with the user id, city code and the filter map.
     */
    private void getShangYeZuChangFangoreData() {
        mRetrofitRequestInterface.getShangYeZuChangfangMoreInfo(mUserId,mCityCode,mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<ZuChangFangMoreBean>() {
            @Override
            public void responseSuccess(ZuChangFangMoreBean zuChangFangMoreBean) {
                // A null body and an empty list are treated alike: toast, normal footer finish,
                // and page left raised, so if page 2 is empty the next pull asks for page 3.
                if (zuChangFangMoreBean != null && zuChangFangMoreBean.getData().size() > 0) {
                    mSmlZuChangFang.finishLoadMore();
                    mShangyeBeans = new ArrayList<>();
                    // Shadows the data field; only this response's list is read here.
                    List<ZuChangFangMoreBean.DataBean> data = zuChangFangMoreBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Copies each item field by field into the adapter's bean type, preserving
                        // the order received.
                        ShangYeBean.DataBean.ZuChangFangBean ddataBean = new ShangYeBean.DataBean.ZuChangFangBean();
                        ddataBean.setIndex(data.get(i).getIndex());
                        ddataBean.setFengmian(data.get(i).getFengmian());
                        ddataBean.setTuijian(data.get(i).getTuijian());
                        ddataBean.setLoupan(data.get(i).getLoupan());
                        ddataBean.setQuyu(data.get(i).getQuyu());
                        ddataBean.setMianji(data.get(i).getMianji());
                        ddataBean.setQuyu(data.get(i).getQuyu());
                        ddataBean.setDizhi(data.get(i).getDizhi());
                        ddataBean.setBiaoqian(data.get(i).getBiaoqian());
                        ddataBean.setJiage(data.get(i).getJiage());
                        mShangyeBeans.add(ddataBean);
                    }
                    sydcZuChangFangAdapter.setZuChangFangListListMoreData(mShangyeBeans);
                } else {
                    ToastUtils.show("没有更多数据了~");
                    mSmlZuChangFang.finishLoadMore();
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // The page that failed is asked for again at the next pull.
                page--;
                // false ends the footer as a failed load.
                mSmlZuChangFang.finishLoadMore(false);
            }

            @Override
            public Class getClazz() {
                return ZuChangFangMoreBean.class;
            }
        });
    }

    /**
     * Refreshes the shared map from the current page and filters; only seven keys are written
     * here, with no jiage1 or jiage2.
     */
    private void initShangYeZuXieZiLouParameter() {
        mSecondHouseUrl.put("page", page);
        mSecondHouseUrl.put("paixu", paixu);
        mSecondHouseUrl.put("quyu", quyu);
        mSecondHouseUrl.put("shangquan", shangquan);
        mSecondHouseUrl.put("mianji", mianji);
        mSecondHouseUrl.put("tese", tese);
        mSecondHouseUrl.put("guanjianci", guanjianci);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increment first so the map filled next carries the new page: from page 1 the request
        // asks for page 2.
        page++;
        initShangYeZuXieZiLouParameter();
        getShangYeZuChangFangoreData();
    }

    /**
     * Sticky, so a ShangYeBean posted before registration is still received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true) //在ui线程执行
    public void onShangYeDcActivityData(ShangYeBean shangYeBean) {
        // Null events are dropped and the earlier data kept.
        if (shangYeBean != null) {
            data = shangYeBean.getData();
            // An event that comes after the view was built is shown at once.
            if (mLyZuChangFangNoData != null) {
                setViewData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents(); //移除所有粘性事件并解除注册
        EventBus.getDefault().unregister(this);
    }
}
