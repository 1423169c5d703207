/*
 * Connects the views of a TwoHouseFragment layout to the fragment's fields and undoes that on
 * unbind. The constructor resolves each view under source by id and type, and three views, the
 * sort button and two search icons, get debouncing listeners that all call the same onClick. The
 * three listener holders are filled here and used only by unbind, which nulls each field, detaches
 * each listener and refuses to run a second time.
 */
package com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1;

import android.view.View;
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
import com.obvator.bqfang.utils.DispatchTouchLineaLayout;

public class TwoHouseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private TwoHouseFragment target;

  /**
   * This holder and the two below keep the three clickable views so unbind can take their
   * listeners off; a view saved in a holder must get a listener, or unbind would call
   * setOnClickListener on null.
   */
  private View view7f09013a;

  private View view7f090353;

  private View view7f090354;

  public TwoHouseFragment_ViewBinding(final TwoHouseFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is missing under
    // source or the view is not of the requested class.
    target.mStGoodTwoHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_area, "field 'mStGoodTwoHouseEstateArea'", SpinnerText.class);
    target.mStGoodTwoHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_price, "field 'mStGoodTwoHouseEstatePrice'", SpinnerText.class);
    target.mStGoodTwoEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_good_two_estate_house_type, "field 'mStGoodTwoEstateHouseType'", SpinnerText.class);
    target.mStGoodTwoHouseEstateMore = Utils.findRequiredViewAsType(source, R.id.st_good_two_house_estate_more, "field 'mStGoodTwoHouseEstateMore'", SpinnerText.class);
    // The local variable view is reused for each clickable view, so it must be copied into its own
    // holder before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.cib_good_two_house_estate_sort, "field 'mCibGoodTwoHouseEstateSort' and method 'onClick'");
    target.mCibGoodTwoHouseEstateSort = Utils.castView(view, R.id.cib_good_two_house_estate_sort, "field 'mCibGoodTwoHouseEstateSort'", CheckableImageButton.class);
    view7f09013a = view;
    // All three listeners forward to the one onClick with the clicked view, so that method tells
    // the sort button and the search icons apart by the view it receives.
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
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.cons_layout, "field 'consLayout'", ConstraintLayout.class);
    target.mAppBarHaoFangLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_haofang_layout, "field 'mAppBarHaoFangLayout'", AppBarLayout.class);
    target.mRlYanXuanFang = Utils.findRequiredViewAsType(source, R.id.rl_yan_xuan_fang, "field 'mRlYanXuanFang'", FrameLayout.class);
    // The first search icon, bound as an ImageView and stored in the second holder.
    view = Utils.findRequiredView(source, R.id.iv_search_hao_fang, "field 'mIvSearchHaoFang' and method 'onClick'");
    target.mIvSearchHaoFang = Utils.castView(view, R.id.iv_search_hao_fang, "field 'mIvSearchHaoFang'", ImageView.class);
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second search icon also routes to onClick; debouncing drops a tap that arrives before
    // the previous one's reset, so a double tap on either icon is handled once.
    view = Utils.findRequiredView(source, R.id.iv_search_hao_fang_top, "field 'mIvSearchHaoFangTop' and method 'onClick'");
    target.mIvSearchHaoFangTop = Utils.castView(view, R.id.iv_search_hao_fang_top, "field 'mIvSearchHaoFangTop'", ImageView.class);
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last field bound; it is a plain field with no listener, so it needs only nulling on
    // unbind.
    target.ly_good_two_house = Utils.findRequiredViewAsType(source, R.id.ly_good_two_house, "field 'ly_good_two_house'", DispatchTouchLineaLayout.class);
  }

  @Override
  public void unbind() {
    TwoHouseFragment target = this.target;
    // Taking a local copy and nulling this.target up front means a second unbind finds null and
    // throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so nothing in the fragment should read these
    // views after unbind.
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
    target.consLayout = null;
    target.mAppBarHaoFangLayout = null;
    target.mRlYanXuanFang = null;
    target.mIvSearchHaoFang = null;
    target.mIvSearchHaoFangTop = null;
    target.ly_good_two_house = null;

    // Each listener is removed and then its holder cleared; the anonymous listeners capture
    // target, so leaving any of them attached would keep the fragment reachable from its view.
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
  }
}
