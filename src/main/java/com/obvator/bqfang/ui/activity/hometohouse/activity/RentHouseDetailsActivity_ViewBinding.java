/*
 * Connects a RentHouseDetailsActivity to its inflated layout. The constructor looks up each view
 * by resource id under a root view, casts it to the field's declared type and stores it in a field
 * of the activity. For 19 of those views it also installs a debouncing click listener that
 * forwards to the activity's single onClick(View), and keeps the view in one of this object's own
 * fields. unbind must follow a completed binding and may run only once: it nulls the activity's
 * view fields, detaches every listener and drops the kept views, and a second call throws.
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
import com.obvator.bqfang.ui.viewutil.CircleImageView;

/**
 * Holds the binding between one activity instance and its views; the object stays usable only from
 * a successful constructor call until the first unbind call.
 */
public class RentHouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as the
   * marker that bindings are already cleared.
   */
  private RentHouseDetailsActivity target;

  /**
   * Each of these fields keeps the exact view that received a click listener, so unbind can remove
   * the listener without searching the view tree again; they are set only in the constructor and
   * cleared only in unbind.
   */
  private View tongXiaoquHouseNumberClick;
  private View moreHouseClick;
  private View bottomIconClick;
  private View zaixianWenClick;
  private View callDianhuaClick;
  private View baseBackClick;
  private View gaunZhuClick;
  private View xiaoXiClick;
  private View appointmentSeeHouseClick;
  private View myIntentClick;
  private View shareClick;
  private View secondHouseVrClick;
  private View secondHouseShortVideoClick;
  private View secondHouseVideoClick;
  private View secondHousePhotoClick;
  private View secondHouseHuxingClick;
  private View shiKanXiangqingClick;
  private View backClick;
  private View dituZhoubianClick;

  /**
   * Uses the window's decor view as the search root, so every required id must already be present
   * in the activity's content. Call it only after the layout has been set, or the first required
   * lookup fails.
   */
  public RentHouseDetailsActivity_ViewBinding(RentHouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id, in the order written below. Each required lookup
   * throws if its id is absent or the view has the wrong type, and the quoted field name is only
   * used in that error message. If a lookup throws midway, the activity keeps the fields and
   * listeners assigned up to that point and no binding object is returned.
   */
  public RentHouseDetailsActivity_ViewBinding(final RentHouseDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it holds the untyped view long enough to
    // cast it into the activity field, store it in this object's click field and attach the
    // listener.
    View view;
    // Views that need no click handling are found and type-checked in a single call and written
    // straight into the activity.
    target.mVpRentHouseDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_rent_house_details_photo, "field 'mVpRentHouseDetailsPhoto'", ViewPager.class);
    target.mTvRentHouseDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_photo_vr, "field 'mTvRentHouseDetailsPhotoVr'", TextView.class);
    target.mTvRentHouseDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_photo_shinei, "field 'mTvRentHouseDetailsPhotoShinei'", TextView.class);
    target.mTvRentHouseDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_photo_huxing, "field 'mTvRentHouseDetailsPhotoHuxing'", TextView.class);
    target.mLlRentHouseDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_rent_house_detials_photo_table, "field 'mLlRentHouseDetialsPhotoTable'", LinearLayout.class);
    target.mTvRentHouseDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_photo_count, "field 'mTvRentHouseDetailsPhotoCount'", TextView.class);
    target.mTvRentHouseDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_build_name, "field 'mTvRentHouseDetailsBuildName'", TextView.class);
    target.mTvRentHouseDetailsZujin = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_zujin, "field 'mTvRentHouseDetailsZujin'", TextView.class);
    target.mTvRentHouseDetailsYajin = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_yajin, "field 'mTvRentHouseDetailsYajin'", TextView.class);
    target.mTvRentHouseDetailsFangxing = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_fangxing, "field 'mTvRentHouseDetailsFangxing'", TextView.class);
    target.mTvRentHouseDetailsMianji = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_mianji, "field 'mTvRentHouseDetailsMianji'", TextView.class);
    target.mTvRentHouseDetailsLouceng = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_louceng, "field 'mTvRentHouseDetailsLouceng'", TextView.class);
    target.mTvRentHouseDetailsJianzhuChaoXiang = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_jianzhu_chaoxiang, "field 'mTvRentHouseDetailsJianzhuChaoXiang'", TextView.class);
    target.mRyRentHouseDetailsJichuInfo = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_details_jichu_info, "field 'mRyRentHouseDetailsJichuInfo'", RecyclerView.class);
    target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
    target.mTvRentHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_location, "field 'mTvRentHouseLocation'", TextView.class);
    target.mRyRentHouseDetailsTongXiaoqu = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_details_tong_xiaoqu, "field 'mRyRentHouseDetailsTongXiaoqu'", RecyclerView.class);
    // Clickable views take two steps: an untyped required lookup, then castView to the field's
    // type. The untyped reference is what gets stored for unbind and receives the listener. Here
    // the cast target is TextView, so the layout may use any TextView subclass for this id.
    view = Utils.findRequiredView(source, R.id.bt_rent_house_details_tong_xiaoqu_house_number, "field 'mBtRentHouseDetailsTongXiaoquHouseNumber' and method 'onClick'");
    target.mBtRentHouseDetailsTongXiaoquHouseNumber = Utils.castView(view, R.id.bt_rent_house_details_tong_xiaoqu_house_number, "field 'mBtRentHouseDetailsTongXiaoquHouseNumber'", TextView.class);
    tongXiaoquHouseNumberClick = view;
    // The debouncing listener ignores a click that arrives too soon after another debounced click.
    // That suppression is shared across listeners of this kind, so a quick second tap on a
    // different view here can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same onClick method, so the activity must tell them
        // apart by v.getId(). The anonymous listener captures target, which is why unbind has to
        // detach it.
        target.onClick(v);
      }
    });
    target.mRyRentHouseDetailsTuijian = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_details_tuijian, "field 'mRyRentHouseDetailsTuijian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_rent_house_details_more_house, "field 'mBtRentHouseDetailsMoreHouse' and method 'onClick'");
    target.mBtRentHouseDetailsMoreHouse = Utils.castView(view, R.id.bt_rent_house_details_more_house, "field 'mBtRentHouseDetailsMoreHouse'", TextView.class);
    moreHouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to the app's CircleImageView, so the layout must declare exactly that class or a
    // subclass for this id, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.civ_rent_house_details_bottom_icon, "field 'mCivRentHouseDetailsBottomIcon' and method 'onClick'");
    target.mCivRentHouseDetailsBottomIcon = Utils.castView(view, R.id.civ_rent_house_details_bottom_icon, "field 'mCivRentHouseDetailsBottomIcon'", CircleImageView.class);
    bottomIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRentHouseDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_bottom_ren_name, "field 'mTvRentHouseDetailsBottomRenName'", TextView.class);
    target.mTvRentHouseDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_rent_house_details_bottom_dian_name, "field 'mTvRentHouseDetailsBottomDianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rent_house_details_zaixian_wen, "field 'mBtRentHouseDetailsZaixianWen' and method 'onClick'");
    // Unlike the two earlier clickable text views, these two are cast to Button, so the layout
    // must use a Button or a Button subclass for them.
    target.mBtRentHouseDetailsZaixianWen = Utils.castView(view, R.id.bt_rent_house_details_zaixian_wen, "field 'mBtRentHouseDetailsZaixianWen'", Button.class);
    zaixianWenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rent_house_details_call_dianhua, "field 'mBtRentHouseDetailsCallDianhua' and method 'onClick'");
    target.mBtRentHouseDetailsCallDianhua = Utils.castView(view, R.id.bt_rent_house_details_call_dianhua, "field 'mBtRentHouseDetailsCallDianhua'", Button.class);
    callDianhuaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This back view and the one bound to iv_back further down have distinct ids but share the
    // same onClick, so both back actions are handled in one place.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
    target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
    baseBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The Baidu MapView is bound like any other view. It is only stored here, and its lifecycle
    // calls are left to the activity.
    target.mRentHouseBmapView = Utils.findRequiredViewAsType(source, R.id.mp_rent_house_bmapView, "field 'mRentHouseBmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_rent_house_gaunzhu, "field 'mIvRentHouseGaunZhu' and method 'onClick'");
    target.mIvRentHouseGaunZhu = Utils.castView(view, R.id.iv_rent_house_gaunzhu, "field 'mIvRentHouseGaunZhu'", ImageView.class);
    gaunZhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRyRentHouseDetailsDiTuInfo = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_details_ditu_info, "field 'mRyRentHouseDetailsDiTuInfo'", RecyclerView.class);
    target.mRyRentHouseDetailsDianPing = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_details_dianping, "field 'mRyRentHouseDetailsDianPing'", RecyclerView.class);
    // The same find, cast, keep and listen sequence repeats for each remaining clickable view; the
    // click field name tells unbind which listener to clear.
    view = Utils.findRequiredView(source, R.id.iv_rent_house_xiaoxi, "field 'mIvRentHouseXiaoXi' and method 'onClick'");
    target.mIvRentHouseXiaoXi = Utils.castView(view, R.id.iv_rent_house_xiaoxi, "field 'mIvRentHouseXiaoXi'", ImageView.class);
    xiaoXiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_house_appointment_see_house, "field 'mTvRentHouseAppointmentSeeHouse' and method 'onClick'");
    target.mTvRentHouseAppointmentSeeHouse = Utils.castView(view, R.id.tv_rent_house_appointment_see_house, "field 'mTvRentHouseAppointmentSeeHouse'", TextView.class);
    appointmentSeeHouseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_house_my_intent, "field 'mTvRentHouseMyIntent' and method 'onClick'");
    target.mTvRentHouseMyIntent = Utils.castView(view, R.id.tv_rent_house_my_intent, "field 'mTvRentHouseMyIntent'", TextView.class);
    myIntentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_rent_house_share, "field 'mIvRentHouseShare' and method 'onClick'");
    target.mIvRentHouseShare = Utils.castView(view, R.id.iv_rent_house_share, "field 'mIvRentHouseShare'", ImageView.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views of the same section are plain lookups with no listener, so they only
    // receive content or visibility changes from the activity.
    target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
    target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
    target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
    target.mRyRentHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_rent_house_biao_qian, "field 'mRyRentHouseBiaoQian'", RecyclerView.class);
    // The next five clickable views are looked up by ids with a second-house prefix. They still
    // have to exist in this activity's layout, since the lookups are required.
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
    target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
    secondHouseVrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_short_video, "field 'mTvSecondHouseDetailsShortVideo' and method 'onClick'");
    target.mTvSecondHouseDetailsShortVideo = Utils.castView(view, R.id.tv_second_house_details_short_video, "field 'mTvSecondHouseDetailsShortVideo'", TextView.class);
    secondHouseShortVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
    target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
    secondHouseVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
    target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
    secondHousePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
    target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
    secondHouseHuxingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three plain lookups between two click bindings; the order matters only for which field is
    // already set when a later lookup throws.
    target.mTvFiveStarAgent = Utils.findRequiredViewAsType(source, R.id.tv_five_star_agent, "field 'mTvFiveStarAgent'", TextView.class);
    target.mLyShiDiHeYan = Utils.findRequiredViewAsType(source, R.id.ly_shi_di_heyan, "field 'mLyShiDiHeYan'", LinearLayout.class);
    target.mTvHeYanDate = Utils.findRequiredViewAsType(source, R.id.tv_heyan_date, "field 'mTvHeYanDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shi_kan_xiangqing, "field 'mIvShiKanXiangQing' and method 'onClick'");
    target.mIvShiKanXiangQing = Utils.castView(view, R.id.iv_shi_kan_xiangqing, "field 'mIvShiKanXiangQing'", ImageView.class);
    shiKanXiangqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name in the message string matches the activity's own iv_back field, so a missing
    // or mistyped view reports that exact name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A RelativeLayout cast: a different container type for this id in the layout makes the lookup
    // throw.
    target.ly_top_back = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'ly_top_back'", RelativeLayout.class);
    target.tv_platfrom_build_name = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'tv_platfrom_build_name'", TextView.class);
    // The activity receives the NestedScrollView itself, for example to attach scroll handling; no
    // listener is set on it here.
    target.nested_rent_house = Utils.findRequiredViewAsType(source, R.id.nested_rent_house, "field 'nested_rent_house'", NestedScrollView.class);
    // The last clickable view. After this, all 19 click fields are non-null, which unbind relies
    // on when it dereferences each one without a check.
    view = Utils.findRequiredView(source, R.id.tv_rent_house_details_ditu_zhoubian, "field 'tv_rent_house_details_ditu_zhoubian' and method 'onClick'");
    target.tv_rent_house_details_ditu_zhoubian = Utils.castView(view, R.id.tv_rent_house_details_ditu_zhoubian, "field 'tv_rent_house_details_ditu_zhoubian'", TextView.class);
    dituZhoubianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Final lookup. Reaching the end of the constructor means every field listed in unbind was
    // assigned.
    target.mLyTuiJian = Utils.findRequiredViewAsType(source, R.id.ly_tui_jian, "field 'mLyTuiJian'", LinearLayout.class);
  }

  /**
   * Releases the binding in three steps: drop this object's reference to the activity, null the
   * activity's view fields, then detach and forget each click listener. Each step is needed so
   * that neither side keeps the other's views reachable.
   */
  @Override
  public void unbind() {
    // Read into a local first, so the field can be cleared before the activity's fields are
    // touched while the code below still reaches the activity.
    RentHouseDetailsActivity target = this.target;
    // Guards against a second unbind. Without it, the second call would quietly null fields on
    // nothing and then fail on the click fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once, so this binding object no longer references the activity even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity lives on.
    // Any activity code that touches these fields after unbind gets a NullPointerException instead
    // of stale views.
    target.mVpRentHouseDetailsPhoto = null;
    target.mTvRentHouseDetailsPhotoVr = null;
    target.mTvRentHouseDetailsPhotoShinei = null;
    target.mTvRentHouseDetailsPhotoHuxing = null;
    target.mLlRentHouseDetialsPhotoTable = null;
    target.mTvRentHouseDetailsPhotoCount = null;
    target.mTvRentHouseDetailsBuildName = null;
    target.mTvRentHouseDetailsZujin = null;
    target.mTvRentHouseDetailsYajin = null;
    target.mTvRentHouseDetailsFangxing = null;
    target.mTvRentHouseDetailsMianji = null;
    target.mTvRentHouseDetailsLouceng = null;
    target.mTvRentHouseDetailsJianzhuChaoXiang = null;
    target.mRyRentHouseDetailsJichuInfo = null;
    target.mTvLocationTopTitle = null;
    target.mTvRentHouseLocation = null;
    target.mRyRentHouseDetailsTongXiaoqu = null;
    target.mBtRentHouseDetailsTongXiaoquHouseNumber = null;
    target.mRyRentHouseDetailsTuijian = null;
    target.mBtRentHouseDetailsMoreHouse = null;
    target.mCivRentHouseDetailsBottomIcon = null;
    target.mTvRentHouseDetailsBottomRenName = null;
    target.mTvRentHouseDetailsBottomDianName = null;
    target.mBtRentHouseDetailsZaixianWen = null;
    target.mBtRentHouseDetailsCallDianhua = null;
    target.mIvBaseBack = null;
    target.mRentHouseBmapView = null;
    target.mIvRentHouseGaunZhu = null;
    target.mRyRentHouseDetailsDiTuInfo = null;
    target.mRyRentHouseDetailsDianPing = null;
    target.mIvRentHouseXiaoXi = null;
    target.mTvRentHouseAppointmentSeeHouse = null;
    target.mTvRentHouseMyIntent = null;
    target.mRyHousePeripheralType = null;
    target.mIvRentHouseShare = null;
    target.mLyYeZhuZiJian = null;
    target.mTvYeZhuUpdateTime = null;
    target.mTvYeZhuContent = null;
    target.mRyRentHouseBiaoQian = null;
    target.mTvSecondHouseDetailsVr = null;
    target.mTvSecondHouseDetailsShortVideo = null;
    target.mTvSecondHouseDetailsVideo = null;
    target.mTvSecondHouseDetailsPhoto = null;
    target.mTvSecondHouseDetailsHuXing = null;
    target.mTvFiveStarAgent = null;
    target.mLyShiDiHeYan = null;
    target.mTvHeYanDate = null;
    target.mIvShiKanXiangQing = null;
    // The four snake_case fields are nulled like the rest; each field the constructor assigned is
    // cleared here, 54 in all.
    target.iv_back = null;
    target.ly_top_back = null;
    target.tv_platfrom_build_name = null;
    target.nested_rent_house = null;
    target.tv_rent_house_details_ditu_zhoubian = null;
    target.mLyTuiJian = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through its captured target. A view that outlived the activity would
    // otherwise keep it reachable and could still deliver clicks to it.
    tongXiaoquHouseNumberClick.setOnClickListener(null);
    tongXiaoquHouseNumberClick = null;
    moreHouseClick.setOnClickListener(null);
    moreHouseClick = null;
    bottomIconClick.setOnClickListener(null);
    bottomIconClick = null;
    zaixianWenClick.setOnClickListener(null);
    zaixianWenClick = null;
    callDianhuaClick.setOnClickListener(null);
    callDianhuaClick = null;
    baseBackClick.setOnClickListener(null);
    baseBackClick = null;
    gaunZhuClick.setOnClickListener(null);
    gaunZhuClick = null;
    xiaoXiClick.setOnClickListener(null);
    xiaoXiClick = null;
    appointmentSeeHouseClick.setOnClickListener(null);
    appointmentSeeHouseClick = null;
    myIntentClick.setOnClickListener(null);
    myIntentClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    secondHouseVrClick.setOnClickListener(null);
    secondHouseVrClick = null;
    secondHouseShortVideoClick.setOnClickListener(null);
    secondHouseShortVideoClick = null;
    secondHouseVideoClick.setOnClickListener(null);
    secondHouseVideoClick = null;
    secondHousePhotoClick.setOnClickListener(null);
    secondHousePhotoClick = null;
    secondHouseHuxingClick.setOnClickListener(null);
    secondHouseHuxingClick = null;
    shiKanXiangqingClick.setOnClickListener(null);
    shiKanXiangqingClick = null;
    // These fields are dereferenced without null checks, which holds only because the constructor
    // finished and set all of them. The guard above stops a repeated call before it reaches this
    // point.
    backClick.setOnClickListener(null);
    backClick = null;
    // Last pair. After it, this object holds no views and no activity, and any further unbind call
    // fails at the guard.
    dituZhoubianClick.setOnClickListener(null);
    dituZhoubianClick = null;
  }
}
