/*
 * Connects a ZuChangFangDetailsActivity to its layout views and its click handler. The
 * two-argument constructor looks up each id under a source view, checks its type and writes it
 * into the matching field of the target. For seventeen of the ids it also installs a debouncing
 * listener that passes the clicked view to target.onClick(View). unbind() first nulls every target
 * field and then removes each of those seventeen listeners through this object's own copies of the
 * views. The target reference is the state both methods share: the constructor sets it, and
 * unbind() clears it before anything else.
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
 * Binds the @BindView fields of ZuChangFangDetailsActivity to the views of its layout and routes
 * the clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the
 * (ZuChangFangDetailsActivity, View) constructor, so the fields it writes must not be private.
 */
public class ZuChangFangDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null from construction until unbind(), whose null check
     * on it makes a second unbind() throw IllegalStateException.
     */
    private ZuChangFangDetailsActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewIvZuXiezilouXiaoxi;
    private View viewIvZuXiezilouGaunzhu;
    private View viewIvZuXiezilouShare;
    private View viewBtZuXiezilouDetailsMoreHouse;
    private View viewBtZuXiezilouDetailsFujingNumber;
    private View viewBtZuXiezilouDetailsZaixianWen;
    private View viewBtZuXiezilouDetailsCallDianhua;
    private View viewTvSecondHouseDetailsVr;
    private View viewTvSecondHouseDetailsVideo;
    private View viewTvSecondHouseDetailsPhoto;
    private View viewTvSecondHouseDetailsHuxing;
    private View viewIvBack;
    private View viewTvDetailsDituZhoubian;
    private View viewIvBaseBack;
    private View viewCivZuXiezilouDetailsBottomIcon;
    private View viewTvZuXiezilouMyIntent;
    private View viewTvZuXiezilouAppointmentSeeHouse;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public ZuChangFangDetailsActivity_ViewBinding(ZuChangFangDetailsActivity target) {
        // Delegates to the two-argument constructor, so every lookup, cast and listener below also
        // runs here, with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public ZuChangFangDetailsActivity_ViewBinding(final ZuChangFangDetailsActivity target, View source) {
        // Set before any lookup. If a lookup or cast below throws, the fields already written stay
        // on the target, but the binding object is never returned, so nothing can unbind them.
        this.target = target;

        // Reused for every clickable id: it holds the raw view found for the id, and castView
        // checks that view against the field's type before it is stored in both the target and
        // this object.
        View view;
        // The description string appears only in the exception message, and it names both the
        // field and onClick because this id carries a field and a listener.
        view = Utils.findRequiredView(source, R.id.iv_zu_xiezilou_xiaoxi, "field 'mIvZuXieZiLouXiaoXi' and method 'onClick'");
        // Throws IllegalStateException if the view under this id is not an ImageView, and the
        // message names the field, so a wrong tag in the layout shows up at bind time rather than
        // at first use.
        target.mIvZuXieZiLouXiaoXi = Utils.castView(view, R.id.iv_zu_xiezilou_xiaoxi, "field 'mIvZuXieZiLouXiaoXi'", ImageView.class);
        // Written only after the cast succeeds, so unbind() never meets a view that failed its
        // type check.
        viewIvZuXiezilouXiaoxi = view;
        // The listener subclass filters rapid repeat clicks before calling doClick, so a quick
        // double tap on this icon normally reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the captured target parameter. The activity's single onClick receives the
                // clicked view and must tell the ids apart by itself.
                target.onClick(v);
            }
        });
        // Follows the same find, cast, keep and listen steps as the first id, with only the id,
        // field name and type changing; every clickable id below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_zu_xiezilou_gaunzhu, "field 'mIvZuXieZiLouGaunZhu' and method 'onClick'");
        target.mIvZuXieZiLouGaunZhu = Utils.castView(view, R.id.iv_zu_xiezilou_gaunzhu, "field 'mIvZuXieZiLouGaunZhu'", ImageView.class);
        viewIvZuXiezilouGaunzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zu_xiezilou_share, "field 'iv_zu_xiezilou_share' and method 'onClick'");
        target.iv_zu_xiezilou_share = Utils.castView(view, R.id.iv_zu_xiezilou_share, "field 'iv_zu_xiezilou_share'", ImageView.class);
        viewIvZuXiezilouShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A display-only view: findRequiredViewAsType does the lookup and the type check in one
        // call, and because no listener is attached, this object keeps no copy of the view.
        target.mTvZuXieZiLouLocation = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_location, "field 'mTvZuXieZiLouLocation'", TextView.class);
        target.mTvZuXieZiLouDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_build_name, "field 'mTvZuXieZiLouDetailsBuildName'", TextView.class);
        target.mTvZuXieZiLouDetailsZongJia = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_zongjia, "field 'mTvZuXieZiLouDetailsZongJia'", TextView.class);
        target.mTvZuXieZiLouDetailsDanJia = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_dan_jia, "field 'mTvZuXieZiLouDetailsDanJia'", TextView.class);
        target.mTvZuXieZiLouDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_jianzhu_mianji, "field 'mTvZuXieZiLouDetailsJianzhuMianji'", TextView.class);
        target.mTvZuXieZiLouDetailsLoucheng = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_loucheng, "field 'mTvZuXieZiLouDetailsLoucheng'", TextView.class);
        target.mTvZuXieZiLouDetailsLeixing = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_leixing, "field 'mTvZuXieZiLouDetailsLeixing'", TextView.class);
        target.mTvZuXieZiLouDetailsZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_zhuangxiu, "field 'mTvZuXieZiLouDetailsZhuangxiu'", TextView.class);
        target.mTvZuXieZiLouDetailsShiYong = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_shiyong, "field 'mTvZuXieZiLouDetailsShiYong'", TextView.class);
        target.mTvZuXieZiLouDetailsFeiYONG = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_feiyong, "field 'mTvZuXieZiLouDetailsFeiYONG'", TextView.class);
        target.mTvZuXieZiLouDetailsGongwei = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_gongwei, "field 'mTvZuXieZiLouDetailsGongwei'", TextView.class);
        // A layout that puts another view type under this id fails here, with the field name in
        // the message.
        target.mLyZuXieZiLouDituJiansuo = Utils.findRequiredViewAsType(source, R.id.ly_zu_xiezilou_ditu_jiansuo, "field 'mLyZuXieZiLouDituJiansuo'", LinearLayout.class);
        // The field is typed as TextView, so a Button or any other TextView subclass in the layout
        // passes the cast.
        view = Utils.findRequiredView(source, R.id.bt_zu_xiezilou_details_more_house, "field 'mBtZuXieZiLouDetailsMoreHouse' and method 'onClick'");
        target.mBtZuXieZiLouDetailsMoreHouse = Utils.castView(view, R.id.bt_zu_xiezilou_details_more_house, "field 'mBtZuXieZiLouDetailsMoreHouse'", TextView.class);
        viewBtZuXiezilouDetailsMoreHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Uses the MapView class imported from the map SDK; the layout must use that class, or a
        // subclass of it, under this id.
        target.mMpZuXieZiLouBmapView = Utils.findRequiredViewAsType(source, R.id.mp_zu_xiezilou_bmapView, "field 'mMpZuXieZiLouBmapView'", MapView.class);
        target.mTvZuXieZiLouDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_weizhi, "field 'mTvZuXieZiLouDetailsWeizhi'", TextView.class);
        target.mRyZuXieZiLouDetailsDituInfo = Utils.findRequiredViewAsType(source, R.id.ry_zu_xiezilou_details_ditu_info, "field 'mRyZuXieZiLouDetailsDituInfo'", RecyclerView.class);
        // Bound as a Button, a narrower type than the TextView fields, so a plain TextView under
        // this id fails the cast.
        view = Utils.findRequiredView(source, R.id.bt_zu_xiezilou_details_fujing_number, "field 'mBtZuXieZiLouDetailsFujingNumber' and method 'onClick'");
        target.mBtZuXieZiLouDetailsFujingNumber = Utils.castView(view, R.id.bt_zu_xiezilou_details_fujing_number, "field 'mBtZuXieZiLouDetailsFujingNumber'", Button.class);
        viewBtZuXiezilouDetailsFujingNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyZuXieZiLouDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_zu_xiezilou_details_dianping, "field 'mRyZuXieZiLouDetailsDianping'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_zu_xiezilou_details_zaixian_wen, "field 'mBtZuXieZiLouDetailsZaixianWen' and method 'onClick'");
        target.mBtZuXieZiLouDetailsZaixianWen = Utils.castView(view, R.id.bt_zu_xiezilou_details_zaixian_wen, "field 'mBtZuXieZiLouDetailsZaixianWen'", Button.class);
        viewBtZuXiezilouDetailsZaixianWen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_zu_xiezilou_details_call_dianhua, "field 'mBtZuXieZiLouDetailsCallDianhua' and method 'onClick'");
        target.mBtZuXieZiLouDetailsCallDianhua = Utils.castView(view, R.id.bt_zu_xiezilou_details_call_dianhua, "field 'mBtZuXieZiLouDetailsCallDianhua'", Button.class);
        viewBtZuXiezilouDetailsCallDianhua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Found as a TextView with no listener, so this binding gives it no click handling, and
        // any listener on it must come from the activity.
        target.mTvZuXieZiLouMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_more_dianping, "field 'mTvZuXieZiLouMoreDianping'", TextView.class);
        target.mRyZuXieZiLouDetailsFujing = Utils.findRequiredViewAsType(source, R.id.ry_zu_xiezilou_details_fujing, "field 'mRyZuXieZiLouDetailsFujing'", RecyclerView.class);
        target.mRyZuXieZiLouDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_zu_xiezilou_details_xihuan, "field 'mRyZuXieZiLouDetailsXihuan'", RecyclerView.class);
        target.mVpZuXieZiLouDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_zu_xiezilou_details_photo, "field 'mVpZuXieZiLouDetailsPhoto'", ViewPager.class);
        target.mLlZuXieZiLouDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_zu_xiezilou_detials_photo_table, "field 'mLlZuXieZiLouDetialsPhotoTable'", LinearLayout.class);
        target.mTvZuXieZiLouDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_photo_count, "field 'mTvZuXieZiLouDetailsPhotoCount'", TextView.class);
        target.mTvZuXieZiLouDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_photo_huxing, "field 'mTvZuXieZiLouDetailsPhotoHuxing'", TextView.class);
        target.mTvZuXieZiLouDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_photo_shinei, "field 'mTvZuXieZiLouDetailsPhotoShinei'", TextView.class);
        target.mTvZuXieZiLouDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_photo_vr, "field 'mTvZuXieZiLouDetailsPhotoVr'", TextView.class);
        // Every lookup in this constructor is required, so a missing id anywhere, display-only
        // views included, aborts the whole binding.
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        // The scroll container is typed as NestedScrollView, so a plain ScrollView under this id
        // would fail the cast.
        target.mNsZuChangFangHouse = Utils.findRequiredViewAsType(source, R.id.nested_zuchangfang_house, "field 'mNsZuChangFangHouse'", NestedScrollView.class);
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        // The second_house_details ids are searched in this same source view, so the layout for
        // this activity must define them too, or construction throws.
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        viewTvSecondHouseDetailsVr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
        viewTvSecondHouseDetailsVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        viewTvSecondHouseDetailsPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        viewTvSecondHouseDetailsHuxing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // One of two back controls, iv_back and iv_base_back; both forward to the same onClick,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian' and method 'onClick'");
        target.tv_details_ditu_zhoubian = Utils.castView(view, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian'", TextView.class);
        viewTvDetailsDituZhoubian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_dizhi is display-only, so unlike its clickable neighbours it has no kept view.
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        viewIvBaseBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        // Cast to the app's own CircleImageView, so the layout must use that class under this id
        // for the cast to pass.
        view = Utils.findRequiredView(source, R.id.civ_zu_xiezilou_details_bottom_icon, "field 'mCivZuXieZiLouDetailsBottomIcon' and method 'onClick'");
        target.mCivZuXieZiLouDetailsBottomIcon = Utils.castView(view, R.id.civ_zu_xiezilou_details_bottom_icon, "field 'mCivZuXieZiLouDetailsBottomIcon'", CircleImageView.class);
        viewCivZuXiezilouDetailsBottomIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvZuXieZiLouDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_bottom_ren_name, "field 'mTvZuXieZiLouDetailsBottomRenName'", TextView.class);
        target.mTvZuXieZiLouDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_zu_xiezilou_details_bottom_dian_name, "field 'mTvZuXieZiLouDetailsBottomDianName'", TextView.class);
        // A Button field without a listener: this binding does not route its clicks to onClick,
        // and unbind() only nulls the field.
        target.mBtZuXieZiLouDetailsQuanJing = Utils.findRequiredViewAsType(source, R.id.bt_zu_xiezilou_details_quan_jing, "field 'mBtZuXieZiLouDetailsQuanJing'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_zu_xiezilou_my_intent, "field 'mTvZuXiezilouMyIntent' and method 'onClick'");
        target.mTvZuXiezilouMyIntent = Utils.castView(view, R.id.tv_zu_xiezilou_my_intent, "field 'mTvZuXiezilouMyIntent'", TextView.class);
        viewTvZuXiezilouMyIntent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last clickable id; after it, the constructor returns with every target field set and
        // seventeen listeners installed.
        view = Utils.findRequiredView(source, R.id.tv_zu_xiezilou_appointment_see_house, "field 'mTvZuXiezilouAppointmentSeeHouse' and method 'onClick'");
        target.mTvZuXiezilouAppointmentSeeHouse = Utils.castView(view, R.id.tv_zu_xiezilou_appointment_see_house, "field 'mTvZuXiezilouAppointmentSeeHouse'", TextView.class);
        viewTvZuXiezilouAppointmentSeeHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Works in two stages: it first nulls every field written into the target, then removes each
     * kept view's listener and drops this object's reference to that view.
     */
    @Override
    public void unbind() {
        // A local copy, so the fields can still be cleared after this.target is set to null on the
        // next line.
        ZuChangFangDetailsActivity target = this.target;
        // A second call throws with this message instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call stops at the check above and does not run
        // again.
        this.target = null;

        // After these assignments, the activity must not dereference any bound field; code that
        // runs after unbind() and touches one gets a NullPointerException.
        target.mIvZuXieZiLouXiaoXi = null;
        target.mIvZuXieZiLouGaunZhu = null;
        target.iv_zu_xiezilou_share = null;
        target.mTvZuXieZiLouLocation = null;
        target.mTvZuXieZiLouDetailsBuildName = null;
        target.mTvZuXieZiLouDetailsZongJia = null;
        target.mTvZuXieZiLouDetailsDanJia = null;
        target.mTvZuXieZiLouDetailsJianzhuMianji = null;
        target.mTvZuXieZiLouDetailsLoucheng = null;
        target.mTvZuXieZiLouDetailsLeixing = null;
        target.mTvZuXieZiLouDetailsZhuangxiu = null;
        target.mTvZuXieZiLouDetailsShiYong = null;
        target.mTvZuXieZiLouDetailsFeiYONG = null;
        target.mTvZuXieZiLouDetailsGongwei = null;
        target.mLyZuXieZiLouDituJiansuo = null;
        target.mBtZuXieZiLouDetailsMoreHouse = null;
        target.mMpZuXieZiLouBmapView = null;
        target.mTvZuXieZiLouDetailsWeizhi = null;
        target.mRyZuXieZiLouDetailsDituInfo = null;
        target.mBtZuXieZiLouDetailsFujingNumber = null;
        target.mRyZuXieZiLouDetailsDianping = null;
        target.mBtZuXieZiLouDetailsZaixianWen = null;
        target.mBtZuXieZiLouDetailsCallDianhua = null;
        target.mTvZuXieZiLouMoreDianping = null;
        target.mRyZuXieZiLouDetailsFujing = null;
        target.mRyZuXieZiLouDetailsXihuan = null;
        target.mVpZuXieZiLouDetailsPhoto = null;
        target.mLlZuXieZiLouDetialsPhotoTable = null;
        target.mTvZuXieZiLouDetailsPhotoCount = null;
        target.mTvZuXieZiLouDetailsPhotoHuxing = null;
        target.mTvZuXieZiLouDetailsPhotoShinei = null;
        target.mTvZuXieZiLouDetailsPhotoVr = null;
        target.mRyHousePeripheralType = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuUpdateTime = null;
        target.mTvYeZhuContent = null;
        target.mNsZuChangFangHouse = null;
        target.mLyTopBack = null;
        target.mTvPlatfromBuildName = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.iv_back = null;
        target.tv_details_ditu_zhoubian = null;
        target.tv_dizhi = null;
        target.mIvBaseBack = null;
        target.mTvLocationTopTitle = null;
        target.mCivZuXieZiLouDetailsBottomIcon = null;
        target.mTvZuXieZiLouDetailsBottomRenName = null;
        target.mTvZuXieZiLouDetailsBottomDianName = null;
        target.mBtZuXieZiLouDetailsQuanJing = null;
        target.mTvZuXiezilouMyIntent = null;
        // The last target field; from here on, the kept views below are this object's only
        // references to bound views.
        target.mTvZuXiezilouAppointmentSeeHouse = null;

        // Detaches the listeners, which hold the target.
        viewIvZuXiezilouXiaoxi.setOnClickListener(null);
        // Each kept view is handled in the same way, listener first and then reference, so the
        // view no longer leads back to the activity and this object no longer leads to the view.
        viewIvZuXiezilouXiaoxi = null;
        viewIvZuXiezilouGaunzhu.setOnClickListener(null);
        viewIvZuXiezilouGaunzhu = null;
        viewIvZuXiezilouShare.setOnClickListener(null);
        viewIvZuXiezilouShare = null;
        viewBtZuXiezilouDetailsMoreHouse.setOnClickListener(null);
        viewBtZuXiezilouDetailsMoreHouse = null;
        viewBtZuXiezilouDetailsFujingNumber.setOnClickListener(null);
        viewBtZuXiezilouDetailsFujingNumber = null;
        viewBtZuXiezilouDetailsZaixianWen.setOnClickListener(null);
        viewBtZuXiezilouDetailsZaixianWen = null;
        viewBtZuXiezilouDetailsCallDianhua.setOnClickListener(null);
        viewBtZuXiezilouDetailsCallDianhua = null;
        viewTvSecondHouseDetailsVr.setOnClickListener(null);
        viewTvSecondHouseDetailsVr = null;
        viewTvSecondHouseDetailsVideo.setOnClickListener(null);
        viewTvSecondHouseDetailsVideo = null;
        viewTvSecondHouseDetailsPhoto.setOnClickListener(null);
        viewTvSecondHouseDetailsPhoto = null;
        viewTvSecondHouseDetailsHuxing.setOnClickListener(null);
        viewTvSecondHouseDetailsHuxing = null;
        // The two back controls are detached in the same way as the action buttons.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvDetailsDituZhoubian.setOnClickListener(null);
        viewTvDetailsDituZhoubian = null;
        viewIvBaseBack.setOnClickListener(null);
        viewIvBaseBack = null;
        viewCivZuXiezilouDetailsBottomIcon.setOnClickListener(null);
        viewCivZuXiezilouDetailsBottomIcon = null;
        viewTvZuXiezilouMyIntent.setOnClickListener(null);
        viewTvZuXiezilouMyIntent = null;
        // The last kept view; afterwards this object refers to neither the activity nor any of its
        // views, and only the null check remains to reject a repeat call.
        viewTvZuXiezilouAppointmentSeeHouse.setOnClickListener(null);
        viewTvZuXiezilouAppointmentSeeHouse = null;
    }
}
