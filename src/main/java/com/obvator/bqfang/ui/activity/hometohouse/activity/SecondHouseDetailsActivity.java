/*
 * Shows one second-hand listing and turns taps on it into chats, calls, follows, shares and moves
 * to related screens. initAction reads the browsing city and the login from preferences, builds
 * the adapters in initView and then requests the details. The success callback stores the bean in
 * secondHouseDetailsBeanData before handing it to the map, the media pager and setViewData, and
 * nearly every later handler reads that field. The agent-chat paths open an IM session and, on
 * first contact, queue a house card and post an auto-reply request after a delay; a successful
 * auto-reply records the agent for a two-minute window. The consult and fixed-question paths keep
 * a separate per-house list with a three-minute window. A watch record is opened in onResume and
 * stamped in onStop, and onDestroy releases the map, both searches and the loading dialog.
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
import android.media.MediaMetadataRetriever;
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailBiaoQianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoShuTitleAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseMiaoshuContentAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsJiChuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTongXiaoQUZuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuChengJiaoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseJiChuInfoBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;
import com.obvator.bqfang.ui.douying.activity.PlayKanDianVideoActivity;
import com.obvator.bqfang.ui.douying.model.VideoWatchDataBean;
import com.obvator.bqfang.ui.updateuserinfo.activity.SingleSeePhotoActivity;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideCircularTransform;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.GlideRoundTransformCenter;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.MaiDianActionUtils;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtils;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.utils.WatchHouseRecordUtils;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;
import com.obvator.bqfang.zhengjian.activity.WhiteZiJianActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房详情页
 * Detail screen for one second-hand listing, identified by the "ershoufangid" intent extra. The
 * top pager mixes short video, panorama, video and photo slides, with one tab label per slide
 * type; the sections below are filled from a single detail bean. The screen takes the click
 * callbacks of several adapters, the share panel and the chart, so each callback tells its
 * source apart by position.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack, HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2, XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3{

    /**
     * Draws the community price trend. setZheXianTuView draws it, and sets this activity as its
     * callback, only when the zoushiy series has values.
     */
    @BindView(R.id.AAChartView)
    AAChartView aaChartView;
    /**
     * Shows the avatar of the first dianping agent. setViewData loads it only when the dianping
     * list is non-empty, and a tap opens that agent's store under the same condition.
     */
    @BindView(R.id.civ_two_house_details_bottom_icon)
    CircleImageView mCivTwoHouseDetailsBottomIcon;
    /**
     * Name and store of the first dianping agent, both filled by setViewData from dianping entry
     * 0.
     */
    @BindView(R.id.tv_two_house_details_bottom_ren_name)
    TextView mTvTwoHouseDetailsBottomRenName;
    @BindView(R.id.tv_two_house_details_bottom_dian_name)
    TextView mTvTwoHouseDetailsBottomDianName;
    /**
     * Calls the first dianping agent. The click needs a non-empty dianping list, a logged-in user
     * and a phone number, and it logs a tracking event only when the call is placed.
     */
    @BindView(R.id.bt_two_house_details_call_dianhua)
    Button mBtTwoHouseDetailsCallDianhua;
    /**
     * Opens a chat with the first dianping agent through sendCustomMessage(0, false) after logging
     * a tracking event. Logged-out users go to LoginActivity, and an empty dianping list only
     * shows a toast.
     */
    @BindView(R.id.bt_two_house_details_zaixian_wen)
    Button mBtTwoHouseDetailsZaixianWen;
    /**
     * Opens LoadingdWebViewActivity with the panorama URL from the loaded media. The click reads
     * secondHouseDetailsBeanData directly.
     */
    @BindView(R.id.bt_two_house_details_quan_jing)
    Button mBtTwoHouseDetailsQuanJing;
    /**
     * Follow toggle. Its image is set from the guanzhu flag after loading, and the follow and
     * unfollow callbacks swap it only after the server reports success.
     */
    @BindView(R.id.iv_two_house_gaunzhu)
    ImageView mIvTwoHouseGaunZhu;
    /**
     * Opens the conversation list screen; no login check is made on this path.
     */
    @BindView(R.id.iv_two_house_xiaoxi)
    ImageView mIvTwoHouseXiaoXi;
    /**
     * Opens the share panel. The chosen target comes back as a string handled by
     * onItemClickListener(String).
     */
    @BindView(R.id.iv_two_house_share)
    ImageView mIvTwoHouseShare;
    /**
     * On API 23 and above, its scroll changes drive the floating top bar mLyTopBack.
     */
    @BindView(R.id.nested_second_house)
    NestedScrollView mNsPlatfromHouse;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    /**
     * Photo tab label. setBannerViewData shows it only when the media has photos, and it turns
     * orange when the current slide is tagged 照片.
     */
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    //tab标签
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    /**
     * Short-video tab label. It is shown when the short video has a non-empty index and is
     * highlighted for slides tagged 短视频.
     */
    @BindView(R.id.tv_second_house_details_short_video)
    TextView mTvSecondHouseDetailsShortVideo;
    /**
     * Panorama tab label, highlighted for slides tagged 全景. It is hidden when there is no panorama
     * URL.
     */
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    //viewpager
    @BindView(R.id.vp_two_house_details_photo)
    ViewPager mVpTwoHouseDetailsPhoto;
    /**
     * Small community map. The activity forwards onResume, onPause and onDestroy to it, and the
     * recommend-stop callback draws its single marker.
     */
    @BindView(R.id.mp_two_house_bmapView)
    MapView mMapView;
    @BindView(R.id.tv_two_house_details_xiaoqu_dizhi)
    TextView mTvTwoHouseDetailsXiaoquDizhi;
    /**
     * Row of five nearby-facility categories. A tap runs a new nearby search through
     * onItemClickListener2(int, View).
     */
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    /**
     * Opens a dialog showing the on-site check time from the loaded details.
     */
    @BindView(R.id.iv_shi_kan_xiangqing)
    ImageView mIvShiKanXiangQing;
    /**
     * First hot-consult tag list. A tap goes to onItemClickListener(int), which sends the tapped
     * text as a chat question.
     */
    @BindView(R.id.ry_hot_consult)
    RecyclerView mRyHotConsult;
    @BindView(R.id.ly_two_house_details_jianzhu_niandai)
    LinearLayout mLyTwoHouseDetailsJianzhuNiandai;
    @BindView(R.id.ly_two_house_details_xiaoqu_junjia)
    LinearLayout mLyTwoHouseDetailsXiaoquJunjia;
    @BindView(R.id.tv_two_house_details_xiaoqu_junjia_number)
    TextView mTvTwoHouseDetailsXiaoquJunjiaNumber;
    /**
     * Second hot-consult tag list. A tap goes to onItemClickListener2(int).
     */
    @BindView(R.id.ry_hot_consult_2)
    RecyclerView mRyHotConsult2;
    /**
     * Shows up to three nearby POIs. The POI search callback sets its data together with the
     * current category flag.
     */
    @BindView(R.id.ry_two_house_details_ditu_info)
    RecyclerView mRyTwoHouseDetailsDiTuInfo;
    /**
     * Opens the full deal history of the community.
     */
    @BindView(R.id.tv_more_cj)
    TextView mTvMoreCj;
    /**
     * Opens the facility map screen with the house coordinates and 交通 as the first category.
     */
    @BindView(R.id.tv_two_house_details_ditu_zhoubian)
    TextView tv_two_house_details_ditu_zhoubian;
    /**
     * Dianping list. A tap on an entry opens a chat with that entry's agent through
     * onItemClickListener(int, View).
     */
    @BindView(R.id.ry_second_house_details_dianping)
    RecyclerView mRySecondHouseDetailsDianping;
    @BindView(R.id.tv_two_house_more_dianping)
    TextView mTvTwoHouseMoreDianping;
    /**
     * Same-community strip shared by the sale adapter and the rent adapter. Whichever adapter was
     * set last decides what it shows.
     */
    @BindView(R.id.ry_two_house_details_tong_xiaoqu)
    RecyclerView mRyTwoHouseDetailsTongXiaoqu;
    /**
     * Same-community sale tab. Tapping it sets mClickRentOrSell to 2 and shows the sale listings.
     */
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_shou)
    TextView mTvTwoHouseDetailsTongXiaoquShou;
    /**
     * Same-community rent tab. Tapping it sets mClickRentOrSell to 1, shows the rentals and
     * rewrites the count text.
     */
    @BindView(R.id.tv_two_house_details_tong_xiaoqu_zhu)
    TextView mTvTwoHouseDetailsTongXiaoquZhu;
    /**
     * Opens the search screen with the listing name and mClickRentOrSell, after a possible
     * city-switch prompt.
     */
    @BindView(R.id.bt_two_house_details_tong_xiaoqu_house_number)
    TextView mBtTwoHouseDetailsTongXiaoquHouseNumber;
    /**
     * Opens the second-hand list screen, after a possible city-switch prompt.
     */
    @BindView(R.id.bt_two_house_details_more_house)
    TextView mBtTwoHouseDetailsMoreHouse;
    @BindView(R.id.ry_two_house_details_tuijian)
    RecyclerView mRyTwoHouseDetailsTuijian;
    /**
     * Booking a viewing needs a login. The dianping list and the whole detail bean travel to the
     * booking screen in a bundle.
     */
    @BindView(R.id.tv_second_house_appointment_see_house)
    TextView mTvSecondHouseAppointmentSeeHouse;
    /**
     * Starts the claim flow through showDialog for logged-in users.
     */
    @BindView(R.id.tv_second_house_my_intention)
    TextView mTvSecondHouseMyIntention;
    @BindView(R.id.tv_two_house_details_xiaoqu_icon)
    ImageView mTvTwoHouseDetailsXiaoquIcon;
    @BindView(R.id.tv_two_house_details_build_name)
    TextView mTvTwoHouseDetailsBuildName;
    @BindView(R.id.tv_two_house_details_shou_jia)
    TextView mTvTwoHouseDetailsShouJia;
    @BindView(R.id.tv_two_house_details_size)
    TextView mTvTwoHouseDetailsSize;
    @BindView(R.id.tv_two_house_details_jianzhu_mianji)
    TextView mTvTwoHouseDetailsJianzhuMianji;
    @BindView(R.id.tv_two_house_details_xiaoqu_mingcheng)
    TextView mTvTwoHouseDetailsXiaoquMingcheng;
    @BindView(R.id.tv_two_house_details_jianzhu_niandai)
    TextView mTvTwoHouseDetailsJianzhuNiandai;
    @BindView(R.id.tv_two_house_details_jianzhu_number)
    TextView mTvTwoHouseDetailsJianzhuNumber;
    @BindView(R.id.tv_two_house_location)
    TextView mTvTwoHouseLocation;
    /**
     * Basic info list. Its adapter reports taps on the question rows to onItemClickListener3.
     */
    @BindView(R.id.ry_second_house_details_jichu_info)
    RecyclerView mRySecondHouseDetailsJichuInfo;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_two_house_details_xiaoqu_xiangqing)
    TextView mTvTwoHouseDetailsXiaoquXiangqing;
    /**
     * Divider shown together with the description block, and hidden with it when there are no
     * descriptions.
     */
    @BindView(R.id.view_house_jieshao_1)
    View view_house_jieshao1;
    @BindView(R.id.ly_house_miao_shu)
    LinearLayout mLyHouseMiaoShu;
    /**
     * Horizontal row of description titles. A tap selects one title and shows its text in
     * mRyMiaoShuContent.
     */
    @BindView(R.id.ry_miao_shu_title)
    RecyclerView mRyMiaoShuTitle;
    @BindView(R.id.ly_shi_di_heyan)
    LinearLayout mLyShiDiHeYan;
    /**
     * Shows the on-site check time after "日期：" when shikan is 1.
     */
    @BindView(R.id.tv_heyan_date)
    TextView mTvHeYanDate;
    @BindView(R.id.ly_belongs_school)
    LinearLayout mLyBelongsSchool;
    /**
     * School name. Its row is hidden when xuexiao is empty.
     */
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.ry_miao_shu_content)
    RecyclerView mRyMiaoShuContent;
    /**
     * Verify-code row, shown only when the code is non-empty. Tapping it opens the code image
     * screen.
     */
    @BindView(R.id.ly_est_check_code)
    LinearLayout mLyEstCheckCode;
    @BindView(R.id.tv_est_check_code)
    TextView mTvEstCheckCode;
    /**
     * Opens a chat with dianping agent 0 for logged-in users.
     */
    @BindView(R.id.tv_consuting_agent_school)
    TextView mTvConsutingAgentSchool;
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;
    /**
     * Background shown only for listings flagged yanxuan or zhenxuan.
     */
    @BindView(R.id.ly_zhen_xuan_bg)
    LinearLayout mLyZhenXuanBg;
    /**
     * Floor-plan tab label, shown only when at least one photo carries the 户型图 tag.
     */
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    /**
     * Owner recommendation block, shown when zijian equals 1.
     */
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    /**
     * Horizontal tag row. It is set up only when the listing has tags.
     */
    @BindView(R.id.ry_second_house_biao_qian)
    RecyclerView mRySecondHouseBiaoQian;
    @BindView(R.id.ly_jichu_info)
    LinearLayout mLyJiChuInfo;
    /**
     * Same-community summary in the form "在售N套 | 在租M".
     */
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    /**
     * Shows when the trend data was updated, built from the year and month of the first trend
     * entry.
     */
    @BindView(R.id.tv_zhexian_update)
    TextView mTvZheXianUpdate;
    /**
     * Community name in the floating top bar. It is set on each downward scroll once the details
     * have loaded.
     */
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    /**
     * Deal records strip. setViewData feeds it at most five records.
     */
    @BindView(R.id.ry_cj_house)
    RecyclerView mRyCjHouse;
    /**
     * The deal section title, divider, tab and strip are shown and hidden together, depending on
     * whether the community has deal records.
     */
    @BindView(R.id.rl_cj_title)
    RelativeLayout rl_cj_title;
    @BindView(R.id.ly_cj_tab)
    LinearLayout ly_cj_tab;
    @BindView(R.id.tv_cj_title)
    TextView tv_cj_title;
    /**
     * Same-community sale count in the form "同小区在售房源(N套)".
     */
    @BindView(R.id.tv_house_num)
    TextView tv_house_num;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Panorama and video button row. Its bottom margin is 56 dp for yanxuan or zhenxuan listings
     * and 45 dp otherwise.
     */
    @BindView(R.id.ly_vr_video)
    LinearLayout mLyVrVideo;
    //二手房详情
    /**
     * Most click cases dereference this without a null check. It must therefore be loaded before
     * those views can be tapped.
     * Must be loaded before any chat or auto-reply call. Those calls dereference it and its
     * dianping list without null checks.
     */
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    //短视频
    private SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean duanshiping;//短视频
    //点评
    private SecondHouseDetailsDianPingAdapter mSecondHouseDetailsDianPingAdapter;
    /**
     * Id of the current watch record. onResume makes a fresh one for logged-in users, and onStop
     * stamps the viewing time on that same id.
     */
    private String mWatchUUID;
    /**
     * Created in createView, so it exists before initAction sends the first request.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Panorama URL from the media. A non-empty value adds a pager slide only when the panorama
     * cover is also present.
     */
    private String mQuanJing;//全景
    private String mQuanJinFM;//全景封面
    /**
     * Video URL. A non-empty value adds a 视频 slide.
     */
    private String mShiPin;//视频
    /**
     * 二手房id
     */
    private String mErShouFangId;
    /**
     * Stays null until a saved login with a non-empty user id is read. The watch-record calls run
     * only when it is non-empty.
     */
    private String mUserId;
    /**
     * City the user is browsing in, read from preferences. It is compared with the listing's city
     * code to show a toast on load and to offer a city switch before the two "more" lists open.
     */
    private String mCityCode;
    private String mCityName;
    /**
     * Video cover passed to the pager adapter. When a video exists, an empty value is replaced by
     * a fixed non-empty marker string.
     */
    private String mShiPingFengMian;//视频封面
    /**
     * Short-video cover. It is set to an empty string when there is no short video.
     */
    private String mShortShiPingFengMian;//短视频封面
    //图片数组
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Holds the type tag of each slide, which drives the tab highlight in setBannerViewData and
     * onPageSelected.
     * Entries are in pager order: index i here is page i of mVpTwoHouseDetailsPhoto. The media tab
     * buttons depend on this when they call setCurrentItem(i).
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Built once per details load in setBannerViewData from the two media lists.
     */
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Searches recommended stops around the house. Its only use here is to trigger the marker
     * drawing in listener.
     */
    private RecommendStopSearch mRecommendStopSearch = null;
    //POI检索
    private PoiSearch mPoiSearch = null;
    /**
     * The five facility categories in display order. Their positions match the clickFlag values 0
     * to 4 set in onItemClickListener2(int, View).
     */
    private List<HouseMatingBean> peripheralTypeList;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    /**
     * Latest POI results. They are replaced by an empty list when the search finds nothing.
     */
    private List<PoiInfo> allPoi;
    /**
     * Photos from the media. Entry 0 is the image loaded for share posters.
     */
    private List<SecondHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> listZhaopian;//图片列表集合
    /**
     * Last chart model built by configureAAChartModel.
     */
    private AAChartModel aaChartModel;
    /**
     * Sent as the type in the follow and unfollow requests and passed to the watch record; nothing
     * here changes it.
     */
    private int mType = 1;//关注类型
    /**
     * Loading dialog for the share and claim requests. onResume closes it when it is set, and
     * onDestroy passes it to closeDialog.
     */
    private Dialog loadingDialog;
    /**
     * Index of the selected facility category, from 0 for 交通 to 4 for 娱乐, passed with each POI
     * result to the list adapter. Its default 0 matches 交通, the category selected in initView and
     * searched on load.
     */
    private int clickFlag;
    /**
     * Average-price series of the chart, rebuilt by setZheXianTuView.
     */
    List<Float> junjia;
    /**
     * Handlers treat only the value 1 as logged in, and other values send the user to
     * LoginActivity. It is read again in onResume.
     */
    private int loginState;
    /**
     * Agents who already got the auto-reply, parsed from the "yxList" JSON in the "share_date"
     * preferences. sendCustomMessage reads it and postZiDongHuiFu adds to it.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Passed to the watch record; nothing here changes it from 0.
     */
    private int mScenario = 0;
    /**
     * Follow state of this house, kept in step with the icon in mIvTwoHouseGaunZhu.
     * houseJiaGuanZhu only ever sets this to true, after the server confirms a follow.
     */
    private boolean isGuanZhu;
    /**
     * Views of the share poster. They are looked up again on each share, because the poster layout
     * is inflated per request.
     */
    private ImageView mIvSharePostersHouseQrCode;
    private ImageView mIvSharePostersHousePhoto;
    private TextView mTvSharePostersHouseName;
    private TextView mTvSharePostersHouseType;
    private TextView mTvSharePostersHouseTotalPrice;
    /**
     * Off-screen poster view. It is measured, laid out and read through its drawing cache, and is
     * not added to the window here.
     */
    private View houseShareInflater;
    /**
     * Share info from the last share request. Its ma string is decoded into the QR image.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;
    /**
     * Listing kind for the same-community search: 0 until a tab is tapped, 2 after the sale tab, 1
     * after the rent tab.
     */
    private int mClickRentOrSell = 0;
    /**
     * Root view of the layout, inflated in createView and bound by ButterKnife.
     */
    private View inflate;
    /**
     * When false, the next page selection skips the tab retint once and sets the flag back to
     * true.
     * This starts as true. The media tab buttons set it to false right before they move the pager
     * to another page, and back to true when their page is already the current one.
     */
    private boolean isseleted = true;
    /**
     * Fallback id list used when no "houseId" list is saved yet. The current id is added to it and
     * the list is saved under that key.
     */
    private List<String> mHouseIdList = new ArrayList<>();
    private HotConsultAdapter hotConsultAdapter;
    private HotConsultAdapter2 hotConsultAdapter2;
    /**
     * Deal record strip adapter. Its taps come back to onItemClickListener1.
     */
    private XiaoQuChengJiaoAdapter xiaoQuChengJiaoAdapter;
    private List<SecondHouseDetailsBean.DataBean.MiaoShuBean> miaoshu;
    private HouseMiaoShuTitleAdapter houseMiaoShuTitleAdapter;
    private HouseMiaoshuContentAdapter houseMiaoshuContentAdapter;
    private HouseDetailBiaoQianAdapter houseDetailBiaoQianAdapter;
    /**
     * Basic info adapter. Its taps arrive at onItemClickListener3 with the position of the
     * question row.
     */
    private SecondHouseDetailsJiChuInfoAdapter mHouseDetailsJiChuInfoAdapter;
    /**
     * Last house photo loaded for a share poster.
     */
    private Bitmap mBitmap2;
    private SecondHouseDetailsTuiJianAdapter mSecondHouseDetailsTuiJianAdapter;
    /**
     * Sale adapter for the same-community strip. The sale tab recreates it if it is null.
     */
    private SecondHouseDetailsTongXiaoQUAdapter mSecondHouseDetailsTongXiaoQUAdapter;
    private SecondHouseDetailsTongXiaoQUZuAdapter mSecondHouseDetailsTongXiaoQUZuAdapter;
    /**
     * POI list adapter, fed by mListener.
     */
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    /**
     * Second trend series, from zoushiy. It supplies the chart's yData and its y-axis range, and
     * an empty series skips the chart.
     */
    List<Float> yZouShiList;
    /**
     * Holds the longitude: it is the second argument to LatLng in the map callback and is sent
     * under the "long" extra.
     * longitude holds getLocal() index 0 and latitude holds index 1.
     */
    private double longitude;
    private double latitude;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    /**
     * Floating bar, shown on a downward scroll and hidden at scroll position 0.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;

    /**
     * Marks the community on the small map. The search result is only logged. The marker position
     * comes from longitude and latitude and the label from secondHouseDetailsBeanData, so all three must be
     * filled before this callback runs.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        //推荐上车点检索回调：在地图上标出小区位置
        @Override
        public void onGetRecommendStopResult(RecommendStopResult result) {
            // LatLng takes latitude first, so latitude goes first and longitude second. Swapping them would
            // put the marker at a different point, or an invalid one.
            LatLng cenpt = new LatLng(latitude, longitude);
            // A marker view is inflated on each callback and turned into a bitmap by fromView, so
            // the community name is drawn into the marker image.
            View inflate = LayoutInflater.from(SecondHouseDetailsActivity.this)
                    .inflate(R.layout.details_map_layout, null);

            TextView tv_home_nearby_name = inflate.findViewById(R.id.tv_house_peripheral_name);
            tv_home_nearby_name.setText(secondHouseDetailsBeanData.getXiaoqu().getMingcheng());
            BitmapDescriptor inflateBitmap = BitmapDescriptorFactory.fromView(inflate);
            OverlayOptions markerOptions = new MarkerOptions().position(cenpt).icon(inflateBitmap);

            // With gestures off and zoom buttons hidden, the small map stays fixed. Tapping the
            // marker is the way into the full facility map.
            mMapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mMapView.showZoomControls(false);
            mMapView.getMap().addOverlay(markerOptions);
            // Zoom 16 is applied first and the centre second, as two separate status updates.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(16);
            mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(cenpt);
            mMapView.getMap().setMapStatus(update);
            // The marker tap opens the same facility screen as the 周边 link, with 交通 preselected.
            mMapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(SecondHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                    // The extras keep the same pairing as the marker: longitude under "long" and latitude
                    // under "lat".
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });
            result.toString();
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + result.toString());
        }
    };

    /**
     * Fills the POI list. Only NO_ERROR and RESULT_NOT_FOUND change it: the first shows the
     * results and the second an empty list. Other errors leave the previous list on screen.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {

            LogUtil.e("wrui=" + result.error);
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = result.getAllPoi();
                // The adapter gets the results and the current clickFlag together, and is then set
                // on the list.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyTwoHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyTwoHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            }
        }

        // Only nearby searches are issued here, so the detail and indoor callbacks are left empty.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

        }
    };

    /**
     * Inflates the page layout and binds ButterKnife to it. The request interface is created here,
     * before initAction sends the details request.
     */
    @Override
    public View createView() {
        inflate = LayoutInflater.from(this).inflate(R.layout.activity_second_house_details, null);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Sets up the page in this order: preferences and the intent extra, the saved login, the share
     * listener, status bar and title, views and adapters, then the details request. initView must
     * run before the request, since the request's success callback fills adapters created there.
     */
    @Override
    public void initAction() {
        super.initAction();
        // The "" defaults make TextUtils.isEmpty the test for "no saved city" in the comparisons
        // later on.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
        // Listing id used by every request and record on the page. A missing extra leaves it null.
        mErShouFangId = getIntent().getStringExtra("ershoufangid");
        // A saved login with an empty id leaves mUserId null but still sets loginState.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            if (!TextUtils.isEmpty(loginStateBean.getUserId())) {
                mUserId = loginStateBean.getUserId();
            }
            loginState = loginStateBean.getLoginState();
        }
        // Registers this activity as the listener of the share panel.
        ShareViewUtil.setOnItemClickListener(this);
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(SecondHouseDetailsActivity.this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(SecondHouseDetailsActivity.this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);
        initView();
        getSecondHouseDetailsData();
    }

    /**
     * Creates both Baidu searches and the list adapters with their layout managers. The details
     * callback fills these adapters, so this must run first.
     */
    private void initView() {
        // Both searches report to the listeners defined above: POI results go to mListener and
        // recommended stops go to listener.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);

        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        //房源周边配套类型
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));


        mHouseDetailsJiChuInfoAdapter = new SecondHouseDetailsJiChuInfoAdapter(SecondHouseDetailsActivity.this);
        mHouseDetailsJiChuInfoAdapter.setOnItemClickListener(this);
        // Vertical scrolling is turned off so these lists do not scroll by themselves inside the
        // NestedScrollView.
        LinearLayoutManager jiChuInfoLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRySecondHouseDetailsJichuInfo.setLayoutManager(jiChuInfoLayoutManager);

        // The dianping adapter gets the user id as read in initAction. Reassigning mUserId in
        // onResume does not reach the adapter.
        mSecondHouseDetailsDianPingAdapter = new SecondHouseDetailsDianPingAdapter(SecondHouseDetailsActivity.this, mUserId, mErShouFangId);
        mSecondHouseDetailsDianPingAdapter.setOnItemClickListener(this);
        LinearLayoutManager dianPingLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRySecondHouseDetailsDianping.setLayoutManager(dianPingLayoutManager);

        // The sale and rent adapters share mRyTwoHouseDetailsTongXiaoqu. The second
        // setLayoutManager call replaces the first, so the strip uses tongXiaoQuZuLayoutManager.
        mSecondHouseDetailsTongXiaoQUAdapter = new SecondHouseDetailsTongXiaoQUAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyTwoHouseDetailsTongXiaoqu.setLayoutManager(manager);

        mSecondHouseDetailsTongXiaoQUZuAdapter = new SecondHouseDetailsTongXiaoQUZuAdapter(this);
        LinearLayoutManager tongXiaoQuZuLayoutManager = new LinearLayoutManager(this);
        tongXiaoQuZuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyTwoHouseDetailsTongXiaoqu.setLayoutManager(tongXiaoQuZuLayoutManager);

        mSecondHouseDetailsTuiJianAdapter = new SecondHouseDetailsTuiJianAdapter(this);
        LinearLayoutManager tuiJianLayoutManager = new LinearLayoutManager(this);
        mRyTwoHouseDetailsTuijian.setLayoutManager(tuiJianLayoutManager);

        // POI list adapter. It is set on its list only when a POI result arrives.
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        LinearLayoutManager diTuInfoLayoutManager = new LinearLayoutManager(this);
        mRyTwoHouseDetailsDiTuInfo.setLayoutManager(diTuInfoLayoutManager);


        // The category adapter gets the list initView just filled, and it reports taps to
        // onItemClickListener2(int, View).
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager peripheralTypeLayoutManager = new LinearLayoutManager(this);
        peripheralTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(peripheralTypeLayoutManager);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);


        // Description titles. Their data arrives later from setViewData.
        houseMiaoShuTitleAdapter = new HouseMiaoShuTitleAdapter(this);
        LinearLayoutManager miaoShuTitleLayoutManager = new LinearLayoutManager(this);
        miaoShuTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyMiaoShuTitle.setLayoutManager(miaoShuTitleLayoutManager);
        houseMiaoShuTitleAdapter.setOnItemClickListener(this);
        mRyMiaoShuTitle.setAdapter(houseMiaoShuTitleAdapter);

        houseMiaoshuContentAdapter = new HouseMiaoshuContentAdapter(this);
        mRyMiaoShuContent.setLayoutManager(new LinearLayoutManager(this));
        mRyMiaoShuContent.setAdapter(houseMiaoshuContentAdapter);


        // Deal records strip. Its taps come back to onItemClickListener1 with the record position.
        xiaoQuChengJiaoAdapter = new XiaoQuChengJiaoAdapter(this);
        xiaoQuChengJiaoAdapter.setOnItemClickListener(this);
        LinearLayoutManager chengJiaoLayoutManager = new LinearLayoutManager(this);
        chengJiaoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyCjHouse.setLayoutManager(chengJiaoLayoutManager);
        mRyCjHouse.setAdapter(xiaoQuChengJiaoAdapter);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // does not drive the floating bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show the top bar with the community name while scrolling down, hide it at the top
            mNsPlatfromHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        // The name is filled only once the details data has loaded. Until then
                        // secondHouseDetailsBeanData is null.
                        if (secondHouseDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(secondHouseDetailsBeanData.getXiaoqu().getMingcheng());
                        }
                    } else if (scrollY == (0)) {
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Resumes the map, reads the saved login again, opens a new watch record for logged-in users,
     * and closes a pending loading dialog together with the share panel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        LogUtil.e("onResume");
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            if (!TextUtils.isEmpty(loginStateBean.getUserId())) {
                mUserId = loginStateBean.getUserId();
            }
            loginState = loginStateBean.getLoginState();
        }
        // A fresh UUID on each resume makes each visible period its own watch record, which onStop
        // then stamps.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mErShouFangId, mType, mScenario, mUserId);
        }
        // Only the share and claim flows set loadingDialog, so returning from those flows closes
        // both the dialog and the share panel.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Stamps the watch time on the record opened in the last onResume. Both methods use the same
     * mUserId test, and mUserId changes only in initAction and onResume, so a record exists before
     * it is updated.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mErShouFangId);
        }
    }

    /**
     * 获取二手房详情数据
     */
    private void getSecondHouseDetailsData() {

        // Sends the listing id and the user id, which is null when logged out. The result fills
        // the whole page, and a failed request closes the page.
        mRequestInterface.getSecondHouseDatailsInfo(mErShouFangId, mUserId).enqueue(new ExtedRetrofitCallback<SecondHouseDetailsBean>(){

            @Override
            public void responseSuccess(SecondHouseDetailsBean obj) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);

                // With null data the page stays open and nothing is filled in.
                if (obj.getData() != null) {
                    // Assigned before anything else, because setBannerViewData and
                    // setZheXianTuView read this field instead of taking a parameter.
                    secondHouseDetailsBeanData=obj.getData();
                    setBaiDuMap(secondHouseDetailsBeanData.getXiaoqu());
                    setBannerViewData(secondHouseDetailsBeanData.getMeiti());

                    //严选或甄选房源显示甄选背景
                    if (obj.getData().getYanxuan() == 1 || obj.getData().getZhenxuan() == 1) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLyVrVideo.getLayoutParams();
                        layoutParams.bottomMargin = GeneralUtil.dip2px(56);
                        mLyVrVideo.setLayoutParams(layoutParams);
                        mLyZhenXuanBg.setVisibility(View.VISIBLE);
                        mLyJiChuInfo.setBackground(DrawableUtil.getDrawable(R.drawable.bg_white_bottom_round_dialog));
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyJiChuInfo.getLayoutParams();
                        params.topMargin = GeneralUtil.getDimens(R.dimen.dp_0);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLyVrVideo.getLayoutParams();
                        layoutParams.bottomMargin = GeneralUtil.dip2px(45);
                        mLyVrVideo.setLayoutParams(layoutParams);
                        mLyZhenXuanBg.setVisibility(View.GONE);
                            mLyJiChuInfo.setBackground(DrawableUtil.getDrawable(R.drawable.bg_white_round_dialog));
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLyJiChuInfo.getLayoutParams();
                            params.topMargin = GeneralUtil.getDimens(R.dimen.dp_m_30);

                    }

                    // The code row is shown only for a non-empty code, while the text below is set
                    // in both cases.
                    if (TextUtils.isEmpty(secondHouseDetailsBeanData.getVerify_code())) {
                        mLyEstCheckCode.setVisibility(View.GONE);
                    } else {
                        mLyEstCheckCode.setVisibility(View.VISIBLE);

                    }
                    mTvEstCheckCode.setText("房源核验码 " + secondHouseDetailsBeanData.getVerify_code());
                    // The click opens SingleSeePhotoActivity with the code image URL and the code
                    // itself.
                    mLyEstCheckCode.setOnClickListener((View v) -> {
                        Intent intent = new Intent();
                        intent.setClass(SecondHouseDetailsActivity.this, SingleSeePhotoActivity.class);
                        intent.putExtra("code_url", secondHouseDetailsBeanData.getVerify_code_url());
                        intent.putExtra("Verify_code", secondHouseDetailsBeanData.getVerify_code());
                        startActivity(intent);
                    });

                    // Fills the text, the lists, the chart and the agent sections from the same
                    // bean.
                    setViewData(secondHouseDetailsBeanData);

                    // A toast warns when the saved city differs from the listing's trimmed city
                    // code. With no saved city, nothing is compared.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + secondHouseDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }


                    // The server's guanzhu value counts only for a logged-in user. Otherwise the
                    // icon shows "not followed".
                    if (loginState == 1) {
                        if (secondHouseDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvTwoHouseGaunZhu.setImageResource(R.drawable.collect);
                        } else {
                            mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
                            isGuanZhu = false;
                        }
                    } else {
                        mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
                        isGuanZhu = false;
                    }
                }


            }

            @Override
            public void responseError() {
                super.responseError();
                finish();
            }

            @Override
            public Class getClazz() {
                return SecondHouseDetailsBean.class;
            }
        });
    }

    /**
     * 设置百度地图
     */
    private void setBaiDuMap(SecondHouseDetailsBean.DataBean.XiaoquBean xiaoquBean) {
        // Shows the address and, when both coordinates are present, starts the stop search and the
        // nearby search around the house.
        mTvTwoHouseLocation.setText(xiaoquBean.getDizhi());

        // local holds strings with the longitude at index 0 and the latitude at index 1, and it
        // needs at least two entries. Example: ["120.15", "30.28"] gives longitude 120.15 and
        // latitude 30.28, and both searches use LatLng(30.28, 120.15).
        if (!TextUtils.isEmpty(xiaoquBean.getLocal().get(0)) && !TextUtils.isEmpty(xiaoquBean.getLocal().get(1))) {
            longitude = Double.valueOf(xiaoquBean.getLocal().get(0));
            latitude = Double.valueOf(xiaoquBean.getLocal().get(1));
            //获取公交站
            mRecommendStopSearch.requestRecommendStop((new RecommendStopSearchOption())
                    .location(new LatLng(latitude, longitude)));
            // Loads the first POI list for 交通, with keyword 公交, radius 3000 and a page of 3. The
            // result lands in mListener while clickFlag is still 0.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(3000)
                    .pageCapacity(3)
                    .scope(2)
                    .keyword("公交"));
        }
    }

    private void setBannerViewData(SecondHouseDetailsBean.DataBean.MeitiBean bean) {
        // Builds the media slides in a fixed order: short video, panorama, video, then photos.
        // Each slide appends to mImagesList and mAllImagesList together, so both lists keep the
        // same length and index i is pager page i. Example: a short video, a panorama with a
        // cover, no video, and photos tagged 户型图 and 客厅 give the tags [短视频, 全景, 户型图, 照片].
        listZhaopian = bean.getZhaopian(); //图片列表集合
        mShiPin = bean.getShipin(); //视频
        mQuanJing = bean.getQuanjing(); //全景
        mQuanJinFM = bean.getQuanjingfengmian();//全景封面
        mShiPingFengMian = bean.getShipinfengmian(); //视频封面
        duanshiping = bean.getDuanshiping(); //短视频
        //短视频
        if (!TextUtils.isEmpty(duanshiping.getIndex())) {
            mImagesList.add(duanshiping.getDizhi());
            mShortShiPingFengMian = duanshiping.getFengmian();//短视频封面
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShortShiPingFengMian, "短视频"));
            mTvSecondHouseDetailsShortVideo.setVisibility(View.VISIBLE);
        } else {
            mShortShiPingFengMian = "";
            mTvSecondHouseDetailsShortVideo.setVisibility(View.GONE);
        }
        //VR
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                mAllImagesList.add(new HouseDetasPhotoTypeBean(mQuanJing, "全景"));
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }
        //视频
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            // A video without a cover gets the fixed string "noShiPingFengMain", so the pager
            // adapter receives a non-empty cover value.
            if (TextUtils.isEmpty(mShiPingFengMian))
                mShiPingFengMian = "noShiPingFengMain";
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShiPin, "视频"));
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }
        //照片
        if (listZhaopian != null && listZhaopian.size() > 0) {
            // A photo becomes a slide tagged 户型图 when its biaoqian is exactly 户型图, and a slide
            // tagged 照片 otherwise.
            for (int i = 0; i < listZhaopian.size(); i++) {
                mImagesList.add(listZhaopian.get(i).getDizhi());
                if ("户型图".equals(listZhaopian.get(i).getBiaoqian())) {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(listZhaopian.get(i).getDizhi(), "户型图"));
                } else {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(listZhaopian.get(i).getDizhi(), "照片"));
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // Shows the floor-plan tab if any slide is tagged 户型图. The loop hides it for each
            // earlier slide and shows it at the first match. Example: [视频, 户型图] hides it at i = 0,
            // shows it at i = 1, and stops.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);
                    break;
                }
                mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
            }
        } else {
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }
        // Highlights the tab of slide 0 here; the page-change listener set below handles later
        // selections. Example: the tags [短视频, 全景] light the short-video tab.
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
            } else if ("照片".equals(mAllImagesList.get(0).getPhotoType())) {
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
            } else if ("短视频".equals(mAllImagesList.get(0).getPhotoType())) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            }
        }
        //图片轮播实现部分
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, SecondHouseDetailsActivity.this, mQuanJing, mShiPingFengMian, mAllImagesList, mShortShiPingFengMian,secondHouseDetailsBeanData.getYanxuan(), secondHouseDetailsBeanData.getMeiti().getVr());
        mHouseDetailPagerAdapter.setOnItemClickListener(SecondHouseDetailsActivity.this);
        mVpTwoHouseDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    if (isseleted) {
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
                        } else if ("照片".equals(mAllImagesList.get(position).getPhotoType())) {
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
                        } else if ("短视频".equals(mAllImagesList.get(position).getPhotoType())) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        }
                    } else {
                        // Uses up the one skip that a tab click asked for. The tab click recolours
                        // the labels itself.
                        isseleted = true;
                    }
                }
            }
        });
        // The adapter is attached last, after the tab state for slide 0 has been set.
        mVpTwoHouseDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);

    }

    @OnClick({R.id.tv_second_house_my_intention, R.id.tv_second_house_details_short_video, R.id.bt_two_house_details_zaixian_wen, R.id.bt_two_house_details_call_dianhua, R.id.tv_second_house_details_vr, R.id.iv_shi_kan_xiangqing, R.id.tv_second_house_appointment_see_house, R.id.bt_two_house_details_quan_jing, R.id.tv_two_house_details_ditu_zhoubian, R.id.civ_two_house_details_bottom_icon, R.id.tv_second_house_details_huxing, R.id.bt_two_house_details_more_house, R.id.tv_consuting_agent_school, R.id.iv_two_house_share, R.id.iv_two_house_xiaoxi, R.id.iv_two_house_gaunzhu, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_video, R.id.iv_back, R.id.tv_two_house_details_xiaoqu_xiangqing, R.id.tv_two_house_details_tong_xiaoqu_shou, R.id.tv_two_house_details_tong_xiaoqu_zhu, R.id.bt_two_house_details_tong_xiaoqu_house_number, R.id.tv_more_cj, R.id.iv_base_back})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_consuting_agent_school://在线微聊
                // The consult link opens a chat with the first dianping agent for logged-in users.
                if (loginState == 1) {
                    sendCustomMessage(0, false);
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_two_house_share://分享
                // Shows the share panel; the chosen target arrives later as a string.
                ShareViewUtil.createShareView(SecondHouseDetailsActivity.this);
                break;
            case R.id.iv_two_house_xiaoxi://消息
                intent.setClass(SecondHouseDetailsActivity.this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_two_house_gaunzhu://是否关注
                // Logged-in users toggle according to the current isGuanZhu. The icon changes only
                // when the request succeeds.
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();
                    } else {
                        houseJiaGuanZhu();
                    }
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Both back icons close the page.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_base_back:
                finish();
                break;
            //**====================去经纪人店铺====================**//
            case R.id.civ_two_house_details_bottom_icon:
                // Opens the store of dianping agent 0 with its employee id and name. With an empty
                // dianping list the tap does nothing.
                if (secondHouseDetailsBeanData.getDianping() != null && secondHouseDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", secondHouseDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            //**====================小区详情====================**//
            case R.id.tv_two_house_details_xiaoqu_xiangqing:
                // Opens the community detail screen by xiaoquid.
                intent.setClass(SecondHouseDetailsActivity.this, FindXiaoQuDetails.class);
                intent.putExtra("findxiaoquid", secondHouseDetailsBeanData.getXiaoquid());
                startActivity(intent);
                break;
            case R.id.tv_two_house_details_ditu_zhoubian:
                //**====================小区配建设施地图标记点的地址加载====================**//
                intent.setClass(SecondHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                // longitude is sent under "long" and latitude under "lat". Keep each key and value paired
                // exactly as it is. The peripheral screen is opened with 交通 as its type.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.bt_two_house_details_quan_jing:
                intent.setClass(SecondHouseDetailsActivity.this, LoadingdWebViewActivity.class);
                intent.putExtra("weburl", "quanjing");
                intent.putExtra("quanjingurl", secondHouseDetailsBeanData.getMeiti().getQuanjing());
                startActivity(intent);
                break;
//**====================通话按钮的埋点====================**//
            case R.id.bt_two_house_details_call_dianhua:
                // The checks run in order: a non-empty dianping list, then login, then a non-empty
                // phone number. Only the last case dials and logs the tracking event with the
                // codes 2, 1, 1.
                if (secondHouseDetailsBeanData.getDianping() != null && secondHouseDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        if (!TextUtils.isEmpty(secondHouseDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            GeneralUtil.callPhone(secondHouseDetailsBeanData.getDianping().get(0).getShoujihao(), this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 1,
                                    mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        } else {
                            ToastUtils.show("手机号为空！");
                        }
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }
                break;
            case R.id.bt_two_house_details_zaixian_wen://在线问
                // Needs a non-empty dianping list and a login. The tracking event is logged before
                // the chat opens.
                if (secondHouseDetailsBeanData.getDianping() != null && secondHouseDetailsBeanData.getDianping().size() > 0) {
                    if (loginState == 1) {
                        //**====================在线文埋点====================**//
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 1,
                                mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        sendCustomMessage(0, false);
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }
                break;
            case R.id.tv_second_house_details_vr://全景看房
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            // The flag is cleared before setCurrentItem, unless page i is already
                            // current and no page change will fire. ViewPager notifies its
                            // page-change listeners inside that call, so the flag must already
                            // read false by then.
                            isseleted = mVpTwoHouseDetailsPhoto.getCurrentItem() == i;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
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
            case R.id.iv_shi_kan_xiangqing:

                // Shows the on-site check time in a transparent dialog sized to 90% of the screen
                // width. Example: a 1080 px wide screen gives a 972 px dialog.
                View shiLookDetailDialog = View.inflate(this, R.layout.see_shi_kan_detail_dialog, null);
                AlertDialog shiKanDialog = new AlertDialog.Builder(this, R.style.TransparentDialog).create();
                TextView tv_he_yan_date = shiLookDetailDialog.findViewById(R.id.tv_he_yan_date);
                shiLookDetailDialog.findViewById(R.id.tv_shikan_iknow).setOnClickListener((v) -> {
                    shiKanDialog.dismiss();
                });
                tv_he_yan_date.setText(secondHouseDetailsBeanData.getShikanshijian());
                shiKanDialog.show();
                shiKanDialog.setCancelable(true);
                Window dialogWindow = shiKanDialog.getWindow();
                WindowManager.LayoutParams lp = shiKanDialog.getWindow().getAttributes();
                DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
                int width = d.widthPixels;
                int height = d.heightPixels;
                lp.width = (int) (width * 0.90); // 设置宽度
                shiKanDialog.getWindow().setAttributes(lp);
                dialogWindow.setContentView(shiLookDetailDialog);
                break;
            case R.id.tv_second_house_details_video://视频
                // Moves to the first slide tagged 视频 with the same skip-flag handling as the
                // panorama tab, and recolours the labels here because the listener skips that
                // change.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpTwoHouseDetailsPhoto.getCurrentItem() == i;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_photo://照片
                // Moves to the first slide tagged 照片, passing any floor-plan slides before it.
                // Example: tags [户型图, 照片] move the pager to page 1.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpTwoHouseDetailsPhoto.getCurrentItem() == i;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_huxing://户型图
                // Moves to the first slide tagged 户型图. Example: tags [视频, 照片, 户型图] move the pager
                // to page 2.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpTwoHouseDetailsPhoto.getCurrentItem() == i;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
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
            case R.id.tv_second_house_details_short_video://短视频
                // Moves to the short-video slide, which is page 0 whenever a short video exists,
                // since setBannerViewData adds it first.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("短视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpTwoHouseDetailsPhoto.getCurrentItem() == i;
                            mVpTwoHouseDetailsPhoto.setCurrentItem(i);
                            mTvSecondHouseDetailsShortVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsShortVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            break;
                        }
                    }
                }
                break;
            case R.id.bt_two_house_details_more_house://业务界面同小区显示多个房源的点击事件
                // The city is read again from preferences before comparing, instead of using the
                // value from initAction.
                mCityCode = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "cityname", "");
                // With no saved city the tap does nothing. A different city asks first: confirming
                // saves the listing's city code and name, posts CityCodeChangeState and opens the
                // list. A matching city opens the list directly.
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View viewDialog = View.inflate(SecondHouseDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = viewDialog.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + secondHouseDetailsBeanData.getCityname());
                        builder.setView(viewDialog);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewDialog.findViewById(R.id.tv_warning_sure_window).setOnClickListener((View v) -> {
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "citycode", secondHouseDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "cityname", secondHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(secondHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(SecondHouseDetailsActivity.this, HomeToSecondHouseActivity.class);
                            alertDialog.dismiss();
                            startActivity(intent);
                        });
                        viewDialog.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((View v) -> {
                            alertDialog.dismiss();
                        });
                        alertDialog.show();
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, HomeToSecondHouseActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_two_house_details_tong_xiaoqu_shou:
                // Records the sale tab for the search and swaps the strip to the sale listings.
                // The count text is left unchanged.
                mClickRentOrSell = 2;
                mTvTwoHouseDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                mTvTwoHouseDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                // The strip is refilled only when the sale list is non-null. The adapter is
                // created if it does not exist yet.
                if (secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang() != null) {
                    if (mSecondHouseDetailsTongXiaoQUAdapter != null) {
                        mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
                    } else {
                        mSecondHouseDetailsTongXiaoQUAdapter = new SecondHouseDetailsTongXiaoQUAdapter(this);
                        mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getErshoufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
                    }
                }
                break;
            case R.id.bt_two_house_details_tong_xiaoqu_house_number://更多点击
                // Same city check as the more-house button, but the target is the search screen,
                // with the listing name as the key and mClickRentOrSell as the type. With no saved
                // city nothing happens.
                mCityCode = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    if (!mCityCode.equals(secondHouseDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
                        View viewDialog = View.inflate(SecondHouseDetailsActivity.this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = viewDialog.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + secondHouseDetailsBeanData.getCityname());
                        builder.setView(viewDialog);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        viewDialog.findViewById(R.id.tv_warning_sure_window).setOnClickListener((View v) -> {
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "citycode", secondHouseDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "cityname", secondHouseDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(secondHouseDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(SecondHouseDetailsActivity.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", secondHouseDetailsBeanData.getMingcheng());
                            intent.putExtra("searchtype", mClickRentOrSell);
                            alertDialog.dismiss();
                            startActivity(intent);
                        });
                        viewDialog.findViewById(R.id.tv_warning_window_cancle).setOnClickListener((View v) -> {
                            alertDialog.dismiss();
                        });
                        alertDialog.show();
                    } else {
                        intent.setClass(SecondHouseDetailsActivity.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", secondHouseDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", mClickRentOrSell);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_two_house_details_tong_xiaoqu_zhu:
                // Records the rent tab, writes the rental count into the more-button text and
                // swaps the strip to rentals. Example: zufangbishu 5 gives "同小区在租5套房源".
                mClickRentOrSell = 1;
                mTvTwoHouseDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                mTvTwoHouseDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                mBtTwoHouseDetailsTongXiaoquHouseNumber.setText("同小区在租" + secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufangbishu() + "套房源");
                if (secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang() != null) {
                    if (mSecondHouseDetailsTongXiaoQUZuAdapter != null) {
                        mSecondHouseDetailsTongXiaoQUZuAdapter.setSecondHouseTongXiaoQuZuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUZuAdapter);
                    } else {
                        mSecondHouseDetailsTongXiaoQUZuAdapter = new SecondHouseDetailsTongXiaoQUZuAdapter(this);
                        mSecondHouseDetailsTongXiaoQUZuAdapter.setSecondHouseTongXiaoQuZuInfo(secondHouseDetailsBeanData.getXiaoqu().getTongxiaoqu().getZufang());
                        mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUZuAdapter);
                    }
                }
                break;
            case R.id.tv_more_cj://更多成交记录
                // Passes the city code, the listing id, the community id, the listing name and the
                // user id to the deal history screen.
                intent.setClass(SecondHouseDetailsActivity.this, XiaoQuCjHistoryActivity.class);
                intent.putExtra("citycode", mCityCode);
                intent.putExtra("ershoufangid", mErShouFangId);
                intent.putExtra("xiaoquid", secondHouseDetailsBeanData.getXiaoquid());
                intent.putExtra("xiaoqu", secondHouseDetailsBeanData.getMingcheng());
                intent.putExtra("userid", mUserId);
                startActivity(intent);
                break;
            case R.id.tv_second_house_appointment_see_house://预约看房
                if (loginState == 1) {
                    intent.setClass(SecondHouseDetailsActivity.this, AppointmentSeeHouseActivity.class);
                    // The dianping list is cast to Serializable for the bundle, and the whole
                    // detail bean goes along under its own key.
                    List<SecondHouseDetailsBean.DataBean.DianpingBean> dianping = secondHouseDetailsBeanData.getDianping();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("takelookhouse", (Serializable) dianping);
                    bundle.putSerializable("secondHouseDetailsBeanData", secondHouseDetailsBeanData);
                    intent.putExtras(bundle);
                    intent.putExtra("secondhouseid", mErShouFangId);
                    startActivity(intent);
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_second_house_my_intention://购买房源--我有意向
                if (loginState == 1) {
                    // Shows the claim prompt; confirming it starts the claim request.
                    showDialog();
                } else {
                    intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 合作经纪人发送自定义消息
     *
     * @param position   合作经纪人位置
     * @param isHeZuoJib 是否是从合作经纪人跳转聊天
     */
    private void sendCustomMessage(int position, boolean isHeZuoJib) {
        // fasongTime2 is the time of this click and fasongTime1 the time of the last successful
        // auto-reply. A missing fasongTime1 reads as 0, so the gap is huge and the list is
        // cleared.
        SharedPreferencesUtil.setParam(this, "fasongTime2", new Date(System.currentTimeMillis()).getTime());
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);
        SharedPreferences settings = getSharedPreferences("share_date", MODE_PRIVATE);
        String yxListCode = settings.getString("yxList", "");
        Gson gson = new Gson();
        // Parses the saved agent accounts. The null checks below cover the case where parsing
        // yields no list.
        dataList = gson.fromJson(yxListCode, new TypeToken<List<String>>() {
        }.getType());
        // Example: fasongTime1 = 1,000,000 and fasongTime2 = 1,090,000 give 90,000 ms, which is
        // under the 120,000 ms window, so the list is kept. A gap of 180,000 ms clears it both in
        // memory and in preferences.
        long time = fasongTime2 - fasongTime1;
        if (time > 1000 * 60 * 2) {
            LogUtil.e("devlog=清空人员");
            if (dataList != null) {
                dataList.clear();
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("yxList", "");
                editor.commit();
                LogUtil.e("devlog=dataList.clear()");
            }

        }
        boolean isContains;
        // A tap on a dianping row checks the account of the tapped entry; other callers check
        // entry 0.
        if (isHeZuoJib) {
            isContains = dataList != null && dataList.contains(secondHouseDetailsBeanData.getDianping().get(position).getYx());
        } else {
            isContains = dataList != null && dataList.contains(secondHouseDetailsBeanData.getDianping().get(0).getYx());
        }
        if (isContains) {
            if (time > 1000 * 60 * 2 && !isContains) {
                if (isHeZuoJib) {
                    // 启动聊天窗口
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mErShouFangId);         //房子详情编码
                    attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());         //名称
                    attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                    attachment.setRoomType("二手房");        //房子类型
                    attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());         //二手房均价
                    attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                    attachment.setRoomOpen("");        //开盘时间
                    attachment.setRoomUse("");            //入住信息
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());            //图片
                    } else {
                        attachment.setRoomPicUrl("");            //图片

                    }
                    if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                            default:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;

                        }
                    }
                    // 3、设置生成自定义消息
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment));
                    new Handler().postDelayed(() -> {
                        postZiDongHuiFu(position);
                    }, 2000);
                } else {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment = new MyOrderAttachment();
                    attachment.setRoomCharId(mErShouFangId);        //房子详情编码
                    attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());        //名称
                    attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                    attachment.setRoomType("二手房");        //房子类型
                    attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());        //二手房均价
                    attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                    attachment.setRoomOpen("");        //开盘时间
                    attachment.setRoomUse("");        //入住信息
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());        //图片
                    } else {
                        attachment.setRoomPicUrl("");        //图片

                    }
                    if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                attachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                            default:
                                attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;

                        }
                    }
                    // 3、设置生成自定义消息
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment));
                    new Handler().postDelayed(() -> {
                        postZiDongHuiFu(0);
                    }, 2000);
                }
            } else {
                // Reached when the agent is already in the saved list: only the chat session
                // opens, with no card and no auto-reply.
                if (isHeZuoJib) {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                }
            }
        } else {
            // First contact within the window: open the session, set its title, queue a house card
            // built from the bean, and post the auto-reply later.
            if (isHeZuoJib) {
                // 启动聊天窗口
                SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P));
                UserInfoHelper.setFlag(true);
                // The card carries the id, the name, the price in 万, the type 二手房, the unit price,
                // "layout|area|orientation", the first photo or "", and up to two tags.
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mErShouFangId);         //房子详情编码
                attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());         //名称
                attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                attachment.setRoomType("二手房");        //房子类型
                attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());         //二手房均价
                attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                attachment.setRoomOpen("");        //开盘时间
                attachment.setRoomUse("");            //入住信息
                if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());            //图片
                } else {
                    attachment.setRoomPicUrl("");            //图片

                }
                // The size check guarantees at least one tag. One tag gives a one-item array, and
                // two or more give the first two, since case 2 runs on into default with the same
                // array.
                if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                        default:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;

                    }
                }
                // 3、设置生成自定义消息
                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, attachment));
                // The auto-reply goes out 2 s after the session opens. Its success adds this agent
                // to the saved list.
                new Handler().postDelayed(() -> {
                    postZiDongHuiFu(position);
                }, 2000);
            } else {
                // Callers other than a dianping row tap target dianping entry 0.
                SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                UserInfoHelper.setFlag(true);
                MyOrderAttachment attachment = new MyOrderAttachment();
                attachment.setRoomCharId(mErShouFangId);        //房子详情编码
                attachment.setRoomName(secondHouseDetailsBeanData.getMingcheng());        //名称
                attachment.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");        //房子价格
                attachment.setRoomType("二手房");        //房子类型
                attachment.setRoomAverage(secondHouseDetailsBeanData.getDanjia());        //二手房均价
                attachment.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());        //二手房房子信息(户型|面积|朝向)
                attachment.setRoomOpen("");        //开盘时间
                attachment.setRoomUse("");        //入住信息
                if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    attachment.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());        //图片
                } else {
                    attachment.setRoomPicUrl("");        //图片

                }
                if (secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (secondHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            attachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                            break;
                        case 2:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});

                        default:
                            attachment.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0), secondHouseDetailsBeanData.getBiaoqian().get(1)});
                            break;

                    }
                }
                // 3、设置生成自定义消息
                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment));
                new Handler().postDelayed(() -> {
                    postZiDongHuiFu(0);
                }, 2000);
            }
        }
    }

    /**
     * 自动回复
     *
     * @param position 合作经纪人位置
     */
    private void postZiDongHuiFu(int position) {
        // Asks the server to send the agent's auto-reply. On success it stamps fasongTime1 and
        // appends the agent's account to the "yxList" JSON, which starts the two-minute window
        // that sendCustomMessage checks. Example: a stored ["a1"] becomes ["a1","b2"] after agent
        // b2.
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    Long fasongTime1 = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "fasongTime1", fasongTime1);
                    SharedPreferences settings = getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxListCode = settings.getString("yxList", "");
                    Gson gson = new Gson();
                    // dataList can still be null after the parse in sendCustomMessage, so an empty
                    // list is made before the else branch adds to it.
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // When JSON is saved, the list is parsed from it again so the new account
                    // joins the stored ones. When none is saved, the in-memory list gets the
                    // account.
                    if (!TextUtils.isEmpty(yxListCode)) {
                        dataList = gson.fromJson(yxListCode, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(secondHouseDetailsBeanData.getDianping().get(position).getYx());
                        yxListCode = gson.toJson(dataList);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("yxList", yxListCode);
                        editor.commit();
                    } else {
                        dataList.add(secondHouseDetailsBeanData.getDianping().get(position).getYx());
                        yxListCode = gson.toJson(dataList);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("yxList", yxListCode);
                        editor.commit();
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
     * Builds the auto-reply body: the agent's IM account as the sender, the current user's account
     * as the receiver, plus the user id and the agent's name. A JSONException is only printed,
     * which leaves a partly filled object.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String userAccount = Preferences.getUserAccount();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("fasong", secondHouseDetailsBeanData.getDianping().get(position).getYx());
            jsonObject.put("jieshou", userAccount);
            jsonObject.put("xingming", secondHouseDetailsBeanData.getDianping().get(position).getXingming());

            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 取消关注
     */
    private void houseQuXiaoGuanZhu() {
        // Sends the same body as a follow. A reply that reports success flips the icon and the
        // state and posts GuanZhuUpdataStateBean(4) on the default EventBus.
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseQuXiaoGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvTwoHouseGaunZhu.setImageResource(R.drawable.collection);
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
     * Follows the listing with the body from getJiaGuanZhuParameter. Only a reply that reports
     * success changes the icon, sets isGuanZhu and posts the same event as an unfollow.
     */
    private void houseJiaGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    mIvTwoHouseGaunZhu.setImageResource(R.drawable.collect);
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
     * Body shared by follow and unfollow: the user id, the type mType, and the listing id under
     * "index".
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mErShouFangId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fills every section below the media from the bean; a null bean leaves the page untouched.
     * Sections with optional data are shown or hidden depending on whether that data is present.
     */
    private void setViewData(SecondHouseDetailsBean.DataBean secondHouseDetailsBean) {
        if (secondHouseDetailsBean != null) {
            mTvTwoHouseDetailsXiaoquJunjiaNumber.setText(secondHouseDetailsBean.getDanjia());//均价
            mTvTwoHouseDetailsBuildName.setText(secondHouseDetailsBean.getMingcheng());//房源名称
            mTvTwoHouseDetailsShouJia.setText(secondHouseDetailsBean.getShoujia() + "万");//二手房首价
            mTvTwoHouseDetailsSize.setText(secondHouseDetailsBean.getFangxing());//户型
            mTvTwoHouseDetailsJianzhuMianji.setText(secondHouseDetailsBean.getMianji() + "㎡");//二手房面积
            // Loads the community cover with a rounded transform. The logo image serves as both
            // the loading placeholder and the error image.
            Glide.with(this).load(secondHouseDetailsBean.getXiaoqu().getFengmian()).apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1).transform(new GlideRoundTransformCenter(this, 4))).into(mTvTwoHouseDetailsXiaoquIcon);//小区封面照片
            // Example: ershoufangbishu 12 and zufangbishu 5 give "在售12套 | 在租5".
            mTvInfo.setText("在售" + secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufangbishu() + "套"
                    + " | " + "在租" + secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getZufangbishu());

            tv_house_num.setText("同小区在售房源("+secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufangbishu()+"套)");
            mTvTwoHouseDetailsXiaoquMingcheng.setText(secondHouseDetailsBean.getXiaoqu().getMingcheng());//小区名称
            mTvTwoHouseDetailsJianzhuNumber.setText(secondHouseDetailsBean.getXiaoqu().getNiandai());//建筑年代
            mTvTwoHouseDetailsXiaoquDizhi.setText(secondHouseDetailsBean.getXiaoqu().getDizhi());//小区地址

            mLyBelongsSchool.setVisibility(TextUtils.isEmpty(secondHouseDetailsBean.getXuexiao()) ? View.GONE : View.VISIBLE);//学校名称
            mTvSchoolName.setText(secondHouseDetailsBean.getXuexiao());

            // The title counts all deal records even though the strip shows at most five. A null
            // list counts as 0.
            tv_cj_title.setText("同小区成交"+"(" + (secondHouseDetailsBean.getXiaoqu().getChengjiao() != null ? secondHouseDetailsBean.getXiaoqu().getChengjiao().size() : 0)+"套)");

            // Relies on secondHouseDetailsBeanData already pointing at this same bean, since the
            // chart reads zoushiy from the field.
            setZheXianTuView(secondHouseDetailsBean.getXiaoqu().getZoushi());
            //标签
            List<String> biaoqian = secondHouseDetailsBean.getBiaoqian();
            // Tags are shown only when present. The adapter is made on first use and reused
            // afterwards.
            if (biaoqian != null && biaoqian.size() > 0) {
                if (houseDetailBiaoQianAdapter == null) {
                    houseDetailBiaoQianAdapter = new HouseDetailBiaoQianAdapter(this);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRySecondHouseBiaoQian.setLayoutManager(layoutManager);
                houseDetailBiaoQianAdapter.setHouseDatailsBiaoQian(biaoqian);
                mRySecondHouseBiaoQian.setAdapter(houseDetailBiaoQianAdapter);
            }
            //基础信息
            SecondHouseJiChuInfoBean jiChuInfoBean = setJiChuInfoBean(secondHouseDetailsBean);

            mHouseDetailsJiChuInfoAdapter.setSecondHouseJiChuInfo(jiChuInfoBean);
            mRySecondHouseDetailsJichuInfo.setAdapter(mHouseDetailsJiChuInfoAdapter);
            //点评
            if (secondHouseDetailsBean.getDianping() != null && secondHouseDetailsBean.getDianping().size() > 0) {
                Glide.with(this).load(secondHouseDetailsBean.getDianping().get(0).getTouxaing()).apply(new RequestOptions().transform(new GlideCircularTransform(this)).placeholder(R.drawable.icon_touxiang)).error(R.drawable.icon_touxiang).into(mCivTwoHouseDetailsBottomIcon);
                mTvFiveStarAgent.setText(secondHouseDetailsBean.getDianping().get(0).getStar());
                mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(secondHouseDetailsBean.getDianping().get(0).getStar()) ? View.GONE : View.VISIBLE);
                mTvTwoHouseDetailsBottomRenName.setText(secondHouseDetailsBean.getDianping().get(0).getXingming());
                mTvTwoHouseDetailsBottomDianName.setText(secondHouseDetailsBean.getDianping().get(0).getMendian());
                mSecondHouseDetailsDianPingAdapter.setSecondHouseDianPingInfo(secondHouseDetailsBean.getDianping(), secondHouseDetailsBean);
                mRySecondHouseDetailsDianping.setAdapter(mSecondHouseDetailsDianPingAdapter);

            }
            //同小区
            mSecondHouseDetailsTongXiaoQUAdapter.setSecondHouseTongXiaoQuInfo(secondHouseDetailsBean.getXiaoqu().getTongxiaoqu().getErshoufang());
            mRyTwoHouseDetailsTongXiaoqu.setAdapter(mSecondHouseDetailsTongXiaoQUAdapter);
            //推荐
            mSecondHouseDetailsTuiJianAdapter.setSecondHouseTuiJianInfo(secondHouseDetailsBean.getTuijianfang());
            mRyTwoHouseDetailsTuijian.setAdapter(mSecondHouseDetailsTuiJianAdapter);

            //业主自荐
            if (secondHouseDetailsBean.getZijian()==1){
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuContent.setText(secondHouseDetailsBean.getZijian_txt());
            }else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
            //房源描述
            miaoshu = secondHouseDetailsBean.getMiaoshu();
            if (miaoshu!= null && miaoshu.size()>0){
                mLyHouseMiaoShu.setVisibility(View.VISIBLE);
                view_house_jieshao1.setVisibility(View.VISIBLE);
                miaoshu.get(0).setSelete(true);
                houseMiaoShuTitleAdapter.setHouseDetailsMiaoShuData(this.miaoshu);
                houseMiaoshuContentAdapter.setHouseDetailsMiaoShuData(miaoshu.get(0).getDesc());
            }else {
                mLyHouseMiaoShu.setVisibility(View.GONE);
                view_house_jieshao1.setVisibility(View.GONE);
            }
            //同小区成交
            if (secondHouseDetailsBean.getXiaoqu().getChengjiao()!= null && secondHouseDetailsBean.getXiaoqu().getChengjiao().size()>0){
                rl_cj_title.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                ly_cj_tab.setVisibility(View.VISIBLE);
                mRyCjHouse.setVisibility(View.VISIBLE);
                if (secondHouseDetailsBean.getXiaoqu().getChengjiao().size()>5){
                    xiaoQuChengJiaoAdapter.setChengJiaoListData(secondHouseDetailsBean.getXiaoqu().getChengjiao().subList(0,5),true,mCityCode,mErShouFangId,secondHouseDetailsBean.getXiaoquid(),secondHouseDetailsBean.getMingcheng(),mUserId);
                }else {
                    xiaoQuChengJiaoAdapter.setChengJiaoListData(secondHouseDetailsBean.getXiaoqu().getChengjiao(),false,mCityCode,mErShouFangId,secondHouseDetailsBean.getXiaoquid(),secondHouseDetailsBean.getMingcheng(),mUserId);
                }
            }else {
                rl_cj_title.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                ly_cj_tab.setVisibility(View.GONE);
                mRyCjHouse.setVisibility(View.GONE);
            }
            //是否有实地核验
            if (secondHouseDetailsBean.getShikan()==1){
                mLyShiDiHeYan.setVisibility(View.VISIBLE);
                mTvHeYanDate.setText("日期："+secondHouseDetailsBean.getShikanshijian());
            }else {
                mLyShiDiHeYan.setVisibility(View.GONE);
            }

            //热门资讯
            hotConsultAdapter = new HotConsultAdapter(this);
            hotConsultAdapter.setOnItemClickListener(this);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP
            ){
                @Override
                public boolean canScrollVertically() {
                    //禁止竖向滚动
                    return false;
                }
            };
            mRyHotConsult.setLayoutManager(flexboxLayoutManager);
            hotConsultAdapter.setHotConsultData(secondHouseDetailsBean.getZixun1());
            mRyHotConsult.setAdapter(hotConsultAdapter);

            //热门资讯2
            hotConsultAdapter2 = new HotConsultAdapter2(this);
            hotConsultAdapter2.setOnItemClickListener(this);
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this,FlexDirection.ROW,FlexWrap.WRAP){
                @Override
                public boolean canScrollVertically() {
                    //禁止竖向滚动
                    return false;
                }

            };

            mRyHotConsult2.setLayoutManager(flexboxLayoutManager2);
            hotConsultAdapter2.setHotConsultData(secondHouseDetailsBean.getZixun2());
            mRyHotConsult2.setAdapter(hotConsultAdapter2);

        }
    }

    @Override
    public void onItemClickListener(int position, View view, int pagerId) {
        int count = miaoshu.size();
        if (count > 2) {
            if (position > 1 && position < count - 2) {
                moveToCenter(view);
            } else {
                if (position >= 0 && position < 2) {
                    mRyMiaoShuTitle.smoothScrollToPosition(0);
                } else {
                    mRyMiaoShuTitle.smoothScrollToPosition(count - 1);
                }
            }
        }
        // Clears every selected flag, sets the tapped one, and hands the whole list to the title
        // adapter again.
        if (miaoshu != null && miaoshu.size() > 0) {
            for (int i = 0; i < miaoshu.size(); i++) {
                miaoshu.get(i).setSelete(false);
            }
            miaoshu.get(position).setSelete(true);
            houseMiaoShuTitleAdapter.setHouseDetailsMiaoShuData(miaoshu);
            houseMiaoshuContentAdapter.setHouseDetailsMiaoShuData(miaoshu.get(position).getDesc());
        }

    }

    /**
     * 点击item居中显示
     */
    private void moveToCenter(View view) {
        //将点击的View移动到RecyclerView中心
        int[] location = new int[2];
        // Computes how far the tapped title's centre lies from the screen centre and scrolls the
        // row by that distance. Example: left 600 px and width 200 px give a centre of 700. On a
        // 1080 px screen the centre is 540, so the row scrolls by +160 px.
        view.getLocationOnScreen(location);
        int x = location[0];
        int xInScreen = x + view.getWidth() / 2;

        //获取屏幕的中心点x坐标
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenCenterX = displayMetrics.widthPixels / 2;

        int scrollDistance = xInScreen - screenCenterX;
        mRyMiaoShuTitle.smoothScrollBy(scrollDistance, 0);

    }

    /**
     * Copies the fields the basic info card needs into a fresh bean. The community name comes from
     * the nested xiaoqu bean.
     */
    private SecondHouseJiChuInfoBean setJiChuInfoBean(SecondHouseDetailsBean.DataBean secondHouseDetailsBean) {
        SecondHouseJiChuInfoBean jiChuInfoBean = new SecondHouseJiChuInfoBean();
        jiChuInfoBean.setDanjia(secondHouseDetailsBean.getDanjia());
        jiChuInfoBean.setFabu(secondHouseDetailsBean.getFabu());
        jiChuInfoBean.setChaoxiang(secondHouseDetailsBean.getChaoxiang());
        jiChuInfoBean.setLouceng(secondHouseDetailsBean.getLouceng());
        jiChuInfoBean.setLouxing(secondHouseDetailsBean.getLouxing());
        jiChuInfoBean.setZhuangxiu(secondHouseDetailsBean.getZhuangxiu());
        jiChuInfoBean.setDianti(secondHouseDetailsBean.getDianti());
        jiChuInfoBean.setYongtu(secondHouseDetailsBean.getYongtu());
        jiChuInfoBean.setChanquan(secondHouseDetailsBean.getChanquan());
        jiChuInfoBean.setKanfang(secondHouseDetailsBean.getKanfang());
        jiChuInfoBean.setNiandai(secondHouseDetailsBean.getNiandai());
        jiChuInfoBean.setLaiyuan(secondHouseDetailsBean.getLaiyuan());
        jiChuInfoBean.setMingcheng(secondHouseDetailsBean.getXiaoqu().getMingcheng());
        jiChuInfoBean.setXiaoquid(secondHouseDetailsBean.getXiaoquid());
        return jiChuInfoBean;
    }

    /**
     * Builds the chart series from the trend list. Average prices and month labels are parsed and
     * then reversed, so entry 0, whose year and month form the update label, ends up last on the x
     * axis. Nothing is drawn when the list or the zoushiy series is empty.
     */
    private void setZheXianTuView(List<SecondHouseDetailsBean.DataBean.XiaoquBean.ZoushiBean> zoushi) {
        junjia = new ArrayList<>();
        yZouShiList = new ArrayList<>();
        List<String> yueList = new ArrayList<>();

        if (zoushi != null && zoushi.size() > 0) {
            SecondHouseDetailsBean.DataBean.XiaoquBean.ZoushiBean zoushiBean = zoushi.get(0);
            mTvZheXianUpdate.setText("数据更新于" + zoushiBean.getNian() + "-" + zoushiBean.getYue());

            // Each junjia must be a numeric string for Float.parseFloat. Example: yue values 6, 5,
            // 4 with prices 3.2, 3.1, 3.0 become the labels 4月, 5月, 6月 with 3.0, 3.1, 3.2.
            for (int i = 0; i < zoushi.size(); i++) {
                String junjia1 = zoushi.get(i).getJunjia();
                junjia.add(Float.parseFloat(junjia1));
                String yue = zoushi.get(i).getYue();
                yueList.add(yue + "月");
            }
            Collections.reverse(junjia);
            Collections.reverse(yueList);

            // zoushiy is read from the field rather than the parameter, and it is reversed the
            // same way so it lines up with the months.
            if (secondHouseDetailsBeanData.getXiaoqu().getZoushiy() != null && secondHouseDetailsBeanData.getXiaoqu().getZoushiy().size() > 0) {
                for (int i = 0; i < secondHouseDetailsBeanData.getXiaoqu().getZoushiy().size(); i++) {
                    String s = secondHouseDetailsBeanData.getXiaoqu().getZoushiy().get(i);
                    yZouShiList.add(Float.parseFloat(s));
                }
                Collections.reverse(yZouShiList);
            }

            // The axis range comes from the second series, so nothing is drawn without it.
            if (yZouShiList.isEmpty()) {
                return;
            }

            //设置图表回调
            aaChartView.callBack = this;


            //获取AAChartModel对象
            aaChartModel = configureAAChartModel(junjia, yueList);

            //在AAChartView对象上调用 aa_drawChartWithChartModel() 函数，即可将AAChartModel渲染及绘制到APP文件中去
            aaChartView.aa_drawChartWithChartModel(aaChartModel);
        }
    }

    /**
     * Builds a single spline series named 价格 from yZouShi, with the month labels on the x axis.
     * The field yZouShiList supplies yData and the y-axis bounds. Collections.max and min throw on
     * an empty list, which is why setZheXianTuView returns early. Example: [3.0, 3.3, 3.1] gives a
     * y range of 3.0 to 3.3, and tooltips add the 万 suffix.
     */
    public AAChartModel configureAAChartModel(List<Float> yZouShi, List<String> categories) {
        Object[] y = new Object[yZouShi.size()];
        for (int i = 0; i < yZouShi.size(); i++) {
            y[i] = yZouShi.get(i);
        }

        Object[] y2 = new Object[yZouShiList.size()];
        for (int i = 0; i < yZouShiList.size(); i++) {
            y2[i] = yZouShiList.get(i);

        }


        //先声明一个 AASeriesElement 数组,用来存放 AASeriesElement 元素
        AASeriesElement[] seriesArr = {
                new AASeriesElement()
                        .name("价格")
                        .data(y),

        };
        aaChartModel = new AAChartModel()
                .chartType("spline")//设置图形类型
                .title("")//图表主标题
                .subtitle("")//图表副标题
                .yAxisTitle("")//Y轴标题
                .backgroundColor(R.color.white)//图表的背景色
                .categories(categories.toArray(new String[categories.size()]))
                .dataLabelsEnabled(false)//不显示数据标签
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(true)//单点触摸事件是否生效
                .yAxisVisible(true)//是否显示Y轴线条
                .xAxisVisible(true)//是否显示X轴线条
                .yAxisGridLineWidth(1f)
                .yAxisLineWidth(1f)
                .tooltipValueSuffix("万")//单位
                .yData(y2)//y轴结合此数据
                .tooltipCrosshairs(true)//是否显示十字准线
                .yAxisMax(Collections.max(yZouShiList))
                .yAxisMin(Collections.min(yZouShiList))
                .series(seriesArr);
        return aaChartModel;
    }

    /**
     * 点击点评
     *
     * @param position
     * @param view
     */
    @Override
    public void onItemClickListener(int position, View view) {
        // A tap on a dianping row logs a tracking event with that entry's employee id and opens a
        // chat with that entry's agent. Passing true makes sendCustomMessage use the tapped
        // position.
        if (view != null) {
            // The tracking event carries the employee id of the clicked review entry.
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(position).getYuangongid()
            );

            sendCustomMessage(position, true);

        }
    }

    @Override
    public void onItemClickListener2(int position, View view) {
        if (view != null) {
            Intent intent = new Intent();
            // The selection flags live in the adapter's list, while the title below is read from
            // peripheralTypeList.
            List<HouseMatingBean> mPeripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (mPeripheralTypeList != null && mPeripheralTypeList.size() > 0) {
                for (int i = 0; i < mPeripheralTypeList.size(); i++) {
                    mPeripheralTypeList.get(i).setSelect(false);
                }
                mPeripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // The title picks the search. 交通 searches 公交 with radius 4000, and the other four use
            // their own title as the keyword with radius 3000. Each search asks for three results.
            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                String mingCheng = peripheralTypeList.get(position).getMatingTitle();
                switch (mingCheng) {
                    case "交通":
                        clickFlag = 0;
                        /**
                         * 搜索周边相关信息（第一个代表交通）
                         */
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))//传入位置
                                .radius(4000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("公交"));//检索关键字
                        break;
                    case "教育":
                        clickFlag = 1;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("教育"));//检索关键字
                        break;
                    case "医疗":
                        clickFlag = 2;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("医疗"));//检索关键字
                        break;
                    case "生活":
                        clickFlag = 3;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("生活"));//检索关键字
                        break;
                    case "娱乐":
                        clickFlag = 4;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))//传入位置
                                .radius(3000)//查询范围（半径）
                                .pageCapacity(3)//单页返回条数
                                .scope(2)
                                .keyword("娱乐"));//检索关键字
                        break;
                }
            }
        }
    }

    /**
     * 微信分享
     *
     * @param string_ShareType
     */
    @Override
    public void onItemClickListener(String string_ShareType) {
        // Handles the share target string: "wx" sends a poster image to a chat, "pyq" sends it to
        // the timeline, and "cancle" closes the panel. An empty string does nothing.
        if (!TextUtils.isEmpty(string_ShareType)) {
            // The API object is created and registered anew for each share.
            IWXAPI api = WXAPIFactory.createWXAPI(SecondHouseDetailsActivity.this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            switch (string_ShareType) {
                case "wx":
                    // The loading dialog is stored in a field so the callbacks can close it. It is
                    // closed when the share-info request fails or when the house photo fails to
                    // load, as it does when the home has no photo.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
                    // Fetches the share info first. The poster is built only after it returns, and
                    // a failed request closes the loading dialog.
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mErShouFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {
                            shareBaseInfoData = result.getData();
                            // The poster layout is inflated fresh for each share, and its views
                            // are looked up again.
                            houseShareInflater = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            mIvSharePostersHousePhoto = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_photo);
                            mTvSharePostersHouseName = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_name);
                            mTvSharePostersHouseType = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_type);
                            mTvSharePostersHouseTotalPrice = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_total_price);
                            mIvSharePostersHouseQrCode = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_qr_code);


                            // Loads the first photo as a bitmap; the whole poster is built in
                            // onResourceReady.
                            Glide.with(SecondHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(listZhaopian != null && listZhaopian.size() > 0 ? listZhaopian.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            LogUtil.e("wruionLoadFailed");
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");

                                                mBitmap2 = resource;
                                                mIvSharePostersHousePhoto.setImageBitmap(mBitmap2);


                                                mTvSharePostersHouseName.setText(secondHouseDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "㎡|" + secondHouseDetailsBeanData.getChaoxiang());
                                                mTvSharePostersHouseTotalPrice.setText(secondHouseDetailsBeanData.getShoujia() + "万");
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                // The detached view is measured with UNSPECIFIED
                                                // specs and laid out at its measured size, so its
                                                // drawing cache has content.
                                                houseShareInflater.setDrawingCacheEnabled(true);
                                                houseShareInflater.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED));
                                                houseShareInflater.layout(0, 0, houseShareInflater.getMeasuredWidth(),
                                                        houseShareInflater.getMeasuredHeight());

                                                // The drawing cache becomes the shared image, and a
                                                // 200 x 200 scaled copy becomes the thumbnail bytes.
                                                Bitmap bitmap = houseShareInflater.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // WXSceneSession sends the poster to a chat; the
                                                // "pyq" case differs only by using WXSceneTimeline.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                api.sendReq(req);

                                            }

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
                    // Same steps as "wx", with a new loading dialog and request; only the scene
                    // differs.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
                    mRequestInterface.getHouseShareInfo(mUserId, 2, 3, mErShouFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo result) {
                            shareBaseInfoData = result.getData();

                            houseShareInflater = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            mIvSharePostersHousePhoto = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_photo);
                            mTvSharePostersHouseName = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_name);
                            mTvSharePostersHouseType = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_type);
                            mTvSharePostersHouseTotalPrice = (TextView) houseShareInflater.findViewById(R.id.tv_share_posters_house_total_price);
                            mIvSharePostersHouseQrCode = (ImageView) houseShareInflater.findViewById(R.id.iv_share_posters_house_qr_code);
                            Glide.with(SecondHouseDetailsActivity.this)
                                    .asBitmap()
                                    .load(listZhaopian != null && listZhaopian.size() > 0 ? listZhaopian.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            DialogLogingUtil.closeDialog(loadingDialog);
                                            LogUtil.e("wruionLoadFailed");
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");

                                                mBitmap2 = resource;
                                                mIvSharePostersHousePhoto.setImageBitmap(mBitmap2);


                                                mTvSharePostersHouseName.setText(secondHouseDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "㎡|" + secondHouseDetailsBeanData.getChaoxiang());
                                                mTvSharePostersHouseTotalPrice.setText(secondHouseDetailsBeanData.getShoujia() + "万");
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                houseShareInflater.setDrawingCacheEnabled(true);
                                                houseShareInflater.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                                        View.MeasureSpec.UNSPECIFIED));
                                                houseShareInflater.layout(0, 0, houseShareInflater.getMeasuredWidth(),
                                                        houseShareInflater.getMeasuredHeight());

                                                Bitmap bitmap = houseShareInflater.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);
                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                api.sendReq(req);
                                            }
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
                    // Closes the panel without any request.
                    ShareViewUtil.cancalPopupWindow(this);
                    break;
            }
        }
    }

    /**
     * Decodes a Base64 string into a bitmap. Base64.decode throws IllegalArgumentException on bad
     * input, which is caught, and BitmapFactory returns null for bytes it cannot decode, so both
     * cases give null.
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
     * Asks whether to claim the listing. The confirm button shows a loading dialog and sends the
     * claim, and cancel only dismisses. The back key also dismisses it.
     */
    public void showDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(SecondHouseDetailsActivity.this, R.style.CallPhoneDialogAnimation);
        View view = View.inflate(this, R.layout.warning_prompt_window, null);
        TextView tvWarningcontent = view.findViewById(R.id.tv_warning_content);
        TextView tvWarningSure = view.findViewById(R.id.tv_warning_sure_window);
        tvWarningSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        tvWarningcontent.setText("确定认领本房源?");
        tvWarningSure.setText("认领后写自荐");
        tvWarningSure.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.CallPhoneDialogAnimation);
        // ColorDrawable(0) is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        //给弹窗视图的确定按钮设置点击事件
        tvWarningSure.setOnClickListener(view1 -> {
            dialog.dismiss();
            loadingDialog = DialogLogingUtil.createLoadingDialog(SecondHouseDetailsActivity.this, "请稍等");
            postRenLinghouse();
        });
        //给弹窗视图的取消按钮设置点击事件
        view.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view12 -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Sends the claim and closes the loading dialog on any reply. A reply that reports success
     * opens WhiteZiJianActivity in add mode, with the returned data passed as the "index" string.
     */
    private void postRenLinghouse() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRequestInterface.postRenLingHouseInfo(reuqestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean entity) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (entity!=null&&entity.isSuccess()){
                    ToastUtils.show("认领成功");
                    Intent intent = new Intent();
                    intent.putExtra("index",String.valueOf(entity.getData()));
                    intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                    intent.setClass(SecondHouseDetailsActivity.this, WhiteZiJianActivity.class);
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
     * Claim body: the user id, and the listing id under "index".
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",mUserId);
            jsonObject.put("index", mErShouFangId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and both searches, then closes the loading dialog.
        super.onDestroy();
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        DialogLogingUtil.closeDialog(loadingDialog);
    }

    @Override
    public void chartViewDidFinishLoad(AAChartView aaChartView) {
        System.out.println("🔥🔥🔥🔥🔥图表加载完成回调方法!!!!!!!! ");
    }

    @Override
    public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
        Gson gson = new Gson();
        System.out.println("👌👌👌👌👌move over event message " + gson.toJson(messageModel));
    }

    /**
     * 在线咨询
     * @param position
     */
    @Override
    public void onItemClickListener(int position) {
        // Sends the tapped hot-consult text to dianping agent 0, and logged-out users go to login.
        // Any exception, including a ParseException from an empty or bad saved time, is caught and
        // printed; after that, nothing past the tracking call is sent.
        if (loginState==1){
            try {
                MaiDianActionUtils.maiDianAction(mUserId, 1,8, 1,  mErShouFangId,secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                SimpleDateFormat dFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");

                // Points the list helper at the "share_date" preferences before the saved house
                // ids are read.
                SharedPreferencesUtils.setPreferences(getSharedPreferences(
                        "share_date", Context.MODE_PRIVATE));

                String timeStr = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "sendmessgetime", "");
                List<String> houseIdList = SharedPreferencesUtils.getDataList( "houseId");
                boolean hasHouseId= false ;
                if(houseIdList!=null){
                    for(int i = 0; i<houseIdList.size(); i++){
                        if(mErShouFangId.equals(houseIdList.get(i))){
                            hasHouseId=true;
                            break;
                        }
                    }
                    // timemm is 180,000 ms plus the time since the last send, because
                    // dateDiff(now, last) returns last minus now. It exceeds 360,000 only when
                    // more than three minutes have passed. Example: a last send 4 min ago gives
                    // 180,000 + 240,000 = 420,000, so a full message goes; 1 min ago gives
                    // 240,000.
                    long timemm = (1000 * 60*3) - dateDiff(StringToDate(dFormat.format(new Date())), StringToDate(timeStr));
                    if(timemm > (1000 * 60*6)){
                        Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                    }else{
                        Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                    }
                    // A house not yet in the list is recorded, the time is stamped, and a full
                    // message goes out: card, text and a delayed auto-reply.
                    if(!hasHouseId){
                        SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                        houseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",houseIdList);

                        Log.i("wrui", "onItemClickListener: 11111");
                        sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                    }else{
                        // A house already in the list gets the full message after three minutes
                        // and the text alone otherwise. Both paths stamp the time again, so taps
                        // within three minutes keep the window from reopening.
                        if(timemm >(1000 * 60*6)){
                            Log.i("wrui", "onItemClickListener: 22222");
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                        }else{
                            SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                            Log.i("wrui", "onItemClickListener: 333333");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),false);
                        }
                    }
                }else{
                    Log.i("wrui", "onItemClickListener: houseIdList == null");
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                    mHouseIdList.add(mErShouFangId);
                    SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                    sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun1().get(position),true);
                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Intent intent=new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 在线咨询
     * @param position
     */
    @Override
    public void onItemClickListener2(int position) {
        // Same as the first consult list, but for zixun2 and tracking code 9. The difference: a
        // house already in the list gets the text alone whatever the time, and its stored time is
        // not stamped again.
        if (loginState==1){
            try {
                MaiDianActionUtils.maiDianAction(mUserId, 1, 9, 1,  mErShouFangId,secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                SimpleDateFormat dFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                SharedPreferencesUtils.setPreferences(getSharedPreferences(
                        "share_date", Context.MODE_PRIVATE));
                String timeStr = (String) SharedPreferencesUtil.getParam(SecondHouseDetailsActivity.this, "sendmessgetime", "");
                List<String> houseIdList = SharedPreferencesUtils.getDataList( "houseId");
                boolean hasHouseId= false ;
                if(houseIdList!=null){
                    for(int i = 0; i<houseIdList.size(); i++){
                        if(mErShouFangId.equals(houseIdList.get(i))){
                            hasHouseId=true;
                            break;
                        }
                    }
                    long timemm = (1000 * 60*3) - dateDiff(StringToDate(dFormat.format(new Date())), StringToDate(timeStr));
                    if(timemm > (1000 * 60*6)){
                        Log.i("wrui", "onItemClickListener: 时间小于30s，发局部消息");
                    }else{
                        Log.i("wrui", "onItemClickListener: 时间小于30s，发全部消息");
                    }
                    if(!hasHouseId){
                        SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                        houseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",houseIdList);
                        Log.i("wrui", "onItemClickListener: 11111");
                        sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),true);
                    }else{
                        if(timemm >(1000 * 60*6)){
                            Log.i("wrui", "onItemClickListener: 22222");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),false);
                        }else{
                            Log.i("wrui", "onItemClickListener: 333333");
                            sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),false);
                        }
                    }
                }else{
                    Log.i("wrui", "onItemClickListener: houseIdList == null");
                    SharedPreferencesUtil.setParam(SecondHouseDetailsActivity.this, "sendmessgetime", dFormat.format(new Date()));
                    mHouseIdList.add(mErShouFangId);
                    SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                    sendZiXunMsg_3(secondHouseDetailsBeanData.getZixun2().get(position),true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            Intent intent=new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

        @Override
    public void onItemClickListener3(int position) {
        if (loginState == 1) {
            if (position == 1) {
                try {
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 6, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        // Same arithmetic as in onItemClickListener(int): time passes 360,000 ms
                        // only when more than three minutes have passed since the stored send
                        // time.
                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");

                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);

                            } else {
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                //发局部消息
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子具体在哪层楼？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子具体在哪层楼？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else if (position == 2) {
                // Row 2 asks about the inner area, with the same send rules as row 1.
                try {
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子套内面积多大？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子套内面积多大？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子套内面积多大？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子套内面积多大？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else if (position == 3) {
                // Row 3 asks about the lowest price, with the same send rules.
                try {
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子底价是多少？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子底价是多少？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子底价是多少？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子底价是多少？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else if (position == 4) {
                // Row 4 asks about taxes and commission, with the same send rules.
                try {
                    MaiDianActionUtils.maiDianAction(mUserId, 1, 7, 1, mErShouFangId, secondHouseDetailsBeanData.getDianping().get(0).getYuangongid());

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式


                    SharedPreferencesUtils.setPreferences(this.getSharedPreferences("share_date", MODE_PRIVATE));
                    String sendmessgetime = (String) SharedPreferencesUtil.getParam(this, "sendmessgetime", "");
                    List<String> houseIdList = SharedPreferencesUtils.getDataList("houseId");

                    if (houseIdList != null) {

                        boolean isHouseId = false;
                        for (int i = 0; i < houseIdList.size(); i++) {
                            if (mErShouFangId.equals(houseIdList.get(i))) {
                                isHouseId = true;
                                break;
                            }else{
                                isHouseId = false;
                            }
                        }

                        long time = (long) 3 * 60 * 1000 - dateDiff(StringToDate(df.format(new Date())), StringToDate(sendmessgetime));
                        if (time > (long) 6 * 60 * 1000) {
                            Log.i("wrui", "onItemClickListener: 时间小于5分钟，发局部消息");
                        } else {
                            Log.i("wrui", "onItemClickListener: 时间大于5分钟，发全部消息");
                        }

                        if (!isHouseId) {//不在存储的ID列表中
                            SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                            //保存新的ID
                            houseIdList.add(mErShouFangId);
                            SharedPreferencesUtils.setDataList("houseId",houseIdList);
                            //发初次全部消息
                            Log.i("wrui", "onItemClickListener: 11111");
                            sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);
                        } else {
                            if (time > (long) 6 * 60 * 1000) {
                                //发全部消息
                                Log.i("wrui", "onItemClickListener: 22222");
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);

                            } else {
                                //发局部消息
                                SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                                Log.i("wrui", "onItemClickListener: 333333");
                                sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", false);

                            }
                        }
                    } else {
                        //发初次全部消息
                        Log.i("wrui", "onItemClickListener: houseIdList == null");

                        SharedPreferencesUtil.setParam(this, "sendmessgetime", df.format(new Date()));
                        mHouseIdList.add(mErShouFangId);
                        SharedPreferencesUtils.setDataList("houseId",mHouseIdList);
                        sendZiXunMsg_3("你好，请问房子税费及佣金是多少？", true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } else {//去登录界面
            Intent intent = new Intent();
            intent.setClass(SecondHouseDetailsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends the question text s to dianping agent 0. Full mode queues a house card, sends the
     * text, opens the chat and posts the auto-reply after 3 s; partial mode sends the text and
     * opens the chat after 1 s. Nothing happens unless zixun1 is non-empty, whichever list the
     * caller used.
     */
    private void sendZiXunMsg_3(String s, boolean isAll) {
        if(secondHouseDetailsBeanData.getZixun1() != null && secondHouseDetailsBeanData.getZixun1().size() > 0){
                if (isAll) {
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment attachment1 = new MyOrderAttachment();
                    attachment1.setRoomCharId(mErShouFangId);
                    attachment1.setRoomName(secondHouseDetailsBeanData.getMingcheng());
                    attachment1.setRoomPrice(secondHouseDetailsBeanData.getShoujia() + "万");
                    attachment1.setRoomType("二手房");
                    attachment1.setRoomAverage(secondHouseDetailsBeanData.getDanjia());
                    attachment1.setRoomInfo(secondHouseDetailsBeanData.getFangxing() + "|" + secondHouseDetailsBeanData.getMianji() + "|" + secondHouseDetailsBeanData.getChaoxiang());
                    attachment1.setRoomOpen("");
                    attachment1.setRoomUse("");
                    if (secondHouseDetailsBeanData.getMeiti().getZhaopian() != null && secondHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        attachment1.setRoomPicUrl(secondHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    }else{
                        attachment1.setRoomPicUrl("");
                    }
                    if(secondHouseDetailsBeanData.getBiaoqian() != null && secondHouseDetailsBeanData.getBiaoqian().size() > 0){
                        switch (secondHouseDetailsBeanData.getBiaoqian().size()){
                            case 0:
                                attachment1.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0)});
                                break;
                            case 2:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0),secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                            default:
                                attachment1.setRoomWord(new String[]{secondHouseDetailsBeanData.getBiaoqian().get(0),secondHouseDetailsBeanData.getBiaoqian().get(1)});
                                break;
                        }
                    }
                    IMMessage message1 = MessageBuilder.createCustomMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, attachment1);
                    // The card goes to UserInfoHelper, while the text goes out at once through
                    // MsgService.
                    UserInfoHelper.setImMessage(message1);

                    IMMessage message = MessageBuilder.createTextMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, s);
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                    SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    // Auto-reply for dianping entry 0, posted 3 s after the chat opens.
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 3000);
                } else {
                    new Handler().postDelayed(() -> {
                        IMMessage message2 = MessageBuilder.createTextMessage(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, s);
                        NIMClient.getService(MsgService.class).sendMessage(message2, true);
                        SessionHelper.startP2PSession(this, secondHouseDetailsBeanData.getDianping().get(0).getYx());
                        UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(secondHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P));
                    }, 1000);
                }

        }
    }

    @Override
    public void onItemClickListener1(int position) {
        if (loginState == 1) {
            if (secondHouseDetailsBeanData.getXiaoqu().getChengjiao() != null &&
                    secondHouseDetailsBeanData.getXiaoqu().getChengjiao().size() > 0) {
                SecondHouseDetailsBean.DataBean.XiaoquBean.ChengJiaoBean
                        chengjiaoBean = secondHouseDetailsBeanData.getXiaoqu().getChengjiao().get(position);

                //发送成交详情文本消息
                String s1 = "我想了解成交详情：" + chengjiaoBean.getShijian() + "，" + chengjiaoBean.getMiaoshu()
                        + "，成交价：" + chengjiaoBean.getJiage();
                IMMessage message = MessageBuilder.createTextMessage(
                        chengjiaoBean.getYx(), // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                        SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                        s1 // 文本内容
                );
                NIMClient.getService(MsgService.class).sendMessage(message, true);

                SessionHelper.startP2PSession(this, chengjiaoBean.getYx());
                UserInfoHelper.setTitle(UserInfoHelper.getUserTitleName(chengjiaoBean.getYx(), SessionTypeEnum.P2P));
                // Uses postZiDongHuiFu_1 with the record's own account and name, which leaves the
                // two-minute agent list untouched.
                new Handler().postDelayed(() -> postZiDongHuiFu_1(chengjiaoBean.getYx(), chengjiaoBean.getXingming()), 2000);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Parses the form "yyyy-MM-dd HH:mm:ss" in the default time zone. An empty string, or any
     * other form, throws ParseException to the caller.
     */
    public static Date StringToDate(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.parse(time);
    }

    /**
     * Returns end minus start in milliseconds. Example: start 10:00:00 and end 10:03:00 give
     * 180,000; swapped arguments give -180,000, which is the order the consult handlers use.
     */
    public static long dateDiff(Date startTime, Date endTime) {
        long sl = startTime.getTime();
        long el = endTime.getTime();
        return el - sl;
    }

    /**
     * Sends an auto-reply request for the given account and name, and only logs a successful
     * reply.
     */
    private void postZiDongHuiFu_1(String yx, String xingming) {
        // 封装data
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter_1(yx, xingming));
        mRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean data) {
                if (data.isSuccess()) {
                    Log.i("wrui", "responseSuccess: 发送成功");
                }
            }

            @Override
            public Class getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    /**
     * Same body layout as getZiDongHuiFuParameter, with the sender account passed in directly.
     */
    private JSONObject getZiDongHuiFuParameter_1(String yx, String xingming) {
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            //发送方
            jsonObject.put("fasong", yx);
            //接收方
            jsonObject.put("jieshou", userAccount);
            //发送方姓名
            jsonObject.put("xingming", xingming);
            LogUtil.e("jsonObject=" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 房源短视频
     */
    @Override
    public void onItemClickListener() {
        // Opens the short-video player on the listing's short video. A one-item list copied from
        // the media bean is posted as a sticky event before the activity starts, so the player can
        // still receive it after it registers.
        Intent intent = new Intent();
        intent.setClass(this, PlayKanDianVideoActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("estIndex", mErShouFangId);
        intent.putExtra("houseType", 2);
        List<VideoWatchDataBean.Data.Shipin> list = new ArrayList<>();
        SecondHouseDetailsBean.DataBean.MeitiBean.DuanShiPingBean
                duanshiping = secondHouseDetailsBeanData.getMeiti().getDuanshiping();
        VideoWatchDataBean.Data.Shipin shipin = new VideoWatchDataBean.Data.Shipin();
        shipin.setIndex(duanshiping.getIndex());
        shipin.setBiaoti(duanshiping.getBiaoti());
        shipin.setFengmian(duanshiping.getFengmian());
        shipin.setLeixing(duanshiping.getLeixing());
        shipin.setObjindex(duanshiping.getObjindex());
        shipin.setGuanlian(duanshiping.getGuanlian());
        VideoWatchDataBean.Data.Shipin.Jingjiren jingjiren = new VideoWatchDataBean.Data.Shipin.Jingjiren();
        // Reads the short video's agent, so that nested bean must be present.
        jingjiren.setIndex(duanshiping.getJingjiren().getIndex());
        jingjiren.setTouxiang(duanshiping.getJingjiren().getTouxiang());
        jingjiren.setXingming(duanshiping.getJingjiren().getXingming());
        jingjiren.setMengdian(duanshiping.getJingjiren().getMengdian());
        jingjiren.setShoujihao(duanshiping.getJingjiren().getShoujihao());
        jingjiren.setYx(duanshiping.getJingjiren().getYx());
        shipin.setJingjiren(jingjiren);
        shipin.setDianzan(duanshiping.isDianzan());
        shipin.setDianzanshu(duanshiping.getDianzanshu());
        shipin.setPinglunshu(duanshiping.getPinglunshu());
        shipin.setDizhi(duanshiping.getDizhi());
        shipin.setW(duanshiping.getW());
        shipin.setH(duanshiping.getH());
        list.add(shipin);
        EventBus.getDefault().postSticky(list);
        startActivity(intent);
    }

    /**
     * 获取视频缩略图（取视频中的一帧）
     *
     * @param videoPath 视频的路径
     * @return 视频缩略图
     */
    public Bitmap getVideoThumb(String videoPath) {
        // Returns a frame of the video at the given path, taken with
        // MediaMetadataRetriever.getFrameAtTime().
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return media.getFrameAtTime();
    }

    /**
     * bitmap转为base64
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        // Encodes a bitmap as JPEG at quality 60 and then as Base64 with DEFAULT flags, which
        // wraps lines. A null bitmap gives null. Closing a ByteArrayOutputStream has no effect, so
        // reading its bytes after close still works.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
