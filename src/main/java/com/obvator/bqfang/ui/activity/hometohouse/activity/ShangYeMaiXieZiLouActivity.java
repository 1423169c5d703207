/*
 * Turns the shared commercial list screen into the offices-for-sale list. createView inflates this
 * screen's layout, binds the fields with ButterKnife and passes the search box, the four filter
 * spinners, the sort button, the list, the refresh layout, the container and the filter panel to
 * setListViews. The other overrides supply this screen's title, intent key, price label, row
 * adapter and its two requests. getFirstPageCall builds a keyword request and leaves sending it to
 * the caller. requestPage sends a parameter-map request itself and hands its reply to
 * xieZiLouPageCallback, and onDestroy releases the bindings made in createView.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiXieZiLouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.Map;

import retrofit2.Call;

/**
 * 商业办公：买写字楼列表 (offices for sale).
 * <p>
 * Endpoints: /main/xiezilou/shou and /page/xiezilou/shou.
 * The details screen opens it with the listing name under
 * "maixiezilouname", which starts the search.
 */
public class ShangYeMaiXieZiLouActivity extends BaseShangYeListActivity {

    //搜索框
    @BindView(R.id.et_shangye_mai_xiezi_lou_search)
    EditText mEtShangyeMaiXieziLouSearch;
    @BindView(R.id.rl_shangye_mai_xiezi_lou_search)
    RelativeLayout mRlShangyeMaiXieziLouSearch;
    //区域
    @BindView(R.id.st_shangye_mai_xiezi_lou_estate_area)
    SpinnerText mStShangyeMaiXieziLouEstateArea;
    //价格
    @BindView(R.id.st_shangye_mai_xiezi_lou_estate_price)
    SpinnerText mStShangyeMaiXieziLouEstatePrice;
    //面积
    @BindView(R.id.st_shangye_mai_xiezi_lou_type)
    SpinnerText mStShangyeMaiXieziLouType;
    //更多
    @BindView(R.id.st_shangye_mai_xiezi_lou_estate_more)
    SpinnerText mStShangyeMaiXieziLouEstateMore;
    //排序
    @BindView(R.id.cib_shangye_mai_xiezi_lou_estate_sort)
    CheckableImageButton mCibShangyeMaiXieziLouEstateSort;
    @BindView(R.id.ll_shangye_mai_xiezi_lou_conditions)
    LinearLayout mLlShangyeMaiXieziLouConditions;
    @BindView(R.id.ry_mai_xiezi_lou_shangpu)
    RecyclerView mRyMaiXieziLouShangpu;
    @BindView(R.id.smr_mai_xiezi_lou)
    SmartRefreshLayout mSmrMaiXieZiLou;
    @BindView(R.id.fl_mai_xiezi_lou_container)
    FrameLayout mFlMaiXieZiLouContainer;
    //筛选弹窗
    @BindView(R.id.ll_mai_xiezi_lou_list_conditions)
    LinearLayout mLlMaXieZiLouListConditions;
    /**
     * Kept from createView so onDestroy can release the bindings; it stays null if createView
     * never ran.
     */
    private Unbinder bind;

    @Override
    public View createView() {
        // Inflated without a parent, so the view is not attached anywhere yet and is returned for
        // the caller to place.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_shang_ye_mai_xie_zi_lou, null);
        // The fields are searched under the inflated view, not the window, because the view has no
        // window yet; until this line every @BindView field is null.
        bind = ButterKnife.bind(this, view);
        // Must follow the bind call, since passing the fields any earlier would hand the base
        // class nulls.
        setListViews(mEtShangyeMaiXieziLouSearch, mStShangyeMaiXieziLouEstateArea, mStShangyeMaiXieziLouEstatePrice,
                mStShangyeMaiXieziLouType, mStShangyeMaiXieziLouEstateMore, mCibShangyeMaiXieziLouEstateSort,
                mRyMaiXieziLouShangpu, mSmrMaiXieZiLou, mFlMaiXieZiLouContainer, mLlMaXieZiLouListConditions);
        return view;
    }

    @Override
    protected String getScreenTitle() {
        return "买写字楼";
    }

    @Override
    protected String getNameExtraKey() {
        return "maixiezilouname";
    }

    @Override
    protected String getPriceLabel() {
        return "售价";
    }

    @Override
    protected SydcShangYeAdapter createAdapter() {
        return new SydcMaiXieZiLouAdapter(this);
    }

    @Override
    protected Call<BaseJsonBean> getFirstPageCall(String userId, String cityCode, String guanjianci) {
        // Returns the Retrofit Call unsent. Unlike requestPage, userId and cityCode arrive here as
        // parameters.
        return mRetrofitRequestInterface.getShangYeMaiShouXieZiLouInfo(userId, cityCode, guanjianci);
    }

    @Override
    protected void requestPage(Map<String, Object> params, boolean refresh) {
        // Takes the user and city from the base class fields and passes refresh through unchanged
        // to the page callback; the call is asynchronous, so this returns before the reply.
        mRetrofitRequestInterface.getShangYeMaiShouXieZiLouMoreInfo(mUserId, mCityCode, params)
                .enqueue(xieZiLouPageCallback(refresh));
    }

    /**
     * Only the sort button is routed here, and the method stays public so the binding's listener
     * can reach it.
     */
    @OnClick({R.id.cib_shangye_mai_xiezi_lou_estate_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            //排序
            case R.id.cib_shangye_mai_xiezi_lou_estate_sort:
                onSortClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null when createView was never reached; onDestroy runs once per instance, so
        // unbind is not repeated.
        if (bind != null) {
            bind.unbind();
        }
    }
}
