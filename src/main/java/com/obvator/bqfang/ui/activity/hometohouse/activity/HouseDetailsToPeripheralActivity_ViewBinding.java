/*
 * Looks up the activity's RecyclerView and MapView by id inside a source view and stores them in
 * the activity's fields; unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as the source.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvator.bqfang.R;

public class HouseDetailsToPeripheralActivity_ViewBinding implements Unbinder {
  private HouseDetailsToPeripheralActivity target;

  public HouseDetailsToPeripheralActivity_ViewBinding(HouseDetailsToPeripheralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailsToPeripheralActivity_ViewBinding(HouseDetailsToPeripheralActivity target,
      View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType fails with an
    // error that names the quoted field.
    target.mRyHousePeripheral = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral, "field 'mRyHousePeripheral'", RecyclerView.class);
    target.mBmapviewHousePeripheral = Utils.findRequiredViewAsType(source, R.id.bmapview_house_peripheral, "field 'mBmapviewHousePeripheral'", MapView.class);
  }

  @Override
  public void unbind() {
    HouseDetailsToPeripheralActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyHousePeripheral = null;
    target.mBmapviewHousePeripheral = null;
  }
}
