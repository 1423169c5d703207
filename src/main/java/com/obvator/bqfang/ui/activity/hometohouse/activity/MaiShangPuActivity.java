/*
 * Supplies the shops-for-sale specifics to BaseShangYeListActivity: the layout and its views,
 * title, intent-extra key, price label, adapter, and the two Retrofit requests. createView
 * inflates the layout, gathers its views by id and passes them to setListViews, and wires the sort
 * button to onSortClick.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcMaiShangPuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.utils.BaseJsonBean;

import java.util.Map;

import retrofit2.Call;

/**
 * 商业办公：买商铺列表 (shops for sale).
 * <p>
 * Endpoints: /main/shangpu/shou and /page/shangpu/shou.
 * The details screen opens it with the listing name under "maishangpuname", which starts the
 * search, or with no name for the whole list.
 */
public class MaiShangPuActivity extends BaseShangYeListActivity {

    @Override
    public View createView() {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // any container.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_mai_shang_pu, null);
        // Fetched once for the listener; the same id is fetched again in the call below, and both
        // lookups return the same view.
        View sort = view.findViewById(R.id.cib_mai_shang_pu_sort);
        // setListViews takes views by position: search, area, price, type, more, sort, list,
        // refresh layout, container, conditions panel; ShangYeMaiChangFangActivity passes the same
        // order.
        setListViews(view.findViewById(R.id.et_mai_shang_pu_search), view.findViewById(R.id.st_mai_shang_pu_area),
                view.findViewById(R.id.st_mai_shang_pu_price), view.findViewById(R.id.st_mai_shang_pu_type),
                view.findViewById(R.id.st_mai_shang_pu_more), view.findViewById(R.id.cib_mai_shang_pu_sort),
                view.findViewById(R.id.ry_mai_shang_pu), view.findViewById(R.id.smr_mai_shang_pu),
                view.findViewById(R.id.fl_mai_shang_pu_container), view.findViewById(R.id.ll_mai_shang_pu_list_conditions));
        //排序
        sort.setOnClickListener(v -> onSortClick());
        return view;
    }

    @Override
    protected String getScreenTitle() {
        return "买商铺";
    }

    @Override
    protected String getNameExtraKey() {
        // The sender must use this exact string for the name to arrive.
        return "maishangpuname";
    }

    @Override
    protected String getPriceLabel() {
        return "售价";
    }

    @Override
    protected SydcShangYeAdapter createAdapter() {
        return new SydcMaiShangPuAdapter(this);
    }

    @Override
    protected Call<BaseJsonBean> getFirstPageCall(String userId, String cityCode, String guanjianci) {
        // Returns the Call without enqueuing it, so the caller decides when and how it runs.
        return mRetrofitRequestInterface.getShangYeShouShangPuInfo(userId, cityCode, guanjianci);
    }

    @Override
    protected void requestPage(Map<String, Object> params, boolean refresh) {
        // Unlike the first-page call, this uses the inherited mUserId and mCityCode fields;
        // refresh passes unchanged to shangPuPageCallback.
        mRetrofitRequestInterface.getShangYeShouShangPuMoreInfo(mUserId, mCityCode, params)
                .enqueue(shangPuPageCallback(refresh));
    }
}
