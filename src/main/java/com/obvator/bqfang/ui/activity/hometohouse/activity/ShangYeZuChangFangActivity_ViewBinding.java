/*
 * Looks up the views of ShangYeZuChangFangActivity's layout by resource id and stores them in the
 * activity's fields. It also sends taps on the sort button to the activity's onClick. The
 * constructor does every lookup in one pass. unbind later clears each field it set and detaches
 * the listener. Call it once after binding: a second call throws.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.CheckableImageButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.SpinnerText;

public class ShangYeZuChangFangActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShangYeZuChangFangActivity target;

  /**
   * Holds the sort button so unbind can remove the one click listener this class attaches.
   */
  private View view7f090146;

  /**
   * Binds against the window's decor view, so the content layout must already be set or every
   * required lookup fails.
   */
  public ShangYeZuChangFangActivity_ViewBinding(ShangYeZuChangFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangYeZuChangFangActivity_ViewBinding(final ShangYeZuChangFangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout mismatch fails here rather than as a later
    // null.
    target.mEtShangyeZuXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.et_shangye_zu_xiezi_lou_search, "field 'mEtShangyeZuXieziLouSearch'", EditText.class);
    target.mRlShangyeZuXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.rl_shangye_zu_xiezi_lou_search, "field 'mRlShangyeZuXieziLouSearch'", RelativeLayout.class);
    target.mStShangyeZuXieziLouEstateArea = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_area, "field 'mStShangyeZuXieziLouEstateArea'", SpinnerText.class);
    target.mStShangyeZuXieziLouEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_price, "field 'mStShangyeZuXieziLouEstatePrice'", SpinnerText.class);
    target.mStShangyeZuXieziLouType = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_type, "field 'mStShangyeZuXieziLouType'", SpinnerText.class);
    target.mStShangyeZuXieziLouEstateMore = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_more, "field 'mStShangyeZuXieziLouEstateMore'", SpinnerText.class);
    // The sort button is fetched as a plain View because it serves both the typed field and the
    // listener; castView then checks that it is a CheckableImageButton.
    view = Utils.findRequiredView(source, R.id.cib_shangye_zu_xiezi_lou_estate_sort, "field 'mCibShangyeZuXieziLouEstateSort' and method 'onClick'");
    target.mCibShangyeZuXieziLouEstateSort = Utils.castView(view, R.id.cib_shangye_zu_xiezi_lou_estate_sort, "field 'mCibShangyeZuXieziLouEstateSort'", CheckableImageButton.class);
    view7f090146 = view;
    // The debouncing listener drops a rapid second tap before passing the clicked view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlShangyeZuXieziLouConditions = Utils.findRequiredViewAsType(source, R.id.ll_shangye_zu_xiezi_lou_conditions, "field 'mLlShangyeZuXieziLouConditions'", LinearLayout.class);
    target.mRyZuXieziLouShangpu = Utils.findRequiredViewAsType(source, R.id.ry_zu_xiezi_lou_shangpu, "field 'mRyZuXieziLouShangpu'", RecyclerView.class);
    target.mSmrZuXieZiLou = Utils.findRequiredViewAsType(source, R.id.smr_zu_xiezilou, "field 'mSmrZuXieZiLou'", SmartRefreshLayout.class);
    target.mFlZuXieZiLouContainer = Utils.findRequiredViewAsType(source, R.id.fl_zu_xiezilou_container, "field 'mFlZuXieZiLouContainer'", FrameLayout.class);
    target.mLlZuXieZiLouListConditions = Utils.findRequiredViewAsType(source, R.id.ll_zu_xiezilou_list_conditions, "field 'mLlZuXieZiLouListConditions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShangYeZuChangFangActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtShangyeZuXieziLouSearch = null;
    target.mRlShangyeZuXieziLouSearch = null;
    target.mStShangyeZuXieziLouEstateArea = null;
    target.mStShangyeZuXieziLouEstatePrice = null;
    target.mStShangyeZuXieziLouType = null;
    target.mStShangyeZuXieziLouEstateMore = null;
    target.mCibShangyeZuXieziLouEstateSort = null;
    target.mLlShangyeZuXieziLouConditions = null;
    target.mRyZuXieziLouShangpu = null;
    target.mSmrZuXieZiLou = null;
    target.mFlZuXieZiLouContainer = null;
    target.mLlZuXieZiLouListConditions = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // button would otherwise keep.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
