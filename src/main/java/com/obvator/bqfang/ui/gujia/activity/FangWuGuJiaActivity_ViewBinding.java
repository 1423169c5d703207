/*
 * Connects the views of one screen's layout to fields of FangWuGuJiaActivity and routes their
 * clicks to it. The constructor finds each required view by resource id under a root view, casts
 * it into the matching activity field, and for sixteen of them installs a debouncing click
 * listener that calls target.onClick1. The binding keeps its own references to those sixteen
 * clickable views, because unbind clears the activity's fields first and still needs the views
 * afterwards to detach their listeners. unbind may run once per instance; a second call throws.
 */
package com.obvator.bqfang.ui.gujia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvator.bqfang.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object after binding and calls
 * unbind when the screen's views are no longer used.
 */
public class FangWuGuJiaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, which is how unbind detects a repeated call.
   */
  private FangWuGuJiaActivity target;

  /**
   * This and the other View fields below hold only the clickable views, one per listener installed
   * in the constructor, so that unbind can remove each listener even after the activity's own
   * fields are nulled.
   */
  private View viewTvChooseXiaoqu;

  private View viewTvHuxing;

  private View viewTvChaoxiang;

  private View viewEtLouDong;

  private View viewTvLouceng;

  private View viewBtHaohua;

  private View viewBtJingzhuang;

  private View viewBtJianZhuang;

  private View viewBtMaoPi;

  private View viewBtSubmit;

  private View viewLyChooseXiaoqu;

  private View viewLyHuxing;

  private View viewLyChaoxiang;

  private View viewLyLouceng;

  private View viewIvFanhui;

  private View viewLyZhuangXiu;

  public FangWuGuJiaActivity_ViewBinding(FangWuGuJiaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set before this constructor runs; otherwise the required lookups find nothing and
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public FangWuGuJiaActivity_ViewBinding(final FangWuGuJiaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted text only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_gujia_choose_xiaoqu, "field 'mTvGujiaChooseXiaoqu' and method 'onClick1'");
    // castView throws if the found view is not a TextView, so a layout change that swaps the
    // widget type fails here at bind time rather than later in the activity.
    target.mTvGujiaChooseXiaoqu = Utils.castView(view, R.id.tv_gujia_choose_xiaoqu, "field 'mTvGujiaChooseXiaoqu'", TextView.class);
    viewTvChooseXiaoqu = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap reaches onClick1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick1 with the tapped view, so that
        // method has to tell sources apart by the view, for example by v.getId().
        target.onClick1(v);
      }
    });
    // Views with no click handling are looked up and cast in one step, and the binding keeps no
    // reference of its own because unbind has no listener to remove for them.
    target.mEtGujiaMianji = Utils.findRequiredViewAsType(source, R.id.et_gujia_mianji, "field 'mEtGujiaMianji'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gujia_huxing, "field 'mTvGujiaHuxing' and method 'onClick1'");
    target.mTvGujiaHuxing = Utils.castView(view, R.id.tv_gujia_huxing, "field 'mTvGujiaHuxing'", TextView.class);
    viewTvHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gujia_chaoxiang, "field 'mTvGujiaChaoxiang' and method 'onClick1'");
    target.mTvGujiaChaoxiang = Utils.castView(view, R.id.tv_gujia_chaoxiang, "field 'mTvGujiaChaoxiang'", TextView.class);
    viewTvChaoxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    // This EditText also forwards taps to onClick1, so a tap on it reaches the same handler as the
    // text views above.
    view = Utils.findRequiredView(source, R.id.et_gujia_lou_dong, "field 'mEtGujiaLouDong' and method 'onClick1'");
    target.mEtGujiaLouDong = Utils.castView(view, R.id.et_gujia_lou_dong, "field 'mEtGujiaLouDong'", EditText.class);
    viewEtLouDong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    target.mEtGujiaDanyuan = Utils.findRequiredViewAsType(source, R.id.et_gujia_danyuan, "field 'mEtGujiaDanyuan'", EditText.class);
    target.mEtGujiaFanghao = Utils.findRequiredViewAsType(source, R.id.et_gujia_fanghao, "field 'mEtGujiaFanghao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gujia_louceng, "field 'mTvGujiaLouceng' and method 'onClick1'");
    target.mTvGujiaLouceng = Utils.castView(view, R.id.tv_gujia_louceng, "field 'mTvGujiaLouceng'", TextView.class);
    viewTvLouceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    // The four buttons bound from here to the submit button all share onClick1, so choosing
    // between them is handled entirely inside that method.
    view = Utils.findRequiredView(source, R.id.bt_gujia_zhuangxiu_haohua, "field 'mBtGujiaZhuangxiuHaohua' and method 'onClick1'");
    target.mBtGujiaZhuangxiuHaohua = Utils.castView(view, R.id.bt_gujia_zhuangxiu_haohua, "field 'mBtGujiaZhuangxiuHaohua'", Button.class);
    viewBtHaohua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gujia_zhuangxiu_jingzhuang, "field 'mBtGujiaZhuangxiuJingzhuang' and method 'onClick1'");
    target.mBtGujiaZhuangxiuJingzhuang = Utils.castView(view, R.id.bt_gujia_zhuangxiu_jingzhuang, "field 'mBtGujiaZhuangxiuJingzhuang'", Button.class);
    viewBtJingzhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gujia_zhuangxiu_jian_zhuang, "field 'mBtGujiaZhuangxiuJianZhuang' and method 'onClick1'");
    target.mBtGujiaZhuangxiuJianZhuang = Utils.castView(view, R.id.bt_gujia_zhuangxiu_jian_zhuang, "field 'mBtGujiaZhuangxiuJianZhuang'", Button.class);
    viewBtJianZhuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gujia_zhuangxiu_mao_pi, "field 'mBtGujiaZhuangxiuMaoPi' and method 'onClick1'");
    target.mBtGujiaZhuangxiuMaoPi = Utils.castView(view, R.id.bt_gujia_zhuangxiu_mao_pi, "field 'mBtGujiaZhuangxiuMaoPi'", Button.class);
    viewBtMaoPi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gujia_submit, "field 'mBtGujiaSubmit' and method 'onClick1'");
    target.mBtGujiaSubmit = Utils.castView(view, R.id.bt_gujia_submit, "field 'mBtGujiaSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    // Bound without a listener; the activity only reads or writes this view through its field.
    target.mTvHouseGuJiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_gujia_number, "field 'mTvHouseGuJiaNumber'", TextView.class);
    // The row layout is clickable as well as the text view bound at the start, so onClick1 can
    // receive a tap on either one, each with a different view argument.
    view = Utils.findRequiredView(source, R.id.ly_gujia_choose_xiaoqu, "field 'mLyGujiaChooseXiaoqu' and method 'onClick1'");
    target.mLyGujiaChooseXiaoqu = Utils.castView(view, R.id.ly_gujia_choose_xiaoqu, "field 'mLyGujiaChooseXiaoqu'", LinearLayout.class);
    viewLyChooseXiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    target.mLyGujiaMianji = Utils.findRequiredViewAsType(source, R.id.ly_gujia_mianji, "field 'mLyGujiaMianji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_gujia_huxing, "field 'mLyGujiaHuxing' and method 'onClick1'");
    target.mLyGujiaHuxing = Utils.castView(view, R.id.ly_gujia_huxing, "field 'mLyGujiaHuxing'", LinearLayout.class);
    viewLyHuxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_gujia_chaoxiang, "field 'mLyGujiaChaoxiang' and method 'onClick1'");
    target.mLyGujiaChaoxiang = Utils.castView(view, R.id.ly_gujia_chaoxiang, "field 'mLyGujiaChaoxiang'", LinearLayout.class);
    viewLyChaoxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_gujia_louceng, "field 'mLyGujiaLouceng' and method 'onClick1'");
    target.mLyGujiaLouceng = Utils.castView(view, R.id.ly_gujia_louceng, "field 'mLyGujiaLouceng'", LinearLayout.class);
    viewLyLouceng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    target.mLyHouseGujia = Utils.findRequiredViewAsType(source, R.id.ly_house_gujia, "field 'mLyHouseGujia'", LinearLayout.class);
    // The id, the field name and the description string all use iv_fanhui, so the error message
    // names the field exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui' and method 'onClick1'");
    target.iv_fanhui = Utils.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
    viewIvFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
    target.mTvGuJiaZhuangXiu = Utils.findRequiredViewAsType(source, R.id.tv_gujia_zhuangxiu, "field 'mTvGuJiaZhuangXiu'", TextView.class);
    // Last clickable view; its reference is the final one detached in unbind.
    view = Utils.findRequiredView(source, R.id.ly_gujia_zhuangxiu, "field 'mLyGuJiaZhuangXiu' and method 'onClick1'");
    target.mLyGuJiaZhuangXiu = Utils.castView(view, R.id.ly_gujia_zhuangxiu, "field 'mLyGuJiaZhuangXiu'", LinearLayout.class);
    viewLyZhuangXiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in two passes: first the activity's fields, then
   * the listeners on the views this binding kept.
   */
  @Override
  public void unbind() {
    FangWuGuJiaActivity target = this.target;
    // Reading target into a local before the check lets the method clear this.target and still
    // work on the activity for the rest of the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the remaining steps means that even if a later step throws, a
    // retry still fails at the check above instead of running half the cleanup again.
    this.target = null;

    // All twenty-three fields set in the constructor are nulled here, so any code in the activity
    // that reads them after unbind gets null.
    target.mTvGujiaChooseXiaoqu = null;
    target.mEtGujiaMianji = null;
    target.mTvGujiaHuxing = null;
    target.mTvGujiaChaoxiang = null;
    target.mEtGujiaLouDong = null;
    target.mEtGujiaDanyuan = null;
    target.mEtGujiaFanghao = null;
    target.mTvGujiaLouceng = null;
    target.mBtGujiaZhuangxiuHaohua = null;
    target.mBtGujiaZhuangxiuJingzhuang = null;
    target.mBtGujiaZhuangxiuJianZhuang = null;
    target.mBtGujiaZhuangxiuMaoPi = null;
    target.mBtGujiaSubmit = null;
    target.mTvHouseGuJiaNumber = null;
    target.mLyGujiaChooseXiaoqu = null;
    target.mLyGujiaMianji = null;
    target.mLyGujiaHuxing = null;
    target.mLyGujiaChaoxiang = null;
    target.mLyGujiaLouceng = null;
    target.mLyHouseGujia = null;
    target.iv_fanhui = null;
    target.mTvGuJiaZhuangXiu = null;
    target.mLyGuJiaZhuangXiu = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable; the binding's own reference is then dropped.
    viewTvChooseXiaoqu.setOnClickListener(null);
    viewTvChooseXiaoqu = null;
    viewTvHuxing.setOnClickListener(null);
    viewTvHuxing = null;
    viewTvChaoxiang.setOnClickListener(null);
    viewTvChaoxiang = null;
    viewEtLouDong.setOnClickListener(null);
    viewEtLouDong = null;
    viewTvLouceng.setOnClickListener(null);
    viewTvLouceng = null;
    viewBtHaohua.setOnClickListener(null);
    viewBtHaohua = null;
    viewBtJingzhuang.setOnClickListener(null);
    viewBtJingzhuang = null;
    viewBtJianZhuang.setOnClickListener(null);
    viewBtJianZhuang = null;
    viewBtMaoPi.setOnClickListener(null);
    viewBtMaoPi = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewLyChooseXiaoqu.setOnClickListener(null);
    viewLyChooseXiaoqu = null;
    viewLyHuxing.setOnClickListener(null);
    viewLyHuxing = null;
    viewLyChaoxiang.setOnClickListener(null);
    viewLyChaoxiang = null;
    viewLyLouceng.setOnClickListener(null);
    viewLyLouceng = null;
    viewIvFanhui.setOnClickListener(null);
    viewIvFanhui = null;
    // The sixteen listener removals mirror the sixteen setOnClickListener calls in the constructor
    // one for one, so a view added there with a listener needs a matching pair of lines here.
    viewLyZhuangXiu.setOnClickListener(null);
    viewLyZhuangXiu = null;
  }
}
