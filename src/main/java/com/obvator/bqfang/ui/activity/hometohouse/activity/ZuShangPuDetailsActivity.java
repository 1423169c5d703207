/*
 * Shows one rented-shop listing and handles every action on it. initAction styles the screen and
 * calls initView, which reads the listing id and tag from the intent and the login and city from
 * preferences, builds the adapters and creates the two Baidu searches; getZushangPuData then
 * requests the details. On success it stores zuShangPuDetailsBeanData and calls setViewPageVData
 * for the media pager, setBaiDuMap for the coordinates and searches, and setViewData for the text
 * and lists; most click, chat and share handlers read that stored object later. onResume opens a
 * watch record under a fresh UUID and onStop updates it, while follow, claim, chat auto-reply and
 * share each make their own Retrofit request.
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuShangPuDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuShangPuFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuShangPuXiHuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuShangPuDetailsBean;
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
 * Listens to three sources: a tap on a review row opens a chat with that row's agent, a tap on a
 * surroundings tab reruns the nearby search for that category, and a choice in the share popup
 * sends a WeChat poster or closes the popup.
 */
public class ZuShangPuDetailsActivity extends BaseActivity implements ZuShangPuDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Matches the follow icon. It becomes true when the details report guanzhu 1 for a logged-in
     * user or after a successful add, and false after a successful removal; the follow click uses
     * it to choose between add and remove.
     */
    private boolean isGuanZhu;
    /**
     * Cover image of the panorama. The panorama enters the pager only when both this and mQuanJing
     * are non-empty, and this cover is the image the pager shows for it.
     */
    private String mQuanJinFM;
    /**
     * Panorama address from the media block. It is stored as the typed pager item and also handed
     * to HouseDetailPagerAdapter.
     */
    private String mQuanJing;
    /**
     * Login state, read from the stored user model in initView and again in each onResume. Chat,
     * appointment, claim and follow go ahead only when it equals 1; otherwise they open
     * LoginActivity.
     */
    private int loginState;
    /**
     * Lists the nearby places found by the POI search; it is set on its RecyclerView only when a
     * search result arrives.
     */
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    /**
     * Shows the five surroundings tabs built in initView and reports taps to onItemClickListener2.
     */
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * Lists the agents' reviews. It gets the user and listing ids at construction and reports row
     * taps back to onItemClickListener(int, View).
     */
    private ZuShangPuDetailsDianPingAdapter mZuShangPuDetailsDianPingAdapter;
    /**
     * Horizontal list of nearby shops, filled from the fujinfang field in setViewData.
     */
    private ZuShangPuFuJingAdapter mZuShangPuFuJingAdapter;
    /**
     * Vertical list of recommended shops, filled from the tuijianfang field in setViewData.
     */
    private ZuShangPuXiHuanAdapter mZuShangPuXiHuanAdapter;
    /**
     * 收藏
     */
    @BindView(R.id.iv_zu_shangpu_gaunzhu)
    ImageView mIvZuShangPuGaunZhu;
    /**
     * 分享
     */
    @BindView(R.id.iv_zu_shangpu_share)
    ImageView mIvZuShangpuShare;
    /**
     * 消息
     */
    @BindView(R.id.iv_zu_shangpu_xiaoxi)
    ImageView mIvZuShangPuXiaoXi;
    /**
     * 百度地图
     */
    @BindView(R.id.mp_zu_shangpu_bmapView)
    MapView mMpZuShangpuBmapView;
    /**
     * Opens the surroundings page with the parsed coordinates and the 交通 category.
     */
    @BindView(R.id.tv_details_ditu_zhoubian)
    TextView tv_details_ditu_zhoubian;

    @BindView(R.id.ry_zu_shangpu_details_ditu_info)
    RecyclerView mRyZuShangpuDetailsDituInfo;
    @BindView(R.id.ry_zu_shangpu_details_dianping)
    RecyclerView mRyZuShangpuDetailsDianping;
    @BindView(R.id.ry_zu_shangpu_details_fujing)
    RecyclerView mRyZuShangpuDetailsFujing;
    @BindView(R.id.ry_zu_shangpu_details_xihuan)
    RecyclerView mRyZuShangpuDetailsXihuan;
    /**
     * 地址
     */
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    /**
     * 浮动的小区名称
     */
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    /**
     * Bound title in the floating top bar.
     */
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    /**
     * 认领房源
     */
    @BindView(R.id.tv_zu_shangpu_appointment_my_intent)
    TextView mTvZuShangpuMyIntent;
    /**
     * 预约看房
     */
    @BindView(R.id.tv_zu_shangpu_appointment_see_house)
    TextView mTvZuShangpuAppointmentSeeHouse;
    /**
     * 底部点评经纪人姓名
     */
    @BindView(R.id.tv_zu_shangpu_details_bottom_ren_name)
    TextView mTvZuShangpuDetailsBottomRenName;
    //房源标签
    private String biaoqian;

    /**
     * Listing id from the zushangpuid intent extra. It is sent with the details, follow, claim,
     * share, auto-reply logging and watch-record requests, and becomes the room id of the chat
     * card.
     */
    private String mZuShangPuId;
    /**
     * Retrofit interface taken in createView; every request in this activity goes through it.
     */
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Null until a details response with data arrives. The map listener, share posters, chat,
     * appointment and list buttons read it without a null check, so they rely on that response
     * having been handled first.
     */
    private ZuShangPuDetailsBean.DataBean zuShangPuDetailsBeanData;
    /**
     * 在线问
     */
    @BindView(R.id.bt_zu_shangpu_details_zaixian_wen)
    Button mBtZuShangpuDetailsZaixianWen;
    /**
     * Its text is filled in setViewData from the fujinbishu count. A tap opens the shop list,
     * first offering a city switch when the stored city differs from the listing's.
     */
    @BindView(R.id.bt_zu_shangpu_details_fujing_number)
    Button mBtZuShangpuDetailsFujingNumber;
    /**
     * Bound panorama button; no click handler in this activity is registered for it.
     */
    @BindView(R.id.bt_zu_shangpu_details_quan_jing)
    Button mBtZuShangpuDetailsQuanJing;
    /**
     * 打电话
     */
    @BindView(R.id.bt_zu_shangpu_details_call_dianhua)
    Button mBtZuShangpuDetailsCallDianhua;
    /**
     * 点评圆形头像
     */
    @BindView(R.id.civ_zu_shangpu_details_bottom_icon)
    CircleImageView mCivZuShangpuDetailsBottomIcon;
    /**
     * Its scroll listener, set only on API 23 and above, shows the floating top bar when scrolling
     * down and hides it only when the view is back at the very top.
     */
    @BindView(R.id.nested_zushangpu_house)
    NestedScrollView mNsZuShangPuHouse;
    @BindView(R.id.tv_zu_shangpu_location)
    TextView mTvZuShangpuLocation;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.tv_zu_shangpu_details_build_name)
    TextView mTvZuShangpuDetailsBuildName;
    @BindView(R.id.tv_zu_shangpu_details_zujing)
    TextView mTvZuShangpuDetailsZujing;
    @BindView(R.id.tv_zu_shangpu_details_dan_jia)
    TextView mTvZuShangpuDetailsDanJia;
    @BindView(R.id.tv_zu_shangpu_details_jianzhu_mianji)
    TextView mTvZuShangpuDetailsJianzhuMianji;
    @BindView(R.id.tv_zu_shangpu_details_loucheng)
    TextView mTvZuShangpuDetailsLoucheng;
    @BindView(R.id.tv_zu_shangpu_details_leixing)
    TextView mTvZuShangpuDetailsLeixing;
    @BindView(R.id.tv_zu_shangpu_details_zhuangxiu)
    TextView mTvZuShangpuDetailsZhuangxiu;
    @BindView(R.id.tv_zu_shangpu_details_zhuangtai)
    TextView mTvZuShangpuDetailsZhuangtai;
    @BindView(R.id.tv_zu_shangpu_details_fu_kuang)
    TextView mTvZuShangpuDetailsFuKuang;
    @BindView(R.id.tv_zu_shangpu_details_mian_zu)
    TextView mTvZuShangpuDetailsMianZu;
    @BindView(R.id.tv_zu_shangpu_details_hangye)
    TextView mTvZuShangpuDetailsHangye;
    @BindView(R.id.tv_zu_shangpu_details_weizhi)
    TextView mTvZuShangpuDetailsWeizhi;
    /**
     * 底部点评店名
     */
    @BindView(R.id.tv_zu_shangpu_details_bottom_dian_name)
    TextView mTvZuShangpuDetailsBottomDianName;
    /**
     * 星星
     */
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    @BindView(R.id.vp_zu_shangpu_details_photo)
    ViewPager mVpZuShangpuDetailsPhoto;
    @BindView(R.id.tv_zu_shangpu_details_photo_vr)
    TextView mTvZuShangpuDetailsPhotoVr;
    @BindView(R.id.tv_zu_shangpu_details_photo_shinei)
    TextView mTvZuShangpuDetailsPhotoShinei;
    @BindView(R.id.tv_zu_shangpu_details_photo_huxing)
    TextView mTvZuShangpuDetailsPhotoHuxing;
    @BindView(R.id.tv_zu_shangpu_details_photo_count)
    TextView mTvZuShangpuDetailsPhotoCount;
    /**
     * 浏览看房的布局
     */
    @BindView(R.id.ll_zu_shangpu_detials_photo_table)
    LinearLayout mLlZuShangpuDetialsPhotoTable;
    /**
     * Photo entries of the media block; each one adds one pager item, typed 户型图 or 照片 by its tag.
     */
    private List<ZuShangPuDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;
    /**
     * Video address; when non-empty it takes one pager slot after the panorama and before the
     * photos.
     */
    private String mShiPin;
    /**
     * Video cover image, handed to the pager adapter.
     */
    private String mShiPingFengMian;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    /**
     * 业主自见说的布局
     */
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;

    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_zu_shangpu_more_dianping)
    TextView mTvZuShangpuMoreDianping;
    @BindView(R.id.bt_zu_shangpu_details_more_house)
    TextView mBtZuShangpuDetailsMoreHouse;
    /**
     * The five surroundings categories in display order. The position that onItemClickListener2
     * receives indexes this list to find the title and keyword.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * 周边的POI搜索
     */
    private PoiSearch mPoiSearch = null;
    /**
     * The last result list handed to the info adapter: the found places, or an empty list when
     * nothing was found.
     */
    private List<PoiInfo> allPoi;
    /**
     * Index of the selected surroundings tab, 0 to 4 in the order of peripheralTypeList. It is
     * passed with each result list to the info adapter and starts at 0, matching the 交通 tab
     * selected at first.
     */
    private int clickFlag;
    /**
     * Finds the recommended stop near the listing; its result is what triggers drawing the map
     * marker.
     */
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * User id from the stored user model. An empty value skips the watch record in onResume and
     * onStop.
     */
    private String mUserId;
    /**
     * 中间的导航栏
     */
    @BindView(R.id.ly_zu_shangpu_ditu_jiansuo)
    LinearLayout mLyZuShangpuDituJiansuo;
    /**
     * One-element array holding the intent tag, used as the word list of the chat card; its
     * element is null when the biaoqian extra is missing.
     */
    private String[] biaoqianArray;

    /**
     * Pager image sources in display order. It grows in step with mAllImagesList, so index i names
     * the same media item in both lists.
     */
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Constant sent as the type field of the follow and unfollow requests.
     */
    private int mType = 6;

    /**
     * Agent chat accounts that got an auto-reply recently, loaded from and saved to the yxList
     * entry of the share_date preferences. It is null when that entry is empty, because Gson
     * returns null for empty input.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    /**
     * Fixed scenario value passed to each watch record.
     */
    private int mScenario = 0;
    /**
     * Id of the current watch record. Each onResume makes a new one and onStop updates the record
     * with that id.
     */
    private String mWatchUUID;
    /**
     * Pager items tagged with their media type (全景, 视频, 户型图, 照片). The tab buttons and
     * onPageSelected look up the type here by pager position.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Guards onPageSelected against styling the tabs twice. A tab click that changes the page sets
     * it to false just before setCurrentItem. The next onPageSelected then skips the restyle and
     * sets it back to true, so every later page change, by swipe, is styled from the page's type
     * again.
     */
    private boolean isseleted = true;//false为点击事件触发的，ture为滑动触发的
    /**
     * City code stored in preferences. It is compared with the listing's trimmed citycode to warn
     * about or offer a city switch, and read again before each list navigation.
     */
    private String mCityCode;
    /**
     * Name of the stored city, used only in the warning toast and the switch dialog text.
     */
    private String mCityName;
    /**
     * Pager adapter, created once the media block is known.
     */
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Loading dialog shown during a share or a claim. onResume closes it, together with the share
     * popup, when the page comes back to the front.
     */
    private Dialog loadingDialog;
    /**
     * Data from the share info response; its ma field is a Base64 image drawn as the poster's QR
     * code.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    /**
     * longitude holds local index 0 and latitude local index 1, as the LatLng(latitude, longitude)
     * calls and the "long"/"lat" extras show. Both are 0.0 until setBaiDuMap parses them.
     */
    private double longitude;
    private double latitude;


    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zu_shangpu_details, null);
        ButterKnife.bind(this, view);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ShareViewUtil.setOnItemClickListener(this);
        return view;
    }

    /**
     * Forwards the resume to the MapView as its lifecycle requires, reloads the login, starts a
     * watch record and closes any dialog left from a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMpZuShangpuBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume opens a new record under a new UUID, so one record covers one stay in front
        // and onStop closes it out.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mZuShangPuId, 4, mScenario, mUserId);
        }
        // After a send, the share path leaves its loading dialog open, so when the page returns
        // from WeChat it is closed here along with the popup.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }

    /**
     * Forwards the pause to the MapView, paired with its onResume call.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMpZuShangpuBmapView.onPause();
    }


    /**
     * Sets the screen colours, transparent status bar and hidden title, then runs initView before
     * the request: initView fills mZuShangPuId from the intent and mUserId from preferences, and
     * getZushangPuData sends both.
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
        getZushangPuData(mUserId, mZuShangPuId);
    }

    /**
     * Reads the intent, builds the surroundings tabs, loads login and city, creates the two Baidu
     * searches with their listeners, sets up the five RecyclerViews and attaches the scroll
     * listener that controls the floating top bar.
     */
    private void initView() {
        mZuShangPuId = getIntent().getStringExtra("zushangpuid");
        biaoqian = getIntent().getStringExtra("biaoqian");
        // Wraps the single tag so it can be attached to the chat card as a word list.
        biaoqianArray = new String[]{biaoqian};
        // The list is created only if missing; the five tabs are then appended with only the
        // first, 交通, marked selected, which matches the 公交 search that setBaiDuMap starts first.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));
        // The login is read here as well as in onResume, because the review adapter below and the
        // first request need mUserId before any resume.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Both default to empty strings; an empty code turns off the city warning and makes the
        // two list buttons do nothing.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");

        // Both searches report to the listener fields declared below; they exist before
        // setBaiDuMap starts them and are destroyed in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRyZuShangpuDetailsDituInfo.setLayoutManager(linearLayoutManager);
        // The review adapter takes mUserId as it stands now, so a later login on another screen
        // does not reach it.
        mZuShangPuDetailsDianPingAdapter = new ZuShangPuDetailsDianPingAdapter(this, mUserId, mZuShangPuId);
        mZuShangPuDetailsDianPingAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mRyZuShangpuDetailsDianping.setLayoutManager(linearLayoutManager1);
        mZuShangPuFuJingAdapter = new ZuShangPuFuJingAdapter(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        // Nearby shops scroll sideways; the review and recommended lists stay vertical.
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyZuShangpuDetailsFujing.setLayoutManager(linearLayoutManager2);
        mZuShangPuXiHuanAdapter = new ZuShangPuXiHuanAdapter(this);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        mRyZuShangpuDetailsXihuan.setLayoutManager(linearLayoutManager3);
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager4);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        // Only the tab list gets its adapter here; the other lists get theirs when their data
        // arrives.
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsZuShangPuHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                // Runs for each scroll step of the NestedScrollView.
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any downward step shows the bar; upward steps keep it until scrollY reaches
                    // 0. The name is set on each step because the details may arrive after
                    // scrolling has started.
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        if (zuShangPuDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(zuShangPuDetailsBeanData.getMingcheng());
                        }
                    } else {
                        if (scrollY == 0) {
                            mLyTopBack.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests the details for the given user and listing. On success with data it fills the
     * address line and then media, map and fields in that order, warns when the listing's city
     * differs from the stored one, and sets the follow icon. An error response closes the page.
     */
    private void getZushangPuData(String mUserId, String mZuShangPuId) {
        mRetrofitRequestInterface.getShangYeZuShangPuDetails(mUserId, mZuShangPuId).enqueue(new ExtedRetrofitCallback<ZuShangPuDetailsBean>() {
            @Override
            public void responseSuccess(ZuShangPuDetailsBean zuShangPuDetailsBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // With no data nothing is filled and zuShangPuDetailsBeanData stays null.
                if (zuShangPuDetailsBean.getData() != null) {
                    zuShangPuDetailsBeanData = zuShangPuDetailsBean.getData();
                    // Example: city A, district B and address C show as "A | B | C".
                    tv_dizhi.setText(zuShangPuDetailsBeanData.getCityname() + " | " + zuShangPuDetailsBeanData.getQuyu() + " | " + zuShangPuDetailsBeanData.getDizhi());
                    setViewPageVData(zuShangPuDetailsBeanData.getMeiti());
                    setBaiDuMap(zuShangPuDetailsBeanData.getLocal());
                    setViewData(zuShangPuDetailsBeanData);
                    if (!TextUtils.isEmpty(mCityCode)) {
                        // Only a non-empty stored code is compared, against the listing's trimmed
                        // code. Example: a stored code 100 and a listing code " 200 " differ, so a
                        // toast names both cities; the page still shows the listing.
                        if (!mCityCode.equals(zuShangPuDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + zuShangPuDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }
                    // A guest always gets the not-followed icon and state, whatever guanzhu value
                    // the server sent.
                    if (loginState == 1) {
                        if (zuShangPuDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvZuShangPuGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            mIvZuShangPuGaunZhu.setImageResource(R.drawable.collection);
                            isGuanZhu = false;
                        }
                    } else {
                        mIvZuShangPuGaunZhu.setImageResource(R.drawable.collection);
                        isGuanZhu = false;
                    }
                }
            }

            @Override
            public void responseError() {
                // Without details nothing on this page can be shown, so the error closes it.
                super.responseError();
                finish();
            }

            @Override
            public Class getClazz() {
                return ZuShangPuDetailsBean.class;
            }
        });
    }

    /**
     * Builds the two parallel media lists, shows a tab for each media type present, highlights the
     * tab of the first item, then creates the pager and its page listener. Both lists are only
     * appended to, so this relies on running once per page.
     */
    private void setViewPageVData(ZuShangPuDetailsBean.DataBean.MeitiBean meitiBean) {
        zhaopianBeans = meitiBean.getZhaopian();
        mShiPin = meitiBean.getShipin();
        mShiPingFengMian = meitiBean.getShipinfengmian();
        mQuanJing = meitiBean.getQuanjing();
        mQuanJinFM = meitiBean.getQuanjingfengmian();
        // A panorama needs both an address and a cover: the cover becomes the shown image while
        // the address is kept as the typed item, so the panorama is always at index 0 when
        // present.
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                mAllImagesList.add(new HouseDetasPhotoTypeBean(mQuanJing, "全景"));
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        // The video address goes into both lists, so the order is panorama, video, then photos.
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShiPin, "视频"));
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        // Each photo adds one entry to each list, keeping them the same length and order.
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            for (int i = 0; i < zhaopianBeans.size(); i++) {
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                // Example: photos tagged 户型图 and then anything else become types 户型图 and 照片,
                // placed after any panorama and video entries.
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图"));
                } else {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片"));
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // Hides the floor-plan tab for each leading entry of another type and shows it, then
            // stops, at the first 户型图 entry, so it ends visible exactly when some entry is a floor
            // plan. Example: types 全景, 照片, 户型图 give gone, gone, then visible.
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
        // Only the first item's type picks the starting highlight, because the pager opens on page
        // 0: white text on the orange shape for that tab, black text and no background for the
        // other three.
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
        // The adapter gets the cover-based image list, the typed list, the panorama address, the
        // video cover and the vr field of the media block.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meitiBean.getVr());
        mVpZuShangpuDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        mVpZuShangpuDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Restyles the four tabs from the type of the newly shown page. The position indexes
            // mAllImagesList directly, which holds because both lists were built in step; a page
            // selected by a tab click skips the restyle, since the click has already done it.
            @Override
            public void onPageSelected(int position) {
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
                        // This page change came from a tab click, so the flag is only reset for
                        // the next change.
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
     * 设置百度地图
     *
     * @param list
     */
    private void setBaiDuMap(List<String> list) {
        // Expects local to hold at least two strings. Index 0 becomes longitude and index 1
        // latitude; LatLng takes latitude first. Both must parse as doubles, or Double.valueOf
        // throws NumberFormatException. If either is empty, both searches are skipped and
        // longitude and latitude stay 0.0.
        if (!TextUtils.isEmpty(list.get(0)) && !TextUtils.isEmpty(list.get(1))) {
            longitude = Double.valueOf(list.get(0));
            latitude = Double.valueOf(list.get(1));
            // The recommend-stop result only serves to place the marker; its content is logged and
            // not shown.
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption()
                    .location(new LatLng(latitude, longitude)));
            // The first nearby search starts at once with the 公交 keyword, matching the 交通 tab
            // selected at start and clickFlag 0. The same radius, scope and page capacity of 3 are
            // used by every tab search.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(3000)
                    .scope(2)
                    .pageCapacity(3)
                    .keyword("公交"));
        }
    }

    /**
     * Draws the listing marker once the recommend-stop search answers. The marker icon is a view
     * built from details_map_layout showing the listing name; the map is then frozen, with no
     * gestures and no zoom buttons, zoomed to 16 and centred on the listing. A marker tap opens
     * the surroundings page with the 交通 category.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            LatLng latLng;
            // Uses the stored coordinates, not anything from the result, so the marker sits on the
            // listing itself.
            latLng = new LatLng(latitude, longitude);
            View view = LayoutInflater.from(ZuShangPuDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView mTextView = view.findViewById(R.id.tv_house_peripheral_name);
            // Reads zuShangPuDetailsBeanData, which is already set because setBaiDuMap starts this
            // search only after the details arrived.
            mTextView.setText(zuShangPuDetailsBeanData.getMingcheng());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor);//显示的位置
            // Gestures are turned off so the small map stays fixed on the listing inside the
            // scrolling page.
            mMpZuShangpuBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMpZuShangpuBmapView.showZoomControls(false);
            mMpZuShangpuBmapView.getMap().addOverlay(options);
            // 设置缩放比例
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.zoom(16f);
            mMpZuShangpuBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            // 设置中心点
            MapStatusUpdate mapstatusupdateCenter = MapStatusUpdateFactory.newLatLng(latLng);
            mMpZuShangpuBmapView.getMap().setMapStatus(mapstatusupdateCenter);
            mMpZuShangpuBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(ZuShangPuDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });
            String sa = recommendStopResult.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }
    };

    /**
     * Receives the nearby POI results, both for the first 公交 search and for every tab search; the
     * detail and indoor callbacks are left empty.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or any error shows a toast, and only a null result stops here. After
            // that, NO_ERROR fills the list, RESULT_NOT_FOUND shows an empty list, and any other
            // error leaves the previous list on screen.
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
                // The result replaces the list together with clickFlag, the tab selected when the
                // result arrives.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                // Setting the adapter again makes the RecyclerView rebind from the new data.
                mRyZuShangpuDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyZuShangpuDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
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
     * Copies the listing's fields into the info rows and hands the review, nearby and recommended
     * lists to their adapters. The first review drives the bottom bar: avatar, agent name, shop
     * name and star text, with the star view hidden when that text is empty. With no reviews the
     * bottom bar keeps its layout defaults and the review list gets no adapter.
     */
    private void setViewData(ZuShangPuDetailsBean.DataBean zuShangPuDetailsBeanData) {
        if (zuShangPuDetailsBeanData != null) {
            mTvZuShangpuLocation.setText(zuShangPuDetailsBeanData.getDizhi());
            mTvZuShangpuDetailsBuildName.setText(zuShangPuDetailsBeanData.getMingcheng());
            mTvZuShangpuDetailsZujing.setText(zuShangPuDetailsBeanData.getZujin());
            mTvZuShangpuDetailsDanJia.setText(zuShangPuDetailsBeanData.getDanjia());
            mTvZuShangpuDetailsJianzhuMianji.setText(zuShangPuDetailsBeanData.getMianji());
            mTvZuShangpuDetailsLoucheng.setText(zuShangPuDetailsBeanData.getLouceng());
            mTvZuShangpuDetailsLeixing.setText(zuShangPuDetailsBeanData.getLeixing());
            mTvZuShangpuDetailsZhuangxiu.setText(zuShangPuDetailsBeanData.getZhuangxiu());
            mTvZuShangpuDetailsZhuangtai.setText(zuShangPuDetailsBeanData.getZhuangtai());
            mTvZuShangpuDetailsFuKuang.setText(zuShangPuDetailsBeanData.getFukuan());
            mTvZuShangpuDetailsMianZu.setText(zuShangPuDetailsBeanData.getMianzuqi());
            mTvZuShangpuDetailsHangye.setText(zuShangPuDetailsBeanData.getHangye());
            mTvZuShangpuDetailsWeizhi.setText(zuShangPuDetailsBeanData.getDizhi());
            // Example: a fujinbishu of 12 reads 附近在租12套商铺.
            mBtZuShangpuDetailsFujingNumber.setText("附近在租" + zuShangPuDetailsBeanData.getFujinbishu() + "套商铺");
            if (zuShangPuDetailsBeanData.getDianping() != null && zuShangPuDetailsBeanData.getDianping().size() > 0) {
                // The avatar is cropped to a circle, with the default avatar shown while loading
                // and when the load fails.
                Glide.with(this)
                        .load(zuShangPuDetailsBeanData.getDianping().get(0).getTouxaing())
                        .apply(new RequestOptions().transform(new GlideCircularTransform(this))
                                .placeholder(R.drawable.icon_touxiang))
                        .error(R.drawable.icon_touxiang)
                        .into(mCivZuShangpuDetailsBottomIcon);
                mTvZuShangpuDetailsBottomRenName.setText(zuShangPuDetailsBeanData.getDianping().get(0).getXingming());
                mTvZuShangpuDetailsBottomDianName.setText(zuShangPuDetailsBeanData.getDianping().get(0).getMendian());
                mZuShangPuDetailsDianPingAdapter.setZuShangPuDianPingInfo(zuShangPuDetailsBeanData.getDianping());
                mTvFiveStarAgent.setText(zuShangPuDetailsBeanData.getDianping().get(0).getStar());
                mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(zuShangPuDetailsBeanData.getDianping().get(0).getStar()) ? View.GONE : View.VISIBLE);
                mRyZuShangpuDetailsDianping.setAdapter(mZuShangPuDetailsDianPingAdapter);
            }
            mZuShangPuFuJingAdapter.setZuShangPuFuJingListData(zuShangPuDetailsBeanData.getFujinfang());
            mRyZuShangpuDetailsFujing.setAdapter(mZuShangPuFuJingAdapter);
            mZuShangPuXiHuanAdapter.setZuShangPuXiHuanHouseListData(zuShangPuDetailsBeanData.getTuijianfang());
            mRyZuShangpuDetailsXihuan.setAdapter(mZuShangPuXiHuanAdapter);

            // A zijian value of 1 shows the owner's note with its time and text; any other value
            // hides the block.
            if (zuShangPuDetailsBeanData.getZijian() == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(zuShangPuDetailsBeanData.getZijian_time());
                mTvYeZhuContent.setText(zuShangPuDetailsBeanData.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches every bound click. One intent is made per click and filled only by the case that
     * navigates, including inside the city-switch dialog's confirm lambda.
     */
    @OnClick({R.id.iv_back, R.id.bt_zu_shangpu_details_fujing_number, R.id.bt_zu_shangpu_details_zaixian_wen, R.id.bt_zu_shangpu_details_call_dianhua, R.id.civ_zu_shangpu_details_bottom_icon, R.id.tv_details_ditu_zhoubian, R.id.bt_zu_shangpu_details_more_house, R.id.iv_zu_shangpu_gaunzhu, R.id.iv_zu_shangpu_share, R.id.iv_zu_shangpu_xiaoxi, R.id.tv_zu_shangpu_appointment_my_intent, R.id.tv_zu_shangpu_appointment_see_house, R.id.tv_second_house_details_vr, R.id.tv_second_house_details_video, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_huxing, R.id.iv_base_back})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_zu_shangpu_details_call_dianhua:
                /**
                 * 拨打点评信息里面的手机号码
                 */
                if (zuShangPuDetailsBeanData != null && zuShangPuDetailsBeanData.getDianping() != null && zuShangPuDetailsBeanData.getDianping().size() > 0) {
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        if (!TextUtils.isEmpty(zuShangPuDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(zuShangPuDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 4, mZuShangPuId, zuShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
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
            /**
             * 多少套商铺
             */
            case R.id.bt_zu_shangpu_details_fujing_number:
                // The city is read again because it can change while this page is open, for
                // example through the confirm button below. With no stored city the tap does
                // nothing.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(zuShangPuDetailsBeanData.getCitycode().trim())) {
                        // A different city opens a confirm dialog: confirming saves the listing's
                        // city and name, posts CityCodeChangeState on EventBus and opens the shop
                        // list with the listing name, while cancel only closes the dialog.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = view1.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + zuShangPuDetailsBeanData.getCityname());
                        builder1.setView(view1);
                        builder1.setCancelable(true);
                        AlertDialog dialog1 = builder1.create();
                        dialog1.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(this, "citycode", zuShangPuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", zuShangPuDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuShangPuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ZuShangPuActivity.class);
                            intent.putExtra("zushangpuname", zuShangPuDetailsBeanData.getMingcheng());
                            dialog1.dismiss();
                            startActivity(intent);
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view2 -> dialog1.dismiss());
                        dialog1.show();
                    } else {
                        // Same city: the shop list opens directly with the listing name.
                        intent.setClass(this, ZuShangPuActivity.class);
                        intent.putExtra("zushangpuname", zuShangPuDetailsBeanData.getMingcheng());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.bt_zu_shangpu_details_zaixian_wen:
                /**
                 点评以第一个作为默认跳转联系的经纪人*/
                if (zuShangPuDetailsBeanData != null && zuShangPuDetailsBeanData.getDianping() != null && zuShangPuDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        // Index 0 with isItemClickMsg false targets the first agent; the chat is
                        // logged with fixed arguments and that agent's id.
                        sendCustomZuShangPuMessage(0, false);
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 4, mZuShangPuId, zuShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("云信账号为空");
                }
                break;
            case R.id.tv_zu_shangpu_appointment_see_house:
                /*预约看房 */
                if (loginState == 1) {
                    // Passes the review list as the agents to book with, the whole details object,
                    // the listing id under secondhouseid and the tag. It reads
                    // zuShangPuDetailsBeanData directly, so it relies on the details having
                    // arrived.
                    intent.setClass(this, AppointmentSeeZuShangPuHouseActivity.class);
                    List<ZuShangPuDetailsBean.DataBean.DianpingBean> takelookhouse = zuShangPuDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("takelookhouse", (Serializable) takelookhouse);
                    bundle.putSerializable("zushangpuHouseDetailsBeanData", zuShangPuDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mZuShangPuId);
                    intent.putExtra("biaoqian", biaoqian);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_zu_shangpu_appointment_my_intent:
                /**认领房源 */
                if (loginState == 1) {
                    // A logged-in user is asked to confirm before the claim request is sent.
                    showDialog();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_zu_shangpu_xiaoxi:
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_zu_shangpu_share:
                // Only opens the share popup; the chosen option comes back through
                // onItemClickListener(String).
                ShareViewUtil.createShareView(this);
                break;
            case R.id.iv_zu_shangpu_gaunzhu:
                /**关注 */
                if (loginState == 1) {
                    // The current state picks the request; it flips only when the server reports
                    // success.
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
            case R.id.tv_details_ditu_zhoubian:
                // Coordinates are still 0.0 when the details have not arrived or had no location.
                intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.bt_zu_shangpu_details_more_house:
                // Works like the nearby-count case, except that the same-city path opens the shop
                // list without the name extra.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(zuShangPuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = view1.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + zuShangPuDetailsBeanData.getCityname());
                        builder1.setView(view1);
                        builder1.setCancelable(true);
                        AlertDialog dialog1 = builder1.create();
                        dialog1.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(this, "citycode", zuShangPuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", zuShangPuDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuShangPuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ZuShangPuActivity.class);
                            intent.putExtra("zushangpuname", zuShangPuDetailsBeanData.getMingcheng());
                            dialog1.dismiss();
                            startActivity(intent);
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view2 -> dialog1.dismiss());
                        dialog1.show();
                    } else {
                        intent.setClass(this, ZuShangPuActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.civ_zu_shangpu_details_bottom_icon:
                // Opens the first review's agent page with that agent's id and name; without
                // reviews the tap does nothing.
                if (zuShangPuDetailsBeanData != null && zuShangPuDetailsBeanData.getDianping() != null && zuShangPuDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", zuShangPuDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", zuShangPuDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            // Both back buttons, the normal one and the one in the floating bar, close the page.
            case R.id.iv_base_back:
            case R.id.iv_back:
                finish();
                break;
            // Jumps the pager to the first 全景 item and highlights its tab at once; with no item of
            // that type nothing happens. The video, photo and floor-plan cases below repeat these
            // steps for their own type.
            case R.id.tv_second_house_details_vr:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            // setCurrentItem to the page already shown fires no onPageSelected, so
                            // the flag is cleared only when the page will really change; otherwise
                            // it would stay false and the next swipe would skip its restyle.
                            isseleted = mVpZuShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpZuShangpuDetailsPhoto.setCurrentItem(i);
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
            // Same steps as the panorama case, for the first 视频 item.
            case R.id.tv_second_house_details_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpZuShangpuDetailsPhoto.setCurrentItem(i);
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
            // Same steps as the panorama case, for the first 照片 item.
            case R.id.tv_second_house_details_photo:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpZuShangpuDetailsPhoto.setCurrentItem(i);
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
            // Same steps as the panorama case, for the first 户型图 item.
            case R.id.tv_second_house_details_huxing:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuShangpuDetailsPhoto.getCurrentItem() == i;
                            mVpZuShangpuDetailsPhoto.setCurrentItem(i);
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
            default:
                break;
        }
    }

    /**
     * 获取房源分享
     */
    private void getHouseShareInfo() {
        mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mZuShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = houseShareBaseInfo.getData();
                ShareViewUtil.createShareView(ZuShangPuDetailsActivity.this);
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
     * 给云信服务发送自定义消息
     */
    private void sendCustomZuShangPuMessage(int pos, boolean isItemClickMsg) {
        // Opens a chat with one review's agent and, unless that agent had an auto-reply recently,
        // prepares a listing card and requests an auto-reply 2000 ms later. The agent is review
        // pos when isItemClickMsg is true and review 0 otherwise, so the review list must be
        // non-empty and pos within it. Recent means the agent's account is in the saved list and
        // the last auto-reply was at most 2 minutes ago.
        long fasongTime2 = new Date(System.currentTimeMillis()).getTime();
        // Stores the current time as fasongTime2 and reads it back beside fasongTime1, the time of
        // the last successful auto-reply.
        SharedPreferencesUtil.setParam(this, "fasongTime2", fasongTime2);
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", (long) 0);
        long fasongTime2Temp = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", (long) 0);
        SharedPreferences sp2 = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        // The empty default parses to null, so with nothing stored dataList is null and no agent
        // counts as found.
        String yxList2 = sp2.getString("yxList", "");
        Gson gson2 = new Gson();
        dataList = gson2.fromJson(yxList2, new TypeToken<List<String>>() {
        }.getType());
        boolean isfind = false;
        // Example: a last reply at 1,000,000 ms and now 1,150,000 ms give 150,000 ms, over the
        // 120,000 ms (2 minute) limit, so the list is cleared. With no stored fasongTime1 the
        // default 0 makes the gap the whole current time, which always clears it.
        long timeLong = fasongTime2Temp - fasongTime1;
        if (timeLong > (60 * 2 * 1000)) {
            //删除本地的记录信息
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("yxList", "");
                editor.commit();
            }
        }

        // The account looked up is that of the agent the chat goes to.
        if (isItemClickMsg) {
            if (dataList != null) {
                isfind = dataList.contains(zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
            }
        } else {
            if (dataList != null) {
                isfind = dataList.contains(zuShangPuDetailsBeanData.getDianping().get(0).getYx());
            }
        }

        // A found agent goes through the first branch below, which only opens the chat, with no
        // new card or auto-reply.
        if (isfind) {
            if (!((timeLong > (60 * 2 * 1000)) && !isfind)) {
                if (isItemClickMsg) {
                    SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
                } else {
                    SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(0).getYx());
                }
            } else {
                if (isItemClickMsg) {
                    SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment myOrderAttachment2 = new MyOrderAttachment();
                    myOrderAttachment2.setRoomCharId(mZuShangPuId);
                    myOrderAttachment2.setRoomName(zuShangPuDetailsBeanData.getMingcheng());
                    myOrderAttachment2.setRoomPrice(zuShangPuDetailsBeanData.getZujin());
                    myOrderAttachment2.setRoomType("租商铺");
                    myOrderAttachment2.setRoomAverage("");
                    myOrderAttachment2.setRoomInfo(zuShangPuDetailsBeanData.getMianji());
                    myOrderAttachment2.setRoomOpen("");
                    myOrderAttachment2.setRoomUse("");
                    myOrderAttachment2.setRoomWord(biaoqianArray);
                    if (zuShangPuDetailsBeanData.getMeiti().getZhaopian() != null && zuShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myOrderAttachment2.setRoomPicUrl(zuShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myOrderAttachment2.setRoomPicUrl("");
                    }
                    IMMessage imMessage2 = MessageBuilder.createCustomMessage(zuShangPuDetailsBeanData.getDianping().get(pos).getYx(), SessionTypeEnum.P2P, myOrderAttachment2);
                    UserInfoHelper.setImMessage(imMessage2);
                    new Handler().postDelayed(() -> {
                        postZiDongHuiFu(pos);
                    }, 2000);
                } else {
                    SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                    myOrderAttachment.setRoomCharId(mZuShangPuId);
                    myOrderAttachment.setRoomName(zuShangPuDetailsBeanData.getMingcheng());
                    myOrderAttachment.setRoomPrice(zuShangPuDetailsBeanData.getZujin());
                    myOrderAttachment.setRoomType("租商铺");
                    myOrderAttachment.setRoomAverage("");
                    myOrderAttachment.setRoomInfo(zuShangPuDetailsBeanData.getMianji());
                    myOrderAttachment.setRoomOpen("");
                    myOrderAttachment.setRoomUse("");
                    myOrderAttachment.setRoomWord(biaoqianArray);
                    if (zuShangPuDetailsBeanData.getMeiti().getZhaopian() != null && zuShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myOrderAttachment.setRoomPicUrl(zuShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myOrderAttachment.setRoomPicUrl("");
                    }
                    IMMessage imMessage = MessageBuilder.createCustomMessage(zuShangPuDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                    UserInfoHelper.setImMessage(imMessage);
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                }
            }
        } else {
            // Not found: opens the chat, sets UserInfoHelper's flag and hands it a custom P2P
            // message that carries a listing card for that agent.
            if (isItemClickMsg) {
                SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
                UserInfoHelper.setFlag(true);
                // The card carries the listing id, name, rent as price, the fixed type 租商铺, area
                // as info, the tag array and the first photo or an empty string; average, open and
                // use stay empty.
                MyOrderAttachment myOrderAttachment2 = new MyOrderAttachment();
                myOrderAttachment2.setRoomCharId(mZuShangPuId);
                myOrderAttachment2.setRoomName(zuShangPuDetailsBeanData.getMingcheng());
                myOrderAttachment2.setRoomPrice(zuShangPuDetailsBeanData.getZujin());
                myOrderAttachment2.setRoomType("租商铺");
                myOrderAttachment2.setRoomAverage("");
                myOrderAttachment2.setRoomInfo(zuShangPuDetailsBeanData.getMianji());
                myOrderAttachment2.setRoomOpen("");
                myOrderAttachment2.setRoomUse("");
                myOrderAttachment2.setRoomWord(biaoqianArray);
                if (zuShangPuDetailsBeanData.getMeiti().getZhaopian() != null && zuShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myOrderAttachment2.setRoomPicUrl(zuShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myOrderAttachment2.setRoomPicUrl("");
                }
                IMMessage imMessage2 = MessageBuilder.createCustomMessage(zuShangPuDetailsBeanData.getDianping().get(pos).getYx(), SessionTypeEnum.P2P, myOrderAttachment2);
                UserInfoHelper.setImMessage(imMessage2);
                // After 2000 ms the auto-reply is requested for the same review index, which also
                // records the agent as recent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postZiDongHuiFu(pos);
                    }
                }, 2000);
            } else {
                // Same steps as above, for the first review's agent.
                SessionHelper.startP2PSession(this, zuShangPuDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment myOrderAttachment = new MyOrderAttachment();
                myOrderAttachment.setRoomCharId(mZuShangPuId);
                myOrderAttachment.setRoomName(zuShangPuDetailsBeanData.getMingcheng());
                myOrderAttachment.setRoomPrice(zuShangPuDetailsBeanData.getZujin());
                myOrderAttachment.setRoomType("租商铺");
                myOrderAttachment.setRoomAverage("");
                myOrderAttachment.setRoomInfo(zuShangPuDetailsBeanData.getMianji());
                myOrderAttachment.setRoomOpen("");
                myOrderAttachment.setRoomUse("");
                myOrderAttachment.setRoomWord(biaoqianArray);
                if (zuShangPuDetailsBeanData.getMeiti().getZhaopian() != null && zuShangPuDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myOrderAttachment.setRoomPicUrl(zuShangPuDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myOrderAttachment.setRoomPicUrl("");
                }
                IMMessage imMessage = MessageBuilder.createCustomMessage(zuShangPuDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myOrderAttachment);
                UserInfoHelper.setImMessage(imMessage);
                new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
            }
        }
    }

    /**
     * 取消关注房源接口
     */
    private void houseQuXiaoGuanZhu() {
        // Removes the follow, using the same body as adding. On success it clears the state and
        // icon, posts GuanZhuUpdataStateBean with 4 on EventBus and shows a toast; a failed or
        // unsuccessful reply changes nothing.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvZuShangPuGaunZhu.setImageResource(R.drawable.collection);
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

    /**
     * 添加关注接口
     */
    private void houseJiaGuanZhu() {
        // Adds the follow. On success it sets the state and icon, posts GuanZhuUpdataStateBean
        // with 4 on EventBus and shows a toast; a failed or unsuccessful reply changes nothing.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    mIvZuShangPuGaunZhu.setImageResource(R.drawable.collect);
                    isGuanZhu = true;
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
     * Body shared by follow and unfollow: user id, mType as type and the listing id as index. An
     * exception from put is only printed, and the object built so far is returned.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mZuShangPuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 自动回复接口
     */
    private void postZiDongHuiFu(int pos) {
        // Requests the auto-reply from review pos's agent. On a non-null reply it records the time
        // as fasongTime1 and adds that agent's account to the stored yxList; these are what
        // sendCustomZuShangPuMessage checks to skip repeats within 2 minutes.
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(pos));
        mRetrofitRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    long time = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(ZuShangPuDetailsActivity.this, "fasongTime1", time);
                    SharedPreferences sp1 = getSharedPreferences("share_date", Context.MODE_PRIVATE);
                    String yxList = sp1.getString("yxList", "");
                    Gson gson1 = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // A stored list is parsed again and replaces dataList before the append, so
                    // entries saved since the last read are kept; with nothing stored, the
                    // in-memory list, created if null, gets the account.
                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson1.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
                        String jsonData = gson1.toJson(dataList);
                        SharedPreferences.Editor edit1 = sp1.edit();
                        edit1.putString("yxList", jsonData);
                        edit1.commit();
                    } else {
                        dataList.add(zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
                        String jsonData = gson1.toJson(dataList);
                        SharedPreferences.Editor edit1 = sp1.edit();
                        edit1.putString("yxList", jsonData);
                        edit1.commit();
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
     * fasong is the agent's chat account and jieshou the user's own account, so the reply is sent
     * from the agent to the user; xingming is the agent's name.
     */
    private JSONObject getZiDongHuiFuParameter(int pos) {
        String userAccount = Preferences.getUserAccount();
        JSONObject object = new JSONObject();
        try {
            object.put("userid", mUserId);
            object.put("fasong", zuShangPuDetailsBeanData.getDianping().get(pos).getYx());
            object.put("jieshou", userAccount);
            object.put("xingming", zuShangPuDetailsBeanData.getDianping().get(pos).getXingming());
            LogUtil.e("jsonObject=" + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * 配套设施
     *
     * @param position
     * @param view
     */
    @Override
    public void onItemClickListener2(int position, View view) {
        // Moves the tab selection to the clicked position and reruns the nearby search with that
        // tab's keyword, setting clickFlag to its index first so the result is paired with it.
        // Coordinates are still 0.0 before the details arrive.
        if (view != null) {
            Intent intent = new Intent();
            List<HouseMatingBean> list = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (list != null && list.size() > 0) {
                // Every flag is cleared and the clicked one set, so one tab stays selected in the
                // adapter's list.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }

            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                String mMatingTitle = peripheralTypeList.get(position).getMatingTitle();
                switch (mMatingTitle) {
                    case "交通":
                        // 交通 searches with the keyword 公交; each of the other four uses its own
                        // title as keyword, with clickFlag 1 to 4 in tab order.
                        clickFlag=0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("公交"));

                        break;
                    case "教育":
                        clickFlag=1;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("教育"));
                        break;
                    case "医疗":
                        clickFlag=2;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("医疗"));

                        break;
                    case "生活":
                        clickFlag=3;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("生活"));

                        break;
                    case "娱乐":
                        clickFlag=4;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("娱乐"));

                        break;
                }

            }

        }
    }

    /**
     * Updates the record started in the last onResume, using the same UUID; skipped when no user
     * id is known.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mZuShangPuId);
        }
    }

    @Override
    public void onItemClickListener(int position, View v) {
        // Opens the chat with the tapped review's agent and logs it with that agent's id and fixed
        // arguments.
        sendCustomZuShangPuMessage(position, true);
        MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 4, mZuShangPuId, zuShangPuDetailsBeanData.getDianping().get(position).getYuangongid());
    }

    /**
     * 微信分享
     *
     * @param flag
     */
    @Override
    public void onItemClickListener(String flag) {
        // Handles the share popup's choice: wx sends the poster to a WeChat chat, pyq to the
        // timeline and cancle closes the popup, while other flags do nothing. Both share paths
        // show a loading dialog, fetch share info, download the first photo, fill the poster
        // layout, render it to a bitmap and send it through IWXAPI.
        if (!TextUtils.isEmpty(flag)) {
            // A WeChat API object is created and registered for each choice, including cancle.
            IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
            switch (flag) {
                case "wx":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            View inflate = getLayoutInflater().inflate(com.obvator.bqfang.R.layout.house_share_posters, null);
                            TextView tvShareHouseTotalPrice = inflate.findViewById(R.id.tv_share_house_total_price);
                            ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);
                            // The price label reads 租金 because the poster shows the rent.
                            tvShareHouseTotalPrice.setText("租金");
                            // The poster waits for the first photo to download, so the listing
                            // needs at least one photo. Without a photo, or if loading fails,
                            // nothing is sent and the dialog closes.
                            Glide.with(ZuShangPuDetailsActivity.this).asBitmap().load(getFirstPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    LogUtil.e("wruionResourceReady");
                                    if (resource != null) {
                                        LogUtil.e("wruiresource!=null");
                                        mIvSharePostersHousePhoto.setImageBitmap(resource);
                                        mTvSharePostersHouseName.setText(zuShangPuDetailsBeanData.getMingcheng());
                                        // Example: an area of 50 and floor 3 give 租商铺|50㎡|3.
                                        mTvSharePostersHouseType.setText("租商铺" + "|" + zuShangPuDetailsBeanData.getMianji() + "㎡|" + zuShangPuDetailsBeanData.getLouceng());
                                        mTvSharePostersHouseTotalPrice.setText(zuShangPuDetailsBeanData.getZujin());
                                        // The QR code is drawn only when ma is non-empty; a value
                                        // that does not decode leaves the view empty, since
                                        // stringtoBitmap then returns null.
                                        if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                            mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                        }
                                        // The poster is never attached to a window, so it is
                                        // measured without limits and laid out at its own size
                                        // before the drawing cache can hold a picture of it.
                                        inflate.setDrawingCacheEnabled(true);
                                        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                        Bitmap bitmap = inflate.getDrawingCache();
                                        WXImageObject imgObj = new WXImageObject(bitmap);
                                        WXMediaMessage msg = new WXMediaMessage();
                                        msg.mediaObject = imgObj;
                                        // The 200×200 thumbnail is read from the full bitmap, so
                                        // it is made before that bitmap is recycled.
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                        bitmap.recycle();
                                        msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.message = msg;
                                        // WXSceneSession sends to a chat; the pyq path differs
                                        // only in using WXSceneTimeline.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        req.userOpenId = "YOUR_WECHAT_APP_ID";
                                        mWxApi.sendReq(req);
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
                    });
                    break;
                case "pyq":
                    //朋友圈
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuShangPuId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            View inflate = getLayoutInflater().inflate(com.obvator.bqfang.R.layout.house_share_posters, null);
                            TextView tvShareHouseTotalPrice = inflate.findViewById(R.id.tv_share_house_total_price);
                            ImageView mIvSharePostersHousePhoto = inflate.findViewById(R.id.iv_share_posters_house_photo);
                            TextView mTvSharePostersHouseName = inflate.findViewById(R.id.tv_share_posters_house_name);
                            TextView mTvSharePostersHouseType = inflate.findViewById(R.id.tv_share_posters_house_type);
                            TextView mTvSharePostersHouseTotalPrice = inflate.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView mIvSharePostersHouseQrCode = inflate.findViewById(R.id.iv_share_posters_house_qr_code);
                            tvShareHouseTotalPrice.setText("租金");
                            Glide.with(ZuShangPuDetailsActivity.this).asBitmap().load(getFirstPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    LogUtil.e("wruionResourceReady");
                                    if (resource != null) {
                                        LogUtil.e("wruiresource!=null");
                                        mIvSharePostersHousePhoto.setImageBitmap(resource);
                                        mTvSharePostersHouseName.setText(zuShangPuDetailsBeanData.getMingcheng());
                                        mTvSharePostersHouseType.setText("租商铺" + "|" + zuShangPuDetailsBeanData.getMianji() + "㎡|" + zuShangPuDetailsBeanData.getLouceng());
                                        mTvSharePostersHouseTotalPrice.setText(zuShangPuDetailsBeanData.getZujin());
                                        if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                            mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                        }
                                        inflate.setDrawingCacheEnabled(true);
                                        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                        Bitmap bitmap = inflate.getDrawingCache();
                                        WXImageObject imgObj = new WXImageObject(bitmap);
                                        WXMediaMessage msg = new WXMediaMessage();
                                        msg.mediaObject = imgObj;
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                        bitmap.recycle();
                                        msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.message = msg;
                                        // The timeline scene is the only difference from the wx
                                        // path.
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        req.userOpenId = "YOUR_WECHAT_APP_ID";
                                        mWxApi.sendReq(req);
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
                    });
                    break;
                case "cancle":
                    // Cancel only closes the popup; no request is made.
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Returns the first photo's address, or null when the listing has no photos.
     */
    private String getFirstPhotoUrl() {
        // Reads the loaded details, so it relies on the details response having been handled.
        List<ZuShangPuDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopian = zuShangPuDetailsBeanData.getMeiti().getZhaopian();
        return zhaopian != null && zhaopian.size() > 0 ? zhaopian.get(0).getDizhi() : null;
    }

    /**
     * Decodes a Base64 string into a Bitmap. Base64.decode throws on bad input, which is caught
     * and gives null, and BitmapFactory also returns null when the bytes are not an image.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Asks the user to confirm claiming the listing; the confirm text is shown in orange. Confirm
     * closes the dialog, shows the loading dialog and posts the claim; cancel only closes it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View view = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView mTvWarningContent = view.findViewById(R.id.tv_warning_content);
        TextView mTvWindowSure = view.findViewById(R.id.tv_warning_sure_window);
        mTvWindowSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        mTvWarningContent.setText("确定认领本房源?");
        mTvWindowSure.setText("认领后写自荐");
        mTvWindowSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvWindowSure.setOnClickListener(v -> {
            dialog.dismiss();
            loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
            postRenLinghouse();
        });

        view.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends the claim. Any reply closes the loading dialog; on success a toast shows and
     * WhiteZiJianActivity opens in add mode with the returned data as its index. An error also
     * closes the dialog.
     */
    private void postRenLinghouse() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRetrofitRequestInterface.postRenLingHouseInfo(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                    ToastUtils.show("认领成功");
                    Intent intent = new Intent();
                    // The data goes through String.valueOf, so a numeric id is passed as its text
                    // form.
                    intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                    intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                    intent.setClass(ZuShangPuDetailsActivity.this, WhiteZiJianActivity.class);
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
                if (loadingDialog != null) {
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }
        });
    }

    /**
     * Claim body: the user id and the listing id as index; an exception from put is only printed.
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", mUserId);
            object.put("index", mZuShangPuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Releases the map view and the POI and recommend-stop searches created in initView, and the
     * share listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMpZuShangpuBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        ShareViewUtil.setOnItemClickListener(null);
    }
}
