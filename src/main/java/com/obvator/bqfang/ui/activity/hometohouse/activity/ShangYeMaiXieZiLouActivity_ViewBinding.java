/*
 * Connects a ShangYeMaiXieZiLouActivity to its layout by looking up twelve views by id and storing
 * them in the activity's fields. Only the sort button also gets a click listener, which forwards
 * to the activity's onClick. unbind clears every field and removes that listener. Binding must
 * come before any use of these fields, and unbind may succeed only once.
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

public class ShangYeMaiXieZiLouActivity_ViewBinding implements Unbinder {
  private ShangYeMaiXieZiLouActivity target;

  /**
   * Keeps the sort button so its listener can be removed in unbind.
   */
  private View view7f090144;

  /**
   * Looks views up under the window's decor view, which requires the activity's content view to be
   * set already.
   */
  public ShangYeMaiXieZiLouActivity_ViewBinding(ShangYeMaiXieZiLouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangYeMaiXieZiLouActivity_ViewBinding(final ShangYeMaiXieZiLouActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout
    // changes must keep these ids and classes.
    target.mEtShangyeMaiXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.et_shangye_mai_xiezi_lou_search, "field 'mEtShangyeMaiXieziLouSearch'", EditText.class);
    target.mRlShangyeMaiXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.rl_shangye_mai_xiezi_lou_search, "field 'mRlShangyeMaiXieziLouSearch'", RelativeLayout.class);
    target.mStShangyeMaiXieziLouEstateArea = Utils.findRequiredViewAsType(source, R.id.st_shangye_mai_xiezi_lou_estate_area, "field 'mStShangyeMaiXieziLouEstateArea'", SpinnerText.class);
    target.mStShangyeMaiXieziLouEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_shangye_mai_xiezi_lou_estate_price, "field 'mStShangyeMaiXieziLouEstatePrice'", SpinnerText.class);
    target.mStShangyeMaiXieziLouType = Utils.findRequiredViewAsType(source, R.id.st_shangye_mai_xiezi_lou_type, "field 'mStShangyeMaiXieziLouType'", SpinnerText.class);
    target.mStShangyeMaiXieziLouEstateMore = Utils.findRequiredViewAsType(source, R.id.st_shangye_mai_xiezi_lou_estate_more, "field 'mStShangyeMaiXieziLouEstateMore'", SpinnerText.class);
    // Found untyped first so the same view can be cast for the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cib_shangye_mai_xiezi_lou_estate_sort, "field 'mCibShangyeMaiXieziLouEstateSort' and method 'onClick'");
    target.mCibShangyeMaiXieziLouEstateSort = Utils.castView(view, R.id.cib_shangye_mai_xiezi_lou_estate_sort, "field 'mCibShangyeMaiXieziLouEstateSort'", CheckableImageButton.class);
    view7f090144 = view;
    // Repeated clicks that arrive before the first is handled are dropped, and the rest go to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlShangyeMaiXieziLouConditions = Utils.findRequiredViewAsType(source, R.id.ll_shangye_mai_xiezi_lou_conditions, "field 'mLlShangyeMaiXieziLouConditions'", LinearLayout.class);
    target.mRyMaiXieziLouShangpu = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezi_lou_shangpu, "field 'mRyMaiXieziLouShangpu'", RecyclerView.class);
    target.mSmrMaiXieZiLou = Utils.findRequiredViewAsType(source, R.id.smr_mai_xiezi_lou, "field 'mSmrMaiXieZiLou'", SmartRefreshLayout.class);
    target.mFlMaiXieZiLouContainer = Utils.findRequiredViewAsType(source, R.id.fl_mai_xiezi_lou_container, "field 'mFlMaiXieZiLouContainer'", FrameLayout.class);
    target.mLlMaXieZiLouListConditions = Utils.findRequiredViewAsType(source, R.id.ll_mai_xiezi_lou_list_conditions, "field 'mLlMaXieZiLouListConditions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShangYeMaiXieZiLouActivity target = this.target;
    // unbind succeeds once; a second call sees the null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtShangyeMaiXieziLouSearch = null;
    target.mRlShangyeMaiXieziLouSearch = null;
    target.mStShangyeMaiXieziLouEstateArea = null;
    target.mStShangyeMaiXieziLouEstatePrice = null;
    target.mStShangyeMaiXieziLouType = null;
    target.mStShangyeMaiXieziLouEstateMore = null;
    target.mCibShangyeMaiXieziLouEstateSort = null;
    target.mLlShangyeMaiXieziLouConditions = null;
    target.mRyMaiXieziLouShangpu = null;
    target.mSmrMaiXieZiLou = null;
    target.mFlMaiXieZiLouContainer = null;
    target.mLlMaXieZiLouListConditions = null;

    // Without detaching, the button's listener would keep referencing the activity after unbind.
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
