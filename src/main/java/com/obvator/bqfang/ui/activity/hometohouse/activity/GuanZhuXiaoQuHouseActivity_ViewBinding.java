/*
 * Binds the activity's list and refresh layout to their views and clears both fields again on
 * unbind. The one-argument constructor looks the views up in the window's decor view, and the
 * two-argument form accepts any root view. Both fields must be bound before the activity uses
 * them.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvator.bqfang.R;

public class GuanZhuXiaoQuHouseActivity_ViewBinding implements Unbinder {
  private GuanZhuXiaoQuHouseActivity target;

  public GuanZhuXiaoQuHouseActivity_ViewBinding(GuanZhuXiaoQuHouseActivity target) {
    // Uses the window's decor view, so the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuanZhuXiaoQuHouseActivity_ViewBinding(GuanZhuXiaoQuHouseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mRyHouseGuanZhu = Utils.findRequiredViewAsType(source, R.id.ry_house_guan_zhu, "field 'mRyHouseGuanZhu'", RecyclerView.class);
    target.mSmrHouseGuanZhu = Utils.findRequiredViewAsType(source, R.id.smr_house_guan_zhu, "field 'mSmrHouseGuanZhu'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GuanZhuXiaoQuHouseActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyHouseGuanZhu = null;
    target.mSmrHouseGuanZhu = null;
  }
}
