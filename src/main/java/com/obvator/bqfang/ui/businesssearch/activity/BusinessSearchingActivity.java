/*
 * Searches the commercial listings using one keyword and one kind index. searchKeyword takes the
 * keyword from the edit box; search() turns the keyword and the kind into one request, a fresh
 * adapter, and the no-result tip. The tab listener only changes the kind index, and it reruns
 * search() once a keyword exists, so switching tabs before any search does nothing visible. At
 * most one request is tracked in mSearchCall; each new search and onDestroy cancel it. The kind
 * index is simply the tab position, which ties KINDS, the KIND_ constants and both switches to one
 * order.
 */
package com.obvator.bqfang.ui.businesssearch.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiChangFangAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuChangFangAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 商业办公搜索: a keyword over the commercial listings, one kind at a time, the same six kinds as
 * the tabs of the commercial hub (shops, offices and factories, to rent or to buy). The keyword
 * goes as guanjianci to that kind's /main/... endpoint; a result opens its details screen
 * (through the Sydc*Adapter of its kind). Changing the kind searches the same keyword again.
 */
public class BusinessSearchingActivity extends BaseActivity {

    /**
     * The kinds, in the order of the hub's tabs.
     */
    private static final String[] KINDS = {"租商铺", "买商铺", "租写字楼", "买写字楼", "租厂房", "买厂房"};
    /**
     * These values must equal the positions of their names in KINDS, because onTabSelected stores
     * tab.getPosition() straight into mKind. Adding a kind means updating KINDS, these constants
     * and both switches together.
     */
    private static final int KIND_ZU_SHANG_PU = 0;
    private static final int KIND_MAI_SHANG_PU = 1;
    private static final int KIND_ZU_XIE_ZI_LOU = 2;
    private static final int KIND_MAI_XIE_ZI_LOU = 3;
    private static final int KIND_ZU_CHANG_FANG = 4;
    private static final int KIND_MAI_CHANG_FANG = 5;

