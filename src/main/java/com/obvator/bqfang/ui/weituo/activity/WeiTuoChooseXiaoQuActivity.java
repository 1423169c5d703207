package com.obvator.bqfang.ui.weituo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.model.XiaoQuDetailsBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.weituo.adapter.WeiTuoChooseXiaoQuAdapter;
import com.obvator.bqfang.ui.weituo.model.WeiTuoXiaoQuBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 选择小区: finds the estates of the current city by keyword (/page/xiaoqu, whose keyword matches an
 * estate's name or address; without one, the city's estates, a page at a time as the list is
 * scrolled) and hands the one tapped back to the form that asked: the sale entrust (request
 * 0x7ee), the letting entrust (2032) and the valuation (2040). The estate's address is looked up in
 * its details (/detail/xiaoqu) first. The answer always carries result code 2031 (0x7ef) and the
 * extras "mingcheng", "dizhi" and "index" (the estate id).
 */
public class WeiTuoChooseXiaoQuActivity extends BaseActivity {

    /**
     * Result code of a chosen estate, the one the three forms check.
     */
    public static final int RESULT_CHOOSE_XIAOQU = 2031;
    /**
     * Rows of a full page of /page/xiaoqu; a shorter page is the last.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Typing pauses this long (ms) before the search goes out, so a word is sent once, not per
     * letter.
     */
    private static final long SEARCH_DELAY = 300;

    private EditText mEtSearch;
    private RecyclerView mRyXiaoQu;
    private TextView mTvNoData;
    private WeiTuoChooseXiaoQuAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    private String mCityCode;
    /**
     * The search in flight; a newer one cancels it, so an older answer never overwrites a newer.
     */
    private Call<BaseJsonBean> mSearchCall;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSearchRunnable = () -> searchXiaoQu(1);
    private boolean mFirstLoad = true;
    /**
     * The page shown last, and whether a further one may exist (the last was full).
     */
    private int mPage;
    private boolean mHasMore;
    /**
     * Set while the chosen estate's address is being looked up, so a second tap is ignored.
     */
    private boolean mChoosing;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wei_tuo_choose_xiao_qu, null);
        mEtSearch = view.findViewById(R.id.et_choose_xiaoqu_search);
        mRyXiaoQu = view.findViewById(R.id.ry_choose_xiaoqu);
        mTvNoData = view.findViewById(R.id.tv_choose_xiaoqu_no_data);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("选择小区");
        setDividerShow(false);
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        mAdapter = new WeiTuoChooseXiaoQuAdapter(this) {
            @Override
            public void clickItem(int position) {
                super.clickItem(position);
                chooseXiaoQu(getXiaoQuListData().get(position));
            }
        };
        mRyXiaoQu.setLayoutManager(new LinearLayoutManager(this));
        mRyXiaoQu.setAdapter(mAdapter);
        mRyXiaoQu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page goes out when the list is scrolled to its end.
                if (dy > 0 && mHasMore && mSearchCall == null && !recyclerView.canScrollVertically(1)) {
                    searchXiaoQu(mPage + 1);
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mHandler.removeCallbacks(mSearchRunnable);
                mHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        mEtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mHandler.removeCallbacks(mSearchRunnable);
                hideKeyboard();
                searchXiaoQu(1);
                return true;
            }
            return false;
        });
        // Without a keyword the city's estates are listed, so the user can also pick by scrolling.
        searchXiaoQu(1);
    }

    /**
     * Asks for one page of the estates matching the keyword; page 1 replaces the list, a later
     * page is added to it.
     */
    private void searchXiaoQu(final int page) {
        final String keyword = mEtSearch.getText().toString().trim();
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        Map<String, Object> query = new HashMap<>();
        query.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            query.put("guanjianci", keyword);
        }
        Call<BaseJsonBean> call = mRequestInterface.getHomeToFindSearchAndMoreData(mCityCode, mUserId, query);
        mSearchCall = call;
        call.enqueue(new ExtedRetrofitCallback<WeiTuoXiaoQuBean>() {
            @Override
            public void responseSuccess(WeiTuoXiaoQuBean bean) {
                mSearchCall = null;
                showPage();
                List<WeiTuoXiaoQuBean.DataBean> data = bean == null ? null : bean.getData();
                boolean has = data != null && !data.isEmpty();
                mPage = page;
                mHasMore = has && data.size() >= PAGE_SIZE;
                if (page > 1) {
                    if (has) {
                        mAdapter.addXiaoQuListData(data);
                    }
                    return;
                }
                mAdapter.setXiaoQuListData(has ? data : null);
                mRyXiaoQu.setVisibility(has ? View.VISIBLE : View.GONE);
                mTvNoData.setVisibility(has ? View.GONE : View.VISIBLE);
            }

            @Override
            public void responseError() {
                super.responseError();
                mSearchCall = null;
                showPage();
                mHasMore = false;
                if (page > 1) {
                    return;
                }
                mAdapter.setXiaoQuListData(null);
                mRyXiaoQu.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public Class getClazz() {
                return WeiTuoXiaoQuBean.class;
            }
        });
    }

    /**
     * The page shows its search field from the first answer on, whatever that answer was.
     */
    private void showPage() {
        if (mFirstLoad) {
            mFirstLoad = false;
            netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        }
    }

    /**
     * Looks the estate's address up, then hands the estate back; without the details the estate
     * goes back without an address.
     */
    private void chooseXiaoQu(final WeiTuoXiaoQuBean.DataBean bean) {
        if (mChoosing) {
            return;
        }
        mChoosing = true;
        hideKeyboard();
        mRequestInterface.getXiaoQuDetailsInfo(bean.getIndex(), mUserId).enqueue(new ExtedRetrofitCallback<XiaoQuDetailsBean>() {
            @Override
            public void responseSuccess(XiaoQuDetailsBean details) {
                finishWith(bean, details == null || details.getData() == null ? null : details.getData().getDizhi());
            }

            @Override
            public void responseError() {
                finishWith(bean, null);
            }

            @Override
            public Class getClazz() {
                return XiaoQuDetailsBean.class;
            }
        });
    }

    private void finishWith(WeiTuoXiaoQuBean.DataBean bean, String dizhi) {
        Intent intent = new Intent();
        intent.putExtra("mingcheng", bean.getXiaoqu());
        intent.putExtra("dizhi", dizhi == null ? "" : dizhi);
        intent.putExtra("index", bean.getIndex());
        setResult(RESULT_CHOOSE_XIAOQU, intent);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mSearchRunnable);
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        super.onDestroy();
    }
}
