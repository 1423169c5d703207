/*
 * Fills ShangYeZuXieZiLouActivity's view fields from its layout, looking each view up by resource
 * id, and forwards taps on the sort button to the activity's onClick. Construction binds
 * everything at once. unbind reverses it by nulling the same fields and removing the button's
 * listener. The binding expects exactly one unbind and throws on a second.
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

public class ShangYeZuXieZiLouActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on it.
   */
  private ShangYeZuXieZiLouActivity target;

  /**
   * Kept only so unbind can reach the sort button and detach its listener; no other view gets one.
   */
  private View view7f090146;

  /**
   * Uses the decor view of the activity's window as the lookup root, so this must run after the
   * content view is set.
   */
  public ShangYeZuXieZiLouActivity_ViewBinding(ShangYeZuXieZiLouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangYeZuXieZiLouActivity_ViewBinding(final ShangYeZuXieZiLouActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws an IllegalStateException that quotes the
    // field name, so each of these lines fails fast.
    target.mEtShangyeZuXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.et_shangye_zu_xiezi_lou_search, "field 'mEtShangyeZuXieziLouSearch'", EditText.class);
    target.mRlShangyeZuXieziLouSearch = Utils.findRequiredViewAsType(source, R.id.rl_shangye_zu_xiezi_lou_search, "field 'mRlShangyeZuXieziLouSearch'", RelativeLayout.class);
    target.mStShangyeZuXieziLouEstateArea = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_area, "field 'mStShangyeZuXieziLouEstateArea'", SpinnerText.class);
    target.mStShangyeZuXieziLouEstatePrice = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_price, "field 'mStShangyeZuXieziLouEstatePrice'", SpinnerText.class);
    target.mStShangyeZuXieziLouType = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_type, "field 'mStShangyeZuXieziLouType'", SpinnerText.class);
    target.mStShangyeZuXieziLouEstateMore = Utils.findRequiredViewAsType(source, R.id.st_shangye_zu_xiezi_lou_estate_more, "field 'mStShangyeZuXieziLouEstateMore'", SpinnerText.class);
    // Looked up untyped first because the same view feeds both the field and the click listener;
    // castView then enforces the CheckableImageButton type.
    view = Utils.findRequiredView(source, R.id.cib_shangye_zu_xiezi_lou_estate_sort, "field 'mCibShangyeZuXieziLouEstateSort' and method 'onClick'");
    target.mCibShangyeZuXieziLouEstateSort = Utils.castView(view, R.id.cib_shangye_zu_xiezi_lou_estate_sort, "field 'mCibShangyeZuXieziLouEstateSort'", CheckableImageButton.class);
    view7f090146 = view;
    // Debounced so a quick double tap triggers onClick once; the tapped view is passed through
    // unchanged.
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
    ShangYeZuXieZiLouActivity target = this.target;
    // target is read and cleared before any field is touched, so calling unbind twice throws
    // rather than nulling fields twice.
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

    // Detaching the listener releases the activity captured by the anonymous class.
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
  }
}
