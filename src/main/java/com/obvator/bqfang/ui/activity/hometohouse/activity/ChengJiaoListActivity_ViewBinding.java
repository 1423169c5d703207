package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of ChengJiaoListActivity to the views of its layout and routes the
 * clicks of its @OnClick ids to clickView(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the (ChengJiaoListActivity,
 * View) constructor, so the fields it writes must not be private.
 */
public class ChengJiaoListActivity_ViewBinding implements Unbinder {
    private ChengJiaoListActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewIvCjZixun;
    private View viewEtSearchingHomeSearch;
    private View viewLySearchingHomeSearch;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public ChengJiaoListActivity_ViewBinding(ChengJiaoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public ChengJiaoListActivity_ViewBinding(final ChengJiaoListActivity target, View source) {
        this.target = target;

        View view;
        target.stHouseArea = Utils.findRequiredViewAsType(source, R.id.st_house_area, "field 'stHouseArea'", SpinnerText.class);
        target.stHousePrice = Utils.findRequiredViewAsType(source, R.id.st_house_price, "field 'stHousePrice'", SpinnerText.class);
        target.stHouseType = Utils.findRequiredViewAsType(source, R.id.st_house_type, "field 'stHouseType'", SpinnerText.class);
        target.stHouseSize = Utils.findRequiredViewAsType(source, R.id.st_house_size, "field 'stHouseSize'", SpinnerText.class);
        target.mFlSecondHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_second_houses_container, "field 'mFlSecondHousesContainer'", FrameLayout.class);
        target.mLlSecondHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_second_houses_list_conditions, "field 'mLlSecondHousesListConditions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cj_zixun, "field 'mIvCjZiXun' and method 'clickView'");
        target.mIvCjZiXun = Utils.castView(view, R.id.iv_cj_zixun, "field 'mIvCjZiXun'", ImageView.class);
        viewIvCjZixun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_searching_home_search, "field 'etSearchingHomeSearch' and method 'clickView'");
        target.etSearchingHomeSearch = Utils.castView(view, R.id.et_searching_home_search, "field 'etSearchingHomeSearch'", EditText.class);
        viewEtSearchingHomeSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_searching_home_search, "field 'lySearchingHomeSearch' and method 'clickView'");
        target.lySearchingHomeSearch = Utils.castView(view, R.id.ly_searching_home_search, "field 'lySearchingHomeSearch'", LinearLayout.class);
        viewLySearchingHomeSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.ryCjxList = Utils.findRequiredViewAsType(source, R.id.ry_cjx_list, "field 'ryCjxList'", RecyclerView.class);
        target.llHouseStateConditions = Utils.findRequiredViewAsType(source, R.id.ll_house_state_conditions, "field 'llHouseStateConditions'", LinearLayout.class);
        target.mSmrHomeRefresh = Utils.findRequiredViewAsType(source, R.id.sml_refresh, "field 'mSmrHomeRefresh'", SmartRefreshLayout.class);
        target.lySearchCj = Utils.findRequiredViewAsType(source, R.id.ly_search_cj, "field 'lySearchCj'", LinearLayout.class);
        target.ivBaseBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChengJiaoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stHouseArea = null;
        target.stHousePrice = null;
        target.stHouseType = null;
        target.stHouseSize = null;
        target.mFlSecondHousesContainer = null;
        target.mLlSecondHousesListConditions = null;
        target.mIvCjZiXun = null;
        target.etSearchingHomeSearch = null;
        target.lySearchingHomeSearch = null;
        target.ryCjxList = null;
        target.llHouseStateConditions = null;
        target.mSmrHomeRefresh = null;
        target.lySearchCj = null;
        target.ivBaseBack = null;

        // Detaches the listeners, which hold the target.
        viewIvCjZixun.setOnClickListener(null);
        viewIvCjZixun = null;
        viewEtSearchingHomeSearch.setOnClickListener(null);
        viewEtSearchingHomeSearch = null;
        viewLySearchingHomeSearch.setOnClickListener(null);
        viewLySearchingHomeSearch = null;
    }
}
