/*
 * Finds each view this detail screen needs by its resource id and stores it in a field of
 * ZuShangPuDetailsActivity, using the ButterKnife runtime helpers. Clickable views also get a
 * debouncing listener that forwards to the activity's single onClick method. The constructor must
 * run after the activity's layout is inflated, because every lookup is required and fails if its
 * id is absent. unbind undoes the work: it clears the activity's view fields, detaches each
 * listener and drops the target, so it can run only once per binding.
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
 * Holds the bound activity and every view that received a click listener, so that unbind can undo
 * exactly what the constructor set up.
 */
public class ZuShangPuDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; calling this before then makes the first required lookup throw.
     */
    public ZuShangPuDetailsActivity_ViewBinding(ZuShangPuDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order: each field is assigned as soon as its view is found, so a failing
     * lookup throws out of the constructor with only the earlier fields set and no binding object
     * returned to unbind them.
     */
    public ZuShangPuDetailsActivity_ViewBinding(final ZuShangPuDetailsActivity target, View source) {
        // Kept so that unbind can clear the activity's fields and can detect a second call by
        // finding this reference already null.
        this.target = target;

        // The lookup throws if the id is not in the layout or the view is not a ViewPager; the
        // quoted text names the field in that error message.
        target.mVpZuShangpuDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_zu_shangpu_details_photo, "field 'mVpZuShangpuDetailsPhoto'", ViewPager.class);
        // One local is reused for each clickable view, because those views need a plain View
        // reference for the listener as well as a typed reference for the field.
        View view;
        // Clickable views are found in two steps, a lookup and then a cast, so that the same View
        // object can receive the listener after the field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        // Stored in a field because unbind later needs this exact view to remove its listener; the
        // local variable is overwritten by the next clickable lookup.
        view3 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
        // still being dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click binding in this constructor calls the same target.onClick, so that
                // method must tell the views apart by the id of the View it receives.
                target.onClick(v);
            }
        });
        // These are plain field bindings with no listener; each lookup still throws if its id is
        // missing or the view has another type.
        target.mTvZuShangpuDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_photo_vr, "field 'mTvZuShangpuDetailsPhotoVr'", TextView.class);
        target.mTvZuShangpuDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_photo_shinei, "field 'mTvZuShangpuDetailsPhotoShinei'", TextView.class);
        target.mTvZuShangpuDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_photo_huxing, "field 'mTvZuShangpuDetailsPhotoHuxing'", TextView.class);
        target.mLlZuShangpuDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_zu_shangpu_detials_photo_table, "field 'mLlZuShangpuDetialsPhotoTable'", LinearLayout.class);
        target.mTvZuShangpuDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_photo_count, "field 'mTvZuShangpuDetailsPhotoCount'", TextView.class);
        target.mTvZuShangpuDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_build_name, "field 'mTvZuShangpuDetailsBuildName'", TextView.class);
        target.mBtZuShangpuDetailsQuanJing = Utils.findRequiredViewAsType(source, R.id.bt_zu_shangpu_details_quan_jing, "field 'mBtZuShangpuDetailsQuanJing'", Button.class);
        target.mTvZuShangpuDetailsZujing = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_zujing, "field 'mTvZuShangpuDetailsZujing'", TextView.class);
        target.mTvZuShangpuDetailsDanJia = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_dan_jia, "field 'mTvZuShangpuDetailsDanJia'", TextView.class);
        target.mTvZuShangpuDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_jianzhu_mianji, "field 'mTvZuShangpuDetailsJianzhuMianji'", TextView.class);
        target.mTvZuShangpuDetailsLoucheng = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_loucheng, "field 'mTvZuShangpuDetailsLoucheng'", TextView.class);
        target.mTvZuShangpuDetailsLeixing = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_leixing, "field 'mTvZuShangpuDetailsLeixing'", TextView.class);
        target.mTvZuShangpuDetailsZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_zhuangxiu, "field 'mTvZuShangpuDetailsZhuangxiu'", TextView.class);
        target.mTvZuShangpuDetailsZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_zhuangtai, "field 'mTvZuShangpuDetailsZhuangtai'", TextView.class);
        target.mTvZuShangpuDetailsFuKuang = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_fu_kuang, "field 'mTvZuShangpuDetailsFuKuang'", TextView.class);
        target.mTvZuShangpuDetailsMianZu = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_mian_zu, "field 'mTvZuShangpuDetailsMianZu'", TextView.class);
        target.mTvZuShangpuDetailsHangye = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_hangye, "field 'mTvZuShangpuDetailsHangye'", TextView.class);
        target.mTvZuShangpuDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_weizhi, "field 'mTvZuShangpuDetailsWeizhi'", TextView.class);
        target.mTvZuShangpuMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_more_dianping, "field 'mTvZuShangpuMoreDianping'", TextView.class);
        // The RecyclerView is only located and stored here; no adapter or layout manager is set in
        // this class.
        target.mRyZuShangpuDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_zu_shangpu_details_dianping, "field 'mRyZuShangpuDetailsDianping'", RecyclerView.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvZuShangpuLocation = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_location, "field 'mTvZuShangpuLocation'", TextView.class);
        // The map view is bound like any other view and gets no listener here.
        target.mMpZuShangpuBmapView = Utils.findRequiredViewAsType(source, R.id.mp_zu_shangpu_bmapView, "field 'mMpZuShangpuBmapView'", MapView.class);
        target.mLyZuShangpuDituJiansuo = Utils.findRequiredViewAsType(source, R.id.ly_zu_shangpu_ditu_jiansuo, "field 'mLyZuShangpuDituJiansuo'", LinearLayout.class);
        target.mRyZuShangpuDetailsDituInfo = Utils.findRequiredViewAsType(source, R.id.ry_zu_shangpu_details_ditu_info, "field 'mRyZuShangpuDetailsDituInfo'", RecyclerView.class);
        target.mRyZuShangpuDetailsFujing = Utils.findRequiredViewAsType(source, R.id.ry_zu_shangpu_details_fujing, "field 'mRyZuShangpuDetailsFujing'", RecyclerView.class);
        // This button is both stored in a field and wired to onClick, so its listener is saved in
        // view4 for removal during unbind.
        view = Utils.findRequiredView(source, R.id.bt_zu_shangpu_details_fujing_number, "field 'mBtZuShangpuDetailsFujingNumber' and method 'onClick'");
        target.mBtZuShangpuDetailsFujingNumber = Utils.castView(view, R.id.bt_zu_shangpu_details_fujing_number, "field 'mBtZuShangpuDetailsFujingNumber'", Button.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyZuShangpuDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_zu_shangpu_details_xihuan, "field 'mRyZuShangpuDetailsXihuan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_zu_shangpu_details_more_house, "field 'mBtZuShangpuDetailsMoreHouse' and method 'onClick'");
        // The view is cast to TextView even though the field name suggests a button. A Button in
        // the layout still passes, because Button extends TextView; a view that is not a TextView
        // makes the cast throw.
        target.mBtZuShangpuDetailsMoreHouse = Utils.castView(view, R.id.bt_zu_shangpu_details_more_house, "field 'mBtZuShangpuDetailsMoreHouse'", TextView.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_zu_shangpu_details_bottom_icon, "field 'mCivZuShangpuDetailsBottomIcon' and method 'onClick'");
        // The cast requires the layout to hold the app's CircleImageView at this id. A plain
        // ImageView there fails the cast even though it would look the same on screen.
        target.mCivZuShangpuDetailsBottomIcon = Utils.castView(view, R.id.civ_zu_shangpu_details_bottom_icon, "field 'mCivZuShangpuDetailsBottomIcon'", CircleImageView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two text views next to the icon are bound without listeners, so taps on them do
        // not reach onClick.
        target.mTvZuShangpuDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_bottom_ren_name, "field 'mTvZuShangpuDetailsBottomRenName'", TextView.class);
        target.mTvZuShangpuDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_zu_shangpu_details_bottom_dian_name, "field 'mTvZuShangpuDetailsBottomDianName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_zu_shangpu_details_zaixian_wen, "field 'mBtZuShangpuDetailsZaixianWen' and method 'onClick'");
        target.mBtZuShangpuDetailsZaixianWen = Utils.castView(view, R.id.bt_zu_shangpu_details_zaixian_wen, "field 'mBtZuShangpuDetailsZaixianWen'", Button.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_zu_shangpu_details_call_dianhua, "field 'mBtZuShangpuDetailsCallDianhua' and method 'onClick'");
        target.mBtZuShangpuDetailsCallDianhua = Utils.castView(view, R.id.bt_zu_shangpu_details_call_dianhua, "field 'mBtZuShangpuDetailsCallDianhua'", Button.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This image view is clickable and is kept in view9 so that unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_zu_shangpu_gaunzhu, "field 'mIvZuShangPuGaunZhu' and method 'onClick'");
        target.mIvZuShangPuGaunZhu = Utils.castView(view, R.id.iv_zu_shangpu_gaunzhu, "field 'mIvZuShangPuGaunZhu'", ImageView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zu_shangpu_xiaoxi, "field 'mIvZuShangPuXiaoXi' and method 'onClick'");
        target.mIvZuShangPuXiaoXi = Utils.castView(view, R.id.iv_zu_shangpu_xiaoxi, "field 'mIvZuShangPuXiaoXi'", ImageView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Two adjacent clickable text views are bound in turn, each with its own listener and its
        // own saved view field (view11, then view12).
        view = Utils.findRequiredView(source, R.id.tv_zu_shangpu_appointment_see_house, "field 'mTvZuShangpuAppointmentSeeHouse' and method 'onClick'");
        target.mTvZuShangpuAppointmentSeeHouse = Utils.castView(view, R.id.tv_zu_shangpu_appointment_see_house, "field 'mTvZuShangpuAppointmentSeeHouse'", TextView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zu_shangpu_appointment_my_intent, "field 'mTvZuShangpuMyIntent' and method 'onClick'");
        target.mTvZuShangpuMyIntent = Utils.castView(view, R.id.tv_zu_shangpu_appointment_my_intent, "field 'mTvZuShangpuMyIntent'", TextView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain field between two clickable bindings; the order of bindings does not
        // matter, because each one looks up its id independently.
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_zu_shangpu_share, "field 'mIvZuShangpuShare' and method 'onClick'");
        target.mIvZuShangpuShare = Utils.castView(view, R.id.iv_zu_shangpu_share, "field 'mIvZuShangpuShare'", ImageView.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Three views are bound without listeners: a LinearLayout and two text views.
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        // Four clickable text views follow, saved in view14 through view17. All of them report to
        // the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These fields get no listener, including the NestedScrollView and the RelativeLayout.
        target.mTvFiveStarAgent = Utils.findRequiredViewAsType(source, R.id.tv_five_star_agent, "field 'mTvFiveStarAgent'", TextView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.mNsZuShangPuHouse = Utils.findRequiredViewAsType(source, R.id.nested_zushangpu_house, "field 'mNsZuShangPuHouse'", NestedScrollView.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        // This ImageView is separate from the iv_base_back binding above; the two ids are wired
        // independently, and both forward to onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last clickable binding, saved in view19. It brings the number of views with
        // listeners to seventeen, one for each field from view3 to view19.
        view = Utils.findRequiredView(source, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian' and method 'onClick'");
        target.tv_details_ditu_zhoubian = Utils.castView(view, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian'", TextView.class);
        view19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once, and after it the activity must not use any of the bound fields,
     * because they are all null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the local is still used to
        // reset the activity's view fields.
        ZuShangPuDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here before anything else
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so the binding stops referring to the activity even
        // if a later step throws.
        this.target = null;

        // Setting each activity field to null drops the activity's references to the views. Code
        // in the activity that later reads one of these fields gets null instead of a detached
        // view.
        target.mVpZuShangpuDetailsPhoto = null;
        target.mIvBaseBack = null;
        target.mTvZuShangpuDetailsPhotoVr = null;
        target.mTvZuShangpuDetailsPhotoShinei = null;
        target.mTvZuShangpuDetailsPhotoHuxing = null;
        target.mLlZuShangpuDetialsPhotoTable = null;
        target.mTvZuShangpuDetailsPhotoCount = null;
        target.mTvZuShangpuDetailsBuildName = null;
        target.mBtZuShangpuDetailsQuanJing = null;
        target.mTvZuShangpuDetailsZujing = null;
        target.mTvZuShangpuDetailsDanJia = null;
        target.mTvZuShangpuDetailsJianzhuMianji = null;
        target.mTvZuShangpuDetailsLoucheng = null;
        target.mTvZuShangpuDetailsLeixing = null;
        target.mTvZuShangpuDetailsZhuangxiu = null;
        target.mTvZuShangpuDetailsZhuangtai = null;
        target.mTvZuShangpuDetailsFuKuang = null;
        target.mTvZuShangpuDetailsMianZu = null;
        target.mTvZuShangpuDetailsHangye = null;
        target.mTvZuShangpuDetailsWeizhi = null;
        target.mTvZuShangpuMoreDianping = null;
        target.mRyZuShangpuDetailsDianping = null;
        target.mTvLocationTopTitle = null;
        target.mTvZuShangpuLocation = null;
        target.mMpZuShangpuBmapView = null;
        target.mLyZuShangpuDituJiansuo = null;
        target.mRyZuShangpuDetailsDituInfo = null;
        target.mRyZuShangpuDetailsFujing = null;
        target.mBtZuShangpuDetailsFujingNumber = null;
        target.mRyZuShangpuDetailsXihuan = null;
        target.mBtZuShangpuDetailsMoreHouse = null;
        target.mCivZuShangpuDetailsBottomIcon = null;
        target.mTvZuShangpuDetailsBottomRenName = null;
        target.mTvZuShangpuDetailsBottomDianName = null;
        target.mBtZuShangpuDetailsZaixianWen = null;
        target.mBtZuShangpuDetailsCallDianhua = null;
        target.mIvZuShangPuGaunZhu = null;
        target.mIvZuShangPuXiaoXi = null;
        target.mTvZuShangpuAppointmentSeeHouse = null;
        target.mTvZuShangpuMyIntent = null;
        target.mRyHousePeripheralType = null;
        target.mIvZuShangpuShare = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuUpdateTime = null;
        target.mTvYeZhuContent = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.mTvFiveStarAgent = null;
        target.tv_dizhi = null;
        target.mNsZuShangPuHouse = null;
        target.mTvPlatfromBuildName = null;
        target.mLyTopBack = null;
        target.iv_back = null;
        target.tv_details_ditu_zhoubian = null;

        // Each listener was an anonymous class that captured target, so removing it stops late
        // clicks from reaching onClick and stops the view from keeping the activity reachable. The
        // saved view field is then nulled as well.
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
        view18.setOnClickListener(null);
        view18 = null;
        // The last of the seventeen listener removals; each saved view field follows the same
        // pattern of detaching its listener and then being set to null.
        view19.setOnClickListener(null);
        view19 = null;
    }

    /**
     * Non-null from construction until unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private ZuShangPuDetailsActivity target;

    /**
     * These fields hold only views that got a click listener, one per clickable binding; plain
     * field bindings need no entry here because unbind only nulls their fields on the activity.
     */
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    private View view19;
}
