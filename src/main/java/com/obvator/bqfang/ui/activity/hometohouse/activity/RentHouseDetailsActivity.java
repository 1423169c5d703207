/*
 * Shows one rental listing, picked by the "zufangid" intent extra, and lets the user follow it,
 * call or chat with its agent, book a viewing, claim it, view nearby facilities and share a poster
 * to WeChat. initAction reads the stored city and login state, builds the lists and Baidu searches
 * in initView, then requests the details. The response is kept in rentHouseDetailsBeanData and
 * fills the media pager, info rows and lists. It also starts two map searches whose callbacks add
 * the marker and fill the nearby list. Chat remembers served agents in the "yxList" preference for
 * a 120-second window.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailBiaoQianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.RentHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.RentHouseDetailsTongXiaoQUAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.RentHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.RentJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.RentHouseJiChuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;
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
 * 租房详情
 **/
public class RentHouseDetailsActivity extends BaseActivity implements RentHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, IWXAPIEventHandler {
    private static final int OPEN_SET_REQUEST_CODE = 100;
    /**
     * The map shown under the address. This activity's onResume, onPause and onDestroy forward to
     * it. The recommend-stop callback disables its gestures and zoom buttons, adds the community
     * marker and centres it at zoom level 16, so it acts as a fixed preview that opens the
     * nearby-facilities screen when the marker is tapped.
     */
    @BindView(R.id.mp_rent_house_bmapView)
    MapView mRentHouseBmapView;
    /**
     * Shows the count of rentals in the same community as "查看更多(n)", taken from
     * getTongxiaoqu().getZufangbishu(). When tapped, it opens the search screen for this listing's
     * name, and first asks to switch city when the listing belongs to another city.
     */
    @BindView(R.id.bt_rent_house_details_tong_xiaoqu_house_number)
    TextView mBtRentHouseDetailsTongXiaoquHouseNumber;
    /**
     * Opens the rental home screen. Like the count link, it first asks to switch the stored city
     * when the stored city code differs from the listing's, and it does nothing when no city code
     * is stored.
     */
    @BindView(R.id.bt_rent_house_details_more_house)
    TextView mBtRentHouseDetailsMoreHouse;
    /**
     * Shows a single RentHouseJiChuBean built by setJiChuInfoBean; setRentHouseViewData attaches
     * the adapter only after giving it that data.
     */
    @BindView(R.id.ry_rent_house_details_jichu_info)
    RecyclerView mRyRentHouseDetailsJichuInfo;
    /**
     * Horizontal list of same-community rentals, filled from
     * getXiaoqu().getTongxiaoqu().getZufang().
     */
    @BindView(R.id.ry_rent_house_details_tong_xiaoqu)
    RecyclerView mRyRentHouseDetailsTongXiaoqu;
    /**
     * Vertical list of recommended rentals, filled from getTuijianfang().
     */
    @BindView(R.id.ry_rent_house_details_tuijian)
    RecyclerView mRyRentHouseDetailsTuijian;
    /**
     * Agent reviews from getDianping(). Its layout manager refuses vertical scrolling, so the list
     * moves with the surrounding NestedScrollView. Tapping an item starts a chat with that
     * review's agent through onItemClickListener.
     */
    @BindView(R.id.ry_rent_house_details_dianping)
    RecyclerView mRyRentHouseDetailsDianPing;
    /**
     * Avatar of the first review's agent, loaded with a circular transform and a placeholder.
     * Tapping it opens that agent's store page, but only when at least one review exists.
     */
    @BindView(R.id.civ_rent_house_details_bottom_icon)
    CircleImageView mCivRentHouseDetailsBottomIcon;
    /**
     * Name of the first review's agent, with the store name in the field below; both stay unset
     * when there are no reviews.
     */
    @BindView(R.id.tv_rent_house_details_bottom_ren_name)
    TextView mTvRentHouseDetailsBottomRenName;
    /**
     * Starts a chat with the first review's agent. It needs at least one review and a non-empty IM
     * account from Preferences.
     */
    @BindView(R.id.bt_rent_house_details_zaixian_wen)
    Button mBtRentHouseDetailsZaixianWen;
    /**
     * Dials the first review's phone number. It needs a review and loginState 1; otherwise it
     * shows a toast or opens the login screen.
     */
    @BindView(R.id.bt_rent_house_details_call_dianhua)
    Button mBtRentHouseDetailsCallDianhua;
    /**
     * Back arrow of the overlay top bar; this arrow and iv_base_back both finish the activity.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_rent_house_location)
    TextView mTvRentHouseLocation;
    /**
     * Title of the overlay top bar. Once the details have loaded, the scroll listener writes the
     * community name into it on every downward scroll.
     */
    @BindView(R.id.tv_platfrom_build_name)
    TextView tv_platfrom_build_name;
    @BindView(R.id.tv_rent_house_details_fangxing)
    TextView mTvRentHouseDetailsFangxing;
    @BindView(R.id.tv_rent_house_details_mianji)
    TextView mTvRentHouseDetailsMianji;
    @BindView(R.id.tv_rent_house_details_jianzhu_chaoxiang)
    TextView mTvRentHouseDetailsJianzhuChaoXiang;
    /**
     * Deposit and payment terms from getYafu(); setJiChuInfoBean also puts the same value into the
     * basic-info row.
     */
    @BindView(R.id.tv_rent_house_details_yajin)
    TextView mTvRentHouseDetailsYajin;
    /**
     * Rent from getZujin(), shown without its unit; the chat card and the share poster append
     * getDanwei() instead.
     */
    @BindView(R.id.tv_rent_house_details_zujin)
    TextView mTvRentHouseDetailsZujin;
    /**
     * Shows type, decoration and listing name. For example, type A, decoration B and name C give
     * "A  B  C", with two spaces between parts.
     */
    @BindView(R.id.tv_rent_house_details_build_name)
    TextView mTvRentHouseDetailsBuildName;
    /**
     * Nearby facility results for the selected tab. Every POI search result refills it together
     * with clickFlag, which tells the adapter which tab the results belong to.
     */
    @BindView(R.id.ry_rent_house_details_ditu_info)
    RecyclerView mRyRentHouseDetailsDiTuInfo;
    @BindView(R.id.tv_rent_house_details_louceng)
    TextView mTvRentHouseDetailsLouceng;
    @BindView(R.id.tv_rent_house_details_bottom_dian_name)
    TextView mTvRentHouseDetailsBottomDianName;
    /**
     * Opens HouseDetailsToPeripheralActivity on the 交通 tab, passing the parsed coordinates.
     */
    @BindView(R.id.tv_rent_house_details_ditu_zhoubian)
    TextView tv_rent_house_details_ditu_zhoubian;
    /**
     * Opens a dialog showing getShikanshijian(); the date is read from rentHouseDetailsBeanData at
     * tap time.
     */
    @BindView(R.id.iv_shi_kan_xiangqing)
    ImageView mIvShiKanXiangQing;
    @BindView(R.id.tv_heyan_date)
    TextView mTvHeYanDate;
    /**
     * Section shown only when getShikan() is 1; its date label reads "日期：" followed by
     * getShikanshijian().
     */
    @BindView(R.id.ly_shi_di_heyan)
    LinearLayout mLyShiDiHeYan;
    /**
     * Five horizontal facility tabs in fixed order: 交通, 教育, 医疗, 生活, 娱乐. A tap reruns the nearby
     * search with that tab's keyword.
     */
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    /**
     * Listing labels from getBiaoqian(); the list gets no adapter when the labels are null or
     * empty.
     */
    @BindView(R.id.ry_rent_house_biao_qian)
    RecyclerView mRyRentHouseBiaoQian;
    /**
     * Star text of the first review. It is hidden when that text is empty, and keeps its layout
     * default when there are no reviews.
     */
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    @BindView(R.id.ll_rent_house_detials_photo_table)
    LinearLayout mLlRentHouseDetialsPhotoTable;
    /**
     * Page scroller. On API 23 and above, its scroll listener shows and hides the overlay top bar.
     */
    @BindView(R.id.nested_rent_house)
    NestedScrollView nested_rent_house;
    /**
     * Overlay top bar. It appears as soon as the page scrolls down and hides only when scrollY
     * returns to 0, so scrolling part way back up keeps it visible.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout ly_top_back;
    /**
     * Follow toggle. Every change of isGuanZhu here also sets the matching drawable: collect while
     * following, collection while not.
     */
    @BindView(R.id.iv_rent_house_gaunzhu)
    ImageView mIvRentHouseGaunZhu;
    /**
     * Opens the share panel; the user's choice comes back to onItemClickListener(String).
     */
    @BindView(R.id.iv_rent_house_share)
    ImageView mIvRentHouseShare;
    /**
     * Opens the chat session list.
     */
    @BindView(R.id.iv_rent_house_xiaoxi)
    ImageView mIvRentHouseXiaoXi;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_rent_house_details_photo_count)
    TextView mTvRentHouseDetailsPhotoCount;
    @BindView(R.id.tv_rent_house_details_photo_huxing)
    TextView mTvRentHouseDetailsPhotoHuxing;
    @BindView(R.id.tv_rent_house_details_photo_shinei)
    TextView mTvRentHouseDetailsPhotoShinei;
    @BindView(R.id.tv_rent_house_details_photo_vr)
    TextView mTvRentHouseDetailsPhotoVr;

    // 预约看房
    @BindView(R.id.tv_rent_house_appointment_see_house)
    TextView mTvRentHouseAppointmentSeeHouse;

    //我的意向
    @BindView(R.id.tv_rent_house_my_intent)
    TextView mTvRentHouseMyIntent;


    //轮播图VR视频
    @BindView(R.id.vp_rent_house_details_photo)
    ViewPager mVpRentHouseDetailsPhoto;
    // 短视频
    @BindView(R.id.tv_second_house_details_short_video)
    TextView mTvSecondHouseDetailsShortVideo;
    /**
     * Tabs over the media pager: VR, video, photo, floor plan and short video. Once the media data
     * is set, each colouring step gives one tab the orange background and white text, and the rest
     * no background and black text. The highlight follows the type in mAllImagesList of the page
     * shown, and tapping a tab jumps to the first page of its type.
     */
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    /**
     * Owner self-recommendation block, visible only when getZijian() is 1; it shows
     * getZijian_time() as its time and getZijian_txt() as its text.
     */
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;

    /**
     * Set in createView from RetrofitUtils; every request in this activity goes through it.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Sent as "type" in the follow and unfollow bodies and passed to the watch-record call;
     * nothing here changes it.
     */
    private int mType = 2;
    /**
     * mCityCode and mCityName come from the "citycode" and "cityname" preferences and are read
     * again before each city-check click. mZuFangId is the listing id from the "zufangid" extra
     * and is part of every request.
     */
    private String mCityCode, mZuFangId;
    private String mCityName;
    /**
     * Both searches are created with their listeners in initView and destroyed in onDestroy. Their
     * results arrive on mListener and listener below.
     */
    private PoiSearch mPoiSearch = null;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * LatLng takes latitude first. The peripheral screen receives them under "long" and "lat".
     */
    private double longitude, latitude;
    /**
     * Passed unchanged to addWatchHouseRecord.
     */
    private int mScenario = 0;
    /**
     * Null until the details request succeeds with non-null data; after that it holds the listing
     * for the rest of the activity. The scroll listener checks it for null before reading it.
     */
    private RentHouseDetailsBean.DataBean rentHouseDetailsBeanData;
    /**
     * Source for each pager page, in the same order and length as mAllImagesList: short video, VR
     * cover, video, then photos. For example, a listing with a short video, a VR with cover, no
     * video and two photos gives [short-video address, VR cover, photo1, photo2].
     */
    private List<String> mImagesList = new ArrayList<>();//声明一个集合在方法外
    /**
     * Type label for each pager page, at the same index as in mImagesList: "短视频", "全景", "视频",
     * "户型图" or "照片". The tab colouring and the tab clicks look pages up here. In the mImagesList
     * example, with the first photo tagged 户型图, the labels are [短视频, 全景, 户型图, 照片].
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Starts true; only the tab clicks and onPageSelected change it.
     */
    private boolean isseleted = true;
    /**
     * Media strings from the details: video URL and cover, VR URL and cover, and the short-video
     * cover. mShortShiPingFengMian is "" when there is no short video.
     */
    private String mShiPin, mShiPingFengMian, mQuanJing, mQuanJinFM, mShortShiPingFengMian;
    private RentHouseDetailsTongXiaoQUAdapter mRentHouseDetailsTongXiaoQUAdapter;
    private RentHouseDetailsTuiJianAdapter mRentHouseDetailsTuiJianAdapter;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    private RentHouseDetailsDianPingAdapter mRentHouseDetailsDianPingAdapter;
    /**
     * The short-video bean. A non-empty getIndex() marks a short video as present. The bean must
     * be non-null, since getIndex() is called on it directly.
     */
    private RentHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean duanshiping;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private String mUserId;
    private Dialog loadingDialog;
    private RentJiChuInfoAdapter mRentJiChuInfoAdapter;
    /**
     * The five facility tabs built in initView, with only 交通 selected. onItemClickListener2 reads
     * titles from this list by the tapped position, so its order must match the adapter's list.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * A new UUID is made on each onResume with a user id. onStop updates the time of the record
     * with this id, pairing each resume with the stop that follows.
     */
    private String mWatchUUID;
    private HouseDetailBiaoQianAdapter houseDetailBiaoQianAdapter;
    /**
     * Whether the logged-in user follows the listing. It is set from getGuanzhu() on load and
     * flipped only after a successful follow or unfollow response.
     */
    private boolean isGuanZhu;
    /**
     * IM ids (getYx()) of agents that already got a listing card and auto-reply in the current
     * window. The list is mirrored as JSON in the "yxList" string of the "share_date" preferences.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * 1 means logged in; any other value is treated as logged out. It comes from the stored
     * "user_model" and is read again in onResume.
     */
    private int loginState;
    /**
     * Share info from the last successful share request. Its getMa() is a Base64 image drawn as
     * the poster's QR code.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Photo list of the media bean; its first entry's address becomes the share poster image.
     */
    private List<RentHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> ListZhaopian;
    /**
     * Index of the selected facility tab, from 0 for 交通 to 4 for 娱乐. It starts at 0, matching the
     * tab selected in initView, and is passed to the list adapter with each search result.
     */
    private int clickFlag;

    @Override
    public View createView() {
        // Inflates the page without a parent, then binds every @BindView field and @OnClick
        // handler to its views; the bound fields stay null until this bind runs.
        View mRootView = LayoutInflater.from(this).inflate(R.layout.activity_rent_house_details, null);
        ButterKnife.bind(this, mRootView);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return mRootView;
    }

    @Override
    public void initAction() {
        // The stored city is only compared with the listing's city. An empty value turns off both
        // the city toast and the city-switch prompts.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
        // The listing id used in every request and in the watch records; it is null when the extra
        // is missing.
        mZuFangId = getIntent().getStringExtra("zufangid");
        // Without a stored user_model, mUserId stays null and loginState stays 0, which every
        // login check here treats as logged out. Both are read again in onResume, so logging in
        // from a screen opened by this page updates them.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Share panel choices are delivered to onItemClickListener(String) below.
        ShareViewUtil.setOnItemClickListener(this);
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        // The base title bar is hidden; the page uses its own overlay bar, ly_top_back, instead.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // initView must run before the request, because the response handlers use the adapters and
        // searches it creates.
        initView();
        getZuFangHouseDetailsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view follows the activity lifecycle; onPause and onDestroy do the
        // same.
        mRentHouseBmapView.onResume();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume with a logged-in user starts a new watch record under a fresh UUID, and
        // onStop updates the time on that record. Without a user id, neither call happens.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mZuFangId, mType, mScenario, mUserId);
        }
        // Non-null once a share or claim has opened a loading dialog. Returning to this screen,
        // for example back from WeChat, closes that dialog and the share panel again.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mRentHouseBmapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the UUID from the latest onResume. That record exists, because onResume creates it
        // under the same user-id check.
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mZuFangId);
        }
    }

    private void initView() {
        // Each activity instance creates its own searches and releases them in onDestroy.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);
        // peripheralTypeList starts null and initView runs once per instance, so the list ends up
        // with exactly these five entries.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // 交通 starts selected, matching clickFlag 0 and the "公交" search that begins once the
        // coordinates are known.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));
        // Only created here; setRentHouseViewData attaches it after giving it data.
        mRentJiChuInfoAdapter = new RentJiChuInfoAdapter(this);
        mRyRentHouseDetailsJichuInfo.setLayoutManager(new LinearLayoutManager(this));
        mRentHouseDetailsTongXiaoQUAdapter = new RentHouseDetailsTongXiaoQUAdapter(this);
        LinearLayoutManager mTongXiaoQuLayoutManager = new LinearLayoutManager(this);
        mTongXiaoQuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyRentHouseDetailsTongXiaoqu.setLayoutManager(mTongXiaoQuLayoutManager);
        mRentHouseDetailsTuiJianAdapter = new RentHouseDetailsTuiJianAdapter(this);
        LinearLayoutManager mTuiJianLayoutManager = new LinearLayoutManager(this);
        mRyRentHouseDetailsTuijian.setLayoutManager(mTuiJianLayoutManager);
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        LinearLayoutManager mDiTuXinXiLayoutManager = new LinearLayoutManager(this);
        mRyRentHouseDetailsDiTuInfo.setLayoutManager(mDiTuXinXiLayoutManager);
        //点评
        mRentHouseDetailsDianPingAdapter = new RentHouseDetailsDianPingAdapter(this, mUserId, mZuFangId);
        mRentHouseDetailsDianPingAdapter.setOnItemClickListener(this);
        // Vertical scrolling is turned off so the reviews lay out in full and the outer
        // NestedScrollView does the scrolling.
        LinearLayoutManager mDianPingLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRyRentHouseDetailsDianPing.setLayoutManager(mDianPingLayoutManager);

        // Unlike the other adapters, this one is attached with its data right away, because the
        // tab list does not depend on the response.
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager mPeripheralTypeLayoutManager = new LinearLayoutManager(this);
        mPeripheralTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(mPeripheralTypeLayoutManager);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);


        // View.setOnScrollChangeListener exists from API 23; below that level the overlay bar is
        // never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nested_rent_house.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any downward scroll shows the bar and rewrites its title. Hiding waits for
                    // scrollY to reach 0, so a partial scroll back up keeps the bar.
                    if (scrollY > oldScrollY) {
                        ly_top_back.setVisibility(View.VISIBLE);
                        if (rentHouseDetailsBeanData != null) {
                            tv_platfrom_build_name.setText(rentHouseDetailsBeanData.getXiaoqu().getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        ly_top_back.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * 获取租房详情
     */
    private void getZuFangHouseDetailsData() {
        // mUserId may be null for a logged-out user; the same listing is requested either way.
        mRequestInterface.getRentHouseDetailsInfo(mZuFangId, mUserId).enqueue(new ExtedRetrofitCallback<RentHouseDetailsBean>() {
            @Override
            public Class getClazz() {
                return RentHouseDetailsBean.class;
            }


            @Override
            public void responseSuccess(RentHouseDetailsBean rentHouseDetailsBean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // Null data leaves the page unfilled, although the call above has already marked
                // the network state as successful.
                if (rentHouseDetailsBean.getData() != null) {
                    rentHouseDetailsBeanData = rentHouseDetailsBean.getData();
                    // The map is set first so the searches start as early as possible. Its xiaoqu
                    // and getLocal() must be non-null.
                    setRentHouseBaiDuMap(rentHouseDetailsBeanData.getXiaoqu());

                    setRentHouseBannerViewData(rentHouseDetailsBeanData.getMeiti());

                    setRentHouseViewData(rentHouseDetailsBeanData);

                    // The review section appears only when there is at least one review; the agent
                    // bar and the chat and call buttons depend on the same list.
                    if (rentHouseDetailsBeanData.getDianping() != null && rentHouseDetailsBeanData.getDianping().size() > 0) {
                        mLyTuiJian.setVisibility(View.VISIBLE);
                    } else {
                        mLyTuiJian.setVisibility(View.GONE);
                    }
                    // The toast only warns, and the listing stays shown. For example, a stored
                    // city A with a listing in city B gives "当前城市是A,你浏览的是B房源".
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(rentHouseDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + rentHouseDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }
                    // The server's follow flag is trusted only for a logged-in user; a logged-out
                    // user always sees the unfollowed icon.
                    if (loginState == 1) {
                        if (rentHouseDetailsBean.getData().getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvRentHouseGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            isGuanZhu = false;
                            mIvRentHouseGaunZhu.setImageResource(R.drawable.collection);
                        }
                    } else {
                        isGuanZhu = false;
                        mIvRentHouseGaunZhu.setImageResource(R.drawable.collection);
                    }

                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // Any request failure closes the page once the base callback has handled the
                // error.
                finish();
            }
        });
    }


    /**
     * 设置百度地图
     */
    private void setRentHouseBaiDuMap(RentHouseDetailsBean.DataBean.XiaoquBean xiaoquData) {
        //地址
        mTvRentHouseLocation.setText(xiaoquData.getDizhi());

        // getLocal() must hold at least two entries, and both must parse as decimal numbers for
        // Double.valueOf. Index 0 goes into longitude and index 1 into latitude, as every
        // LatLng(latitude, longitude) in this class shows. If either entry is empty, neither search
        // runs: no marker and no nearby list appear, and longitude and latitude stay 0.
        if (!TextUtils.isEmpty(xiaoquData.getLocal().get(0)) && !TextUtils.isEmpty(xiaoquData.getLocal().get(1))) {

            String longitudeText = xiaoquData.getLocal().get(0);
            String latitudeText = xiaoquData.getLocal().get(1);

            longitude = Double.valueOf(longitudeText);
            latitude = Double.valueOf(latitudeText);

            // 周边小区搜索
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption().location(
                    new LatLng(latitude, longitude)));
            // 周边配套
            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3).keyword("公交"));
        }


    }


    /**
     * 设置轮播图数据
     */
    private void setRentHouseBannerViewData(RentHouseDetailsBean.DataBean.MeitiBean meitiData) {
        // Kept in a field because the share poster later takes its first photo from it.
        ListZhaopian = meitiData.getZhaopian();
        mShiPin = meitiData.getShipin();
        mShiPingFengMian = meitiData.getShipinfengmian();
        mQuanJing = meitiData.getQuanjing();
        mQuanJinFM = meitiData.getQuanjingfengmian();

        // Must be non-null; its getIndex() decides whether a short video exists.
        duanshiping = meitiData.getDuanshiping();
        if (!TextUtils.isEmpty(duanshiping.getIndex())) {
            // The page source is the short video's address, while the type entry carries its
            // cover, so for this page the two lists hold different URLs.
            mImagesList.add(duanshiping.getDizhi());
            mShortShiPingFengMian = duanshiping.getFengmian();
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShortShiPingFengMian, "短视频"));
            mTvSecondHouseDetailsShortVideo.setVisibility(View.VISIBLE);
        } else {
            mShortShiPingFengMian = "";
            mTvSecondHouseDetailsShortVideo.setVisibility(View.GONE);
        }
        // A VR page needs both the VR address and its cover. With an address but no cover, no page
        // is added and the VR tab keeps its layout visibility.
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                mAllImagesList.add(new HouseDetasPhotoTypeBean(mQuanJing, "全景"));
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        // The video address fills both lists. mShiPingFengMian is set again from the same getter,
        // so its value does not change.
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            mShiPingFengMian = meitiData.getShipinfengmian();
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShiPin, "视频"));
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }

        // Photos come last. Any label other than 户型图 becomes 照片, so the tabs only tell floor plans
        // apart from other photos.
        if (ListZhaopian != null && ListZhaopian.size() > 0) {
            for (int i = 0; i < ListZhaopian.size(); i++) {
                mImagesList.add(ListZhaopian.get(i).getDizhi());
                if ("户型图".equals(ListZhaopian.get(i).getBiaoqian())) {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(ListZhaopian.get(i).getDizhi(), ListZhaopian.get(i).getBiaoqian()));
                } else {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(ListZhaopian.get(i).getDizhi(), "照片"));
                }
            }
            // The photo tab shows whenever there is at least one photo, including when every photo
            // is a floor plan.
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // The loop stops at the first 户型图 entry, so the floor-plan tab ends up visible if any
            // entry has that type and hidden otherwise.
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
        // The pager opens on page 0, so the first highlight follows the first entry's type.
        // Because of the order used above, a short video, when present, is always first.
        if (mAllImagesList != null && mAllImagesList.size() > 0) {
            if ("全景".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("户型图".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
            } else if ("短视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            } else {
                // Any remaining type, which here means 照片, highlights the photo tab.
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
            }

        }

        // Built once per successful load. The pager receives both lists, plus the VR address, the
        // video cover and getVr() from the media bean.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meitiData.getVr());
        mVpRentHouseDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);


        // Replaces any earlier listener; only onPageSelected does work.
        mVpRentHouseDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    // A tab click sets isseleted to false and colours its own tab, so the page
                    // change it causes skips recolouring once and resets the flag. A click on
                    // the page already shown leaves the flag true, since ViewPager reports no
                    // selection then.
                    if (isseleted) {
                        // Same colouring as the first highlight, chosen by the type of the page
                        // just selected.
                        if ("全景".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("户型图".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        } else if ("短视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        } else {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                        }
                    } else {
                        // Reached once after a tab click that moved the pager; the tab has already
                        // coloured itself.
                        isseleted = true;
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("wrui", "onPageScrollStateChanged: onPageScrollStateChanged");
            }
        });

    }

    /**
     * Review section. It is bound like the other views even though it is declared here, and it is
     * shown only when getDianping() has entries.
     */
    @BindView(R.id.ly_tui_jian)
    LinearLayout mLyTuiJian;

    /**
     * 设置租房详情底部View数值
     */
    private void setRentHouseViewData(RentHouseDetailsBean.DataBean rentHouseDetailsBeanData) {
        // Null input leaves all these views unchanged.
        if (rentHouseDetailsBeanData != null) {
            mTvRentHouseDetailsBuildName.setText(rentHouseDetailsBeanData.getLeixing() + "  " + rentHouseDetailsBeanData.getZhuangxiu() + "  " + rentHouseDetailsBeanData.getMingcheng());

            //租金   押金
            mTvRentHouseDetailsZujin.setText(rentHouseDetailsBeanData.getZujin() + "");
            mTvRentHouseDetailsYajin.setText(rentHouseDetailsBeanData.getYafu());

            //房型
            mTvRentHouseDetailsFangxing.setText(rentHouseDetailsBeanData.getFangxing());
            //面积
            mTvRentHouseDetailsMianji.setText(rentHouseDetailsBeanData.getMianji() + "㎡");
            //楼层
            mTvRentHouseDetailsLouceng.setText(rentHouseDetailsBeanData.getLouceng());
            //朝向
            mTvRentHouseDetailsJianzhuChaoXiang.setText(rentHouseDetailsBeanData.getChaoxiang());


            //查看小区出租房数
            mBtRentHouseDetailsTongXiaoquHouseNumber.setText("查看更多(" + rentHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufangbishu() + ")");
            //设置基础信息View数值
            RentHouseJiChuBean rentHouseJiChuBean = setJiChuInfoBean(rentHouseDetailsBeanData);
            // The adapter gets its data before it is attached, so its first layout already shows
            // the values.
            mRentJiChuInfoAdapter.setRentHouseJiChuInfoData(rentHouseJiChuBean);
            mRyRentHouseDetailsJichuInfo.setAdapter(mRentJiChuInfoAdapter);

            // The bottom agent bar always shows the first review's agent; with no reviews it keeps
            // its layout defaults.
            if (rentHouseDetailsBeanData.getDianping() != null && rentHouseDetailsBeanData.getDianping().size() > 0) {
                Glide.with(this)
                        .load(rentHouseDetailsBeanData.getDianping().get(0).getTouxaing())
                        .apply(new RequestOptions().transform(new GlideCircularTransform(this)).placeholder(R.drawable.icon_touxiang)) // 设置圆图显示
                        .error(R.drawable.icon_touxiang)
                        .into(mCivRentHouseDetailsBottomIcon);
                mTvRentHouseDetailsBottomRenName.setText(rentHouseDetailsBeanData.getDianping().get(0).getXingming());
                mTvRentHouseDetailsBottomDianName.setText(rentHouseDetailsBeanData.getDianping().get(0).getMendian());

                // The text is set before the visibility check, so an empty star text is both
                // written and hidden.
                mTvFiveStarAgent.setText(rentHouseDetailsBeanData.getDianping().get(0).getStar());

                if (TextUtils.isEmpty(rentHouseDetailsBeanData.getDianping().get(0).getStar())) {
                    mTvFiveStarAgent.setVisibility(View.GONE);
                } else {
                    mTvFiveStarAgent.setVisibility(View.VISIBLE);
                }


            }

            // initView already created these three adapters, so the else branches run only if one
            // is null. Each branch gives its list the data and attaches the adapter.
            if (mRentHouseDetailsTongXiaoQUAdapter != null) {
                //通小区适配器数值设置
                mRentHouseDetailsTongXiaoQUAdapter.setRentHouseTongXiaoQuInfo(rentHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                mRyRentHouseDetailsTongXiaoqu.setAdapter(mRentHouseDetailsTongXiaoQUAdapter);
            } else {
                //通小区适配器数值设置
                mRentHouseDetailsTongXiaoQUAdapter = new RentHouseDetailsTongXiaoQUAdapter(RentHouseDetailsActivity.this);
                mRentHouseDetailsTongXiaoQUAdapter.setRentHouseTongXiaoQuInfo(rentHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                mRyRentHouseDetailsTongXiaoqu.setAdapter(mRentHouseDetailsTongXiaoQUAdapter);
            }
            if (mRentHouseDetailsTuiJianAdapter != null) {
                mRentHouseDetailsTuiJianAdapter.setRentHouseTuiJianInfo(rentHouseDetailsBeanData.getTuijianfang());
                mRyRentHouseDetailsTuijian.setAdapter(mRentHouseDetailsTuiJianAdapter);
            } else {
                mRentHouseDetailsTuiJianAdapter = new RentHouseDetailsTuiJianAdapter(RentHouseDetailsActivity.this);
                mRentHouseDetailsTuiJianAdapter.setRentHouseTuiJianInfo(rentHouseDetailsBeanData.getTuijianfang());
                mRyRentHouseDetailsTuijian.setAdapter(mRentHouseDetailsTuiJianAdapter);
            }

            if (mRentHouseDetailsDianPingAdapter != null) {

                mRentHouseDetailsDianPingAdapter.setRentHouseDianPingInfo(rentHouseDetailsBeanData.getDianping());
                mRyRentHouseDetailsDianPing.setAdapter(mRentHouseDetailsDianPingAdapter);
            } else {

                mRentHouseDetailsDianPingAdapter = new RentHouseDetailsDianPingAdapter(this, mUserId, mZuFangId);
                mRentHouseDetailsDianPingAdapter.setRentHouseDianPingInfo(rentHouseDetailsBeanData.getDianping());
                mRyRentHouseDetailsDianPing.setAdapter(mRentHouseDetailsDianPingAdapter);
            }

            // The label list gets a fresh horizontal layout manager on each call, while the
            // adapter is reused.
            List<String> biaoqian = rentHouseDetailsBeanData.getBiaoqian();
            if (biaoqian != null && biaoqian.size() > 0) {
                if (houseDetailBiaoQianAdapter == null) {
                    houseDetailBiaoQianAdapter = new HouseDetailBiaoQianAdapter(RentHouseDetailsActivity.this);
                }
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRyRentHouseBiaoQian.setLayoutManager(mLayoutManager);
                houseDetailBiaoQianAdapter.setHouseDatailsBiaoQian(biaoqian);
                mRyRentHouseBiaoQian.setAdapter(houseDetailBiaoQianAdapter);
            }

            // Only the value 1 shows the block; any other value hides it.
            if (rentHouseDetailsBeanData.getZijian() == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(rentHouseDetailsBeanData.getZijian_time());
                mTvYeZhuContent.setText(rentHouseDetailsBeanData.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }

            // Only the value 1 shows the on-site check section; any other value hides it.
            if (rentHouseDetailsBeanData.getShikan() == 1) {
                mLyShiDiHeYan.setVisibility(View.VISIBLE);
                mTvHeYanDate.setText("日期：" + rentHouseDetailsBeanData.getShikanshijian());
            } else {
                mLyShiDiHeYan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 推荐站点结果回调，在地图上标注小区位置
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {

            // The search result itself is not read; this callback only places the marker. The
            // marker therefore appears only once the recommend-stop search answers. It reads longitude,
            // latitude and rentHouseDetailsBeanData, which are all set before the request is sent.
            LatLng point = new LatLng(latitude, longitude);
            // The marker is drawn from an inflated view holding the community name, which fromView
            // turns into a bitmap descriptor.
            View markerView = LayoutInflater.from(RentHouseDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView mTvHousePeripherName = markerView.findViewById(R.id.tv_house_peripheral_name);
            mTvHousePeripherName.setText(rentHouseDetailsBeanData.getXiaoqu().getMingcheng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            // The map becomes a static preview, with no gestures and no zoom buttons.
            mRentHouseBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);//禁用地图手势
            mRentHouseBmapView.showZoomControls(false);//不显示缩放的操作组件

            //在地图上添加一个覆盖物markerOverlay ，这个覆盖物
            // 是个图标
            mRentHouseBmapView.getMap().addOverlay(option);

            // Zoom 16 is applied first; a second status update then centres on the point and keeps
            // that zoom.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(16);
            mRentHouseBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate u = MapStatusUpdateFactory
                    .newLatLng(point);
            mRentHouseBmapView.getMap().setMapStatus(u);//设置地图中心点为坐标


            // Registered again on every recommend-stop result; the last listener set is the one
            // used.
            mRentHouseBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Uses the same extras as the 周边配套 link: "long" gets longitude, "lat" gets latitude,
                    // and the screen opens on 交通.
                    Intent intent = new Intent();
                    intent.setClass(RentHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });


            // Logs the result only.
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());

        }
    };

    /**
     * 周边配套POI搜索结果回调
     */
    private List<PoiInfo> allPoi;
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            LogUtil.e("wrui=" + poiResult.error);
            // A failed search shows the toast and then still reaches the checks below. A not-found
            // result empties the list. Any other error leaves the list as it was.
            if (poiResult == null
                    || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
            }
            // A success replaces the list with this search's POIs. They are tagged with clickFlag
            // as it stands when the result arrives, which is normally the tab whose tap started
            // the search.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = poiResult.getAllPoi();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyRentHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyRentHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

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
     * Copies the basic-info fields into one bean for RentJiChuInfoAdapter. getXiaoqu() must be
     * non-null, because the community name comes from it.
     */
    private RentHouseJiChuBean setJiChuInfoBean(RentHouseDetailsBean.DataBean rentHouseDetailsBeanData) {
        RentHouseJiChuBean rentHouseJiChuBean = new RentHouseJiChuBean();
        rentHouseJiChuBean.setLouxing(rentHouseDetailsBeanData.getLouxing());
        rentHouseJiChuBean.setZhuangxiu(rentHouseDetailsBeanData.getZhuangxiu());
        rentHouseJiChuBean.setYongtu(rentHouseDetailsBeanData.getYongtu());
        rentHouseJiChuBean.setDainti(rentHouseDetailsBeanData.getDianti());
        rentHouseJiChuBean.setChangquan(rentHouseDetailsBeanData.getChanquan());
        rentHouseJiChuBean.setKanfangShiJian(rentHouseDetailsBeanData.getKanfang());
        rentHouseJiChuBean.setNiandai(rentHouseDetailsBeanData.getNiandai());
        rentHouseJiChuBean.setLaiyuan(rentHouseDetailsBeanData.getLaiyuan());
        rentHouseJiChuBean.setXiaoQuMingCheng(rentHouseDetailsBeanData.getXiaoqu().getMingcheng());
        rentHouseJiChuBean.setXiaoquid(rentHouseDetailsBeanData.getXiaoquid());
        rentHouseJiChuBean.setYafu(rentHouseDetailsBeanData.getYafu());
        return rentHouseJiChuBean;
    }

    /**
     * One click handler serves every listed view, bound by ButterKnife. Each case reuses the
     * single Intent created at the top, setting its class and extras before starting it.
     */
    @OnClick({R.id.iv_base_back, R.id.bt_rent_house_details_zaixian_wen, R.id.bt_rent_house_details_call_dianhua,
            R.id.bt_rent_house_details_more_house, R.id.iv_rent_house_gaunzhu, R.id.iv_rent_house_share,
            R.id.iv_shi_kan_xiangqing, R.id.iv_back, R.id.tv_rent_house_details_ditu_zhoubian,
            R.id.bt_rent_house_details_tong_xiaoqu_house_number, R.id.iv_rent_house_xiaoxi,
            R.id.tv_rent_house_appointment_see_house, R.id.tv_rent_house_my_intent, R.id.civ_rent_house_details_bottom_icon,
            R.id.tv_second_house_details_vr, R.id.tv_second_house_details_short_video, R.id.tv_second_house_details_video,
            R.id.tv_second_house_details_photo, R.id.tv_second_house_details_huxing})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            //拨打电话
            case R.id.bt_rent_house_details_call_dianhua:
                // Needs a review, loginState 1 and a non-empty phone number, checked in that
                // order. A missing phone or review gives its own toast; a logged-out user is sent
                // to the login screen.
                if (rentHouseDetailsBeanData.getDianping() != null && rentHouseDetailsBeanData.getDianping().size() > 0) {
                    //判断是否登录
                    //是否是登录状态，0表示未登录，1表示登录
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(rentHouseDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            // After dialling, an event is recorded with the agent's
                            // getYuangongid().
                            GeneralUtil.callPhone(rentHouseDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            //埋点
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 2, mZuFangId, rentHouseDetailsBeanData.getDianping().get(0).getYuangongid());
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

            //更多区域房子
            case R.id.bt_rent_house_details_more_house:

                // The city is read again because the user may have changed it since this page
                // opened.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                // With no stored city code, the tap does nothing.
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(rentHouseDetailsBeanData.getCitycode().trim())) {
                        // The prompt uses the warning_prompt_window layout. Confirming stores the
                        // listing's trimmed city code and its city name, posts a
                        // CityCodeChangeState on EventBus, closes the dialog and opens
                        // HomeToRentHouseActivity. Cancel, or a tap outside, only closes it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView content = view1.findViewById(R.id.tv_warning_content);
                        content.setText("当前城市为" + mCityName + "是否切换城市为" + rentHouseDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(v -> {
                            SharedPreferencesUtil.setParam(this, "citycode", rentHouseDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", rentHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(rentHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            Intent intent1 = new Intent();
                            intent1.setClass(this, HomeToRentHouseActivity.class);
                            dialog.dismiss();
                            startActivity(intent1);
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else {
                        // Same city: the rental home opens directly.
                        intent.setClass(this, HomeToRentHouseActivity.class);
                        startActivity(intent);
                    }
                }
                break;

            //查看小区出租房源
            case R.id.bt_rent_house_details_tong_xiaoqu_house_number:
                // Same city check and prompt as the more-houses link, but the destination is the
                // search screen, with the listing name as "searchKey" and "searchtype" 1.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(rentHouseDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView content = view1.findViewById(R.id.tv_warning_content);
                        content.setText("当前城市为" + mCityName + "是否切换城市为" + rentHouseDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(v -> {
                            SharedPreferencesUtil.setParam(this, "citycode", rentHouseDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", rentHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(rentHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            Intent intent1 = new Intent();
                            intent1.setClass(this, HouseSeachActivity.class);
                            intent1.putExtra("searchKey", rentHouseDetailsBeanData.getMingcheng());
                            intent1.putExtra("searchtype", 1);
                            dialog.dismiss();
                            startActivity(intent1);
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();

                    } else {
                        intent.setClass(this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", rentHouseDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", 1);
                        startActivity(intent);
                    }
                }
                break;

            //在线问
            case R.id.bt_rent_house_details_zaixian_wen:

                //点评信息
                if (rentHouseDetailsBeanData.getDianping() != null && rentHouseDetailsBeanData.getDianping().size() > 0) {
                    //判断是否为登录状态
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        // Login here is judged by a non-empty IM account from Preferences, not by
                        // loginState. The chat then targets the first review's agent, so the
                        // position argument is 0 and isItemClick is false.
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 2, mZuFangId, rentHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        sendCustomRentHouseMessage(0,false);

                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }
                break;

            //经纪人头像
            case R.id.civ_rent_house_details_bottom_icon:
                // Needs at least one review; the icon is only filled from getDianping().get(0).
                if (rentHouseDetailsBeanData.getDianping() != null && rentHouseDetailsBeanData.getDianping().size() > 0) {
                    // Passes the agent's id and name, both taken from the first review.
                    intent.setClass(this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", rentHouseDetailsBeanData.getDianping().get(0).getYuangongid());//点评中的员工id
                    intent.putExtra("agentname", rentHouseDetailsBeanData.getDianping().get(0).getXingming());//点评中的员工姓名
                    startActivity(intent);
                }
                break;

            case R.id.iv_back:
            case R.id.iv_base_back:
                finish();
                break;
            // Needs loginState 1. isGuanZhu picks unfollow or follow, and the icon changes only
            // when the server reports success.
            case R.id.iv_rent_house_gaunzhu:
                //是否登录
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
            case R.id.iv_rent_house_share:

                // The panel calls back onItemClickListener(String) with "wx", "pyq" or "cancle".
                ShareViewUtil.createShareView(this);
                break;

            case R.id.iv_rent_house_xiaoxi:
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;

            //看房详情
            case R.id.iv_shi_kan_xiangqing:
                // The dialog is shown before window.setContentView, so the custom view replaces
                // the content the alert sets up when shown. The width is 90% of the screen, for
                // example 972 px on a 1080 px screen.
                View view1 = View.inflate(this, R.layout.see_shi_kan_detail_dialog, null);
                AlertDialog dialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
                TextView tvHeYanDate = view1.findViewById(R.id.tv_he_yan_date);
                view1.findViewById(R.id.tv_shikan_iknow).setOnClickListener(v -> dialog.dismiss());
                tvHeYanDate.setText(rentHouseDetailsBeanData.getShikanshijian());
                dialog.show();
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                p.width = (int) (screenWidth * 0.9);
                dialog.getWindow().setAttributes(p);
                window.setContentView(view1);
                break;

            //预约看房，要登录才能使用预约看房
            case R.id.tv_rent_house_appointment_see_house:
                // Needs loginState 1. Passes the review list and the whole details bean as
                // Serializable extras, plus the listing id under "secondhouseid".
                if (loginState == 1) {
                    intent.setClass(this, AppointmentSeeRentHouseActivity.class);
                    List<RentHouseDetailsBean.DataBean.DianpingBean> takelookhouse = rentHouseDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("takelookhouse", (Serializable) takelookhouse);
                    bundle.putSerializable("rentHouseDetailsBeanData", rentHouseDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mZuFangId);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            //周边配套
            case R.id.tv_rent_house_details_ditu_zhoubian:
                intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                // "long" carries longitude and "lat" carries latitude; see setRentHouseBaiDuMap for which
                // is which.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;

            //我的意向
            case R.id.tv_rent_house_my_intent:
                // Needs loginState 1; the claim dialog then asks before anything is sent.
                if (loginState == 1) {
                    showDialog();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            //VR
            case R.id.tv_second_house_details_vr:
                // Finds the first page of this type. For example, with types [短视频, 全景, 照片] and
                // page 0 shown, tapping VR gives i = 1 and isseleted false. The pager moves to 1,
                // and onPageSelected then skips the recolouring and resets the flag. With no page
                // of this type, nothing changes.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpRentHouseDetailsPhoto.getCurrentItem() == i;
                            mVpRentHouseDetailsPhoto.setCurrentItem(i);  // 滑动指定Item
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }

                break;

            // Same steps as the VR tab, for the first 视频 page.
            case R.id.tv_second_house_details_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpRentHouseDetailsPhoto.getCurrentItem() == i;
                            mVpRentHouseDetailsPhoto.setCurrentItem(i);  // 滑动指定Item
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }
                break;

            // Same steps, for the first 照片 page. A listing whose photos are all floor plans has no
            // such page, so the tap changes nothing.
            case R.id.tv_second_house_details_photo:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpRentHouseDetailsPhoto.getCurrentItem() == i;
                            mVpRentHouseDetailsPhoto.setCurrentItem(i);  // 滑动指定Item
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            break;
                        }
                    }
                }

                break;

            // Same steps, for the first 户型图 page.
            case R.id.tv_second_house_details_huxing:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpRentHouseDetailsPhoto.getCurrentItem() == i;
                            mVpRentHouseDetailsPhoto.setCurrentItem(i);  // 滑动指定Item
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                            break;
                        }
                    }
                }
                break;

            // Same steps, for the first 短视频 page, which, when present, is page 0.
            case R.id.tv_second_house_details_short_video:
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("短视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpRentHouseDetailsPhoto.getCurrentItem() == i;
                            mVpRentHouseDetailsPhoto.setCurrentItem(i);  // 滑动指定Item
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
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
     * Sends the same body as following. Only a response with isSuccess true flips isGuanZhu, swaps
     * the icon, posts GuanZhuUpdataStateBean(4) and shows a toast. A failed or unsuccessful
     * response leaves the state and icon as they were.
     */
    private void houseQuXiaoGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }

            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {

                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
                        isGuanZhu = false;
                        mIvRentHouseGaunZhu.setImageResource(R.drawable.collection);
                        EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                        ToastUtils.show("取消关注成功");
                    }
                }
            }
        });
    }

    /**
     * Mirror of the unfollow call; a success sets isGuanZhu to true and shows the collect icon.
     */
    private void houseJiaGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public Class getClazz() {
                return JiaGuanZhuBean.class;
            }

            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
                        mIvRentHouseGaunZhu.setImageResource(R.drawable.collect);
                        isGuanZhu = true;
                        EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                        ToastUtils.show("关注成功");
                    }
                }
            }
        });
    }

    /**
     * Body for follow and unfollow: "userid", "type" from mType, and "index" holding the listing
     * id.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mZuFangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Auto-reply body for the review at position. It puts that agent's getYx() under "fasong", the
     * user's IM account under "jieshou", the agent's name under "xingming" and mUserId under
     * "userid". position must be valid for getDianping().
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", rentHouseDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", rentHouseDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A tap on a review item. position selects the review whose agent gets the chat and whose
     * getYuangongid() the event record carries.
     */
    @Override
    public void onItemClickListener(int position, View view) {
        // The chat and card come first, then the event record with the tapped agent's id.
        sendCustomRentHouseMessage(position,true);
        //埋点
        MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 2, mZuFangId, rentHouseDetailsBeanData.getDianping().get(position).getYuangongid());

    }

    /**
     * isItemClick chooses the agent: the review at position for an item tap, the first review for
     * the bottom button. The method opens the chat. Unless that agent already got a card in the
     * window, it also queues a listing card and schedules postZiDongHuiFu two seconds later.
     */
    private void sendCustomRentHouseMessage(int position, boolean isItemClick) {
        // fasongTime2 is written first so the read just below returns this click's time.
        // fasongTime1 is written by postZiDongHuiFu after a successful auto-reply and reads 0
        // until then.
        SharedPreferencesUtil.setParam(this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences share_date = getSharedPreferences("share_date", MODE_PRIVATE);
        ArrayList<String> list = null;
        String yxList = share_date.getString("yxList", "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, so list and dataList are null when nothing is
        // stored.
        list = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType());
        // dataList shares this list object, so the clear below empties dataList too.
        dataList = list;
        // More than 120000 ms since the last successful auto-reply clears the remembered agents.
        // For example, a last reply at 1,000,000 ms and a click at 1,150,000 ms give a gap of
        // 150,000, over the limit, so the list is cleared. A click at 1,100,000 ms gives 100,000
        // and keeps it. While fasongTime1 is still 0, the gap equals the current epoch time, so
        // any stored list is cleared.
        if ((fasongTime2 - fasongTime1) > (120 * 1000)) {
            if (list != null) {
                list.clear();
                SharedPreferences.Editor editor1 = share_date.edit();
                // Stores "" so the next read parses to null again.
                editor1.putString("yxList", "");
                editor1.commit();
            }
        }
        // 是否已向该经纪人发送过
        boolean isAlreadySent = false;
        // isAlreadySent is true when the agent's yx is already in the list, that is,
        // when a card and auto-reply went to that agent within the window. An item click checks
        // the tapped review's agent; the bottom button checks the first review's agent.
        if (isItemClick) {
            if (dataList != null) {
                isAlreadySent = dataList.contains(rentHouseDetailsBeanData.getDianping().get(position).getYx());
            }
        } else {
            if (dataList != null) {
                isAlreadySent = dataList.contains(rentHouseDetailsBeanData.getDianping().get(0).getYx());
            }
        }
        if (isAlreadySent) {//等于true的时候
            //不发自动回复

            if ((fasongTime2 - fasongTime1) > (120 * 1000) && !isAlreadySent) {
                if (isItemClick) {
                    SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment mOrderAttachment = new MyOrderAttachment();

                    mOrderAttachment.setRoomCharId(mZuFangId);
                    mOrderAttachment.setRoomName(rentHouseDetailsBeanData.getMingcheng());
                    mOrderAttachment.setRoomPrice(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                    mOrderAttachment.setRoomType("租房");
                    mOrderAttachment.setRoomAverage("");
                    mOrderAttachment.setRoomInfo(rentHouseDetailsBeanData.getFangxing() + "|" +
                            rentHouseDetailsBeanData.getMianji() + "|" + rentHouseDetailsBeanData.getChaoxiang());
                    mOrderAttachment.setRoomOpen("");
                    mOrderAttachment.setRoomUse("");
                    if (rentHouseDetailsBeanData.getMeiti().getZhaopian() != null && rentHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        mOrderAttachment.setRoomPicUrl(rentHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        mOrderAttachment.setRoomPicUrl("");
                    }
                    if ((rentHouseDetailsBeanData.getBiaoqian() != null) && rentHouseDetailsBeanData.getBiaoqian().size() > 0) {

                        switch (rentHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                mOrderAttachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                            default:
                                mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0), rentHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    // 向对方发自定已的数据
                    IMMessage message = MessageBuilder.createCustomMessage(rentHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, mOrderAttachment);
                    UserInfoHelper.setImMessage(message);
                    new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
                } else {
                    SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment mOrderAttachment = new MyOrderAttachment();

                    mOrderAttachment.setRoomCharId(mZuFangId);
                    mOrderAttachment.setRoomName(rentHouseDetailsBeanData.getMingcheng());
                    mOrderAttachment.setRoomPrice(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                    mOrderAttachment.setRoomType("租房");
                    mOrderAttachment.setRoomAverage("");
                    mOrderAttachment.setRoomInfo(rentHouseDetailsBeanData.getFangxing() + "|" +
                            rentHouseDetailsBeanData.getMianji() + "|" + rentHouseDetailsBeanData.getChaoxiang());
                    mOrderAttachment.setRoomOpen("");
                    mOrderAttachment.setRoomUse("");
                    if (rentHouseDetailsBeanData.getMeiti().getZhaopian() != null && rentHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        mOrderAttachment.setRoomPicUrl(rentHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        mOrderAttachment.setRoomPicUrl("");
                    }
                    if ((rentHouseDetailsBeanData.getBiaoqian() != null) && rentHouseDetailsBeanData.getBiaoqian().size() > 0) {

                        switch (rentHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                mOrderAttachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                            default:
                                mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0), rentHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    // 向对方发自定已的数据
                    IMMessage message = MessageBuilder.createCustomMessage(rentHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, mOrderAttachment);

                    UserInfoHelper.setImMessage(message);
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                }

            } else {
                // This path opens the chat with the chosen agent only; it queues no card and
                // requests no auto-reply.
                if (isItemClick) {
                    SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(0).getYx());
                }
            }


        } else {//when false
            // First card for this agent in the window: the code opens the chat, sets the
            // UserInfoHelper flag and builds a MyOrderAttachment describing the listing.
            if (isItemClick) {
                SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment mOrderAttachment = new MyOrderAttachment();

                mOrderAttachment.setRoomCharId(mZuFangId);
                mOrderAttachment.setRoomName(rentHouseDetailsBeanData.getMingcheng());
                // The price is getZujin() followed by getDanwei(). The info text is
                // "fangxing|mianji|chaoxiang"; for example, 2室1厅, 80 and 南 give "2室1厅|80|南".
                mOrderAttachment.setRoomPrice(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                mOrderAttachment.setRoomType("租房");
                mOrderAttachment.setRoomAverage("");
                mOrderAttachment.setRoomInfo(rentHouseDetailsBeanData.getFangxing() + "|" +
                        rentHouseDetailsBeanData.getMianji() + "|" + rentHouseDetailsBeanData.getChaoxiang());
                mOrderAttachment.setRoomOpen("");
                mOrderAttachment.setRoomUse("");
                // The picture is the first photo's address, or "" when there are no photos.
                if (rentHouseDetailsBeanData.getMeiti().getZhaopian() != null && rentHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    mOrderAttachment.setRoomPicUrl(rentHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    mOrderAttachment.setRoomPicUrl("");
                }
                // At most two labels go on the card: one label gives one entry, and two or more
                // give the first two. With no labels, setRoomWord is not called.
                if ((rentHouseDetailsBeanData.getBiaoqian() != null) && rentHouseDetailsBeanData.getBiaoqian().size() > 0) {

                    switch (rentHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            mOrderAttachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                        default:
                            mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0), rentHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                    }
                }
                // 向对方发自定已的数据
                IMMessage message = MessageBuilder.createCustomMessage(rentHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, mOrderAttachment);
                UserInfoHelper.setImMessage(message);
                // new Handler() binds to the calling thread's looper, here the main thread. The
                // auto-reply request for the same position follows 2000 ms later, and a success
                // there adds the agent to the list.
                new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
            } else {
                // Same card, built for the first review's agent and followed by
                // postZiDongHuiFu(0).
                SessionHelper.startP2PSession(this, rentHouseDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment mOrderAttachment = new MyOrderAttachment();

                mOrderAttachment.setRoomCharId(mZuFangId);
                mOrderAttachment.setRoomName(rentHouseDetailsBeanData.getMingcheng());
                mOrderAttachment.setRoomPrice(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                mOrderAttachment.setRoomType("租房");
                mOrderAttachment.setRoomAverage("");
                mOrderAttachment.setRoomInfo(rentHouseDetailsBeanData.getFangxing() + "|" +
                        rentHouseDetailsBeanData.getMianji() + "|" + rentHouseDetailsBeanData.getChaoxiang());
                mOrderAttachment.setRoomOpen("");
                mOrderAttachment.setRoomUse("");
                if (rentHouseDetailsBeanData.getMeiti().getZhaopian() != null && rentHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    mOrderAttachment.setRoomPicUrl(rentHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    mOrderAttachment.setRoomPicUrl("");
                }
                if ((rentHouseDetailsBeanData.getBiaoqian() != null) && rentHouseDetailsBeanData.getBiaoqian().size() > 0) {

                    switch (rentHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            mOrderAttachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                        default:
                            mOrderAttachment.setRoomWord(new String[]{rentHouseDetailsBeanData.getBiaoqian().get(0), rentHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;
                    }
                }
                // 向对方发自定已的数据
                IMMessage message = MessageBuilder.createCustomMessage(rentHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, mOrderAttachment);
                UserInfoHelper.setImMessage(message);
                new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
            }


        }
    }

    /**
     * Sends the auto-reply request for the review at position. Only a non-null success response
     * records the time and adds the agent, so after a failed request the agent can get another
     * card next time.
     */
    private void postZiDongHuiFu(int position) {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }

            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {

                if (ziDongHuiFuBean != null) {
                    // This time becomes fasongTime1, the start of the 120-second window that
                    // sendCustomRentHouseMessage checks.
                    Date date = new Date(System.currentTimeMillis());
                    Long time = date.getTime();
                    SharedPreferencesUtil.setParam(RentHouseDetailsActivity.this, "fasongTime1", time);
                    SharedPreferences share_date = getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxList = share_date.getString("yxList", "");
                    Gson gson = new Gson();
                    // dataList may still be null when nothing was stored; an empty list is created
                    // so the append below can run.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (!TextUtils.isEmpty(yxList)) {
                        // The stored list is reloaded and the agent appended, so the saved JSON
                        // grows by one id on each success. For example, a stored ["a"] and agent
                        // "b" give ["a","b"].
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(rentHouseDetailsBeanData.getDianping().get(position).getYx());
                        String dianpingDateList = gson.toJson(dataList);

                        SharedPreferences.Editor editor = share_date.edit();
                        editor.putString("yxList", dianpingDateList);
                        editor.commit();
                    } else {
                        // With nothing stored, the agent is appended to dataList and that list is
                        // saved as JSON.
                        dataList.add(rentHouseDetailsBeanData.getDianping().get(position).getYx());
                        String dianpingDateList = gson.toJson(dataList);

                        SharedPreferences.Editor editor = share_date.edit();
                        editor.putString("yxList", dianpingDateList);
                        editor.commit();
                    }
                }
            }
        });
    }

    /**
     * Calls with a null view are ignored. Otherwise the handler clears the selection in the
     * adapter's list, selects the tapped tab, redraws and runs that tab's search. postion must lie
     * within the five tabs.
     */
    @Override
    public void onItemClickListener2(int postion, View view) {
        if (view != null) {
            Intent intent = new Intent();
            List<HouseMatingBean> peripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (peripheralTypeList != null && peripheralTypeList.size() > 0) {
                for (int i = 0; i < peripheralTypeList.size(); i++) {
                    peripheralTypeList.get(i).setSelect(false);
                }
                peripheralTypeList.get(postion).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // "this." reads the field list, not the local list taken from the adapter, which
            // shadows it.
            if (!TextUtils.isEmpty(this.peripheralTypeList.get(postion).getMatingTitle())) {
                switch (this.peripheralTypeList.get(postion).getMatingTitle()) {
                    // Each case sets clickFlag to the tab's index before searching, so the result
                    // is shown under this tab.
                    case "交通":
                        clickFlag = 0;
                        // Every tab searches within 3000 m with 3 results and scope 2 around
                        // LatLng(latitude, longitude). If the coordinates were never parsed, this is the
                        // point (0, 0).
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
     * Handles the share panel's choice. "wx" sends the poster to a WeChat chat, "pyq" to the
     * timeline, and "cancle" only closes the panel. An empty flag does nothing.
     */
    @Override
    public void onItemClickListener(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            // A WeChat API object is created and registered on every non-empty choice, including
            // "cancle".
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            switch (flag) {
                case "wx":
                    // Kept in the field so onResume, onReq, onResp and onDestroy can close it if
                    // the share flow leaves it open.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    // On a request error, the loading dialog and the panel close in responseError.
                    // On success, they close after the poster is sent or its photo fails to load.
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            // The poster is an inflated layout that is never attached to the
                            // window; it is measured and drawn off-screen once the photo has
                            // loaded.
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tvShareHouseTotalPrice = view.findViewById(R.id.tv_share_house_total_price);
                            ImageView ivSharePostersHousePhoto = view.findViewById(R.id.iv_share_posters_house_photo);
                            TextView tvSharePostersHouseName = view.findViewById(R.id.tv_share_posters_house_name);
                            TextView tvSharePostersHouseType = view.findViewById(R.id.tv_share_posters_house_type);
                            TextView tvSharePostersHouseTotalPrice = view.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView ivSharePostersHouseQrCode = view.findViewById(R.id.iv_share_posters_house_qr_code);
                            // The poster's price label reads 租金 for rentals.
                            tvShareHouseTotalPrice.setText("租金");
                            //分享图片
                            Glide.with(RentHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(ListZhaopian != null && ListZhaopian.size() > 0 ? ListZhaopian.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        // The poster photo is the first entry of getZhaopian();
                                        // without one, the load fails.
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            // Poster text: the listing name,
                                            // "fangxing|mianji㎡|chaoxiang" (for example
                                            // "2室1厅|80㎡|南") and the rent with its unit. The QR
                                            // image is set only when getMa() is non-empty.
                                            if (bitmap != null) {
                                                LogUtil.e("wruiresource!=null");
                                                ivSharePostersHousePhoto.setImageBitmap(bitmap);
                                                tvSharePostersHouseName.setText(rentHouseDetailsBeanData.getMingcheng());
                                                tvSharePostersHouseType.setText(rentHouseDetailsBeanData.getFangxing() + "|" + rentHouseDetailsBeanData.getMianji() + "㎡|" + rentHouseDetailsBeanData.getChaoxiang());
                                                tvSharePostersHouseTotalPrice.setText(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    ivSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                // With both measure specs UNSPECIFIED, the poster
                                                // takes its natural size; laying it out at that size
                                                // lets getDrawingCache render it into a bitmap.
                                                view.setDrawingCacheEnabled(true);
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                view.layout(0, 0, view.getMeasuredWidth(), view
                                                        .getMeasuredHeight());
                                                Bitmap bitmap1 = view.getDrawingCache();
                                                WXImageObject imageObject = new WXImageObject(bitmap1);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imageObject;
                                                //设置缩略图
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap1, 200, 200,
                                                        true);
                                                bitmap1.recycle();

                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // WXSceneSession sends to a chat; the "pyq" branch
                                                // differs only in using WXSceneTimeline.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信会话
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";//APP的ID
                                                wxapi.sendReq(req);
                                                // Once the request is handed to WeChat, the loading
                                                // dialog and share panel close.
                                                DialogLogingUtil.closeDialog(loadingDialog);
                                                ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                                            }
                                        }

                                        // A failed photo load closes the dialog and the panel, and
                                        // nothing is shared.
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                                        }
                                    });
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                            ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                        }
                    });
                    break;
                // Same poster flow as "wx"; only the scene differs.
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public Class getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tvShareHouseTotalPrice = view.findViewById(R.id.tv_share_house_total_price);
                            ImageView ivSharePostersHousePhoto = view.findViewById(R.id.iv_share_posters_house_photo);
                            TextView tvSharePostersHouseName = view.findViewById(R.id.tv_share_posters_house_name);
                            TextView tvSharePostersHouseType = view.findViewById(R.id.tv_share_posters_house_type);
                            TextView tvSharePostersHouseTotalPrice = view.findViewById(R.id.tv_share_posters_house_total_price);
                            ImageView ivSharePostersHouseQrCode = view.findViewById(R.id.iv_share_posters_house_qr_code);
                            tvShareHouseTotalPrice.setText("租金");
                            //分享图片
                            Glide.with(RentHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(ListZhaopian != null && ListZhaopian.size() > 0 ? ListZhaopian.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (bitmap != null) {
                                                LogUtil.e("wruiresource!=null");
                                                ivSharePostersHousePhoto.setImageBitmap(bitmap);
                                                tvSharePostersHouseName.setText(rentHouseDetailsBeanData.getMingcheng());
                                                tvSharePostersHouseType.setText(rentHouseDetailsBeanData.getFangxing() + "|" + rentHouseDetailsBeanData.getMianji() + "㎡|" + rentHouseDetailsBeanData.getChaoxiang());
                                                tvSharePostersHouseTotalPrice.setText(rentHouseDetailsBeanData.getZujin() + rentHouseDetailsBeanData.getDanwei());
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    ivSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                view.setDrawingCacheEnabled(true);
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                view.layout(0, 0, view.getMeasuredWidth(), view
                                                        .getMeasuredHeight());
                                                Bitmap bitmap1 = view.getDrawingCache();
                                                WXImageObject imageObject = new WXImageObject(bitmap1);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imageObject;
                                                //设置缩略图
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap1, 200, 200,
                                                        true);
                                                bitmap1.recycle();

                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
                                                req.userOpenId = "YOUR_WECHAT_APP_ID";//APP的ID
                                                wxapi.sendReq(req);
                                                DialogLogingUtil.closeDialog(loadingDialog);
                                                ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                                        }
                                    });
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                            ShareViewUtil.cancalPopupWindow(RentHouseDetailsActivity.this);
                        }
                    });
                    break;
                case "cancle":
                    // Only closes the panel; no loading dialog was opened for this choice.
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Decodes a Base64 string into a bitmap. It returns null when the text is not valid Base64
     * (the exception from Base64.decode is caught here) or when BitmapFactory cannot decode the
     * bytes.
     */
    public Bitmap stringtoBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * 显示提示框
     */
    public void showDialog() {
        // Claim dialog that reuses the city-switch prompt layout with new text. Confirming closes
        // it, opens a loading dialog and sends the claim; cancel only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View view = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView content = view.findViewById(R.id.tv_warning_content);
        TextView sure = view.findViewById(R.id.tv_warning_sure_window);
        sure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        content.setText("确定认领本房源?");
        sure.setText("认领后写自荐");
        sure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        sure.setOnClickListener(v -> {
            dialog.dismiss();
            // The loading dialog goes into the field so postRenLinghouse's callbacks, and
            // onResume, can close it.
            loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
            postRenLinghouse();
        });

        view.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sends the claim with the user and listing ids. Any success response closes the loading
     * dialog, but only isSuccess opens WhiteZiJianActivity in add mode, with the returned data as
     * "index". A rejected claim therefore just closes the dialog.
     */
    private void postRenLinghouse() {

        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRequestInterface.postRenLingHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }

            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (baseJsonBean != null && baseJsonBean.isSuccess()) {
                    ToastUtils.show("认领成功");
                    Intent intent = new Intent();
                    intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                    intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                    intent.setClass(RentHouseDetailsActivity.this, WhiteZiJianActivity.class);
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
     * Claim body: "userid", and "index" holding the listing id.
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("index", mZuFangId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        // Releases the map view, both searches and any loading dialog still open.
        super.onDestroy();
        mRentHouseBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        DialogLogingUtil.closeDialog(loadingDialog);
    }

    /**
     * WeChat request callback; it closes the loading dialog and share panel without reading the
     * request.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("wrui", "onReq: ");
        DialogLogingUtil.closeDialog(loadingDialog);
        ShareViewUtil.cancalPopupWindow(this);
    }

    /**
     * WeChat response callback; like onReq, it closes the dialog and panel without reading the
     * response, whatever its result.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("wrui", "baseResp: ");
        DialogLogingUtil.closeDialog(loadingDialog);
        ShareViewUtil.cancalPopupWindow(this);
    }

}
