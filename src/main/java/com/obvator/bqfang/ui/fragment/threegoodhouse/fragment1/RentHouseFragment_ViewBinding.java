/*
 * Connects the views of a RentHouseFragment layout to the fragment's fields and later releases
 * them. The constructor finds each view under source by id and type, and the sort button's clicks
 * go to the fragment's onClick through a debouncing listener. unbind nulls each bound field,
 * detaches that listener and leaves the binding unusable, so each binding is created and released
 * once.
 */
package com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1;

import android.view.View;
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

public class RentHouseFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is the guard against releasing twice.
   */
  private RentHouseFragment target;

  /**
   * Holds the sort button so its listener can be removed on unbind.
   */
  private View view7f090142;

  public RentHouseFragment_ViewBinding(final RentHouseFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // name, so the layout must contain every view listed here.
    target.mLlRentGoodHosueEstateConditions = Utils.findRequiredViewAsType(source, R.id.ll_rent_good_hosue_estate_conditions, "field 'mLlRentGoodHosueEstateConditions'", LinearLayout.class);
    target.mStRentGoodHosueEstateArea = Utils.findRequiredViewAsType(source, R.id.st_rent_good_hosue_estate_area, "field 'mStRentGoodHosueEstateArea'", SpinnerText.class);
    target.mStRentGoodHosuePrice = Utils.findRequiredViewAsType(source, R.id.st_rent_good_hosue_price, "field 'mStRentGoodHosuePrice'", SpinnerText.class);
    target.mStRentGoodHosueType = Utils.findRequiredViewAsType(source, R.id.st_rent_good_hosue_type, "field 'mStRentGoodHosueType'", SpinnerText.class);
    target.mStRentGoodHosueEstateMore = Utils.findRequiredViewAsType(source, R.id.st_rent_good_hosue_estate_more, "field 'mStRentGoodHosueEstateMore'", SpinnerText.class);
    // The local view is kept untyped so it can be both cast into the field and saved for unbind.
    view = Utils.findRequiredView(source, R.id.cib_rent_good_hosue_sort, "field 'mCibRentGoodHosueSort' and method 'onClick'");
    target.mCibRentGoodHosueSort = Utils.castView(view, R.id.cib_rent_good_hosue_sort, "field 'mCibRentGoodHosueSort'", CheckableImageButton.class);
    view7f090142 = view;
    // Because the listener captures target, the fragment stays reachable from this view until
    // unbind; the debouncing base class drops a click that arrives before the previous one's
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmlRentGoodHouse = Utils.findRequiredViewAsType(source, R.id.sml_rent_good_house, "field 'mSmlRentGoodHouse'", SmartRefreshLayout.class);
    target.mRyGoogRentHouse = Utils.findRequiredViewAsType(source, R.id.ry_goog_rent_house, "field 'mRyGoogRentHouse'", RecyclerView.class);
    target.mFlRentGoodHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_rent_good_houses_container, "field 'mFlRentGoodHousesContainer'", FrameLayout.class);
    target.mLlRentGoodHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_rent_good_houses_list_conditions, "field 'mLlRentGoodHousesListConditions'", LinearLayout.class);
    target.mLlGoodHouseRentFragmentLoading = Utils.findRequiredViewAsType(source, R.id.ll_good_house_rent_fragment_loading, "field 'mLlGoodHouseRentFragmentLoading'", LinearLayout.class);
    target.mIvGoodHouseRentFragmentload = Utils.findRequiredViewAsType(source, R.id.iv_good_house_rent_fragment_load, "field 'mIvGoodHouseRentFragmentload'", ImageView.class);
    target.mRyGoodRentHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_good_rent_house_biaoqian, "field 'mRyGoodRentHouseBiaoQian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RentHouseFragment target = this.target;
    // this.target is cleared first, so a repeated call fails fast rather than touching a fragment
    // it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment must not use these views after unbind; each field
    // reads as null from then on.
    target.mLlRentGoodHosueEstateConditions = null;
    target.mStRentGoodHosueEstateArea = null;
    target.mStRentGoodHosuePrice = null;
    target.mStRentGoodHosueType = null;
    target.mStRentGoodHosueEstateMore = null;
    target.mCibRentGoodHosueSort = null;
    target.mSmlRentGoodHouse = null;
    target.mRyGoogRentHouse = null;
    target.mFlRentGoodHousesContainer = null;
    target.mLlRentGoodHousesListConditions = null;
    target.mLlGoodHouseRentFragmentLoading = null;
    target.mIvGoodHouseRentFragmentload = null;
    target.mRyGoodRentHouseBiaoQian = null;

    // Removing the listener first breaks the view's link to the captured fragment; nulling the
    // holder alone would not.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
