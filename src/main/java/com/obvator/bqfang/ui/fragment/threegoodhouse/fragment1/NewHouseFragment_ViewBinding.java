/*
 * Connects the views of a NewHouseFragment layout to the fragment's fields and later releases
 * them. The constructor looks up each view under source by id, casts it to its declared type and
 * sends sort-button clicks to the fragment's onClick through a debouncing listener. unbind
 * reverses this: it nulls every field it set and detaches that listener, and it works only once
 * per binding.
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

public class NewHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here marks a binding that is already
   * released.
   */
  private NewHouseFragment target;

  /**
   * Kept only so unbind can reach the sort button and remove its listener.
   */
  private View view7f09013f;

  public NewHouseFragment_ViewBinding(final NewHouseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source or the view has another type, so an incomplete layout fails here rather than
    // later through a null field.
    target.mStNewGoodHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_new_good_house_estate_area, "field 'mStNewGoodHouseEstateArea'", SpinnerText.class);
    target.mStNewGoodHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_new_good_house_estate_price, "field 'mStNewGoodHouseEstatePrice'", SpinnerText.class);
    target.mStNewGoodHouseEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_new_good_house_estate_house_type, "field 'mStNewGoodHouseEstateHouseType'", SpinnerText.class);
    target.mStNewGoodHouseEstateMore = Utils.findRequiredViewAsType(source, R.id.st_new_good_house_estate_more, "field 'mStNewGoodHouseEstateMore'", SpinnerText.class);
    // Fetched as a plain View so the same reference can go into the typed field and into the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.cib_new_good_house_estate_sort, "field 'mCibNewGoodHouseEstateSort' and method 'onClick'");
    target.mCibNewGoodHouseEstateSort = Utils.castView(view, R.id.cib_new_good_house_estate_sort, "field 'mCibNewGoodHouseEstateSort'", CheckableImageButton.class);
    view7f09013f = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it; debouncing lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlNewGoodHouseConditions = Utils.findRequiredViewAsType(source, R.id.ll_new_good_house_conditions, "field 'mLlNewGoodHouseConditions'", LinearLayout.class);
    target.mRyNewGoodHouse = Utils.findRequiredViewAsType(source, R.id.ry_new_good_house, "field 'mRyNewGoodHouse'", RecyclerView.class);
    target.mSmrNewGoodHouse = Utils.findRequiredViewAsType(source, R.id.smr_new_good_house, "field 'mSmrNewGoodHouse'", SmartRefreshLayout.class);
    target.mFlGoodNewHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_good_new_houses_container, "field 'mFlGoodNewHousesContainer'", FrameLayout.class);
    target.mLlGoodNewHousesListonditions = Utils.findRequiredViewAsType(source, R.id.ll_good_new_houses_list_conditions, "field 'mLlGoodNewHousesListonditions'", LinearLayout.class);
    target.mLlGoodHouseNewFragmentLoading = Utils.findRequiredViewAsType(source, R.id.ll_good_house_new_fragment_loading, "field 'mLlGoodHouseNewFragmentLoading'", LinearLayout.class);
    target.mIvGoodHouseNewFragmentload = Utils.findRequiredViewAsType(source, R.id.iv_good_house_new_fragment_load, "field 'mIvGoodHouseNewFragmentload'", ImageView.class);
    target.mRyGoodNewHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_good_new_house_biaoqian, "field 'mRyGoodNewHouseBiaoQian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHouseFragment target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so any of its code that runs later sees
    // null in these fields.
    target.mStNewGoodHouseEstateArea = null;
    target.mStNewGoodHouseEstatePrice = null;
    target.mStNewGoodHouseEstateHouseType = null;
    target.mStNewGoodHouseEstateMore = null;
    target.mCibNewGoodHouseEstateSort = null;
    target.mLlNewGoodHouseConditions = null;
    target.mRyNewGoodHouse = null;
    target.mSmrNewGoodHouse = null;
    target.mFlGoodNewHousesContainer = null;
    target.mLlGoodNewHousesListonditions = null;
    target.mLlGoodHouseNewFragmentLoading = null;
    target.mIvGoodHouseNewFragmentload = null;
    target.mRyGoodNewHouseBiaoQian = null;

    // Done before the holder is nulled, because afterwards nothing here can reach the view to drop
    // its reference to the fragment.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
