/*
 * Connects the details activity to its layout once, at construction, and releases it once, in
 * unbind(). The constructor walks the ids in a fixed order. Views that are only read are fetched
 * and type-checked in one findRequiredViewAsType call. Views that also take clicks are fetched
 * with findRequiredView, cast separately, kept in a view field here, and given a debounced
 * listener that forwards to target.onClick. unbind() first clears the target reference, then nulls
 * every activity field the constructor set, then detaches each kept listener, so constructor,
 * field list and unbind() must change together.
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
 * Binds the @BindView fields of MaiChangFangDetailsActivity to the views of its layout and routes
 * the clicks of its @OnClick ids to onClick(); unbind() clears both again.
 * ButterKnife.bind(target, view) finds this class by name and calls the
 * (MaiChangFangDetailsActivity, View) constructor, so the fields it writes must not be private.
 */
public class MaiChangFangDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); unbind() reads null here as proof that
     * it already ran and throws.
     */
    private MaiChangFangDetailsActivity target;

    /**
     * Each view that gets a listener is kept here too, so unbind() can detach it after the
     * target's fields are nulled.
     */
    private View viewBtMaiXiezilouDetailsCallDianhua;
    private View viewBtMaiXiezilouDetailsFujingNumber;
    private View viewBtMaiXiezilouDetailsMoreHouse;
    private View viewBtMaiXiezilouDetailsZaixianWen;
    private View viewTvMaiXiezilouAppointmentSeeHouse;
    private View viewTvMaiXiezilouMyIntent;
    private View viewCivMaiXiezilouDetailsBottomIcon;
    private View viewTvSecondHouseDetailsPhoto;
    private View viewIvMaiXiezilouXiaoxi;
    private View viewIvMaiXiezilouShare;
    private View viewIvMaiXiezilouGaunzhu;
    private View viewIvBaseBack;
    private View viewTvSecondHouseDetailsVideo;
    private View viewTvSecondHouseDetailsVr;
    private View viewTvSecondHouseDetailsHuxing;
    private View viewIvBack;
    private View viewTvDetailsDituZhoubian;

    /**
     * Searches the window's decor view, so it must run after the content view is set.
     */
    public MaiChangFangDetailsActivity_ViewBinding(MaiChangFangDetailsActivity target) {
        // Delegates with the whole window tree as the search root, so an id anywhere under the
        // decor view matches, not only those inside the content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every bound id under source. A missing id, or a view of another type, throws
     * IllegalStateException naming the field or method.
     */
    public MaiChangFangDetailsActivity_ViewBinding(final MaiChangFangDetailsActivity target, View source) {
        // Set before any lookup; unbind() later reaches the activity's fields only through this
        // reference.
        this.target = target;

        // Reused for every clickable view: it holds the uncast View long enough to be cast into
        // the typed field, kept for unbind(), and given its listener.
        View view;
        // The description feeds only the error text: if this id is absent, the
        // IllegalStateException mentions field 'mBtMaiXiezilouDetailsCallDianhua' and method
        // 'onClick', telling the reader both uses depend on it.
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_call_dianhua, "field 'mBtMaiXiezilouDetailsCallDianhua' and method 'onClick'");
        // castView checks the type as its own step, so a view with this id that is not a Button
        // fails with an IllegalStateException naming the field instead of a bare
        // ClassCastException.
        target.mBtMaiXiezilouDetailsCallDianhua = Utils.castView(view, R.id.bt_mai_xiezilou_details_call_dianhua, "field 'mBtMaiXiezilouDetailsCallDianhua'", Button.class);
        // Kept before the listener is attached; unbind() calls setOnClickListener on this field
        // without checking for null, so each listener-bearing id must reach this assignment.
        viewBtMaiXiezilouDetailsCallDianhua = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until its
        // posted re-enable runs on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share one handler, and onClick tells them apart only by the
                // clicked view v, so a new clickable id also needs a matching case there.
                target.onClick(v);
            }
        });
        // Same four steps as above: find, cast, keep for unbind(), attach listener; adding a
        // clickable view means repeating all four plus two lines in unbind().
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_fujing_number, "field 'mBtMaiXiezilouDetailsFujingNumber' and method 'onClick'");
        target.mBtMaiXiezilouDetailsFujingNumber = Utils.castView(view, R.id.bt_mai_xiezilou_details_fujing_number, "field 'mBtMaiXiezilouDetailsFujingNumber'", Button.class);
        viewBtMaiXiezilouDetailsFujingNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as TextView despite its button-like name; the cast follows the activity field's
        // declared type, and since Button extends TextView, either widget in the layout passes.
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_more_house, "field 'mBtMaiXiezilouDetailsMoreHouse' and method 'onClick'");
        target.mBtMaiXiezilouDetailsMoreHouse = Utils.castView(view, R.id.bt_mai_xiezilou_details_more_house, "field 'mBtMaiXiezilouDetailsMoreHouse'", TextView.class);
        viewBtMaiXiezilouDetailsMoreHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound without a listener, so it gets no kept view field, and unbind() only nulls the
        // activity field.
        target.mBtMaiXiezilouDetailsQuanJing = Utils.findRequiredViewAsType(source, R.id.bt_mai_xiezilou_details_quan_jing, "field 'mBtMaiXiezilouDetailsQuanJing'", Button.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_xiezilou_details_zaixian_wen, "field 'mBtMaiXiezilouDetailsZaixianWen' and method 'onClick'");
        target.mBtMaiXiezilouDetailsZaixianWen = Utils.castView(view, R.id.bt_mai_xiezilou_details_zaixian_wen, "field 'mBtMaiXiezilouDetailsZaixianWen'", Button.class);
        viewBtMaiXiezilouDetailsZaixianWen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A required lookup like the rest: a layout without this map id throws here, and no field
        // after it is assigned.
        target.mMpMaiXiezilouBmapView = Utils.findRequiredViewAsType(source, R.id.mp_mai_xiezilou_bmapView, "field 'mMpMaiXiezilouBmapView'", MapView.class);
        // Read-only views from here on: lookup and type check happen in one call, in this order,
        // so an exception partway leaves earlier fields set and later ones unassigned.
        target.mRyMaiXiezilouDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_dianping, "field 'mRyMaiXiezilouDetailsDianping'", RecyclerView.class);
        target.mTvMaiXiezilouMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_more_dianping, "field 'mTvMaiXiezilouMoreDianping'", TextView.class);
        target.mRyMaiXiezilouDetailsFujing = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_fujing, "field 'mRyMaiXiezilouDetailsFujing'", RecyclerView.class);
        target.mRyMaiXiezilouDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_xihuan, "field 'mRyMaiXiezilouDetailsXihuan'", RecyclerView.class);
        target.mRyMaiXiezilouDetailsDituInfo = Utils.findRequiredViewAsType(source, R.id.ry_mai_xiezilou_details_ditu_info, "field 'mRyMaiXiezilouDetailsDituInfo'", RecyclerView.class);
        target.mTvMaiXiezilouDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_count, "field 'mTvMaiXiezilouDetailsPhotoCount'", TextView.class);
        target.mTvMaiXiezilouDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_huxing, "field 'mTvMaiXiezilouDetailsPhotoHuxing'", TextView.class);
        target.mTvMaiXiezilouDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_shinei, "field 'mTvMaiXiezilouDetailsPhotoShinei'", TextView.class);
        target.mTvMaiXiezilouDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_photo_vr, "field 'mTvMaiXiezilouDetailsPhotoVr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mai_xiezilou_appointment_see_house, "field 'mTvMaiXiezilouAppointmentSeeHouse' and method 'onClick'");
        target.mTvMaiXiezilouAppointmentSeeHouse = Utils.castView(view, R.id.tv_mai_xiezilou_appointment_see_house, "field 'mTvMaiXiezilouAppointmentSeeHouse'", TextView.class);
        viewTvMaiXiezilouAppointmentSeeHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_xiezilou_my_intent, "field 'mTvMaiXiezilouMyIntent' and method 'onClick'");
        target.mTvMaiXiezilouMyIntent = Utils.castView(view, R.id.tv_mai_xiezilou_my_intent, "field 'mTvMaiXiezilouMyIntent'", TextView.class);
        viewTvMaiXiezilouMyIntent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        target.mLyMaiXiezilouDituJiansuo = Utils.findRequiredViewAsType(source, R.id.ly_mai_xiezilou_ditu_jiansuo, "field 'mLyMaiXiezilouDituJiansuo'", LinearLayout.class);
        target.mTvMaiXiezilouDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_bottom_dian_name, "field 'mTvMaiXiezilouDetailsBottomDianName'", TextView.class);
        target.mTvMaiXiezilouDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_bottom_ren_name, "field 'mTvMaiXiezilouDetailsBottomRenName'", TextView.class);
        // CircleImageView is the app's own view class; the cast requires the layout to declare
        // that class or a subclass for this id.
        view = Utils.findRequiredView(source, R.id.civ_mai_xiezilou_details_bottom_icon, "field 'mCivMaiXiezilouDetailsBottomIcon' and method 'onClick'");
        target.mCivMaiXiezilouDetailsBottomIcon = Utils.castView(view, R.id.civ_mai_xiezilou_details_bottom_icon, "field 'mCivMaiXiezilouDetailsBottomIcon'", CircleImageView.class);
        viewCivMaiXiezilouDetailsBottomIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvMaiXiezilouDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_weizhi, "field 'mTvMaiXiezilouDetailsWeizhi'", TextView.class);
        target.mTvMaiXiezilouDetailsShiyonglv = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_shiyonglv, "field 'mTvMaiXiezilouDetailsShiyonglv'", TextView.class);
        target.mTvMaiXiezilouDetailsLouceng = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_louceng, "field 'mTvMaiXiezilouDetailsLouceng'", TextView.class);
        target.mTvMaiXiezilouDetailsGongwei = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_gongwei, "field 'mTvMaiXiezilouDetailsGongwei'", TextView.class);
        target.mTvMaiXiezilouDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_jianzhu_mianji, "field 'mTvMaiXiezilouDetailsJianzhuMianji'", TextView.class);
        target.mTvMaiXiezilouDetailsDanJia = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_dan_jia, "field 'mTvMaiXiezilouDetailsDanJia'", TextView.class);
        target.mTvMaiXiezilouDetailsZongjia = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_zongjia, "field 'mTvMaiXiezilouDetailsZongjia'", TextView.class);
        target.mTvMaiXiezilouDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_details_build_name, "field 'mTvMaiXiezilouDetailsBuildName'", TextView.class);
        target.mTvMaiXiezilouLocation = Utils.findRequiredViewAsType(source, R.id.tv_mai_xiezilou_location, "field 'mTvMaiXiezilouLocation'", TextView.class);
        // The photo pager is typed as androidx ViewPager, so the layout must use that class or a
        // subclass, not another pager implementation.
        target.mVpMaiXiezilouDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_mai_xiezilou_details_photo, "field 'mVpMaiXiezilouDetailsPhoto'", ViewPager.class);
        // Although this id lacks the mai_xiezilou prefix, it is just as required as the others in
        // this layout.
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        viewTvSecondHouseDetailsPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name's casing differs from the id; only the assignment ties them, and the
        // quoted name shows up solely in error messages.
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_xiaoxi, "field 'mIvMaiXieZiLouXiaoXi' and method 'onClick'");
        target.mIvMaiXieZiLouXiaoXi = Utils.castView(view, R.id.iv_mai_xiezilou_xiaoxi, "field 'mIvMaiXieZiLouXiaoXi'", ImageView.class);
        viewIvMaiXiezilouXiaoxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_share, "field 'mIvMaiXieZiLouShare' and method 'onClick'");
        target.mIvMaiXieZiLouShare = Utils.castView(view, R.id.iv_mai_xiezilou_share, "field 'mIvMaiXieZiLouShare'", ImageView.class);
        viewIvMaiXiezilouShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_xiezilou_gaunzhu, "field 'mIvMaiXieZiLouGaunZhu' and method 'onClick'");
        target.mIvMaiXieZiLouGaunZhu = Utils.castView(view, R.id.iv_mai_xiezilou_gaunzhu, "field 'mIvMaiXieZiLouGaunZhu'", ImageView.class);
        viewIvMaiXiezilouGaunzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both iv_base_back here and iv_back below forward to the same onClick, which must handle
        // each id on its own.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        viewIvBaseBack = view;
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
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        viewTvSecondHouseDetailsVr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlMaiXiezilouDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_mai_xiezilou_detials_photo_table, "field 'mLlMaiXiezilouDetialsPhotoTable'", LinearLayout.class);
        // The scroll container is typed as androidx NestedScrollView; a plain ScrollView with this
        // id would fail the cast.
        target.mNsMaiChangFangHouse = Utils.findRequiredViewAsType(source, R.id.nested_maichangfang_house, "field 'mNsMaiChangFangHouse'", NestedScrollView.class);
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        viewTvSecondHouseDetailsHuxing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last read-only fields; after these comes the one view that only takes clicks.
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
        // Views that only take a click and have no field on MaiChangFangDetailsActivity.
        view = Utils.findRequiredView(source, R.id.tv_details_ditu_zhoubian, "method 'onClick'");
        // Kept only so unbind() can detach the listener, since there is no activity field for this
        // view.
        viewTvDetailsDituZhoubian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same shared handler as every other clickable view here.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once, before any of the nulling below
        // runs.
        MaiChangFangDetailsActivity target = this.target;
        // A second unbind() is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later line throws, a repeated call still reports the
        // bindings as cleared.
        this.target = null;

        // Each field the constructor assigned is nulled, read-only views included, so the activity
        // holds no view after unbind(); the list must mirror the constructor exactly.
        target.mBtMaiXiezilouDetailsCallDianhua = null;
        target.mBtMaiXiezilouDetailsFujingNumber = null;
        target.mBtMaiXiezilouDetailsMoreHouse = null;
        target.mBtMaiXiezilouDetailsQuanJing = null;
        target.mBtMaiXiezilouDetailsZaixianWen = null;
        target.mMpMaiXiezilouBmapView = null;
        target.mRyMaiXiezilouDetailsDianping = null;
        target.mTvMaiXiezilouMoreDianping = null;
        target.mRyMaiXiezilouDetailsFujing = null;
        target.mRyMaiXiezilouDetailsXihuan = null;
        target.mRyMaiXiezilouDetailsDituInfo = null;
        target.mTvMaiXiezilouDetailsPhotoCount = null;
        target.mTvMaiXiezilouDetailsPhotoHuxing = null;
        target.mTvMaiXiezilouDetailsPhotoShinei = null;
        target.mTvMaiXiezilouDetailsPhotoVr = null;
        target.mTvMaiXiezilouAppointmentSeeHouse = null;
        target.mTvMaiXiezilouMyIntent = null;
        target.mRyHousePeripheralType = null;
        target.mLyMaiXiezilouDituJiansuo = null;
        target.mTvMaiXiezilouDetailsBottomDianName = null;
        target.mTvMaiXiezilouDetailsBottomRenName = null;
        target.mCivMaiXiezilouDetailsBottomIcon = null;
        target.mTvMaiXiezilouDetailsWeizhi = null;
        target.mTvMaiXiezilouDetailsShiyonglv = null;
        target.mTvMaiXiezilouDetailsLouceng = null;
        target.mTvMaiXiezilouDetailsGongwei = null;
        target.mTvMaiXiezilouDetailsJianzhuMianji = null;
        target.mTvMaiXiezilouDetailsDanJia = null;
        target.mTvMaiXiezilouDetailsZongjia = null;
        target.mTvMaiXiezilouDetailsBuildName = null;
        target.mTvMaiXiezilouLocation = null;
        target.mVpMaiXiezilouDetailsPhoto = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mIvMaiXieZiLouXiaoXi = null;
        target.mIvMaiXieZiLouShare = null;
        target.mIvMaiXieZiLouGaunZhu = null;
        target.mIvBaseBack = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mLlMaiXiezilouDetialsPhotoTable = null;
        target.mNsMaiChangFangHouse = null;
        target.tv_dizhi = null;
        target.mLyTopBack = null;
        target.mTvLocationTopTitle = null;
        target.mTvPlatfromBuildName = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.iv_back = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuContent = null;
        target.mTvYeZhuUpdateTime = null;

        // Detaches the listeners, which hold the target.
        viewBtMaiXiezilouDetailsCallDianhua.setOnClickListener(null);
        // Drops this binding's own reference once the listener is gone; the same detach-then-null
        // pair repeats for each kept view below.
        viewBtMaiXiezilouDetailsCallDianhua = null;
        viewBtMaiXiezilouDetailsFujingNumber.setOnClickListener(null);
        viewBtMaiXiezilouDetailsFujingNumber = null;
        viewBtMaiXiezilouDetailsMoreHouse.setOnClickListener(null);
        viewBtMaiXiezilouDetailsMoreHouse = null;
        viewBtMaiXiezilouDetailsZaixianWen.setOnClickListener(null);
        viewBtMaiXiezilouDetailsZaixianWen = null;
        viewTvMaiXiezilouAppointmentSeeHouse.setOnClickListener(null);
        viewTvMaiXiezilouAppointmentSeeHouse = null;
        viewTvMaiXiezilouMyIntent.setOnClickListener(null);
        viewTvMaiXiezilouMyIntent = null;
        viewCivMaiXiezilouDetailsBottomIcon.setOnClickListener(null);
        viewCivMaiXiezilouDetailsBottomIcon = null;
        viewTvSecondHouseDetailsPhoto.setOnClickListener(null);
        viewTvSecondHouseDetailsPhoto = null;
        viewIvMaiXiezilouXiaoxi.setOnClickListener(null);
        viewIvMaiXiezilouXiaoxi = null;
        viewIvMaiXiezilouShare.setOnClickListener(null);
        viewIvMaiXiezilouShare = null;
        viewIvMaiXiezilouGaunzhu.setOnClickListener(null);
        viewIvMaiXiezilouGaunzhu = null;
        viewIvBaseBack.setOnClickListener(null);
        viewIvBaseBack = null;
        viewTvSecondHouseDetailsVideo.setOnClickListener(null);
        viewTvSecondHouseDetailsVideo = null;
        viewTvSecondHouseDetailsVr.setOnClickListener(null);
        viewTvSecondHouseDetailsVr = null;
        viewTvSecondHouseDetailsHuxing.setOnClickListener(null);
        viewTvSecondHouseDetailsHuxing = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        // Last kept view; it has no activity field, so this pair is its only cleanup.
        viewTvDetailsDituZhoubian.setOnClickListener(null);
        viewTvDetailsDituZhoubian = null;
    }
}
