/*
 * Finds the views of a second-hand house details screen inside a root view and stores each one in
 * a field of SecondHouseDetailsActivity. It also wires 25 of those views to the activity's single
 * onClick(View) handler through debouncing listeners. The two-argument constructor does all the
 * work, and the one-argument form only supplies the window's decor view as the root. Every lookup
 * is required, so the layout holding these ids must already be in place when binding runs.
 * unbind() reverses everything in one pass: it nulls each activity field, detaches each stored
 * listener, and can run only once.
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
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.viewutil.CircleImageView;

/**
 * Implements Butterknife's Unbinder, so the owning activity can keep this object and later call
 * unbind() to release the views and listeners attached here.
 */
public class SecondHouseDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the bound views. It stays set until unbind(), which nulls it and then
     * treats that null as the sign that the bindings were already cleared.
     */
    private SecondHouseDetailsActivity target;

    /**
     * Each of these 25 fields holds a view that got a click listener in the constructor. They are
     * kept only so unbind() can set each view's listener back to null. Views bound without a
     * listener have no such field.
     */
    private View xiaoquXiangqingClickView;
    private View tongXiaoquShouClickView;
    private View tongXiaoquZhuClickView;
    private View houseNumberClickView;
    private View moreHouseClickView;
    private View bottomIconClickView;
    private View zaixianWenClickView;
    private View callDianhuaClickView;
    private View baseBackClickView;
    private View shareClickView;
    private View quanJingClickView;
    private View gaunZhuClickView;
    private View xiaoXiClickView;
    private View seeHouseClickView;
    private View myIntentionClickView;
    private View consultingAgentSchoolClickView;
    private View vrClickView;
    private View shortVideoClickView;
    private View videoClickView;
    private View photoClickView;
    private View huXingClickView;
    private View moreCjClickView;
    private View shiKanXiangqingClickView;
    private View dituZhoubianClickView;
    private View ivBackClickView;

    /**
     * Uses the window's decor view as the lookup root, so the whole window hierarchy is searched.
     * The layout with these ids must therefore already be set on the activity before this runs.
     */
    public SecondHouseDetailsActivity_ViewBinding(SecondHouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups one after another in the order written. A missing id or a view of the wrong
     * class throws at that step, which leaves earlier fields assigned and later ones untouched.
     * target is final so the anonymous listeners can capture it, and each listened view then
     * references the activity until unbind() removes its listener.
     */
    public SecondHouseDetailsActivity_ViewBinding(final SecondHouseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType searches the id under source and casts the result to the given
        // class. The quoted text appears only in the exception message, where it names the field
        // that could not be bound.
        target.mVpTwoHouseDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_two_house_details_photo, "field 'mVpTwoHouseDetailsPhoto'", ViewPager.class);
        target.mTvTwoHouseDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_build_name, "field 'mTvTwoHouseDetailsBuildName'", TextView.class);
        target.mTvTwoHouseDetailsShouJia = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_shou_jia, "field 'mTvTwoHouseDetailsShouJia'", TextView.class);
        target.mTvTwoHouseDetailsSize = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_size, "field 'mTvTwoHouseDetailsSize'", TextView.class);
        target.mTvTwoHouseDetailsJianzhuMianji = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_jianzhu_mianji, "field 'mTvTwoHouseDetailsJianzhuMianji'", TextView.class);
        target.mRySecondHouseDetailsJichuInfo = Utils.findRequiredViewAsType(source, R.id.ry_second_house_details_jichu_info, "field 'mRySecondHouseDetailsJichuInfo'", RecyclerView.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvTwoHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_two_house_location, "field 'mTvTwoHouseLocation'", TextView.class);
        target.mTvTwoHouseMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_two_house_more_dianping, "field 'mTvTwoHouseMoreDianping'", TextView.class);
        // Every clickable binding follows the same order. It finds the raw View, casts it into the
        // activity field, keeps the raw reference in a click field for unbind(), and then attaches
        // the listener. The description names both the field and 'onClick', so a failure message
        // shows which binding broke.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_two_house_details_xiaoqu_xiangqing, "field 'mTvTwoHouseDetailsXiaoquXiangqing' and method 'onClick'");
        target.mTvTwoHouseDetailsXiaoquXiangqing = Utils.castView(view, R.id.tv_two_house_details_xiaoqu_xiangqing, "field 'mTvTwoHouseDetailsXiaoquXiangqing'", TextView.class);
        xiaoquXiangqingClickView = view;
        // DebouncingOnClickListener receives the real onClick and forwards it to doClick. It
        // ignores further clicks on this or any other debounced view until the main thread runs
        // the re-enable it posts, so a quick double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binder calls this same target.onClick(View). The
                // activity can tell them apart only through the view passed in, for example its
                // id, so a new clickable view needs handling there as well.
                target.onClick(v);
            }
        });
        target.mTvTwoHouseDetailsXiaoquMingcheng = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_xiaoqu_mingcheng, "field 'mTvTwoHouseDetailsXiaoquMingcheng'", TextView.class);
        target.mTvTwoHouseDetailsXiaoquJunjiaNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_xiaoqu_junjia_number, "field 'mTvTwoHouseDetailsXiaoquJunjiaNumber'", TextView.class);
        target.mLyTwoHouseDetailsXiaoquJunjia = Utils.findRequiredViewAsType(source, R.id.ly_two_house_details_xiaoqu_junjia, "field 'mLyTwoHouseDetailsXiaoquJunjia'", LinearLayout.class);
        target.mTvTwoHouseDetailsJianzhuNiandai = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_jianzhu_niandai, "field 'mTvTwoHouseDetailsJianzhuNiandai'", TextView.class);
        target.mTvTwoHouseDetailsJianzhuNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_jianzhu_number, "field 'mTvTwoHouseDetailsJianzhuNumber'", TextView.class);
        target.mLyTwoHouseDetailsJianzhuNiandai = Utils.findRequiredViewAsType(source, R.id.ly_two_house_details_jianzhu_niandai, "field 'mLyTwoHouseDetailsJianzhuNiandai'", LinearLayout.class);
        target.mTvTwoHouseDetailsXiaoquDizhi = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_xiaoqu_dizhi, "field 'mTvTwoHouseDetailsXiaoquDizhi'", TextView.class);
        // Each clickable binding uses its own local (view1, view2 and so on). The listener body
        // never reads that local; it acts on the clicked view it is given as v.
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_two_house_details_tong_xiaoqu_shou, "field 'mTvTwoHouseDetailsTongXiaoquShou' and method 'onClick'");
        target.mTvTwoHouseDetailsTongXiaoquShou = Utils.castView(view1, R.id.tv_two_house_details_tong_xiaoqu_shou, "field 'mTvTwoHouseDetailsTongXiaoquShou'", TextView.class);
        tongXiaoquShouClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_two_house_details_tong_xiaoqu_zhu, "field 'mTvTwoHouseDetailsTongXiaoquZhu' and method 'onClick'");
        target.mTvTwoHouseDetailsTongXiaoquZhu = Utils.castView(view2, R.id.tv_two_house_details_tong_xiaoqu_zhu, "field 'mTvTwoHouseDetailsTongXiaoquZhu'", TextView.class);
        tongXiaoquZhuClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A RecyclerView bound by type only. The binder adds no adapter and no listener, so
        // whatever fills the list is set up by the activity.
        target.mRyTwoHouseDetailsTongXiaoqu = Utils.findRequiredViewAsType(source, R.id.ry_two_house_details_tong_xiaoqu, "field 'mRyTwoHouseDetailsTongXiaoqu'", RecyclerView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.bt_two_house_details_tong_xiaoqu_house_number, "field 'mBtTwoHouseDetailsTongXiaoquHouseNumber' and method 'onClick'");
        // The field is cast as TextView, so castView accepts any TextView subclass at this id,
        // Button included, because Button extends TextView.
        target.mBtTwoHouseDetailsTongXiaoquHouseNumber = Utils.castView(view3, R.id.bt_two_house_details_tong_xiaoqu_house_number, "field 'mBtTwoHouseDetailsTongXiaoquHouseNumber'", TextView.class);
        houseNumberClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Another list bound without a listener. It gets no click field and appears in unbind()
        // only as a field reset.
        target.mRyTwoHouseDetailsTuijian = Utils.findRequiredViewAsType(source, R.id.ry_two_house_details_tuijian, "field 'mRyTwoHouseDetailsTuijian'", RecyclerView.class);
        View view4;
        view4 = Utils.findRequiredView(source, R.id.bt_two_house_details_more_house, "field 'mBtTwoHouseDetailsMoreHouse' and method 'onClick'");
        target.mBtTwoHouseDetailsMoreHouse = Utils.castView(view4, R.id.bt_two_house_details_more_house, "field 'mBtTwoHouseDetailsMoreHouse'", TextView.class);
        moreHouseClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.civ_two_house_details_bottom_icon, "field 'mCivTwoHouseDetailsBottomIcon' and method 'onClick'");
        // castView here requires the app's own CircleImageView class, or a subclass, at this id. A
        // plain ImageView in the layout would throw during binding.
        target.mCivTwoHouseDetailsBottomIcon = Utils.castView(view5, R.id.civ_two_house_details_bottom_icon, "field 'mCivTwoHouseDetailsBottomIcon'", CircleImageView.class);
        bottomIconClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain text bindings need no click field; unbind() only nulls the matching activity
        // fields.
        target.mTvTwoHouseDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_bottom_ren_name, "field 'mTvTwoHouseDetailsBottomRenName'", TextView.class);
        target.mTvTwoHouseDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_bottom_dian_name, "field 'mTvTwoHouseDetailsBottomDianName'", TextView.class);
        View view6;
        view6 = Utils.findRequiredView(source, R.id.bt_two_house_details_zaixian_wen, "field 'mBtTwoHouseDetailsZaixianWen' and method 'onClick'");
        // Cast to Button, so the layout must place a Button or a subclass at this id. A plain
        // TextView there would fail the cast and stop binding at this point.
        target.mBtTwoHouseDetailsZaixianWen = Utils.castView(view6, R.id.bt_two_house_details_zaixian_wen, "field 'mBtTwoHouseDetailsZaixianWen'", Button.class);
        zaixianWenClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view7;
        // This is the second Button-typed clickable view. Like every other one, it has no handler
        // of its own and relies on the shared onClick.
        view7 = Utils.findRequiredView(source, R.id.bt_two_house_details_call_dianhua, "field 'mBtTwoHouseDetailsCallDianhua' and method 'onClick'");
        target.mBtTwoHouseDetailsCallDianhua = Utils.castView(view7, R.id.bt_two_house_details_call_dianhua, "field 'mBtTwoHouseDetailsCallDianhua'", Button.class);
        callDianhuaClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRySecondHouseDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_second_house_details_dianping, "field 'mRySecondHouseDetailsDianping'", RecyclerView.class);
        target.mTvTwoHouseDetailsXiaoquIcon = Utils.findRequiredViewAsType(source, R.id.tv_two_house_details_xiaoqu_icon, "field 'mTvTwoHouseDetailsXiaoquIcon'", ImageView.class);
        // The chart view and the map view bound below are only stored; this binder calls no setup
        // method on either of them.
        target.aaChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'aaChartView'", AAChartView.class);
        View view8;
        // Binds the back control at iv_base_back. A second back control at iv_back is bound near
        // the end, and both send their clicks to the same onClick.
        view8 = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onClick'");
        target.mIvBaseBack = Utils.castView(view8, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        baseBackClickView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The map view from the Baidu map SDK is bound by type only. No click listener is added,
        // so touches on the map never reach onClick through this binder.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mp_two_house_bmapView, "field 'mMapView'", MapView.class);
        View view9;
        view9 = Utils.findRequiredView(source, R.id.iv_two_house_share, "field 'mIvTwoHouseShare' and method 'onClick'");
        target.mIvTwoHouseShare = Utils.castView(view9, R.id.iv_two_house_share, "field 'mIvTwoHouseShare'", ImageView.class);
        shareClickView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A list bound by type with no listener. Its click handling, if any, is not set here.
        target.mRyTwoHouseDetailsDiTuInfo = Utils.findRequiredViewAsType(source, R.id.ry_two_house_details_ditu_info, "field 'mRyTwoHouseDetailsDiTuInfo'", RecyclerView.class);
        View view10;
        // Cast to Button like the other two Button-typed views, so the same layout class rule
        // applies at this id.
        view10 = Utils.findRequiredView(source, R.id.bt_two_house_details_quan_jing, "field 'mBtTwoHouseDetailsQuanJing' and method 'onClick'");
        target.mBtTwoHouseDetailsQuanJing = Utils.castView(view10, R.id.bt_two_house_details_quan_jing, "field 'mBtTwoHouseDetailsQuanJing'", Button.class);
        quanJingClickView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11;
        // The layout id and the field keep the spelling gaunzhu as written. Both must stay in step
        // with the layout and the activity field, or the lookup or the assignment fails.
        view11 = Utils.findRequiredView(source, R.id.iv_two_house_gaunzhu, "field 'mIvTwoHouseGaunZhu' and method 'onClick'");
        target.mIvTwoHouseGaunZhu = Utils.castView(view11, R.id.iv_two_house_gaunzhu, "field 'mIvTwoHouseGaunZhu'", ImageView.class);
        gaunZhuClickView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12;
        view12 = Utils.findRequiredView(source, R.id.iv_two_house_xiaoxi, "field 'mIvTwoHouseXiaoXi' and method 'onClick'");
        target.mIvTwoHouseXiaoXi = Utils.castView(view12, R.id.iv_two_house_xiaoxi, "field 'mIvTwoHouseXiaoXi'", ImageView.class);
        xiaoXiClickView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13;
        // The see-house and my-intention text views are both clickable and both go to the shared
        // onClick. Their ids start with tv_second_house rather than tv_two_house.
        view13 = Utils.findRequiredView(source, R.id.tv_second_house_appointment_see_house, "field 'mTvSecondHouseAppointmentSeeHouse' and method 'onClick'");
        target.mTvSecondHouseAppointmentSeeHouse = Utils.castView(view13, R.id.tv_second_house_appointment_see_house, "field 'mTvSecondHouseAppointmentSeeHouse'", TextView.class);
        seeHouseClickView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14;
        view14 = Utils.findRequiredView(source, R.id.tv_second_house_my_intention, "field 'mTvSecondHouseMyIntention' and method 'onClick'");
        target.mTvSecondHouseMyIntention = Utils.castView(view14, R.id.tv_second_house_my_intention, "field 'mTvSecondHouseMyIntention'", TextView.class);
        myIntentionClickView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Three non-clickable views in a row: a list and two school fields. They are assigned here
        // and reset in unbind(), with no listener to detach.
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        target.mLyBelongsSchool = Utils.findRequiredViewAsType(source, R.id.ly_belongs_school, "field 'mLyBelongsSchool'", LinearLayout.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        View view15;
        view15 = Utils.findRequiredView(source, R.id.tv_consuting_agent_school, "field 'mTvConsutingAgentSchool' and method 'onClick'");
        target.mTvConsutingAgentSchool = Utils.castView(view15, R.id.tv_consuting_agent_school, "field 'mTvConsutingAgentSchool'", TextView.class);
        consultingAgentSchoolClickView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLyYeZhuZiJian = Utils.findRequiredViewAsType(source, R.id.ly_yezhu_zijian, "field 'mLyYeZhuZiJian'", LinearLayout.class);
        target.mTvYeZhuContent = Utils.findRequiredViewAsType(source, R.id.tv_yezhu_content, "field 'mTvYeZhuContent'", TextView.class);
        View view16;
        // Five clickable text views follow in a row: vr, short video, video, photo and huxing.
        // Each is bound in the same way, and the shared handler decides what each one does.
        view16 = Utils.findRequiredView(source, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr' and method 'onClick'");
        target.mTvSecondHouseDetailsVr = Utils.castView(view16, R.id.tv_second_house_details_vr, "field 'mTvSecondHouseDetailsVr'", TextView.class);
        vrClickView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view17;
        view17 = Utils.findRequiredView(source, R.id.tv_second_house_details_short_video, "field 'mTvSecondHouseDetailsShortVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsShortVideo = Utils.castView(view17, R.id.tv_second_house_details_short_video, "field 'mTvSecondHouseDetailsShortVideo'", TextView.class);
        shortVideoClickView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view18;
        view18 = Utils.findRequiredView(source, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo' and method 'onClick'");
        target.mTvSecondHouseDetailsVideo = Utils.castView(view18, R.id.tv_second_house_details_video, "field 'mTvSecondHouseDetailsVideo'", TextView.class);
        videoClickView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view19;
        view19 = Utils.findRequiredView(source, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto' and method 'onClick'");
        target.mTvSecondHouseDetailsPhoto = Utils.castView(view19, R.id.tv_second_house_details_photo, "field 'mTvSecondHouseDetailsPhoto'", TextView.class);
        photoClickView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20;
        view20 = Utils.findRequiredView(source, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing' and method 'onClick'");
        target.mTvSecondHouseDetailsHuXing = Utils.castView(view20, R.id.tv_second_house_details_huxing, "field 'mTvSecondHouseDetailsHuXing'", TextView.class);
        huXingClickView = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Several lists and layouts are bound here by type only. Their order has no effect on the
        // result; it only decides which missing id is reported first.
        target.mRySecondHouseBiaoQian = Utils.findRequiredViewAsType(source, R.id.ry_second_house_biao_qian, "field 'mRySecondHouseBiaoQian'", RecyclerView.class);
        target.mTvZheXianUpdate = Utils.findRequiredViewAsType(source, R.id.tv_zhexian_update, "field 'mTvZheXianUpdate'", TextView.class);
        target.mRyMiaoShuTitle = Utils.findRequiredViewAsType(source, R.id.ry_miao_shu_title, "field 'mRyMiaoShuTitle'", RecyclerView.class);
        target.mRyMiaoShuContent = Utils.findRequiredViewAsType(source, R.id.ry_miao_shu_content, "field 'mRyMiaoShuContent'", RecyclerView.class);
        target.mLyHouseMiaoShu = Utils.findRequiredViewAsType(source, R.id.ly_house_miao_shu, "field 'mLyHouseMiaoShu'", LinearLayout.class);
        View view21;
        // tv_more_cj gets a click listener. The list ry_cj_house, bound next, gets none from this
        // binder.
        view21 = Utils.findRequiredView(source, R.id.tv_more_cj, "field 'mTvMoreCj' and method 'onClick'");
        target.mTvMoreCj = Utils.castView(view21, R.id.tv_more_cj, "field 'mTvMoreCj'", TextView.class);
        moreCjClickView = view21;
        view21.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyCjHouse = Utils.findRequiredViewAsType(source, R.id.ry_cj_house, "field 'mRyCjHouse'", RecyclerView.class);
        target.mLyShiDiHeYan = Utils.findRequiredViewAsType(source, R.id.ly_shi_di_heyan, "field 'mLyShiDiHeYan'", LinearLayout.class);
        target.mTvHeYanDate = Utils.findRequiredViewAsType(source, R.id.tv_heyan_date, "field 'mTvHeYanDate'", TextView.class);
        View view22;
        // An ImageView-typed clickable view. Like the others, its reference is kept in a click
        // field until unbind().
        view22 = Utils.findRequiredView(source, R.id.iv_shi_kan_xiangqing, "field 'mIvShiKanXiangQing' and method 'onClick'");
        target.mIvShiKanXiangQing = Utils.castView(view22, R.id.iv_shi_kan_xiangqing, "field 'mIvShiKanXiangQing'", ImageView.class);
        shiKanXiangqingClickView = view22;
        view22.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRyHotConsult = Utils.findRequiredViewAsType(source, R.id.ry_hot_consult, "field 'mRyHotConsult'", RecyclerView.class);
        target.mRyHotConsult2 = Utils.findRequiredViewAsType(source, R.id.ry_hot_consult_2, "field 'mRyHotConsult2'", RecyclerView.class);
        // findRequiredView without a class returns a plain View with no cast check. The activity
        // fields view_house_jieshao1 and view_line therefore take it as a View; view_line is bound
        // the same way just below.
        target.view_house_jieshao1 = Utils.findRequiredView(source, R.id.view_house_jieshao_1, "field 'view_house_jieshao1'");
        target.mTvFiveStarAgent = Utils.findRequiredViewAsType(source, R.id.tv_five_star_agent, "field 'mTvFiveStarAgent'", TextView.class);
        target.rl_cj_title = Utils.findRequiredViewAsType(source, R.id.rl_cj_title, "field 'rl_cj_title'", RelativeLayout.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.ly_cj_tab = Utils.findRequiredViewAsType(source, R.id.ly_cj_tab, "field 'ly_cj_tab'", LinearLayout.class);
        target.mLyZhenXuanBg = Utils.findRequiredViewAsType(source, R.id.ly_zhen_xuan_bg, "field 'mLyZhenXuanBg'", LinearLayout.class);
        target.mLyVrVideo = Utils.findRequiredViewAsType(source, R.id.ly_vr_video, "field 'mLyVrVideo'", LinearLayout.class);
        target.mLyEstCheckCode = Utils.findRequiredViewAsType(source, R.id.ly_est_check_code, "field 'mLyEstCheckCode'", LinearLayout.class);
        target.mTvEstCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_est_check_code, "field 'mTvEstCheckCode'", TextView.class);
        target.mLyJiChuInfo = Utils.findRequiredViewAsType(source, R.id.ly_jichu_info, "field 'mLyJiChuInfo'", LinearLayout.class);
        target.tv_house_num = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
        View view23;
        // Here the activity field carries the resource id's own name, while the click field
        // holding the same view is named dituZhoubianClickView.
        view23 = Utils.findRequiredView(source, R.id.tv_two_house_details_ditu_zhoubian, "field 'tv_two_house_details_ditu_zhoubian' and method 'onClick'");
        target.tv_two_house_details_ditu_zhoubian = Utils.castView(view23, R.id.tv_two_house_details_ditu_zhoubian, "field 'tv_two_house_details_ditu_zhoubian'", TextView.class);
        dituZhoubianClickView = view23;
        view23.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        // The NestedScrollView at nested_second_house is only stored. This binder attaches no
        // scroll listener to it.
        target.mNsPlatfromHouse=Utils.findRequiredViewAsType(source, R.id.nested_second_house, "field 'mNsPlatfromHouse'", NestedScrollView.class);
        target.mTvPlatfromBuildName = Utils.findRequiredViewAsType(source, R.id.tv_platfrom_build_name, "field 'mTvPlatfromBuildName'", TextView.class);
        target.mLyTopBack = Utils.findRequiredViewAsType(source, R.id.ly_top_back, "field 'mLyTopBack'", RelativeLayout.class);
        View view24;
        // The second back control. It has its own click field, ivBackClickView, separate from
        // baseBackClickView.
        view24 = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view24, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackClickView = view24;
        view24.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last lookup. Reaching the end means every required id was found with the
        // expected class.
        target.tv_cj_title = Utils.findRequiredViewAsType(source, R.id.tv_cj_title, "field 'tv_cj_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the resets below can still
        // reach the activity.
        SecondHouseDetailsActivity target = this.target;
        // A null target means unbind() already ran. Throwing here stops a second pass from calling
        // setOnClickListener on click fields that the first pass set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the resets means that if a later step throws, another call
        // reports the bindings as already cleared instead of running again.
        this.target = null;

        // Nulls each activity field assigned in the constructor, in the same order. A field added
        // to the constructor needs a matching line here, or the activity keeps holding that view
        // after unbind().
        target.mVpTwoHouseDetailsPhoto = null;
        target.mTvTwoHouseDetailsBuildName = null;
        target.mTvTwoHouseDetailsShouJia = null;
        target.mTvTwoHouseDetailsSize = null;
        target.mTvTwoHouseDetailsJianzhuMianji = null;
        target.mRySecondHouseDetailsJichuInfo = null;
        target.mTvLocationTopTitle = null;
        target.mTvTwoHouseLocation = null;
        target.mTvTwoHouseMoreDianping = null;
        target.mTvTwoHouseDetailsXiaoquXiangqing = null;
        target.mTvTwoHouseDetailsXiaoquMingcheng = null;
        target.mTvTwoHouseDetailsXiaoquJunjiaNumber = null;
        target.mLyTwoHouseDetailsXiaoquJunjia = null;
        target.mTvTwoHouseDetailsJianzhuNiandai = null;
        target.mTvTwoHouseDetailsJianzhuNumber = null;
        target.mLyTwoHouseDetailsJianzhuNiandai = null;
        target.mTvTwoHouseDetailsXiaoquDizhi = null;
        target.mTvTwoHouseDetailsTongXiaoquShou = null;
        target.mTvTwoHouseDetailsTongXiaoquZhu = null;
        target.mRyTwoHouseDetailsTongXiaoqu = null;
        target.mBtTwoHouseDetailsTongXiaoquHouseNumber = null;
        target.mRyTwoHouseDetailsTuijian = null;
        target.mBtTwoHouseDetailsMoreHouse = null;
        target.mCivTwoHouseDetailsBottomIcon = null;
        target.mTvTwoHouseDetailsBottomRenName = null;
        target.mTvTwoHouseDetailsBottomDianName = null;
        target.mBtTwoHouseDetailsZaixianWen = null;
        target.mBtTwoHouseDetailsCallDianhua = null;
        target.mRySecondHouseDetailsDianping = null;
        target.mTvTwoHouseDetailsXiaoquIcon = null;
        target.aaChartView = null;
        target.mIvBaseBack = null;
        target.mMapView = null;
        target.mIvTwoHouseShare = null;
        target.mRyTwoHouseDetailsDiTuInfo = null;
        target.mBtTwoHouseDetailsQuanJing = null;
        target.mIvTwoHouseGaunZhu = null;
        target.mIvTwoHouseXiaoXi = null;
        target.mTvSecondHouseAppointmentSeeHouse = null;
        target.mTvSecondHouseMyIntention = null;
        target.mRyHousePeripheralType = null;
        target.mLyBelongsSchool = null;
        target.mTvSchoolName = null;
        target.mTvConsutingAgentSchool = null;
        target.mLyYeZhuZiJian = null;
        target.mTvYeZhuContent = null;
        target.mTvSecondHouseDetailsVr = null;
        target.mTvSecondHouseDetailsShortVideo = null;
        target.mTvSecondHouseDetailsVideo = null;
        target.mTvSecondHouseDetailsPhoto = null;
        target.mTvSecondHouseDetailsHuXing = null;
        target.mRySecondHouseBiaoQian = null;
        target.mTvZheXianUpdate = null;
        target.mRyMiaoShuTitle = null;
        target.mRyMiaoShuContent = null;
        target.mLyHouseMiaoShu = null;
        target.mTvMoreCj = null;
        target.mRyCjHouse = null;
        target.mLyShiDiHeYan = null;
        target.mTvHeYanDate = null;
        target.mIvShiKanXiangQing = null;
        target.mRyHotConsult = null;
        target.mRyHotConsult2 = null;
        target.view_house_jieshao1 = null;
        target.mTvFiveStarAgent = null;
        target.rl_cj_title = null;
        target.view_line = null;
        target.ly_cj_tab = null;
        target.mLyZhenXuanBg = null;
        target.mLyVrVideo = null;
        target.mLyEstCheckCode = null;
        target.mTvEstCheckCode = null;
        target.mLyJiChuInfo = null;
        target.tv_house_num = null;
        target.tv_two_house_details_ditu_zhoubian = null;
        target.mTvInfo = null;
        target.mNsPlatfromHouse=null;
        target.mTvPlatfromBuildName = null;
        target.mLyTopBack = null;
        target.iv_back = null;
        target.tv_cj_title = null;

        // Setting the listener to null drops the anonymous object that captured target, so the
        // view no longer references the activity. After that, the click field itself is nulled.
        xiaoquXiangqingClickView.setOnClickListener(null);
        xiaoquXiangqingClickView = null;
        tongXiaoquShouClickView.setOnClickListener(null);
        tongXiaoquShouClickView = null;
        tongXiaoquZhuClickView.setOnClickListener(null);
        tongXiaoquZhuClickView = null;
        houseNumberClickView.setOnClickListener(null);
        houseNumberClickView = null;
        moreHouseClickView.setOnClickListener(null);
        moreHouseClickView = null;
        bottomIconClickView.setOnClickListener(null);
        bottomIconClickView = null;
        zaixianWenClickView.setOnClickListener(null);
        zaixianWenClickView = null;
        callDianhuaClickView.setOnClickListener(null);
        callDianhuaClickView = null;
        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        quanJingClickView.setOnClickListener(null);
        quanJingClickView = null;
        // Each pair follows the same order: detach the listener first, then null the field.
        // Reversing the order would call setOnClickListener on null.
        gaunZhuClickView.setOnClickListener(null);
        gaunZhuClickView = null;
        xiaoXiClickView.setOnClickListener(null);
        xiaoXiClickView = null;
        seeHouseClickView.setOnClickListener(null);
        seeHouseClickView = null;
        myIntentionClickView.setOnClickListener(null);
        myIntentionClickView = null;
        consultingAgentSchoolClickView.setOnClickListener(null);
        consultingAgentSchoolClickView = null;
        vrClickView.setOnClickListener(null);
        vrClickView = null;
        shortVideoClickView.setOnClickListener(null);
        shortVideoClickView = null;
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        photoClickView.setOnClickListener(null);
        photoClickView = null;
        huXingClickView.setOnClickListener(null);
        huXingClickView = null;
        moreCjClickView.setOnClickListener(null);
        moreCjClickView = null;
        shiKanXiangqingClickView.setOnClickListener(null);
        shiKanXiangqingClickView = null;
        dituZhoubianClickView.setOnClickListener(null);
        dituZhoubianClickView = null;
        // This is the last click field. The 25 pairs here match the 25 listeners attached in the
        // constructor, one for each click field declared above.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
