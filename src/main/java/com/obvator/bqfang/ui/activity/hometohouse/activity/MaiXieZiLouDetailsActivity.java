/*
 * Shows one office-for-sale listing: initAction reads the listing id from the intent and the user
 * from stored preferences, then a single detail request fills the photo pager and its four type
 * tabs, the map marker and nearby-place list, the review, nearby and recommended lists, and the
 * owner block. The data bean from that response is kept in maiXieZiLouDetailsBeanData and read by
 * many click handlers, the map callback, the chat code and the share code, so those paths expect
 * the detail request to have succeeded first. Coordinates parsed from that data feed the
 * recommend-stop search, whose callback draws the marker, and the nearby POI searches behind the
 * category tabs. User actions branch on loginState: follow and unfollow, booking a viewing,
 * claiming the listing, chatting with a reviewing agent under a two-minute repeat window kept in
 * shared preferences, and sharing a rendered poster image to WeChat. onResume opens a viewing
 * record under a fresh UUID and onStop updates that record's time.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiXieZiLouDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiXieZiLouFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.MaiXieZiLouXiHuanAdapter;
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

import retrofit2.Call;

/**
 * Implements three callbacks: onItemClickListener(int, View) for the chat icon in a review row,
 * onItemClickListener2 for the nearby-category tabs, and onItemClickListener(String) for the share
 * sheet. The share-sheet listener is registered in createView and removed in onDestroy.
 */
public class MaiXieZiLouDetailsActivity extends BaseActivity implements MaiXieZiLouDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2,ShareViewUtil.OnItemClickListener{

