/*
 * Binds the views of the overseas property details screen into the fields of an
 * OverseasRealEstateDetailsActivity and undoes that binding later. The constructor looks up each
 * view by id under a root view and stores it in the activity. Eight of those views also get a
 * click listener that forwards to the activity's onclick. The binding keeps its own references to
 * those eight views. unbind() later nulls every activity field, removes those listeners and drops
 * its own references, and it may run only once per binding.
 */
package com.obvator.bqfang.ui.overseashouse.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvator.bqfang.R;
import com.obvator.bqfang.ui.viewutil.CircleImageView;

public class OverseasRealEstateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(), so a null value means the binding has
     * already been cleared.
     */
    private OverseasRealEstateDetailsActivity target;

    /**
     * These eight fields hold the views that carry a click listener. unbind() nulls the activity's
     * own fields before it touches the listeners, so these are its only remaining way to reach
     * those views and detach them.
     */
    private View view7f0902c0;
    private View view7f090335;
    private View view7f0900e2;
    private View view7f0900e0;
    private View view7f090154;
    private View view7f0900e3;
    private View view7f0900df;
    private View view7f0900e1;

    /**
     * Looks up views under the window's decor view. The activity's layout must already be set on
     * its window before this runs, or every required lookup fails.
     */
    public OverseasRealEstateDetailsActivity_ViewBinding(OverseasRealEstateDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below uses a "required" ButterKnife helper, which throws if the id is absent
     * under source or the view has another type. Fields are assigned in the order written, so a
     * failure partway through leaves the earlier fields set and the later ones unassigned.
     */
    public OverseasRealEstateDetailsActivity_ViewBinding(final OverseasRealEstateDetailsActivity target,
                                                         View source) {
        this.target = target;

        target.mVpOverseasHouseDetailsPhoto = Utils.findRequiredViewAsType(source, R.id.vp_overseas_house_details_photo, "field 'mVpOverseasHouseDetailsPhoto'", ViewPager.class);
        // The description string is used only in the exception message for a missing view. It
        // names both the field and the method, because this view fills a field and also receives a
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'mIvBaseBack' and method 'onclick'");
        // castView is done separately from the lookup so the same untyped view can be kept for the
        // listener. It throws if the view is not an ImageView.
        target.mIvBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'mIvBaseBack'", ImageView.class);
        view7f0902c0 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so fast repeated taps reach onclick once. The anonymous listener captures
        // target, so the view holds the activity until unbind() clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight clickable views share this one handler. The activity must branch on
                // the clicked view's id, so a new clickable view needs a matching case there.
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_overseas_house_gaunzhu, "field 'mIvOverseasHouseGaunzhu' and method 'onclick'");
        target.mIvOverseasHouseGaunzhu = Utils.castView(view, R.id.iv_overseas_house_gaunzhu, "field 'mIvOverseasHouseGaunzhu'", ImageView.class);
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Views bound with findRequiredViewAsType only fill a field. They get no listener and no
        // entry among the binding's own view fields.
        target.mIvOverseasHouseXiaoxi = Utils.findRequiredViewAsType(source, R.id.iv_overseas_house_xiaoxi, "field 'mIvOverseasHouseXiaoxi'", ImageView.class);
        target.mIvOverseasHouseShare = Utils.findRequiredViewAsType(source, R.id.iv_overseas_house_share, "field 'mIvOverseasHouseShare'", ImageView.class);
        target.mTvOverseasHouseDetailsPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_photo_count, "field 'mTvOverseasHouseDetailsPhotoCount'", TextView.class);
        target.mTvOverseasHouseDetailsBuildName = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_build_name, "field 'mTvOverseasHouseDetailsBuildName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_overseas_house_details_quan_jing, "field 'mBtOverseasHouseDetailsQuanJing' and method 'onclick'");
        target.mBtOverseasHouseDetailsQuanJing = Utils.castView(view, R.id.bt_overseas_house_details_quan_jing, "field 'mBtOverseasHouseDetailsQuanJing'", Button.class);
        // The binding's view fields are not assigned in the order they are declared. Each
        // clickable view must be stored in the same field that unbind() later clears, or that view
        // keeps its listener.
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvOverseasHouseDetailsBuildType1 = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_build_type1, "field 'mTvOverseasHouseDetailsBuildType1'", TextView.class);
        target.mTvOverseasHouseDetailsBuildType2 = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_build_type2, "field 'mTvOverseasHouseDetailsBuildType2'", TextView.class);
        target.mTvOverseasHouseDetailsBuildType3 = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_build_type3, "field 'mTvOverseasHouseDetailsBuildType3'", TextView.class);
        target.mTvOverseasHouseDetailsBuildType4 = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_build_type4, "field 'mTvOverseasHouseDetailsBuildType4'", TextView.class);
        target.mTvOverseasHouseDetailsJunjia = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_junjia, "field 'mTvOverseasHouseDetailsJunjia'", TextView.class);
        target.mTvOverseasHouseDetailsZaishou = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_zaishou, "field 'mTvOverseasHouseDetailsZaishou'", TextView.class);
        target.mTvOverseasHouseDetailsYongtu = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_yongtu, "field 'mTvOverseasHouseDetailsYongtu'", TextView.class);
        target.mTvOverseasHouseDetailsKaipan = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_kaipan, "field 'mTvOverseasHouseDetailsKaipan'", TextView.class);
        target.mTvOverseasHouseDetailsDizhi = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_dizhi, "field 'mTvOverseasHouseDetailsDizhi'", TextView.class);
        target.mRyOverseasHouseDetailsHuXing = Utils.findRequiredViewAsType(source, R.id.ry_overseas_house_details_hu_xing, "field 'mRyOverseasHouseDetailsHuXing'", RecyclerView.class);
        target.mLyOverseasHuxing = Utils.findRequiredViewAsType(source, R.id.ly_overseas_huxing, "field 'mLyOverseasHuxing'", LinearLayout.class);
        target.mTvLocationTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_top_title, "field 'mTvLocationTopTitle'", TextView.class);
        target.mTvOverseasHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_location, "field 'mTvOverseasHouseLocation'", TextView.class);
        // Only the field is assigned here. The binding makes no other call on the map view, so any
        // lifecycle handling for it has to be done by the activity.
        target.mMpOverseasHouseBmapView = Utils.findRequiredViewAsType(source, R.id.mp_overseas_house_bmapView, "field 'mMpOverseasHouseBmapView'", MapView.class);
        target.mRyHousePeripheralType = Utils.findRequiredViewAsType(source, R.id.ry_house_peripheral_type, "field 'mRyHousePeripheralType'", RecyclerView.class);
        target.mTvOverseasHouseMoreDianping = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_more_dianping, "field 'mTvOverseasHouseMoreDianping'", TextView.class);
        target.mRyOverseasHouseDetailsDianping = Utils.findRequiredViewAsType(source, R.id.ry_overseas_house_details_dianping, "field 'mRyOverseasHouseDetailsDianping'", RecyclerView.class);
        target.mRyOverseasHouseDetailsXihuan = Utils.findRequiredViewAsType(source, R.id.ry_overseas_house_details_xihuan, "field 'mRyOverseasHouseDetailsXihuan'", RecyclerView.class);
        // The onclick handler receives this view as p0 and tells it apart from the other seven
        // only by its id.
        view = Utils.findRequiredView(source, R.id.bt_overseas_house_details_tong_xiaoqu_house_number, "field 'mBtOverseasHouseDetailsTongXiaoquHouseNumber' and method 'onclick'");
        target.mBtOverseasHouseDetailsTongXiaoquHouseNumber = Utils.castView(view, R.id.bt_overseas_house_details_tong_xiaoqu_house_number, "field 'mBtOverseasHouseDetailsTongXiaoquHouseNumber'", Button.class);
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mRyOverseasHouseDetailsTuijian = Utils.findRequiredViewAsType(source, R.id.ry_overseas_house_details_tuijian, "field 'mRyOverseasHouseDetailsTuijian'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_overseas_house_details_more_house, "field 'mBtOverseasHouseDetailsMoreHouse' and method 'onclick'");
        target.mBtOverseasHouseDetailsMoreHouse = Utils.castView(view, R.id.bt_overseas_house_details_more_house, "field 'mBtOverseasHouseDetailsMoreHouse'", Button.class);
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Same lookup-and-listener steps as the buttons, but the cast is to CircleImageView, so
        // the layout element under this id must be that type.
        view = Utils.findRequiredView(source, R.id.civ_overseas_house_details_bottom_icon, "field 'mCivOverseasHouseDetailsBottomIcon' and method 'onclick'");
        target.mCivOverseasHouseDetailsBottomIcon = Utils.castView(view, R.id.civ_overseas_house_details_bottom_icon, "field 'mCivOverseasHouseDetailsBottomIcon'", CircleImageView.class);
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvOverseasHouseDetailsBottomRenName = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_bottom_ren_name, "field 'mTvOverseasHouseDetailsBottomRenName'", TextView.class);
        target.mTvOverseasHouseDetailsBottomDianName = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_details_bottom_dian_name, "field 'mTvOverseasHouseDetailsBottomDianName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_overseas_house_details_zaixian_wen, "field 'mBtOverseasHouseDetailsZaixianWen' and method 'onclick'");
        target.mBtOverseasHouseDetailsZaixianWen = Utils.castView(view, R.id.bt_overseas_house_details_zaixian_wen, "field 'mBtOverseasHouseDetailsZaixianWen'", Button.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_overseas_house_details_call_dianhua, "field 'mBtOverseasHouseDetailsCallDianhua' and method 'onclick'");
        target.mBtOverseasHouseDetailsCallDianhua = Utils.castView(view, R.id.bt_overseas_house_details_call_dianhua, "field 'mBtOverseasHouseDetailsCallDianhua'", Button.class);
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvOverseasHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_overseas_house_introduce, "field 'mTvOverseasHouseIntroduce'", TextView.class);
        // Uses findRequiredView with no cast, so any view type under this id is accepted.
        target.mViewOverseasHuxing = Utils.findRequiredView(source, R.id.view_overseas_huxing, "field 'mViewOverseasHuxing'");
        target.mLyOverseasRecommendedHouse = Utils.findRequiredViewAsType(source, R.id.ly_overseas_recommended_house, "field 'mLyOverseasRecommendedHouse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the fields below can still
        // be nulled through it.
        OverseasRealEstateDetailsActivity target = this.target;
        // A second call to unbind(), or a call after the target has been cleared, fails here
        // instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this binding stops referencing the activity even if a
        // later step throws.
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding. Any use of
        // these fields after unbind() gets null.
        target.mVpOverseasHouseDetailsPhoto = null;
        target.mIvBaseBack = null;
        target.mIvOverseasHouseGaunzhu = null;
        target.mIvOverseasHouseXiaoxi = null;
        target.mIvOverseasHouseShare = null;
        target.mTvOverseasHouseDetailsPhotoCount = null;
        target.mTvOverseasHouseDetailsBuildName = null;
        target.mBtOverseasHouseDetailsQuanJing = null;
        target.mTvOverseasHouseDetailsBuildType1 = null;
        target.mTvOverseasHouseDetailsBuildType2 = null;
        target.mTvOverseasHouseDetailsBuildType3 = null;
        target.mTvOverseasHouseDetailsBuildType4 = null;
        target.mTvOverseasHouseDetailsJunjia = null;
        target.mTvOverseasHouseDetailsZaishou = null;
        target.mTvOverseasHouseDetailsYongtu = null;
        target.mTvOverseasHouseDetailsKaipan = null;
        target.mTvOverseasHouseDetailsDizhi = null;
        target.mRyOverseasHouseDetailsHuXing = null;
        target.mLyOverseasHuxing = null;
        target.mTvLocationTopTitle = null;
        target.mTvOverseasHouseLocation = null;
        target.mMpOverseasHouseBmapView = null;
        target.mRyHousePeripheralType = null;
        target.mTvOverseasHouseMoreDianping = null;
        target.mRyOverseasHouseDetailsDianping = null;
        target.mRyOverseasHouseDetailsXihuan = null;
        target.mBtOverseasHouseDetailsTongXiaoquHouseNumber = null;
        target.mRyOverseasHouseDetailsTuijian = null;
        target.mBtOverseasHouseDetailsMoreHouse = null;
        target.mCivOverseasHouseDetailsBottomIcon = null;
        target.mTvOverseasHouseDetailsBottomRenName = null;
        target.mTvOverseasHouseDetailsBottomDianName = null;
        target.mBtOverseasHouseDetailsZaixianWen = null;
        target.mBtOverseasHouseDetailsCallDianhua = null;
        target.mTvOverseasHouseIntroduce = null;
        target.mViewOverseasHuxing = null;
        target.mLyOverseasRecommendedHouse = null;

        // Removing each listener breaks the view's reference to the activity captured in the
        // anonymous listener. A view field that was never assigned because the constructor threw
        // would make this line throw a NullPointerException.
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
