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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiChangFangDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiChangFangFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiChangFangXiHuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouDetailsBean;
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
 * 买厂房详情页
 */
public class MaiChangFangDetailsActivity extends BaseActivity implements MaiChangFangDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener {
    /**
     * Both search objects are created in initView, get this class's listeners there and are
     * destroyed in onDestroy; the nearby search object is reused for every category tap.
     */
    private PoiSearch mPoiSearch = null;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Entry 0 of local.
     */
    private double longitude;
    /**
     * Entry 1 of local.
     */
    private double latitude;
    /**
     * Latest nearby result handed to the surroundings list; on RESULT_NOT_FOUND it is replaced by
     * an empty list rather than kept.
     */
    private List<PoiInfo> allPoi;
    private MaiChangFangDetailsDianPingAdapter mMaiChangFangDetailsDianPingAdapter;
    private MaiChangFangFuJingAdapter mMaiChangFangFuJingAdapter;
    private MaiChangFangXiHuanAdapter mMaiChangFangXiHuanAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * Listing id read from the intent extra "maichangfang" in initView; it keys the detail
     * request, the follow and claim bodies, view records, share requests and chat cards, and it is
     * null until initView has run.
     */
    private String mMaiChangFangId;
    /**
     * Loading dialog of the latest share or claim flow; each new flow overwrites it, and onResume
     * closes whatever it still refers to.
     */
    private Dialog loadingDialog;
    /**
     * Replaced by each share-info response; only its QR string from getMa is read, when the poster
     * is filled.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    private String mShiPin;
    private String mShiPingFengMian;
    private String mQuanJing;
    private String mQuanJinFM;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Pager sources, appended in the same steps as mAllImagesList so both lists share indices: the
     * panorama cover first, then the video address, then each photo address.
     */
    private List<String> mImagesList = new ArrayList<>();
    private List<MaiXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;
    /**
     * Whether the listing is followed; set from the detail response only for a logged-in user and
     * flipped only by a successful follow or unfollow response, and the icon tap picks which
     * request to send from it.
     */
    private boolean isGuanZhu;
    /**
     * Copied from the stored login bean; 1 is the only value the click handlers treat as logged
     * in, and it stays 0 when no bean is stored.
     */
    private int loginState;
    private String mUserId;
    //判断关注是房源还是经纪人
    private int mType = 6;
    /**
     * Detail payload kept after a successful request; null before it arrives or when the response
     * has no data, and most click handlers and the share, chat and claim code read it.
     */
    private MaiXieZiLouDetailsBean.DataBean maiXieZiLouDetailsBeanData;
    /**
     * City code and name from preferences; the code is compared with the listing's trimmed city
     * code to warn about a different city or offer to switch to it.
     */
    private String mCityCode;
    private String mCityName;
    private int clickFlag; //0交通;1教育;2医疗;3生活;4娱乐
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * In-memory copy of the JSON list stored under "yxList" in the "share_date" preferences,
     * holding agent chat accounts that already received a card; it is replaced by a fresh parse on
     * every chat attempt.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Fixed at 0 and passed as the scenario argument of each view record.
     */
    private int mScenario = 0;
    /**
     * Id of the view record opened in onResume, so onStop updates that same record.
     */
    private String mWatchUUID;

