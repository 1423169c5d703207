/*
 * Binds the views of the FindXiaoQuDetails screen into that activity's fields and sends clicks on
 * eleven of them to its onClick method. The constructor looks up each required view by id under a
 * source view, casts it to the field's declared type and stores it on the activity. For each
 * clickable view it also keeps the view in a private field of this class and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls every bound field on the activity,
 * detaches each stored listener and clears its own reference, so it can succeed only once per
 * binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.BrokenLineTrendView;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.youth.banner.Banner;

public class FindXiaoQuDetails_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private FindXiaoQuDetails target;

  /**
   * Each view that gets a click listener is kept here so unbind can detach the listener from the
   * exact view it was set on, independent of the activity's fields.
   */
  private View ivBaseBackClickView;
  private View tongXiaoquShouClickView;
  private View tongXiaoquZhuClickView;
  private View houseNumberClickView;
  private View moreHouseClickView;
  private View gaunZhuClickView;
  private View zaiShouXiaoQuClickView;
  private View xiaoQuZaiZuClickView;
  private View zaiZuHouseClickView;
  private View zaiShouHouseClickView;
  private View xiaoXiClickView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set;
   * otherwise the first required lookup fails.
   */
  public FindXiaoQuDetails_ViewBinding(FindXiaoQuDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first failure. findRequiredView throws when
   * no view with the id exists under source, and castView or findRequiredViewAsType throw when the
   * view is not of the expected class, with the quoted description naming the field in the
   * message. Fields assigned before a failure stay set on the activity.
   */
  public FindXiaoQuDetails_ViewBinding(final FindXiaoQuDetails target, View source) {
    this.target = target;

    target.mBannerXiaoquDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.banner_xiaoqu_details_photo, "field 'mBannerXiaoquDetailsPhoto'", Banner.class);
    target.mJichu = Utils.findRequiredViewAsType(source, R.id.jichu, "field 'mJichu'", RelativeLayout.class);
    // Reused for every clickable view: it is fetched once as a plain View, so one reference can be
    // cast into the field, kept for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
    target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
    ivBaseBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so the activity's onClick receives the
        // tapped view and has to branch on it to tell them apart.
        target.onClick(p0);
      }
    });
    target.mTvXiaoquDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_build_name, "field 'mTvXiaoquDetailsBuildName'", TextView.class);
    target.mTvXiaoquDetailsBuildType1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_build_type1, "field 'mTvXiaoquDetailsBuildType1'", TextView.class);
    target.mTvXiaoquDetailsBuildType2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_build_type2, "field 'mTvXiaoquDetailsBuildType2'", TextView.class);
    target.mTvXiaoquDetailsJunJia = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_jun_jia, "field 'mTvXiaoquDetailsJunJia'", TextView.class);
    target.mTvXiaoquDetailsYueJunJia = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_yue_jun_jia, "field 'mTvXiaoquDetailsYueJunJia'", TextView.class);
    target.mTvXiaoquDetailsShou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_shou, "field 'mTvXiaoquDetailsShou'", TextView.class);
    target.mTvXiaoquDetailsZu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_zu, "field 'mTvXiaoquDetailsZu'", TextView.class);
    target.mTvXiaoquDetailsNiandai = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_niandai, "field 'mTvXiaoquDetailsNiandai'", TextView.class);
    target.mTvXiaoquDetailsChanquan = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_chanquan, "field 'mTvXiaoquDetailsChanquan'", TextView.class);
    target.mTvXiaoquDetailsLeixing = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_leixing, "field 'mTvXiaoquDetailsLeixing'", TextView.class);
    target.mTvXiaoquDetailsKaifashang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_kaifashang, "field 'mTvXiaoquDetailsKaifashang'", TextView.class);
    target.mXiaoquDetailsScoreTrendView = Utils.findRequiredViewAsType(source, R.id.xiaoqu_details_scoreTrendView, "field 'mXiaoquDetailsScoreTrendView'", BrokenLineTrendView.class);
    // Same pattern as the back button: the field, the unbind reference and the listener all come
    // from a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_xiaoqu_details_tong_xiaoqu_shou, "field 'mTvXiaoquDetailsTongXiaoquShou' and method 'onClick'");
    target.mTvXiaoquDetailsTongXiaoquShou = Utils.castView(view, R.id.tv_xiaoqu_details_tong_xiaoqu_shou, "field 'mTvXiaoquDetailsTongXiaoquShou'", TextView.class);
    tongXiaoquShouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoqu_details_tong_xiaoqu_zhu, "field 'mTvXiaoquDetailsTongXiaoquZhu' and method 'onClick'");
    target.mTvXiaoquDetailsTongXiaoquZhu = Utils.castView(view, R.id.tv_xiaoqu_details_tong_xiaoqu_zhu, "field 'mTvXiaoquDetailsTongXiaoquZhu'", TextView.class);
    tongXiaoquZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyXiaoquDetailsTongXiaoqu = Utils.findRequiredViewAsType(source, R.id.ry_xiaoqu_details_tong_xiaoqu, "field 'mRyXiaoquDetailsTongXiaoqu'", RecyclerView.class);
    // castView checks against TextView, so a Button or any other TextView subclass in the layout
    // passes the type check here.
    view = Utils.findRequiredView(source, R.id.bt_xiaoqu_details_tong_xiaoqu_house_number, "field 'mBtXiaoquDetailsTongXiaoquHouseNumber' and method 'onClick'");
    target.mBtXiaoquDetailsTongXiaoquHouseNumber = Utils.castView(view, R.id.bt_xiaoqu_details_tong_xiaoqu_house_number, "field 'mBtXiaoquDetailsTongXiaoquHouseNumber'", TextView.class);
    houseNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRyXiaoquDetailsTuijian = Utils.findRequiredViewAsType(source, R.id.ry_xiaoqu_details_tuijian, "field 'mRyXiaoquDetailsTuijian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_xiaoqu_details_more_house, "field 'mBtXiaoquDetailsMoreHouse' and method 'onClick'");
    target.mBtXiaoquDetailsMoreHouse = Utils.castView(view, R.id.bt_xiaoqu_details_more_house, "field 'mBtXiaoquDetailsMoreHouse'", Button.class);
    moreHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLyXiaoQuZouShi = Utils.findRequiredViewAsType(source, R.id.ly_xiaoqu_zoushi, "field 'mLyXiaoQuZouShi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xiaoqu_gaunzhu, "field 'mIvXiaoQuGaunZhu' and method 'onClick'");
    target.mIvXiaoQuGaunZhu = Utils.castView(view, R.id.iv_xiaoqu_gaunzhu, "field 'mIvXiaoQuGaunZhu'", ImageView.class);
    gaunZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The MapView is only looked up and stored; nothing in this binding drives its lifecycle.
    target.mFindHouseBmapView = Utils.findRequiredViewAsType(source, R.id.mp_find_xiaoqu_bmapView, "field 'mFindHouseBmapView'", MapView.class);
    target.mRyHouseDetailsDiTuInfo = Utils.findRequiredViewAsType(source, R.id.ry_house_details_ditu_info, "field 'mRyHouseDetailsDiTuInfo'", RecyclerView.class);
    target.mCivXiaoquDetailsBottomIcon = Utils.findRequiredViewAsType(source, R.id.civ_xiaoqu_details_bottom_icon, "field 'mCivXiaoquDetailsBottomIcon'", CircleImageView.class);
    target.mTvXiaoQuDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_bottom_ren_name, "field 'mTvXiaoQuDetailsBottomRenName'", TextView.class);
    target.mTvXiaoquDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_details_bottom_dian_name, "field 'mTvXiaoquDetailsBottomDianName'", TextView.class);
    // These two buttons are bound as fields only; no listener is attached in this class, and
    // unbind just nulls them.
    target.mBtXiaoquDetailsZaiXianWen = Utils.findRequiredViewAsType(source, R.id.bt_xiaoqu_details_zaixian_wen, "field 'mBtXiaoquDetailsZaiXianWen'", Button.class);
    target.mBtXiaoquDetailsCallDianhua = Utils.findRequiredViewAsType(source, R.id.bt_xiaoqu_details_call_dianhua, "field 'mBtXiaoquDetailsCallDianhua'", Button.class);
    target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
    // A LinearLayout can be a click target as well; its listener fires for taps inside it that its
    // children do not consume.
    view = Utils.findRequiredView(source, R.id.ly_zai_shou_xiaoqu, "field 'mLyZaiShouXiaoQu' and method 'onClick'");
    target.mLyZaiShouXiaoQu = Utils.castView(view, R.id.ly_zai_shou_xiaoqu, "field 'mLyZaiShouXiaoQu'", LinearLayout.class);
    zaiShouXiaoQuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_xiaoqu_zai_zu, "field 'mLyXiaoQuZaiZu' and method 'onClick'");
    target.mLyXiaoQuZaiZu = Utils.castView(view, R.id.ly_xiaoqu_zai_zu, "field 'mLyXiaoQuZaiZu'", LinearLayout.class);
    xiaoQuZaiZuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xiaoqu_zaishou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_zaishou, "field 'tv_xiaoqu_zaishou'", TextView.class);
    target.tv_xiaoqu_address = Utils.findRequiredViewAsType(source, R.id.tv_xiaoqu_address, "field 'tv_xiaoqu_address'", TextView.class);
    target.mNsPlatfromHouse = Utils.findRequiredViewAsType(source, R.id.nested_xiaoqu_house, "field 'mNsPlatfromHouse'", NestedScrollView.class);
    target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
    target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_zaizu_house, "field 'ly_zaizu_house' and method 'onClick'");
    target.ly_zaizu_house = Utils.castView(view, R.id.ly_zaizu_house, "field 'ly_zaizu_house'", LinearLayout.class);
    zaiZuHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_zaishou_house, "field 'ly_zaishou_house' and method 'onClick'");
    target.ly_zaishou_house = Utils.castView(view, R.id.ly_zaishou_house, "field 'ly_zaishou_house'", LinearLayout.class);
    zaiShouHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiaoqu_xiaoxi, "field 'iv_xiaoqu_xiaoxi' and method 'onClick'");
    target.iv_xiaoqu_xiaoxi = Utils.castView(view, R.id.iv_xiaoqu_xiaoxi, "field 'iv_xiaoqu_xiaoxi'", ImageView.class);
    xiaoXiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the nulling below can still reach
    // the activity.
    FindXiaoQuDetails target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views; any later use of these
    // fields in the activity meets null.
    target.mBannerXiaoquDetailsPhoto = null;
    target.mJichu = null;
    target.mIvBaseBack = null;
    target.mTvXiaoquDetailsBuildName = null;
    target.mTvXiaoquDetailsBuildType1 = null;
    target.mTvXiaoquDetailsBuildType2 = null;
    target.mTvXiaoquDetailsJunJia = null;
    target.mTvXiaoquDetailsYueJunJia = null;
    target.mTvXiaoquDetailsShou = null;
    target.mTvXiaoquDetailsZu = null;
    target.mTvXiaoquDetailsNiandai = null;
    target.mTvXiaoquDetailsChanquan = null;
    target.mTvXiaoquDetailsLeixing = null;
    target.mTvXiaoquDetailsKaifashang = null;
    target.mXiaoquDetailsScoreTrendView = null;
    target.mTvXiaoquDetailsTongXiaoquShou = null;
    target.mTvXiaoquDetailsTongXiaoquZhu = null;
    target.mRyXiaoquDetailsTongXiaoqu = null;
    target.mBtXiaoquDetailsTongXiaoquHouseNumber = null;
    target.mRyXiaoquDetailsTuijian = null;
    target.mBtXiaoquDetailsMoreHouse = null;
    target.mLyXiaoQuZouShi = null;
    target.mIvXiaoQuGaunZhu = null;
    target.mFindHouseBmapView = null;
    target.mRyHouseDetailsDiTuInfo = null;
    target.mCivXiaoquDetailsBottomIcon = null;
    target.mTvXiaoQuDetailsBottomRenName = null;
    target.mTvXiaoquDetailsBottomDianName = null;
    target.mBtXiaoquDetailsZaiXianWen = null;
    target.mBtXiaoquDetailsCallDianhua = null;
    target.mRyHousePeripheralType = null;
    target.mLyZaiShouXiaoQu = null;
    target.mLyXiaoQuZaiZu = null;
    target.tv_xiaoqu_zaishou = null;
    target.tv_xiaoqu_address = null;
    target.mNsPlatfromHouse = null;
    target.mTvPlatfromBuildName = null;
    target.mLyTopBack = null;
    target.iv_back = null;
    target.ly_zaizu_house = null;
    target.ly_zaishou_house = null;
    target.iv_xiaoqu_xiaoxi = null;

    // Removes each listener from its stored view and then drops the reference. This works even
    // though the activity's fields were already nulled, because it uses this class's own view
    // references.
    ivBaseBackClickView.setOnClickListener(null);
    ivBaseBackClickView = null;
    tongXiaoquShouClickView.setOnClickListener(null);
    tongXiaoquShouClickView = null;
    tongXiaoquZhuClickView.setOnClickListener(null);
    tongXiaoquZhuClickView = null;
    houseNumberClickView.setOnClickListener(null);
    houseNumberClickView = null;
    moreHouseClickView.setOnClickListener(null);
    moreHouseClickView = null;
    gaunZhuClickView.setOnClickListener(null);
    gaunZhuClickView = null;
    zaiShouXiaoQuClickView.setOnClickListener(null);
    zaiShouXiaoQuClickView = null;
    xiaoQuZaiZuClickView.setOnClickListener(null);
    xiaoQuZaiZuClickView = null;
    zaiZuHouseClickView.setOnClickListener(null);
    zaiZuHouseClickView = null;
    zaiShouHouseClickView.setOnClickListener(null);
    zaiShouHouseClickView = null;
    xiaoXiClickView.setOnClickListener(null);
    xiaoXiClickView = null;
  }
}
