/*
 * Sets up the shared commercial list screen as the offices-for-rent list. createView inflates
 * activity_shang_ye_zu_xie_zi_lou, binds its fields and gives the list-related views to
 * setListViews. The overrides return this list's title, intent key, rent label and adapter.
 * getFirstPageCall returns a keyword Call for the caller to send. requestPage enqueues a
 * parameter-map Call whose reply goes to xieZiLouPageCallback, the same page callback the
 * offices-for-sale list uses.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.Map;

import retrofit2.Call;

/**
 * 商业办公：租写字楼列表 (offices for rent).
 * <p>
 * Endpoints: /main/xiezilou/zu and /page/xiezilou/zu.
 * The details screen opens it with the listing name under
 * "maishangpuname", which starts the search.
 */
public class ShangYeZuXieZiLouActivity extends BaseShangYeListActivity {

    //搜索框
    @BindView(R.id.et_shangye_zu_xiezi_lou_search)
    EditText mEtShangyeZuXieziLouSearch;
    @BindView(R.id.rl_shangye_zu_xiezi_lou_search)
    RelativeLayout mRlShangyeZuXieziLouSearch;
    //区域
    @BindView(R.id.st_shangye_zu_xiezi_lou_estate_area)
    SpinnerText mStShangyeZuXieziLouEstateArea;
    //价格
    @BindView(R.id.st_shangye_zu_xiezi_lou_estate_price)
    SpinnerText mStShangyeZuXieziLouEstatePrice;
    //面积
    @BindView(R.id.st_shangye_zu_xiezi_lou_type)
    SpinnerText mStShangyeZuXieziLouType;
    //更多
    @BindView(R.id.st_shangye_zu_xiezi_lou_estate_more)
    SpinnerText mStShangyeZuXieziLouEstateMore;
    //排序
    @BindView(R.id.cib_shangye_zu_xiezi_lou_estate_sort)
    CheckableImageButton mCibShangyeZuXieziLouEstateSort;
    @BindView(R.id.ll_shangye_zu_xiezi_lou_conditions)
    LinearLayout mLlShangyeZuXieziLouConditions;
    @BindView(R.id.ry_zu_xiezi_lou_shangpu)
    RecyclerView mRyZuXieziLouShangpu;
    @BindView(R.id.smr_zu_xiezilou)
    SmartRefreshLayout mSmrZuXieZiLou;
    @BindView(R.id.fl_zu_xiezilou_container)
    FrameLayout mFlZuXieZiLouContainer;
    //筛选弹窗
    @BindView(R.id.ll_zu_xiezilou_list_conditions)
    LinearLayout mLlZuXieZiLouListConditions;
    /**
     * Holds the ButterKnife bindings until onDestroy; it is null if createView has not run.
     */
    private Unbinder bind;

    @Override
    public View createView() {
        // No parent is given, so the returned view is not attached anywhere yet.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_shang_ye_zu_xie_zi_lou, null);
        // Binding uses the inflated view as the search root because that view has no window yet.
        bind = ButterKnife.bind(this, view);
        // Passed only after binding; before it, each of these fields is still null.
        setListViews(mEtShangyeZuXieziLouSearch, mStShangyeZuXieziLouEstateArea, mStShangyeZuXieziLouEstatePrice,
                mStShangyeZuXieziLouType, mStShangyeZuXieziLouEstateMore, mCibShangyeZuXieziLouEstateSort,
                mRyZuXieziLouShangpu, mSmrZuXieZiLou, mFlZuXieZiLouContainer, mLlZuXieZiLouListConditions);
        return view;
    }

    @Override
    protected String getScreenTitle() {
        return "租写字楼";
    }

    @Override
    protected String getNameExtraKey() {
        return "maishangpuname";
    }

    @Override
    protected String getPriceLabel() {
        return "租金";
    }

    @Override
    protected SydcShangYeAdapter createAdapter() {
        // Office-rent rows, typed as the shared adapter base that the overridden method declares.
        return new SydcZuXieZiLouAdapter(this);
    }

    @Override
    protected Call<BaseJsonBean> getFirstPageCall(String userId, String cityCode, String guanjianci) {
        // The Call is returned unsent, so the caller chooses when to enqueue it.
        return mRetrofitRequestInterface.getShangYeZuShouXieZiLouInfo(userId, cityCode, guanjianci);
    }

    @Override
    protected void requestPage(Map<String, Object> params, boolean refresh) {
        // Asynchronous. The user and city come from base class fields, and refresh is passed
        // unchanged to the callback.
        mRetrofitRequestInterface.getShangYeZuShouXieZiLouMoreInfo(mUserId, mCityCode, params)
                .enqueue(xieZiLouPageCallback(refresh));
    }

    /**
     * Kept public for the binding's click listener; only the sort button is wired to it.
     */
    @OnClick({R.id.cib_shangye_zu_xiezi_lou_estate_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            //排序
            case R.id.cib_shangye_zu_xiezi_lou_estate_sort:
                onSortClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the release when bind was never set.
        if (bind != null) {
            bind.unbind();
        }
    }
}