    /**
     * The fields below are bound by ButterKnife in createView and stay null until that bind has
     * run.
     */
    @BindView(R.id.bt_mai_xiezilou_details_call_dianhua)
    Button mBtMaiXiezilouDetailsCallDianhua;
    @BindView(R.id.bt_mai_xiezilou_details_fujing_number)
    Button mBtMaiXiezilouDetailsFujingNumber;
    @BindView(R.id.bt_mai_xiezilou_details_more_house)
    TextView mBtMaiXiezilouDetailsMoreHouse;
    @BindView(R.id.bt_mai_xiezilou_details_quan_jing)
    Button mBtMaiXiezilouDetailsQuanJing;
    @BindView(R.id.bt_mai_xiezilou_details_zaixian_wen)
    Button mBtMaiXiezilouDetailsZaixianWen;
    @BindView(R.id.mp_mai_xiezilou_bmapView)
    MapView mMpMaiXiezilouBmapView;
    @BindView(R.id.ry_mai_xiezilou_details_dianping)
    RecyclerView mRyMaiXiezilouDetailsDianping;
    @BindView(R.id.tv_mai_xiezilou_more_dianping)
    TextView mTvMaiXiezilouMoreDianping;
    @BindView(R.id.ry_mai_xiezilou_details_fujing)
    RecyclerView mRyMaiXiezilouDetailsFujing;
    @BindView(R.id.ry_mai_xiezilou_details_xihuan)
    RecyclerView mRyMaiXiezilouDetailsXihuan;
    @BindView(R.id.ry_mai_xiezilou_details_ditu_info)
    RecyclerView mRyMaiXiezilouDetailsDituInfo;
    @BindView(R.id.tv_mai_xiezilou_details_photo_count)
    TextView mTvMaiXiezilouDetailsPhotoCount;
    @BindView(R.id.tv_mai_xiezilou_details_photo_huxing)
    TextView mTvMaiXiezilouDetailsPhotoHuxing;
    @BindView(R.id.tv_mai_xiezilou_details_photo_shinei)
    TextView mTvMaiXiezilouDetailsPhotoShinei;
    @BindView(R.id.tv_mai_xiezilou_details_photo_vr)
    TextView mTvMaiXiezilouDetailsPhotoVr;
    @BindView(R.id.tv_mai_xiezilou_appointment_see_house)
    TextView mTvMaiXiezilouAppointmentSeeHouse;
    @BindView(R.id.tv_mai_xiezilou_my_intent)
    TextView mTvMaiXiezilouMyIntent;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.ly_mai_xiezilou_ditu_jiansuo)
    LinearLayout mLyMaiXiezilouDituJiansuo;
    @BindView(R.id.tv_mai_xiezilou_details_bottom_dian_name)
    TextView mTvMaiXiezilouDetailsBottomDianName;
    @BindView(R.id.tv_mai_xiezilou_details_bottom_ren_name)
    TextView mTvMaiXiezilouDetailsBottomRenName;
    @BindView(R.id.civ_mai_xiezilou_details_bottom_icon)
    CircleImageView mCivMaiXiezilouDetailsBottomIcon;
    @BindView(R.id.tv_mai_xiezilou_details_weizhi)
    TextView mTvMaiXiezilouDetailsWeizhi;
    @BindView(R.id.tv_mai_xiezilou_details_shiyonglv)
    TextView mTvMaiXiezilouDetailsShiyonglv;
    @BindView(R.id.tv_mai_xiezilou_details_louceng)
    TextView mTvMaiXiezilouDetailsLouceng;
    @BindView(R.id.tv_mai_xiezilou_details_gongwei)
    TextView mTvMaiXiezilouDetailsGongwei;
    @BindView(R.id.tv_mai_xiezilou_details_jianzhu_mianji)
    TextView mTvMaiXiezilouDetailsJianzhuMianji;
    @BindView(R.id.tv_mai_xiezilou_details_dan_jia)
    TextView mTvMaiXiezilouDetailsDanJia;
    @BindView(R.id.tv_mai_xiezilou_details_zongjia)
    TextView mTvMaiXiezilouDetailsZongjia;
    @BindView(R.id.tv_mai_xiezilou_details_build_name)
    TextView mTvMaiXiezilouDetailsBuildName;
    @BindView(R.id.tv_mai_xiezilou_location)
    TextView mTvMaiXiezilouLocation;
    @BindView(R.id.vp_mai_xiezilou_details_photo)
    ViewPager mVpMaiXiezilouDetailsPhoto;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.iv_mai_xiezilou_xiaoxi)
    ImageView mIvMaiXieZiLouXiaoXi;
    @BindView(R.id.iv_mai_xiezilou_share)
    ImageView mIvMaiXieZiLouShare;
    @BindView(R.id.iv_mai_xiezilou_gaunzhu)
    ImageView mIvMaiXieZiLouGaunZhu;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.ll_mai_xiezilou_detials_photo_table)
    LinearLayout mLlMaiXiezilouDetialsPhotoTable;
    @BindView(R.id.nested_maichangfang_house)
    NestedScrollView mNsMaiChangFangHouse;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;

    /**
     * Typed pager entries; the index equals the ViewPager position, and each entry's type string
     * picks which of the four tab labels is highlighted.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Starts true; a tab click that moves the pager sets it false so the following onPageSelected
     * skips recolouring once and then restores it.
     */
    private boolean isseleted = true;
    //推荐上车点检索监听器
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        // Called when the recommended-stop search from setBaiDuMap answers. The result is only
        // logged; the marker goes at the listing's own coordinates with its name, so the map
        // preview appears only once this answer has arrived.
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            // Both coordinates are parsed in setBaiDuMap.
            LatLng point = new LatLng(latitude, longitude);
            //构建Marker图标
            View view = LayoutInflater.from(MaiChangFangDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            // The marker icon is a view inflated offscreen and turned into a bitmap by fromView,
            // so the label must be set before that call; it reads maiXieZiLouDetailsBeanData,
            // which the detail response stores before setBaiDuMap starts the search.
            TextView housePeripheralName = view.findViewById(R.id.tv_house_peripheral_name);
            housePeripheralName.setText(maiXieZiLouDetailsBeanData.getMingcheng());

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
            //在地图上添加Marker，并显示
            mMpMaiXiezilouBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMpMaiXiezilouBmapView.showZoomControls(false);
            mMpMaiXiezilouBmapView.getMap().addOverlay(option);

            //地图缩放级别
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom and centre are applied as two separate updates: first a status carrying only
            // zoom 16, then a move of the centre to the listing point.
            builder.zoom(16);
            MapStatus status = builder.build();
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(status);
            mMpMaiXiezilouBmapView.getMap().setMapStatus(statusUpdate);
            // 将地图移到房源的经纬度位置
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
            mMpMaiXiezilouBmapView.getMap().setMapStatus(update);
            // A marker tap opens the surroundings page with the same coordinates and the "交通"
            // category that the tv_details_ditu_zhoubian click sends.
            mMpMaiXiezilouBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(MaiChangFangDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });
            recommendStopResult.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }
    };

    /**
     * Receives every nearby search: the first from setBaiDuMap and later ones from
     * onItemClickListener2. Only onGetPoiResult acts; the detail and indoor callbacks are empty.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null result or any error code shows the toast; a null result then returns at once.
            // Error codes other than NO_ERROR and RESULT_NOT_FOUND fall through both checks below,
            // so the list keeps showing the previous category's results.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
                if (result == null) {
                    return;
                }
            }
            LogUtil.e("wrui=" + result.error);
            // On success the list shows the new results with the current clickFlag. On
            // RESULT_NOT_FOUND, allPoi is emptied, and the adapter receives the empty list with the
            // new clickFlag.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = result.getAllPoi();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyMaiXiezilouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
                return;
            }
            if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyMaiXiezilouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
                return;
            }

        }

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
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    private String[] biaoqianArray;
    private String biaoqian;

    /**
     * Inflates the layout and binds the views first, because every later step uses the bound
     * fields; it also registers this activity as ShareViewUtil's callback, which onDestroy clears.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_mai_changfang_details, null);
        ButterKnife.bind(this, view);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ShareViewUtil.setOnItemClickListener(this);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is resumed and paused together with the activity, as the map SDK's
        // lifecycle requires.
        mMpMaiXiezilouBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume with a logged-in user opens a new record under a new UUID, with the fixed
        // argument 4 and mScenario; onStop updates the time of the record with that UUID, so every
        // visible period gets its own record.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mMaiChangFangId, 4, mScenario, mUserId);
        }
        // The share success paths never close their loading dialog, so coming back to this screen
        // is where it ends, and the share popup is dismissed at the same time. Before any share or
        // claim flow the field is null and this step is skipped.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMpMaiXiezilouBmapView.onPause();
    }


    /**
     * Sets a white title theme, a transparent status bar and hides the base title bar, then runs
     * initView before the request, because initView reads the listing id and login that the
     * request sends and creates the adapters the response fills.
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
        getMaiChangFangData(mUserId, mMaiChangFangId);
    }

    /**
     * Reads the intent extras, seeds the five surrounding categories, reloads login and city, and
     * wires the searches, adapters and layout managers; it must run before any response arrives,
     * since the callbacks use every object created here.
     */
    private void initView() {
        mMaiChangFangId = getIntent().getStringExtra("maichangfang");
        biaoqian = getIntent().getStringExtra("biaoqian");
        // The single tag is wrapped in a one-element array because the chat card's setRoomWord
        // takes an array.
        biaoqianArray = new String[]{biaoqian};

        //其他配套
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // Five categories in a fixed order with the first selected; this matches the default
        // clickFlag 0 and the "公交" keyword of the first search in setBaiDuMap.
        // onItemClickListener2 switches on these exact titles, so renaming one here needs the same
        // change there.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));

        // Login is read here so mUserId is set before the review adapter below is constructed with
        // it and before getMaiChangFangData sends it; with no stored bean mUserId stays null and
        // loginState 0.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Both default to an empty string; an empty city code skips the mismatch toast after
        // loading and makes the nearby-count and more-listings buttons do nothing.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");

        //poi搜索类
        mPoiSearch = PoiSearch.newInstance();
        // Listeners are registered before any search can start; searches begin only in setBaiDuMap
        // after the detail response, so no result can be missed.
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        //地图检索结果适配器
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        // Layout managers are set now, but adapters are attached only when data arrives: the map
        // list on a search result, the reviews list only when there is at least one review.
        mRyMaiXiezilouDetailsDituInfo.setLayoutManager(new LinearLayoutManager(this));
        //厂房点评
        mMaiChangFangDetailsDianPingAdapter = new MaiChangFangDetailsDianPingAdapter(this, mUserId, mMaiChangFangId);
        // Review rows call back into onItemClickListener(int, View), which opens a chat with that
        // row's agent.
        mMaiChangFangDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyMaiXiezilouDetailsDianping.setLayoutManager(new LinearLayoutManager(this));
        //厂房附近
        mMaiChangFangFuJingAdapter = new MaiChangFangFuJingAdapter(this);
        // The nearby list scrolls horizontally, like the category chips below, while the
        // recommended list stays vertical.
        LinearLayoutManager fujingmanager = new LinearLayoutManager(this);
        fujingmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyMaiXiezilouDetailsFujing.setLayoutManager(fujingmanager);
        //厂房猜你喜欢
        mMaiChangFangXiHuanAdapter = new MaiChangFangXiHuanAdapter(this);
        mRyMaiXiezilouDetailsXihuan.setLayoutManager(new LinearLayoutManager(this));
        //地图检索类型
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(manager);
        // Category taps arrive in onItemClickListener2, which updates the selection and starts a
        // new nearby search.
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);

        // View.setOnScrollChangeListener exists from API 23, so on older versions the sticky top
        // bar never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsMaiChangFangHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any downward scroll shows the sticky bar and refreshes its title from the
                    // loaded data; scrolling up leaves it visible until the view is back at 0,
                    // where it hides.
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        if (maiXieZiLouDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(maiXieZiLouDetailsBeanData.getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fetches the listing for the given user and id. On success it fills the header address, media
     * pager, map and fields in that order and sets the follow icon; a failed request closes the
     * screen.
     */
    private void getMaiChangFangData(String mUserId, String mMaiChangFangId) {
        mRetrofitRequestInterface.getShangYeshouChangFangDetails(mUserId, mMaiChangFangId).enqueue(new ExtedRetrofitCallback<MaiXieZiLouDetailsBean>() {
            @Override
            public void responseSuccess(MaiXieZiLouDetailsBean maiXieZiLouDetailsBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A success without data leaves every section empty and maiXieZiLouDetailsBeanData
                // null, so later taps that need it find nothing.
                if (maiXieZiLouDetailsBean.getData() != null) {
                    maiXieZiLouDetailsBeanData = maiXieZiLouDetailsBean.getData();
                    // The header joins city, district and street with " | "; for parts A, B and C
                    // it shows "A | B | C".
                    tv_dizhi.setText(maiXieZiLouDetailsBeanData.getCityname() + " | " + maiXieZiLouDetailsBeanData.getQuyu() + " | " + maiXieZiLouDetailsBeanData.getDizhi());
                    // setBaiDuMap runs only after maiXieZiLouDetailsBeanData is stored, because
                    // the stop-search callback reads the listing name from it.
                    setViewPageVData(maiXieZiLouDetailsBeanData.getMeiti());
                    setBaiDuMap(maiXieZiLouDetailsBeanData.getLocal());
                    setViewData(maiXieZiLouDetailsBeanData);

                    // The toast appears only when a city is stored and it differs from the
                    // listing's trimmed city code; with no stored city no warning is shown.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(maiXieZiLouDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + maiXieZiLouDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }

                    // The server's follow flag is trusted only for a logged-in user; otherwise the
                    // icon shows the unfollowed state whatever getGuanzhu returns.
                    if (loginState == 1) {
                        if (maiXieZiLouDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            isGuanZhu = false;
                            mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                        }
                    } else {
                        isGuanZhu = false;
                        mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                    }
                }
            }

            // Any failed detail request closes the screen after the base callback's own handling,
            // as the page has nothing to show.
            @Override
            public void responseError() {
                super.responseError();
                finish();
            }

            @Override
            public Class getClazz() {
                return MaiXieZiLouDetailsBean.class;
            }
        });
    }

    //设置page数据
    private void setViewPageVData(MaiXieZiLouDetailsBean.DataBean.MeitiBean meiti) {
        // Builds the pager from the media bean: a panorama first, then the video, then each photo,
        // and shows or hides the type tabs. It only appends to the two lists, so it expects one
        // call per activity, which the single detail request provides.
        zhaopianBeans = meiti.getZhaopian();
        mShiPin = meiti.getShipin();
        mShiPingFengMian = meiti.getShipinfengmian();
        mQuanJing = meiti.getQuanjing();
        mQuanJinFM = meiti.getQuanjingfengmian();
        //获取360全景信息
        if (!TextUtils.isEmpty(mQuanJing)) {
            // A panorama is added only when both its address and its cover are present; the cover
            // goes into mImagesList while the typed entry keeps the panorama address.
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mQuanJing, "全景");
                mAllImagesList.add(houseDetasPhotoTypeBean);
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        //获取视频信息
        if (!TextUtils.isEmpty(mShiPin)) {
            // For the video the same address goes into both lists; its cover reaches the pager
            // adapter separately as mShiPingFengMian.
            mImagesList.add(mShiPin);
            HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mShiPin, "视频");
            mAllImagesList.add(houseDetasPhotoTypeBean);
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        //获取照片信息
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            for (int i = 0; i < zhaopianBeans.size(); i++) {
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                // Photos keep their server order; a photo whose tag equals "户型图" is typed as such
                // and every other one as "照片". For tags null, "户型图" and "外景" the types are 照片,
                // 户型图, 照片.
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                } else {
                    HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片");
                    mAllImagesList.add(houseDetasPhotoTypeBean);
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // Ends with the "户型图" tab visible exactly when some entry has that type: each
            // non-matching entry before it hides the tab, the first match shows it and stops the
            // loop.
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

        // Highlights the tab for entry 0, the page the pager opens on: the panorama when it was
        // added, otherwise the video, otherwise the first photo's type.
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


        //详情页封装的Pageradapter对象
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meiti.getVr());
        //设置adapter
        mVpMaiXiezilouDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        // Only onPageSelected acts; the type of the entry at the new position picks the
        // highlighted tab.
        mVpMaiXiezilouDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    // A tab click that changes the page clears isseleted before calling
                    // setCurrentItem. The page change that follows then skips the recolouring,
                    // since the click has already coloured the tabs, and only resets the flag.
                    // Swipes always arrive with the flag true.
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
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the listing coordinates and starts two searches around them: the recommended-stop
     * search that draws the map marker and the first nearby search for the surroundings list.
     */
    private void setBaiDuMap(List<String> local) {
        // This needs at least two entries in local. When either one is empty, no search runs, no
        // marker is drawn, and longitude and latitude stay 0.0; the surroundings page then receives those
        // zeros.
        if (!TextUtils.isEmpty(local.get(0)) && !TextUtils.isEmpty(local.get(1))) {
            // The first element of local is the longitude and the second the latitude. Every LatLng
            // in this class is built as (latitude, longitude) because LatLng takes latitude first.
            longitude = Double.valueOf(local.get(0));
            latitude = Double.valueOf(local.get(1));

            //兴趣点检索
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption().location(new LatLng(latitude, longitude)));
            // The first nearby search uses the default "交通" category: keyword "公交", radius 3000 m,
            // scope 2 and at most 3 results per page, the same options onItemClickListener2 uses
            // for later taps.
            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3).keyword("公交"));
        }
    }

    /**
     * Copies the text fields into the views and fills the reviews, nearby and recommended lists
     * and the owner note; a null argument does nothing.
     */
    private void setViewData(MaiXieZiLouDetailsBean.DataBean data) {
        if (data != null) {
            mTvMaiXiezilouLocation.setText(data.getDizhi());
            mTvMaiXiezilouDetailsBuildName.setText(data.getMingcheng());
            mTvMaiXiezilouDetailsZongjia.setText(data.getShoujia());
            mTvMaiXiezilouDetailsDanJia.setText(data.getDanjia());
            mTvMaiXiezilouDetailsJianzhuMianji.setText(data.getMianji());
            mTvMaiXiezilouDetailsLouceng.setText(data.getLouceng());
            mTvMaiXiezilouDetailsShiyonglv.setText(data.getShiyong());
            mTvMaiXiezilouDetailsGongwei.setText(data.getGongwei());
            mTvMaiXiezilouDetailsWeizhi.setText(data.getDizhi());
            // The nearby count is placed in a fixed sentence; a count of 5 gives "附近在买5套厂房".
            mBtMaiXiezilouDetailsFujingNumber.setText("附近在买" + data.getFujinbishu() + "套厂房");


            //点评数据赋值
            if (data.getDianping() != null && data.getDianping().size() > 0) {
                // The bottom agent bar shows the first review's author, since the chat, call and
                // agent-page buttons also act on review 0. The avatar is cropped to a circle and
                // falls back to icon_touxiang while loading and on error; with no reviews the bar
                // keeps its layout defaults.
                Glide.with(this)
                        .load(data.getDianping().get(0).getTouxaing())
                        .apply(new RequestOptions().transform(new GlideCircularTransform(MaiChangFangDetailsActivity.this))
                                .placeholder(R.drawable.icon_touxiang))
                        .error(R.drawable.icon_touxiang)
                        .into(mCivMaiXiezilouDetailsBottomIcon);
                mTvMaiXiezilouDetailsBottomRenName.setText(data.getDianping().get(0).getXingming());
                mTvMaiXiezilouDetailsBottomDianName.setText(data.getDianping().get(0).getMendian());
                mMaiChangFangDetailsDianPingAdapter.setMaiXieZiLouDianPingInfo(data.getDianping());
                mRyMaiXiezilouDetailsDianping.setAdapter(mMaiChangFangDetailsDianPingAdapter);
            }
            //附近房源
            mMaiChangFangFuJingAdapter.setMaiChangFangFuJingListData(data.getFujinfang());
            // The nearby and recommended lists get their adapters on every successful load, unlike
            // the reviews list, which needs at least one review.
            mRyMaiXiezilouDetailsFujing.setAdapter(mMaiChangFangFuJingAdapter);

            //猜你喜欢
            mMaiChangFangXiHuanAdapter.setMaiChangFangXiHuanHouseListData(data.getTuijianfang());
            mRyMaiXiezilouDetailsXihuan.setAdapter(mMaiChangFangXiHuanAdapter);

            //业主自荐是否显示
            if (data.getZijian() == 1) {
                // The owner note is shown only when getZijian is 1, with its time and text; any
                // other value hides the block.
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(data.getZijian_time());
                mTvYeZhuContent.setText(data.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for all bound buttons; a single Intent is created up front and each case sets
     * its own target, so cases that do not start an activity simply drop it.
     */
    @OnClick({R.id.iv_back, R.id.bt_mai_xiezilou_details_zaixian_wen, R.id.bt_mai_xiezilou_details_call_dianhua, R.id.iv_mai_xiezilou_gaunzhu, R.id.iv_mai_xiezilou_xiaoxi, R.id.bt_mai_xiezilou_details_fujing_number, R.id.bt_mai_xiezilou_details_more_house, R.id.tv_mai_xiezilou_appointment_see_house, R.id.tv_mai_xiezilou_my_intent, R.id.iv_mai_xiezilou_share, R.id.tv_details_ditu_zhoubian, R.id.civ_mai_xiezilou_details_bottom_icon, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_video, R.id.tv_second_house_details_vr, R.id.iv_base_back, R.id.tv_second_house_details_huxing})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.bt_mai_xiezilou_details_fujing_number:
            case R.id.bt_mai_xiezilou_details_more_house:
                //跳转到买厂房列表页
                mCityCode = (String) SharedPreferencesUtil.getParam(MaiChangFangDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(MaiChangFangDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(maiXieZiLouDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MaiChangFangDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View windowView = View.inflate(MaiChangFangDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView warning_content_window = (TextView) windowView.findViewById(R.id.tv_warning_content);
                        warning_content_window.setText("当前城市为" + mCityName + "是否切换城市为" + maiXieZiLouDetailsBeanData.getCityname());
                        builder.setView(windowView);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Confirming stores the listing's city and name as current, posts a
                        // CityCodeChangeState on EventBus, then opens the list with the building
                        // name as its "maixiezilouname" extra.
                        windowView.findViewById(R.id.tv_warning_sure_window).setOnClickListener((v) -> {
                            SharedPreferencesUtil.setParam(MaiChangFangDetailsActivity.this, "citycode", maiXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(MaiChangFangDetailsActivity.this, "cityname", maiXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(maiXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(MaiChangFangDetailsActivity.this, ShangYeMaiChangFangActivity.class);
                            intent.putExtra("maixiezilouname", maiXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intent);
                        });
                        windowView.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((v) -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else {
                        intent.setClass(MaiChangFangDetailsActivity.this, ShangYeMaiChangFangActivity.class);
                        intent.putExtra("maixiezilouname", maiXieZiLouDetailsBeanData.getMingcheng());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.bt_mai_xiezilou_details_zaixian_wen:
                //判断云信账号有没有
                if (maiXieZiLouDetailsBeanData != null && maiXieZiLouDetailsBeanData.getDianping() != null && maiXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // Chat needs at least one review because the agent of review 0 is the chat
                    // target; a logged-out user goes to login instead, and after the chat starts a
                    // tracking action is recorded with that agent's employee id.
                    if (loginState == 1) {
                        sendCustomMaiChangFangMessage(0, false);

                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 6, mMaiChangFangId, maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("云信账号为空");
                }
                break;
            case R.id.bt_mai_xiezilou_details_call_dianhua:
                if (maiXieZiLouDetailsBeanData != null && maiXieZiLouDetailsBeanData.getDianping() != null && maiXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // This button tests the chat account from Preferences instead of loginState,
                    // so the user counts as logged in here only when that account is non-empty;
                    // the number dialled is review 0's phone, and an empty number only shows a
                    // toast.
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        if (!TextUtils.isEmpty(maiXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(maiXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao(), MaiChangFangDetailsActivity.this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 6, mMaiChangFangId, maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                        } else {
                            ToastUtils.show("拨打的手机号码不能为空");
                        }
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }
                break;
            case R.id.iv_mai_xiezilou_gaunzhu:
                // The icon tap sends unfollow or follow according to isGuanZhu; neither request
                // changes the flag until its success response arrives.
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();
                    } else {
                        houseJiaGuanZhu();
                    }
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_mai_xiezilou_xiaoxi:
                //消息会话列表
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            // Opens the share popup; the chosen target comes back through
            // onItemClickListener(String).
            case R.id.iv_mai_xiezilou_share:
                //分享到微信
                ShareViewUtil.createShareView(this);
                break;
            case R.id.tv_mai_xiezilou_my_intent:
                //我的意向
                if (loginState == 1) {
                    // Claiming the listing goes through a confirm dialog first; see showDialog.
                    showDialog();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mai_xiezilou_appointment_see_house:
                //预约看房
                if (loginState == 1) {
                    // Booking passes the whole review list and detail bean as serializables, the
                    // listing id under "secondhouseid" and the intent tag; logged-out users go to
                    // login instead.
                    intent.setClass(this, AppointmentSeeMaiXieZiLouActivity.class);
                    List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> takelookhouse = maiXieZiLouDetailsBeanData.getDianping();
                    Bundle mbundle = new Bundle();
                    mbundle.putSerializable("takelookhouse", (Serializable) takelookhouse);
                    mbundle.putSerializable("maixiezilouDetailsBeanData", maiXieZiLouDetailsBeanData);
                    intent.putExtras(mbundle);
                    intent.putExtra("secondhouseid", mMaiChangFangId);
                    intent.putExtra("biaoqian", biaoqian);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_details_ditu_zhoubian:
                intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                // Before the coordinates are parsed, both extras are 0.0, the default value of the
                // double fields.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.civ_mai_xiezilou_details_bottom_icon:
                //跳转到经纪人门店主页
                if (maiXieZiLouDetailsBeanData != null && maiXieZiLouDetailsBeanData.getDianping() != null && maiXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // The agent page opens for review 0's agent with its employee id and name;
                    // with no reviews the tap does nothing.
                    intent.setClass(MaiChangFangDetailsActivity.this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", maiXieZiLouDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            case R.id.tv_second_house_details_photo:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            // Jumps to the first photo entry. The flag is cleared, unless that
                            // entry is already shown, so the page change this causes does not
                            // recolour the tabs again, because they are coloured right here.
                            isseleted = mVpMaiXiezilouDetailsPhoto.getCurrentItem() == i;
                            mVpMaiXiezilouDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            // Same scheme as the photo tab, for the first video entry; if no entry
                            // has the type, the loop ends and neither the pager nor the tabs
                            // change.
                            isseleted = mVpMaiXiezilouDetailsPhoto.getCurrentItem() == i;
                            mVpMaiXiezilouDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_vr:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpMaiXiezilouDetailsPhoto.getCurrentItem() == i;
                            mVpMaiXiezilouDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_huxing:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            // Same scheme for the first "户型图" entry, which exists whenever this
                            // tab is visible.
                            isseleted = mVpMaiXiezilouDetailsPhoto.getCurrentItem() == i;
                            mVpMaiXiezilouDetailsPhoto.setCurrentItem(i);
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
        }
    }

    //获取分享房源基本信息
    private void getHouseShareInfo() {
        mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mMaiChangFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = houseShareBaseInfo.getData();
                ShareViewUtil.createShareView(MaiChangFangDetailsActivity.this);
            }

            @Override
            public Class getClazz() {
                return HouseShareBaseInfo.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }
        });
    }

    //取消关注
    private void houseQuXiaoGuanZhu() {
        // Unfollow sends the same userid, type and index body as follow; on success it clears the
        // flag, resets the icon and posts GuanZhuUpdataStateBean(4) on EventBus, while a null or
        // unsuccessful response leaves everything as it was.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());

        mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
                        isGuanZhu = false;
                        mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                        EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                        ToastUtils.show("取消关注成功");
                    }
                }
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });

    }

    //加关注
    private void houseJiaGuanZhu() {
        // Mirror of houseQuXiaoGuanZhu: only a response whose isSuccess is true sets the flag and
        // the filled icon and posts the same event.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());

        mRetrofitRequestInterface.getHouseGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
                        mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collect);
                        isGuanZhu = true;
                        EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                        ToastUtils.show("关注成功");
                    }
                }
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });
    }

    //加关注和取消关注的请求参数
    private JSONObject getJiaGuanZhuParameter() {
        // Follow body: the user id, the fixed mType 6 and the listing id. JSONObject.put only
        // fails on a null key or a non-finite number, and neither occurs here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mMaiChangFangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //创建自定义消息并发送
    private void sendCustomMaiChangFangMessage(int i, boolean isClickItem) {
        // Opens a chat with the agent of review i, or review 0 when isClickItem is false. When
        // that agent's account is not in the stored list, it also prepares a listing card and asks
        // for an auto-reply two seconds later; the stored list is reset once more than two minutes
        // have passed since the last auto-reply.
        Date date2 = new Date(System.currentTimeMillis());
        SharedPreferencesUtil.setParam(this, "fasongTime2", date2.getTime());
        // fasongTime2 is now; fasongTime1 is when the last auto-reply succeeded, stamped in
        // postZiDongHuiFu, and 0L when none has.
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0l);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0l);

        //获取先前已经负责发送的集合
        SharedPreferences share = this.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxList = share.getString("yxList", "");
        Gson gson = new Gson();
        // Gson returns null for the empty string stored after a reset or before any card, so
        // dataList may be null from here on, and the checks below guard for it.
        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());

        boolean isCunZai = false;

        // 2 * 60 * 1000 = 120000 ms. With an auto-reply at t and a new chat at t + 90 s the
        // difference is 90000, so the list is kept; at t + 150 s it is 150000 and the list is
        // cleared. With fasongTime1 still 0 the difference is the whole current epoch time, so an
        // existing list is cleared.
        if ((fasongTime2 - fasongTime1) > 2 * 60 * 1000 && dataList != null) {
            dataList.clear();
            SharedPreferences.Editor edit = share.edit();
            edit.putString("yxList", "");
            edit.commit();
        }

        // Review rows pass their position with isClickItem true, and the chat button passes 0 and
        // false; both halves run the same steps and differ only in the review index.
        if (isClickItem) { //取的items里面的数据
            if (dataList != null) {
                // The agent's chat account from getYx is the membership key; an agent already in
                // the list gets only the session, with no new card and no auto-reply.
                isCunZai = dataList.contains(maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
            }

            if (isCunZai) {
                if ((fasongTime2 - fasongTime1) > 2 * 60 * 1000 && !isCunZai) {
                    SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mMaiChangFangId);
                    attachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                    attachment.setRoomType("买写字楼");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                    attachment.setRoomOpen("");
                    attachment.setRoomUse("");
                    attachment.setRoomWord(biaoqianArray);
                    if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    IMMessage message = MessageBuilder.createCustomMessage(maiXieZiLouDetailsBeanData.getDianping().get(i).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(message);

                    //每次请求之后
                    new Handler().postDelayed(() -> {
                        //发送请求，获取一个自动回复
                        postZiDongHuiFu(i);
                    }, 2000);
                } else {
                    SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
                }
            } else {
                // A new agent: the session opens first, then UserInfoHelper receives the flag and
                // a custom message carrying the listing card for the same account.
                SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
                UserInfoHelper.setFlag(true);
                // The card carries the listing id, name, price, area and the one-element tag
                // array; its type is the fixed "买写字楼", the average, open and use fields are empty,
                // and the picture is the first photo's address or an empty string when there are
                // no photos.
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mMaiChangFangId);
                attachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                attachment.setRoomType("买写字楼");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                // The message is only created and handed to UserInfoHelper here; this method sends
                // nothing itself, and the auto-reply request follows 2000 ms later through a
                // Handler, after the session screen was started.
                IMMessage message = MessageBuilder.createCustomMessage(maiXieZiLouDetailsBeanData.getDianping().get(i).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(message);
                //每次请求之后
                new Handler().postDelayed(() -> {
                    //发送请求，获取一个自动回复
                    postZiDongHuiFu(i);
                }, 2000);
            }
        } else {
            // The chat button path checks review 0's account; the steps that follow repeat the
            // clicked-row branch with index 0.
            if (dataList != null) {//拿第一个数据也是需要判断有没有代理人的云信账号
                isCunZai = dataList.contains(maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
            }

            if (isCunZai) {
                if ((fasongTime2 - fasongTime1) > 2 * 60 * 1000 && !isCunZai) {
                    SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mMaiChangFangId);
                    attachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                    attachment.setRoomType("买写字楼");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                    attachment.setRoomOpen("");
                    attachment.setRoomUse("");
                    attachment.setRoomWord(biaoqianArray);
                    if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    IMMessage message = MessageBuilder.createCustomMessage(maiXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(message);

                    //发送后
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                } else {
                    SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                }
            } else {
                SessionHelper.startP2PSession(this, maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mMaiChangFangId);
                attachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                attachment.setRoomType("买写字楼");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                IMMessage message = MessageBuilder.createCustomMessage(maiXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(message);

                //每次请求之后
                new Handler().postDelayed(() -> {
                    //发送请求，获取一个自动回复
                    postZiDongHuiFu(0);
                }, 2000);
            }
        }
    }


    //自动回复
    private void postZiDongHuiFu(int i) {
        // Asks the server for an auto-reply from agent i to the current user; a non-null response
        // stamps fasongTime1 and adds the agent's account to the stored list, so later chats with
        // that agent within two minutes open the session without repeating the card.
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(i));
        mRetrofitRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                // A null body leaves both the timestamp and the list unchanged, so the next chat
                // with this agent sends the card again.
                if (ziDongHuiFuBean != null) {
                    Date date1 = new Date(System.currentTimeMillis());
                    // Stamped only on success, so the two-minute window in
                    // sendCustomMaiChangFangMessage counts from the last auto-reply, not from the
                    // last chat opened.
                    SharedPreferencesUtil.setParam(MaiChangFangDetailsActivity.this, "fasongTime1", date1.getTime());
                    SharedPreferences share = MaiChangFangDetailsActivity.this.getSharedPreferences("share_date", Context.MODE_PRIVATE);
                    String yxList = share.getString("yxList", "");
                    Gson gson = new Gson();
                    // dataList can still be null when the stored string was empty; it is created
                    // here so the add below cannot fail.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // A non-empty stored string is parsed again so entries written since this chat
                    // started are kept; the account is appended and the whole list written back
                    // with commit, which writes synchronously. Stored ["a"] plus agent "b" becomes
                    // ["a","b"].
                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
                        String str = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("yxList", str);
                        edit.commit();
                    } else {
                        // With nothing stored, the in-memory list, emptied by a reset or newly
                        // created, gets the account and becomes the stored list.
                        dataList.add(maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
                        String str = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("yxList", str);
                        edit.commit();
                    }
                }
            }

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    //自动回复参数请求
    private JSONObject getZiDongHuiFuParameter(int i) {
        // Auto-reply body: "fasong" is the agent's chat account, "jieshou" this user's chat
        // account from Preferences, and "xingming" the agent's name, all taken from review i.
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", maiXieZiLouDetailsBeanData.getDianping().get(i).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", maiXieZiLouDetailsBeanData.getDianping().get(i).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //点评items的点击回调
    @Override
    public void onItemClickListener(int position, View container) {
        // Review-row callback; a null container is ignored. It opens the chat for that row's agent
        // and records a tracking action with that agent's employee id.
        if (container != null) {
            //云信会话
            sendCustomMaiChangFangMessage(position, true);
            //点评的埋点
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 6, mMaiChangFangId, maiXieZiLouDetailsBeanData.getDianping().get(position).getYuangongid());
        }
    }

    //周边配套类型items点击回调
    @Override
    public void onItemClickListener2(int position, View container) {
        // Category chip callback: it marks only the tapped chip as selected, then sets clickFlag
        // before searching, so the result is shown with the new category.
        if (container != null) {
            Intent intent = new Intent();
            //先把所有的状态都改为未选择
            List<HouseMatingBean> dataList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            // The selection lives in the adapter's own list, so every flag is cleared before the
            // tapped one is set; an empty list skips this, and the search below still runs.
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
                dataList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // Each title maps to a flag from 0 to 4 and a keyword: "交通" searches "公交" and the
            // other four search their own title. All use the stored coordinates, which are 0.0
            // when the listing had none, and an unknown title starts no search.
            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                switch (peripheralTypeList.get(position).getMatingTitle()) {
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
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        //按uuid更新本条浏览记录的时间
        if (!TextUtils.isEmpty(mUserId)) {
            // Updates the time of the record opened in the last onResume, found by its UUID.
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mMaiChangFangId);
        }
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        super.onDestroy();
        // The map view is destroyed with the activity, then both searches are released and the
        // share callback registered in createView is cleared.
        mMpMaiXiezilouBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        ShareViewUtil.setOnItemClickListener(null);
    }

    @Override
    public void onItemClickListener(String type) {
        // Share popup callback: "wx" sends a poster to a WeChat chat, "pyq" to the WeChat
        // timeline, and "cancle" dismisses the popup; an empty type does nothing. Both share paths
        // fetch the share info, load the first photo, draw the poster offscreen and send it as an
        // image.
        if (!TextUtils.isEmpty(type)) {
            // The API object is created and registered on each choice, before the asynchronous
            // steps that later call sendReq on it.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            switch (type) {
                case "wx":
                    // Stays open until onLoadFailed, responseError or the next onResume closes it;
                    // a successful send does not close it here.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    // Both targets send the same arguments 2 and 3; only the scene set at the end
                    // differs.
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiChangFangId).enqueue(
                            new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                                @Override
                                public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                                    shareBaseInfoData = houseShareBaseInfo.getData();
                                    View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                                    TextView shareTotalPrice = view.findViewById(R.id.tv_share_house_total_price);
                                    ImageView mIvSharePostersHousePhoto = view.findViewById(R.id.iv_share_posters_house_photo);
                                    TextView mTvSharePostersHouseName = view.findViewById(R.id.tv_share_posters_house_name);
                                    TextView mTvSharePostersHouseType = view.findViewById(R.id.tv_share_posters_house_type);
                                    TextView mTvSharePostersHouseTotalPrice = view.findViewById(R.id.tv_share_posters_house_total_price);
                                    ImageView mIvSharePostersHouseQrCode = view.findViewById(R.id.iv_share_posters_house_qr_code);
                                    // The poster is filled and sent only after the first photo
                                    // loads. Without a photo, or if loading fails, the loading
                                    // dialog is closed and nothing is shared.
                                    Glide.with(MaiChangFangDetailsActivity.this).asBitmap().load(getFirstPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(maiXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("买写字楼|" + maiXieZiLouDetailsBeanData.getMianji() + "㎡|" + maiXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(maiXieZiLouDetailsBeanData.getShoujia());
                                                // The QR code arrives as a Base64 string from getMa;
                                                // an empty one leaves the QR view blank, and a
                                                // string that does not decode gives a null bitmap
                                                // from stringtoBitmap.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                // The poster view is never attached to a window, so
                                                // it is measured with UNSPECIFIED specs to get its
                                                // natural size, laid out at that size and captured
                                                // through the drawing cache.
                                                view.setDrawingCacheEnabled(true);
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                                                Bitmap saveBmp = view.getDrawingCache();

                                                //bm为要分享的图片
                                                WXImageObject wxImageObject = new WXImageObject(saveBmp);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = wxImageObject;
                                                // The 200 by 200 thumbnail is scaled from the
                                                // capture before recycle, because a recycled bitmap
                                                // can no longer be read; the full image went into
                                                // the WXImageObject created just before.
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(saveBmp, 200, 200, true);
                                                saveBmp.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                //WXSceneTimeline是分享到微信朋友圈，WXSceneSession是分享到微信好友
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";
                                                api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                        }
                                    });
                                }

                                @Override
                                public Class getClazz() {
                                    return HouseShareBaseInfo.class;
                                }

                                @Override
                                public void responseError() {
                                    super.responseError();
                                    DialogLogingUtil.closeDialog(loadingDialog);
                                }
                            }
                    );
                    break;
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiChangFangId).enqueue(
                            new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                                @Override
                                public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                                    shareBaseInfoData = houseShareBaseInfo.getData();
                                    View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                                    TextView shareTotalPrice = view.findViewById(R.id.tv_share_house_total_price);
                                    ImageView mIvSharePostersHousePhoto = view.findViewById(R.id.iv_share_posters_house_photo);
                                    TextView mTvSharePostersHouseName = view.findViewById(R.id.tv_share_posters_house_name);
                                    TextView mTvSharePostersHouseType = view.findViewById(R.id.tv_share_posters_house_type);
                                    TextView mTvSharePostersHouseTotalPrice = view.findViewById(R.id.tv_share_posters_house_total_price);
                                    ImageView mIvSharePostersHouseQrCode = view.findViewById(R.id.iv_share_posters_house_qr_code);
                                    // Same poster steps as the "wx" case; only the scene differs,
                                    // WXSceneTimeline instead of WXSceneSession.
                                    Glide.with(MaiChangFangDetailsActivity.this).asBitmap().load(getFirstPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(maiXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("买写字楼|" + maiXieZiLouDetailsBeanData.getMianji() + "㎡|" + maiXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(maiXieZiLouDetailsBeanData.getShoujia());
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                view.setDrawingCacheEnabled(true);
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                                                Bitmap saveBmp = view.getDrawingCache();

                                                //bm为要分享的图片
                                                WXImageObject wxImageObject = new WXImageObject(saveBmp);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = wxImageObject;
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(saveBmp, 200, 200, true);
                                                saveBmp.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                //WXSceneTimeline是分享到微信朋友圈，WXSceneSession是分享到微信好友
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";
                                                api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                        }
                                    });
                                }

                                @Override
                                public Class getClazz() {
                                    return HouseShareBaseInfo.class;
                                }

                                @Override
                                public void responseError() {
                                    super.responseError();
                                    DialogLogingUtil.closeDialog(loadingDialog);
                                }
                            }
                    );
                    break;
                case "cancle":
                    // Only dismisses the popup; no request is made.
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Returns the first photo's address, or null when the listing has no photos.
     */
    private String getFirstPhotoUrl() {
        List<MaiXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopian = maiXieZiLouDetailsBeanData.getMeiti().getZhaopian();
        return zhaopian != null && zhaopian.size() > 0 ? zhaopian.get(0).getDizhi() : null;
    }

    /**
     * Decodes a Base64 string into a bitmap; invalid Base64 is caught and yields null, and bytes
     * that are not an image make decodeByteArray return null as well.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Confirm dialog for claiming this listing; confirming closes it, opens a loading dialog and
     * sends the claim, while cancel or the back key only dismisses it.
     */
    public void showDialog() {  //调用显示认领对话框的函数
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View windowView = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView warning_content_window = (TextView) windowView.findViewById(R.id.tv_warning_content);
        TextView tv_warning_sure_window = windowView.findViewById(R.id.tv_warning_sure_window);
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        warning_content_window.setText("确定认领本房源?");
        tv_warning_sure_window.setText("认领后写自荐");
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(windowView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_warning_sure_window.setOnClickListener((v) -> {
            //关闭弹框，开启加载框
            dialog.dismiss();
            // The loading dialog goes into the shared field so postRenLinghouse can close it on
            // success or error, and onResume can close it on return.
            loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
            //请求网络的认领
            postRenLinghouse();
        });
        windowView.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    //认领房源的请求
    private void postRenLinghouse() {
        // Sends the claim; the loading dialog is closed as soon as any response arrives, and a
        // response whose isSuccess is true opens WhiteZiJianActivity with TYPE_ADD and the
        // returned data as its "index" extra.
        RequestBody requestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRetrofitRequestInterface.postRenLingHouseInfo(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (baseJsonBean != null) {
                    if (baseJsonBean.isSuccess()) {
                        ToastUtils.show("认领成功");
                        Intent intent = new Intent();
                        intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                        intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                        intent.setClass(MaiChangFangDetailsActivity.this, WhiteZiJianActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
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

    //认领房源的请求参数
    private JSONObject getRenLingHouseParameter() {
        // Claim body with only the user id and the listing id; unlike the follow body it carries
        // no type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", mMaiChangFangId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
