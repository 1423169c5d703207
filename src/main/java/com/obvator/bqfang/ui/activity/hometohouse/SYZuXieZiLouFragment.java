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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists offices for rent: the first page from /main/xiezilou/zu, further pages from
 * /page/xiezilou/zu through load-more (the page rows come in the same shape as
 * MaiXieZiLouMoreBean reads). Pulling down loads the first page again.
 */
public class SYZuXieZiLouFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView mRyZuXieZiLou;
    private LinearLayout mLyZuXieZiLouNoData;
    private SmartRefreshLayout mSmlZuXieZiLou;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private String mUserId;
    private String mCityCode;
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    private int page = 1;
    private SydcZuXieZiLouAdapter sydcZuXieZiLouAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragment_sy_zu_xiezilou = inflater.inflate(R.layout.fragment_sy_zu_xiezilou, container, false);
        // Without a saved user, mUserId stays null and is left out of the requests. The city code
        // falls back to an empty string.
        LoginStateBean sharedUser = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (sharedUser != null) {
            mUserId = sharedUser.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        mSmlZuXieZiLou = fragment_sy_zu_xiezilou.findViewById(R.id.sml_zu_xiezilou);
        mRyZuXieZiLou = fragment_sy_zu_xiezilou.findViewById(R.id.ry_zu_xiezilou);
        mLyZuXieZiLouNoData = fragment_sy_zu_xiezilou.findViewById(R.id.ly_zu_xiezilou_no_data);
        mSmlZuXieZiLou.setOnRefreshListener(this);
        mSmlZuXieZiLou.setOnLoadMoreListener(this);
        mSmlZuXieZiLou.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmlZuXieZiLou.setRefreshFooter(new ClassicsFooter(getContext()));
        sydcZuXieZiLouAdapter = new SydcZuXieZiLouAdapter(getContext());
        mRyZuXieZiLou.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyZuXieZiLou.setAdapter(sydcZuXieZiLouAdapter);
        getShangYeZuXieZiLouData();
        return fragment_sy_zu_xiezilou;
    }

    /**
     * First page, without a keyword (a null guanjianci is left out of the request).
     */
    private void getShangYeZuXieZiLouData() {
        mRetrofitRequestInterface.getShangYeZuShouXieZiLouInfo(mUserId, mCityCode, null).enqueue(new ExtedRetrofitCallback<ShangYeZuShouXieZiLouBean>() {
            @Override
            public void responseSuccess(ShangYeZuShouXieZiLouBean shangYeBean) {
                if (!isAdded()) {
                    return;
                }
                mSmlZuXieZiLou.finishRefresh();
                page = 1;
                setViewData(shangYeBean != null && shangYeBean.getData() != null ? shangYeBean.getData().getShangye() : null);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (!isAdded()) {
                    return;
                }
                mSmlZuXieZiLou.finishRefresh(false);
                // A failed first load leaves the rows already shown; with none the no-data view shows.
                if (sydcZuXieZiLouAdapter.getItemCount() == 0) {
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
            mLyZuXieZiLouNoData.setVisibility(View.GONE);
            mSmlZuXieZiLou.setVisibility(View.VISIBLE);
            mSmlZuXieZiLou.setEnableLoadMore(true);
            sydcZuXieZiLouAdapter.setListData(shangye);
        } else {
            sydcZuXieZiLouAdapter.setListData(null);
            mLyZuXieZiLouNoData.setVisibility(View.VISIBLE);
            mSmlZuXieZiLou.setVisibility(View.VISIBLE);
            mSmlZuXieZiLou.setEnableLoadMore(false);
        }
    }

    private void getShangYeZuXieZiLouMoreData() {
        mRetrofitRequestInterface.getShangYeZuShouXieZiLouMoreInfo(mUserId, mCityCode, mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<MaiXieZiLouMoreBean>() {
            @Override
            public void responseSuccess(MaiXieZiLouMoreBean moreBean) {
                if (!isAdded()) {
                    return;
                }
                mSmlZuXieZiLou.finishLoadMore();
                if (moreBean != null && moreBean.getData() != null && moreBean.getData().size() > 0) {
                    List<ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean> rows = new ArrayList<>();
                    for (MaiXieZiLouMoreBean.DataBean dataBean : moreBean.getData()) {
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                    sydcZuXieZiLouAdapter.addListData(rows);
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
                    mSmlZuXieZiLou.finishLoadMore(false);
                }
            }

            @Override
            public Class getClazz() {
                return MaiXieZiLouMoreBean.class;
            }
        });
    }

    /**
     * The tab lists every office, so the filters go out empty and only the page changes.
     */
    private void initShangYeZuXieZiLouParameter() {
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
        getShangYeZuXieZiLouData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The first page came from /main, so the first pull asks for page 2.
        page++;
        initShangYeZuXieZiLouParameter();
        getShangYeZuXieZiLouMoreData();
    }
}
