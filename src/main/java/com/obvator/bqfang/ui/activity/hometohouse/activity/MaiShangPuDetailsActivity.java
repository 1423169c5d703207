/*
 * Shows one shop-for-sale listing and the actions a visitor can take on it. initAction reads the
 * listing id from the intent, and one request fills mMaiShangPuDetailsBeanData; the text fields,
 * the media pager, the map marker and the nearby-POI search are all built from it. The media pager
 * keeps two index-aligned lists, URLs and typed entries, and four tab labels stay in step with the
 * current page. The click handlers and listener callbacks read that shared bean, the parsed
 * longitude and latitude, and loginState, which onResume refreshes. Chat, calling, following,
 * booking, claiming and poster sharing each start their own request or screen from there.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.recommendstop.OnGetRecommendStopResultListener;
import com.baidu.mapapi.search.recommendstop.RecommendStopResult;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearch;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearchOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiShangPuDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiShangPuFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiShangPuXiHuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiShangPuDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.utils.WatchHouseRecordUtils;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the dianping list (tapping an agent opens chat), for the
 * nearby-category tab row and for the share panel, so three adapters or utilities call back into
 * this one object.
 */
public class MaiShangPuDetailsActivity extends BaseActivity implements MaiShangPuDetailsDianPingAdapter.OnItemClickListener
        , HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener {
    /**
     * Map preview of the listing. Once the marker is drawn, gestures and zoom controls are
     * switched off, so it works as a still picture whose marker opens the nearby-facilities
     * screen.
     */
    @BindView(R.id.mp_mai_shangpu_bmapView)
    MapView mMpMaiShangpuBmapView;
    /**
     * Its text is built in setViewData from the nearby count. A click leads to the shop list
     * screen, after a city check against the stored city.
     */
    @BindView(R.id.bt_mai_shangpu_details_fujing_number)
    Button mBtMaiShangpuDetailsFujingNumber;
    /**
     * Horizontal row of the five nearby categories built in initView. Tapping one runs a new
     * nearby search with that category's keyword.
     */
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.tv_mai_shangpu_location)
    TextView mTvMaiShangpuLocation;
    @BindView(R.id.tv_mai_shangpu_more_dianping)
    TextView mTvMaiShangpuMoreDianping;
    @BindView(R.id.ly_mai_shangpu_ditu_jiansuo)
    LinearLayout mLyMaiShangpuDituJiansuo;
    @BindView(R.id.ry_mai_shangpu_details_dianping)
    RecyclerView mRyMaiShangpuDetailsDianping;
    @BindView(R.id.civ_mai_shangpu_details_bottom_icon)
    CircleImageView mCivMaiShangpuDetailsBottomIcon;
    @BindView(R.id.tv_mai_shangpu_details_bottom_ren_name)
    TextView mTvMaiShangpuDetailsBottomRenName;
    @BindView(R.id.tv_mai_shangpu_details_bottom_dian_name)
    TextView mTvMaiShangpuDetailsBottomDianName;
    @BindView(R.id.tv_mai_shangpu_appointment_see_house)
    TextView mTvMaiShangpuAppointmentSeeHouse;
    @BindView(R.id.tv_mai_shangpu_my_intent)
    TextView mTvMaiShangpuMyIntent;
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    /**
     * Pager over mImagesList: panorama cover first if present, then the video, then every photo in
     * server order.
     */
    @BindView(R.id.vp_mai_shangpu_details_photo)
    ViewPager mVpMaiShangpuDetailsPhoto;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    /**
     * Owner self-recommendation block. setViewData shows it only when the listing's zijian value
     * is 1.
     */
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.bt_mai_shangpu_details_more_house)
    TextView mBtMaiShangpuDetailsMoreHouse;
    @BindView(R.id.bt_mai_shangpu_details_call_dianhua)
    Button mBtMaiShangpuDetailsCallDianhua;
    @BindView(R.id.bt_mai_shangpu_details_zaixian_wen)
    Button mBtMaiShangpuDetailsZaixianWen;
    @BindView(R.id.ry_mai_shangpu_details_fujing)
    RecyclerView mRyMaiShangpuDetailsFujing;
    @BindView(R.id.ry_mai_shangpu_details_xihuan)
    RecyclerView mRyMaiShangpuDetailsXihuan;
    @BindView(R.id.nested_maishangpu_house)
    NestedScrollView mNsMaiShangPuHouse;
    /**
     * POI result list. Its adapter is attached only when a nearby search returns a success or a
     * not-found result.
     */
    @BindView(R.id.ry_mai_shangpu_details_ditu_info)
    RecyclerView mRyMaiShangpuDetailsDituInfo;
    @BindView(R.id.tv_mai_shangpu_details_build_name)
    TextView mTvMaiShangpuDetailsBuildName;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    /**
     * The four media tabs (photo, floor plan, video, panorama). At most one of them has the orange
     * background with white text; the others are black on no background.
     */
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_mai_shangpu_details_zongjia)
    TextView mTvMaiShangpuDetailsZongJia;
    @BindView(R.id.tv_mai_shangpu_details_dan_jia)
    TextView mTvMaiShangpuDetailsDanJia;
    @BindView(R.id.tv_mai_shangpu_details_jianzhu_mianji)
    TextView mTvMaiShangpuDetailsJianzhuMianji;
    @BindView(R.id.tv_mai_shangpu_details_leixing)
    TextView mTvMaiShangpuDetailsLeixing;
    @BindView(R.id.tv_mai_shangpu_details_zhuangxiu)
    TextView mTvMaiShangpuDetailsZhuangxiu;
    @BindView(R.id.tv_mai_shangpu_details_keliu)
    TextView mTvMaiShangPuDetailsKeLiu;
    @BindView(R.id.tv_mai_shangpu_details_zhuangtai)
    TextView mTvMaiShangpuDetailsZhuangtai;
    @BindView(R.id.tv_mai_shangpu_details_hangye)
    TextView mTvMaiShangpuDetailsHangye;

    @BindView(R.id.tv_mai_shangpu_details_weizhi)
    TextView mTvMaiShangpuDetailsWeizhi;
    @BindView(R.id.tv_mai_shangpu_details_photo_shinei)
    TextView mTvMaiShangpuDetailsPhotoShinei;
    @BindView(R.id.tv_mai_shangpu_details_photo_huxing)
    TextView mTvMaiShangpuDetailsPhotoHuxing;
    @BindView(R.id.tv_mai_shangpu_details_photo_vr)
    TextView mTvMaiShangpuDetailsPhotoVr;
    @BindView(R.id.ll_mai_shangpu_detials_photo_table)
    LinearLayout mLlMaiShangpuDetialsPhotoTable;
    @BindView(R.id.tv_mai_shangpu_details_photo_count)
    TextView mTvMaihangpuDetailsPhotoCount;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.bt_mai_shangpu_details_quan_jing)
    Button mBtMaiShangpuDetailsQuanJing;
    @BindView(R.id.iv_mai_shangpu_share)
    ImageView mIvMaiShangPuShare;
    @BindView(R.id.iv_mai_shangpu_gaunzhu)
    ImageView mIvMaiShangPuGaunZhu;
    @BindView(R.id.iv_mai_shangpu_xiaoxi)
    ImageView mIvMaiShangPuXiaoXi;
    /**
     * Top bar that appears while scrolling down and hides again only when the scroll position
     * returns to 0.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    @BindView(R.id.tv_details_ditu_zhoubian)
    TextView tv_details_ditu_zhoubian;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Obtained in createView. Every request on this page goes through it, so nothing may call a
     * request method before createView.
     */
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Created in initView and destroyed in onDestroy. Every category tab and the first load reuse
     * this one instance, and all results arrive in mListener.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * Holds the POI list from the latest successful search, or an empty list after a not-found
     * result.
     */
    private List<PoiInfo> allPoi;
    private List<MaiShangPuDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Parsed in setBaiDuMap from the listing's local field. They stay 0.0 until then, or for good
     * if either entry is empty, and every later search and peripheral-screen intent uses whatever
     * they hold.
     */
    private double longitude, latitude;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    private MaiShangPuDetailsDianPingAdapter mMaiShangPuDetailsDianPingAdapter;
    private MaiShangPuFuJingAdapter mMaiShangPuFuJingAdapter;
    private MaiShangPuXiHuanAdapter mMaiShangPuXiHuanAdapter;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * The five category entries shown in the tab row. onItemClickListener2 reads the title at the
     * tapped position from this field to pick the search keyword.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * Index-aligned with mAllImagesList: entry i here is the URL the pager shows, and entry i
     * there holds that page's type. Tab clicks and onPageSelected depend on that alignment.
     */
    private List<String> mImagesList = new ArrayList<>();
    private String mShiPin;
    private String mShiPingFengMian;
    private String mQuanJing;
    private String mQuanJinFM;
    /**
     * Taken from the "maishangpuid" intent extra. It is the key for the detail, follow, share,
     * claim and watch-record calls.
     */
    private String mMaiShangPuId;
    /**
     * Sent as the "type" field of both follow and unfollow requests.
     */
    private int mType = 6;
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    /**
     * Set when a share or claim begins. It is closed by those callbacks and also in onResume, so a
     * dialog still open after a successful share closes when the page returns to the front.
     */
    private Dialog loadingDialog;
    private String mUserId;
    /**
     * Mirrors the server's follow state for this listing and picks which request the follow icon
     * sends. It only changes on a successful response.
     */
    private boolean isGuanZhu;
    /**
     * Chat accounts that received an auto-reply recently. It is persisted as a JSON string array
     * under "yxList" in the "share_date" preferences, and sendCustomMaiShangPuMessage reloads it
     * each time.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Tag string from the intent. It is passed to the booking screen and wrapped as the single
     * word of the chat card.
     */
    private String biaoqian;
    private MaiShangPuDetailsBean.DataBean mMaiShangPuDetailsBeanData;
    /**
     * Read from the stored login model. Only the value 1 is treated as logged in; any other value,
     * or no stored model, sends the user to LoginActivity for chat, follow, booking and claiming.
     */
    private int loginState;
    private String[] biaoqianArray;
    private String mCityCode;
    private String mCityName;
    private int mScenario = 0;
    /**
     * A fresh id for each onResume. addWatchHouseRecord opens the record with it, and onStop
     * updates the time of the same record.
     */
    private String mWatchUUID;
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Starts true so that swiping the pager recolors the tabs. A tab click may set it false for
     * one onPageSelected call.
     */
    private boolean isseleted = true;

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_mai_shangpu_details, null);
        ButterKnife.bind(this, inflate);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Registers this activity through a class-level ShareViewUtil call. onDestroy clears the
        // registration again with null.
        ShareViewUtil.setOnItemClickListener(this);
        return inflate;
    }

    /**
     * Styles the page, then runs initView before the request. The request needs mUserId and
     * mMaiShangPuId, which initView reads.
     */
    @Override
    public void initAction() {
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);
        initView();
        // mUserId is null if no login model is stored, and it is passed through as it is.
        getMaishangPuData(mUserId, mMaiShangPuId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMpMaiShangpuBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        // A missing model leaves the previous mUserId and loginState unchanged instead of clearing
        // them.
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume opens a new watch record under type 4 and the scenario value. This happens
        // only for a logged-in user, matching the same check in onStop.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mMaiShangPuId, 4, mScenario, mUserId);
        }

        // Closes the share or claim loading dialog and the share popup when the user comes back to
        // this page.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(MaiShangPuDetailsActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMpMaiShangpuBmapView.onPause();
    }

    /**
     * Reads the intent extras and the stored login and city, creates both map searches and sets up
     * all five lists and their layout managers. Adapters for the POI, dianping and nearby-listing
     * lists are attached only later, once data arrives.
     */
    private void initView() {
        mMaiShangPuId = getIntent().getStringExtra("maishangpuid");
        biaoqian = getIntent().getStringExtra("biaoqian");
        // The list is only ever filled here, and initAction is the only caller shown, so it ends
        // up with exactly five entries in this order.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // The first category starts selected. This matches the default clickFlag of 0 and the bus
        // search that setBaiDuMap starts.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));


        // Always a one-element array; its element is null when the intent carries no "biaoqian"
        // extra.
        biaoqianArray = new String[]{biaoqian};
        LoginStateBean userModelInfo = (LoginStateBean) SharedPreferencesUtil.getObject(MaiShangPuDetailsActivity.this, "user_model");
        if (userModelInfo != null) {
            mUserId = userModelInfo.getUserId();
            loginState = userModelInfo.getLoginState();
        }

        // An empty stored city code turns off both the city-mismatch toast and the list buttons in
        // onClick, since those branches require it to be non-empty.
        mCityCode = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "cityname", "");

        // mListener and listener are field initializers, so they already exist when initView
        // registers them here.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);

        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(MaiShangPuDetailsActivity.this);

        mRyMaiShangpuDetailsDituInfo.setLayoutManager(new LinearLayoutManager(MaiShangPuDetailsActivity.this));

        // The adapter receives the user id held at this moment, which has been read from
        // preferences just above.
        mMaiShangPuDetailsDianPingAdapter = new MaiShangPuDetailsDianPingAdapter(MaiShangPuDetailsActivity.this, mUserId, mMaiShangPuId);
        mMaiShangPuDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyMaiShangpuDetailsDianping.setLayoutManager(new LinearLayoutManager(MaiShangPuDetailsActivity.this));

        mMaiShangPuFuJingAdapter = new MaiShangPuFuJingAdapter(MaiShangPuDetailsActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MaiShangPuDetailsActivity.this);
        // Both this list and the category row scroll horizontally; the POI, dianping and
        // recommended lists are vertical.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyMaiShangpuDetailsFujing.setLayoutManager(linearLayoutManager);

        mMaiShangPuXiHuanAdapter = new MaiShangPuXiHuanAdapter(MaiShangPuDetailsActivity.this);
        mRyMaiShangpuDetailsXihuan.setLayoutManager(new LinearLayoutManager(MaiShangPuDetailsActivity.this));


        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(MaiShangPuDetailsActivity.this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MaiShangPuDetailsActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager1);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);

        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);
        // The scroll-change listener on View exists only from API 23. On older devices the top bar
        // never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsMaiShangPuHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A downward scroll shows the bar and fills in the listing name once data has
                    // loaded. Upward scrolls do nothing until the top (scrollY 0) is reached,
                    // which hides it.
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        if (mMaiShangPuDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(mMaiShangPuDetailsBeanData.getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }


    }


    /**
     * Fetches the listing and fills the whole page from it. An error response closes the activity,
     * because the page cannot work without this data.
     */
    private void getMaishangPuData(String userid, String maishangpuid) {

        mRetrofitRequestInterface.getShangYeshouShangPuDetails(userid, maishangpuid).enqueue(new ExtedRetrofitCallback<MaiShangPuDetailsBean>() {
            @Override
            public Class getClazz() {
                return MaiShangPuDetailsBean.class;
            }

            @Override
            public void responseSuccess(MaiShangPuDetailsBean maiShangPuDetailsBean) {
                MaiShangPuDetailsActivity.this.netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // With null data nothing is filled or stored, and the page keeps its layout
                // defaults.
                if (maiShangPuDetailsBean.getData() != null) {
                    mMaiShangPuDetailsBeanData = maiShangPuDetailsBean.getData();
                    // Builds the address line from three fields joined by " | ", for example
                    // "cityname | quyu | dizhi".
                    tv_dizhi.setText(mMaiShangPuDetailsBeanData.getCityname() + " | " + mMaiShangPuDetailsBeanData.getQuyu() + " | " + mMaiShangPuDetailsBeanData.getDizhi());
                    mTvMaiShangpuLocation.setText(mMaiShangPuDetailsBeanData.getDizhi());
                    // Media is set up before the map and the text fields. All three read the bean
                    // that was assigned just above.
                    setViewPageVData(mMaiShangPuDetailsBeanData.getMeiti());
                    setBaiDuMap(mMaiShangPuDetailsBeanData.getLocal());
                    setViewData(mMaiShangPuDetailsBeanData);
                    // Shows a toast when the stored city differs from the listing's trimmed city
                    // code. Nothing happens when no city is stored.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(mMaiShangPuDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + mMaiShangPuDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }
                    // The server's guanzhu value of 1 counts only for a logged-in user. Otherwise
                    // the icon shows "not followed" and isGuanZhu is false.
                    if (loginState == 1) {
                        if (mMaiShangPuDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvMaiShangPuGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            mIvMaiShangPuGaunZhu.setImageResource(R.drawable.collection);
                            isGuanZhu = false;
                        }
                    } else {
                        mIvMaiShangPuGaunZhu.setImageResource(R.drawable.collection);
                        isGuanZhu = false;
                    }

                }

            }

            @Override
            public void responseError() {
                super.responseError();
                MaiShangPuDetailsActivity.this.finish();
            }
        });
    }

    /**
     * Fills mImagesList and mAllImagesList in pager order and shows or hides each media tab.
     * Example: panorama with cover, a video, then photo p1 tagged "户型图" and photo p2 untagged. The
     * URLs become [cover, video, p1, p2] and the types [全景, 视频, 户型图, 照片], so the panorama tab is
     * highlighted first. The lists are appended to and not cleared.
     */
    private void setViewPageVData(MaiShangPuDetailsBean.DataBean.MeitiBean meitiBean) {
        //获取到集合的数据
        zhaopianBeans = meitiBean.getZhaopian();
        mShiPin = meitiBean.getShipin();
        mShiPingFengMian = meitiBean.getShipinfengmian();
        mQuanJinFM = meitiBean.getQuanjingfengmian();
        mQuanJing = meitiBean.getQuanjing();
        // A panorama counts only when both its URL and its cover are present. With a URL but no
        // cover, nothing is added and the VR tab's visibility is left as the layout set it.
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                // The pager gets the cover image, while the typed list gets the panorama URL
                // itself. Both go in at the same index.
                mImagesList.add(mQuanJinFM);
                HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mQuanJing, "全景");
                mAllImagesList.add(houseDetasPhotoTypeBean);
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }

        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mShiPin)) {
            // The video URL itself goes into the pager list; its cover reaches the pager adapter
            // separately as mShiPingFengMian.
            mImagesList.add(mShiPin);
            HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mShiPin, "视频");
            mAllImagesList.add(houseDetasPhotoTypeBean);
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            for (int i = 0; i < zhaopianBeans.size(); i++) {
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                HouseDetasPhotoTypeBean houseDetasPhotoTypeBean;
                // Only a biaoqian exactly equal to "户型图" marks a floor plan; anything else,
                // including null, counts as an ordinary photo.
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                } else {
                    houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                }
            }
            // The photo tab is shown whenever there is at least one photo, even if every photo is
            // a floor plan.
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // Each entry before the first floor plan sets the floor-plan tab to GONE. The first
            // floor plan makes it VISIBLE and ends the loop, so it is visible exactly when some
            // entry is a floor plan.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);
                    break;
                } else {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
                }
            }
        } else {
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }

        // The pager opens on item 0, so the first highlight follows that entry's type.
        if (mAllImagesList != null && mAllImagesList.size() > 0) {
            if ("全景".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);

                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("户型图".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));

                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
            } else if ("照片".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);

                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            }
        }

        // The adapter receives the URL list, the typed list, the panorama URL, the video cover, an
        // empty string and the vr field from the media bean.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, MaiShangPuDetailsActivity.this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meitiBean.getVr());
        mVpMaiShangpuDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);

        mVpMaiShangpuDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 选中新页面时同步标签高亮
            @Override
            public void onPageSelected(int position) {
                // position is looked up in mAllImagesList. This works because each pager page has
                // the typed entry at the same index.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    if (isseleted) {
                        if ("全景".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);

                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));

                        } else if ("视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);

                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("户型图".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));

                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        } else if ("照片".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);

                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }
                    } else {
                        isseleted = true;
                    }
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    /**
     * local[0] is stored in longitude and used as the second LatLng argument; local[1] is stored in
     * latitude and used as the first. The list needs at least two entries. If
     * either is empty, the map and both searches are skipped and longitude and latitude stay 0.0. A
     * non-numeric entry throws NumberFormatException from Double.valueOf.
     */
    private void setBaiDuMap(List<String> local) {
        // Reads entries 0 and 1 before anything else, so a shorter list throws here.
        if (TextUtils.isEmpty(local.get(0)) || TextUtils.isEmpty(local.get(1))) {
            return;
        }
        longitude = Double.valueOf(local.get(0));
        latitude = Double.valueOf(local.get(1));
        // The recommend-stop request is made only so that its callback draws the marker.
        mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption().location(new LatLng(latitude, longitude)));
        // Nearby search for bus stops within 3000 m with page size 3 and scope 2, the same
        // settings the transport tab uses. The result goes to mListener and is shown with the
        // current clickFlag, which is 0 on first load.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3).keyword("公交"));

    }

    /**
     * The recommend-stop result itself is not read. Its arrival only triggers drawing the listing
     * marker at (latitude, longitude), so the marker appears only when this search calls back.
     * mMaiShangPuDetailsBeanData is already set because setBaiDuMap runs after it is assigned.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {


        /**
         * 获取推荐上车点检索结果
         * @param recommendStopResult 推荐上车点检索结果
         */
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            // Renders a small layout holding the listing name into a bitmap and uses it as the
            // marker icon, so the map label matches the page's listing name.
            LatLng ll = new LatLng(latitude, longitude);
            View inflate = LayoutInflater.from(MaiShangPuDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView textView = inflate.findViewById(R.id.tv_house_peripheral_name);
            textView.setText(mMaiShangPuDetailsBeanData.getMingcheng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(inflate);
            OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
            // Gestures and the zoom controls are switched off each time a result arrives, so the
            // map cannot be panned away from the marker.
            mMpMaiShangpuBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMpMaiShangpuBmapView.showZoomControls(false);

            mMpMaiShangpuBmapView.getMap().addOverlay(option);
            MapStatus.Builder builder = new MapStatus.Builder();
            // First applies zoom 16, then centers on the listing with a second update; the
            // centering does not reset the zoom.
            builder.zoom(16.0f);
            mMpMaiShangpuBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
            mMpMaiShangpuBmapView.getMap().setMapStatus(mapStatusUpdate);
            mMpMaiShangpuBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(MaiShangPuDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    // The peripheral screen gets longitude under "long" and latitude under "lat", the same
                    // pairing as the map tab button.
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });

            recommendStopResult.toString();
            // Logs the raw result; nothing else reads it.
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }
    };
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {


        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or any error shows the toast. A null result then stops here, while an
            // error still goes on to the checks below.
            if (poiResult == null
                    || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");

                if (poiResult == null) {
                    return;
                }
            }
            // Error codes other than NO_ERROR and RESULT_NOT_FOUND match neither branch below, so
            // the list keeps showing the previous category's results.
            LogUtil.e("wrui=" + poiResult.error);
            // A success replaces allPoi. RESULT_NOT_FOUND replaces it with an empty list and binds
            // that together with the current clickFlag.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = poiResult.getAllPoi();
                // Hands the POIs to the adapter with the clickFlag of the tab last tapped. Setting
                // the adapter again each time makes the list rebind from scratch.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyMaiShangpuDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyMaiShangpuDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            }

        }

        // The detail and indoor callbacks belong to the listener interface but are left empty,
        // because only nearby searches are made.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    /**
     * Copies the listing fields into the text views and fills the agent bar, the dianping list and
     * the two listing lists. With a null bean nothing is changed.
     */
    private void setViewData(MaiShangPuDetailsBean.DataBean maiShangPuDetailsBeanData) {
        if (maiShangPuDetailsBeanData != null) {
            mTvMaiShangpuDetailsBuildName.setText(maiShangPuDetailsBeanData.getMingcheng());

            mTvMaiShangpuDetailsZongJia.setText(maiShangPuDetailsBeanData.getShoujia());
            mTvMaiShangpuDetailsDanJia.setText(maiShangPuDetailsBeanData.getDanjia());
            mTvMaiShangpuDetailsJianzhuMianji.setText(maiShangPuDetailsBeanData.getMianji());
            mTvMaiShangpuDetailsLeixing.setText(maiShangPuDetailsBeanData.getLeixing());
            mTvMaiShangpuDetailsZhuangxiu.setText(maiShangPuDetailsBeanData.getZhuangxiu());
            mTvMaiShangPuDetailsKeLiu.setText(maiShangPuDetailsBeanData.getRenqun());
            mTvMaiShangpuDetailsZhuangtai.setText(maiShangPuDetailsBeanData.getZhuangtai());
            mTvMaiShangpuDetailsHangye.setText(maiShangPuDetailsBeanData.getHangye());
            mTvMaiShangpuDetailsWeizhi.setText(maiShangPuDetailsBeanData.getDizhi());
            // The count is placed inside the fixed text. For example, fujinbishu "12" gives
            // "附近在租12套商铺".
            mBtMaiShangpuDetailsFujingNumber.setText("附近在租" + maiShangPuDetailsBeanData.getFujinbishu() + "套商铺");
            // The bottom agent bar and the dianping list are filled only when there is at least
            // one entry. Without one, the dianping adapter is never attached, and the chat and
            // call buttons show a toast instead.
            if (maiShangPuDetailsBeanData.getDianping() != null && maiShangPuDetailsBeanData.getDianping().size() > 0) {
                // Loads the first agent's avatar as a circle, with the default avatar icon both
                // while loading and on failure.
                Glide.with(this).load(maiShangPuDetailsBeanData.getDianping().get(0).getTouxaing()).apply(new RequestOptions().transform(new GlideCircularTransform(this)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(mCivMaiShangpuDetailsBottomIcon);

                mTvMaiShangpuDetailsBottomRenName.setText(maiShangPuDetailsBeanData.getDianping().get(0).getXingming());
                mTvMaiShangpuDetailsBottomDianName.setText(maiShangPuDetailsBeanData.getDianping().get(0).getMendian());
                mMaiShangPuDetailsDianPingAdapter.setMaiShangPuDianPingInfo(maiShangPuDetailsBeanData.getDianping());
                mRyMaiShangpuDetailsDianping.setAdapter(mMaiShangPuDetailsDianPingAdapter);

                mTvFiveStarAgent.setText(maiShangPuDetailsBeanData.getDianping().get(0).getStar());
                // The star badge is hidden when the first agent's star text is empty or null.
                mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(maiShangPuDetailsBeanData.getDianping().get(0).getStar()) ? View.GONE : View.VISIBLE);
            }

            // The nearby and recommended lists are passed to their adapters as the server sent
            // them, with no empty check here.
            mMaiShangPuFuJingAdapter.setMaiShangPuFuJingListData(maiShangPuDetailsBeanData.getFujinfang());
            mRyMaiShangpuDetailsFujing.setAdapter(mMaiShangPuFuJingAdapter);
            mMaiShangPuXiHuanAdapter.setMaiShangPuXiHuanHouseListData(maiShangPuDetailsBeanData.getTuijianfang());
            mRyMaiShangpuDetailsXihuan.setAdapter(mMaiShangPuXiHuanAdapter);
            // Only the value 1 shows the owner's text and update time; any other value hides the
            // block.
            if (maiShangPuDetailsBeanData.getZijian() == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(maiShangPuDetailsBeanData.getZijian_time());
                mTvYeZhuContent.setText(maiShangPuDetailsBeanData.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Index of the category behind the latest nearby search, from 0 for transport to 4 for
     * entertainment, in tab order. It is set just before each search and passed to the POI adapter
     * with the results.
     */
    private int clickFlag;

    /**
     * One ButterKnife handler covers every clickable view. A fresh Intent is made per click and
     * only the matching case configures and starts it.
     */
    @OnClick({R.id.bt_mai_shangpu_details_fujing_number, R.id.iv_base_back, R.id.bt_mai_shangpu_details_more_house,
            R.id.bt_mai_shangpu_details_call_dianhua, R.id.civ_mai_shangpu_details_bottom_icon,
            R.id.bt_mai_shangpu_details_zaixian_wen, R.id.iv_mai_shangpu_share, R.id.iv_mai_shangpu_gaunzhu, R.id.iv_mai_shangpu_xiaoxi, R.id.iv_back, R.id.tv_details_ditu_zhoubian,
            R.id.tv_mai_shangpu_appointment_see_house, R.id.tv_mai_shangpu_my_intent,

            R.id.tv_second_house_details_huxing,
            R.id.tv_second_house_details_photo,
            R.id.tv_second_house_details_video,
            R.id.tv_second_house_details_vr})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            // Reads the stored city again, since it may have changed in another screen since
            // initView. If it matches the listing's city, the shop list opens with the listing
            // name and this page closes. If it differs, a dialog offers to switch city. If no city
            // is stored, nothing happens.
            case R.id.bt_mai_shangpu_details_fujing_number:

                mCityCode = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (mCityCode.equals(mMaiShangPuDetailsBeanData.getCitycode().trim())) {
                        intent.setClass(MaiShangPuDetailsActivity.this, MaiShangPuActivity.class);
                        intent.putExtra("maishangpuname", mMaiShangPuDetailsBeanData.getMingcheng());
                        startActivity(intent);
                        MaiShangPuDetailsActivity.this.finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView warning = inflate.findViewById(R.id.tv_warning_content);
                        // The prompt names the stored city and the listing's city.
                        warning.setText("当前城市为" + mCityName + "是否切换城市为" + mMaiShangPuDetailsBeanData.getCityname());
                        builder.setView(inflate);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();

                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        // A ColorDrawable of 0 is fully transparent, so only the inflated layout
                        // is drawn.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        TextView sure = inflate.findViewById(R.id.tv_warning_sure_window);
                        sure.setOnClickListener(v -> {
                            // On confirm, the listing's city is stored, CityCodeChangeState is
                            // posted for EventBus subscribers, and HomeToSecondHouseActivity
                            // opens. Unlike the branch below, this page stays open.
                            SharedPreferencesUtil.setParam(MaiShangPuDetailsActivity.this, "citycode", mMaiShangPuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(MaiShangPuDetailsActivity.this, "cityname", mMaiShangPuDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(mMaiShangPuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(MaiShangPuDetailsActivity.this, HomeToSecondHouseActivity.class);
                            alertDialog.dismiss();
                            startActivity(intent);
                        });
                        TextView cancle = inflate.findViewById(R.id.tv_warning_window_cancle);
                        cancle.setOnClickListener(v -> alertDialog.dismiss());
                        alertDialog.show();
                    }
                }
                break;
            // Same city check as the nearby button, but the shop list opens without a name extra,
            // and confirming the switch also finishes this page.
            case R.id.bt_mai_shangpu_details_more_house:
                mCityCode = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(MaiShangPuDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (mCityCode.equals(mMaiShangPuDetailsBeanData.getCitycode().trim())) {
                        intent.setClass(MaiShangPuDetailsActivity.this, MaiShangPuActivity.class);
                        startActivity(intent);
                        MaiShangPuDetailsActivity.this.finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView warning = inflate.findViewById(R.id.tv_warning_content);
                        warning.setText("当前城市为" + mCityName + "是否切换城市为" + mMaiShangPuDetailsBeanData.getCityname());
                        builder.setView(inflate);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();

                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        TextView sure = inflate.findViewById(R.id.tv_warning_sure_window);
                        sure.setOnClickListener(v -> {
                            SharedPreferencesUtil.setParam(MaiShangPuDetailsActivity.this, "citycode", mMaiShangPuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(MaiShangPuDetailsActivity.this, "cityname", mMaiShangPuDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(mMaiShangPuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(MaiShangPuDetailsActivity.this, MaiShangPuActivity.class);
                            alertDialog.dismiss();
                            startActivity(intent);
                            MaiShangPuDetailsActivity.this.finish();
                        });
                        TextView cancle = inflate.findViewById(R.id.tv_warning_window_cancle);
                        cancle.setOnClickListener(v -> alertDialog.dismiss());
                        alertDialog.show();
                    }
                }
                break;
            // Calling needs a dianping entry and a non-empty chat account from Preferences, not
            // loginState. It dials the first agent's mobile number and then logs a tracking event
            // with that agent's id.
            case R.id.bt_mai_shangpu_details_call_dianhua:
                if (mMaiShangPuDetailsBeanData != null && mMaiShangPuDetailsBeanData.getDianping() != null && mMaiShangPuDetailsBeanData.getDianping().size() > 0) {
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {

                        if (!TextUtils.isEmpty(mMaiShangPuDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(mMaiShangPuDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 4, mMaiShangPuId, mMaiShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
                        } else {
                            ToastUtils.show("拨打的手机号码不能为空");
                        }

                    } else {
                        intent.setClass(MaiShangPuDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }

                break;
            // Placed under its case label, so that is the existing comment before it.
            case R.id.civ_mai_shangpu_details_bottom_icon:
                // Opens the store page of the first dianping entry, if there is one.
                if (mMaiShangPuDetailsBeanData != null && mMaiShangPuDetailsBeanData.getDianping() != null && mMaiShangPuDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(MaiShangPuDetailsActivity.this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", mMaiShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", mMaiShangPuDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            // Chat needs a dianping entry and loginState 1. It always targets the first agent,
            // through the non-avatar path of sendCustomMaiShangPuMessage, and then logs a tracking
            // event.
            case R.id.bt_mai_shangpu_details_zaixian_wen:
                if (mMaiShangPuDetailsBeanData != null && mMaiShangPuDetailsBeanData.getDianping() != null && mMaiShangPuDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        sendCustomMaiShangPuMessage(0, false);
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 4, mMaiShangPuId, mMaiShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(MaiShangPuDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }

                break;
            case R.id.iv_base_back:
                this.finish();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_mai_shangpu_share:
                // Opens the share panel. The user's choice comes back through
                // onItemClickListener(String).
                ShareViewUtil.createShareView(MaiShangPuDetailsActivity.this);
                break;
            case R.id.iv_mai_shangpu_xiaoxi:
                intent.setClass(MaiShangPuDetailsActivity.this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            // Toggles the follow state: a followed listing sends the cancel request and any other
            // sends the add request. Both use the same parameters from getJiaGuanZhuParameter.
            case R.id.iv_mai_shangpu_gaunzhu:
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();
                    } else {
                        houseJiaGuanZhu();
                    }

                } else {
                    intent.setClass(MaiShangPuDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_details_ditu_zhoubian:
                // Opens the nearby-facilities screen on the transport category with the parsed
                // coordinates, which are 0.0 if the location was missing.
                intent.setClass(MaiShangPuDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            // Passes the whole dianping list and the listing bean as Serializable extras. The
            // listing id goes under the key "secondhouseid", and the tag goes along too.
            case R.id.tv_mai_shangpu_appointment_see_house:
                if (loginState == 1) {
                    intent.setClass(this, AppointmentSeeMaiShangPuHouseActivity.class);
                    List<MaiShangPuDetailsBean.DataBean.DianpingBean> takelookhouse = mMaiShangPuDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("takelookhouse", (Serializable) takelookhouse);
                    bundle.putSerializable("maishangpuHouseDetailsBeanData", mMaiShangPuDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mMaiShangPuId);
                    intent.putExtra("biaoqian", biaoqian);
                    startActivity(intent);
                } else {
                    intent.setClass(MaiShangPuDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mai_shangpu_my_intent:
                if (loginState == 1) {
                    // A logged-in user gets the claim confirmation dialog; the claim request
                    // itself starts only from its confirm button.
                    showDialog();
                } else {
                    intent.setClass(MaiShangPuDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Jumps to the first floor-plan entry, found by type in mAllImagesList. That index is
            // valid in the pager because both lists are aligned. Nothing happens if there is no
            // floor plan.
            case R.id.tv_second_house_details_huxing:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            // The flag is cleared before setCurrentItem when the page will change,
                            // so the resulting onPageSelected skips its own recoloring once. The tab colors are set
                            // right here instead, and onPageSelected sets the flag back to true.
                            isseleted = mVpMaiShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpMaiShangpuDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                            break;
                        }
                    }
                }

                break;
            // Same as the floor-plan tab, but jumps to the first ordinary photo.
            case R.id.tv_second_house_details_photo:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpMaiShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpMaiShangpuDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;
            // Jumps to the video entry, which sits right after the panorama if one exists.
            case R.id.tv_second_house_details_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpMaiShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpMaiShangpuDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;
            // Jumps to the panorama entry, which is always item 0 when present.
            case R.id.tv_second_house_details_vr:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpMaiShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpMaiShangpuDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);

                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests share info with the values 2 and 1, stores the result, closes the loading dialog
     * and opens the share panel. The poster path in onItemClickListener(String) makes its own
     * request with 3 instead.
     */
    private void getHouseShareInfo() {
        mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mMaiShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public Class getClazz() {
                return HouseShareBaseInfo.class;
            }

            @Override
            public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = houseShareBaseInfo.getData();
                ShareViewUtil.createShareView(MaiShangPuDetailsActivity.this);
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });
    }

    /**
     * Sends the unfollow request. Only a successful response clears isGuanZhu, swaps the icon and
     * posts GuanZhuUpdataStateBean(4) on EventBus; any other outcome leaves the state unchanged.
     */
    private void houseQuXiaoGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }

            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvMaiShangPuGaunZhu.setImageResource(R.drawable.collection);
                    GuanZhuUpdataStateBean guanZhuUpdataStateBean = new GuanZhuUpdataStateBean(4);
                    EventBus.getDefault().post(guanZhuUpdataStateBean);
                    ToastUtils.show("取消关注成功");

                }
            }
        });
    }


    /**
     * Sends the follow request; mirrors houseQuXiaoGuanZhu, but on success sets isGuanZhu and the
     * filled icon.
     */
    private void houseJiaGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }

            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    mIvMaiShangPuGaunZhu.setImageResource(R.drawable.collect);
                    isGuanZhu = true;
                    GuanZhuUpdataStateBean guanZhuUpdataStateBean = new GuanZhuUpdataStateBean(4);
                    EventBus.getDefault().post(guanZhuUpdataStateBean);
                    ToastUtils.show("关注成功");
                }
            }
        });
    }

    /**
     * Builds the follow body: userid, type (mType, which is 6) and index (the listing id). A
     * JSONException from put is only printed, and the partly filled object is still returned.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mMaiShangPuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the auto-reply request for the agent at position. A non-null response records its time
     * as "fasongTime1" and adds that agent's chat account to the stored "yxList".
     * sendCustomMaiShangPuMessage uses both to decide whether to build the listing card again.
     */
    private void postZiDongHuiFu(final int position) {

        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));

        mRetrofitRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }

            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    // Epoch time in milliseconds, which sendCustomMaiShangPuMessage later compares
                    // with the 120-second window.
                    Long now = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(MaiShangPuDetailsActivity.this, "fasongTime1", now);

                    SharedPreferences share = MaiShangPuDetailsActivity.this.getSharedPreferences("share_date", Context.MODE_PRIVATE);
                    String yxList = share.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // Any stored list is parsed and replaces dataList before the new account is
                    // appended, so entries kept in memory from earlier calls are not merged in.
                    if (!TextUtils.isEmpty(yxList)) {  //存在数据
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());
                        String s = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("yxList", s);
                        // commit writes synchronously, so the list is on disk before the next chat
                        // tap reads it.
                        edit.commit();
                    } else {
                        dataList.add(mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());
                        String s = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("yxList", s);
                        edit.commit();
                    }
                }
            }
        });
    }

    /**
     * Builds the auto-reply body: userid, fasong set to the agent's chat account, jieshou set to
     * this user's own chat account from Preferences, and xingming set to the agent's name.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String yx = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", yx);
            jsonObject.put("xingming", mMaiShangPuDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Called by the dianping adapter with the tapped agent's position. It opens chat with that
     * agent through the avatar path and logs a tracking event with the same agent's id.
     */
    @Override
    public void onItemClickListener(int position, View view) {

        sendCustomMaiShangPuMessage(position, true);

        MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 4, mMaiShangPuId, mMaiShangPuDetailsBeanData.getDianping().get(position).getYuangongid());
    }

    /**
     * Opens a chat with an agent and, unless that agent got an auto-reply within the last 120 s,
     * also builds a listing card and schedules the auto-reply. istouxiang picks the agent at
     * position; otherwise it uses entry 0. Example: an auto-reply to agent A is stored at t=0. A
     * tap at t=60 s finds 60000 ≤ 120000 and A in the list, so only the chat opens. A tap at t=150
     * s clears the list, so the card is built again.
     */
    private void sendCustomMaiShangPuMessage(int position, boolean istouxiang) {
        Long now = new Date(System.currentTimeMillis()).getTime();
        // Stores the current time and reads it straight back as fasongTime2. The comparison below
        // is therefore "now" against the last auto-reply time, with 0 if there has never been one.
        SharedPreferencesUtil.setParam(this, "fasongTime2", now);
        Long defaultTime = 0L;

        Long fasongTime1 = (Long) SharedPreferencesUtil.getParam(this, "fasongTime1", defaultTime);
        Long fasongTime2 = (Long) SharedPreferencesUtil.getParam(this, "fasongTime2", defaultTime);

        SharedPreferences share = this.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxList = share.getString("yxList", "");
        Gson gson = new Gson();

        // Gson returns null for an empty string, so with nothing stored dataList becomes null and
        // the account check below yields false.
        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());
        boolean isEquals;

        // More than 120000 ms since the last recorded auto-reply empties both the in-memory list
        // and the stored one. Every agent then counts as new again.
        if ((fasongTime2 - fasongTime1) > 120 * 1000 && dataList != null) {
            dataList.clear();
            SharedPreferences.Editor edit = share.edit();
            edit.putString("yxList", "");
            edit.commit();
        }
        if (istouxiang) {
            if (dataList != null) {
                isEquals = dataList.contains(mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());
            } else {
                isEquals = false;
            }
        } else {
            if (dataList != null) {
                isEquals = dataList.contains(mMaiShangPuDetailsBeanData.getDianping().get(0).getYx());
            } else {
                isEquals = false;
            }
        }


        if (!isEquals) {

            if (istouxiang) {

                SessionHelper.startP2PSession(MaiShangPuDetailsActivity.this, mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());
                // Opens the chat session, then hands UserInfoHelper a flag set to true and the
                // card message built below. This method calls no send itself.
                UserInfoHelper.setFlag(true);

                // 自定义发送的卡片
                MyOrderAttachment attachment = new MyOrderAttachment();

                // The card carries the listing id, name, price, area and tag array. The average,
                // open and use fields are left empty, and "买商铺" is the type label.
                attachment.setRoomCharId(mMaiShangPuId);
                attachment.setRoomName(mMaiShangPuDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(mMaiShangPuDetailsBeanData.getShoujia());
                attachment.setRoomType("买商铺");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(mMaiShangPuDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                // The first photo's address becomes the card picture, or an empty string when
                // there are no photos.
                if (mMaiShangPuDetailsBeanData.getMeiti().getZhaopian() != null && mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                // 构建一条自定义消息
                IMMessage imMessage = MessageBuilder.createCustomMessage(mMaiShangPuDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment);

                UserInfoHelper.setImMessage(imMessage);
                // The Handler is created on the calling UI thread, so postZiDongHuiFu runs on that
                // thread 2000 ms later. position is final, so the delayed call uses the agent
                // tapped now.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        postZiDongHuiFu(position);
                    }
                }, 2 * 1000);
            } else {
                SessionHelper.startP2PSession(MaiShangPuDetailsActivity.this, mMaiShangPuDetailsBeanData.getDianping().get(0).getYx());

                UserInfoHelper.setFlag(true);

                // 自定义发送的卡片
                MyOrderAttachment attachment = new MyOrderAttachment();

                attachment.setRoomCharId(mMaiShangPuId);
                attachment.setRoomName(mMaiShangPuDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(mMaiShangPuDetailsBeanData.getShoujia());
                attachment.setRoomType("买商铺");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(mMaiShangPuDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                if (mMaiShangPuDetailsBeanData.getMeiti().getZhaopian() != null && mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                // 构建一条自定义消息
                IMMessage imMessage = MessageBuilder.createCustomMessage(mMaiShangPuDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(imMessage);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        postZiDongHuiFu(0);
                    }
                }, 2 * 1000);
            }


        } else {
            // An agent already in the recent list gets only the chat session, with no card and no
            // new auto-reply.
            if (istouxiang) {

                SessionHelper.startP2PSession(MaiShangPuDetailsActivity.this, mMaiShangPuDetailsBeanData.getDianping().get(position).getYx());

            } else {
                SessionHelper.startP2PSession(MaiShangPuDetailsActivity.this, mMaiShangPuDetailsBeanData.getDianping().get(0).getYx());
            }

        }
    }


    /**
     * Tab-row callback; a null view is ignored. It marks only the tapped category as selected in
     * the adapter's list and redraws it. Then it reads that position's title from the field list
     * to choose the search keyword and clickFlag.
     */
    @Override
    public void onItemClickListener2(int position, View view) {
        if (view != null) {

            Intent intent = new Intent();
            List<HouseMatingBean> peripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (peripheralTypeList != null && peripheralTypeList.size() > 0) {
                for (int i = 0; i < peripheralTypeList.size(); i++) {
                    peripheralTypeList.get(i).setSelect(false);
                }
                peripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(this.peripheralTypeList.get(position).getMatingTitle())) {
                switch (this.peripheralTypeList.get(position).getMatingTitle()) {
                    // Each case sets clickFlag to the tab's index and searches within 3000 m with
                    // page size 3 and scope 2. Only transport uses a keyword ("公交") that differs
                    // from its title.
                    case "交通":
                        clickFlag = 0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).pageCapacity(3).scope(2).keyword("公交"));
                        break;
                    case "教育":
                        clickFlag = 1;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).pageCapacity(3).scope(2).keyword("教育"));
                        break;
                    case "医疗":
                        clickFlag = 2;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).pageCapacity(3).scope(2).keyword("医疗"));
                        break;
                    case "生活":
                        clickFlag = 3;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).pageCapacity(3).scope(2).keyword("生活"));
                        break;
                    case "娱乐":
                        clickFlag = 4;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).pageCapacity(3).scope(2).keyword("娱乐"));


                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Closes the watch record that onResume opened, using the same login check. mWatchUUID is the
     * one created on the most recent resume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mMaiShangPuId);
        }

    }

    /**
     * Share-panel callback. "wx" and "pyq" both fetch share info, render a poster offscreen and
     * send it as an image; they differ only in the scene, chat versus timeline. "cancle" closes
     * the panel, and an empty or unknown type does nothing.
     */
    @Override
    public void onItemClickListener(String type) {
        if (!TextUtils.isEmpty(type)) {
            // A WeChat API client is created and registered on each call, before the switch.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            iwxapi.registerApp("YOUR_WX_APP_ID");


            switch (type) {
                case "wx":
                    // The loading dialog is closed on a request error or an image failure. On
                    // success it stays open until onResume closes it.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    // Uses the values 2 and 3 with this user and listing; the returned data
                    // supplies the QR code.
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {

                            shareBaseInfoData = houseShareBaseInfo.getData();
                            // The poster layout is inflated without a parent and never attached to
                            // the window. It is measured and laid out by hand below so it can be
                            // drawn to a bitmap.
                            View layout = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = layout.findViewById(R.id.tv_share_house_total_price);

                            ImageView mIvSharePostersHousePhoto = layout.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = layout.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = layout.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = layout.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = layout.findViewById(R.id.iv_share_posters_house_qr_code);
                            // The poster needs the first photo, and it is built only after Glide
                            // returns the bitmap. Without a photo, or if the load fails, nothing
                            // is shared and the loading dialog is closed.
                            Glide.with(MaiShangPuDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(mMaiShangPuDetailsBeanData.getMingcheng());

                                                // Joins type, area and floor with "|". For example,
                                                // area "120" and floor "3" give "买商铺|120㎡|3".
                                                mTvSharePostersHouseType.setText("买商铺" + "|" + mMaiShangPuDetailsBeanData.getMianji() + "㎡" + "|" + mMaiShangPuDetailsBeanData.getLouceng());

                                                mTvSharePostersHouseTotalPrice.setText(mMaiShangPuDetailsBeanData.getShoujia());


                                                // The QR code arrives as a Base64 string. If it is
                                                // empty the QR view keeps its layout image, and if
                                                // decoding fails stringtoBitmap returns null and the
                                                // view is cleared.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                layout.setDrawingCacheEnabled(true);
                                                // Both dimensions are measured as UNSPECIFIED, so
                                                // the poster takes its natural content size instead
                                                // of screen width.
                                                layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                                                layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

                                                Bitmap bitmap = layout.getDrawingCache();


                                                WXImageObject imageObject = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imageObject;
                                                // Builds the 200×200 thumbnail from the poster
                                                // before the recycle call, which is the last use of
                                                // the drawing-cache bitmap; thumbData holds the
                                                // thumbnail as bytes.
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;

                                                // Sends to a single chat session; the "pyq" branch
                                                // differs only by using the timeline scene.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;

                                                req.userOpenId = "YOUR_WX_APP_ID";

                                                iwxapi.sendReq(req);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });


                    break;
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            View layout = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = layout.findViewById(R.id.tv_share_house_total_price);

                            ImageView mIvSharePostersHousePhoto = layout.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = layout.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = layout.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = layout.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = layout.findViewById(R.id.iv_share_posters_house_qr_code);

                            // Same poster steps as the "wx" case, with the failure override placed
                            // after the success one.
                            Glide.with(MaiShangPuDetailsActivity.this).asBitmap().load(getFirstPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    LogUtil.e("wruionResourceReady");
                                    if (resource != null) {
                                        LogUtil.e("wruiresource!=null");
                                        mIvSharePostersHousePhoto.setImageBitmap(resource);
                                        mTvSharePostersHouseName.setText(mMaiShangPuDetailsBeanData.getMingcheng());

                                        mTvSharePostersHouseType.setText("买商铺" + "|" + mMaiShangPuDetailsBeanData.getMianji() + "㎡" + "|" + mMaiShangPuDetailsBeanData.getLouceng());

                                        mTvSharePostersHouseTotalPrice.setText(mMaiShangPuDetailsBeanData.getShoujia());


                                        if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                            mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                        }
                                        layout.setDrawingCacheEnabled(true);
                                        layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                                        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

                                        Bitmap bitmap = layout.getDrawingCache();


                                        WXImageObject imageObject = new WXImageObject(bitmap);
                                        WXMediaMessage msg = new WXMediaMessage();
                                        msg.mediaObject = imageObject;
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                        bitmap.recycle();
                                        msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.message = msg;

                                        // Posts to the timeline instead of a single chat.
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                                        req.userOpenId = "YOUR_WX_APP_ID";

                                        iwxapi.sendReq(req);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    LogUtil.e("wruionLoadFailed");
                                    DialogLogingUtil.closeDialog(loadingDialog);
                                }
                            });

                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);

                        }
                    });
                    break;
                case "cancle":
                    // Closes the share popup without any request.
                    ShareViewUtil.cancalPopupWindow(MaiShangPuDetailsActivity.this);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Returns the first photo's address, or null when the bean, its media or its photo list is
     * missing or empty. The poster branches pass this straight to Glide as the load source.
     */
    private String getFirstPhotoUrl() {
        if (mMaiShangPuDetailsBeanData == null || mMaiShangPuDetailsBeanData.getMeiti() == null
                || mMaiShangPuDetailsBeanData.getMeiti().getZhaopian() == null
                || mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().isEmpty()) {
            return null;
        }
        return mMaiShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi();
    }

    /**
     * 这里是将base64字符串转化为图片
     *
     * @return
     */
    public Bitmap stringtoBitmap(String imageBase64) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = null;
            bytes = Base64.decode(imageBase64, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Asks the user to confirm claiming the listing, reusing the warning layout with a different
     * message and an orange confirm button. Confirming closes this dialog, opens the loading
     * dialog and sends the claim request; cancelling only closes it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView warning = inflate.findViewById(R.id.tv_warning_content);
        TextView yes = inflate.findViewById(R.id.tv_warning_sure_window);
        yes.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        warning.setText("确定认领本房源?");
        yes.setText("认领后写自荐");
        yes.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(inflate);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        yes.setOnClickListener((View v) -> {
            alertDialog.dismiss();
            loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
            postRenLinghouse();
        });
        TextView no = inflate.findViewById(R.id.tv_warning_window_cancle);
        no.setOnClickListener((View v) -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Sends the claim request. On success it opens the self-recommendation editor in add mode,
     * with the returned data turned into a string as the "index" extra. The loading dialog is
     * closed on every response that reaches either callback.
     */
    private void postRenLinghouse() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRetrofitRequestInterface.postRenLingHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }

            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                // A response that is not successful only closes the dialog, with no message shown
                // here.
                if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                    ToastUtils.show("认领成功");
                    Intent intent = new Intent();
                    intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                    intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                    intent.setClass(MaiShangPuDetailsActivity.this, WhiteZiJianActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                if (loadingDialog != null) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }
        });
    }

    /**
     * Builds the claim body: userid and index (the listing id). A JSONException is only printed.
     */
    private JSONObject getRenLingHouseParameter() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userid", mUserId);
            jsonObject.put("index", mMaiShangPuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is told of each lifecycle stage (onResume, onPause, onDestroy), and the POI
        // search, the recommend-stop search and the share listener are released here.
        mMpMaiShangpuBmapView.onDestroy();
        // Both searches were created in initView, and releasing them here stops their listeners
        // from being called after the activity is gone.
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        ShareViewUtil.setOnItemClickListener(null);
    }
}
