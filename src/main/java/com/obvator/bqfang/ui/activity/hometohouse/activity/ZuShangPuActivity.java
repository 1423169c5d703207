/*
 * Shows the list of shops for rent by filling in the hooks that BaseShangYeListActivity declares:
 * it inflates its own layout and hands the search box, filter tabs, sort button, list, refresh
 * layout, container and condition bar to setListViews. It also supplies the title, the intent key,
 * the price label and the adapter. The first page is fetched with a keyword through
 * getFirstPageCall, while every later or refreshed page goes through requestPage with a parameter
 * map and the shared shangPuPageCallback.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcZuShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.Map;

import retrofit2.Call;

/**
 * 商业办公：租商铺列表 (shops for rent).
 * <p>
 * Endpoints: /main/shangpu/zu and /page/shangpu/zu.
 * The details screen opens it with the listing name under "zushangpuname", which starts the
 * search, or with no name for the whole list.
 */
public class ZuShangPuActivity extends BaseShangYeListActivity {

    @Override
    public View createView() {
        // Inflated without a parent, so the layout's root is attached only when the base class
        // places the returned view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zu_shang_pu, null);
        // Looked up separately only to attach the listener below; the same sort view is also
        // passed to setListViews.
        View sort = view.findViewById(R.id.cib_zu_shang_pu_sort);
        setListViews(view.findViewById(R.id.et_zu_shang_pu_search), view.findViewById(R.id.st_zu_shang_pu_area),
                view.findViewById(R.id.st_zu_shang_pu_price), view.findViewById(R.id.st_zu_shang_pu_type),
                view.findViewById(R.id.st_zu_shang_pu_more), view.findViewById(R.id.cib_zu_shang_pu_sort),
                view.findViewById(R.id.ry_zu_shang_pu), view.findViewById(R.id.smr_zu_shang_pu),
                view.findViewById(R.id.fl_zu_shang_pu_container), view.findViewById(R.id.ll_zu_shang_pu_list_conditions));
        //排序
        sort.setOnClickListener(v -> onSortClick());
        // The view is returned with the listed views already registered and sorting wired.
        return view;
    }

    @Override
    protected String getScreenTitle() {
        return "租商铺";
    }

    @Override
    protected String getNameExtraKey() {
        return "zushangpuname";
    }

    @Override
    protected String getPriceLabel() {
        return "租金";
    }

    @Override
    protected SydcShangYeAdapter createAdapter() {
        return new SydcZuShangPuAdapter(this);
    }

    @Override
    protected Call<BaseJsonBean> getFirstPageCall(String userId, String cityCode, String guanjianci) {
        // Only builds the Retrofit call for the first page and does not run it.
        return mRetrofitRequestInterface.getShangYeZuShangPuInfo(userId, cityCode, guanjianci);
    }

    @Override
    protected void requestPage(Map<String, Object> params, boolean refresh) {
        // Runs asynchronously through enqueue, so this returns before the page arrives; refresh
        // reaches shangPuPageCallback unchanged, and user and city come from the activity's fields
        // rather than the map.
        mRetrofitRequestInterface.getShangYeZuShangPuMoreInfo(mUserId, mCityCode, params)
                .enqueue(shangPuPageCallback(refresh));
    }
}
