/*
 * Drives a paged list of shops for sale. onCreateView reads the saved user id and city code, wires
 * the refresh layout and adapter, then requests the first page. Pulling down reloads that page and
 * resets the page counter. Load-more raises the counter, refills the shared parameter map,
 * requests that page, converts its rows into the first page's row type and appends them. The
 * counter `page` is the only state the two paths share: it is raised before a page request and
 * lowered again when that page comes back empty or fails.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeShouShangPuMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists shops for sale: the first page from /main/shangpu/shou, further pages from
 * /page/shangpu/shou through load-more. Pulling down loads the first page again.
 */
public class SYMaiShangPuFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView mRyMaiShangPu;
    private LinearLayout mLyMaiShangPuNoData;
    private SmartRefreshLayout mSmlMaiShangPu;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private String mUserId;
    private String mCityCode;
    /**
     * Load-more reuses this one map on every pull; initShangYeMaiShangPuParameter rewrites every
     * key each time, so it holds only the latest request's values.
     */
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    /**
     * Number of the last page shown, where 1 is the /main page. After the first load it is 1, the
     * first pull makes it 2, and an empty reply puts it back to 1, so the next pull asks for page
     * 2 again.
     */
    private int page = 1;
    private SydcMaiShangPuAdapter sydcMaiShangPuAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_mai_shangpu = inflater.inflate(R.layout.fragment_sy_mai_shangpu, container, false);
        // Without a saved user, mUserId stays null and is left out of the requests. The city code
        // falls back to an empty string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlMaiShangPu = fragment_sy_mai_shangpu.findViewById(R.id.sml_mai_shangpu);
        mRyMaiShangPu = fragment_sy_mai_shangpu.findViewById(R.id.ry_mai_shangpu);
        mLyMaiShangPuNoData = fragment_sy_mai_shangpu.findViewById(R.id.ly_mai_shangpu_no_data);
        mSmlMaiShangPu.setOnRefreshListener(this);
        mSmlMaiShangPu.setOnLoadMoreListener(this);
        mSmlMaiShangPu.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlMaiShangPu.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter must exist before the first request, because both callbacks of that request
        // read or fill it.
        sydcMaiShangPuAdapter = new SydcMaiShangPuAdapter(getContext());
        mRyMaiShangPu.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyMaiShangPu.setAdapter(sydcMaiShangPuAdapter);
        // Runs after every findViewById above, because its callbacks use those views.
        getShangYeMaiShangPuData();
        return fragment_sy_mai_shangpu;
    }

    /**
     * First page, without a keyword (a null guanjianci is left out of the request).
     */
    private void getShangYeMaiShangPuData() {
        mRetrofitRequestInterface.getShangYeShouShangPuInfo(mUserId, mCityCode, null).enqueue(new ExtedRetrofitCallback<ShangYeZuShouXieZiLouBean>() {
            @Override
            public void responseSuccess(ShangYeZuShouXieZiLouBean shangYeBean) {
                // The reply can arrive after the fragment has left its activity; the views are
                // then not touched.
                if (!isAdded()) {
                    return;
                }
                mSmlMaiShangPu.finishRefresh();
                // Resets paging on every successful first-page load. If pages 2 and 3 were loaded,
                // page is 3; a refresh sets it to 1, so the next pull asks for page 2 instead of
                // 4.
                page = 1;
                // A null bean or null data is passed on as null, which setViewData treats like an
                // empty list.
                setViewData(shangYeBean != null && shangYeBean.getData() != null ? shangYeBean.getData().getShangye() : null);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (!isAdded()) {
                    return;
                }
                mSmlMaiShangPu.finishRefresh(false);
                // A failed first load leaves the rows already shown; with none the no-data view shows.
                if (sydcMaiShangPuAdapter.getItemCount() == 0) {
                    setViewData(null);
                }
            }

            @Override
            public Class getClazz() {
                return ShangYeZuShouXieZiLouBean.class;
            }
        });
    }

    /**
     * Null or an empty list shows the no-data view and turns load-more off, so load-more
     * cannot fire on an empty list while pulling down can still reload the first page.
     */
    private void setViewData(List<ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean> shangye) {
        if (shangye != null && shangye.size() > 0) {
            mLyMaiShangPuNoData.setVisibility(View.GONE);
            mSmlMaiShangPu.setVisibility(View.VISIBLE);
            mSmlMaiShangPu.setEnableLoadMore(true);
            // The first page goes in through setListData, and later pages through addListData in
            // the load-more callback.
            sydcMaiShangPuAdapter.setListData(shangye);
        } else {
            sydcMaiShangPuAdapter.setListData(null);
            mLyMaiShangPuNoData.setVisibility(View.VISIBLE);
            mSmlMaiShangPu.setVisibility(View.VISIBLE);
            mSmlMaiShangPu.setEnableLoadMore(false);
        }
    }

    private void getShangYeMaiShangPuMoreData() {
        mRetrofitRequestInterface.getShangYeShouShangPuMoreInfo(mUserId, mCityCode, mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<ShangYeShouShangPuMoreBean>() {
            @Override
            public void responseSuccess(ShangYeShouShangPuMoreBean moreBean) {
                if (!isAdded()) {
                    return;
                }
                mSmlMaiShangPu.finishLoadMore();
                // A null bean, null data or an empty list all count as no more rows.
                if (moreBean != null && moreBean.getData() != null && moreBean.getData().size() > 0) {
                    List<ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean> rows = new ArrayList<>();
                    for (ShangYeShouShangPuMoreBean.DataBean dataBean : moreBean.getData()) {
                        // Each row is converted into the first page's row type, so the adapter
                        // holds one row type for both endpoints.
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                    sydcMaiShangPuAdapter.addListData(rows);
                } else {
                    // The page asked for had nothing, so the next pull asks for it again.
                    page--;
                    ToastUtils.show("没有更多数据了~");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // The counter is lowered even when the fragment is gone, so it stays in step with
                // the pages actually shown; only the view call needs isAdded.
                page--;
                if (isAdded()) {
                    mSmlMaiShangPu.finishLoadMore(false);
                }
            }

            @Override
            public Class getClazz() {
                return ShangYeShouShangPuMoreBean.class;
            }
        });
    }

    /**
     * The tab lists every shop, so the filters go out empty and only the page changes.
     */
    private void initShangYeMaiShangPuParameter() {
        // Only page changes from pull to pull; each other key is written with the same fixed value
        // every time.
        mSecondHouseUrl.put("page", page);
        mSecondHouseUrl.put("paixu", 0);
        mSecondHouseUrl.put("quyu", "");
        mSecondHouseUrl.put("shangquan", "");
        mSecondHouseUrl.put("mianji", "");
        mSecondHouseUrl.put("tese", "");
        mSecondHouseUrl.put("guanjianci", "");
        mSecondHouseUrl.put("jiage1", 0);
        mSecondHouseUrl.put("jiage2", 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShangYeMaiShangPuData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The first page came from /main, so the first pull asks for page 2.
        page++;
        initShangYeMaiShangPuParameter();
        // Must come after the map is filled, because the request reads the map.
        getShangYeMaiShangPuMoreData();
    }
}
