/*
 * Shows the detail page for one rental factory listing. initAction reads the listing id and the
 * saved login, builds the list adapters and the map search clients, then requests the listing. A
 * successful reply fills the media pager, the map, the text fields and the follow icon. The
 * pager's page-change listener and the media tab clicks share the isseleted flag, so a tab tap and
 * the page change it causes restyle the tabs only once. Map placement waits for the recommend-stop
 * reply, and nearby searches fill the POI list again whenever a category chip is tapped. onResume
 * and onStop open and close a viewing-time record under a fresh UUID.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuChangFangDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuChangFangFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuChangFangXiHuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuXieZiLouDetailsBean;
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
 * Listens for three kinds of callback. A chat click inside an agent review opens a session with
 * that agent. A surroundings category chip reruns the nearby search. A share-panel option builds
 * and sends a poster or closes the panel.
 */
public class ZuChangFangDetailsActivity extends BaseActivity implements
        ZuChangFangDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2,
        ShareViewUtil.OnItemClickListener {

    /**
     * Created in initView with its result listener already attached, and destroyed in onDestroy.
     * It stays null before initView runs.
     */
    private PoiSearch mPoiSearch = null;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Addresses the pager displays, in page order: panorama cover, then video, then photos.
     * setViewPageVData appends to this list and to mAllImagesList in the same steps, so index i
     * names the same page in both lists.
     */
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Listing id read from the intent extra "zuchangfang". It is sent with the detail request, the
     * viewing record, the follow and claim bodies and the tracking events.
     */
    private String mZuChangFangId;
    /**
     * Taken from the saved "user_model" object in initView and again on every onResume. It stays
     * null when nothing is saved, and the viewing record is skipped in that case.
     */
    private String mUserId;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Sent as the "type" field of both the follow and the unfollow body.
     */
    private int mType = 6;
    /**
     * Listing data from the last successful detail reply, null until that reply arrives. The
     * scroll listener and some click branches check it for null. Others, such as the more-houses,
     * nearby-count and appointment buttons, need the reply to have arrived first.
     */
    private ZuXieZiLouDetailsBean.DataBean zuXieZiLouDetailsBeanData;
    /**
     * Regenerated on each onResume while a user id is known. onStop passes the same value back so
     * that the matching viewing record is updated.
     */
    private String mWatchUUID;
    /**
     * Stored city code and name, read in initView and read again before the more-houses and
     * nearby-count buttons compare them with the listing's city.
     */
    private String mCityCode;
    private String mCityName;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Agent chat accounts that have already received an automatic reply. The list is mirrored as
     * JSON under "yxList" in the "share_date" preferences and cleared there once two minutes have
     * passed since the last reply.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * The checks in this class treat the value 1 as logged in. Any other value sends follow, chat,
     * claim and appointment taps to the login screen.
     */
    private int loginState;
    /**
     * One-element array holding the intent's "biaoqian" tag. It is attached as the tag list of
     * every chat card built in sendCustomZuXieZiLouMessage.
     */
    private String[] biaoqianArray;
    /**
     * Passed unchanged as the scenario argument of each viewing record.
     */
    private int mScenario = 0;
    /**
     * Typed entries for the pager pages, labelled "全景", "视频", "户型图" or "照片". The first matching
     * label decides which media tab is highlighted and which page a tab jumps to.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Normally true. A media tab tap that moves the pager sets it to false, so the next
     * onPageSelected skips its restyle once and then sets the flag back to true.
     */
    private boolean isseleted = true;
    private String mShiPin;
    private String mShiPingFengMian;
    private String mQuanJing;
    private String mQuanJinFM;
    private String biaoqian;
    /**
     * Data from the last share-info reply. Its "ma" field is a base64 image that is drawn as the
     * poster's QR code.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    private ZuChangFangDetailsDianPingAdapter zuChangFangDetailsDianPingAdapter;
    private ZuChangFangFuJingAdapter mZuChangFangFuJingAdapter;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    /**
     * Places from the latest successful nearby search, or an empty list when that search found
     * nothing.
     */
    private List<PoiInfo> allPoi;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * Five surroundings categories, in chip order. Only the first, "交通", starts selected.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * longitude holds the first entry of the listing's "local" pair and latitude the second entry.
     * Both stay 0.0 until setBaiDuMap runs.
     */
    private double longitude, latitude;
    /**
     * Index 0 to 4 of the category whose search is running. It is handed to the POI adapter
     * together with the results.
     */
    private int clickFlag;
    /**
     * Follow state shown by the icon. It decides whether a tap on the icon sends the follow
     * request or the unfollow request.
     */
    private boolean isGuanZhu;
    /**
     * Loading dialog shown during share and claim requests. Their callbacks close it, and onResume
     * and onDestroy close any that is left.
     */
    private Dialog loadingDialog;
    private ZuChangFangXiHuanAdapter mZuChangFangXiHuanAdapter;
    private List<ZuXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;


    /**
     * ButterKnife fills these view fields in createView, so each of them is null until createView
     * has run.
     */
    @BindView(R.id.iv_zu_xiezilou_xiaoxi)
    ImageView mIvZuXieZiLouXiaoXi;
    @BindView(R.id.iv_zu_xiezilou_gaunzhu)
    ImageView mIvZuXieZiLouGaunZhu;
    @BindView(R.id.iv_zu_xiezilou_share)
    ImageView iv_zu_xiezilou_share;
    @BindView(R.id.tv_zu_xiezilou_location)
    TextView mTvZuXieZiLouLocation;
    @BindView(R.id.tv_zu_xiezilou_details_build_name)
    TextView mTvZuXieZiLouDetailsBuildName;
    @BindView(R.id.tv_zu_xiezilou_details_zongjia)
    TextView mTvZuXieZiLouDetailsZongJia;
    @BindView(R.id.tv_zu_xiezilou_details_dan_jia)
    TextView mTvZuXieZiLouDetailsDanJia;
    @BindView(R.id.tv_zu_xiezilou_details_jianzhu_mianji)
    TextView mTvZuXieZiLouDetailsJianzhuMianji;
    @BindView(R.id.tv_zu_xiezilou_details_loucheng)
    TextView mTvZuXieZiLouDetailsLoucheng;
    @BindView(R.id.tv_zu_xiezilou_details_leixing)
    TextView mTvZuXieZiLouDetailsLeixing;
    @BindView(R.id.tv_zu_xiezilou_details_zhuangxiu)
    TextView mTvZuXieZiLouDetailsZhuangxiu;
    @BindView(R.id.tv_zu_xiezilou_details_shiyong)
    TextView mTvZuXieZiLouDetailsShiYong;
    @BindView(R.id.tv_zu_xiezilou_details_feiyong)
    TextView mTvZuXieZiLouDetailsFeiYONG;
    @BindView(R.id.tv_zu_xiezilou_details_gongwei)
    TextView mTvZuXieZiLouDetailsGongwei;
    @BindView(R.id.ly_zu_xiezilou_ditu_jiansuo)
    LinearLayout mLyZuXieZiLouDituJiansuo;
    @BindView(R.id.bt_zu_xiezilou_details_more_house)
    TextView mBtZuXieZiLouDetailsMoreHouse;
    @BindView(R.id.mp_zu_xiezilou_bmapView)
    MapView mMpZuXieZiLouBmapView;
    @BindView(R.id.tv_zu_xiezilou_details_weizhi)
    TextView mTvZuXieZiLouDetailsWeizhi;
    @BindView(R.id.ry_zu_xiezilou_details_ditu_info)
    RecyclerView mRyZuXieZiLouDetailsDituInfo;
    @BindView(R.id.bt_zu_xiezilou_details_fujing_number)
    Button mBtZuXieZiLouDetailsFujingNumber;
    @BindView(R.id.ry_zu_xiezilou_details_dianping)
    RecyclerView mRyZuXieZiLouDetailsDianping;
    @BindView(R.id.bt_zu_xiezilou_details_zaixian_wen)
    Button mBtZuXieZiLouDetailsZaixianWen;
    @BindView(R.id.bt_zu_xiezilou_details_call_dianhua)
    Button mBtZuXieZiLouDetailsCallDianhua;
    @BindView(R.id.tv_zu_xiezilou_more_dianping)
    TextView mTvZuXieZiLouMoreDianping;
    @BindView(R.id.ry_zu_xiezilou_details_fujing)
    RecyclerView mRyZuXieZiLouDetailsFujing;
    @BindView(R.id.ry_zu_xiezilou_details_xihuan)
    RecyclerView mRyZuXieZiLouDetailsXihuan;
    @BindView(R.id.vp_zu_xiezilou_details_photo)
    ViewPager mVpZuXieZiLouDetailsPhoto;
    @BindView(R.id.ll_zu_xiezilou_detials_photo_table)
    LinearLayout mLlZuXieZiLouDetialsPhotoTable;
    @BindView(R.id.tv_zu_xiezilou_details_photo_count)
    TextView mTvZuXieZiLouDetailsPhotoCount;
    @BindView(R.id.tv_zu_xiezilou_details_photo_huxing)
    TextView mTvZuXieZiLouDetailsPhotoHuxing;
    @BindView(R.id.tv_zu_xiezilou_details_photo_shinei)
    TextView mTvZuXieZiLouDetailsPhotoShinei;
    @BindView(R.id.tv_zu_xiezilou_details_photo_vr)
    TextView mTvZuXieZiLouDetailsPhotoVr;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    @BindView(R.id.nested_zuchangfang_house)
    NestedScrollView mNsZuChangFangHouse;
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_details_ditu_zhoubian)
    TextView tv_details_ditu_zhoubian;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.civ_zu_xiezilou_details_bottom_icon)
    CircleImageView mCivZuXieZiLouDetailsBottomIcon;
    @BindView(R.id.tv_zu_xiezilou_details_bottom_ren_name)
    TextView mTvZuXieZiLouDetailsBottomRenName;
    @BindView(R.id.tv_zu_xiezilou_details_bottom_dian_name)
    TextView mTvZuXieZiLouDetailsBottomDianName;
    @BindView(R.id.bt_zu_xiezilou_details_quan_jing)
    Button mBtZuXieZiLouDetailsQuanJing;
    @BindView(R.id.tv_zu_xiezilou_my_intent)
    TextView mTvZuXiezilouMyIntent;
    @BindView(R.id.tv_zu_xiezilou_appointment_see_house)
    TextView mTvZuXiezilouAppointmentSeeHouse;

    /**
     * Inflates the layout and binds the views. It registers this page with the share panel, which
     * onDestroy undoes, and fetches the Retrofit interface that every request below uses.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zu_changfang_details, null);
        ButterKnife.bind(this, view);
        ShareViewUtil.setOnItemClickListener(this);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    /**
     * Forwards the resume to the map view, reads the saved login again and opens a new viewing
     * record. Reading the login here means a login finished on a screen opened from this page
     * takes effect on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMpZuXieZiLouBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            // Each resume starts a new record under a new UUID. onStop closes the record with the
            // same UUID.
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mZuChangFangId, 4, mScenario, mUserId);
        }
        // A loading dialog left over from a share or claim request is closed, together with the
        // share popup, when the page returns to the front.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }

    /**
     * Forwards the pause to the map view, matching the onResume and onDestroy calls.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMpZuXieZiLouBmapView.onPause();

    }

    /**
     * Sets a white theme with a transparent status bar and hides the title bar. It then runs
     * initView before the detail request, because initView sets mZuChangFangId and mUserId, which
     * the request sends.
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
        getZuChangFangData(mUserId, mZuChangFangId);
    }

    /**
     * Reads the intent extras and fills the category chips. It loads the user and city from
     * preferences, creates both map searches with their listeners, and sets up the list adapters
     * and layout managers. The POI list gets its adapter only when results arrive. The review,
     * nearby and liked lists get theirs in setViewData.
     */
    private void initView() {
        mZuChangFangId = getIntent().getStringExtra("zuchangfang");
        biaoqian = getIntent().getStringExtra("biaoqian");
        // initView appends the five categories to whatever the list already holds. It is called
        // once, from initAction.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // "交通" starts selected, which matches the first nearby search in setBaiDuMap: keyword
        // "公交", with clickFlag still at its default of 0.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));
        //房源标签
        biaoqianArray = new String[]{biaoqian};
        // Login saved under "user_model". With no saved object, mUserId stays null and loginState
        // stays 0.
        LoginStateBean object = (LoginStateBean) SharedPreferencesUtil.getObject(ZuChangFangDetailsActivity.this, "user_model");
        if (object != null) {
            mUserId = object.getUserId();
            loginState = object.getLoginState();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "cityname", "");
        // Listeners are attached right after creation, before setBaiDuMap can send a request, so
        // no reply is missed.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        mRyZuXieZiLouDetailsDituInfo.setLayoutManager(new LinearLayoutManager(this));
        // The review adapter gets the user id and listing id as they are now. A later login picked
        // up in onResume is not passed to it.
        zuChangFangDetailsDianPingAdapter = new ZuChangFangDetailsDianPingAdapter(this, mUserId, mZuChangFangId);
        zuChangFangDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyZuXieZiLouDetailsDianping.setLayoutManager(new LinearLayoutManager(this));
        mZuChangFangFuJingAdapter = new ZuChangFangFuJingAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyZuXieZiLouDetailsFujing.setLayoutManager(linearLayoutManager);
        mZuChangFangXiHuanAdapter = new ZuChangFangXiHuanAdapter(this);
        mRyZuXieZiLouDetailsXihuan.setLayoutManager(new LinearLayoutManager(this));
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager1);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the sticky
        // top bar is never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsZuChangFangHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down shows the top bar with the listing name. It is hidden again
                    // only when the page is back at the very top (scrollY 0), so scrolling up part
                    // of the way leaves it showing.
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        if (zuXieZiLouDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Requests the listing for this user and id. On success it fills the page in a fixed order; on
     * a failed request it closes the page, since there is nothing to show.
     */
    private void getZuChangFangData(String userId, String houseId) {
        mRetrofitRequestInterface.getShangYeZuXChangFangDetails(userId, houseId).enqueue(new ExtedRetrofitCallback<ZuXieZiLouDetailsBean>() {

            @Override
            public void responseSuccess(ZuXieZiLouDetailsBean result) {
                // The network state is set to success before the data is checked, so a reply with
                // null data shows the page with its layout defaults.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (result.getData() != null) {
                    zuXieZiLouDetailsBeanData = result.getData();
                    // Address line in the form "city | district | street address".
                    tv_dizhi.setText(zuXieZiLouDetailsBeanData.getCityname() + " | " + zuXieZiLouDetailsBeanData.getQuyu() + " | " + zuXieZiLouDetailsBeanData.getDizhi());
                    // setViewPageVData runs first. setBaiDuMap then stores the coordinates that
                    // the map listener and the chip searches read.
                    setViewPageVData(zuXieZiLouDetailsBeanData.getMeiti());
                    setBaiDuMap(zuXieZiLouDetailsBeanData.getLocal());
                    setViewData(zuXieZiLouDetailsBeanData);
                    // Shows a toast only when a city is stored and it differs from the listing's
                    // trimmed city code. Example: stored "0755" and listing "0571 " trims to
                    // "0571", which differs, so the toast names both cities.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + "," + "你浏览的是" + zuXieZiLouDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }
                    //判断房源是否被关注
                    if (loginState == 1) {
                        // The icon shows the server's follow flag only for a logged-in user.
                        // Without a login it always shows the not-followed image.
                        if (zuXieZiLouDetailsBeanData.getGuanzhu() == 1) {
                            //关注
                            isGuanZhu = true;
                            mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                            isGuanZhu = false;
                        }
                    } else {
                        mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                        isGuanZhu = false;
                    }

                }
            }

            // A failed request closes the page after the base callback has handled the error.
            @Override
            public void responseError() {
                super.responseError();
                finish();
            }

            @Override
            public Class getClazz() {
                return ZuXieZiLouDetailsBean.class;
            }
        });
    }

    /**
     * 设置viewpage数据
     *
     */

    private void setViewPageVData(ZuXieZiLouDetailsBean.DataBean.MeitiBean meitiBean) {
        // Builds the pager in the order panorama, video, photos. Example: a panorama with a cover,
        // a video, and two photos of which the second is tagged "户型图". That gives mImagesList
        // [cover, video, photo1, plan] and the types [全景, 视频, 照片, 户型图], so page 0 opens with the
        // VR tab highlighted. The tabs for missing media are hidden.
        zhaopianBeans = meitiBean.getZhaopian();
        mShiPin = meitiBean.getShipin();
        mShiPingFengMian = meitiBean.getShipinfengmian();
        mQuanJing = meitiBean.getQuanjing();
        mQuanJinFM = meitiBean.getQuanjingfengmian();
        // A panorama page needs both the link and the cover. When only the link is present, no
        // page is added and the VR tab's visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                mAllImagesList.add(new HouseDetasPhotoTypeBean(mQuanJing, "全景"));
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        // For the video page the display list holds the video address itself, not the cover. The
        // cover goes to the pager adapter separately.
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShiPin, "视频"));
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        if (zhaopianBeans != null) {
            if (zhaopianBeans.size() > 0) {
                for (int i = 0; i < zhaopianBeans.size(); i++) {
                    // Every photo becomes a page. A photo tagged "户型图" counts as a floor plan; any
                    // other tag counts as a plain photo.
                    mImagesList.add(zhaopianBeans.get(i).getDizhi());
                    if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                        mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图"));
                    } else {
                        mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片"));
                    }
                }
                mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
                // The scan shows the floor-plan tab and stops at the first floor-plan entry. If no
                // entry is a floor plan, the last else branch leaves the tab hidden.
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
        } else {
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }
        // 按第一项的类型高亮对应标签
        if (mAllImagesList != null && mAllImagesList.size() > 0) {
            // Highlighting gives the active tab the orange shape and white text, and clears the
            // background of the other three while setting their text to black. The first page's
            // type picks the active tab.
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
        // Besides both parallel lists, the adapter gets the panorama link, the video cover, an
        // empty string and the media's VR value.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, ZuChangFangDetailsActivity.this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meitiBean.getVr());
        mVpZuXieZiLouDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        // setOnPageChangeListener replaces any listener set before, so this is the only one that
        // restyles the tabs on a page change.
        mVpZuXieZiLouDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the tabs for the type of page i. When a tab tap has just set isseleted
                // to false, the restyle is skipped once and the flag is set back to true.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    if (isseleted) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {

                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));

                        } else if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        } else if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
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
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置百度地图
     */

    private void setBaiDuMap(List<String> local) {
        // local must hold at least two entries. Index 0 is read as longitude and index 1 as
        // latitude. LatLng takes latitude first, hence (latitude, longitude). When either entry is empty,
        // no search runs and no marker is drawn.
        if (!TextUtils.isEmpty(local.get(0)) && !TextUtils.isEmpty(local.get(1))) {
            // Double.valueOf throws NumberFormatException on non-numeric text. Both entries must
            // therefore parse as numbers once they are known to be non-empty.
            longitude = Double.valueOf(local.get(0));
            latitude = Double.valueOf(local.get(1));
            LatLng latLng = new LatLng(latitude, longitude);
            // The recommend-stop reply is only logged. Its arrival is what draws the listing
            // marker at the stored point.
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption()
                    .location(latLng));
            // Initial surroundings search: 3000 m around the listing, 3 results per page, keyword
            // "公交". This matches the "交通" chip that starts selected.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(3000).scope(2).pageCapacity(3).keyword("公交"));
        }
    }

    /**
     * 设置其它数据
     */
    private void setViewData(ZuXieZiLouDetailsBean.DataBean zuxiezilouDetailsData) {
        // Fills the text fields, the agent bar, the review, nearby and liked lists, and the
        // owner's self-recommendation block. A null argument leaves the page unchanged.
        if (zuxiezilouDetailsData != null) {
            mTvZuXieZiLouLocation.setText(zuxiezilouDetailsData.getDizhi());
            mTvZuXieZiLouDetailsBuildName.setText(zuxiezilouDetailsData.getMingcheng());
            mTvZuXieZiLouDetailsZongJia.setText(zuxiezilouDetailsData.getZujin());
            mTvZuXieZiLouDetailsDanJia.setText(zuxiezilouDetailsData.getDanjia());
            mTvZuXieZiLouDetailsJianzhuMianji.setText(zuxiezilouDetailsData.getMianji());
            mTvZuXieZiLouDetailsLoucheng.setText(zuxiezilouDetailsData.getLouceng());
            mTvZuXieZiLouDetailsLeixing.setText(zuxiezilouDetailsData.getLeixing());
            mTvZuXieZiLouDetailsZhuangxiu.setText(zuxiezilouDetailsData.getZhuangxiu());
            mTvZuXieZiLouDetailsShiYong.setText(zuxiezilouDetailsData.getShiyong());
            // The fee field is always set to empty text.
            mTvZuXieZiLouDetailsFeiYONG.setText("");
            mTvZuXieZiLouDetailsGongwei.setText(zuxiezilouDetailsData.getGongwei());
            mTvZuXieZiLouDetailsWeizhi.setText(zuxiezilouDetailsData.getQuyu() + "-" + zuxiezilouDetailsData.getDizhi());
            // Example: fujinbishu 5 shows "附近在租5套厂房".
            mBtZuXieZiLouDetailsFujingNumber.setText("附近在租" + zuxiezilouDetailsData.getFujinbishu() + "套厂房");
            // The bottom agent bar uses the first review. With no reviews, the bar keeps its
            // layout defaults and the review list never gets its adapter.
            if (zuxiezilouDetailsData.getDianping() != null && zuxiezilouDetailsData.getDianping().size() > 0) {
                // The avatar is loaded round, with the default head icon as placeholder and as
                // error image.
                Glide.with(ZuChangFangDetailsActivity.this).load(zuxiezilouDetailsData.getDianping().get(0).getTouxaing()).apply(new RequestOptions().transform(new GlideCircularTransform(ZuChangFangDetailsActivity.this)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(mCivZuXieZiLouDetailsBottomIcon);
                mTvZuXieZiLouDetailsBottomRenName.setText(zuxiezilouDetailsData.getDianping().get(0).getXingming());
                mTvZuXieZiLouDetailsBottomDianName.setText(zuxiezilouDetailsData.getDianping().get(0).getMendian());
                //经纪人点评
                zuChangFangDetailsDianPingAdapter.setXieZiLouDianPingInfo(zuxiezilouDetailsData.getDianping());
                mRyZuXieZiLouDetailsDianping.setAdapter(zuChangFangDetailsDianPingAdapter);
            }
            //附近房源
            mZuChangFangFuJingAdapter.setZuChangFangFuJingListData(zuxiezilouDetailsData.getFujinfang());
            mRyZuXieZiLouDetailsFujing.setAdapter(mZuChangFangFuJingAdapter);
            //喜欢房源
            mZuChangFangXiHuanAdapter.setZuChangFangXiHuanHouseListData(zuxiezilouDetailsData.getTuijianfang());
            mRyZuXieZiLouDetailsXihuan.setAdapter(mZuChangFangXiHuanAdapter);
            // The self-recommendation block, with its update time and text, shows only when zijian
            // is 1.
            if (zuxiezilouDetailsData.getZijian() == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(zuxiezilouDetailsData.getZijian_time());
                mTvYeZhuContent.setText(zuxiezilouDetailsData.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Draws the listing marker when the recommend-stop reply arrives. It inflates a small layout
     * with the listing name, turns it into a bitmap icon and adds it at the stored latitude and
     * longitude. It then locks the map and centres it at zoom 16. It reads
     * zuXieZiLouDetailsBeanData, which was set before setBaiDuMap sent the request.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            //百度地图显示

            //定义Maker坐标点
            LatLng point = new LatLng(latitude, longitude);
            //构建Marker图标

            View markerView = LayoutInflater.from(ZuChangFangDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView tvHousePeriphalName = markerView.findViewById(R.id.tv_house_peripheral_name);
            tvHousePeriphalName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromView(markerView);
            //构建MarkerOption，用于在地图上添加Marker

            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mMpZuXieZiLouBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMpZuXieZiLouBmapView.showZoomControls(false);
            mMpZuXieZiLouBmapView.getMap().addOverlay(option);
            // The zoom is applied first and the centre second, as two separate map status updates.
            MapStatus.Builder builder = new MapStatus.Builder();
            //Zoom设置为16f
            builder.zoom(16f);
            mMpZuXieZiLouBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
            mMpZuXieZiLouBmapView.getMap().setMapStatus(mapStatusUpdate);
            mMpZuXieZiLouBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent2Mating = new Intent();
                    intent2Mating.setClass(ZuChangFangDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    intent2Mating.putExtra("long", longitude);
                    intent2Mating.putExtra("lat", latitude);
                    intent2Mating.putExtra("peripheralType", "交通");
                    startActivity(intent2Mating);
                    return false;
                }
            });
            // The stop data itself is only logged; this page does not display the stops.
            recommendStopResult.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }


    };

    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result returns right after the toast, since there is nothing to read. A
            // result with an error code goes on to the branches below.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
                if (poiResult == null) {
                    return;
                }
            }
            LogUtil.e("wrui=" + poiResult.error);
            // On success the results replace allPoi. On RESULT_NOT_FOUND allPoi is emptied, so the
            // list shows no places under the new category. Other errors only raise the toast.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = poiResult.getAllPoi();
                // The adapter gets clickFlag with the places so the list is shown for the category
                // that was searched. The adapter is attached to the list again each time.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyZuXieZiLouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                //找不到数据
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyZuXieZiLouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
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

    /**
     * One handler serves every bound click. The single Intent is filled and started only by the
     * branch that needs it.
     */
    @OnClick({R.id.iv_zu_xiezilou_xiaoxi, R.id.bt_zu_xiezilou_details_more_house, R.id.bt_zu_xiezilou_details_zaixian_wen,

            R.id.bt_zu_xiezilou_details_fujing_number, R.id.iv_back, R.id.iv_base_back, R.id.iv_zu_xiezilou_gaunzhu, R.id.iv_zu_xiezilou_share,
            R.id.bt_zu_xiezilou_details_call_dianhua, R.id.tv_details_ditu_zhoubian, R.id.tv_second_house_details_vr, R.id.tv_second_house_details_video,
            R.id.tv_second_house_details_photo, R.id.tv_second_house_details_huxing, R.id.civ_zu_xiezilou_details_bottom_icon, R.id.tv_zu_xiezilou_my_intent, R.id.tv_zu_xiezilou_appointment_see_house})
    public void onClick(View view) {
        Intent intentListener = new Intent();
        switch (view.getId()) {
            // The avatar opens the first reviewer's store page, using the agent id and name.
            // Nothing happens when there are no reviews.
            case R.id.civ_zu_xiezilou_details_bottom_icon:
                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    intentListener.setClass(ZuChangFangDetailsActivity.this, AgentStoreActivity1.class);
                    intentListener.putExtra("agentid", zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    intentListener.putExtra("agentname", zuXieZiLouDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intentListener);
                }
                break;
            // A call requires a review, then a non-empty chat account (otherwise the login screen
            // opens), then a non-empty phone number for the first reviewer. A placed call also
            // records a tracking event with the listing and agent ids.
            case R.id.bt_zu_xiezilou_details_call_dianhua:
                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        if (!TextUtils.isEmpty(zuXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(zuXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 6, mZuChangFangId, zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                        } else {
                            ToastUtils.show("拨打的手机号码不能为空");
                        }
                    } else {
                        intentListener.setClass(ZuChangFangDetailsActivity.this, LoginActivity.class);
                        startActivity(intentListener);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }

                break;
            // Reads the stored city again. When none is stored, nothing happens. When it differs
            // from the listing's city, a dialog asks to switch. When it matches, the list screen
            // opens and this page closes.
            case R.id.bt_zu_xiezilou_details_more_house:
                mCityCode = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                        //弹出对话框
                        AlertDialog.Builder builder = new AlertDialog.Builder(ZuChangFangDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View view2 = View.inflate(ZuChangFangDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView content = view2.findViewById(R.id.tv_warning_content);
                        content.setText("当前城市为" + mCityName + "是否切换城市为" + zuXieZiLouDetailsBeanData.getCityname());
                        builder.setView(view2);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        // The transparent background lets the dialog layout's own shape show
                        // through.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // Confirming stores the listing's trimmed city code and its name and posts
                        // CityCodeChangeState on EventBus. It then opens the list screen with the
                        // listing name and closes this page.
                        view2.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view3 -> {
                            SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "citycode", zuXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "cityname", zuXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intentListener.setClass(ZuChangFangDetailsActivity.this, ShangYeZuChangFangActivity.class);
                            intentListener.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intentListener);
                            finish();
                        });
                        view2.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view4 -> {
                            dialog.dismiss();
                        });
                        dialog.show();

                    } else {
                        intentListener.setClass(ZuChangFangDetailsActivity.this, ShangYeZuChangFangActivity.class);
                        startActivity(intentListener);
                        finish();

                    }
                }

                break;
            // Works like the more-houses button. Here the same-city branch also passes the listing
            // name to the list screen.
            case R.id.bt_zu_xiezilou_details_fujing_number:
                mCityCode = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(ZuChangFangDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                        //弹出对话框
                        AlertDialog.Builder builder = new AlertDialog.Builder(ZuChangFangDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View view2 = View.inflate(ZuChangFangDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView content = view2.findViewById(R.id.tv_warning_content);
                        content.setText("当前城市为" + mCityName + "是否切换城市为" + zuXieZiLouDetailsBeanData.getCityname());
                        builder.setView(view2);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        view2.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view3 -> {
                            SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "citycode", zuXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "cityname", zuXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intentListener.setClass(ZuChangFangDetailsActivity.this, ShangYeZuChangFangActivity.class);
                            intentListener.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intentListener);
                            finish();
                        });
                        view2.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view4 -> {
                            dialog.dismiss();
                        });
                        dialog.show();

                    } else {
                        intentListener.setClass(ZuChangFangDetailsActivity.this, ShangYeZuChangFangActivity.class);
                        intentListener.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                        startActivity(intentListener);
                        finish();

                    }
                }

                break;
            // Both back icons close the page.
            case R.id.iv_base_back:
            case R.id.iv_back:
                ZuChangFangDetailsActivity.this.finish();
                break;
            // Chat needs at least one review and a login. It opens a session with the first
            // reviewer and records a tracking event.
            case R.id.bt_zu_xiezilou_details_zaixian_wen:
                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        sendCustomZuXieZiLouMessage(0, false);
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 6, mZuChangFangId, zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intentListener.setClass(ZuChangFangDetailsActivity.this, LoginActivity.class);
                        startActivity(intentListener);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }

                break;
            // Sends unfollow when the listing is followed and follow when it is not. The icon and
            // flag change only in the success callbacks.
            case R.id.iv_zu_xiezilou_gaunzhu:
                if (loginState == 1) {
                    if (isGuanZhu) {
                        //取消关注
                        houseQuXiaoGuanZhu();
                    } else {
                        //加关注
                        houseJiaGuanZhu();
                    }
                } else {
                    intentListener.setClass(ZuChangFangDetailsActivity.this, LoginActivity.class);
                    startActivity(intentListener);
                }
                break;
            // Opens the share panel. The chosen option comes back through
            // onItemClickListener(String).
            case R.id.iv_zu_xiezilou_share:
                ShareViewUtil.createShareView(ZuChangFangDetailsActivity.this);
                break;
            case R.id.iv_zu_xiezilou_xiaoxi:
                intentListener.setClass(ZuChangFangDetailsActivity.this, HuiHuaListActivity.class);
                startActivity(intentListener);
                break;
            // Same destination as a marker tap. The coordinates are still 0.0 if the listing had
            // no location.
            case R.id.tv_details_ditu_zhoubian:
                intentListener.setClass(ZuChangFangDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                intentListener.putExtra("long", longitude);
                intentListener.putExtra("lat", latitude);
                intentListener.putExtra("peripheralType", "交通");
                startActivity(intentListener);
                break;
            // Each tab jumps to the first page of its type. isseleted is cleared before
            // setCurrentItem, unless that page is already shown, so that onPageSelected does not
            // redo the highlight set here. If no page has that type, nothing changes.
            case R.id.tv_second_house_details_vr:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);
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

            case R.id.tv_second_house_details_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);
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

            case R.id.tv_second_house_details_photo:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);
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

            case R.id.tv_second_house_details_huxing:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_zu_xiezilou_my_intent://我有意向
                // Claiming needs a login; the confirmation dialog then sends the claim request.
                if (loginState == 1) {
                    showDialog();
                } else {
                    intentListener.setClass(ZuChangFangDetailsActivity.this, LoginActivity.class);
                    startActivity(intentListener);
                }
                break;
            case R.id.tv_zu_xiezilou_appointment_see_house://约看
                if (loginState == 1) {
                    // Passes the review list and the whole listing as Serializable extras, along
                    // with the listing id as "secondhouseid" and the tag. This requires the detail
                    // reply to have arrived.
                    List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> takelookhouse = zuXieZiLouDetailsBeanData.getDianping();
                    intentListener.setClass(ZuChangFangDetailsActivity.this, AppointmentSeeZuXieZiLouActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("takelookhouse", (Serializable) takelookhouse);
                    extras.putSerializable("zuxiezilouDetailsBeanData", zuXieZiLouDetailsBeanData);
                    intentListener.putExtras(extras);
                    intentListener.putExtra("secondhouseid", mZuChangFangId);
                    intentListener.putExtra("biaoqian",biaoqian);
                    startActivity(intentListener);
                } else {
                    intentListener.setClass(ZuChangFangDetailsActivity.this, LoginActivity.class);
                    startActivity(intentListener);
                }
                break;
        }
    }

    /**
     * 获取分享信息
     */
    private void getHouseShareInfo() {
        // Requests share info with the user and listing, stores it, closes the loading dialog and
        // opens the share panel. A failed request only closes the dialog.
        mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mZuChangFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo result) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = result.getData();
                ShareViewUtil.createShareView(ZuChangFangDetailsActivity.this);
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

    /**
     * 取消关注
     */
    private void houseQuXiaoGuanZhu() {
        // Sends the same body as the follow request to the unfollow endpoint. On success it clears
        // the flag and icon, posts GuanZhuUpdataStateBean(4) on EventBus and shows a toast. An
        // unsuccessful reply leaves the state as it was.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        isGuanZhu = false;
                        mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                        GuanZhuUpdataStateBean guanZhuUpdataStateBean = new GuanZhuUpdataStateBean(4);
                        EventBus.getDefault().post(guanZhuUpdataStateBean);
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

    /**
     * 关注房源
     */
    private void houseJiaGuanZhu() {
        // Sends the follow request. On success it sets the flag and icon, posts the same EventBus
        // event as unfollow and shows a toast. An unsuccessful reply leaves the state as it was.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collect);
                        isGuanZhu = true;
                        GuanZhuUpdataStateBean guanZhuUpdataStateBean = new GuanZhuUpdataStateBean(4);
                        EventBus.getDefault().post(guanZhuUpdataStateBean);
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

    /**
     * Builds {"userid", "type": mType, "index": listing id}. Example: user "u1" and listing "42"
     * give {"userid":"u1","type":6,"index":"42"}. JSONObject.put with a null value removes the
     * key, so a missing user id leaves "userid" out.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mZuChangFangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 自动回复
     */
    private void postZiDongHuiFu(int position) {
        // Sends the automatic-reply request for the agent at position. A non-null reply stores the
        // current time as "fasongTime1" and appends the agent's chat account to the stored
        // "yxList".
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRetrofitRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean result) {
                if (result != null) {
                    Date date = new Date(System.currentTimeMillis());
                    Long time = date.getTime();
                    // "fasongTime1" is compared with "fasongTime2" in sendCustomZuXieZiLouMessage
                    // to decide when the stored list is cleared.
                    SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "fasongTime1", time);
                    SharedPreferences share_date = getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxList = share_date.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<String>();
                    }
                    // When a list is stored, it is read back and the account appended to it.
                    // Example: stored ["a"] plus agent "b" gives ["a","b"]. Otherwise the
                    // in-memory dataList is used, and it is created first if it is null.
                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String yxListJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share_date.edit();
                        edit.putString("yxList", yxListJson);
                        // commit writes synchronously, so the list is saved by the time the
                        // callback returns.
                        edit.commit();
                    } else {
                        dataList.add(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String yxListJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share_date.edit();
                        edit.putString("yxList", yxListJson);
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

    /**
     * Builds {"userid", "fasong": agent's chat account, "jieshou": this user's chat account,
     * "xingming": agent name} for the automatic-reply request.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String accId = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", accId);
            jsonObject.put("xingming", zuXieZiLouDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 给经纪人回复消息
     *
     * FromItem:是否是点击条目里面的微信
     */

    private void sendCustomZuXieZiLouMessage(int position, boolean fromItem) {
        // Opens a chat with the agent at position (item click) or with the first agent (bottom
        // button). The current time is saved as "fasongTime2" and compared with the last reply
        // time "fasongTime1", which defaults to 0. More than 120000 ms (two minutes) clears the
        // stored list. Example: a reply at 1,000,000 and now 1,150,000 gives 150,000, so the list
        // is cleared. An agent not in the list gets a listing card and, after 2000 ms, the
        // automatic-reply request.
        Date date = new Date(System.currentTimeMillis());
        Long time = date.getTime();
        SharedPreferencesUtil.setParam(ZuChangFangDetailsActivity.this, "fasongTime2", time);
        Long sentTime1 = 0L;
        Long sentTime2 = 0L;
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", sentTime1);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", sentTime2);
        SharedPreferences share_date = getSharedPreferences("share_date", MODE_PRIVATE);
        String yxList = share_date.getString("yxList", "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, so listFromSP is null when nothing is stored. The
        // null checks below cover that case.
        ArrayList<String> listFromSP = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());
        // dataList now refers to the same list object, so clearing listFromSP also empties
        // dataList.
        dataList = listFromSP;
        boolean hasSameData = false;
        long timeIntervale = fasongTime2 - fasongTime1;
        if (timeIntervale > 120000) {
            //回复信息间隔2分钟后，清除SP中保存的数据
            if (listFromSP != null) {
                //2分钟后，清除之前回复的数据
                listFromSP.clear();
                SharedPreferences.Editor edit = share_date.edit();
                edit.putString("yxList", "");
                edit.commit();
            }
        }
        // The item click checks the agent at position; the bottom button always checks the first
        // agent.
        if (fromItem) {
            if (dataList != null) {
                hasSameData = dataList.contains(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            }
        } else {
            if (dataList != null) {
                hasSameData = dataList.contains(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
            }
        }
        if (hasSameData) {
            if (timeIntervale > 120000 && !hasSameData) {
                //超过两分钟，并且没有给该员工自动回复过，进行自动回复
                if (fromItem) {
                    // Opens the session, then sets the flag and hands the listing card to
                    // UserInfoHelper. The automatic-reply request runs 2000 ms later on this
                    // thread's looper.
                    SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mZuChangFangId);
                    attachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                    attachment.setRoomType("租写字楼");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                    attachment.setRoomOpen("");
                    attachment.setRoomUse("");
                    //房源标签
                    attachment.setRoomWord(biaoqianArray);
                    // The card shows the first photo, or an empty address when the listing has no
                    // photos.
                    if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    IMMessage customMessage = MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(customMessage);
                    new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
                } else {
                    SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mZuChangFangId);
                    attachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                    attachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                    attachment.setRoomType("租写字楼");
                    attachment.setRoomAverage("");
                    attachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                    attachment.setRoomOpen("");
                    attachment.setRoomUse("");
                    attachment.setRoomWord(biaoqianArray);
                    if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        attachment.setRoomPicUrl("");
                    }
                    IMMessage customMessage = MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                    UserInfoHelper.setImMessage(customMessage);
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                }
            } else {
                //已自动回复过，只打开会话
                if (fromItem) {
                    SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                }

            }
        } else {
            //给这个经纪人没有提交过希望，初次进行提交
            if (fromItem) {
                // First contact with this agent from an item click: opens the session, hands over
                // the listing card and sends the automatic reply 2000 ms later for the same
                // position.
                SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mZuChangFangId);
                attachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                attachment.setRoomType("租写字楼");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                IMMessage customMessage = MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(customMessage);
                new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
            } else {
                // First contact from the bottom button: the same steps, always aimed at the first
                // agent.
                SessionHelper.startP2PSession(this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mZuChangFangId);
                attachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                attachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                attachment.setRoomType("租写字楼");
                attachment.setRoomAverage("");
                attachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                attachment.setRoomOpen("");
                attachment.setRoomUse("");
                attachment.setRoomWord(biaoqianArray);
                if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    attachment.setRoomPicUrl("");
                }
                IMMessage customMessage = MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment);
                UserInfoHelper.setImMessage(customMessage);
                new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);

            }
        }
    }


    /**
     * Chat click inside a review item. A null view is ignored. Otherwise it opens the chat with
     * that agent (fromItem true) and records a tracking event with that agent's id.
     */
    @Override
    public void onItemClickListener(int position, View view) {
        /*
         * 点击点评里面的微信
         */
        if (view != null) {
            sendCustomZuXieZiLouMessage(position, true);
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 6, mZuChangFangId, zuXieZiLouDetailsBeanData.getDianping().get(position).getYuangongid());
        }
    }

    /**
     * Marks only the tapped chip selected in the adapter's list and refreshes it. It then searches
     * around the listing for that category: radius 3000 m, 3 results, with clickFlag set to the
     * chip's index 0 to 4. "交通" searches with the keyword "公交"; the other chips use their own
     * titles. With no listing location, the search centre is 0.0, 0.0.
     */
    @Override
    public void onItemClickListener2(int position, View view) {
        /*
         * 户型配套点评
         */
        if (view != null) {
            Intent intent2Mating = new Intent();
            List<HouseMatingBean> peripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (peripheralTypeList != null && peripheralTypeList.size() > 0) {
                for (int i = 0; i < peripheralTypeList.size(); i++) {
                    peripheralTypeList.get(i).setSelect(false);
                }
                peripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // The title is read from this class's own five-entry list, so position must fall in
            // the range 0 to 4.
            if (!TextUtils.isEmpty(this.peripheralTypeList.get(position).getMatingTitle())) {
                switch (this.peripheralTypeList.get(position).getMatingTitle()) {
                    case "交通":
                        clickFlag = 0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000).pageCapacity(3).scope(2).keyword("公交"));
                        break;
                    case "教育":
                        clickFlag = 1;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000).pageCapacity(3).scope(2).keyword("教育"));
                        break;
                    case "医疗":
                        clickFlag = 2;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000).pageCapacity(3).scope(2).keyword("医疗"));
                        break;
                    case "生活":
                        clickFlag = 3;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000).pageCapacity(3).scope(2).keyword("生活"));
                        break;
                    case "娱乐":
                        clickFlag = 4;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000).pageCapacity(3).scope(2).keyword("娱乐"));
                        break;

                }
            }
        }
    }

    /**
     * Closes the viewing record that onResume opened, under the same UUID. Without a user id
     * neither step runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        if (!TextUtils.isEmpty(mUserId)) {
            //结束计时
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mZuChangFangId);
        }
    }

    /**
     * Releases the map view, the POI and recommend-stop searches and the share listener, and
     * closes any loading dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMpZuXieZiLouBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        // The share panel's listener is set through a static setter. Clearing it keeps the panel
        // from calling back into this destroyed page.
        ShareViewUtil.setOnItemClickListener(null);
        DialogLogingUtil.closeDialog(loadingDialog);
    }

    /**
     * 分享dialog中内部控件点击事件回调接口
     */
    @Override
    public void onItemClickListener(String flag) {
        // Ignores an empty flag. "wx" and "pyq" fetch share info and, once the first photo's
        // bitmap loads, draw a poster offscreen and send it to a WeChat chat or to Moments.
        // "cancle" closes the panel. A new WeChat API object is created and registered on every
        // call.
        if (!TextUtils.isEmpty(flag)) {
            IWXAPI api = WXAPIFactory.createWXAPI(ZuChangFangDetailsActivity.this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            switch (flag) {
                case "wx":
                    // The third argument to the share-info request is 2 here and 3 in the "pyq"
                    // branch.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(ZuChangFangDetailsActivity.this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 2, mZuChangFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {
                            DialogLogingUtil.closeDialog(loadingDialog);
                            shareBaseInfoData = result.getData();
                            View inflate = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = inflate.findViewById(R.id.tv_share_house_total_price);
                            final ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);
                            tv_share_house_total_price.setText("租金");
                            // The poster needs the listing's first photo. The share goes ahead
                            // only once Glide delivers that bitmap; without a photo, or on a failed
                            // load, the loading dialog is closed and nothing is sent.
                            Glide.with(ZuChangFangDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("租商铺" + "|" + zuXieZiLouDetailsBeanData.getMianji() + "㎡" + "|" + zuXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(zuXieZiLouDetailsBeanData.getZujin());
                                                // The QR code comes from the base64 "ma" field. When
                                                // that field is empty, the poster's QR view keeps
                                                // its layout default.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    Bitmap bitmapQRCode = stringtoBitmap(shareBaseInfoData.getMa());
                                                    mIvSharePostersHouseQrCode.setImageBitmap(bitmapQRCode);
                                                }
                                                inflate.setDrawingCacheEnabled(true);
                                                // UNSPECIFIED specs let the poster, which is not
                                                // attached to any window, measure at its natural
                                                // size before it is laid out and drawn into the
                                                // drawing cache.
                                                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                inflate.measure(widthSpec, heightSpec);
                                                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                                Bitmap bitmap = inflate.getDrawingCache();
                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                // The 200x200 scaled copy becomes the message
                                                // thumbnail. The full bitmap is recycled right after
                                                // the copy is made.
                                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(bmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // WXSceneSession sends the poster to a chat. The
                                                // "pyq" branch uses WXSceneTimeline to post to
                                                // Moments.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";
                                                api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            // A failed photo load closes the loading dialog, and
                                            // nothing is sent.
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
                    });

                    break;
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(ZuChangFangDetailsActivity.this, "请稍等");
                    // Moments branch: it builds the same poster, but with the "租写字楼" label, and
                    // sends it with WXSceneTimeline.
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuChangFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {

                            shareBaseInfoData = result.getData();
                            View inflate = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = inflate.findViewById(R.id.tv_share_house_total_price);
                            final ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);
                            tv_share_house_total_price.setText("租金");
                            Glide.with(ZuChangFangDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("租写字楼" + "|" + zuXieZiLouDetailsBeanData.getMianji() + "㎡" + "|" + zuXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(zuXieZiLouDetailsBeanData.getZujin());
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    Bitmap bitmapQRCode = stringtoBitmap(shareBaseInfoData.getMa());
                                                    mIvSharePostersHouseQrCode.setImageBitmap(bitmapQRCode);
                                                }
                                                inflate.setDrawingCacheEnabled(true);
                                                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                                inflate.measure(widthSpec, heightSpec);
                                                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                                Bitmap bitmap = inflate.getDrawingCache();
                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(bmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // WXSceneTimeline posts the poster to Moments
                                                // instead of a chat.
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";
                                                api.sendReq(req);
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
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });

                    break;
                case "cancle":
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Returns the first photo's address, or null when the listing has no photos.
     */
    private String getFirstPhotoUrl() {
        List<ZuXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopian = zuXieZiLouDetailsBeanData.getMeiti().getZhaopian();
        return zhaopian != null && zhaopian.size() > 0 ? zhaopian.get(0).getDizhi() : null;
    }

    /**
     * base64字符串转化为bitmap
     */
    public Bitmap stringtoBitmap(String base64) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Base64.decode throws IllegalArgumentException on bad input, which is caught here.
        // BitmapFactory returns null for bytes it cannot decode. Either way the method returns
        // null.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Asks the user to confirm claiming this listing. Confirming closes the dialog, shows the
     * loading dialog and sends the claim request; cancelling only closes the dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ZuChangFangDetailsActivity.this, R.style.CallPhoneDialogAnimation);
        View view2 = View.inflate(ZuChangFangDetailsActivity.this, R.layout.warning_prompt_window, null);
        TextView tv_warning_content = view2.findViewById(R.id.tv_warning_content);
        TextView tv_warning_sure_window = view2.findViewById(R.id.tv_warning_sure_window);
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        tv_warning_content.setText("确定认领本房源?");
        tv_warning_sure_window.setText("认领后写自荐");
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view2);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        tv_warning_sure_window.setOnClickListener(v -> {
            dialog.dismiss();
            loadingDialog = DialogLogingUtil.createLoadingDialog(ZuChangFangDetailsActivity.this, "请稍等");
            postRenLinghouse();
        });

        view2.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sends the claim. On success it opens the self-recommendation editor in add mode, with the
     * reply's data, as text, passed as "index". Both success and failure close the loading dialog.
     */
    private void postRenLinghouse() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRetrofitRequestInterface.postRenLingHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean result) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtils.show("认领成功");
                        Intent intent = new Intent();
                        intent.putExtra("index", String.valueOf(result.getData()));
                        intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                        intent.setClass(ZuChangFangDetailsActivity.this, WhiteZiJianActivity.class);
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

    /**
     * Builds {"userid", "index": listing id} for the claim request. As with the follow body, a
     * null user id leaves "userid" out.
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject params = new JSONObject();
        try {
            params.put("userid", mUserId);
            params.put("index", mZuChangFangId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }


}
