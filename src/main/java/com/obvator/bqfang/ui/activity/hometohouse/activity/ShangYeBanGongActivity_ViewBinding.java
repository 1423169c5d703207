/*
 * Connects a ShangYeBanGongActivity to its layout: the constructor looks up seven views by id,
 * stores them in the activity's fields and gives four of them click listeners that forward to the
 * activity's onClick. Those four views are also kept here, so unbind can detach their listeners.
 * unbind then nulls every bound field and may succeed only once.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvator.bqfang.R;

public class ShangYeBanGongActivity_ViewBinding implements Unbinder {
  private ShangYeBanGongActivity target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener;
   * each is set in the constructor and cleared in unbind.
   */
  private View view7f0901e0;

  private View view7f0905b7;

  private View view7f090362;

  private View view7f0903a4;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public ShangYeBanGongActivity_ViewBinding(ShangYeBanGongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangYeBanGongActivity_ViewBinding(final ShangYeBanGongActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.et_home_to_shangye_search, "field 'mEtHomeToShangyeSearch' and method 'onClick'");
    target.mEtHomeToShangyeSearch = Utils.castView(view, R.id.et_home_to_shangye_search, "field 'mEtHomeToShangyeSearch'", EditText.class);
    view7f0901e0 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, then calls the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_to_shangye_search, "field 'mRlHomeToShangyeSearch' and method 'onClick'");
    target.mRlHomeToShangyeSearch = Utils.castView(view, R.id.rl_home_to_shangye_search, "field 'mRlHomeToShangyeSearch'", LinearLayout.class);
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shangye_bangong_back, "field 'mIvShangyeBangongBack' and method 'onClick'");
    target.mIvShangyeBangongBack = Utils.castView(view, R.id.iv_shangye_bangong_back, "field 'mIvShangyeBangongBack'", ImageView.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivshangye_bangong_msg, "field 'mIvShangyeBangongMsg' and method 'onClick'");
    target.mIvShangyeBangongMsg = Utils.castView(view, R.id.ivshangye_bangong_msg, "field 'mIvShangyeBangongMsg'", ImageView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handling, so they are only looked up and type-checked.
    target.rlShangyeRemenSq = Utils.findRequiredViewAsType(source, R.id.rl_shangye_remen_sq, "field 'rlShangyeRemenSq'", RecyclerView.class);
    target.vpShangYeDc = Utils.findRequiredViewAsType(source, R.id.vp_shang_ye_dc, "field 'vpShangYeDc'", ViewPager.class);
    target.tbShangYeDc = Utils.findRequiredViewAsType(source, R.id.tb_shang_ye_dc, "field 'tbShangYeDc'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ShangYeBanGongActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing on the
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtHomeToShangyeSearch = null;
    target.mRlHomeToShangyeSearch = null;
    target.mIvShangyeBangongBack = null;
    target.mIvShangyeBangongMsg = null;
    target.rlShangyeRemenSq = null;
    target.vpShangYeDc = null;
    target.tbShangYeDc = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
  }
}
