/*
 * Binds the search field, filter spinners, sort button, list, refresh layout, containers and title
 * row of HomeToFindXiaoQuActivity to its fields. Three of these views, the sort button and the
 * message and back icons, also get click listeners, and every listener forwards to target.onClick.
 * References to those three views are kept so unbind can detach their listeners. unbind nulls each
 * bound field and each kept view, and may run only once.
 */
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

import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class HomeToFindXiaoQuActivity_ViewBinding implements Unbinder {
  private HomeToFindXiaoQuActivity target;

  /**
   * Holds the sort button so unbind can remove its listener; the other two view fields play the
   * same role for the message and back icons.
   */
  private View view7f09013b;

  private View view7f0902e2;

  private View view7f0902e1;

  /**
   * Looks views up in the decor view, so the activity's content must already be set.
   */
  public HomeToFindXiaoQuActivity_ViewBinding(HomeToFindXiaoQuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeToFindXiaoQuActivity_ViewBinding(
      final HomeToFindXiaoQuActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because each needs both a field assignment and
    // a listener.
    View view;
    target.mEtHomeToFindXiaoqu = Utils.findRequiredViewAsType(source, R.id.et_home_to_find_xiaoqu, "field 'mEtHomeToFindXiaoqu'", EditText.class);
    target.mStHomeGoFindXiaoquEstateArea = Utils.findRequiredViewAsType(source, R.id.st_home_go_find_xiaoqu_estate_area, "field 'mStHomeGoFindXiaoquEstateArea'", SpinnerText.class);
    target.mStHomeGoFindXiaoquEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_home_go_find_xiaoqu_estate_price, "field 'mStHomeGoFindXiaoquEstatePrice'", SpinnerText.class);
    target.mStHomeGoFindXiaoquEstateHouseType = Utils.findRequiredViewAsType(source, R.id.st_home_go_find_xiaoqu_estate_house_type, "field 'mStHomeGoFindXiaoquEstateHouseType'", SpinnerText.class);
    // Looked up as a plain View first, because the same view is also needed for the listener, then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.cib_home_go_find_xiaoqu_estate_sort, "field 'mCibHomeGoFindXiaoquEstateSort' and method 'onClick'");
    target.mCibHomeGoFindXiaoquEstateSort = Utils.castView(view, R.id.cib_home_go_find_xiaoqu_estate_sort, "field 'mCibHomeGoFindXiaoquEstateSort'", CheckableImageButton.class);
    view7f09013b = view;
    // DebouncingOnClickListener filters rapid repeated clicks; target.onClick receives the clicked
    // view and must tell the three sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHomeToFindXiaoqu = Utils.findRequiredViewAsType(source, R.id.ry_home_to_find_xiaoqu, "field 'mRyHomeToFindXiaoqu'", RecyclerView.class);
    target.mSmlRefreshFindHouse = Utils.findRequiredViewAsType(source, R.id.sml_refresh_find_house, "field 'mSmlRefreshFindHouse'", SmartRefreshLayout.class);
    target.mFlFindXiaoquContainer = Utils.findRequiredViewAsType(source, R.id.fl_find_xiaoqu_container, "field 'mFlFindXiaoquContainer'", FrameLayout.class);
    target.mLlFindXiaoquListConditions = Utils.findRequiredViewAsType(source, R.id.ll_find_xiaoqu_list_conditions, "field 'mLlFindXiaoquListConditions'", LinearLayout.class);
    // Message icon: bound and wired the same way as the sort button.
    view = Utils.findRequiredView(source, R.id.iv_find_xiaoqu_msg, "field 'mIvFindXiaoquMsg' and method 'onClick'");
    target.mIvFindXiaoquMsg = Utils.castView(view, R.id.iv_find_xiaoqu_msg, "field 'mIvFindXiaoquMsg'", ImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back icon: also routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_find_xiaoqu_back, "field 'mIvFindXiaoQuBack' and method 'onClick'");
    target.mIvFindXiaoQuBack = Utils.castView(view, R.id.iv_find_xiaoqu_back, "field 'mIvFindXiaoQuBack'", ImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title row is bound only as a field and has no listener.
    target.ly_find_xiaoqu_title = Utils.findRequiredViewAsType(source, R.id.ly_find_xiaoqu_title, "field 'ly_find_xiaoqu_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeToFindXiaoQuActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views after unbind.
    target.mEtHomeToFindXiaoqu = null;
    target.mStHomeGoFindXiaoquEstateArea = null;
    target.mStHomeGoFindXiaoquEstatePrice = null;
    target.mStHomeGoFindXiaoquEstateHouseType = null;
    target.mCibHomeGoFindXiaoquEstateSort = null;
    target.mRyHomeToFindXiaoqu = null;
    target.mSmlRefreshFindHouse = null;
    target.mFlFindXiaoquContainer = null;
    target.mLlFindXiaoquListConditions = null;
    target.mIvFindXiaoquMsg = null;
    target.mIvFindXiaoQuBack = null;
    target.ly_find_xiaoqu_title = null;

    // Listeners are removed before the kept references are dropped, so the views no longer call
    // into the unbound activity.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
  }
}
