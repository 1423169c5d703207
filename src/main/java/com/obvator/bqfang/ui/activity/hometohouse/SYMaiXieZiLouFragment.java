/*
 * Shows one commercial-listing tab whose first page arrives as a sticky ShangYeBean event on the
 * EventBus, and whose later pages are fetched over Retrofit when the footer is pulled.
 * onCreateView registers for the event, reads the saved user id and city code, wires the
 * SmartRefreshLayout and then calls setViewData, which either builds a fresh adapter from
 * data.getMaixiezilou() or shows the no-data view. onLoadMore raises page, rewrites the shared
 * query map and sends the request. The callback converts each returned item into a MaixiezilouBean
 * and passes the batch to the adapter, or moves page back on error. The fields page, data and the
 * adapter tie these paths together.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SYMaiXieZiLouFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView mRyMaiXieZiLou;
    private LinearLayout mLyMaiXieZiLouNoData;
    private  String mCityCode;
    private String mUserId;
    private SmartRefreshLayout mSmlMaiXieZiLou;
    /**
     * Query parameters for load-more requests; the one map is reused, so each call to
     * initShangYeShouXieZiLouParameter overwrites the same nine keys instead of adding new ones.
     */
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Last page number asked for; 1 stands for the page delivered by the event, so the first pull
     * asks for page 2.
     */
    private int page = 1;
    /**
     * Filter values sent with every load-more request; as declared they start as empty strings and
     * 0.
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
     * Holds only the most recently converted page; it is replaced, not extended, on each
     * successful load.
     */
    private List<ShangYeBean.DataBean.MaixiezilouBean> mShangyeBeans;
    /**
     * Last payload from the sticky event; it stays null until an event arrives, and setViewData
     * then shows the no-data view.
     */
    private  ShangYeBean.DataBean data;
    /**
     * Created anew in each setViewData call that finds items, so it is null while no list has been
     * shown.
     */
    private SydcMaiXieZiLouAdapter sydcMaiXieZiLouAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_mai_xiezilou = inflater.inflate(R.layout.fragment_sy_mai_xiezilou, container, false);
        // onCreateView can run again for the same instance while it is still registered from
        // before, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) { //加上判断
            // When register runs on the main thread, a sticky ShangYeBean already posted is
            // delivered here at once; the views are not looked up yet, so the handler only stores
            // data and the setViewData call below draws it.
            EventBus.getDefault().register(this);
        }
        // With no saved login the user id stays null and is sent that way; the city code falls
        // back to an empty string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlMaiXieZiLou = fragment_sy_mai_xiezilou.findViewById(R.id.sml_mai_xiezilou);
        mRyMaiXieZiLou = fragment_sy_mai_xiezilou.findViewById(R.id.ry_mai_xiezilou);
        mLyMaiXieZiLouNoData = fragment_sy_mai_xiezilou.findViewById(R.id.ly_mai_xiezilou_no_data);
        mSmlMaiXieZiLou.setOnRefreshListener(this);
        mSmlMaiXieZiLou.setOnLoadMoreListener(this);
        mSmlMaiXieZiLou.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlMaiXieZiLou.setRefreshFooter(new ClassicsFooter(getContext()));
        setViewData();
        return  fragment_sy_mai_xiezilou;
    }

    /**
     * Resets paging and redraws from data: a non-empty list gets a new adapter and layout manager,
     * while no event, a null list or an empty list hides the refresh layout and shows the no-data
     * view. With the refresh layout gone, the footer cannot be pulled while no adapter exists.
     */
    private void setViewData() {
        page = 1;
        if (data != null && data.getMaixiezilou() != null && data.getMaixiezilou().size() > 0) {
            mLyMaiXieZiLouNoData.setVisibility(View.GONE);
            mSmlMaiXieZiLou.setVisibility(View.VISIBLE);
            sydcMaiXieZiLouAdapter = new SydcMaiXieZiLouAdapter(getContext());
            mRyMaiXieZiLou.setLayoutManager(new LinearLayoutManager(getContext()));
            sydcMaiXieZiLouAdapter.setShangYeMaiXieZiLou(data.getMaixiezilou());
            mRyMaiXieZiLou.setAdapter(sydcMaiXieZiLouAdapter);
        } else {
            mLyMaiXieZiLouNoData.setVisibility(View.VISIBLE);
            mSmlMaiXieZiLou.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-down does nothing here; the first page changes only when a new event arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Requests the page set by onLoadMore, with the user id and city code as separate arguments
     * and the filters in the map.
     */
    private void getShangYeMaiXieZiLouMoreData() {
        mRetrofitRequestInterface.getShangYeMaiShouXieZiLouMoreInfo(mUserId,mCityCode,mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<MaiXieZiLouMoreBean>() {
            @Override
            public void responseSuccess(MaiXieZiLouMoreBean maiXieZiLouMoreBean) {
                // A null body or an empty list both end as no more data: the footer finishes
                // normally and page keeps its raised value, so after page 3 comes back empty the
                // next pull asks for page 4.
                if (maiXieZiLouMoreBean != null && maiXieZiLouMoreBean.getData().size() > 0) {
                    mSmlMaiXieZiLou.finishLoadMore();
                    mShangyeBeans = new ArrayList<>();
                    // This local list shadows the field named data; the field is left untouched.
                    List<MaiXieZiLouMoreBean.DataBean> data = maiXieZiLouMoreBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Each returned item is copied field by field into the bean type the
                        // adapter holds, keeping the server order.
                        ShangYeBean.DataBean.MaixiezilouBean ddataBean = new ShangYeBean.DataBean.MaixiezilouBean();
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
                    sydcMaiXieZiLouAdapter.setMaiXieZiLouListListMoreData(mShangyeBeans);
                } else {
                    ToastUtils.show("没有更多数据了~");
                    mSmlMaiXieZiLou.finishLoadMore();
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // The page that failed is asked for again at the next pull.
                page--;
                // Passing false ends the footer animation as a failed load rather than a finished
                // one.
                mSmlMaiXieZiLou.finishLoadMore(false);
            }

            @Override
            public Class getClazz() {
                return MaiXieZiLouMoreBean.class;
            }
        });
    }

    /**
     * Copies the current page and filters into the shared map; it has to run before each request,
     * since the request reads the map.
     */
    private void initShangYeShouXieZiLouParameter() {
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the map is filled so the request carries the new number.
        page++;
        initShangYeShouXieZiLouParameter();
        getShangYeMaiXieZiLouMoreData();
    }

    /**
     * Being sticky, this still receives a ShangYeBean posted before the fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true) //在ui线程执行
    public void onShangYeDcActivityData(ShangYeBean shangYeBean) {
        // A null event is ignored, so earlier data stays on screen.
        if (shangYeBean != null) {
            data = shangYeBean.getData();
            // An event that comes after the view was built is shown at once.
            if (mLyMaiXieZiLouNoData != null) {
                setViewData();
            }
        }
    }

    /**
     * Unregisters only when the fragment itself is destroyed, not its view. Clearing every sticky
     * event on the default bus also drops the ShangYeBean for the other tab fragments, so one that
     * registers afterwards gets no first page and shows its no-data view until a new event is
     * posted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents(); //移除所有粘性事件并解除注册
        EventBus.getDefault().unregister(this);
    }
}
