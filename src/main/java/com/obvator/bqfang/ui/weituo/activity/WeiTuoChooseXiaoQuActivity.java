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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.weituo.adapter.WeiTuoChooseXiaoQuAdapter;
import com.obvator.bqfang.ui.weituo.model.WeiTuoXiaoQuBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 选择小区: finds the estates of the current city by keyword (loupan) and hands the one tapped back
 * to the form that asked: the sale entrust (request 0x7ee), the letting entrust (2032) and the
 * valuation (2040). The answer always carries result code 2031 (0x7ef) and the extras
 * "mingcheng", "dizhi" and "index" (the estate id).
 */
public class WeiTuoChooseXiaoQuActivity extends BaseActivity {

    /**
     * Result code of a chosen estate, the one the three forms check.
     */
    public static final int RESULT_CHOOSE_XIAOQU = 2031;
    /**
     * Search scope of loupan: the whole city.
     */
    private static final int FANWEI_CITY = 0;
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
    private final Runnable mSearchRunnable = this::searchXiaoQu;
    private boolean mFirstLoad = true;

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
                searchXiaoQu();
                return true;
            }
            return false;
        });
        // Without a keyword the city's estates are listed, so the user can also pick by scrolling.
        searchXiaoQu();
    }

    private void searchXiaoQu() {
        final String keyword = mEtSearch.getText().toString().trim();
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        // An empty keyword is sent as null, which leaves the parameter out.
        Call<BaseJsonBean> call = mRequestInterface.getLouPanData(mCityCode, mUserId,
                TextUtils.isEmpty(keyword) ? null : keyword, FANWEI_CITY);
        mSearchCall = call;
        call.enqueue(new ExtedRetrofitCallback<WeiTuoXiaoQuBean>() {
            @Override
            public void responseSuccess(WeiTuoXiaoQuBean bean) {
                mSearchCall = null;
                showPage();
                List<WeiTuoXiaoQuBean.DataBean> data = bean == null ? null : bean.getData();
                boolean has = data != null && !data.isEmpty();
                mAdapter.setXiaoQuListData(has ? data : null);
                mRyXiaoQu.setVisibility(has ? View.VISIBLE : View.GONE);
                mTvNoData.setVisibility(has ? View.GONE : View.VISIBLE);
            }

            @Override
            public void responseError() {
                super.responseError();
                mSearchCall = null;
                showPage();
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

    private void chooseXiaoQu(WeiTuoXiaoQuBean.DataBean bean) {
        Intent intent = new Intent();
        intent.putExtra("mingcheng", bean.getMingcheng());
        intent.putExtra("dizhi", bean.getDizhi());
        intent.putExtra("index", bean.getIndex());
        setResult(RESULT_CHOOSE_XIAOQU, intent);
        hideKeyboard();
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
