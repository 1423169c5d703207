/*
 * Wires the office-listing detail screen's layout to a MaiXieZiLouDetailsActivity with the
 * ButterKnife library. The constructor looks up every required view by resource id, stores it in
 * the activity's fields, and gives 17 clickable views a debouncing listener that forwards to the
 * activity's single onClick method. Each clickable view is also kept in a private field of this
 * binder so that unbind can detach its listener later. unbind clears the activity's view fields
 * and those listeners and may be called only once, after the constructor has run.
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
 * Holds the bound activity and the clickable views between construction and unbind; it keeps no
 * other state, and every method here runs on whatever thread calls it, normally the main thread.
 */
public class MaiXieZiLouDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null as its
     * marker that bindings are already cleared.
     */
    private MaiXieZiLouDetailsActivity target;

    /**
     * Each of these 17 fields keeps one view that received a click listener, so unbind can call
     * setOnClickListener(null) on exactly those views; views bound only for display are not kept
     * here.
     */
    private View view7f0902c0;
    private View view7f0900d4;
    private View view7f0900d5;
    private View view7f090150;
    private View view7f0900d7;
    private View view7f0900d3;
    private View view7f09031e;
    private View view7f090320;
    private View view7f09099a;
    private View view7f0909ab;
    private View view7f09031f;
    private View view7f090ac0;
    private View view7f090abf;
    private View view7f090abd;
    private View view7f090ab2;
    private View view7f0902be;
    private View view7f09086f;

    /**
     * Convenience form for an activity: the lookup root is the window's decor view, so the
     * activity's content view must already be set, or the first required lookup throws.
     */
    public MaiXieZiLouDetailsActivity_ViewBinding(MaiXieZiLouDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view: the layout passed in as source must contain every id listed
     * below with a compatible type, because each lookup here is a required one.
     */
    public MaiXieZiLouDetailsActivity_ViewBinding(final MaiXieZiLouDetailsActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: it first receives the plain View from
        // findRequiredView, then is cast for the activity field and stored in the matching held
        // field.
        View view;
        // findRequiredViewAsType finds the view under source and casts it in one step; if the id
        // is absent it throws IllegalStateException, and the quoted description ends up in that
        // message to name the field.
        target.mVpMaiXiezilouDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_mai_xiezilou_details_photo, "field 'mVpMaiXiezilouDetailsPhoto'", ViewPager.class);
        // Clickable views take two steps, lookup then cast, because the same View object is needed
        // both as the typed activity field and as the untyped target for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        // castView throws IllegalStateException when the found view is not an ImageView, so a
        // layout change to another widget type fails here at bind time rather than later in the
        // activity.
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        // Kept so unbind can remove the listener from this same view; without it the listener
        // would stay attached after the activity's fields are cleared.
        view7f0902c0 = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, so a fast double tap on this or any other bound view reaches
        // onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binder calls the same target.onClick and passes the
                // clicked view, which is all the activity receives to tell the 17 sources apart.
                target.onClick(p0);
            }
        });
        // The lookups below run in the order listed, and the first missing or mistyped view stops
        // the constructor with an exception, leaving the fields that follow it unset.
        target.mTvMaiXiezilouDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_vr, "field 'mTvMaiXiezilouDetailsPhotoVr'", TextView.class);
        target.mTvMaiXiezilouDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_shinei, "field 'mTvMaiXiezilouDetailsPhotoShinei'", TextView.class);
        target.mTvMaiXiezilouDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_huxing, "field 'mTvMaiXiezilouDetailsPhotoHuxing'", TextView.class);
        target.mLlMaiXiezilouDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_mai_xiezilou_detials_photo_table, "field 'mLlMaiXiezilouDetialsPhotoTable'", LinearLayout.class);
        target.mTvMaiXiezilouDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_count, "field 'mTvMaiXiezilouDetailsPhotoCount'", TextView.class);
        target.mTvMaiXiezilouDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_build_name, "field 'mTvMaiXiezilouDetailsBuildName'", TextView.class);
        target.mBtMaiXiezilouDetailsQuanJing = Utils.findRequiredViewAsType(source, R.id.bt_mai_xiezilou_details_quan_jing, "field 'mBtMaiXiezilouDetailsQuanJing'", Button.class);
        target.mTvMaiXiezilouDetailsZongjia = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_zongjia, "field 'mTvMaiXiezilouDetailsZongjia'", TextView.class);
        target.mTvMaiXiezilouDetailsDanJia = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_dan_jia, "field 'mTvMaiXiezilouDetailsDanJia'", TextView.class);
        target.mTvMaiXiezilouDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_jianzhu_mianji, "field 'mTvMaiXiezilouDetailsJianzhuMianji'", TextView.class);
        target.mTvMaiXiezilouDetailsLouceng = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_louceng, "field 'mTvMaiXiezilouDetailsLouceng'", TextView.class);
        target.mTvMaiXiezilouDetailsShiyonglv = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_shiyonglv, "field 'mTvMaiXiezilouDetailsShiyonglv'", TextView.class);
        target.mTvMaiXiezilouDetailsGongwei = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_gongwei, "field 'mTvMaiXiezilouDetailsGongwei'", TextView.class);
        target.mTvMaiXiezilouDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_weizhi, "field 'mTvMaiXiezilouDetailsWeizhi'", TextView.class);
        target.mTvMaiXiezilouMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_more_dianping, "field 'mTvMaiXiezilouMoreDianping'", TextView.class);
        // RecyclerView fields are only located here; adapters and layout managers are not set by
        // this binder.
        target.mRyMaiXiezilouDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_dianping, "field 'mRyMaiXiezilouDetailsDianping'", RecyclerView.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvMaiXiezilouLocation = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_location, "field 'mTvMaiXiezilouLocation'", TextView.class);
        // The Baidu MapView is bound like any other view; this binder does not call any of its
        // lifecycle methods.
        target.mMpMaiXiezilouBmapView = Utils.findRequiredViewAsType(source, R.id.mp_mai_xiezilou_bmapView, "field 'mMpMaiXiezilouBmapView'", MapView.class);
        target.mLyMaiXiezilouDituJiansuo = Utils.findRequiredViewAsType(source, R.id.ly_mai_xiezilou_ditu_jiansuo, "field 'mLyMaiXiezilouDituJiansuo'", LinearLayout.class);
        target.mRyMaiXiezilouDetailsDituInfo = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_ditu_info, "field 'mRyMaiXiezilouDetailsDituInfo'", RecyclerView.class);
        target.mRyMaiXiezilouDetailsFujing = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_fujing, "field 'mRyMaiXiezilouDetailsFujing'", RecyclerView.class);
        // Same lookup, cast, store and listen sequence as the back icon, applied to this button's
        // id.
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_fujing_number, "field 'mBtMaiXiezilouDetailsFujingNumber' and method 'onClick'");
        target.mBtMaiXiezilouDetailsFujingNumber = Utils.castView(view, R.id.bt_mai_xiezilou_details_fujing_number, "field 'mBtMaiXiezilouDetailsFujingNumber'", Button.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only list between two clickable buttons; it gets no listener and therefore no
        // held field.
        target.mRyMaiXiezilouDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_xihuan, "field 'mRyMaiXiezilouDetailsXihuan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_more_house, "field 'mBtMaiXiezilouDetailsMoreHouse' and method 'onClick'");
        // The cast here is to TextView, so the view at this id may be a TextView or any subclass
        // of it, such as Button.
        target.mBtMaiXiezilouDetailsMoreHouse = Utils.castView(view, R.id.bt_mai_xiezilou_details_more_house, "field 'mBtMaiXiezilouDetailsMoreHouse'", TextView.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_mai_xiezilou_details_bottom_icon, "field 'mCivMaiXiezilouDetailsBottomIcon' and method 'onClick'");
        // castView checks against CircleImageView, so the layout must declare that exact class or
        // a subclass at this id.
        target.mCivMaiXiezilouDetailsBottomIcon = Utils.castView(view, R.id.civ_mai_xiezilou_details_bottom_icon, "field 'mCivMaiXiezilouDetailsBottomIcon'", CircleImageView.class);
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two name text views next to the bottom icon are display-only and are not clickable
        // through this binder.
        target.mTvMaiXiezilouDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_bottom_ren_name, "field 'mTvMaiXiezilouDetailsBottomRenName'", TextView.class);
        target.mTvMaiXiezilouDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_bottom_dian_name, "field 'mTvMaiXiezilouDetailsBottomDianName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_zaixian_wen, "field 'mBtMaiXiezilouDetailsZaixianWen' and method 'onClick'");
        target.mBtMaiXiezilouDetailsZaixianWen = Utils.castView(view, R.id.bt_mai_xiezilou_details_zaixian_wen, "field 'mBtMaiXiezilouDetailsZaixianWen'", Button.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_call_dianhua, "field 'mBtMaiXiezilouDetailsCallDianhua' and method 'onClick'");
        target.mBtMaiXiezilouDetailsCallDianhua = Utils.castView(view, R.id.bt_mai_xiezilou_details_call_dianhua, "field 'mBtMaiXiezilouDetailsCallDianhua'", Button.class);
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to the share icon the clickable views follow the same pattern; each one's held
        // field is the one cleared in unbind under the same name.
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_gaunzhu, "field 'mIvMaiXieZiLouGaunZhu' and method 'onClick'");
        target.mIvMaiXieZiLouGaunZhu = Utils.castView(view, R.id.iv_mai_xiezilou_gaunzhu, "field 'mIvMaiXieZiLouGaunZhu'", ImageView.class);
        view7f09031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_xiaoxi, "field 'mIvMaiXieZiLouXiaoXi' and method 'onClick'");
        target.mIvMaiXieZiLouXiaoXi = Utils.castView(view, R.id.iv_mai_xiezilou_xiaoxi, "field 'mIvMaiXieZiLouXiaoXi'", ImageView.class);
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_xiezilou_appointment_see_house, "field 'mTvMaiXiezilouAppointmentSeeHouse' and method 'onClick'");
        target.mTvMaiXiezilouAppointmentSeeHouse = Utils.castView(view, R.id.tv_mai_xiezilou_appointment_see_house, "field 'mTvMaiXiezilouAppointmentSeeHouse'", TextView.class);
        view7f09099a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_xiezilou_my_intent, "field 'mTvMaiXiezilouMyIntent' and method 'onClick'");
        target.mTvMaiXiezilouMyIntent = Utils.castView(view, R.id.tv_mai_xiezilou_my_intent, "field 'mTvMaiXiezilouMyIntent'", TextView.class);
        view7f0909ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound between two clickable icons but display-only, so it is nulled in unbind with no
        // listener to remove.
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_share, "field 'mIvMaiXieZiLouShare' and method 'onClick'");
        target.mIvMaiXieZiLouShare = Utils.castView(view, R.id.iv_mai_xiezilou_share, "field 'mIvMaiXieZiLouShare'", ImageView.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three owner-section views are plain lookups; the activity decides their content
        // and visibility.
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        // The four tab-like text views below all route to the same onClick and are told apart only
        // by the view passed in.
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        view7f090ac0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
        view7f090abf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        view7f090abd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        view7f090ab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll container is bound as a NestedScrollView; any scroll listener on it is
        // attached elsewhere.
        target.mNsMaiXieZiLouHouse = Utils.findRequiredViewAsType(source, R.id.nested_maiuxiezilou_house, "field 'mNsMaiXieZiLouHouse'", NestedScrollView.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        // This second back icon uses a different id from iv_base_back at the top, so both views
        // can exist in the layout and both route to onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0902be = view;
        // Calling through the field rather than the local variable makes no difference, since both
        // refer to the same View just assigned.
        view7f0902be.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        // The last clickable view; its held field is also the last one released in unbind.
        view = Utils.findRequiredView(source, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian' and method 'onClick'");
        target.tv_details_ditu_zhoubian = Utils.castView(view, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian'", TextView.class);
        view7f09086f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up; calling it a second time throws, and after it returns
     * the activity's bound fields are all null.
     */
    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // reach the activity after this.target is nulled.
        MaiXieZiLouDetailsActivity target = this.target;
        // A null target means unbind already ran, and the held view fields are already null, so
        // continuing would throw a NullPointerException on the first setOnClickListener call;
        // failing here gives a clear message instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so even if a later step threw, a repeated call would
        // still be rejected by the check above.
        this.target = null;

        // All 51 fields the constructor assigned are nulled here, including the clickable ones, so
        // the activity keeps no references to the views after unbinding.
        target.mVpMaiXiezilouDetailsPhoto = null;
        target.mIvBaseBack = null;
        target.mTvMaiXiezilouDetailsPhotoVr = null;
        target.mTvMaiXiezilouDetailsPhotoShinei = null;
        target.mTvMaiXiezilouDetailsPhotoHuxing = null;
        target.mLlMaiXiezilouDetialsPhotoTable = null;
        target.mTvMaiXiezilouDetailsPhotoCount = null;
        target.mTvMaiXiezilouDetailsBuildName = null;
        target.mBtMaiXiezilouDetailsQuanJing = null;
        target.mTvMaiXiezilouDetailsZongjia = null;
        target.mTvMaiXiezilouDetailsDanJia = null;
        target.mTvMaiXiezilouDetailsJianzhuMianji = null;
        target.mTvMaiXiezilouDetailsLouceng = null;
        target.mTvMaiXiezilouDetailsShiyonglv = null;
        target.mTvMaiXiezilouDetailsGongwei = null;
        target.mTvMaiXiezilouDetailsWeizhi = null;
        target.mTvMaiXiezilouMoreDianping = null;
        target.mRyMaiXiezilouDetailsDianping = null;
        target.mTvLocationTopTitle = null;
        target.mTvMaiXiezilouLocation = null;
        // Nulling this field does not pause or destroy the map; that is left to the activity's own
        // lifecycle handling.
        target.mMpMaiXiezilouBmapView = null;
        target.mLyMaiXiezilouDituJiansuo = null;
        target.mRyMaiXiezilouDetailsDituInfo = null;
        target.mRyMaiXiezilouDetailsFujing = null;
        target.mBtMaiXiezilouDetailsFujingNumber = null;
        target.mRyMaiXiezilouDetailsXihuan = null;
        target.mBtMaiXiezilouDetailsMoreHouse = null;
        target.mCivMaiXiezilouDetailsBottomIcon = null;
        target.mTvMaiXiezilouDetailsBottomRenName = null;
        target.mTvMaiXiezilouDetailsBottomDianName = null;
        target.mBtMaiXiezilouDetailsZaixianWen = null;
        target.mBtMaiXiezilouDetailsCallDianhua = null;
        target.mIvMaiXieZiLouGaunZhu = null;
        target.mIvMaiXieZiLouXiaoXi = null;
        target.mTvMaiXiezilouAppointmentSeeHouse = null;
        target.mTvMaiXiezilouMyIntent = null;
        target.mRyHousePeripheralType = null;
        target.mIvMaiXieZiLouShare = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuUpdateTime = null;
        target.mTvYeZhuContent = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.mNsMaiXieZiLouHouse = null;
        target.mTvPlatfromBuildName = null;
        target.mLyTopBack = null;
        target.iv_back = null;
        target.tv_dizhi = null;
        target.tv_details_ditu_zhoubian = null;

        // Each anonymous listener holds the activity through the captured target, so detaching it
        // breaks the view-to-activity link that would otherwise outlive unbinding.
        view7f0902c0.setOnClickListener(null);
        // The held field is nulled after its listener is removed, since the listener call needs
        // the reference; reversing the two would throw.
        view7f0902c0 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f09031e.setOnClickListener(null);
        view7f09031e = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
        view7f09099a.setOnClickListener(null);
        view7f09099a = null;
        view7f0909ab.setOnClickListener(null);
        view7f0909ab = null;
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f090ac0.setOnClickListener(null);
        view7f090ac0 = null;
        view7f090abf.setOnClickListener(null);
        view7f090abf = null;
        view7f090abd.setOnClickListener(null);
        view7f090abd = null;
        view7f090ab2.setOnClickListener(null);
        view7f090ab2 = null;
        // This is the second back icon's view; like every held field it must have been set by the
        // constructor, or this call throws.
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        // Last of the 17 held views; once it is cleared the binder holds no references to the
        // activity or its views.
        view7f09086f.setOnClickListener(null);
        view7f09086f = null;
    }
}
