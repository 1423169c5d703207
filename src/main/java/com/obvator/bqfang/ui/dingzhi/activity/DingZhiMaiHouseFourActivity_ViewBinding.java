/*
 * Binds the three views of DingZhiMaiHouseFourActivity by id into its fields and sends their
 * clicks to its onClick through debouncing listeners. It keeps each view so unbind can clear the
 * listener and null the fields. unbind may be called only once.
 */
package com.obvator.bqfang.ui.dingzhi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

public class DingZhiMaiHouseFourActivity_ViewBinding implements Unbinder {
  private DingZhiMaiHouseFourActivity target;

  private View view7f0902d3;

  private View view7f090879;

  private View view7f09087a;

  public DingZhiMaiHouseFourActivity_ViewBinding(DingZhiMaiHouseFourActivity target) {
    // Looks up the views inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DingZhiMaiHouseFourActivity_ViewBinding(final DingZhiMaiHouseFourActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not present in source, and the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.tv_dingzhi_four_phone_number, "field 'mTvDingzhiFourPhoneNumber' and method 'onClick'");
    target.mTvDingzhiFourPhoneNumber = Utils.castView(view, R.id.tv_dingzhi_four_phone_number, "field 'mTvDingzhiFourPhoneNumber'", TextView.class);
    // The reference is kept so unbind can remove this listener later.
    view7f09087a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingzhi_four_next, "field 'mTvDingzhiFourNext' and method 'onClick'");
    target.mTvDingzhiFourNext = Utils.castView(view, R.id.tv_dingzhi_four_next, "field 'mTvDingzhiFourNext'", Button.class);
    view7f090879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingzhi_four_back, "field 'mIvDingZhiFourBack' and method 'onClick'");
    target.mIvDingZhiFourBack = Utils.castView(view, R.id.iv_dingzhi_four_back, "field 'mIvDingZhiFourBack'", ImageView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DingZhiMaiHouseFourActivity target = this.target;
    // A second call fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDingzhiFourPhoneNumber = null;
    target.mTvDingzhiFourNext = null;
    target.mIvDingZhiFourBack = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f09087a.setOnClickListener(null);
    view7f09087a = null;
    view7f090879.setOnClickListener(null);
    view7f090879 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
