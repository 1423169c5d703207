/*
 * Looks up the rent-listing screen's views by resource id in a given root view, stores them in the
 * activity's fields and connects six clickable views to one debounced click handler. Construction
 * does all the binding in one pass: every lookup is required, and a missing id or a view of the
 * wrong type throws at that point. The six clicked views are also kept in this object, so that
 * unbind() can later remove their listeners after it has nulled the activity's eighteen view
 * fields. Each binding object can be unbound once, and a second call throws.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class HomeToRentHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind(), which uses null
   * to mean the bindings are already cleared.
   */
  private HomeToRentHouseActivity target;

  /**
   * Each listener-bearing view is kept here as a plain View, so unbind() can detach its listener
   * even when the activity has no field for it.
   */
  private View mTvHomeToRentHouseBackView;

  private View mEtRentSearchView;

  private View mCibRealEstateSortView;

  private View mIvHomeToRentXiaoxiView;

  private View mTvMyChuZuView;

  private View mIvHomeToRentHouseMapView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup fails.
   */
  public HomeToRentHouseActivity_ViewBinding(HomeToRentHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order and stop at the first failure, so any fields assigned before the
   * failing lookup keep their values.
   */
  public HomeToRentHouseActivity_ViewBinding(final HomeToRentHouseActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are two steps here because the uncast View is also needed for the click
    // listener and for unbind(). The description string appears in the exception message if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_home_to_rent_house_back, "field 'mTvHomeToRentHouseBack' and method 'onClick'");
    target.mTvHomeToRentHouseBack = Utils.castView(view, R.id.tv_home_to_rent_house_back, "field 'mTvHomeToRentHouseBack'", ImageView.class);
    mTvHomeToRentHouseBackView = view;
    // Every listener forwards to the same target.onClick(View), so that method must tell the
    // clicked views apart itself, for example by the view's id. The debouncing base class drops a
    // click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_rent_search, "field 'mEtRentSearch' and method 'onClick'");
    target.mEtRentSearch = Utils.castView(view, R.id.et_rent_search, "field 'mEtRentSearch'", EditText.class);
    mEtRentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get a field and no listener, so findRequiredViewAsType does the lookup and
    // the type check in one call.
    target.mStHomeGoRentHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_home_go_rent_house_estate_area, "field 'mStHomeGoRentHouseEstateArea'", SpinnerText.class);
    target.mStHomeGoRentHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_home_go_rent_house_estate_price, "field 'mStHomeGoRentHouseEstatePrice'", SpinnerText.class);
    target.mStHomeGoRentHouseEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_home_go_rent_house_estate_house_type, "field 'mStHomeGoRentHouseEstateHouseType'", SpinnerText.class);
    target.mStHomeGoRentHouseMore = Utils.findRequiredViewAsType(source, R.id.st_home_go_rent_house_more, "field 'mStHomeGoRentHouseMore'", SpinnerText.class);
    view = Utils.findRequiredView(source, R.id.cib_home_go_rent_house_estate_sort, "field 'mCibRealEstateSort' and method 'onClick'");
    target.mCibRealEstateSort = Utils.castView(view, R.id.cib_home_go_rent_house_estate_sort, "field 'mCibRealEstateSort'", CheckableImageButton.class);
    mCibRealEstateSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHomeToRentHouse = Utils.findRequiredViewAsType(source, R.id.ry_home_to_rent_house, "field 'mRyHomeToRentHouse'", RecyclerView.class);
    target.mLlRentHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_rent_houses_list_conditions, "field 'mLlRentHousesListConditions'", LinearLayout.class);
    target.mFlRentHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_rent_houses_container, "field 'mFlRentHousesContainer'", FrameLayout.class);
    target.mSmlRefreshHomeToRentHouse = Utils.findRequiredViewAsType(source, R.id.sml_refresh_home_to_rent_house, "field 'mSmlRefreshHomeToRentHouse'", SmartRefreshLayout.class);
    target.mTvRentNoData = Utils.findRequiredViewAsType(source, R.id.tv_rent_no_data, "field 'mTvRentNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_to_rent_xiaoxi, "field 'mIvHomeToRentXiaoxi' and method 'onClick'");
    target.mIvHomeToRentXiaoxi = Utils.castView(view, R.id.iv_home_to_rent_xiaoxi, "field 'mIvHomeToRentXiaoxi'", ImageView.class);
    mIvHomeToRentXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHomeToRentHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_home_to_rent_house_biaoqian, "field 'mRyHomeToRentHouseBiaoQian'", RecyclerView.class);
    target.mRyZhuTi = Utils.findRequiredViewAsType(source, R.id.ry_zhu_ti, "field 'mRyZhuTi'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.ly_rent_house_title = Utils.findRequiredViewAsType(source, R.id.ly_rent_house_title, "field 'ly_rent_house_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_chuzu, "field 'mTvMyChuZu' and method 'onClick'");
    target.mTvMyChuZu = Utils.castView(view, R.id.tv_my_chuzu, "field 'mTvMyChuZu'", TextView.class);
    mTvMyChuZuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for clicks only and gets no field on the activity, so the reference held
    // here is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_home_to_rent_house_map, "method 'onClick'");
    mIvHomeToRentHouseMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeToRentHouseActivity target = this.target;
    // Calling unbind() a second time ends here, because target is set to null on the next line,
    // before any of the nulling below runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it holds no views after unbinding. Code that reads
    // them afterwards sees null.
    target.mTvHomeToRentHouseBack = null;
    target.mEtRentSearch = null;
    target.mStHomeGoRentHouseEstateArea = null;
    target.mStHomeGoRentHouseEstatePrice = null;
    target.mStHomeGoRentHouseEstateHouseType = null;
    target.mStHomeGoRentHouseMore = null;
    target.mCibRealEstateSort = null;
    target.mRyHomeToRentHouse = null;
    target.mLlRentHousesListConditions = null;
    target.mFlRentHousesContainer = null;
    target.mSmlRefreshHomeToRentHouse = null;
    target.mTvRentNoData = null;
    target.mIvHomeToRentXiaoxi = null;
    target.mRyHomeToRentHouseBiaoQian = null;
    target.mRyZhuTi = null;
    target.mAppBarLayout = null;
    target.ly_rent_house_title = null;
    target.mTvMyChuZu = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable. After this, clicks on these views call nothing.
    mTvHomeToRentHouseBackView.setOnClickListener(null);
    mTvHomeToRentHouseBackView = null;
    mEtRentSearchView.setOnClickListener(null);
    mEtRentSearchView = null;
    mCibRealEstateSortView.setOnClickListener(null);
    mCibRealEstateSortView = null;
    mIvHomeToRentXiaoxiView.setOnClickListener(null);
    mIvHomeToRentXiaoxiView = null;
    mTvMyChuZuView.setOnClickListener(null);
    mTvMyChuZuView = null;
    mIvHomeToRentHouseMapView.setOnClickListener(null);
    mIvHomeToRentHouseMapView = null;
  }
}
