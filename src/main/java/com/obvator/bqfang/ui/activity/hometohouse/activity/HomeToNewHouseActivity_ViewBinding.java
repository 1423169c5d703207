/*
 * Binds about twenty views of HomeToNewHouseActivity to its fields: back, search, message and map
 * controls, filter spinners, the sort button, three lists, the app bar, containers and the title
 * row. Five of them, the back icon, search field, sort button, message icon and map icon, get
 * debounced click listeners that all forward to target.onClick. Each of those five views is kept
 * in a field so unbind can remove its listener. unbind nulls every bound field and kept view, and
 * throws if called again.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class HomeToNewHouseActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private HomeToNewHouseActivity target;

    /**
     * Kept for the back icon; the four view fields that follow hold the search field, sort button,
     * message icon and map icon for the same reason.
     */
    private View view7f0902f1;

    private View view7f0901df;

    private View view7f09013c;

    private View view7f0902f5;

    private View view7f0902f4;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have its
     * content set.
     */
    public HomeToNewHouseActivity_ViewBinding(HomeToNewHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final, so the anonymous listeners can call its onClick.
     */
    public HomeToNewHouseActivity_ViewBinding(final HomeToNewHouseActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view, because each needs a field assignment, a
        // kept reference and a listener.
        View view;
        // findRequiredView throws if the id is absent; the description string appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_home_to_new_house_back, "field 'mIvHomeToNewHouseBack' and method 'onClick'");
        target.mIvHomeToNewHouseBack = Utils.castView(view, R.id.iv_home_to_new_house_back, "field 'mIvHomeToNewHouseBack'", ImageView.class);
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search field takes a click listener like a button, so a tap goes to target.onClick.
        view = Utils.findRequiredView(source, R.id.et_home_to_new_house_search, "field 'mEtHomeToNewHouseSearch' and method 'onClick'");
        target.mEtHomeToNewHouseSearch = Utils.castView(view, R.id.et_home_to_new_house_search, "field 'mEtHomeToNewHouseSearch'", EditText.class);
        view7f0901df = view;
        // Every listener here calls the same target.onClick, which receives the clicked view and
        // must branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are not clickable are bound in one step with a type check and need no kept
        // reference.
        target.mRyHomeToNewHouseHotSales = Utils.findRequiredViewAsType(source, R.id.ry_home_to_new_house_hot_sales, "field 'mRyHomeToNewHouseHotSales'", RecyclerView.class);
        target.mLyHomeToNewHouseEntrance = Utils.findRequiredViewAsType(source, R.id.ly_home_to_new_house_entrance, "field 'mLyHomeToNewHouseEntrance'", LinearLayout.class);
        target.mStHomeGoNewHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_home_go_new_house_estate_area, "field 'mStHomeGoNewHouseEstateArea'", SpinnerText.class);
        target.mStHomeGoNewHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_home_go_new_house_estate_price, "field 'mStHomeGoNewHouseEstatePrice'", SpinnerText.class);
        target.mStHomeGoNewHouseEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_home_go_new_house_estate_house_type, "field 'mStHomeGoNewHouseEstateHouseType'", SpinnerText.class);
        // Four spinner fields are bound in a row, all of type SpinnerText.
        target.mStHomeGoNewHouseMore = Utils.findRequiredViewAsType(source, R.id.st_home_go_new_house_more, "field 'mStHomeGoNewHouseMore'", SpinnerText.class);
        // The sort button is a CheckableImageButton, and its click also goes to the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.cib_home_go_new_house_estate_sort, "field 'mCibHomeGoNewHouseEstateSort' and method 'onClick'");
        target.mCibHomeGoNewHouseEstateSort = Utils.castView(view, R.id.cib_home_go_new_house_estate_sort, "field 'mCibHomeGoNewHouseEstateSort'", CheckableImageButton.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRyHomeToNewHouseList = Utils.findRequiredViewAsType(source, R.id.ry_home_to_new_house_list, "field 'mRyHomeToNewHouseList'", RecyclerView.class);
        target.mLlNewHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_new_houses_list_conditions, "field 'mLlNewHousesListConditions'", LinearLayout.class);
        target.mFlNewHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_new_houses_container, "field 'mFlNewHousesContainer'", FrameLayout.class);
        target.mSmlRefreshHomeToNewHouse = Utils.findRequiredViewAsType(source, R.id.sml_refresh_home_to_new_house, "field 'mSmlRefreshHomeToNewHouse'", SmartRefreshLayout.class);
        // Message icon: bound and wired like the other clickable views.
        view = Utils.findRequiredView(source, R.id.iv_home_to_new_house_xiaoxi, "field 'mIvHomeToNewHouseXiaoXi' and method 'onClick'");
        target.mIvHomeToNewHouseXiaoXi = Utils.castView(view, R.id.iv_home_to_new_house_xiaoxi, "field 'mIvHomeToNewHouseXiaoXi'", ImageView.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRyHomeToNewHouseBiaoqian = Utils.findRequiredViewAsType(source, R.id.ry_home_to_new_house_biaoqian, "field 'mRyHomeToNewHouseBiaoqian'", RecyclerView.class);
        // The app bar and the constraint layout below it are bound only as fields.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContactsLayoutNewHouse = Utils.findRequiredViewAsType(source, R.id.contactsLayout_new_house, "field 'mContactsLayoutNewHouse'", ConstraintLayout.class);
        // Map icon: the last of the five clickable views.
        view = Utils.findRequiredView(source, R.id.iv_home_to_new_house_map, "field 'iv_home_to_new_house_map' and method 'onClick'");
        target.iv_home_to_new_house_map = Utils.castView(view, R.id.iv_home_to_new_house_map, "field 'iv_home_to_new_house_map'", ImageView.class);
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title row is bound without a listener.
        target.ly_new_house_title = Utils.findRequiredViewAsType(source, R.id.ly_new_house_title, "field 'ly_new_house_title'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeToNewHouseActivity target = this.target;
        // A second unbind call fails here instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the activity's hold on the views.
        target.mIvHomeToNewHouseBack = null;
        target.mEtHomeToNewHouseSearch = null;
        target.mRyHomeToNewHouseHotSales = null;
        target.mLyHomeToNewHouseEntrance = null;
        target.mStHomeGoNewHouseEstateArea = null;
        target.mStHomeGoNewHouseEstatePrice = null;
        target.mStHomeGoNewHouseEstateHouseType = null;
        target.mStHomeGoNewHouseMore = null;
        target.mCibHomeGoNewHouseEstateSort = null;
        target.mRyHomeToNewHouseList = null;
        target.mLlNewHousesListConditions = null;
        target.mFlNewHousesContainer = null;
        target.mSmlRefreshHomeToNewHouse = null;
        target.mIvHomeToNewHouseXiaoXi = null;
        target.mRyHomeToNewHouseBiaoqian = null;
        target.mAppBarLayout = null;
        target.mContactsLayoutNewHouse = null;
        target.iv_home_to_new_house_map = null;
        target.ly_new_house_title = null;

        // Each listener is detached before its reference is dropped, so later clicks cannot reach
        // the unbound activity.
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0902f4.setOnClickListener(null);
        // After this, every kept view reference is null and the binding holds nothing.
        view7f0902f4 = null;
    }
}
