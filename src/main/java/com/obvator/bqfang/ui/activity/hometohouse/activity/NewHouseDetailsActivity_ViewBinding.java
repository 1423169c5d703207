/*
 * Binds the views of NewHouseDetailsActivity's layout into the activity's fields and sends clicks
 * on seventeen of them to the activity's single onClick method. The constructor looks up every id
 * under a source view, casts each result to the field's type, and gives each clickable view a
 * debouncing listener. It also keeps each clickable view in its own field. unbind undoes this by
 * nulling every activity field and detaching each listener. It must run at most once, because it
 * throws once the target has been cleared.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvator.bqfang.R;

/**
 * Holds the bound activity and every view that got a listener, so that unbind can reverse both; a
 * null target marks the binding as released.
 */
public class NewHouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; unbind checks it to refuse a second call.
   */
  private NewHouseDetailsActivity target;

  /**
   * Each of these fields keeps one view whose listener was set in the constructor, so unbind can
   * detach the listener after it has already nulled the activity's own fields.
   */
  private View view18d3;

  private View view18d2;

  private View view18c0;

  private View view18bc;

  private View view18b3;

  private View view18b1;

  private View view18cd;

  private View view18b7;

  private View view18c4;

  private View view18c3;

  private View view18c2;

  private View view18cb;

  private View view18dd;

  private View view18cc;

  private View view18bf;

  private View view18b0;

  private View view18b2;

  /**
   * Binds against the window's decor view, so ids are searched for in the activity's whole window;
   * the content must already be set, or the required lookups fail.
   */
  public NewHouseDetailsActivity_ViewBinding(NewHouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException naming the field if an id is absent under
   * source or the view has a different type, so removing or retyping any of these ids in the
   * layout fails here, at bind time.
   */
  public NewHouseDetailsActivity_ViewBinding(final NewHouseDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the same object is cast into the activity
    // field, kept in its own field for unbind, and given a listener.
    View view;
    target.mVpNewHouseDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_new_house_details_photo, "field 'mVpNewHouseDetailsPhoto'", ViewPager.class);
    target.mTvNewHouseDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_build_name, "field 'mTvNewHouseDetailsBuildName'", TextView.class);
    target.mTvNewHouseDetailsJunjia = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_junjia, "field 'mTvNewHouseDetailsJunjia'", TextView.class);
    target.mTvNewHouseDetailsDizhi = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_dizhi, "field 'mTvNewHouseDetailsDizhi'", TextView.class);
    target.mTvNewHouseDetailsZaiShou = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_zaishou, "field 'mTvNewHouseDetailsZaiShou'", TextView.class);
    target.mTvNewHouseDetailsYongtu = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_yongtu, "field 'mTvNewHouseDetailsYongtu'", TextView.class);
    target.mTvNewHouseDetailsKanfang = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_kaipan, "field 'mTvNewHouseDetailsKanfang'", TextView.class);
    target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
    target.mTvNewHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_new_house_location, "field 'mTvNewHouseLocation'", TextView.class);
    target.mTvNewHouseMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_new_house_more_dianping, "field 'mTvNewHouseMoreDianping'", TextView.class);
    target.mRyNewHouseDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_new_house_details_dianping, "field 'mRyNewHouseDetailsDianping'", RecyclerView.class);
    target.mRyNewHouseDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_new_house_details_xihuan, "field 'mRyNewHouseDetailsXihuan'", RecyclerView.class);
    // Clickable views use findRequiredView and castView as separate steps because the untyped View
    // is what gets stored and given the listener; the description names both the field and onClick
    // for error messages.
    view = Utils.findRequiredView(source, R.id.bt_new_house_details_tong_xiaoqu_house_number, "field 'mBtNewHouseDetailsTongXiaoquHouseNumber' and method 'onClick'");
    target.mBtNewHouseDetailsTongXiaoquHouseNumber = Utils.castView(view, R.id.bt_new_house_details_tong_xiaoqu_house_number, "field 'mBtNewHouseDetailsTongXiaoquHouseNumber'", Button.class);
    view18d3 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once; every listener here forwards to the same target.onClick,
    // which must tell its sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyNewHouseDetailsTuijian = Utils.findRequiredViewAsType(source, R.id.ry_new_house_details_tuijian, "field 'mRyNewHouseDetailsTuijian'", RecyclerView.class);
    target.mRyNewHouseDetailsHuXing = Utils.findRequiredViewAsType(source, R.id.ry_new_house_details_hu_xing, "field 'mRyNewHouseDetailsHuXing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_house_details_more_house, "field 'mBtNewHouseDetailsMoreHouse' and method 'onClick'");
    // This id is cast to TextView rather than Button, so the layout may place any TextView
    // subclass there.
    target.mBtNewHouseDetailsMoreHouse = Utils.castView(view, R.id.bt_new_house_details_more_house, "field 'mBtNewHouseDetailsMoreHouse'", TextView.class);
    view18d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_new_house_details_bottom_icon, "field 'mCivNewHouseDetailsBottomIcon' and method 'onClick'");
    target.mCivNewHouseDetailsBottomIcon = Utils.castView(view, R.id.civ_new_house_details_bottom_icon, "field 'mCivNewHouseDetailsBottomIcon'", ImageView.class);
    view18c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNewHouseDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_bottom_ren_name, "field 'mTvNewHouseDetailsBottomRenName'", TextView.class);
    target.mTvNewHouseDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_new_house_details_bottom_dian_name, "field 'mTvNewHouseDetailsBottomDianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_house_details_zaixian_wen, "field 'mBtNewHouseDetailsZaixianWen' and method 'onClick'");
    target.mBtNewHouseDetailsZaixianWen = Utils.castView(view, R.id.bt_new_house_details_zaixian_wen, "field 'mBtNewHouseDetailsZaixianWen'", Button.class);
    view18bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_house_details_call_dianhua, "field 'mBtNewHouseDetailsCallDianhua' and method 'onClick'");
    target.mBtNewHouseDetailsCallDianhua = Utils.castView(view, R.id.bt_new_house_details_call_dianhua, "field 'mBtNewHouseDetailsCallDianhua'", Button.class);
    view18b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One of two back controls bound in this class, along with iv_back further down; both forward
    // to onClick like the other clickable views.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
    target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
    view18b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_house_details_quan_jing, "field 'mBtNewHouseDetailsQuanJing' and method 'onClick'");
    target.mBtNewHouseDetailsQuanJing = Utils.castView(view, R.id.bt_new_house_details_quan_jing, "field 'mBtNewHouseDetailsQuanJing'", Button.class);
    view18cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_house_gaunzhu, "field 'mIvNewHouseGaunZhu' and method 'onClick'");
    target.mIvNewHouseGaunZhu = Utils.castView(view, R.id.iv_new_house_gaunzhu, "field 'mIvNewHouseGaunZhu'", ImageView.class);
    view18b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only looked up here; nothing in this binding forwards lifecycle events to
    // it.
    target.mNewHouseBmapView = Utils.findRequiredViewAsType(source, R.id.mp_new_house_bmapView, "field 'mNewHouseBmapView'", MapView.class);
    target.mRyHouseDetailsDiTuInfo = Utils.findRequiredViewAsType(source, R.id.ry_house_details_ditu_info, "field 'mRyHouseDetailsDiTuInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_house_xiaoxi, "field 'mIvNewHouseXiaoXi' and method 'onClick'");
    target.mIvNewHouseXiaoXi = Utils.castView(view, R.id.iv_new_house_xiaoxi, "field 'mIvNewHouseXiaoXi'", ImageView.class);
    view18c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_house_share, "field 'mIvNewHouseShare' and method 'onClick'");
    target.mIvNewHouseShare = Utils.castView(view, R.id.iv_new_house_share, "field 'mIvNewHouseShare'", ImageView.class);
    view18c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyNewHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_new_house_biao_qian, "field 'mRyNewHouseBiaoQian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
    target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
    view18c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
    target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
    view18cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
    target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
    view18dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
    target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
    view18cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvFiveStarAgent = Utils.findRequiredViewAsType(source, R.id.tv_five_star_agent, "field 'mTvFiveStarAgent'", TextView.class);
    target.ly_huxing = Utils.findRequiredViewAsType(source, R.id.ly_huxing, "field 'ly_huxing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_house_details_ditu_zhoubian, "field 'tv_new_house_details_ditu_zhoubian' and method 'onClick'");
    target.tv_new_house_details_ditu_zhoubian = Utils.castView(view, R.id.tv_new_house_details_ditu_zhoubian, "field 'tv_new_house_details_ditu_zhoubian'", TextView.class);
    view18bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view18b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_top_back = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'ly_top_back'", RelativeLayout.class);
    target.tv_platfrom_build_name = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'tv_platfrom_build_name'", TextView.class);
    target.nested_new_house = Utils.findRequiredViewAsType(source, R.id.nested_new_house, "field 'nested_new_house'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all_info, "field 'mTvSeeAllInfo' and method 'onClick'");
    target.mTvSeeAllInfo = Utils.castView(view, R.id.tv_see_all_info, "field 'mTvSeeAllInfo'", TextView.class);
    view18b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the release runs on the old reference
    // while the binding already counts as cleared; a second call throws.
    NewHouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its view
    // hierarchy; activity code that uses them afterwards gets a NullPointerException.
    target.mVpNewHouseDetailsPhoto = null;
    target.mTvNewHouseDetailsBuildName = null;
    target.mTvNewHouseDetailsJunjia = null;
    target.mTvNewHouseDetailsDizhi = null;
    target.mTvNewHouseDetailsZaiShou = null;
    target.mTvNewHouseDetailsYongtu = null;
    target.mTvNewHouseDetailsKanfang = null;
    target.mTvLocationTopTitle = null;
    target.mTvNewHouseLocation = null;
    target.mTvNewHouseMoreDianping = null;
    target.mRyNewHouseDetailsDianping = null;
    target.mRyNewHouseDetailsXihuan = null;
    target.mBtNewHouseDetailsTongXiaoquHouseNumber = null;
    target.mRyNewHouseDetailsTuijian = null;
    target.mRyNewHouseDetailsHuXing = null;
    target.mBtNewHouseDetailsMoreHouse = null;
    target.mCivNewHouseDetailsBottomIcon = null;
    target.mTvNewHouseDetailsBottomRenName = null;
    target.mTvNewHouseDetailsBottomDianName = null;
    target.mBtNewHouseDetailsZaixianWen = null;
    target.mBtNewHouseDetailsCallDianhua = null;
    target.mIvBaseBack = null;
    target.mBtNewHouseDetailsQuanJing = null;
    target.mIvNewHouseGaunZhu = null;
    target.mNewHouseBmapView = null;
    target.mRyHouseDetailsDiTuInfo = null;
    target.mIvNewHouseXiaoXi = null;
    target.mRyHousePeripheralType = null;
    target.mIvNewHouseShare = null;
    target.mRyNewHouseBiaoQian = null;
    target.mTvSecondHouseDetailsVr = null;
    target.mTvSecondHouseDetailsVideo = null;
    target.mTvSecondHouseDetailsPhoto = null;
    target.mTvSecondHouseDetailsHuXing = null;
    target.mTvFiveStarAgent = null;
    target.ly_huxing = null;
    target.tv_new_house_details_ditu_zhoubian = null;
    target.iv_back = null;
    target.ly_top_back = null;
    target.tv_platfrom_build_name = null;
    target.nested_new_house = null;
    target.mTvSeeAllInfo = null;

    // Listeners are removed too because each anonymous listener captures target, and a view that
    // kept it would keep the activity reachable; none of these fields can be null here, since the
    // constructor either sets all of them or throws.
    view18d3.setOnClickListener(null);
    view18d3 = null;
    view18d2.setOnClickListener(null);
    view18d2 = null;
    view18c0.setOnClickListener(null);
    view18c0 = null;
    view18bc.setOnClickListener(null);
    view18bc = null;
    view18b3.setOnClickListener(null);
    view18b3 = null;
    view18b1.setOnClickListener(null);
    view18b1 = null;
    view18cd.setOnClickListener(null);
    view18cd = null;
    view18b7.setOnClickListener(null);
    view18b7 = null;
    view18c4.setOnClickListener(null);
    view18c4 = null;
    view18c3.setOnClickListener(null);
    view18c3 = null;
    view18c2.setOnClickListener(null);
    view18c2 = null;
    view18cb.setOnClickListener(null);
    view18cb = null;
    view18dd.setOnClickListener(null);
    view18dd = null;
    view18cc.setOnClickListener(null);
    view18cc = null;
    view18bf.setOnClickListener(null);
    view18bf = null;
    view18b0.setOnClickListener(null);
    view18b0 = null;
    view18b2.setOnClickListener(null);
    view18b2 = null;
  }
}
