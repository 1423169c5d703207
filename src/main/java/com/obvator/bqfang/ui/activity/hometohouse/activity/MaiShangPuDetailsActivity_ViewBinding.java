/*
 * Connects a property details screen's layout to its activity. The constructor looks up each view
 * by resource id, stores it in the matching field of the target activity, and attaches a debounced
 * click listener to seventeen of them, all forwarding to the activity's single onClick method. The
 * clickable views are also kept in this object's own fields, because unbind needs them to remove
 * the listeners after it has nulled the activity's fields. Bind once, after the activity's content
 * view exists, and call unbind exactly once when the screen is torn down; a second unbind throws.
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
 * Holds the binding between one activity instance and its views. The target reference is the only
 * state that says whether the binding is still live, and unbind clears it.
 */
public class MaiShangPuDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null value here as proof of an
     * earlier call.
     */
    private MaiShangPuDetailsActivity target;

    /**
     * Each of these fields holds one view that received a click listener in the constructor, so
     * unbind can still reach it after the activity's own field for that view has been cleared.
     * Their names matter only for pairing each assignment below with its cleanup in unbind.
     */
    private View view7f0902c0;
    private View view7f0900ce;
    private View view7f0900cf;
    private View view7f09014f;
    private View view7f0900d1;
    private View view7f0900cd;
    private View view7f09031a;
    private View view7f09031c;
    private View view7f090982;
    private View view7f090995;
    private View view7f09031b;
    private View view7f090ac0;
    private View view7f090abf;
    private View view7f090abd;
    private View view7f090ab2;
    private View view7f0902be;
    private View view7f09086f;

    /**
     * Binds against the activity's window decor view, so every id below is searched in the whole
     * window hierarchy. The content view must already be inflated; otherwise the first required
     * lookup fails with an exception.
     */
    public MaiShangPuDetailsActivity_ViewBinding(MaiShangPuDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up views under source in a fixed order and writes them straight into the activity's
     * fields, which therefore have to be reachable from this package. Every lookup is required: if
     * an id is absent from source, or the view found is not of the requested class, an exception
     * is thrown naming the field from the description string. Fields assigned before that point
     * stay set.
     */
    public MaiShangPuDetailsActivity_ViewBinding(final MaiShangPuDetailsActivity target, View source) {
        // Stored first so that unbind can later check it and clear it.
        this.target = target;

        // Scratch reference for the views that need both a typed field and a listener; it is
        // reassigned at the start of each such block.
        View view;
        // Display-only views use the combined find-and-cast call. The text argument only feeds the
        // error message, so a wrong string never changes which view is found.
        target.mVpMaiShangpuDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_mai_shangpu_details_photo, "field 'mVpMaiShangpuDetailsPhoto'", ViewPager.class);
        // Clickable views take two steps: an untyped find whose message also names the onClick
        // method, then a cast to the field's declared type. A missing id and a wrong type are
        // therefore reported by different calls.
        view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        // Kept so unbind can detach the listener after target.mIvBaseBack has been set to null.
        view7f0902c0 = view;
        // The debouncing listener ignores clicks on any debounced view until a reset posted to the
        // view's message queue has run. A rapid second tap, here or on another bound view, is
        // dropped, so onClick runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards the clicked view to the same
                // activity method, so that method has to tell the sources apart from the view it
                // receives.
                target.onClick(v);
            }
        });
        target.mTvMaiShangpuDetailsPhotoVr = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_photo_vr, "field 'mTvMaiShangpuDetailsPhotoVr'", TextView.class);
        target.mTvMaiShangpuDetailsPhotoShinei = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_photo_shinei, "field 'mTvMaiShangpuDetailsPhotoShinei'", TextView.class);
        target.mTvMaiShangpuDetailsPhotoHuxing = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_photo_huxing, "field 'mTvMaiShangpuDetailsPhotoHuxing'", TextView.class);
        target.mLlMaiShangpuDetialsPhotoTable = Utils.findRequiredViewAsType(source, R.id.ll_mai_shangpu_detials_photo_table, "field 'mLlMaiShangpuDetialsPhotoTable'", LinearLayout.class);
        target.mTvMaihangpuDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_photo_count, "field 'mTvMaihangpuDetailsPhotoCount'", TextView.class);
        target.mTvMaiShangpuDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_build_name, "field 'mTvMaiShangpuDetailsBuildName'", TextView.class);
        target.mBtMaiShangpuDetailsQuanJing = Utils.findRequiredViewAsType(source, R.id.bt_mai_shangpu_details_quan_jing, "field 'mBtMaiShangpuDetailsQuanJing'", Button.class);
        target.mTvMaiShangpuDetailsZongJia = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_zongjia, "field 'mTvMaiShangpuDetailsZongJia'", TextView.class);
        target.mTvMaiShangpuDetailsDanJia = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_dan_jia, "field 'mTvMaiShangpuDetailsDanJia'", TextView.class);
        target.mTvMaiShangpuDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_jianzhu_mianji, "field 'mTvMaiShangpuDetailsJianzhuMianji'", TextView.class);
        target.mTvMaiShangpuDetailsLeixing = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_leixing, "field 'mTvMaiShangpuDetailsLeixing'", TextView.class);
        target.mTvMaiShangpuDetailsZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_zhuangxiu, "field 'mTvMaiShangpuDetailsZhuangxiu'", TextView.class);
        target.mTvMaiShangPuDetailsKeLiu = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_keliu, "field 'mTvMaiShangPuDetailsKeLiu'", TextView.class);
        target.mTvMaiShangpuDetailsZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_zhuangtai, "field 'mTvMaiShangpuDetailsZhuangtai'", TextView.class);
        target.mTvMaiShangpuDetailsHangye = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_hangye, "field 'mTvMaiShangpuDetailsHangye'", TextView.class);
        target.mTvMaiShangpuDetailsWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_weizhi, "field 'mTvMaiShangpuDetailsWeizhi'", TextView.class);
        target.mTvMaiShangpuMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_more_dianping, "field 'mTvMaiShangpuMoreDianping'", TextView.class);
        target.mRyMaiShangpuDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_mai_shangpu_details_dianping, "field 'mRyMaiShangpuDetailsDianping'", RecyclerView.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvMaiShangpuLocation = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_location, "field 'mTvMaiShangpuLocation'", TextView.class);
        // The map view is bound like any other view. Nothing in this class forwards lifecycle
        // events to it; this class only stores the reference.
        target.mMpMaiShangpuBmapView = Utils.findRequiredViewAsType(source, R.id.mp_mai_shangpu_bmapView, "field 'mMpMaiShangpuBmapView'", MapView.class);
        target.mLyMaiShangpuDituJiansuo = Utils.findRequiredViewAsType(source, R.id.ly_mai_shangpu_ditu_jiansuo, "field 'mLyMaiShangpuDituJiansuo'", LinearLayout.class);
        target.mRyMaiShangpuDetailsDituInfo = Utils.findRequiredViewAsType(source, R.id.ry_mai_shangpu_details_ditu_info, "field 'mRyMaiShangpuDetailsDituInfo'", RecyclerView.class);
        target.mRyMaiShangpuDetailsFujing = Utils.findRequiredViewAsType(source, R.id.ry_mai_shangpu_details_fujing, "field 'mRyMaiShangpuDetailsFujing'", RecyclerView.class);
        // The listener is attached only after the cast succeeds. If the cast throws, this view and
        // every later one are left without a listener.
        view = Utils.findRequiredView(source, R.id.bt_mai_shangpu_details_fujing_number, "field 'mBtMaiShangpuDetailsFujingNumber' and method 'onClick'");
        target.mBtMaiShangpuDetailsFujingNumber = Utils.castView(view, R.id.bt_mai_shangpu_details_fujing_number, "field 'mBtMaiShangpuDetailsFujingNumber'", Button.class);
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyMaiShangpuDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_mai_shangpu_details_xihuan, "field 'mRyMaiShangpuDetailsXihuan'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_shangpu_details_more_house, "field 'mBtMaiShangpuDetailsMoreHouse' and method 'onClick'");
        // The id has a button-style prefix, but the cast only requires a TextView. A Button in the
        // layout also passes, because Button extends TextView.
        target.mBtMaiShangpuDetailsMoreHouse = Utils.castView(view, R.id.bt_mai_shangpu_details_more_house, "field 'mBtMaiShangpuDetailsMoreHouse'", TextView.class);
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_mai_shangpu_details_bottom_icon, "field 'mCivMaiShangpuDetailsBottomIcon' and method 'onClick'");
        // The cast requires the project's CircleImageView or a subclass. If the layout holds a
        // plain ImageView under this id, the bind throws.
        target.mCivMaiShangpuDetailsBottomIcon = Utils.castView(view, R.id.civ_mai_shangpu_details_bottom_icon, "field 'mCivMaiShangpuDetailsBottomIcon'", CircleImageView.class);
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that get no listener need no companion field here, and unbind only nulls the
        // activity's field for them.
        target.mTvMaiShangpuDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_bottom_ren_name, "field 'mTvMaiShangpuDetailsBottomRenName'", TextView.class);
        target.mTvMaiShangpuDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_mai_shangpu_details_bottom_dian_name, "field 'mTvMaiShangpuDetailsBottomDianName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_mai_shangpu_details_zaixian_wen, "field 'mBtMaiShangpuDetailsZaixianWen' and method 'onClick'");
        target.mBtMaiShangpuDetailsZaixianWen = Utils.castView(view, R.id.bt_mai_shangpu_details_zaixian_wen, "field 'mBtMaiShangpuDetailsZaixianWen'", Button.class);
        view7f0900d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_mai_shangpu_details_call_dianhua, "field 'mBtMaiShangpuDetailsCallDianhua' and method 'onClick'");
        target.mBtMaiShangpuDetailsCallDianhua = Utils.castView(view, R.id.bt_mai_shangpu_details_call_dianhua, "field 'mBtMaiShangpuDetailsCallDianhua'", Button.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_shangpu_gaunzhu, "field 'mIvMaiShangPuGaunZhu' and method 'onClick'");
        target.mIvMaiShangPuGaunZhu = Utils.castView(view, R.id.iv_mai_shangpu_gaunzhu, "field 'mIvMaiShangPuGaunZhu'", ImageView.class);
        view7f09031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_shangpu_xiaoxi, "field 'mIvMaiShangPuXiaoXi' and method 'onClick'");
        target.mIvMaiShangPuXiaoXi = Utils.castView(view, R.id.iv_mai_shangpu_xiaoxi, "field 'mIvMaiShangPuXiaoXi'", ImageView.class);
        view7f09031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_shangpu_appointment_see_house, "field 'mTvMaiShangpuAppointmentSeeHouse' and method 'onClick'");
        target.mTvMaiShangpuAppointmentSeeHouse = Utils.castView(view, R.id.tv_mai_shangpu_appointment_see_house, "field 'mTvMaiShangpuAppointmentSeeHouse'", TextView.class);
        view7f090982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mai_shangpu_my_intent, "field 'mTvMaiShangpuMyIntent' and method 'onClick'");
        target.mTvMaiShangpuMyIntent = Utils.castView(view, R.id.tv_mai_shangpu_my_intent, "field 'mTvMaiShangpuMyIntent'", TextView.class);
        view7f090995 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mai_shangpu_share, "field 'mIvMaiShangPuShare' and method 'onClick'");
        target.mIvMaiShangPuShare = Utils.castView(view, R.id.iv_mai_shangpu_share, "field 'mIvMaiShangPuShare'", ImageView.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ids from here on use other prefixes, but they are still required. The layout bound
        // to this activity must contain every one of them, or the whole bind fails at the first
        // missing id.
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_update_time, "field 'mTvYeZhuUpdateTime'", TextView.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        // These four clickable views follow the same pattern as the ones above, each with its own
        // companion field and cleanup pair in unbind.
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        view7f090ac0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsVideo = Utils.castView(view, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
        view7f090abf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        view7f090abd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        view7f090ab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvFiveStarAgent = Utils.findRequiredViewAsType(source, R.id.tv_five_star_agent, "field 'mTvFiveStarAgent'", TextView.class);
        // The scroll view is only stored here. Any scroll listener for it is set up outside this
        // class.
        target.mNsMaiShangPuHouse = Utils.findRequiredViewAsType(source, R.id.nested_maishangpu_house, "field 'mNsMaiShangPuHouse'", NestedScrollView.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        // The cast type must match the layout at class level: this view has to be a RelativeLayout
        // or a subclass of it.
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        // iv_back and iv_base_back are separate ids bound to separate fields. Both route to the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
        // This is the last of the seventeen listener blocks. Any block added to the constructor
        // needs a companion field above and a matching cleanup pair at the end of unbind.
        view = Utils.findRequiredView(source, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian' and method 'onClick'");
        target.tv_details_ditu_zhoubian = Utils.castView(view, R.id.tv_details_ditu_zhoubian, "field 'tv_details_ditu_zhoubian'", TextView.class);
        view7f09086f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the activity's views and listeners. The method reads target into a local and nulls
     * the field before any cleanup, so a second call fails at once instead of clearing fields
     * twice, while the local still lets this call finish.
     */
    @Override
    public void unbind() {
        MaiShangPuDetailsActivity target = this.target;
        // Example: if the activity calls unbind during teardown and again later, the second call
        // finds null here and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the view hierarchy. Any
        // activity code that reads one of these fields afterwards gets null, so it must not run
        // after unbind.
        target.mVpMaiShangpuDetailsPhoto = null;
        target.mIvBaseBack = null;
        target.mTvMaiShangpuDetailsPhotoVr = null;
        target.mTvMaiShangpuDetailsPhotoShinei = null;
        target.mTvMaiShangpuDetailsPhotoHuxing = null;
        target.mLlMaiShangpuDetialsPhotoTable = null;
        target.mTvMaihangpuDetailsPhotoCount = null;
        target.mTvMaiShangpuDetailsBuildName = null;
        target.mBtMaiShangpuDetailsQuanJing = null;
        target.mTvMaiShangpuDetailsZongJia = null;
        target.mTvMaiShangpuDetailsDanJia = null;
        target.mTvMaiShangpuDetailsJianzhuMianji = null;
        target.mTvMaiShangpuDetailsLeixing = null;
        target.mTvMaiShangpuDetailsZhuangxiu = null;
        target.mTvMaiShangPuDetailsKeLiu = null;
        target.mTvMaiShangpuDetailsZhuangtai = null;
        target.mTvMaiShangpuDetailsHangye = null;
        target.mTvMaiShangpuDetailsWeizhi = null;
        target.mTvMaiShangpuMoreDianping = null;
        target.mRyMaiShangpuDetailsDianping = null;
        target.mTvLocationTopTitle = null;
        target.mTvMaiShangpuLocation = null;
        target.mMpMaiShangpuBmapView = null;
        target.mLyMaiShangpuDituJiansuo = null;
        target.mRyMaiShangpuDetailsDituInfo = null;
        target.mRyMaiShangpuDetailsFujing = null;
        target.mBtMaiShangpuDetailsFujingNumber = null;
        target.mRyMaiShangpuDetailsXihuan = null;
        target.mBtMaiShangpuDetailsMoreHouse = null;
        target.mCivMaiShangpuDetailsBottomIcon = null;
        target.mTvMaiShangpuDetailsBottomRenName = null;
        target.mTvMaiShangpuDetailsBottomDianName = null;
        target.mBtMaiShangpuDetailsZaixianWen = null;
        target.mBtMaiShangpuDetailsCallDianhua = null;
        target.mIvMaiShangPuGaunZhu = null;
        target.mIvMaiShangPuXiaoXi = null;
        target.mTvMaiShangpuAppointmentSeeHouse = null;
        target.mTvMaiShangpuMyIntent = null;
        target.mIvMaiShangPuShare = null;
        target.mRyHousePeripheralType = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuUpdateTime = null;
        target.mTvYeZhuContent = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.mTvFiveStarAgent = null;
        target.mNsMaiShangPuHouse = null;
        target.mTvPlatfromBuildName = null;
        target.mLyTopBack = null;
        target.iv_back = null;
        target.tv_dizhi = null;
        target.tv_details_ditu_zhoubian = null;

        // Listeners are removed through this object's own copies, because the activity fields
        // above are already null. Removing them keeps each anonymous listener, which captures
        // target, from holding the activity reachable through its view. Each copy is then nulled,
        // so this object keeps no view references.
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f0900d1.setOnClickListener(null);
        view7f0900d1 = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
        view7f09031c.setOnClickListener(null);
        view7f09031c = null;
        view7f090982.setOnClickListener(null);
        view7f090982 = null;
        view7f090995.setOnClickListener(null);
        view7f090995 = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f090ac0.setOnClickListener(null);
        view7f090ac0 = null;
        view7f090abf.setOnClickListener(null);
        view7f090abf = null;
        view7f090abd.setOnClickListener(null);
        view7f090abd = null;
        view7f090ab2.setOnClickListener(null);
        view7f090ab2 = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        // The removals must cover exactly the views that got listeners in the constructor. A view
        // given a listener there but left out here keeps that listener after unbind.
        view7f09086f.setOnClickListener(null);
        view7f09086f = null;
    }
}
