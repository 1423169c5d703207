/*
 * Looks up the second-hand listing screen's views by resource id under a given root view and
 * assigns them to the activity's fields, including a banner, four spinner filters, three recycler
 * lists and a nested scroll view. Ten of those views get a debounced click listener, and each
 * listener forwards to the activity's single onClick(View). Construction binds everything in one
 * pass, and a missing id or a wrong view type throws as soon as it is reached. The ten clicked
 * views are also kept in this object. unbind() nulls all twenty-four activity fields and detaches
 * the ten listeners, and it may run only once.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.youth.banner.Banner;

public class HomeToSecondHouseActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is non-null until unbind(), and null afterwards marks the bindings as
   * cleared.
   */
  private HomeToSecondHouseActivity target;

  /**
   * The ten fields from here on keep each clicked view so its listener can be removed in unbind().
   * Some of these names differ from the activity field bound to the same view, as with
   * mIvServiceGoogHouseView.
   */
  private View mTvHomeToSecondHouseBackView;

  private View mEtHomeSearchView;

  private View mIvServiceGoogHouseView;

  private View mIvServiceFindCommunityView;

  private View mIvServiceMapFindHouseView;

  private View mCibHomeGoSecnodHouseEstateSortView;

  private View mIvHomeToSecondHouseXiaoxiView;

  private View mTvLiJiPingGuView;

  private View mTvLiJiDingzhiMfView;

  private View mIvHomeToSecondHouseChengjView;

  public HomeToSecondHouseActivity_ViewBinding(HomeToSecondHouseActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order and stop at the first missing or mistyped view, so fields assigned
   * before that point stay set.
   */
  public HomeToSecondHouseActivity_ViewBinding(final HomeToSecondHouseActivity target, View source) {
    this.target = target;

    View view;
    // Looking up the view and then casting it keeps the plain View for the listener and for
    // unbind(). If the id is absent, the quoted description is the text of the exception.
    view = Utils.findRequiredView(source, R.id.tv_home_to_second_house_back, "field 'mTvHomeToSecondHouseBack' and method 'onClick'");
    target.mTvHomeToSecondHouseBack = Utils.castView(view, R.id.tv_home_to_second_house_back, "field 'mTvHomeToSecondHouseBack'", ImageView.class);
    mTvHomeToSecondHouseBackView = view;
    // As with every listener in this constructor, the click goes to target.onClick(View), which
    // has to branch on which view was clicked. Clicks that arrive before an earlier one has been
    // handled are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_home_search, "field 'mEtHomeSearch' and method 'onClick'");
    target.mEtHomeSearch = Utils.castView(view, R.id.et_home_search, "field 'mEtHomeSearch'", EditText.class);
    mEtHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Banner with no click binding: only the field is set, with the lookup and the type check done
    // in one call.
    target.mHomeToSecondHouseBanner = Utils.findRequiredViewAsType(source, R.id.home_to_second_house_banner, "field 'mHomeToSecondHouseBanner'", Banner.class);
    // This view must be a LinearLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_home_to_second_house_service_goog_house, "field 'mIvHomeToSecondHouseServiceGoogHouse' and method 'onClick'");
    target.mIvHomeToSecondHouseServiceGoogHouse = Utils.castView(view, R.id.iv_home_to_second_house_service_goog_house, "field 'mIvHomeToSecondHouseServiceGoogHouse'", LinearLayout.class);
    mIvServiceGoogHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_to_second_house_service_find_community, "field 'mIvHomeToSecondHouseServiceFindCommunity' and method 'onClick'");
    target.mIvHomeToSecondHouseServiceFindCommunity = Utils.castView(view, R.id.iv_home_to_second_house_service_find_community, "field 'mIvHomeToSecondHouseServiceFindCommunity'", LinearLayout.class);
    mIvServiceFindCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_to_second_house_service_map_find_house, "field 'mIvHomeToSecondHouseServiceMapFindHouse' and method 'onClick'");
    // Unlike the two service views before it, this one is cast to ImageView.
    target.mIvHomeToSecondHouseServiceMapFindHouse = Utils.castView(view, R.id.iv_home_to_second_house_service_map_find_house, "field 'mIvHomeToSecondHouseServiceMapFindHouse'", ImageView.class);
    mIvServiceMapFindHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four spinner filters and the list views that follow are field-only bindings with no
    // listeners, so unbind() only nulls them.
    target.mStHomeGoSecnodHouseEstateArea = Utils.findRequiredViewAsType(source, R.id.st_home_go_secnod_house_estate_area, "field 'mStHomeGoSecnodHouseEstateArea'", SpinnerText.class);
    target.mStHomeGoSecnodHouseEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_home_go_secnod_house_estate_price, "field 'mStHomeGoSecnodHouseEstatePrice'", SpinnerText.class);
    target.mStHomeGoSecnodHouseEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_home_go_secnod_house_estate_house_type, "field 'mStHomeGoSecnodHouseEstateHouseType'", SpinnerText.class);
    target.mStHomeGoSecnodHouseMore = Utils.findRequiredViewAsType(source, R.id.st_home_go_secnod_house_more, "field 'mStHomeGoSecnodHouseMore'", SpinnerText.class);
    view = Utils.findRequiredView(source, R.id.cib_home_go_secnod_house_estate_sort, "field 'mCibHomeGoSecnodHouseEstateSort' and method 'onClick'");
    target.mCibHomeGoSecnodHouseEstateSort = Utils.castView(view, R.id.cib_home_go_secnod_house_estate_sort, "field 'mCibHomeGoSecnodHouseEstateSort'", CheckableImageButton.class);
    mCibHomeGoSecnodHouseEstateSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHomeToSecondHouse = Utils.findRequiredViewAsType(source, R.id.ry_home_to_second_house, "field 'mRyHomeToSecondHouse'", RecyclerView.class);
    target.mSmrHomeRefreshToSecondHouse = Utils.findRequiredViewAsType(source, R.id.smr_refresh_home_to_second_house, "field 'mSmrHomeRefreshToSecondHouse'", SmartRefreshLayout.class);
    target.mLlSecondHousesListConditions = Utils.findRequiredViewAsType(source, R.id.ll_second_houses_list_conditions, "field 'mLlSecondHousesListConditions'", LinearLayout.class);
    target.mFlSecondHousesContainer = Utils.findRequiredViewAsType(source, R.id.fl_second_houses_container, "field 'mFlSecondHousesContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_to_second_house_xiaoxi, "field 'mIvHomeToSecondHouseXiaoxi' and method 'onClick'");
    target.mIvHomeToSecondHouseXiaoxi = Utils.castView(view, R.id.iv_home_to_second_house_xiaoxi, "field 'mIvHomeToSecondHouseXiaoxi'", ImageView.class);
    mIvHomeToSecondHouseXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHomeToSecondHouseBiaoqian = Utils.findRequiredViewAsType(source, R.id.ry_home_to_second_house_biaoqian, "field 'mRyHomeToSecondHouseBiaoqian'", RecyclerView.class);
    target.mRyZhuTi = Utils.findRequiredViewAsType(source, R.id.ry_zhu_ti, "field 'mRyZhuTi'", RecyclerView.class);
    // Like the other clickable containers here, this one is cast to LinearLayout, so the layout
    // must declare it as one.
    view = Utils.findRequiredView(source, R.id.tv_liji_ping_gu, "field 'mTvLiJiPingGu' and method 'onClick'");
    target.mTvLiJiPingGu = Utils.castView(view, R.id.tv_liji_ping_gu, "field 'mTvLiJiPingGu'", LinearLayout.class);
    mTvLiJiPingGuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liji_dingzhi_mf, "field 'mTvLiJiDingzhiMf' and method 'onClick'");
    target.mTvLiJiDingzhiMf = Utils.castView(view, R.id.tv_liji_dingzhi_mf, "field 'mTvLiJiDingzhiMf'", LinearLayout.class);
    mTvLiJiDingzhiMfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarSecondLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_second_layout, "field 'mAppBarSecondLayout'", AppBarLayout.class);
    // The last clickable view. After this point the constructor only assigns fields.
    view = Utils.findRequiredView(source, R.id.iv_home_to_second_house_chengj, "field 'mIvHomeToSecondHouseChengj' and method 'onClick'");
    target.mIvHomeToSecondHouseChengj = Utils.castView(view, R.id.iv_home_to_second_house_chengj, "field 'mIvHomeToSecondHouseChengj'", LinearLayout.class);
    mIvHomeToSecondHouseChengjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_second_house_title = Utils.findRequiredViewAsType(source, R.id.ly_second_house_title, "field 'ly_second_house_title'", LinearLayout.class);
    // The final lookup. If it fails, every earlier field and listener is already in place, yet the
    // constructor still throws.
    target.nestedHouse = Utils.findRequiredViewAsType(source, R.id.nested_house, "field 'nestedHouse'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeToSecondHouseActivity target = this.target;
    // A repeated unbind() throws here, because target is cleared on the next line, before any of
    // the nulling starts.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four view fields on the activity are nulled, including the banner and the nested
    // scroll view. Reading them after unbinding gives null.
    target.mTvHomeToSecondHouseBack = null;
    target.mEtHomeSearch = null;
    target.mHomeToSecondHouseBanner = null;
    target.mIvHomeToSecondHouseServiceGoogHouse = null;
    target.mIvHomeToSecondHouseServiceFindCommunity = null;
    target.mIvHomeToSecondHouseServiceMapFindHouse = null;
    target.mStHomeGoSecnodHouseEstateArea = null;
    target.mStHomeGoSecnodHouseEstatePrice = null;
    target.mStHomeGoSecnodHouseEstateHouseType = null;
    target.mStHomeGoSecnodHouseMore = null;
    target.mCibHomeGoSecnodHouseEstateSort = null;
    target.mRyHomeToSecondHouse = null;
    target.mSmrHomeRefreshToSecondHouse = null;
    target.mLlSecondHousesListConditions = null;
    target.mFlSecondHousesContainer = null;
    target.mIvHomeToSecondHouseXiaoxi = null;
    target.mRyHomeToSecondHouseBiaoqian = null;
    target.mRyZhuTi = null;
    target.mTvLiJiPingGu = null;
    target.mTvLiJiDingzhiMf = null;
    target.mAppBarSecondLayout = null;
    target.mIvHomeToSecondHouseChengj = null;
    target.ly_second_house_title = null;
    target.nestedHouse = null;

    // The ten listeners each capture target, so clearing them lets the activity be released even
    // if the views are still alive. The held view references are dropped straight after.
    mTvHomeToSecondHouseBackView.setOnClickListener(null);
    mTvHomeToSecondHouseBackView = null;
    mEtHomeSearchView.setOnClickListener(null);
    mEtHomeSearchView = null;
    mIvServiceGoogHouseView.setOnClickListener(null);
    mIvServiceGoogHouseView = null;
    mIvServiceFindCommunityView.setOnClickListener(null);
    mIvServiceFindCommunityView = null;
    mIvServiceMapFindHouseView.setOnClickListener(null);
    mIvServiceMapFindHouseView = null;
    mCibHomeGoSecnodHouseEstateSortView.setOnClickListener(null);
    mCibHomeGoSecnodHouseEstateSortView = null;
    mIvHomeToSecondHouseXiaoxiView.setOnClickListener(null);
    mIvHomeToSecondHouseXiaoxiView = null;
    mTvLiJiPingGuView.setOnClickListener(null);
    mTvLiJiPingGuView = null;
    mTvLiJiDingzhiMfView.setOnClickListener(null);
    mTvLiJiDingzhiMfView = null;
    // The last of the ten detach-and-drop pairs. After it, this object holds no references to
    // views or to the activity.
    mIvHomeToSecondHouseChengjView.setOnClickListener(null);
    mIvHomeToSecondHouseChengjView = null;
  }
}
