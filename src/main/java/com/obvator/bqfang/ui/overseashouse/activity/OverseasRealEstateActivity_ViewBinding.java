/*
 * Connects an OverseasRealEstateActivity to views in its layout. The constructor looks up each
 * view by id, stores it in a field of the activity, and on four of them installs a click listener
 * that forwards to target.onclick(v). unbind() reverses this by nulling the activity's fields and
 * removing those four listeners, and it may run only once per binding. Binding must happen after
 * the layout is in place, since every lookup is required and fails when its id is absent.
 */
package com.obvator.bqfang.ui.overseashouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.youth.banner.Banner;

public class OverseasRealEstateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what marks the binding as
   * cleared.
   */
  private OverseasRealEstateActivity target;

  /**
   * The four view fields keep the views that received listeners, so unbind() can still reach them
   * after the activity's own fields are nulled.
   */
  private View viewOverseasMoreCountries;

  private View viewCibOverseasSort;

  private View viewOverseasMoreCountriesDown;

  private View viewEdSeachOverseasHouse;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public OverseasRealEstateActivity_ViewBinding(OverseasRealEstateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public OverseasRealEstateActivity_ViewBinding(final OverseasRealEstateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is missing or the view has another type, so a layout change shows up here at bind time.
    target.mBannerOverseas = Utils.findRequiredViewAsType(source, R.id.banner_overseas, "field 'mBannerOverseas'", Banner.class);
    target.mOverseasCountries = Utils.findRequiredViewAsType(source, R.id.overseas_countries, "field 'mOverseasCountries'", RecyclerView.class);
    // Looked up untyped first so the same View can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.overseas_more_countries, "field 'mOverseasMoreCountries' and method 'onclick'");
    target.mOverseasMoreCountries = Utils.castView(view, R.id.overseas_more_countries, "field 'mOverseasMoreCountries'", ImageView.class);
    viewOverseasMoreCountries = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so rapid repeated taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mOverseasCityPrice = Utils.findRequiredViewAsType(source, R.id.overseas_city_price, "field 'mOverseasCityPrice'", RecyclerView.class);
    target.mOverseasNewestRecommended = Utils.findRequiredViewAsType(source, R.id.overseas_newest_recommended, "field 'mOverseasNewestRecommended'", RecyclerView.class);
    target.mStOverseasArea = Utils.findRequiredViewAsType(source, R.id.st_overseas_area, "field 'mStOverseasArea'", SpinnerText.class);
    target.mStOverseasTotalPrice = Utils.findRequiredViewAsType(source, R.id.st_overseas_total_price, "field 'mStOverseasTotalPrice'", SpinnerText.class);
    target.mStOverseasHouseType = Utils.findRequiredViewAsType(source, R.id.st_overseas_house_type, "field 'mStOverseasHouseType'", SpinnerText.class);
    target.mStOverseasMoreScreening = Utils.findRequiredViewAsType(source, R.id.st_overseas_more_screening, "field 'mStOverseasMoreScreening'", SpinnerText.class);
    // All four listeners call the same target.onclick(v), and the clicked View v is the only
    // argument that separates them.
    view = Utils.findRequiredView(source, R.id.cib_overseas_sort, "field 'mCibOverseasSort' and method 'onclick'");
    target.mCibOverseasSort = Utils.castView(view, R.id.cib_overseas_sort, "field 'mCibOverseasSort'", CheckableImageButton.class);
    viewCibOverseasSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRyOverseasAllHouse = Utils.findRequiredViewAsType(source, R.id.ry_overseas_all_house, "field 'mRyOverseasAllHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.overseas_more_countries_down, "field 'mOverseasMoreCountriesDown' and method 'onclick'");
    target.mOverseasMoreCountriesDown = Utils.castView(view, R.id.overseas_more_countries_down, "field 'mOverseasMoreCountriesDown'", ImageView.class);
    viewOverseasMoreCountriesDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mFlOverseasHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_overseas_houses_container, "field 'mFlOverseasHousesContainer'", FrameLayout.class);
    target.mSmlRefreshOverseasHouse = Utils.findRequiredViewAsType(source, R.id.sml_refresh_overseas_house, "field 'mSmlRefreshOverseasHouse'", SmartRefreshLayout.class);
    target.mLlOverseanRealListConditions = Utils.findRequiredViewAsType(source, R.id.ll_oversean_real_list_conditions, "field 'mLlOverseanRealListConditions'", LinearLayout.class);
    // This EditText gets a click listener here rather than text handling, so taps on it route to
    // onclick like the image buttons.
    view = Utils.findRequiredView(source, R.id.ed_seach_overseas_house, "field 'mEdSeachOverseasHouse' and method 'onclick'");
    target.mEdSeachOverseasHouse = Utils.castView(view, R.id.ed_seach_overseas_house, "field 'mEdSeachOverseasHouse'", EditText.class);
    viewEdSeachOverseasHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OverseasRealEstateActivity target = this.target;
    // Clearing target right after this check makes a second unbind() throw here instead of running
    // with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerOverseas = null;
    target.mOverseasCountries = null;
    target.mOverseasMoreCountries = null;
    target.mOverseasCityPrice = null;
    target.mOverseasNewestRecommended = null;
    target.mStOverseasArea = null;
    target.mStOverseasTotalPrice = null;
    target.mStOverseasHouseType = null;
    target.mStOverseasMoreScreening = null;
    target.mCibOverseasSort = null;
    target.mRyOverseasAllHouse = null;
    target.mOverseasMoreCountriesDown = null;
    target.mFlOverseasHousesContainer = null;
    target.mSmlRefreshOverseasHouse = null;
    target.mLlOverseanRealListConditions = null;
    target.mEdSeachOverseasHouse = null;

    // Each anonymous listener holds the activity, so while a view kept its listener the activity
    // stayed reachable through it.
    viewOverseasMoreCountries.setOnClickListener(null);
    viewOverseasMoreCountries = null;
    viewCibOverseasSort.setOnClickListener(null);
    viewCibOverseasSort = null;
    viewOverseasMoreCountriesDown.setOnClickListener(null);
    viewOverseasMoreCountriesDown = null;
    viewEdSeachOverseasHouse.setOnClickListener(null);
    viewEdSeachOverseasHouse = null;
  }
}
