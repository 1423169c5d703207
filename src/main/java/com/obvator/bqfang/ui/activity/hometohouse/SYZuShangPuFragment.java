/*
 * Shows one commercial-listing tab: the zushangpu list from a sticky ShangYeBean event forms the
 * first page, and each footer pull fetches the next page over Retrofit and adds it through the
 * adapter. onCreateView registers with the EventBus, reads the saved user id and city code, turns
 * off pull-down refresh, wires the footer and calls setViewData. onLoadMore raises page, rewrites
 * the nine-key query map and sends the request, whose callback converts results into ZushangpuBean
 * objects or moves page back after an error. The fields page, data and the adapter are what the
 * event path and the paging path share.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeShouShangPuMoreBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SYZuShangPuFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView mRyZuShangPu;
    private LinearLayout mLyZuShangPuNoData;
    private SmartRefreshLayout mSmlZuShangPu;
    /**
     * One map reused for every load-more request; its nine keys are overwritten on each call.
     */
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    private RetrofitRequestInterface retrofitRequestInterface;
    private String mUserId;
    private String mCityCode;
    /**
     * Only the most recently fetched page, replaced by a new list on each success.
     */
    private List<ShangYeBean.DataBean.ZushangpuBean> mShangyeBeans;
    /**
     * Last page requested; the event supplies page 1, so the first pull asks for page 2.
     */
    private int page = 1;
    /**
     * Filters included in every request, starting as empty strings and 0 as declared.
     */
    private String quyu = "";
    private String shangquan = "";
    private String mianji = "";
    private String tese = "";
    private String guanjianci = "";
    private int paixu;
    private int jiage1;
    private int jiage2;
    /**
     * Payload of the last sticky event; before one arrives, setViewData shows the no-data view.
     */
    private  ShangYeBean.DataBean data;
    /**
     * Exists only after setViewData has found a non-empty list.
     */
    private SydcZuShangPuAdapter sydcZuShangPuAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_zu_shangpu = inflater.inflate(R.layout.fragment_sy_zu_shangpu, container, false);
        // Registering twice with EventBus throws, and onCreateView can run again for a fragment
        // that is still registered from its first view.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            // On the main thread a pending sticky ShangYeBean is delivered during this call,
            // before the views are found, so the handler just stores data and setViewData below
            // draws it.
            EventBus.getDefault().register(this);
        }
        // A missing saved login leaves the user id null; the city code defaults to an empty
        // string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlZuShangPu = fragment_sy_zu_shangpu.findViewById(R.id.sml_zu_shangpu);
        mRyZuShangPu = fragment_sy_zu_shangpu.findViewById(R.id.ry_zu_shangpu);
        mLyZuShangPuNoData = fragment_sy_zu_shangpu.findViewById(R.id.ly_zu_shangpu_no_data);
        // Pull-down refresh is switched off, so only the footer's load-more gesture starts
        // requests here.
        mSmlZuShangPu.setEnableRefresh(false);
        mSmlZuShangPu.setOnRefreshListener(this);
        mSmlZuShangPu.setOnLoadMoreListener(this);
        mSmlZuShangPu.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlZuShangPu.setRefreshFooter(new ClassicsFooter(getContext()));
        setViewData();
        return fragment_sy_zu_shangpu;
    }

    /**
     * Resets page to 1 and redraws from data: a non-empty zushangpu list gets a new adapter and
     * layout manager, while no event, a null list or an empty list shows the no-data view and
     * hides the refresh layout, so load-more cannot be pulled without an adapter.
     */
    private void setViewData() {
        page = 1;
        if (data != null && data.getZushangpu() != null && data.getZushangpu().size() > 0) {
                mLyZuShangPuNoData.setVisibility(View.GONE);
                mSmlZuShangPu.setVisibility(View.VISIBLE);
                sydcZuShangPuAdapter = new SydcZuShangPuAdapter(getContext());
                mRyZuShangPu.setLayoutManager(new LinearLayoutManager(getContext()));
                sydcZuShangPuAdapter.setZuShangPuListData(data.getZushangpu());
                mRyZuShangPu.setAdapter(sydcZuShangPuAdapter);
        } else {
            mLyZuShangPuNoData.setVisibility(View.VISIBLE);
            mSmlZuShangPu.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the page set in onLoadMore, with the user id, city code and filter map.
     */
    private void getShangYeShouShangPuMoreData() {
        retrofitRequestInterface.getShangYeZuShangPuMoreInfo(mUserId,mCityCode,mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<ShangYeShouShangPuMoreBean>() {
            @Override
            public void responseSuccess(ShangYeShouShangPuMoreBean shangYeShouShangPuMoreBean) {
                // Null body or empty list means no more data: the footer finishes normally and
                // page stays raised, so after an empty page 3 the next pull asks for page 4.
                if (shangYeShouShangPuMoreBean != null && shangYeShouShangPuMoreBean.getData().size() > 0) {
                    mSmlZuShangPu.finishLoadMore();
                    mShangyeBeans = new ArrayList<>();
                    // This local list hides the data field, which this callback does not change.
                    List<ShangYeShouShangPuMoreBean.DataBean> data = shangYeShouShangPuMoreBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Each item is copied field by field into the adapter's bean type, in the
                        // order received.
                        ShangYeBean.DataBean.ZushangpuBean ddataBean = new ShangYeBean.DataBean.ZushangpuBean();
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
                    sydcZuShangPuAdapter.setZuShangPuListListMoreData(mShangyeBeans);
                } else {
                    mSmlZuShangPu.finishLoadMore();
                    ToastUtils.show("没有更多数据了~");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // The page that failed is asked for again at the next pull.
                page--;
                // false tells the footer the load failed instead of completed.
                mSmlZuShangPu.finishLoadMore(false);
            }

            @Override
            public Class getClazz() {
                return ShangYeShouShangPuMoreBean.class;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the map is filled, so the request carries the new number.
        page++;
        initShangYeShouShangPuParameter();
        getShangYeShouShangPuMoreData();
    }

    /**
     * Writes the current page and all filters, including jiage1 and jiage2, into the shared map;
     * it must run before each request.
     */
    private void initShangYeShouShangPuParameter() {
        mSecondHouseUrl.put("page", page);
        mSecondHouseUrl.put("paixu", paixu);
        mSecondHouseUrl.put("quyu", quyu);
        mSecondHouseUrl.put("shangquan", shangquan);
        mSecondHouseUrl.put("mianji", mianji);
        mSecondHouseUrl.put("tese", tese);
        mSecondHouseUrl.put("guanjianci", guanjianci);
        mSecondHouseUrl.put("jiage1",jiage1);
        mSecondHouseUrl.put("jiage2",jiage2);
    }

    /**
     * Sticky, so an event posted before this fragment registered is still received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true) //在ui线程执行
    public void onShangYeDcActivityData(ShangYeBean shangYeBean) {
        // A null event is ignored and the earlier data kept.
        if (shangYeBean != null) {
            data = shangYeBean.getData();
            // An event that comes after the view was built is shown at once.
            if (mLyZuShangPuNoData != null) {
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