    private LinearLayout mLyBusinessSearchingTitle;
    private ImageView mIvBusinessSearchingBack;
    private EditText mEtBusinessSearching;
    private TextView mTvBusinessSearchingSearch;
    private TabLayout mTbBusinessSearching;
    private RecyclerView mRyBusinessSearching;
    private TextView mTvBusinessSearchingTip;

    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    private String mCityCode;
    /**
     * Starts at the first tab's index because the tab listener is added after the tabs. The
     * automatic selection of the first tab therefore never reaches it.
     */
    private int mKind = KIND_ZU_SHANG_PU;
    /**
     * The keyword last searched; null before the first search.
     */
    private String mKeyword;
    /**
     * The request still in flight; null once its answer or error has arrived.
     */
    private Call<BaseJsonBean> mSearchCall;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_business_searching, null);
        mLyBusinessSearchingTitle = view.findViewById(R.id.ly_business_searching_title);
        mIvBusinessSearchingBack = view.findViewById(R.id.iv_business_searching_back);
        mEtBusinessSearching = view.findViewById(R.id.et_business_searching);
        mTvBusinessSearchingSearch = view.findViewById(R.id.tv_business_searching_search);
        mTbBusinessSearching = view.findViewById(R.id.tb_business_searching);
        mRyBusinessSearching = view.findViewById(R.id.ry_business_searching);
        mTvBusinessSearchingTip = view.findViewById(R.id.tv_business_searching_tip);
        // Pushes the title row below the status bar by making its top padding the bar height. Left
        // and right padding are kept and the bottom padding becomes 0.
        mLyBusinessSearchingTitle.setPadding(mLyBusinessSearchingTitle.getPaddingLeft(), getStatusBarHeight(),
                mLyBusinessSearchingTitle.getPaddingRight(), 0);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        // With no saved login, mUserId stays null and is sent as null in every search.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        // Falls back to "" when no city has been saved; that empty code is still sent with each
        // request.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mRyBusinessSearching.setLayoutManager(new LinearLayoutManager(this));

        mTbBusinessSearching.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String kind : KINDS) {
            mTbBusinessSearching.addTab(mTbBusinessSearching.newTab().setText(kind));
        }
        mTbBusinessSearching.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the index is recorded until a keyword exists; the first search then uses
                // whichever tab is current.
                mKind = tab.getPosition();
                if (!TextUtils.isEmpty(mKeyword)) {
                    search();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mIvBusinessSearchingBack.setOnClickListener(v -> finish());
        mTvBusinessSearchingSearch.setOnClickListener(v -> searchKeyword());
        // event is null for soft-keyboard actions, hence the null check. Either the search action
        // or a hardware Enter press (on key down only) starts a search, and returning true
        // consumes it.
        mEtBusinessSearching.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchKeyword();
                return true;
            }
            return false;
        });
    }

    private void searchKeyword() {
        // Surrounding spaces are dropped. For example, an input of "  万科  " searches "万科", while
        // input that is all spaces counts as empty.
        String keyword = mEtBusinessSearching.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            // Returning here keeps the previous keyword and the previous results on screen.
            return;
        }
        GeneralUtil.closeinputmethod(this, mEtBusinessSearching);
        mKeyword = keyword;
        search();
    }

    /**
     * Searches the keyword in the chosen kind; an earlier search still running is dropped.
     */
    private void search() {
        // Cancelling first keeps only the newest search alive when the user searches again or
        // switches tabs quickly.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        // kind and adapter are captured as finals, so an answer always fills the adapter that was
        // made for its own kind. If the tab has changed since, that adapter is no longer on
        // screen.
        final int kind = mKind;
        final SydcShangYeAdapter adapter = adapterOf(kind);
        // The fresh adapter replaces the list at once, before the answer arrives.
        mRyBusinessSearching.setAdapter(adapter);
        Call<BaseJsonBean> call;
        switch (kind) {
            case KIND_MAI_SHANG_PU:
                call = mRequestInterface.getShangYeShouShangPuInfo(mUserId, mCityCode, mKeyword);
                break;
            case KIND_ZU_XIE_ZI_LOU:
                call = mRequestInterface.getShangYeZuShouXieZiLouInfo(mUserId, mCityCode, mKeyword);
                break;
            case KIND_MAI_XIE_ZI_LOU:
                call = mRequestInterface.getShangYeMaiShouXieZiLouInfo(mUserId, mCityCode, mKeyword);
                break;
            case KIND_ZU_CHANG_FANG:
                call = mRequestInterface.getShangYeZuChangFangInfo(mUserId, mCityCode, mKeyword);
                break;
            case KIND_MAI_CHANG_FANG:
                call = mRequestInterface.getShangYeMaiShouChangFangInfo(mUserId, mCityCode, mKeyword);
                break;
            case KIND_ZU_SHANG_PU:
            // Position 0 and any unexpected index both fall to the shop rental request.
            default:
                call = mRequestInterface.getShangYeZuShangPuInfo(mUserId, mCityCode, mKeyword);
                break;
        }
        mSearchCall = call;
        // Hidden while loading, so an earlier "nothing found" message does not linger over the new
        // search.
        mTvBusinessSearchingTip.setVisibility(View.GONE);
        // Every kind is read into the same ShangYeZuShouXieZiLouBean type, so all six answers
        // share one list shape.
        call.enqueue(new ExtedRetrofitCallback<ShangYeZuShouXieZiLouBean>() {
            @Override
            public void responseSuccess(ShangYeZuShouXieZiLouBean bean) {
                mSearchCall = null;
                List<ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean> shangye = null;
                if (bean != null && bean.getData() != null) {
                    shangye = bean.getData().getShangye();
                }
                adapter.setListData(shangye);
                boolean empty = shangye == null || shangye.isEmpty();
                // substring(1) drops the leading 租 or 买 from the kind's name. For example, "租写字楼"
                // becomes "写字楼", giving "没有找到相关写字楼房源".
                mTvBusinessSearchingTip.setText("没有找到相关" + KINDS[kind].substring(1) + "房源");
                mTvBusinessSearchingTip.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void responseError() {
                super.responseError();
                // After an error the list keeps the empty adapter set by search(), and the tip
                // stays hidden.
                mSearchCall = null;
            }

            @Override
            public Class getClazz() {
                return ShangYeZuShouXieZiLouBean.class;
            }
        });
    }

    /**
     * A fresh adapter of the kind: each opens its own details screen.
     */
    private SydcShangYeAdapter adapterOf(int kind) {
        // A new adapter is built for every search, so switching kinds never carries rows over from
        // another kind.
        switch (kind) {
            case KIND_MAI_SHANG_PU:
                return new SydcMaiShangPuAdapter(this);
            case KIND_ZU_XIE_ZI_LOU:
                return new SydcZuXieZiLouAdapter(this);
            case KIND_MAI_XIE_ZI_LOU:
                return new SydcMaiXieZiLouAdapter(this);
            case KIND_ZU_CHANG_FANG:
                return new SydcZuChangFangAdapter(this);
            case KIND_MAI_CHANG_FANG:
                return new SydcMaiChangFangAdapter(this);
            case KIND_ZU_SHANG_PU:
            default:
                return new SydcZuShangPuAdapter(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a late answer from writing into the views of a destroyed screen.
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        super.onDestroy();
    }
}
