/*
 * Connects the property-detail activity's view fields to the views in its inflated layout, using
 * the ButterKnife library's Unbinder contract. A constructor resolves each field by resource id
 * and assigns it straight into the activity. unbind() later clears those same fields. The target
 * reference acts as the only state: it is set while bound and null once unbind() has run, so the
 * bindings can be cleared just once.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class LouPanInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while it is bound. unbind() sets it to null, and unbind() uses that
   * null to detect a second call.
   */
  private LouPanInfoActivity target;

  /**
   * Uses the window's decor view as the search root. The lookups below can only succeed once the
   * activity's layout has been set into its window.
   */
  public LouPanInfoActivity_ViewBinding(LouPanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is found under source by id and cast to the class given. If the view is missing or
   * has another type, ButterKnife fails with a message that names the field. Fields assigned
   * before that failure stay assigned.
   */
  public LouPanInfoActivity_ViewBinding(LouPanInfoActivity target, View source) {
    this.target = target;

    target.tv_loupan_name = Utils.findRequiredViewAsType(source, R.id.tv_loupan_name, "field 'tv_loupan_name'", TextView.class);
    target.tv_loupan_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_loupan_dizhi, "field 'tv_loupan_dizhi'", TextView.class);
    target.tv_loupan_kaifa = Utils.findRequiredViewAsType(source, R.id.tv_loupan_kaifa, "field 'tv_loupan_kaifa'", TextView.class);
    target.tv_loupan_leixing = Utils.findRequiredViewAsType(source, R.id.tv_loupan_leixing, "field 'tv_loupan_leixing'", TextView.class);
    target.tv_loupan_zhuangshu = Utils.findRequiredViewAsType(source, R.id.tv_loupan_zhuangshu, "field 'tv_loupan_zhuangshu'", TextView.class);
    target.tv_loupan_jianzumianji = Utils.findRequiredViewAsType(source, R.id.tv_loupan_jianzumianji, "field 'tv_loupan_jianzumianji'", TextView.class);
    target.tv_loupan_zhandimainji = Utils.findRequiredViewAsType(source, R.id.tv_loupan_zhandimainji, "field 'tv_loupan_zhandimainji'", TextView.class);
    target.tv_loupan_nianxian = Utils.findRequiredViewAsType(source, R.id.tv_loupan_nianxian, "field 'tv_loupan_nianxian'", TextView.class);
    target.tv_loupan_jungong = Utils.findRequiredViewAsType(source, R.id.tv_loupan_jungong, "field 'tv_loupan_jungong'", TextView.class);
    target.tv_loupan_wuye = Utils.findRequiredViewAsType(source, R.id.tv_loupan_wuye, "field 'tv_loupan_wuye'", TextView.class);
    target.tv_loupan_wuyefei = Utils.findRequiredViewAsType(source, R.id.tv_loupan_wuyefei, "field 'tv_loupan_wuyefei'", TextView.class);
    target.tv_loupan_chewei = Utils.findRequiredViewAsType(source, R.id.tv_loupan_chewei, "field 'tv_loupan_chewei'", TextView.class);
    target.tv_loupan_rongjilv = Utils.findRequiredViewAsType(source, R.id.tv_loupan_rongjilv, "field 'tv_loupan_rongjilv'", TextView.class);
    target.tv_loupan_lvhualv = Utils.findRequiredViewAsType(source, R.id.tv_loupan_lvhualv, "field 'tv_loupan_lvhualv'", TextView.class);
    // Unlike its neighbours, this field is bound as an ImageView, and the two after the next pair
    // are bound as Buttons, so the layout must hold those view types.
    target.mCivNewHouseDetailsBottomIcon = Utils.findRequiredViewAsType(source, R.id.civ_new_house_details_bottom_icon, "field 'mCivNewHouseDetailsBottomIcon'", ImageView.class);
    target.mTvNewHouseDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_bottom_ren_name, "field 'mTvNewHouseDetailsBottomRenName'", TextView.class);
    target.mTvNewHouseDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_bottom_dian_name, "field 'mTvNewHouseDetailsBottomDianName'", TextView.class);
    target.mBtNewHouseDetailsZaixianWen = Utils.findRequiredViewAsType(source, R.id.bt_new_house_details_zaixian_wen, "field 'mBtNewHouseDetailsZaixianWen'", Button.class);
    target.mBtNewHouseDetailsCallDianhua = Utils.findRequiredViewAsType(source, R.id.bt_new_house_details_call_dianhua, "field 'mBtNewHouseDetailsCallDianhua'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the views are
    // released.
    LouPanInfoActivity target = this.target;
    // A second unbind() on the same instance fails here rather than silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds views after
    // unbinding. Any field added to the constructor must also be cleared here.
    target.tv_loupan_name = null;
    target.tv_loupan_dizhi = null;
    target.tv_loupan_kaifa = null;
    target.tv_loupan_leixing = null;
    target.tv_loupan_zhuangshu = null;
    target.tv_loupan_jianzumianji = null;
    target.tv_loupan_zhandimainji = null;
    target.tv_loupan_nianxian = null;
    target.tv_loupan_jungong = null;
    target.tv_loupan_wuye = null;
    target.tv_loupan_wuyefei = null;
    target.tv_loupan_chewei = null;
    target.tv_loupan_rongjilv = null;
    target.tv_loupan_lvhualv = null;
    target.mCivNewHouseDetailsBottomIcon = null;
    target.mTvNewHouseDetailsBottomRenName = null;
    target.mTvNewHouseDetailsBottomDianName = null;
    target.mBtNewHouseDetailsZaixianWen = null;
    target.mBtNewHouseDetailsCallDianhua = null;
  }
}