    /**
     * Used both to create and register the WeChat API object in the share handler and as the
     * userOpenId of each share request that handler sends.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The map view's lifecycle is forwarded from onResume, onPause and onDestroy. Gestures and
     * zoom controls are turned off once the recommend-stop callback draws the marker.
     */
    @BindView(R.id.mp_mai_xiezilou_bmapView)
    MapView mMpMaiXiezilouBmapView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_mai_xiezilou_share)
    ImageView mIvMaiXieZiLouShare;
    @BindView(R.id.iv_mai_xiezilou_xiaoxi)
    ImageView mIvMaiXieZiLouXiaoXi;
    @BindView(R.id.tv_mai_xiezilou_appointment_see_house)
    TextView mTvMaiXiezilouAppointmentSeeHouse;
    @BindView(R.id.iv_mai_xiezilou_gaunzhu)
    ImageView mIvMaiXieZiLouGaunZhu;
    @BindView(R.id.tv_mai_xiezilou_my_intent)
    TextView mTvMaiXiezilouMyIntent;
    /**
     * Pages come from mImagesList, while the tab highlight reads mAllImagesList at the same
     * position. setViewPageVData fills both lists in the same order with the same conditions, so
     * their indexes match.
     */
    @BindView(R.id.vp_mai_xiezilou_details_photo)
    ViewPager mVpMaiXiezilouDetailsPhoto;
    @BindView(R.id.ll_mai_xiezilou_detials_photo_table)
    LinearLayout mLlMaiXiezilouDetialsPhotoTable;
    @BindView(R.id.tv_mai_xiezilou_location)
    TextView mTvMaiXiezilouLocation;
    @BindView(R.id.tv_mai_xiezilou_details_build_name)
    TextView mTvMaiXiezilouDetailsBuildName;
    @BindView(R.id.tv_mai_xiezilou_details_zongjia)
    TextView mTvMaiXiezilouDetailsZongjia;
    @BindView(R.id.tv_mai_xiezilou_details_dan_jia)
    TextView mTvMaiXiezilouDetailsDanJia;
    @BindView(R.id.tv_mai_xiezilou_details_jianzhu_mianji)
    TextView mTvMaiXiezilouDetailsJianzhuMianji;
    @BindView(R.id.tv_mai_xiezilou_details_louceng)
    TextView mTvMaiXiezilouDetailsLouceng;
    @BindView(R.id.tv_mai_xiezilou_details_shiyonglv)
    TextView mTvMaiXiezilouDetailsShiyonglv;
    @BindView(R.id.tv_mai_xiezilou_details_gongwei)
    TextView mTvMaiXiezilouDetailsGongwei;
    @BindView(R.id.tv_mai_xiezilou_details_weizhi)
    TextView mTvMaiXiezilouDetailsWeizhi;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.tv_details_ditu_zhoubian)
    TextView tv_details_ditu_zhoubian;//地图周边
    @BindView(R.id.ly_mai_xiezilou_ditu_jiansuo)
    LinearLayout mLyMaiXiezilouDituJiansuo;
    @BindView(R.id.ry_mai_xiezilou_details_ditu_info)
    RecyclerView mRyMaiXiezilouDetailsDituInfo;
    @BindView(R.id.bt_mai_xiezilou_details_fujing_number)
    Button mBtMaiXiezilouDetailsFujingNumber;
    @BindView(R.id.ry_mai_xiezilou_details_fujing)
    RecyclerView mRyMaiXiezilouDetailsFujing;
    @BindView(R.id.tv_mai_xiezilou_more_dianping)
    TextView mTvMaiXiezilouMoreDianping;
    @BindView(R.id.civ_mai_xiezilou_details_bottom_icon)
    CircleImageView mCivMaiXiezilouDetailsBottomIcon;
    @BindView(R.id.tv_mai_xiezilou_details_bottom_ren_name)
    TextView mTvMaiXiezilouDetailsBottomRenName;
    @BindView(R.id.tv_mai_xiezilou_details_bottom_dian_name)
    TextView mTvMaiXiezilouDetailsBottomDianName;
    @BindView(R.id.bt_mai_xiezilou_details_call_dianhua)
    Button mBtMaiXiezilouDetailsCallDianhua;
    @BindView(R.id.bt_mai_xiezilou_details_zaixian_wen)
    Button mBtMaiXiezilouDetailsZaixianWen;
    @BindView(R.id.ry_mai_xiezilou_details_dianping)
    RecyclerView mRyMaiXiezilouDetailsDianping;
    @BindView(R.id.bt_mai_xiezilou_details_more_house)
    TextView mBtMaiXiezilouDetailsMoreHouse;
    @BindView(R.id.ry_mai_xiezilou_details_xihuan)
    RecyclerView mRyMaiXiezilouDetailsXihuan;
    @BindView(R.id.bt_mai_xiezilou_details_quan_jing)
    Button mBtMaiXiezilouDetailsQuanJing;
    @BindView(R.id.tv_mai_xiezilou_details_photo_shinei)
    TextView mTvMaiXiezilouDetailsPhotoShinei;
    @BindView(R.id.tv_mai_xiezilou_details_photo_huxing)
    TextView mTvMaiXiezilouDetailsPhotoHuxing;
    @BindView(R.id.tv_mai_xiezilou_details_photo_vr)
    TextView mTvMaiXiezilouDetailsPhotoVr;//VR看房图标
    @BindView(R.id.tv_mai_xiezilou_details_photo_count)
    TextView mTvMaiXiezilouDetailsPhotoCount;//相关的计数器
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;//业主自荐
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    /**
     * Top bar that the scroll listener in initView shows on any downward scroll and hides only
     * when the scroll position returns to zero.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.nested_maiuxiezilou_house)
    NestedScrollView mNsMaiXieZiLouHouse;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;//地址的位置
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;//定位的城市
    /**
     * Holds only the most recently created loading dialog, from a share or claim action. It is
     * closed by the matching network callbacks, by a failed image load, or by onResume.
     */
    private Dialog loadingDialog;
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    /**
     * mUserId and loginState are refreshed from the stored "user_model" object in initView and
     * again in each onResume. A loginState of 1 is the only value the click handlers and the
     * follow icon treat as logged in.
     */
    private String mUserId;
    private int loginState;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * Listing id from the intent extra "maixiezilou". It is sent as the house id in the detail,
     * follow, share, claim and watch-record calls, and set as the room id of chat cards.
     */
    private String mMaiXieZiLouId;
    /**
     * Null until the detail request returns data. The appointment, more-listings, nearby-count and
     * map-marker paths read it without a null test, so they depend on that request having filled
     * it.
     */
    private MaiXieZiLouDetailsBean.DataBean maiXieZiLouDetailsBeanData;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    private PoiSearch mPoiSearch = null;
    /**
     * Last nearby POI result, or an empty list after a RESULT_NOT_FOUND search. It is handed to
     * the map-info adapter together with clickFlag.
     */
    private List<PoiInfo> allPoi;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * latitude and longitude stay 0.0 until setBaiDuMap parses them from the listing. The marker,
     * the map-page extras and every category search use whatever values they hold at that moment.
     */
    private double latitude;
    private double longitude;
    /**
     * Index of the nearby category the last search was for: 0 transport through 4 entertainment,
     * set in onItemClickListener2. It starts at 0, which matches the transport search that
     * setBaiDuMap runs first.
     */
    private int clickFlag;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    private MaiXieZiLouFuJingAdapter mMaiXieZiLouFuJingAdapter;
    private MaiXieZiLouDetailsDianPingAdapter mMaiXieZiLouDetailsDianPingAdapter;
    private MaiXieZiLouXiHuanAdapter mMaiXieZiLouXiHuanAdapter;
    /**
     * The five nearby categories, with transport marked selected so that it matches the first
     * search started from setBaiDuMap.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * Stored city code and name read from preferences. The code is compared with the listing's
     * trimmed citycode to warn on load and to decide whether the more-listings buttons ask to
     * switch city.
     */
    private String mCityCode;
    /**
     * Pager sources in display order: the panorama cover, then the video address, then each photo
     * address.
     */
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Current follow state. It is set from the detail response (false when not logged in) and
     * flipped only after a follow or unfollow request reports success. The follow click uses it to
     * choose which request to send.
     */
    private boolean isGuanZhu;
    /**
     * Sent as the "type" field of both follow and unfollow requests.
     */
    private int mType = 6;
    /**
     * Id of the viewing record opened in onResume. onStop passes it back so the matching record's
     * time is updated.
     */
    private String mWatchUUID;
    private String mQuanJing;
    private String mQuanJinFM;
    private String mShiPin;
    private String mShiPingFengMian;
    private List<MaiXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;
    private String mCityName;
    /**
     * Chat accounts that were already sent a listing card. The list is loaded from the "yxList"
     * JSON string in the "share_date" preferences, and it is null when that string is empty.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Passed unchanged as the scenario argument of each viewing record.
     */
    private int mScenario = 0;
    /**
     * Holds one typed entry for each entry of mImagesList, at the same index. Types are "全景"
     * (panorama), "视频" (video), "户型图" (floor plan) and "照片" (photo). The tabs and the pager
     * listener read these types.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * True by default. A tab click that changes the page sets it false so that the next
     * page-selected event does not restyle the tabs a second time.
     */
    private boolean isseleted = true;
    /**
     * Tag from the intent extra "biaoqian". It is passed on to the appointment page and, wrapped
     * as a one-element array, set as the word list of chat cards. If the extra is missing, the
     * array holds a single null.
     */
    private String[] biaoqianArray;
    private String biaoqian;

    /**
     * Inflates and binds the layout, gets the shared Retrofit interface, and registers this page
     * with ShareViewUtil through a static call that onDestroy undoes by passing null.
     */
    @Override
    public View createView() {
        View inflate = View.inflate(this, R.layout.activity_mai_xiezilou_details, null);
        ButterKnife.bind(this, inflate);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ShareViewUtil.setOnItemClickListener(this);
        return inflate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMpMaiXiezilouBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume with a known user opens a new viewing record under a fresh 36-character
        // UUID, so a page resumed three times produces three records, each closed by the next
        // onStop.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mMaiXieZiLouId, 4, mScenario, mUserId);
        }
        // A leftover loading dialog from a share is closed here, and the share popup is dismissed,
        // when the page comes back to the front. On a successful share, this is the only place the
        // dialog is closed.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(MaiXieZiLouDetailsActivity.this);
        }

    }

    /**
     * Forwards the pause to the map view so it stops rendering while the page is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMpMaiXiezilouBmapView.onPause();

    }

    /**
     * initView must run before the detail request because it sets mMaiXieZiLouId and mUserId,
     * which that request sends.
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
        getMaiXieZiLouData(mUserId, mMaiXieZiLouId);
    }

    private void initView() {
        mMaiXieZiLouId = getIntent().getStringExtra("maixiezilou");
        biaoqian = getIntent().getStringExtra("biaoqian");
        // The peripheral list is only created here, and the five categories are appended after
        // that check. Running initView a second time would add five more entries.
        biaoqianArray = new String[]{biaoqian};

        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // The labels are transport, education, medical, living and entertainment.
        // onItemClickListener2 switches on these exact strings, so renaming one here would leave
        // its tab without a search.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));

        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            this.loginState = loginStateBean.getLoginState();
        }

        // Both values default to "". An empty city code skips the city-mismatch toast and makes
        // the more-listings buttons do nothing.
        mCityCode = (String) SharedPreferencesUtil.getParam(MaiXieZiLouDetailsActivity.this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(MaiXieZiLouDetailsActivity.this, "cityname", "");
        // Both searches keep their listeners for the life of the page and are destroyed in
        // onDestroy. Their results come back through mListener and listener below.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        mRyMaiXiezilouDetailsDituInfo.setLayoutManager(new LinearLayoutManager(this));

        // The review adapter gets mUserId as it is at this moment, so a login made later on
        // another screen does not reach it. This adapter is attached to its RecyclerView only when
        // the listing has reviews.
        mMaiXieZiLouDetailsDianPingAdapter = new MaiXieZiLouDetailsDianPingAdapter(this, mUserId, mMaiXieZiLouId);
        mMaiXieZiLouDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyMaiXiezilouDetailsDianping.setLayoutManager(new LinearLayoutManager(this));

        mMaiXieZiLouFuJingAdapter = new MaiXieZiLouFuJingAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyMaiXiezilouDetailsFujing.setLayoutManager(linearLayoutManager);

        mMaiXieZiLouXiHuanAdapter = new MaiXieZiLouXiHuanAdapter(this);
        mRyMaiXiezilouDetailsXihuan.setLayoutManager(new LinearLayoutManager(this));

        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager1);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);
        // The scroll listener needs API 23. Below that, the top bar keeps its layout visibility
        // and never changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsMaiXieZiLouHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any downward scroll shows the bar and sets it to the listing name once data
                    // exists. Only reaching exactly scrollY 0 hides it, so scrolling back up from
                    // 800 to 200 keeps the bar shown.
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
     * On success with non-null data, the address line, pager, map, text fields, city toast and
     * follow icon are filled in that order. Null data leaves the page open but empty. An error
     * closes the page.
     */
    private void getMaiXieZiLouData(String userId, String houseId) {
        Call<BaseJsonBean> shangYeshouXieZiLouDetails = mRetrofitRequestInterface.getShangYeshouXieZiLouDetails(userId, houseId);
        shangYeshouXieZiLouDetails.enqueue(new ExtedRetrofitCallback<MaiXieZiLouDetailsBean>() {
            @Override
            public void responseSuccess(MaiXieZiLouDetailsBean maiXieZiLouDetailsBean) {
                MaiXieZiLouDetailsActivity.this.netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (maiXieZiLouDetailsBean.getData() != null) {
                    maiXieZiLouDetailsBeanData = maiXieZiLouDetailsBean.getData();

                    // Joined as "city | district | address", for example "CityA | DistrictB |
                    // Street 1".
                    tv_dizhi.setText(maiXieZiLouDetailsBeanData.getCityname() + " | " + maiXieZiLouDetailsBeanData.getQuyu() + " | " + maiXieZiLouDetailsBeanData.getDizhi());
                    // getMeiti() must be non-null here, because setViewPageVData reads it
                    // directly.
                    setViewPageVData(maiXieZiLouDetailsBeanData.getMeiti());

                    // getLocal() must hold at least two entries: longitude first, then latitude.
                    setBaiDuMap(maiXieZiLouDetailsBeanData.getLocal());
                    setViewData(maiXieZiLouDetailsBeanData);

                    // The toast appears only when a stored city exists and differs from the
                    // listing's trimmed code. With a stored code of "0571" and a listing code of
                    // "0755 ", the user is told they are browsing a listing from another city.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(maiXieZiLouDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + maiXieZiLouDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }
                    // The filled icon shows only when the user is logged in and guanzhu is 1. Any
                    // other guanzhu value, or a logged-out user, gets the outline icon and
                    // isGuanZhu false.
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

            @Override
            public void responseError() {
                // A failed detail load closes the page after the base callback's own error
                // handling.
                super.responseError();
                MaiXieZiLouDetailsActivity.this.finish();
            }

            @Override
            public Class getClazz() {
                return MaiXieZiLouDetailsBean.class;
            }
        });
    }

    /**
     * Builds the parallel page lists and the tab visibility. For a panorama with a cover, no
     * video, and photos tagged [other, 户型图, other], the types are [全景, 照片, 户型图, 照片], and page 2
     * highlights the floor-plan tab.
     */
    private void setViewPageVData(MaiXieZiLouDetailsBean.DataBean.MeitiBean meiti) {
        zhaopianBeans = meiti.getZhaopian();//照片
        mShiPin = meiti.getShipin();//视频
        mShiPingFengMian = meiti.getShipinfengmian();//视频封面
        mQuanJing = meiti.getQuanjing();
        mQuanJinFM = meiti.getQuanjingfengmian();
        HouseDetasPhotoTypeBean bean;
        // A panorama address with an empty cover adds no page and leaves the VR tab's visibility
        // unchanged. Only an empty panorama address hides the tab.
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                bean = new HouseDetasPhotoTypeBean(mQuanJing, "全景");
                mAllImagesList.add(bean);
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        // The video page's mImagesList entry is the video address itself. The cover image reaches
        // the pager adapter as a separate argument.
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            bean = new HouseDetasPhotoTypeBean(mShiPin, "视频");
            mAllImagesList.add(bean);
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        // Every photo becomes a page. A photo tagged "户型图" gets the floor-plan type, and any other
        // tag, including null, gets the photo type.
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            for (int i = 0; i < zhaopianBeans.size(); i++) {
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    bean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图");
                    mAllImagesList.add(bean);
                } else {
                    bean = new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片");
                    mAllImagesList.add(bean);
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // The scan stops at the first floor-plan entry and shows the tab. Each non-matching
            // entry before it sets the tab to GONE, so the tab ends visible if and only if one
            // exists.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);
                    break;
                }else{
                    mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
                }
            }
        } else {
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }
        // The pager opens on page 0, so the tab for the first entry's type is highlighted to start
        // with.
        if (mAllImagesList!=null&&mAllImagesList.size()>0){
            if ("全景".equals(mAllImagesList.get(0).getPhotoType())){
                mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            }else if ("视频".equals(mAllImagesList.get(0).getPhotoType())){
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            }else if ("户型图".equals(mAllImagesList.get(0).getPhotoType())){
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
            }else if ("照片".equals(mAllImagesList.get(0).getPhotoType())){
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
        // The adapter receives both lists, so it can draw each page by its type. The panorama
        // address, the video cover and meiti.getVr() are passed separately.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meiti.getVr());
        mVpMaiXiezilouDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        mVpMaiXiezilouDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the four tabs to match the page's type only while isseleted is true.
                // Otherwise it consumes the flag left by a tab click and sets it back to true.
                if (mAllImagesList!=null&&mAllImagesList.size()>0){
                    if (isseleted){
                        if ("全景".equals(mAllImagesList.get(position).getPhotoType())){
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }else if ("视频".equals(mAllImagesList.get(position).getPhotoType())){
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }else if ("户型图".equals(mAllImagesList.get(position).getPhotoType())){
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        }else if ("照片".equals(mAllImagesList.get(position).getPhotoType())){
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }
                    }else{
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
        // local must have at least two entries. Index 0 is stored in longitude and used as the
        // longitude, and index 1 is stored in latitude and used as the latitude. Double.valueOf throws
        // on text that is not a number. When either entry is empty, no search runs and the map is
        // never drawn.
        if (!TextUtils.isEmpty(local.get(0))&&!TextUtils.isEmpty(local.get(1))){
            longitude = Double.valueOf(local.get(0));
            latitude = Double.valueOf(local.get(1));
            // The map is drawn only in this search's callback, so the marker appears after the
            // stop result arrives. The result itself is only logged.
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption().location(new LatLng(latitude, longitude)));
            // The first nearby list is bus stops, found with keyword "公交" within 3000 m, scope 2,
            // and 3 results per page. This matches the preselected transport tab and clickFlag 0.
            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3).keyword("公交"));
        }
    }

    /**
     * Fills the static fields and lists from the detail bean. A null bean leaves every view
     * unchanged.
     */
    private void setViewData(MaiXieZiLouDetailsBean.DataBean dataBean) {
        if (dataBean != null) {
            mTvMaiXiezilouLocation.setText(dataBean.getDizhi());
            mTvMaiXiezilouDetailsBuildName.setText(dataBean.getMingcheng());//楼盘名字
            mTvMaiXiezilouDetailsZongjia.setText(dataBean.getShoujia());//写字楼总价
            mTvMaiXiezilouDetailsDanJia.setText(dataBean.getDanjia());//单价
            mTvMaiXiezilouDetailsJianzhuMianji.setText(dataBean.getMianji());//面积
            mTvMaiXiezilouDetailsLouceng.setText(dataBean.getLouceng());//楼层
            mTvMaiXiezilouDetailsShiyonglv.setText(dataBean.getShiyong());
            mTvMaiXiezilouDetailsGongwei.setText(dataBean.getGongwei());
            mTvMaiXiezilouDetailsWeizhi.setText(dataBean.getDizhi());
            // The nearby count is joined into the button text, so a fujinbishu of 12 reads as
            // "附近在买12套写字楼".
            mBtMaiXiezilouDetailsFujingNumber.setText("附近在买" + dataBean.getFujinbishu() + "套写字楼");//附近的筆數

            //点评信息
            List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> dianping = dataBean.getDianping();
            // The bottom agent bar shows the first reviewer. The avatar loads through Glide,
            // cropped to a circle, with the same default icon as placeholder and on error. With no
            // reviews the bar keeps its layout defaults, and the review list stays without an
            // adapter.
            if (dianping != null && dianping.size() > 0) {

                //第一位点评人的头像
                Glide.with(this)
                        .load(dianping.get(0).getTouxaing())
                        .apply(new RequestOptions().transform(new GlideCircularTransform(this)).placeholder(R.drawable.icon_touxiang))
                        .error(R.drawable.icon_touxiang)
                        .into(mCivMaiXiezilouDetailsBottomIcon);
                mTvMaiXiezilouDetailsBottomRenName.setText(dianping.get(0).getXingming());
                mTvMaiXiezilouDetailsBottomDianName.setText(dianping.get(0).getMendian());
                mMaiXieZiLouDetailsDianPingAdapter.setMaiXieZiLouDianPingInfo(dataBean.getDianping());
                mRyMaiXiezilouDetailsDianping.setAdapter(mMaiXieZiLouDetailsDianPingAdapter);
            }


            //附近的写字楼
            mMaiXieZiLouFuJingAdapter.setMaiXieZiLouFuJingListData(dataBean.getFujinfang());
            // The nearby and recommended lists are handed to their adapters unchanged, and each
            // adapter is attached after its data is set.
            mRyMaiXiezilouDetailsFujing.setAdapter(mMaiXieZiLouFuJingAdapter);

            //喜欢推荐的写字楼
            mMaiXieZiLouXiHuanAdapter.setMaiXieZiLouXiHuanHouseListData(dataBean.getTuijianfang());
            mRyMaiXiezilouDetailsXihuan.setAdapter(mMaiXieZiLouXiHuanAdapter);

            //业主自荐
            // The owner self-recommendation block is shown only when zijian is exactly 1.
            if (dataBean.getZijian() == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                String zijian_time = dataBean.getZijian_time();
                String zijian_txt = dataBean.getZijian_txt();
                mTvYeZhuUpdateTime.setText(zijian_time);
                mTvYeZhuContent.setText(zijian_txt);
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }


        }
    }

    /**
     * One handler serves every bound view. A new Intent is built on each click and is used only by
     * branches that navigate. Branches that need a login send logged-out users to LoginActivity
     * instead.
     */
    @OnClick({R.id.iv_back, R.id.iv_base_back, R.id.iv_mai_xiezilou_share, R.id.iv_mai_xiezilou_xiaoxi, R.id.tv_mai_xiezilou_appointment_see_house,
            R.id.tv_mai_xiezilou_my_intent, R.id.tv_details_ditu_zhoubian, R.id.bt_mai_xiezilou_details_fujing_number,R.id.tv_second_house_details_vr,R.id.iv_mai_xiezilou_gaunzhu,
            R.id.bt_mai_xiezilou_details_more_house,R.id.tv_second_house_details_video,R.id.tv_second_house_details_photo,R.id.tv_second_house_details_huxing,
            R.id.bt_mai_xiezilou_details_call_dianhua, R.id.bt_mai_xiezilou_details_zaixian_wen, R.id.civ_mai_xiezilou_details_bottom_icon})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_base_back:
                this.finish();
                break;
            case R.id.iv_mai_xiezilou_share:
                ShareViewUtil.createShareView(this);
                break;
            case R.id.iv_mai_xiezilou_xiaoxi:
                intent.setClass(this,HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_mai_xiezilou_gaunzhu:
                // The same icon follows or unfollows depending on isGuanZhu. The state and icon
                // change only after the server confirms the request.
                if (loginState==1){
                    if (isGuanZhu){
                        houseQuXiaoGuanZhu();
                    }else{
                        houseJiaGuanZhu();
                    }
                }else{
                    intent.setClass(this,LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mai_xiezilou_appointment_see_house:
                if (loginState==1){
                    intent.setClass(this, AppointmentSeeMaiXieZiLouActivity.class);
                    // The review list is cast to Serializable, so the list object in the bean must
                    // be serializable for the bundle to accept it. The full detail bean, the
                    // listing id and the tag travel with it.
                    List<MaiXieZiLouDetailsBean.DataBean.DianpingBean> dianping = maiXieZiLouDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("takelookhouse", (Serializable) dianping);
                    bundle.putSerializable("maixiezilouDetailsBeanData",maiXieZiLouDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mMaiXieZiLouId);
                    intent.putExtra("biaoqian",biaoqian);
                    startActivity(intent);
                }else{
                    intent.setClass(this,LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mai_xiezilou_my_intent:
                // Logged-in users get the claim confirmation dialog.
                if (loginState==1){
                    showDialog();
                }else{
                    intent.setClass(this,LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_details_ditu_zhoubian:
                //进入地图页面
                intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                // The map page opens on the current coordinates with transport as its first
                // category, the same as a tap on the map marker.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.bt_mai_xiezilou_details_fujing_number:
                // The city is re-read from preferences here because the confirm action below, or
                // another page, may have changed it since initView.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                // An empty stored city does nothing. A matching city opens the list page directly.
                // A different city first asks whether to switch.
                if (!TextUtils.isEmpty(mCityCode)) {
                    if(mCityCode.equals(maiXieZiLouDetailsBeanData.getCitycode().trim())){
                        intent.setClass(this, ShangYeMaiXieZiLouActivity.class);
                        intent.putExtra("maixiezilouname",maiXieZiLouDetailsBeanData.getMingcheng());
                        startActivity(intent);
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = inflate.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为"+mCityName+"是否切换城市为"+maiXieZiLouDetailsBeanData.getCityname());
                        builder.setView(inflate);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();

                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Confirming stores the listing's trimmed city code and its name, posts
                        // CityCodeChangeState with the untrimmed code, then opens the list page
                        // with the captured intent.
                        inflate.findViewById(R.id.tv_warning_sure_window).setOnClickListener(vw -> {
                            //重置城市编码以及缓存一些东西
                            SharedPreferencesUtil.setParam(MaiXieZiLouDetailsActivity.this,"citycode",maiXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(MaiXieZiLouDetailsActivity.this,"cityname",maiXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(maiXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ShangYeMaiXieZiLouActivity.class);
                            intent.putExtra("maixiezilouname",maiXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intent);
                        });
                        inflate.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v1 -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                }

                break;
            case R.id.bt_mai_xiezilou_details_zaixian_wen: //在线咨询
                // Chat needs at least one review, because the target account is the first
                // reviewer's. The bottom button sends to index 0 with flag false.
                if (maiXieZiLouDetailsBeanData != null && maiXieZiLouDetailsBeanData.getDianping() != null && maiXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        sendCustomMaiXieZiLouMessage( 0,false);
                        // Logs the chat action for the first reviewer. A review-row chat makes the
                        // same call with 2 in place of the second 1.
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 5, mMaiXieZiLouId, maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("无点评信息，微聊无法使用");
                }
                break;

            case R.id.bt_mai_xiezilou_details_call_dianhua:
                //拨打电话出来
                if (maiXieZiLouDetailsBeanData != null && maiXieZiLouDetailsBeanData.getDianping() != null && maiXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // The phone call checks for a stored chat account rather than loginState, and
                    // it requires a non-empty phone number from the first reviewer.
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        if (!TextUtils.isEmpty(maiXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(maiXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 5, mMaiXieZiLouId, maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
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
            case R.id.civ_mai_xiezilou_details_bottom_icon:
                // Opens the first reviewer's agent page with that agent's id and name. With no
                // data or no reviews, the click is ignored.
                if (maiXieZiLouDetailsBeanData == null || maiXieZiLouDetailsBeanData.getDianping() == null || maiXieZiLouDetailsBeanData.getDianping().isEmpty()) {
                    break;
                }
                //进入点评头像页面
                intent.setClass(this, AgentStoreActivity1.class);
                intent.putExtra("agentid", maiXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                intent.putExtra("agentname",maiXieZiLouDetailsBeanData.getDianping().get(0).getXingming());
                startActivity(intent);
                break;
            case R.id.bt_mai_xiezilou_details_more_house: //更多的房源，进入买写字楼列表页面
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if(mCityCode.equals(maiXieZiLouDetailsBeanData.getCitycode().trim())){
                        intent.setClass(this, ShangYeMaiXieZiLouActivity.class);
                        intent.putExtra("maixiezilouname",maiXieZiLouDetailsBeanData.getMingcheng());
                        startActivity(intent);
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = inflate.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为"+mCityName+"是否切换城市为"+maiXieZiLouDetailsBeanData.getCityname());
                        builder.setView(inflate);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();

                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        inflate.findViewById(R.id.tv_warning_sure_window).setOnClickListener(vw -> {
                            //重置城市编码以及缓存一些东西
                            SharedPreferencesUtil.setParam(MaiXieZiLouDetailsActivity.this,"citycode",maiXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(MaiXieZiLouDetailsActivity.this,"cityname",maiXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(maiXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ShangYeMaiXieZiLouActivity.class);
                            intent.putExtra("maixiezilouname",maiXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intent);
                        });
                        inflate.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v1 -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.tv_second_house_details_vr:
                // Jumps the pager to the first panorama entry and highlights the VR tab. If there
                // is no panorama entry, neither the page nor the tabs change.
                if (mAllImagesList!=null&&mAllImagesList.size()>0){
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())){
                            // The flag is cleared before setCurrentItem when the page will change,
                            // because the page-selected callback can fire inside that call. It must
                            // see false to skip its own restyle.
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
            case R.id.tv_second_house_details_video:
                // Same as the VR tab, but for the first video entry.
                if (mAllImagesList!=null&&mAllImagesList.size()>0){
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())){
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
            case R.id.tv_second_house_details_photo:
                // Same as the VR tab, but for the first photo entry.
                if (mAllImagesList!=null&&mAllImagesList.size()>0){
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())){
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
            case R.id.tv_second_house_details_huxing:
                // Same as the VR tab, but for the first floor-plan entry.
                if (mAllImagesList!=null&&mAllImagesList.size()>0){
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())){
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

    private void getHouseShareInfo() {
        // Requests share data with the arguments 2 and 1, then opens the share sheet when it
        // arrives. The loading dialog is closed on both success and error.
        Call<BaseJsonBean> houseShareInfoObj = mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mMaiXieZiLouId);
        houseShareInfoObj.enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo shareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = shareBaseInfo.getData();
                ShareViewUtil.createShareView(MaiXieZiLouDetailsActivity.this);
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

    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            // Builds the marker from an inflated label that holds the listing name, placed at the
            // saved coordinates. This needs maiXieZiLouDetailsBeanData, which is set before
            // setBaiDuMap starts this search.
            LatLng cenpt = new LatLng(latitude, longitude);
            View layout = LayoutInflater.from(MaiXieZiLouDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView tv = layout.findViewById(R.id.tv_house_peripheral_name);
            tv.setText(maiXieZiLouDetailsBeanData.getMingcheng());
            final BitmapDescriptor desBmp = BitmapDescriptorFactory.fromView(layout);
            MarkerOptions markerOptions = new MarkerOptions().position(cenpt).icon(desBmp);
            // The preview map is made static: gestures and zoom controls are off, and a tap on the
            // marker opens the full map page.
            mMpMaiXiezilouBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMpMaiXiezilouBmapView.showZoomControls(false);
            mMpMaiXiezilouBmapView.getMap().addOverlay(markerOptions);
            MapStatus.Builder builder = new MapStatus.Builder();
            // The zoom level of 16 is applied first, and the camera is then centered on the
            // listing in a separate status update.
            builder.zoom(16.0f);
            mMpMaiXiezilouBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(cenpt);
            mMpMaiXiezilouBmapView.getMap().setMapStatus(update);
            mMpMaiXiezilouBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(MaiXieZiLouDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    // Returns false after opening the full map page.
                    return false;
                }
            });
            recommendStopResult.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }
    };



    /**
     * 搜索结果监听器
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or any error shows a toast. A null result then returns. Any other
            // error falls through, and the list changes only for RESULT_NOT_FOUND.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
                if (poiResult == null) {
                    return;
                }
            }
            LogUtil.e("wrui=" + poiResult.error);

            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = poiResult.getAllPoi();
                // The adapter receives the places with the category index and is set on the list
                // again after each successful search.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi,clickFlag);
                mRyMaiXiezilouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                //未搜索到POI数据时清空列表
                allPoi = new ArrayList<>();
                // A not-found search shows an empty list for the tapped category rather than
                // leaving the previous category's places.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi,clickFlag);
                mRyMaiXiezilouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };

    /**
     * 点评列表中点击微聊图标
     */
    @Override
    public void onItemClickListener(int position, View view) {
        // Chats with the agent of the tapped review row, with flag true so that position selects
        // the agent. Unlike the bottom chat button, this path does not check loginState.
        if (view != null) {
            sendCustomMaiXieZiLouMessage(position,true);
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 5, mMaiXieZiLouId, maiXieZiLouDetailsBeanData.getDianping().get(position).getYuangongid());
        }
    }

    private void houseJiaGuanZhu() {
        // Sends the user, type and listing id as a JSON body. On success it shows the filled icon
        // and sets isGuanZhu, posts GuanZhuUpdataStateBean(4), and shows a toast. Failure changes
        // nothing.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        Call<BaseJsonBean> houseGuanZhu = mRetrofitRequestInterface.getHouseGuanZhu(reuqestBody);
        houseGuanZhu.enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collect);
                    isGuanZhu = true;
                    //关注发送成功,刷新其他界面的状态
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("关注成功");
                }
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });
    }

    /**
     * 在线微聊信息发送  消息类型选择为写字楼
     */
    private void sendCustomMaiXieZiLouMessage(int position,boolean flag) {
        //防骚扰必要条件
        SharedPreferencesUtil.setParam(this, "fasongTime2", (new Date(System.currentTimeMillis())).getTime());
        //防骚扰信息不重发
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0l);
        // fasongTime2 now holds the current time, and fasongTime1 holds the time of the last
        // successful auto-reply, or 0 if there was none.
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0l);
        //取出存的信息  判断取出数据的大小
        SharedPreferences share_date = this.getSharedPreferences("share_date", MODE_PRIVATE);
        // The list of accounts already sent a card is stored as a JSON string. An empty string
        // makes Gson return null, so dataList can be null after the next line.
        String yxList = share_date.getString("yxList", "");//根据yxList取出对应的数据

        Gson gson = new Gson();
        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());
        boolean isShareFasong = false;//判断防骚扰条件是

        // The repeat window is two minutes. A last reply at 1,000,000 ms and a click at 1,150,000
        // ms give a gap of 150,000 > 120,000, which clears the list. At 1,100,000 ms the gap is
        // 100,000 and the list is kept. When fasongTime1 is 0, the gap is the full current time,
        // so the list is cleared.
        if ((fasongTime2 - fasongTime1) > 120000) {//大于两分钟
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor edit = share_date.edit();
                edit.putString("yxList", "");
                edit.commit();
            }
        }
        // flag true targets the agent of the review row at position. flag false targets the first
        // reviewer.
        if (flag){
            if (dataList != null) {
                isShareFasong = dataList.contains(maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            }
        }else{
            if (dataList != null) {
                isShareFasong = dataList.contains(maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
            }
        }

        // An account already in the list only gets its chat session opened. No card and no
        // auto-reply are sent.
        if (isShareFasong) {
            if ((fasongTime2 - fasongTime1) <= 120000 || isShareFasong) {//已发送过，只打开会话
                if (flag){
                    SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                }else{
                    SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                }
            } else if ((fasongTime2 - fasongTime1) > 120000 && !isShareFasong) {//大于两分钟
                //发送自定义消息
                if (flag){
                    SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                    myOrderAttachment.setRoomCharId(mMaiXieZiLouId);
                    myOrderAttachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                    myOrderAttachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                    myOrderAttachment.setRoomType("买写字楼");
                    myOrderAttachment.setRoomAverage("");
                    myOrderAttachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                    myOrderAttachment.setRoomOpen("");
                    myOrderAttachment.setRoomUse("");
                    myOrderAttachment.setRoomWord(biaoqianArray);
                    if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myOrderAttachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myOrderAttachment.setRoomPicUrl("");
                    }

                    IMMessage customMessage = MessageBuilder.createCustomMessage(this.maiXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                    UserInfoHelper.setImMessage(customMessage);
                    //发送自动回复
                    //延缓2秒发送
                    // The auto-reply request runs 2000 ms later on the Handler of the thread that
                    // built it, here the main thread.
                    new Handler().postDelayed(() -> {
                        //发送自动回复
                        postZiDongHuiFu(position);
                    }, 2000);
                }else{
                    SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                    myOrderAttachment.setRoomCharId(mMaiXieZiLouId);
                    myOrderAttachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                    myOrderAttachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                    myOrderAttachment.setRoomType("买写字楼");
                    myOrderAttachment.setRoomAverage("");
                    myOrderAttachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                    myOrderAttachment.setRoomOpen("");
                    myOrderAttachment.setRoomUse("");
                    myOrderAttachment.setRoomWord(biaoqianArray);
                    if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myOrderAttachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myOrderAttachment.setRoomPicUrl("");
                    }

                    IMMessage customMessage = MessageBuilder.createCustomMessage(this.maiXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                    UserInfoHelper.setImMessage(customMessage);
                    //发送自动回复
                    //延缓2秒发送
                    new Handler().postDelayed(() -> {
                        //发送自动回复
                        postZiDongHuiFu(0);
                    }, 2000);
                }

            }
        } else {//未发送过
            //发送自定义消息
            if (flag){
                // The session opens first. The flag and the card message are then handed to
                // UserInfoHelper, and the auto-reply request follows 2000 ms later.
                SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setFlag(true);
                // The card carries the listing id, name, sale price, the type "买写字楼", the area as
                // its info, the tag array, and the first photo address or "" when there are no
                // photos. The average, opening and use fields are left empty.
                MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                myOrderAttachment.setRoomCharId(mMaiXieZiLouId);
                myOrderAttachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                myOrderAttachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                myOrderAttachment.setRoomType("买写字楼");
                myOrderAttachment.setRoomAverage("");
                myOrderAttachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                myOrderAttachment.setRoomOpen("");
                myOrderAttachment.setRoomUse("");
                myOrderAttachment.setRoomWord(biaoqianArray);
                if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myOrderAttachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myOrderAttachment.setRoomPicUrl("");
                }

                IMMessage customMessage = MessageBuilder.createCustomMessage(this.maiXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                UserInfoHelper.setImMessage(customMessage);
                //发送自动回复
                //延缓2秒发送
                new Handler().postDelayed(() -> {
                    //发送自动回复
                    postZiDongHuiFu(position);
                }, 2000);
            }else{
                // Same card and auto-reply as above, but addressed to the first reviewer, with
                // index 0 passed to the delayed reply.
                SessionHelper.startP2PSession(this, this.maiXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                myOrderAttachment.setRoomCharId(mMaiXieZiLouId);
                myOrderAttachment.setRoomName(maiXieZiLouDetailsBeanData.getMingcheng());
                myOrderAttachment.setRoomPrice(maiXieZiLouDetailsBeanData.getShoujia());
                myOrderAttachment.setRoomType("买写字楼");
                myOrderAttachment.setRoomAverage("");
                myOrderAttachment.setRoomInfo(maiXieZiLouDetailsBeanData.getMianji());
                myOrderAttachment.setRoomOpen("");
                myOrderAttachment.setRoomUse("");
                myOrderAttachment.setRoomWord(biaoqianArray);
                if (maiXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myOrderAttachment.setRoomPicUrl(maiXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myOrderAttachment.setRoomPicUrl("");
                }

                IMMessage customMessage = MessageBuilder.createCustomMessage(this.maiXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                UserInfoHelper.setImMessage(customMessage);
                //发送自动回复
                //延缓2秒发送
                new Handler().postDelayed(() -> {
                    //发送自动回复
                    postZiDongHuiFu(0);
                }, 2000);
            }

        }

    }

    /**
     * 发送自动回复
     */
    private void postZiDongHuiFu(int position) {
        // Asks the server to send the agent's automatic reply. On any non-null response it records
        // the reply time and adds the agent's account to the stored list, which starts the
        // two-minute window.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        Call<BaseJsonBean> ziDongHuiFuBeanObj = mRetrofitRequestInterface.postZiDongHuiFu(reuqestBody);
        ziDongHuiFuBeanObj.enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    // Stored as fasongTime1, the start of the window that
                    // sendCustomMaiXieZiLouMessage measures against.
                    Long fasongTime1 = (new Date(System.currentTimeMillis())).getTime();
                    //防骚扰必要条件
                    SharedPreferencesUtil.setParam(MaiXieZiLouDetailsActivity.this, "fasongTime1", fasongTime1);

                    //存储免费咨询云信ID集合
                    SharedPreferences share_date = MaiXieZiLouDetailsActivity.this.getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxList = share_date.getString("yxList", "");//根据yxList取出对应的数据

                    Gson gson = new Gson();
                    // When the stored JSON is non-empty, the list is rebuilt from it, and
                    // in-memory changes are replaced. Otherwise the in-memory list, or a new one,
                    // is extended.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }

                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        // The account is appended without a duplicate check, so stored '["a"]'
                        // becomes '["a","b"]', and a second reply to "b" would store it twice.
                        // contains() still finds it either way.
                        dataList.add(maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String toJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share_date.edit();
                        edit.putString("yxList", toJson);
                        edit.commit();
                    } else {
                        dataList.add(maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String toJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = share_date.edit();
                        edit.putString("yxList", toJson);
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
     * The body carries the user id, the agent's chat account as "fasong" (sender), the current
     * user's chat account as "jieshou" (receiver), and the agent's name. A JSONException is only
     * printed, and the partly filled object is still returned.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", maiXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", maiXieZiLouDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private void houseQuXiaoGuanZhu() {
        // Uses the same body as the follow request but calls the unfollow endpoint. On success it
        // resets the state and icon and posts the same refresh event.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        Call<BaseJsonBean> houseGuanZhu = mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody);
        houseGuanZhu.enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvMaiXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                    //关注发送取消成功,刷新其他界面的状态
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("取消关注成功");
                }
            }

            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }
        });
    }



    @Override
    public void onItemClickListener2(int position, View view) {

        // Marks only the tapped category as selected, then runs a new 3000 m, 3-result search for
        // that category at the saved coordinates. Transport searches with keyword "公交", and each
        // other category uses its own label as the keyword.
        if (view != null) {
            Intent intent = new Intent();
            // Selection is updated on the adapter's own list, while the search keyword is looked
            // up by the same position in peripheralTypeList.
            List<HouseMatingBean> matingBeanList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (matingBeanList != null && matingBeanList.size() > 0) {
                for (int i = 0; i < matingBeanList.size(); i++) {
                    matingBeanList.get(i).setSelect(false);
                }
                matingBeanList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                switch (peripheralTypeList.get(position).getMatingTitle()) {
                    case "交通":
                        clickFlag = 0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3).keyword("公交"));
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

    /**
     * A JSON body with the user id, the type value mType and the listing id as "index". Any
     * exception is printed and the object is returned as far as it was filled.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mMaiXieZiLouId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        // Updates the time of the record that the matching onResume opened. With no user, no
        // record was opened.
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mMaiXieZiLouId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and both searches, and removes this page from ShareViewUtil so
        // that it no longer receives share-sheet choices.
        mMpMaiXiezilouBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        ShareViewUtil.setOnItemClickListener(null);
    }

    /**
     * 分享到微信好友或朋友圈
     */
    @Override
    public void onItemClickListener(String shareType) {
        if (!TextUtils.isEmpty(shareType)){
            // A WeChat API object is created and registered on every non-empty choice, including
            // "cancle".
            IWXAPI api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
            api.registerApp(WECHAT_APP_ID);
            switch (shareType) {
                case "wx":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    // Both share targets request share data with the arguments 2 and 3, then
                    // render the same poster. Only the scene differs: friend chat for "wx",
                    // timeline for "pyq".
                    Call<BaseJsonBean> houseShareInfoObj1 = mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiXieZiLouId);
                    houseShareInfoObj1.enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo shareBaseInfo) {
                            shareBaseInfoData = shareBaseInfo.getData();
                            // The poster is inflated without a parent and never attached to the
                            // window. It is drawn off-screen to produce a bitmap.
                            View inflate = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = inflate.findViewById(R.id.tv_share_house_total_price);//房源总价
                            ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);//房源图片
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);//房源名字
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);//当前房源详细设置
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);//当前房源价格
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);//当前房源二维码


                            // Loads the first photo as a bitmap. With no photos the address is
                            // null, Glide reports a failure, and only the loading dialog is
                            // closed.
                            Glide.with(MaiXieZiLouDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            //onResourceReady方法中的代码在主线程中执行，可以直接更新UI
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(maiXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("买写字楼" + "|" + maiXieZiLouDetailsBeanData.getMianji() + "㎡|" + maiXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(maiXieZiLouDetailsBeanData.getShoujia());
                                                // The QR code arrives as a Base64 string in "ma".
                                                // When the field is empty, the QR image keeps its
                                                // layout default.
                                                if (!TextUtils.isEmpty(shareBaseInfo.getData().getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfo.getData().getMa()));
                                                }
                                                inflate.setDrawingCacheEnabled(true);
                                                // UNSPECIFIED measure specs let the poster take its
                                                // natural size, which layout() then applies from
                                                // (0,0) so that the drawing cache has something to
                                                // capture.
                                                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                                Bitmap drawingCache = inflate.getDrawingCache();
                                                WXImageObject wxImageObject = new WXImageObject(drawingCache);

                                                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                                                wxMediaMessage.mediaObject = wxImageObject;

                                                // A 200×200 thumbnail is made from the captured
                                                // poster before the cache bitmap is recycled, then
                                                // converted to bytes for the message.
                                                Bitmap thum = Bitmap.createScaledBitmap(drawingCache, 200, 200, true);
                                                drawingCache.recycle();
                                                wxMediaMessage.thumbData = ColorUtil.bitmapToByte(thum);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = wxMediaMessage;
                                                // WXSceneSession sends the poster to a chat. The
                                                // timeline branch below uses WXSceneTimeline
                                                // instead.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = WECHAT_APP_ID;

                                                api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            // On a failed image load nothing is sent, and the
                                            // loading dialog is closed.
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
                            // A failed share-data request closes the dialog, and no poster is
                            // built.
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });


                    break;
                case "pyq":
                    // Timeline share: the same request, poster and thumbnail as the chat share,
                    // with only the scene changed.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    Call<BaseJsonBean> houseShareInfoObj2 = mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mMaiXieZiLouId);
                    houseShareInfoObj2.enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo shareBaseInfo) {
                            shareBaseInfoData = shareBaseInfo.getData();
                            View inflate = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = inflate.findViewById(R.id.tv_share_house_total_price);//房源总价
                            ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);//房源图片
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);//房源名字
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);//当前房源详细设置
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);//当前房源价格
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);//当前房源二维码


                            Glide.with(MaiXieZiLouDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            //onResourceReady方法中的代码在主线程中执行，可以直接更新UI
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(maiXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("买写字楼" + "|" + maiXieZiLouDetailsBeanData.getMianji() + "㎡|" + maiXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(maiXieZiLouDetailsBeanData.getShoujia());
                                                if (!TextUtils.isEmpty(shareBaseInfo.getData().getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfo.getData().getMa()));
                                                }
                                                inflate.setDrawingCacheEnabled(true);
                                                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                                Bitmap drawingCache = inflate.getDrawingCache();
                                                WXImageObject wxImageObject = new WXImageObject(drawingCache);

                                                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                                                wxMediaMessage.mediaObject = wxImageObject;

                                                Bitmap thum = Bitmap.createScaledBitmap(drawingCache, 200, 200, true);
                                                drawingCache.recycle();
                                                wxMediaMessage.thumbData = ColorUtil.bitmapToByte(thum);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = wxMediaMessage;
                                                // WXSceneTimeline posts the poster to the user's
                                                // timeline instead of a chat.
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = WECHAT_APP_ID;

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
                    // Closes the share popup without sending anything.
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Returns the first photo's address, or null when the listing has no photos.
     */
    private String getFirstPhotoUrl() {
        // Needs the detail bean and its media object to be non-null, and returns the first photo's
        // address.
        List<MaiXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopian = maiXieZiLouDetailsBeanData.getMeiti().getZhaopian();
        return zhaopian != null && zhaopian.size() > 0 ? zhaopian.get(0).getDizhi() : null;
    }

    /**
     * 把Base64字符串转为Bitmap图片
     *
     * @param string
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Base64 input that cannot be decoded throws, and the exception is caught, so null is
            // returned. Bytes that BitmapFactory cannot decode also give null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 弹出业主确认认领的dialog框
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View inflate = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView tv_warning_content = inflate.findViewById(R.id.tv_warning_content);
        TextView tv_warning_sure_window = inflate.findViewById(R.id.tv_warning_sure_window);
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        tv_warning_content.setText("确定认领本房源?");
        // The confirm button is relabeled and colored orange, so the shared warning layout reads
        // as a claim prompt.
        tv_warning_sure_window.setText("认领后写自荐");
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(inflate);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();

        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Confirming closes the prompt, shows a loading dialog, and posts the claim. Cancelling
        // only closes the prompt.
        inflate.findViewById(R.id.tv_warning_sure_window).setOnClickListener(vw -> {
            dialog.dismiss();
            loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
            postRenLinghouse();
        });
        inflate.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v1 -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void postRenLinghouse() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        Call<BaseJsonBean> baseJsonBeanObj = mRetrofitRequestInterface.postRenLingHouseInfo(reuqestBody);
        baseJsonBeanObj.enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                // The loading dialog is closed before the result is checked, so a response with
                // isSuccess false also clears it, with no toast.
                DialogLogingUtil.closeDialog(loadingDialog);
                if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                    ToastUtils.show("认领成功");

                    Intent intent = new Intent();
                    // A successful claim opens the self-recommendation editor in add mode, with
                    // the returned data converted to text as its "index".
                    intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                    intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                    intent.setClass(MaiXieZiLouDetailsActivity.this, WhiteZiJianActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                // On error the dialog is closed only if one exists.
                if (loadingDialog != null) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }
        });
    }

    private JSONObject getRenLingHouseParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The claim body holds the user id and the listing id as "index". A JSONException is
            // printed, and the object is still returned.
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", mMaiXieZiLouId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


}
