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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiChangFangAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuChangFangMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists factories for sale: the first page from /main/changfang/shou, further pages from
 * /page/changfang/shou through load-more (the page rows come in the same shape as
 * ZuChangFangMoreBean reads). Pulling down loads the first page again.
 */
public class SYMaiChangFFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView mRyMaiChangFang;
    private LinearLayout mLyMaiChangFangNoData;
    private SmartRefreshLayout mSmlMaiChangFang;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private String mUserId;
    private String mCityCode;
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    private int page = 1;
    private SydcMaiChangFangAdapter sydcMaiChangFangAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_mai_changf = inflater.inflate(R.layout.fragment_sy_mai_changf, container, false);
        // Without a saved user, mUserId stays null and is left out of the requests. The city code
        // falls back to an empty string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlMaiChangFang = fragment_sy_mai_changf.findViewById(R.id.sml_mai_changf);
        mRyMaiChangFang = fragment_sy_mai_changf.findViewById(R.id.ry_mai_changf);
        mLyMaiChangFangNoData = fragment_sy_mai_changf.findViewById(R.id.ly_mai_changf_no_data);
        mSmlMaiChangFang.setOnRefreshListener(this);
        mSmlMaiChangFang.setOnLoadMoreListener(this);
        mSmlMaiChangFang.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlMaiChangFang.setRefreshFooter(new ClassicsFooter(getContext()));
        sydcMaiChangFangAdapter = new SydcMaiChangFangAdapter(getContext());
        mRyMaiChangFang.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyMaiChangFang.setAdapter(sydcMaiChangFangAdapter);
        getShangYeMaiChangFangData();
        return fragment_sy_mai_changf;
    }

    /**
     * First page, without a keyword (a null guanjianci is left out of the request).
     */
    private void getShangYeMaiChangFangData() {
        mRetrofitRequestInterface.getShangYeMaiShouChangFangInfo(mUserId, mCityCode, null).enqueue(new ExtedRetrofitCallback<ShangYeZuShouXieZiLouBean>() {
            @Override
            public void responseSuccess(ShangYeZuShouXieZiLouBean shangYeBean) {
                if (!isAdded()) {
                    return;
                }
                mSmlMaiChangFang.finishRefresh();
                page = 1;
                setViewData(shangYeBean != null && shangYeBean.getData() != null ? shangYeBean.getData().getShangye() : null);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (!isAdded()) {
                    return;
                }
                mSmlMaiChangFang.finishRefresh(false);
                // A failed first load leaves the rows already shown; with none the no-data view shows.
                if (sydcMaiChangFangAdapter.getItemCount() == 0) {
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
            mLyMaiChangFangNoData.setVisibility(View.GONE);
            mSmlMaiChangFang.setVisibility(View.VISIBLE);
            mSmlMaiChangFang.setEnableLoadMore(true);
            sydcMaiChangFangAdapter.setListData(shangye);
        } else {
            sydcMaiChangFangAdapter.setListData(null);
            mLyMaiChangFangNoData.setVisibility(View.VISIBLE);
            mSmlMaiChangFang.setVisibility(View.VISIBLE);
            mSmlMaiChangFang.setEnableLoadMore(false);
        }
    }

    private void getShangYeMaiChangFangMoreData() {
        mRetrofitRequestInterface.getShangYeMaiShouChangFangMoreInfo(mUserId, mCityCode, mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<ZuChangFangMoreBean>() {
            @Override
            public void responseSuccess(ZuChangFangMoreBean moreBean) {
                if (!isAdded()) {
                    return;
                }
                mSmlMaiChangFang.finishLoadMore();
                if (moreBean != null && moreBean.getData() != null && moreBean.getData().size() > 0) {
                    List<ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean> rows = new ArrayList<>();
                    for (ZuChangFangMoreBean.DataBean dataBean : moreBean.getData()) {
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                    sydcMaiChangFangAdapter.addListData(rows);
                } else {
                    // The page asked for had nothing, so the next pull asks for it again.
                    page--;
                    ToastUtils.show("没有更多数据了~");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                page--;
                if (isAdded()) {
                    mSmlMaiChangFang.finishLoadMore(false);
                }
            }

            @Override
            public Class getClazz() {
                return ZuChangFangMoreBean.class;
            }
        });
    }

    /**
     * The tab lists every factory, so the filters go out empty and only the page changes.
     */
    private void initShangYeMaiChangFangParameter() {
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
        getShangYeMaiChangFangData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The first page came from /main, so the first pull asks for page 2.
        page++;
        initShangYeMaiChangFangParameter();
        getShangYeMaiChangFangMoreData();
    }
}
