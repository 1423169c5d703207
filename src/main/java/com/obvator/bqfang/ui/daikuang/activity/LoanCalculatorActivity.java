package com.obvator.bqfang.ui.daikuang.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.daikuang.fragment.AverageCapitalFragment;
import com.obvator.bqfang.ui.daikuang.fragment.AverageCapitalPlusInterestFragment;
import com.obvator.bqfang.ui.daikuang.model.LoanRateJsonBean;
import com.obvator.bqfang.ui.fragment.tab.adapter.FragmentAdapter;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.JsonUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算器。两个标签页：等额本息（AverageCapitalPlusInterestFragment）和等额本金
 * （AverageCapitalFragment）。利率表从 jisuanqi 接口读取，以 JSON 文本放在每页参数的
 * "rateIndex" 里交给两页。
 * <p>
 * The public fields below are the state the two pages share: each page writes what the user
 * picks or types, and the other page rebuilds itself from them when it becomes visible.
 */
public class LoanCalculatorActivity extends BaseActivity {

    /**
     * Key of the page argument holding the rate tables as JSON text (LoanRateJsonBean).
     */
    public static final String ARG_RATE = "rateIndex";

    /**
     * 贷款年限（年），0 表示还没有选过，页面保持自己的默认年限。
     */
    public int mYears = 0;
    /**
     * 贷款种类：1 商业贷款，2 公积金贷款，3 组合贷款。
     */
    public int type = 1;
    /**
     * 选中的商业贷款利率（%），0 表示还没有选过。
     */
    public double businessRate = 0;
    /**
     * 选中的公积金贷款利率（%），0 表示还没有选过。
     */
    public double companyRate = 0;
    /**
     * 商业贷款金额（万元），0 表示未填写。
     */
    public double mPerLoan = 0;
    /**
     * 公积金贷款金额（万元），0 表示未填写。
     */
    public double companyPreLoan = 0;
    /**
     * 商业贷款金额的写法：0 整数，1 带小数点。
     */
    public int perLoanType = 0;
    /**
     * 公积金贷款金额的写法：0 整数，1 带小数点。
     */
    public int companyPerLoanType = 0;

    private TabLayout mTbLoanCalculator;
    private ViewPager mVpLoanCalculator;
    private RetrofitRequestInterface mRequestInterface;
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_loan_calculator, null);
        mTbLoanCalculator = inflate.findViewById(R.id.tb_loan_calculator);
        mVpLoanCalculator = inflate.findViewById(R.id.vp_loan_calculator);
        return inflate;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("房贷计算器");
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        getLoanRate();
    }

    /**
     * Loads the rate tables. The pages are built only once they are here, since both read them
     * as soon as their views exist.
     */
    private void getLoanRate() {
        mRequestInterface.getLoanLoanRateList().enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                String rateJson = baseJsonBean != null && baseJsonBean.isSuccess() ? baseJsonBean.getData() : null;
                if (isUsableRate(rateJson)) {
                    setViewPageData(rateJson);
                    netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                } else {
                    netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * The pages take base rate 0 for terms of 1 to 5 years and base rate 1 for 6 to 30 years, and
     * offer one option per rate multiplier, so both kinds need two base rates and at least one
     * multiplier.
     */
    private boolean isUsableRate(String rateJson) {
        if (TextUtils.isEmpty(rateJson)) {
            return false;
        }
        LoanRateJsonBean rateBean = JsonUtil.jsonToTypeBean(rateJson, LoanRateJsonBean.class);
        return rateBean != null
                && rateBean.getBizLoanBaseRate() != null && rateBean.getBizLoanBaseRate().size() >= 2
                && rateBean.getAccumulationFundLoanBaseRate() != null && rateBean.getAccumulationFundLoanBaseRate().size() >= 2
                && rateBean.getBizLoanRate() != null && !rateBean.getBizLoanRate().isEmpty()
                && rateBean.getAccumulationFundLoanRate() != null && !rateBean.getAccumulationFundLoanRate().isEmpty();
    }

    private void setViewPageData(String rateJson) {
        mFragmentList.clear();
        mTitleList.clear();
        mTitleList.add("等额本息");
        mTitleList.add("等额本金");
        mFragmentList.add(withRate(new AverageCapitalPlusInterestFragment(), rateJson));
        mFragmentList.add(withRate(new AverageCapitalFragment(), rateJson));
        // The pager's classic visibility callbacks tell each page when to rebuild itself from the
        // shared fields above.
        mVpLoanCalculator.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        mTbLoanCalculator.setupWithViewPager(mVpLoanCalculator);
    }

    private Fragment withRate(Fragment fragment, String rateJson) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_RATE, rateJson);
        fragment.setArguments(bundle);
        return fragment;
    }
}
