/*
 * Connects the views of a VRHouseFragment layout to the fragment's fields and releases them on
 * unbind. Lookups use the same ids as the two-house binding in this package, so the layout must
 * provide those views, together with a back button. Three views, the sort button, the top search
 * icon and the back button, get debouncing listeners that all call the fragment's onClick. unbind
 * nulls each field, detaches those three listeners and works once per binding.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class VRHouseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a repeated unbind throw.
   */
  private VRHouseFragment target;

  /**
   * The three holders keep the clickable views only so unbind can remove their listeners
   * afterwards.
   */
  private View view7f09013a;

  private View view7f090354;

  private View view7f0902be;

  public VRHouseFragment_ViewBinding(final VRHouseFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing under source, or a view of another class, makes the lookup throw
    // IllegalStateException naming the field, so binding fails at once on an incomplete layout.
    target.mStGoodTwoHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_area, "field 'mStGoodTwoHouseEstateArea'", SpinnerText.class);
    target.mStGoodTwoHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_price, "field 'mStGoodTwoHouseEstatePrice'", SpinnerText.class);
    target.mStGoodTwoEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_good_two_estate_house_type, "field 'mStGoodTwoEstateHouseType'", SpinnerText.class);
    target.mStGoodTwoHouseEstateMore = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_more, "field 'mStGoodTwoHouseEstateMore'", SpinnerText.class);
    // The shared local view is reassigned at each clickable lookup, so each result is copied into
    // its holder right away.
    view = Utils.findRequiredView(source, R.id.cib_good_two_house_estate_sort, "field 'mCibGoodTwoHouseEstateSort' and method 'onClick'");
    target.mCibGoodTwoHouseEstateSort = Utils.castView(view, R.id.cib_good_two_house_estate_sort, "field 'mCibGoodTwoHouseEstateSort'", CheckableImageButton.class);
    view7f09013a = view;
    // Each listener holds the captured target, and debouncing lets only one of several quick taps
    // through to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlGoodTwoHouseEstateConditions = Utils.findRequiredViewAsType(source, R.id.ll_good_two_house_estate_conditions, "field 'mLlGoodTwoHouseEstateConditions'", LinearLayout.class);
    target.mRyGoodTwoHouse = Utils.findRequiredViewAsType(source, R.id.ry_good_two_house, "field 'mRyGoodTwoHouse'", RecyclerView.class);
    target.mSrlGoodNewHouse = Utils.findRequiredViewAsType(source, R.id.srl_good_new_house, "field 'mSrlGoodNewHouse'", SmartRefreshLayout.class);
    target.mLlGoodSecondHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_good_second_houses_list_conditions, "field 'mLlGoodSecondHousesListConditions'", LinearLayout.class);
    target.mFlGoodSecondHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_good_second_houses_container, "field 'mFlGoodSecondHousesContainer'", FrameLayout.class);
    target.mLlGoodHouseTwoFragmentLoading = Utils.findRequiredViewAsType(source, R.id.ll_good_house_two_fragment_loading, "field 'mLlGoodHouseTwoFragmentLoading'", LinearLayout.class);
    target.mIvGoodHouseTwoFragmentload = Utils.findRequiredViewAsType(source, R.id.iv_good_house_two_fragment_load, "field 'mIvGoodHouseTwoFragmentload'", ImageView.class);
    target.mRyGoodSecondHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_good_second_house_biaoqian, "field 'mRyGoodSecondHouseBiaoQian'", RecyclerView.class);
    target.mAppBarHaoFangLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_haofang_layout, "field 'mAppBarHaoFangLayout'", AppBarLayout.class);
    target.mRlYanXuanFang = Utils.findRequiredViewAsType(source, R.id.rl_yan_xuan_fang, "field 'mRlYanXuanFang'", FrameLayout.class);
    // Only the top search icon is bound in this layout, unlike the two-house binding, which also
    // binds a second search icon.
    view = Utils.findRequiredView(source, R.id.iv_search_hao_fang_top, "field 'mIvSearchHaoFangTop' and method 'onClick'");
    target.mIvSearchHaoFangTop = Utils.castView(view, R.id.iv_search_hao_fang_top, "field 'mIvSearchHaoFangTop'", ImageView.class);
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button goes to the same onClick as the others, so that method must check which view
    // it received to tell a back tap from a sort or search tap.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VRHouseFragment target = this.target;
    // this.target is nulled before the fields, so calling unbind again throws instead of clearing
    // a fragment it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields read as null after unbind, so fragment code running later must not rely on
    // them.
    target.mStGoodTwoHouseEstateArea = null;
    target.mStGoodTwoHouseEstatePrice = null;
    target.mStGoodTwoEstateHouseType = null;
    target.mStGoodTwoHouseEstateMore = null;
    target.mCibGoodTwoHouseEstateSort = null;
    target.mLlGoodTwoHouseEstateConditions = null;
    target.mRyGoodTwoHouse = null;
    target.mSrlGoodNewHouse = null;
    target.mLlGoodSecondHousesListConditions = null;
    target.mFlGoodSecondHousesContainer = null;
    target.mLlGoodHouseTwoFragmentLoading = null;
    target.mIvGoodHouseTwoFragmentload = null;
    target.mRyGoodSecondHouseBiaoQian = null;
    target.mAppBarHaoFangLayout = null;
    target.mRlYanXuanFang = null;
    target.mIvSearchHaoFangTop = null;
    target.iv_back = null;

    // Listeners come off in the order they were attached; each removal drops that view's reference
    // to the captured fragment before its holder is cleared.
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
