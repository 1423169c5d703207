/*
 * Shows the detail page for one new-build project: a media pager with type tabs, headline facts,
 * tag, layout, review, "guess you like" and recommendation lists, a fixed map with nearby places
 * by category, and follow, call, chat and share actions. initAction reads the project id and the
 * stored login, builds the map search clients and list adapters in initView, then requests the
 * details. The success callback fills the map, the pager and the lists from one shared data object
 * that later click handlers and map callbacks read. Chat goes through sendCustomNewHouseMessage,
 * which uses stored timestamps and a stored account list to decide whether to queue a project card
 * and a delayed auto-reply request. A watch record is opened in onResume and updated in onStop,
 * and the map view and search clients follow the activity lifecycle.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailBiaoQianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HouseDetailPagerAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHouseDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHouseDetailsHuXingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHouseDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHouseDetailsXiHuanAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseDetasPhotoTypeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseShareBaseInfo;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.LouPanInfoBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.NewHouseDetailsBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZiDongHuiFuBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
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
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.utils.WatchHouseRecordUtils;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.session.SessionHelper;
import com.obvator.bqfang.yunxin.session.extension.MyOrderAttachment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to three sources: review item taps through onItemClickListener(int, View), map category
 * tab taps through onItemClickListener2, and share panel choices through
 * onItemClickListener(String). The first two are registered on their adapters in initView; the
 * share listener is registered through a static setter on ShareViewUtil in initAction.
 */
public class NewHouseDetailsActivity extends BaseActivity implements NewHouseDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener {

    private View inflate;
    /**
     * Shared Retrofit interface used for the details, follow, unfollow, share-info and auto-reply
     * requests.
     */
    private RetrofitRequestInterface mRequestInterface;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ly_huxing)
    LinearLayout ly_huxing;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.vp_new_house_details_photo)
    ViewPager mVpNewHouseDetailsPhoto;//图片轮播控件
    @BindView(R.id.iv_new_house_xiaoxi)
    ImageView mIvNewHouseXiaoXi;
    @BindView(R.id.iv_new_house_share)
    ImageView mIvNewHouseShare;
    /**
     * Created in setBannerViewData once the details response arrives, so the pager has no adapter
     * before then.
     */
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    /**
     * Shows the star text of the first review entry and is hidden when that text is empty.
     */
    @BindView(R.id.tv_five_star_agent)
    TextView mTvFiveStarAgent;//五星级经纪人

    @BindView(R.id.tv_new_house_details_build_name)
    TextView mTvNewHouseDetailsBuildName;//楼盘名称
    @BindView(R.id.tv_new_house_details_junjia)
    TextView mTvNewHouseDetailsJunjia;//楼盘均价
    @BindView(R.id.tv_new_house_details_dizhi)
    TextView mTvNewHouseDetailsDizhi;//楼盘地址
    @BindView(R.id.tv_new_house_details_zaishou)
    TextView mTvNewHouseDetailsZaiShou;//在售状态
    @BindView(R.id.tv_new_house_details_yongtu)
    TextView mTvNewHouseDetailsYongtu; //楼盘用途
    @BindView(R.id.tv_new_house_details_kaipan)
    TextView mTvNewHouseDetailsKanfang; //楼盘开盘
    @BindView(R.id.ry_new_house_biao_qian)
    RecyclerView mRyNewHouseBiaoQian;//楼盘标签
    @BindView(R.id.tv_new_house_details_ditu_zhoubian)
    TextView tv_new_house_details_ditu_zhoubian;//查看周边
    @BindView(R.id.tv_see_all_info)
    TextView mTvSeeAllInfo;//查看全部信息
    @BindView(R.id.ry_new_house_details_hu_xing)
    RecyclerView mRyNewHouseDetailsHuXing;    //楼盘户型
    @BindView(R.id.tv_new_house_more_dianping)
    TextView mTvNewHouseMoreDianping;//更多点评
    @BindView(R.id.ry_new_house_details_dianping)
    RecyclerView mRyNewHouseDetailsDianping;//楼盘点评
    @BindView(R.id.ry_new_house_details_xihuan)
    RecyclerView mRyNewHouseDetailsXihuan; //猜你喜欢
    @BindView(R.id.ry_new_house_details_tuijian)
    RecyclerView mRyNewHouseDetailsTuijian;//推荐

    /**
     * Map view whose onResume, onPause and onDestroy are forwarded from the matching activity
     * callbacks, as the map SDK's MapView requires.
     */
    @BindView(R.id.mp_new_house_bmapView)
    MapView mNewHouseBmapView; //百度地图
    @BindView(R.id.tv_new_house_location)
    TextView mTvNewHouseLocation;
    /**
     * Lists the nearby places returned by the latest nearby search, filled from mListener.
     */
    @BindView(R.id.ry_house_details_ditu_info)
    RecyclerView mRyHouseDetailsDiTuInfo;//地图上的全部周边信息
    /**
     * Horizontal row of the five category tabs built in initView; a tap arrives in
     * onItemClickListener2.
     */
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;//地图的顶部标题
    /**
     * Five fixed category titles, the first selected. onItemClickListener2 reads a title from this
     * list with the position tapped in the tab row, so its order must match what the tab adapter
     * shows.
     */
    private List<HouseMatingBean> peripheralTypeList;
    /**
     * Adapter for the category row; it is given peripheralTypeList in initView and its own list is
     * what onItemClickListener2 reselects.
     */
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;

    @BindView(R.id.bt_new_house_details_call_dianhua)
    Button mBtNewHouseDetailsCallDianhua;
    /**
     * Opens a chat with the first reviewing agent for a logged-in user.
     */
    @BindView(R.id.bt_new_house_details_zaixian_wen)
    Button mBtNewHouseDetailsZaixianWen;//在线问

    @BindView(R.id.bt_new_house_details_more_house)
    TextView mBtNewHouseDetailsMoreHouse;
    @BindView(R.id.bt_new_house_details_tong_xiaoqu_house_number)
    Button mBtNewHouseDetailsTongXiaoquHouseNumber;

    /**
     * Opens the panorama URL from the media block in a web view page.
     */
    @BindView(R.id.bt_new_house_details_quan_jing)
    Button mBtNewHouseDetailsQuanJing;

    @BindView(R.id.civ_new_house_details_bottom_icon)
    ImageView mCivNewHouseDetailsBottomIcon;
    @BindView(R.id.tv_new_house_details_bottom_ren_name)
    TextView mTvNewHouseDetailsBottomRenName;
    @BindView(R.id.tv_new_house_details_bottom_dian_name)
    TextView mTvNewHouseDetailsBottomDianName;
    /**
     * Follow icon: the collect drawable marks a followed project, the collection drawable an
     * unfollowed one, kept in step with isGuanZhu.
     */
    @BindView(R.id.iv_new_house_gaunzhu)
    ImageView mIvNewHouseGaunZhu;//关注图标

    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;

    /**
     * Outer scroll container whose scroll position drives the visibility of ly_top_back on API 23
     * and above.
     */
    @BindView(R.id.nested_new_house)
    NestedScrollView nested_new_house;
    /**
     * Top bar that appears while scrolling down and carries the project name.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout ly_top_back;
    @BindView(R.id.tv_platfrom_build_name)
    TextView tv_platfrom_build_name;


    /**
     * Inflates the page layout, takes the shared request interface and binds the annotated views.
     * Every later method that touches a bound view or sends a request relies on this having run
     * first.
     */
    @Override
    public View createView() {
        inflate = LayoutInflater.from(this).inflate(R.layout.activity_new_house_details, null);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Project id taken from the "xinfangid" extra; it is sent with the details, follow, share and
     * watch-record calls and stored in chat cards.
     */
    private String mXinFangId;
    /**
     * Area text taken from the "mianji" extra; it is used only as the last part of the tag line on
     * the share poster.
     */
    private String mMianJi;
    /**
     * User id from the stored "user_model" object, reread in initAction and onResume; null when
     * nothing is stored.
     */
    private String mUserId;
    /**
     * Login flag from the same stored object; only the value 1 counts as logged in for follow,
     * chat and follow-state display, and the default 0 counts as logged out.
     */
    private int loginState;
    /**
     * Loading dialog created by the two share choices; it is closed on share failures, in onResume
     * and in onDestroy.
     */
    private Dialog loadingDialog;
    /**
     * Current follow state, set from the details response or a successful follow or unfollow, and
     * used to pick which request the follow icon sends.
     */
    private boolean isGuanZhu;
    /**
     * Share data from the latest share-info response; its getMa value is decoded as a Base64 image
     * for the poster's QR code.
     */
    private HouseShareBaseInfo.DataBean shareBaseInfoData;

    /**
     * Order matters: the ids and the login are read before initView, because the review adapter is
     * built with mUserId and mXinFangId, and before the details request, which sends both. The
     * title bar is hidden and the status bar made transparent with dark icons, so the page
     * supplies its own top bar.
     */
    @Override
    public void initAction() { //初始化动作
        super.initAction();
        mXinFangId = getIntent().getStringExtra("xinfangid");
        mMianJi = getIntent().getStringExtra("mianji");
        LogUtil.e("wruimianji" + mMianJi);

        // Without a stored login object mUserId stays null and loginState stays 0, so the follow
        // and chat buttons lead to LoginActivity.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(NewHouseDetailsActivity.this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        ShareViewUtil.setOnItemClickListener(NewHouseDetailsActivity.this);
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(NewHouseDetailsActivity.this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(NewHouseDetailsActivity.this, true, true);
        setTitleLayout(View.GONE);
        setDividerShow(false);
        initView();
        getNewHouseDetailsData();
    }


    /**
     * Rereads the stored login each time the page resumes, so a login completed while the page was
     * paused applies to the next follow or chat tap. The map view is resumed first to keep it in
     * step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mNewHouseBmapView.onResume();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Each resume of a logged-in user opens a new watch record under a fresh UUID; onStop
        // later updates the record with that same id, so the two callbacks form a pair per visible
        // period.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mXinFangId,
                    mType, mScenario, mUserId);
        }

        // After a share choice the user returns from the share target and lands here, so the
        // loading dialog and the share popup left open by the share flow are closed at that point.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(NewHouseDetailsActivity.this);
        }


    }

    /**
     * Pauses the map view together with the activity; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mNewHouseBmapView.onPause();
    }

    /**
     * Only forwards to the framework with the given animations.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * URLs the pager shows in order: the panorama cover or first photo, then the video URL, then
     * every photo. Appended to in setBannerViewData and never cleared.
     */
    private List<String> mImagesList = new ArrayList<>();//轮播图片视频地址
    /**
     * Panorama URL from the media block; an empty value hides the VR tab and adds no panorama
     * entry.
     */
    private String mQuanJing;
    /**
     * Video URL; an empty value hides the video tab and adds no video entry.
     */
    private String mShiPin;
    /**
     * Video cover image passed to the pager adapter separately from the video URL.
     */
    private String mShiPingFengMian;
    /**
     * Panorama cover; when empty the first photo stands in for the panorama slide.
     */
    private String mQuanJinFM;
    /**
     * 所有的图片信息
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();
    /**
     * Response data kept after a successful details request that carries data; the click handlers,
     * the chat flow, the map marker and the share poster read it later.
     */
    private NewHouseDetailsBean.DataBean newHouseDetailsBeanData;

    //得到新房详情数据
    private void getNewHouseDetailsData() {
        // Sends the project id and user id; the success path marks the network state as successful
        // and fills the page, while the error path lets the base callback react and then closes
        // the page.
        mRequestInterface.getNewHouseDetailsInfo(mXinFangId, mUserId).enqueue(new ExtedRetrofitCallback<NewHouseDetailsBean>() {

            @Override
            public void responseSuccess(NewHouseDetailsBean newHouseDetailsBean) {
                //轮播图赋值
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A successful response without data leaves the page unfilled and
                // newHouseDetailsBeanData null.
                if (newHouseDetailsBean.getData() != null) {
                    newHouseDetailsBeanData = newHouseDetailsBean.getData();
                    // The map step runs first: it sets the address label and starts the
                    // recommend-stop and nearby searches, whose results return later through the
                    // listeners built in initView.
                    setNewHouseBaiDuMap(newHouseDetailsBeanData.getLocal());//设置百度地图
                    setBannerViewData(newHouseDetailsBeanData.getMeiti());
                    setViewData(newHouseDetailsBeanData);

                    // The server's follow flag is used only for a logged-in user; otherwise the
                    // page always starts unfollowed with the outline icon.
                    if (loginState == 1) {
                        if (newHouseDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvNewHouseGaunZhu.setImageDrawable(getResources().getDrawable(R.drawable.collect));

                        } else {
                            isGuanZhu = false;
                            mIvNewHouseGaunZhu.setImageDrawable(getResources().getDrawable(R.drawable.collection));

                        }
                    } else {
                        isGuanZhu = false;

                        mIvNewHouseGaunZhu.setImageDrawable(getResources().getDrawable(R.drawable.collection));

                    }
                }
            }


            // Runs the base error handling and then closes the page, since nothing can be shown
            // without details.
            @Override
            public void responseError() {
                super.responseError();
                finish();
            }

            @Override
            public Class<NewHouseDetailsBean> getClazz() {
                return NewHouseDetailsBean.class;
            }
        });
    }

    /**
     * Entry 0 of local is used as longitude and entry 1 as latitude, because LatLng takes latitude
     * first. For local = ["116.40", "39.90"], longitude is 116.40 and the point is LatLng(39.90,
     * 116.40). When either entry is empty no search runs, no marker is drawn and the map keeps its
     * default view.
     */
    private void setNewHouseBaiDuMap(List<String> local) {
        // The address label is set before the coordinate check, so it shows even when the map
        // stays empty.
        mTvNewHouseLocation.setText(newHouseDetailsBeanData.getDizi());
        // Expects at least two entries in local; only non-empty values go on to be parsed as
        // doubles.
        if (TextUtils.isEmpty(local.get(0)) || TextUtils.isEmpty(local.get(1))) {

        } else {
            longitude = Double.valueOf(local.get(0));
            // The recommend-stop request that follows is what draws the project marker. Its result
            // handler reads longitude and latitude, so these assignments must come before it.
            latitude = Double.valueOf(local.get(1));
            // 设置位置

            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption()
                    .location(new LatLng(latitude, longitude)));

            // The first nearby search matches the default 交通 tab: up to three results within 3000
            // m for the keyword 公交. Its result reaches mListener with clickFlag still at its
            // default of 0.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(3000)
                    .scope(2)
                    .pageCapacity(3)
                    .keyword("公交"));
        }


    }


    /**
     * Photo list from the media block, kept so the share poster can load the first photo.
     */
    private List<NewHouseDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;

    //设置轮播图的图片数据
    private void setBannerViewData(NewHouseDetailsBean.DataBean.MeitiBean meiti) {
        // Builds two lists: mImagesList of URLs the pager shows and mAllImagesList of typed
        // entries (全景, 视频, 户型图, 照片) the tab buttons search. For a panorama with a cover, a video
        // and two photos labelled 户型图 and other, mImagesList is [cover, video, p1, p2] and
        // mAllImagesList is [全景, 视频, 户型图, 照片]. Both lists are appended to, so one call per page is
        // expected.
        zhaopianBeans = meiti.getZhaopian();

        mShiPin = meiti.getShipin();
        mShiPingFengMian = meiti.getShipinfengmian();
        mQuanJinFM = meiti.getQuanjingfengmian();
        mQuanJing = meiti.getQuanjing();
        //判断楼盘是否有全景照片，如果有戴上  VR图标 并添加到图片集合中,否则不显示 VR图标 不添加到集合中
        if (!TextUtils.isEmpty(mQuanJing)) {
            if (TextUtils.isEmpty(mQuanJinFM)) {
                if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
                    mImagesList.add(zhaopianBeans.get(0).getDizhi());
                }
            } else {
                mImagesList.add(mQuanJinFM);
            }
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mQuanJing, "全景"));
            mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);
        }

        //判断是都有视频。如果有戴上 视频图标  并添加到图片集合中，否则不显示 视频图标 不添加到集合中
        if (!TextUtils.isEmpty(mShiPin)) {
            mImagesList.add(mShiPin);
            mShiPingFengMian = meiti.getShipinfengmian();
            mAllImagesList.add(new HouseDetasPhotoTypeBean(mShiPin, "视频"));
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);
        }

        //判断是都有图片。如果有戴上 图片图标  并添加到图片集合中，否则不显示 图片图标 不添加到集合中
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            for (int i = 0; i < zhaopianBeans.size(); i++) {
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), zhaopianBeans.get(i).getBiaoqian()));
                } else {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片"));
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);//戴上图片图标
            // Stops at the first 户型图 entry, and each earlier entry hides the layout tab, so the
            // tab ends visible only when some entry has that type. For [全景, 照片, 户型图] it hides
            // twice and then shows.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                String photoType = mAllImagesList.get(i).getPhotoType();
                if ("户型图".equals(photoType)) { //判断有没有户型图照片，有则有户型图标，无则无户型图标
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);
                    break;
                } else {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
                }
            }
        } else {
            // With no photos both the photo and the layout tabs are hidden.
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
        }

        // The first typed entry is the one on page 0, so its type picks the tab highlighted at
        // start; any type other than 全景, 视频 or 户型图, which here means 照片, highlights the photo tab.
        if (mAllImagesList != null && mAllImagesList.size() > 0) {
            String photoType1 = mAllImagesList.get(0).getPhotoType();
            if ("全景".equals(photoType1)) {
                mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("视频".equals(photoType1)) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(null);
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
            } else if ("户型图".equals(photoType1)) {
                mTvSecondHouseDetailsVr.setBackground(null);
                mTvSecondHouseDetailsVideo.setBackground(null);
                mTvSecondHouseDetailsPhoto.setBackground(null);
                mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
            } else {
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
        // The adapter receives the pager URLs, this activity, the panorama URL, the video cover,
        // the typed list, an empty string and the media block's VR value.
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian, mAllImagesList, "", meiti.getVr());
        mVpNewHouseDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        // Page changes restyle the four tabs to match the type of the entry at the new position,
        // unless a tab click cleared isseleted just before.
        mVpNewHouseDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    if (isseleted) {

                        // Reads the typed list at the same index as the page, so the restyle is
                        // correct only while the two lists stay index-aligned.
                        String photoType1 = mAllImagesList.get(position).getPhotoType();
                        if ("全景".equals(photoType1)) {
                            mTvSecondHouseDetailsVr.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("视频".equals(photoType1)) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(null);
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.white));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.black));
                        } else if ("户型图".equals(photoType1)) {
                            mTvSecondHouseDetailsVr.setBackground(null);
                            mTvSecondHouseDetailsVideo.setBackground(null);
                            mTvSecondHouseDetailsPhoto.setBackground(null);
                            mTvSecondHouseDetailsHuXing.setBackground(DrawableUtil.getDrawable(R.drawable.shape_counttexview_orange));
                            mTvSecondHouseDetailsVr.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsVideo.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsPhoto.setTextColor(ColorUtil.getColor(R.color.black));
                            mTvSecondHouseDetailsHuXing.setTextColor(ColorUtil.getColor(R.color.white));
                        } else {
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
                        // Consumes the one skip set by a tab click, which has already styled its
                        // own tab; the next page change restyles normally again.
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
     * True means onPageSelected restyles the tabs. A tab click sets it false before setCurrentItem
     * when the page will change, so exactly one page-selected callback is skipped.
     */
    private boolean isseleted = true;

    /**
     * Fills the headline text and the four lists from one response. Each adapter created in
     * initView is reused, or created here when missing, then given its data and attached, so the
     * lists get their adapters only in this method.
     */
    private void setViewData(NewHouseDetailsBean.DataBean data) {
        if (data != null) {
            mTvNewHouseDetailsBuildName.setText(data.getMingcheng()); //楼盘的名称
            mTvNewHouseDetailsJunjia.setText(data.getJiage() + "元/平"); //楼盘均价
            mTvNewHouseDetailsDizhi.setText(data.getDizi()); //楼盘的地址
            mTvNewHouseDetailsZaiShou.setText(data.getZhuangtai()); //楼盘在售状态
            mTvNewHouseDetailsYongtu.setText(data.getLeixing()); //楼盘的用途
            mTvNewHouseDetailsKanfang.setText(data.getKaipan());  //开盘时间
            //底部的图片 ，用户名字， 店名
            if (data.getDianping() != null && data.getDianping().size() > 0) {
                Glide.with(NewHouseDetailsActivity.this).load(data.getDianping().get(0).getTouxaing())
                        .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1).error(R.drawable.logo_loading_list1)
                                .transform(new GlideRoundTransformCenter(NewHouseDetailsActivity.this, 4))).into(mCivNewHouseDetailsBottomIcon);

                mTvNewHouseDetailsBottomRenName.setText(data.getDianping().get(0).getXingming());
                mTvNewHouseDetailsBottomDianName.setText(data.getDianping().get(0).getMendian());
                mTvFiveStarAgent.setText(data.getDianping().get(0).getStar());
                mTvFiveStarAgent.setVisibility(TextUtils.isEmpty(data.getDianping().get(0).getStar()) ? View.GONE : View.VISIBLE);

            }
            // The tag row gets a horizontal manager on each call; a null or empty tag list leaves
            // the row without an adapter.
            List<String> mBiaoQian = data.getBiaoqian();
            if (mBiaoQian != null && mBiaoQian.size() > 0) {
                if (houseDetailBiaoQianAdapter == null) {
                    houseDetailBiaoQianAdapter = new HouseDetailBiaoQianAdapter(NewHouseDetailsActivity.this);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRyNewHouseBiaoQian.setLayoutManager(linearLayoutManager);

                houseDetailBiaoQianAdapter.setHouseDatailsBiaoQian(mBiaoQian);
                mRyNewHouseBiaoQian.setAdapter(houseDetailBiaoQianAdapter);
            }
            //户型
            if (data.getFangxing() != null && data.getFangxing().size() > 0) {
                ly_huxing.setVisibility(View.VISIBLE);
                if (mNewHouseDetailsHuXingAdapter != null) {
                    mNewHouseDetailsHuXingAdapter.setNewHouseFangXingInfo(data.getFangxing());
                    mRyNewHouseDetailsHuXing.setAdapter(mNewHouseDetailsHuXingAdapter);
                } else {
                    mNewHouseDetailsHuXingAdapter = new NewHouseDetailsHuXingAdapter(NewHouseDetailsActivity.this);
                    mNewHouseDetailsHuXingAdapter.setNewHouseFangXingInfo(data.getFangxing());
                    mRyNewHouseDetailsHuXing.setAdapter(mNewHouseDetailsHuXingAdapter);
                }
            } else {
                ly_huxing.setVisibility(View.GONE);
            }

            //点评
            if (mNewHouseDetailsDianPingAdapter != null) {
                mNewHouseDetailsDianPingAdapter.setNewHouseDianPingInfo(data.getDianping());
                mRyNewHouseDetailsDianping.setAdapter(mNewHouseDetailsDianPingAdapter);
            } else {
                mNewHouseDetailsDianPingAdapter = new NewHouseDetailsDianPingAdapter(NewHouseDetailsActivity.this, mUserId, mXinFangId);
                mNewHouseDetailsDianPingAdapter.setNewHouseDianPingInfo(data.getDianping());
                mRyNewHouseDetailsDianping.setAdapter(mNewHouseDetailsDianPingAdapter);
            }

            //猜你喜欢
            if (mNewHouseDetailsXiHuanAdapter != null) {
                mNewHouseDetailsXiHuanAdapter.setNewHouseDetailsXiHuanInfo(data.getXihuanfang());
                mRyNewHouseDetailsXihuan.setAdapter(mNewHouseDetailsXiHuanAdapter);
            } else {
                mNewHouseDetailsXiHuanAdapter = new NewHouseDetailsXiHuanAdapter(NewHouseDetailsActivity.this);
                mNewHouseDetailsXiHuanAdapter.setNewHouseDetailsXiHuanInfo(data.getXihuanfang());
                mRyNewHouseDetailsXihuan.setAdapter(mNewHouseDetailsXiHuanAdapter);
            }

            //推荐适配器信息
            if (mNewHouseDetailsTuiJianAdapter != null) {
                if (data.getTuijianfang().size() > 20) {
                    mNewHouseDetailsTuiJianAdapter.setNewHouseTuiJianInfo(data.getTuijianfang().subList(0, 20));
                } else {
                    mNewHouseDetailsTuiJianAdapter.setNewHouseTuiJianInfo(data.getTuijianfang());
                }
                mRyNewHouseDetailsTuijian.setAdapter(mNewHouseDetailsTuiJianAdapter);
            } else {
                mNewHouseDetailsTuiJianAdapter = new NewHouseDetailsTuiJianAdapter(NewHouseDetailsActivity.this);
                if (data.getTuijianfang().size() > 20) {
                    mNewHouseDetailsTuiJianAdapter.setNewHouseTuiJianInfo(data.getTuijianfang().subList(0, 20));
                } else {
                    mNewHouseDetailsTuiJianAdapter.setNewHouseTuiJianInfo(data.getTuijianfang());
                }
                mRyNewHouseDetailsTuijian.setAdapter(mNewHouseDetailsTuiJianAdapter);
            }
        }
    }

    /**
     * One handler for every bound clickable view, routed by id. A fresh Intent is built on each
     * click and only some cases use it. The cases for the avatar, the panorama button, calling,
     * chat and full info read newHouseDetailsBeanData, so they rely on the details request having
     * succeeded.
     */
    @OnClick({R.id.bt_new_house_details_more_house, R.id.bt_new_house_details_call_dianhua, R.id.bt_new_house_details_zaixian_wen, R.id.tv_see_all_info, R.id.iv_new_house_gaunzhu,
            R.id.iv_new_house_share, R.id.tv_second_house_details_vr, R.id.tv_second_house_details_video, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_huxing,
            R.id.iv_new_house_xiaoxi, R.id.bt_new_house_details_tong_xiaoqu_house_number, R.id.bt_new_house_details_quan_jing, R.id.civ_new_house_details_bottom_icon,
            R.id.tv_new_house_details_ditu_zhoubian, R.id.iv_back, R.id.iv_base_back})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_base_back:
                finish();
                break;
            // Opens the surroundings page on the 交通 category at the stored coordinates, whichever
            // map tab is selected.
            case R.id.tv_new_house_details_ditu_zhoubian:
                intent.setClass(NewHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
                // "long" carries longitude and "lat" carries latitude, in the same roles used when
                // building LatLng.
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.tv_second_house_details_vr:
                // Each of the four tab buttons jumps to the first item of its type and clears
                // isseleted so onPageSelected skips one restyle, unless that item is already shown
                // and no page change follows. It then highlights its own tab. A type with no entry
                // leaves both the pager and the tabs unchanged.
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        String photoType = mAllImagesList.get(i).getPhotoType();
                        if ("全景".equals(photoType)) {
                            isseleted = mVpNewHouseDetailsPhoto.getCurrentItem() == i;
                            mVpNewHouseDetailsPhoto.setCurrentItem(i);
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
                        String photoType = mAllImagesList.get(i).getPhotoType();
                        if ("视频".equals(photoType)) {
                            isseleted = mVpNewHouseDetailsPhoto.getCurrentItem() == i;
                            mVpNewHouseDetailsPhoto.setCurrentItem(i);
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
                        String photoType = mAllImagesList.get(i).getPhotoType();
                        if ("照片".equals(photoType)) {
                            isseleted = mVpNewHouseDetailsPhoto.getCurrentItem() == i;
                            mVpNewHouseDetailsPhoto.setCurrentItem(i);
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
                        String photoType = mAllImagesList.get(i).getPhotoType();
                        if ("户型图".equals(photoType)) {
                            isseleted = mVpNewHouseDetailsPhoto.getCurrentItem() == i;
                            mVpNewHouseDetailsPhoto.setCurrentItem(i);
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

            // Opens the conversation list.
            case R.id.iv_new_house_xiaoxi:

                intent.setClass(NewHouseDetailsActivity.this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            // Opens the share panel; the chosen target comes back through
            // onItemClickListener(String).
            case R.id.iv_new_house_share:
                ShareViewUtil.createShareView(NewHouseDetailsActivity.this);
                break;

            // A logged-in user toggles follow state through the request matching isGuanZhu; anyone
            // else is sent to LoginActivity, and onResume rereads the login on return.
            case R.id.iv_new_house_gaunzhu:
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();//取消关注
                    } else {
                        houseJiaGuanZhu();   //加关注
                    }
                } else {
                    intent.setClass(NewHouseDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Opens the first reviewing agent's store page with that agent's id and name; without
            // reviews the tap does nothing.
            case R.id.civ_new_house_details_bottom_icon:
                if (newHouseDetailsBeanData.getDianping() != null && newHouseDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(NewHouseDetailsActivity.this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", newHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", newHouseDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            // Opens the new-house list and closes this page, the same as the more-houses button.
            case R.id.bt_new_house_details_tong_xiaoqu_house_number:
                intent.setClass(NewHouseDetailsActivity.this, HomeToNewHouseActivity.class);
                startActivity(intent);
                finish();
                break;
            // Opens the web view in its "quanjing" mode with the panorama URL from the media
            // block.
            case R.id.bt_new_house_details_quan_jing:
                intent.setClass(NewHouseDetailsActivity.this, LoadingdWebViewActivity.class);
                intent.putExtra("weburl", "quanjing");
                intent.putExtra("quanjingurl", newHouseDetailsBeanData.getMeiti().getQuanjing());
                startActivity(intent);
                break;
            // Opens the new-house list and closes this page.
            case R.id.bt_new_house_details_more_house:
                intent.setClass(NewHouseDetailsActivity.this, HomeToNewHouseActivity.class);
                startActivity(intent);
                finish();
                break;

            // Calling needs a review entry, a non-empty chat account from Preferences (not
            // loginState) and a non-empty phone number on the first review. Each failed check
            // shows a toast or opens login; on success the phone call starts and an action event
            // with the fixed codes shown is logged.
            case R.id.bt_new_house_details_call_dianhua:
                if (newHouseDetailsBeanData.getDianping() == null || newHouseDetailsBeanData.getDianping().size() <= 0) {
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                } else {
                    if (TextUtils.isEmpty(Preferences.getUserAccount())) {
                        intent.setClass(NewHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (TextUtils.isEmpty(newHouseDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            ToastUtils.show("拨打的手机号码不能为空");
                        } else {
                            GeneralUtil.callPhone(newHouseDetailsBeanData.getDianping().get(0).getShoujihao(), NewHouseDetailsActivity.this);
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 2, mXinFangId, newHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                        }
                    }
                }

                break;

            // Chat needs a review entry and loginState 1. It passes isDianPing false, so the first
            // review entry is used and the position 0 argument is not read for the agent.
            case R.id.bt_new_house_details_zaixian_wen:
                if (newHouseDetailsBeanData.getDianping() == null || newHouseDetailsBeanData.getDianping().size() <= 0) {
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                } else {
                    if (loginState == 1) {
                        sendCustomNewHouseMessage(0, false);
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 3, mXinFangId, newHouseDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(NewHouseDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }


                break;
            // Copies the project facts into a LouPanInfoBean for the full-info page. The address
            // is city, district and address joined with single spaces, for example "城市 区域 某路1号".
            case R.id.tv_see_all_info:
                intent.setClass(NewHouseDetailsActivity.this, LouPanInfoActivity.class);
                LouPanInfoBean louPanInfoBean = new LouPanInfoBean();
                louPanInfoBean.setLoupan(newHouseDetailsBeanData.getMingcheng());
                louPanInfoBean.setDizhi(newHouseDetailsBeanData.getChengshi() + " " + newHouseDetailsBeanData.getQuyu() + " " + newHouseDetailsBeanData.getDizi());
                louPanInfoBean.setKaifashang(newHouseDetailsBeanData.getKaifashang());
                louPanInfoBean.setJianzhuleixing(newHouseDetailsBeanData.getLeibie());
                louPanInfoBean.setZhuangshu(newHouseDetailsBeanData.getZhuangshu());
                louPanInfoBean.setJianzhumianji(newHouseDetailsBeanData.getJianzhu());
                louPanInfoBean.setZhandimianji(newHouseDetailsBeanData.getZhandi());
                louPanInfoBean.setChanquannianxian(newHouseDetailsBeanData.getChanquan());
                louPanInfoBean.setJungong(newHouseDetailsBeanData.getJungong());
                louPanInfoBean.setWuye(newHouseDetailsBeanData.getWuye());
                louPanInfoBean.setWuyefei(newHouseDetailsBeanData.getWuyefei());
                louPanInfoBean.setChewei(newHouseDetailsBeanData.getChewei());
                louPanInfoBean.setRongjilv(newHouseDetailsBeanData.getRongji());
                louPanInfoBean.setLvhualv(newHouseDetailsBeanData.getLvhua());
                // The agent fields come from the first review entry, and stay empty without one.
                if (newHouseDetailsBeanData.getDianping() != null && newHouseDetailsBeanData.getDianping().size() > 0) {
                    louPanInfoBean.setTouxaing(newHouseDetailsBeanData.getDianping().get(0).getTouxaing());
                    louPanInfoBean.setXingming(newHouseDetailsBeanData.getDianping().get(0).getXingming());
                    louPanInfoBean.setMendian(newHouseDetailsBeanData.getDianping().get(0).getMendian());
                    louPanInfoBean.setShoujihao(newHouseDetailsBeanData.getDianping().get(0).getShoujihao());
                    louPanInfoBean.setYx(newHouseDetailsBeanData.getDianping().get(0).getYx());
                }
                intent.putExtra("louPanData", louPanInfoBean);
                startActivity(intent);
                break;
        }
    }


    /**
     * Id of the watch record opened by the latest onResume; onStop updates the record under this
     * id.
     */
    private String mWatchUUID;
    /**
     * Fixed type code sent as "type" in the follow parameters and with the watch record.
     */
    private int mType = 3;

    /**
     * Fixed scenario code sent with the watch record.
     */
    private int mScenario = 0;

    /**
     * 得到分享的信息
     */
    private void getHouseShareInfo() {

        // Requests share info with the fixed codes 1 and 1, then closes the loading dialog, stores
        // the data and opens the share panel; on failure it only closes the dialog.
        mRequestInterface.getHouseShareInfo(mUserId, 1, 1, mXinFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = houseShareBaseInfo.getData();
                ShareViewUtil.createShareView(NewHouseDetailsActivity.this);
            }

            @Override
            public Class<HouseShareBaseInfo> getClazz() {
                return HouseShareBaseInfo.class;
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);

            }
        });

    }

    //关注

    private void houseQuXiaoGuanZhu() {
        // Sends the same JSON body as the follow request. On a confirmed success it clears
        // isGuanZhu, shows the outline icon, posts GuanZhuUpdataStateBean(4) on the default
        // EventBus for subscribers and shows a toast. An unsuccessful reply leaves the state and
        // icon unchanged.
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());

        mRequestInterface.getHouseQuXiaoGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {
                    isGuanZhu = false;
                    mIvNewHouseGaunZhu.setImageDrawable(getResources().getDrawable(R.drawable.collection));
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("取消关注成功");
                }
            }

            @Override
            public Class<JiaGuanZhuBean> getClazz() {
                return JiaGuanZhuBean.class;
            }
        });
    }

    /**
     * Mirror of the unfollow request: on a confirmed success it shows the filled icon, sets
     * isGuanZhu, posts the same EventBus event and shows a toast; otherwise nothing changes.
     */
    private void houseJiaGuanZhu() {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());

        mRequestInterface.getHouseGuanZhu(reuqestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null && jiaGuanZhuBean.isSuccess()) {

                    mIvNewHouseGaunZhu.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                    isGuanZhu = true;
                    EventBus.getDefault().post(new GuanZhuUpdataStateBean(4));
                    ToastUtils.show("关注成功");

                }
            }

            @Override
            public Class<JiaGuanZhuBean> getClazz() {
                return JiaGuanZhuBean.class;
            }
        });

    }

    /**
     * Builds {"userid": mUserId, "type": mType, "index": mXinFangId}, for example
     * {"userid":"u1","type":3,"index":"p9"}. A null user id makes org.json drop the "userid" key,
     * and any exception is printed and the partly filled object returned.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userid", mUserId);
            jsonObject1.put("type", mType);
            jsonObject1.put("index", mXinFangId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject1;
    }


    /**
     * Adapter created in initView and refilled in setViewData.
     */
    private NewHouseDetailsTuiJianAdapter mNewHouseDetailsTuiJianAdapter;
    private NewHouseDetailsXiHuanAdapter mNewHouseDetailsXiHuanAdapter;
    private NewHouseDetailsHuXingAdapter mNewHouseDetailsHuXingAdapter;
    private NewHouseDetailsDianPingAdapter mNewHouseDetailsDianPingAdapter;
    /**
     * Project coordinates parsed in setNewHouseBaiDuMap. They stay 0.0 until then, and the map
     * marker, the category searches and the surroundings page all read them.
     */
    private double longitude, latitude;
    /**
     * Created lazily in setViewData the first time tags arrive.
     */
    private HouseDetailBiaoQianAdapter houseDetailBiaoQianAdapter;


    /**
     * Sends the auto-reply request for the review entry at position. On any non-null reply it
     * stores the current time as "fasongTime1" and appends that agent's chat account to the
     * "yxList" JSON array in the "share_date" preferences; sendCustomNewHouseMessage reads both to
     * decide whether a later chat sends the card again.
     */
    private void postZiDongHuiFu(int position) {
        RequestBody reuqestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRequestInterface.postZiDongHuiFu(reuqestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    java.util.Date date = new java.util.Date(System.currentTimeMillis());
                    Long time = date.getTime();
                    SharedPreferencesUtil.setParam(NewHouseDetailsActivity.this, "fasongTime1", time);
                    SharedPreferences sharedPreferences = getSharedPreferences("share_date", MODE_PRIVATE);
                    String yxList = sharedPreferences.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // When a stored list exists it is parsed and replaces dataList before the
                    // append; otherwise the account is appended to the in-memory list. A stored
                    // ["a"] plus agent "b" becomes ["a","b"], and duplicates are kept.
                    if (!TextUtils.isEmpty(yxList)) {
                        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
                        }.getType());
                        dataList.add(newHouseDetailsBeanData.getDianping().get(position).getYx());
                        String json = gson.toJson(dataList);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("yxList", json);
                        edit.commit();
                    } else {
                        dataList.add(newHouseDetailsBeanData.getDianping().get(position).getYx());
                        String json = gson.toJson(dataList);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("yxList", json);
                        edit.commit();
                    }
                }
            }

            @Override
            public Class<ZiDongHuiFuBean> getClazz() {
                return ZiDongHuiFuBean.class;
            }
        });
    }

    /**
     * 自动回复的参数
     */
    private JSONObject getZiDongHuiFuParameter(int i) {

        // Builds {"userid", "fasong": the agent's chat account, "jieshou": this user's chat
        // account, "xingming": the agent's name}. The index must be a valid review position, since
        // the entry is read without a bounds check.
        String userAccount = Preferences.getUserAccount();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("userid", mUserId);
            jsonObject1.put("fasong", newHouseDetailsBeanData.getDianping().get(i).getYx());
            jsonObject1.put("jieshou", userAccount);
            jsonObject1.put("xingming", newHouseDetailsBeanData.getDianping().get(i).getXingming());
            LogUtil.e("jsonObject=" + jsonObject1.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject1;
    }

    /**
     * Review item tap: a null view is ignored. Otherwise chat starts with the tapped reviewer,
     * because isDianPing is true, and an action event with the fixed codes shown records that
     * agent.
     */
    @Override
    public void onItemClickListener(int position, View viewOnClick) { //网易云信
        if (viewOnClick != null) {
            sendCustomNewHouseMessage(position, true);
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 2, mXinFangId, newHouseDetailsBeanData.getDianping().get(position).getYuangongid());
        }
    }

    /**
     * In-memory copy of the stored account list. sendCustomNewHouseMessage replaces it with the
     * parse result, which Gson returns as null for the empty string stored when nothing was saved.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * Opens a one-to-one chat with an agent and, unless that agent's account is in the stored
     * list, builds a project card message, hands it to UserInfoHelper with the flag set, and
     * schedules the auto-reply request 2000 ms later. position picks the review entry only when
     * isDianPing is true; otherwise entry 0 is used.
     */
    public void sendCustomNewHouseMessage(int position, boolean isDianPing) {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        Long time = date.getTime();


        // Stamps the current time as "fasongTime2" and reads it back with "fasongTime1", the time
        // of the last auto-reply, which defaults to 0 when none was recorded.
        SharedPreferencesUtil.setParam(NewHouseDetailsActivity.this, "fasongTime2", time);
        Long fasongTime1 = (Long) SharedPreferencesUtil.getParam(NewHouseDetailsActivity.this, "fasongTime1", 0000000000L);//存
        Long fasongTime2 = (Long) SharedPreferencesUtil.getParam(NewHouseDetailsActivity.this, "fasongTime2", 0000000000L);//存

        SharedPreferences sharedPreferences = getSharedPreferences("share_date", MODE_PRIVATE);
        String yxList = sharedPreferences.getString("yxList", "");
        Gson gson = new Gson();
        dataList = gson.fromJson(yxList, new TypeToken<List<String>>() {
        }.getType()); //存取数据
        // A gap over 120000 ms clears the in-memory and stored lists. If the last auto-reply was
        // at 1,000,000 and now is 1,150,000, the gap of 150,000 clears them, so every agent counts
        // as new again; with the default of 0 the gap is always large.
        if (fasongTime2 - fasongTime1 > 120000 && dataList != null) {
            dataList.clear();
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("yxList", "");
            edit.commit();
        }

        // Checks the agent that this call would chat with: the tapped reviewer for review taps,
        // else the first one.
        boolean isHasYx = false;
        if (isDianPing) {
            if (dataList != null) {
                isHasYx = dataList.contains(newHouseDetailsBeanData.getDianping().get(position).getYx());
            }
        } else {
            if (dataList != null) {
                isHasYx = dataList.contains(newHouseDetailsBeanData.getDianping().get(0).getYx());
            }
        }
        if (isHasYx) {      //有云信
            if (fasongTime2 - fasongTime1 > 120000 && !isHasYx) {      //大于两分钟 两分钟后 网易云信不存在
                //             发送自定义  和 自动回复
                if (isDianPing) {
                    SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(position).getYx());//进入会话
                    UserInfoHelper.setFlag(true);

                    MyOrderAttachment myorderAttachment = new MyOrderAttachment();
                    myorderAttachment.setRoomCharId(mXinFangId);//楼盘id
                    myorderAttachment.setRoomName(newHouseDetailsBeanData.getMingcheng());//楼盘名称
                    myorderAttachment.setRoomPrice(newHouseDetailsBeanData.getJiage() + "元/平");//楼盘价格

                    myorderAttachment.setRoomType("新房");//新房二手房
                    myorderAttachment.setRoomAverage("");// 均价

                    myorderAttachment.setRoomInfo(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + newHouseDetailsBeanData.getFangxing().get(0).getMianji());//城市|区域|面积
                    myorderAttachment.setRoomOpen(newHouseDetailsBeanData.getZhuangtai());//楼盘在售状态
                    myorderAttachment.setRoomUse(newHouseDetailsBeanData.getLeixing());
                    if (newHouseDetailsBeanData.getMeiti().getZhaopian() != null && newHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myorderAttachment.setRoomPicUrl(newHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myorderAttachment.setRoomPicUrl("");
                    }
                    if (newHouseDetailsBeanData.getBiaoqian() != null && newHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (newHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                myorderAttachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0)}); //标签
                                break;
                            case 2:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)}); //标签
                                break;
                            default:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)
                                });
                                break;
                        }
                    }
                    IMMessage imMessage = MessageBuilder.createCustomMessage(newHouseDetailsBeanData.getDianping().get(position)
                            .getYx(), SessionTypeEnum.P2P, myorderAttachment);
                    UserInfoHelper.setImMessage(imMessage);   //设置发送的云信消息

                    new Handler().postDelayed(new Runnable() { //自动回复
                        @Override
                        public void run() {
                            postZiDongHuiFu(position);

                        }
                    }, 2000);

                } else {
                    SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(0).getYx());//进入会话
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment myorderAttachment = new MyOrderAttachment();
                    myorderAttachment.setRoomCharId(mXinFangId);//楼盘id
                    myorderAttachment.setRoomName(newHouseDetailsBeanData.getMingcheng());//楼盘名称
                    myorderAttachment.setRoomPrice(newHouseDetailsBeanData.getJiage() + "元/平");//楼盘价格

                    myorderAttachment.setRoomType("新房");//新房二手房
                    myorderAttachment.setRoomAverage("");// 均价

                    myorderAttachment.setRoomInfo(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + newHouseDetailsBeanData.getFangxing().get(0).getMianji());//城市|区域|面积
                    myorderAttachment.setRoomOpen(newHouseDetailsBeanData.getZhuangtai());//楼盘在售状态
                    myorderAttachment.setRoomUse(newHouseDetailsBeanData.getLeixing());
                    if (newHouseDetailsBeanData.getMeiti().getZhaopian() != null && newHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        myorderAttachment.setRoomPicUrl(newHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        myorderAttachment.setRoomPicUrl("");
                    }
                    if (newHouseDetailsBeanData.getBiaoqian() != null && newHouseDetailsBeanData.getBiaoqian().size() > 0) {
                        switch (newHouseDetailsBeanData.getBiaoqian().size()) {
                            case 0:
                                myorderAttachment.setRoomWord(new String[]{""});
                                break;
                            case 1:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0)}); //标签
                                break;
                            case 2:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)}); //标签
                                break;
                            default:
                                myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)
                                });
                                break;
                        }
                    }

                    IMMessage imMessage = MessageBuilder.createCustomMessage(newHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myorderAttachment);
                    UserInfoHelper.setImMessage(imMessage);   //设置发送的云信消息
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                }
            } else {                 //小于两分钟
                // Reached whenever the agent's account is in the list: the conversation opens with
                // no card and no auto-reply, so a repeat contact within two minutes of the last
                // auto-reply sends nothing new.
                if (isDianPing) {
                    SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(position).getYx());

                } else {
                    SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(0).getYx());
                }

            }

        } else {                     //无云信
            // New agent from a review tap: the chat with that reviewer opens, the flag is set and
            // a card describing this project is built for them.
            if (isDianPing) {
                SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(position).getYx());//进入会话
                UserInfoHelper.setFlag(true);
                MyOrderAttachment myorderAttachment = new MyOrderAttachment();
                // Card fields: project id, name, price with the "元/平" suffix, the fixed type "新房"
                // and an empty average.
                myorderAttachment.setRoomCharId(mXinFangId);//楼盘id
                myorderAttachment.setRoomName(newHouseDetailsBeanData.getMingcheng());//楼盘名称
                myorderAttachment.setRoomPrice(newHouseDetailsBeanData.getJiage() + "元/平");//楼盘价格

                myorderAttachment.setRoomType("新房");//新房二手房
                myorderAttachment.setRoomAverage("");// 均价

                // Pipe-joined as city|district|area, taking the area of the first layout entry
                // (empty when there is none), e.g. "城市|区域|89".
                myorderAttachment.setRoomInfo(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + (newHouseDetailsBeanData.getFangxing() != null && newHouseDetailsBeanData.getFangxing().size() > 0 ? newHouseDetailsBeanData.getFangxing().get(0).getMianji() : ""));//城市|区域|面积
                // Sales state and use come straight from the response.
                myorderAttachment.setRoomOpen(newHouseDetailsBeanData.getZhuangtai());//楼盘在售状态
                myorderAttachment.setRoomUse(newHouseDetailsBeanData.getLeixing());
                // The card picture is the first photo's URL, or an empty string without photos.
                if (newHouseDetailsBeanData.getMeiti().getZhaopian() != null && newHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myorderAttachment.setRoomPicUrl(newHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myorderAttachment.setRoomPicUrl("");
                }
                // At most the first two tags become the card's words; ["地铁","学区","精装"] gives
                // ["地铁","学区"]. Without tags setRoomWord is not called.
                if (newHouseDetailsBeanData.getBiaoqian() != null && newHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (newHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            myorderAttachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0)}); //标签
                            break;
                        case 2:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)}); //标签
                            break;
                        default:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)
                            });
                            break;
                    }
                }
                // The message is addressed to the reviewer's chat account as a one-to-one custom
                // message and stored through UserInfoHelper.setImMessage; this method does not
                // send it itself.
                IMMessage imMessage = MessageBuilder.createCustomMessage(newHouseDetailsBeanData.getDianping().get(position)
                        .getYx(), SessionTypeEnum.P2P, myorderAttachment);
                UserInfoHelper.setImMessage(imMessage);   //设置发送的云信消息

                // The auto-reply request runs 2000 ms later on the Handler of the calling thread,
                // with the same position captured.
                new Handler().postDelayed(new Runnable() { //自动回复
                    @Override
                    public void run() {
                        postZiDongHuiFu(position);

                    }
                }, 2000);

            } else {
                // New agent from the chat button: the same card is built, but addressed to the
                // first review entry, and the delayed auto-reply uses position 0.
                SessionHelper.startP2PSession(NewHouseDetailsActivity.this, newHouseDetailsBeanData.getDianping().get(0).getYx());//进入会话
                UserInfoHelper.setFlag(true);
                MyOrderAttachment myorderAttachment = new MyOrderAttachment();
                myorderAttachment.setRoomCharId(mXinFangId);//楼盘id
                myorderAttachment.setRoomName(newHouseDetailsBeanData.getMingcheng());//楼盘名称
                myorderAttachment.setRoomPrice(newHouseDetailsBeanData.getJiage() + "元/平");//楼盘价格

                myorderAttachment.setRoomType("新房");//新房二手房
                myorderAttachment.setRoomAverage("");// 均价

                // The area part falls back to an empty string when there is no layout, giving for
                // example "城市|区域|".
                myorderAttachment.setRoomInfo(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + (newHouseDetailsBeanData.getFangxing() != null && newHouseDetailsBeanData.getFangxing().size() > 0 ? newHouseDetailsBeanData.getFangxing().get(0).getMianji() : ""));//城市|区域|面积
                myorderAttachment.setRoomOpen(newHouseDetailsBeanData.getZhuangtai());//楼盘在售状态
                myorderAttachment.setRoomUse(newHouseDetailsBeanData.getLeixing());
                if (newHouseDetailsBeanData.getMeiti().getZhaopian() != null && newHouseDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    myorderAttachment.setRoomPicUrl(newHouseDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    myorderAttachment.setRoomPicUrl("");
                }
                if (newHouseDetailsBeanData.getBiaoqian() != null && newHouseDetailsBeanData.getBiaoqian().size() > 0) {
                    switch (newHouseDetailsBeanData.getBiaoqian().size()) {
                        case 0:
                            myorderAttachment.setRoomWord(new String[]{""});
                            break;
                        case 1:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0)}); //标签
                            break;
                        case 2:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)}); //标签
                            break;
                        default:
                            myorderAttachment.setRoomWord(new String[]{newHouseDetailsBeanData.getBiaoqian().get(0), newHouseDetailsBeanData.getBiaoqian().get(1)
                            });
                            break;
                    }
                }
                IMMessage imMessage = MessageBuilder.createCustomMessage(newHouseDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, myorderAttachment);
                UserInfoHelper.setImMessage(imMessage);   //设置发送的云信消息

                // Same 2000 ms delay as the review path, fixed to the first review entry.
                new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);

            }
        }
    }

    /**
     * Category tab tap: a null view is ignored. The tab list is reselected so only the tapped tab
     * is marked and the row redrawn. The title then sets clickFlag and the keyword for a new
     * three-result search within 3000 m of the stored point; tapping "医疗" gives clickFlag 2 and
     * the keyword 医疗. An unknown or empty title starts no search.
     */
    @Override
    public void onItemClickListener2(int position, View viewOnClick) {
        if (viewOnClick != null) {
            Intent intent = new Intent();
            List<HouseMatingBean> mPeripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (mPeripheralTypeList != null && mPeripheralTypeList.size() > 0) {
                for (int i = 0; i < mPeripheralTypeList.size(); i++) {
                    mPeripheralTypeList.get(i).setSelect(false);
                }
                mPeripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }


            // The title is read from this activity's list at the tapped position, not from the
            // adapter's list.
            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                switch (peripheralTypeList.get(position).getMatingTitle()) {
                    // The 交通 tab searches with the keyword 公交, matching the first search made when
                    // the details arrive.
                    case "交通":
                        clickFlag = 0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("公交"));

                        break;
                    case "教育":
                        clickFlag = 1;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("教育"));

                        break;
                    case "医疗":
                        clickFlag = 2;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("医疗"));
                        break;
                    case "生活":
                        clickFlag = 3;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("生活"));

                        break;
                    case "娱乐":
                        clickFlag = 4;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                                .location(new LatLng(latitude, longitude))
                                .radius(3000)
                                .pageCapacity(3)
                                .scope(2)
                                .keyword("娱乐"));

                        break;
                    default:
                        break;
                }
            }

        }

    }

    /**
     * Updates the time on the record opened in onResume for a logged-in user, closing the visible
     * period that began there.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mXinFangId);
        }
    }

    /**
     * Created with its listener in initView and destroyed in onDestroy.
     */
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Created with mListener in initView and destroyed in onDestroy; every nearby search on this
     * page goes through it.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * Handles the recommend-stop reply only as a trigger: it draws the project marker at the
     * stored coordinates with the project name as its label, turns off all map gestures and zoom
     * controls, sets zoom 16 and centres on the project. The reply's own content is only logged.
     */
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {


        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            // Uses the coordinates stored before the request, which is why they must be set before
            // requestRecommendStop.
            LatLng latLng = new LatLng(latitude, longitude);
            // The marker icon is a layout inflated off-screen and turned into a bitmap, so the
            // label text must be set before fromView.
            View marker = LayoutInflater.from(NewHouseDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            TextView tv_house_peripheral_name = marker.findViewById(R.id.tv_house_peripheral_name);
            tv_house_peripheral_name.setText(newHouseDetailsBeanData.getMingcheng());
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(marker);
            OverlayOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(descriptor);

            mNewHouseBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            mNewHouseBmapView.showZoomControls(false);

            mNewHouseBmapView.getMap().addOverlay(markerOptions);
            MapStatus.Builder builder = new MapStatus.Builder();
            // The zoom is applied first and the centre moved second, so the final view is the
            // project at zoom 16.
            builder.zoom(16.0f);
            mNewHouseBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            mNewHouseBmapView.getMap().setMapStatus(update);
            // Tapping the marker opens the surroundings page on 交通 at the stored coordinates, the
            // same as the surroundings link.
            mNewHouseBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(NewHouseDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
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
     * Places from the latest nearby search that succeeded or found nothing.
     */
    private List<PoiInfo> allPoi;
    /**
     * Category index of the latest search, 0 for 交通 through 4 for 娱乐, passed to the list adapter
     * with the results; the first search runs with its default 0.
     */
    private int clickFlag;

    /**
     * Receives every nearby search result and shows it in the place list with the current
     * clickFlag.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            LogUtil.e("wrui=" + result.error);
            // Any error other than NO_ERROR, including RESULT_NOT_FOUND, shows the toast.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
            }

            // A successful search passes up to three places, the page capacity used by every
            // search, and reattaches the adapter.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=" + "SearchResult.ERRORNO.NO_ERROR");
                // On RESULT_NOT_FOUND an empty list is passed together with the new category flag.
                allPoi = result.getAllPoi();

                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

            } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            }
        }

        // Detail and indoor results are not used, so these callbacks do nothing.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

        }
    };

    /**
     * Adapter for the place list, created in initView and refilled by mListener.
     */
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;

    /**
     * Creates both map search clients and attaches their listeners before the details request can
     * start any search, builds the five category tabs, then creates each list adapter with its
     * layout manager. The review list's manager refuses vertical scrolling, so that list scrolls
     * only with the outer NestedScrollView. The scroll listener for the top bar is attached on API
     * 23 and above.
     */
    private void initView() {

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        // Adds the five categories with 交通 selected, matching the 公交 search made first.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));

        //户型适配器
        mNewHouseDetailsHuXingAdapter = new NewHouseDetailsHuXingAdapter(NewHouseDetailsActivity.this);
        LinearLayoutManager huXingManager = new LinearLayoutManager(this);

        huXingManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyNewHouseDetailsHuXing.setLayoutManager(huXingManager);

        //点评适配器
        mNewHouseDetailsDianPingAdapter = new NewHouseDetailsDianPingAdapter(NewHouseDetailsActivity.this, mUserId, mXinFangId);
        mNewHouseDetailsDianPingAdapter.setOnItemClickListener(this);
        LinearLayoutManager dianPingManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRyNewHouseDetailsDianping.setLayoutManager(dianPingManager);


        //猜你喜欢适配器
        mNewHouseDetailsXiHuanAdapter = new NewHouseDetailsXiHuanAdapter(NewHouseDetailsActivity.this);
        LinearLayoutManager xiHuanManager = new LinearLayoutManager(this);

        xiHuanManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyNewHouseDetailsXihuan.setLayoutManager(xiHuanManager);


        //推荐适配器
        mNewHouseDetailsTuiJianAdapter = new NewHouseDetailsTuiJianAdapter(NewHouseDetailsActivity.this);
        LinearLayoutManager tuijianManager = new LinearLayoutManager(this);
        mRyNewHouseDetailsTuijian.setLayoutManager(tuijianManager);


        //地图周边信息
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(NewHouseDetailsActivity.this);
        LinearLayoutManager tuInfoManager = new LinearLayoutManager(this);
        mRyHouseDetailsDiTuInfo.setLayoutManager(tuInfoManager);


        //地图上面的周边自定义信息
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(NewHouseDetailsActivity.this);
        LinearLayoutManager peripheralManager = new LinearLayoutManager(this);
        peripheralManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(peripheralManager);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);

        // View.setOnScrollChangeListener needs API 23; on older versions the top bar keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            nested_new_house.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling down shows the bar with the project name. It hides only at the
                    // very top, so scrolling up mid-page keeps it visible.
                    if (scrollY > oldScrollY) {


                        ly_top_back.setVisibility(View.VISIBLE);
                        if (newHouseDetailsBeanData != null) {
                            tv_platfrom_build_name.setText(newHouseDetailsBeanData.getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        ly_top_back.setVisibility(View.GONE);
                    }
                }
            });
        }


    }

    /**
     * Share panel choice: "wx" sends a poster to a chat, "pyq" to the timeline, and "cancle"
     * closes the panel; an empty choice does nothing. A WeChat API object is created and
     * registered on each call.
     */
    @Override
    public void onItemClickListener(String picture) {
        if (!TextUtils.isEmpty(picture)) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxapi.registerApp("YOUR_WX_APP_ID");
            switch (picture) {
                case "wx":


                    // The loading dialog opened here is closed on a failed request, a failed image
                    // load or, after a successful send, in onResume when the user returns.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(NewHouseDetailsActivity.this, "请稍等");


                    // Requests share info with the fixed codes 1 and 3, then builds the poster
                    // inside the success callback.
                    mRequestInterface.getHouseShareInfo(mUserId, 1, 3, mXinFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            // Stored so the poster can read its QR image from getMa.
                            shareBaseInfoData = houseShareBaseInfo.getData();

                            View shareView = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = shareView.findViewById(R.id.tv_share_house_total_price);//均价
                            ImageView iv_share_posters_house_photo = shareView.findViewById(R.id.iv_share_posters_house_photo);//图片
                            TextView tv_share_posters_house_name = shareView.findViewById(R.id.tv_share_posters_house_name);//名称
                            TextView tv_share_posters_house_type = shareView.findViewById(R.id.tv_share_posters_house_type);//标签
                            TextView tv_share_posters_house_total_price = shareView.findViewById(R.id.tv_share_posters_house_total_price);//价格
                            ImageView iv_share_posters_house_qr_code = shareView.findViewById(R.id.iv_share_posters_house_qr_code);//二维码

                            tv_share_house_total_price.setText("均价");
                            // The poster image is the first project photo. The poster is built and
                            // sent only once Glide delivers that bitmap; a failed load, as without
                            // photos, sends nothing and closes the dialog.
                            Glide.with(NewHouseDetailsActivity.this).asBitmap().load(zhaopianBeans != null && zhaopianBeans.size() > 0 ? zhaopianBeans.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                iv_share_posters_house_photo.setImageBitmap(resource);


                                                tv_share_posters_house_name.setText(newHouseDetailsBeanData.getMingcheng());
                                                // The tag line is city|district|mMianJi, using the
                                                // area from the launch extra, for example
                                                // "城市|区域|89".
                                                tv_share_posters_house_type.setText(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + mMianJi);
                                                tv_share_posters_house_total_price.setText(newHouseDetailsBeanData.getJiage() + "元/㎡");

                                                // The QR image is decoded from Base64; an empty
                                                // value leaves the layout's default image.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    iv_share_posters_house_qr_code.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                // The poster is never attached to a window, so it is
                                                // measured with unspecified specs and laid out at
                                                // its natural size before its drawing cache is read;
                                                // otherwise it would have no size to draw.
                                                shareView.setDrawingCacheEnabled(true);
                                                shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());

                                                Bitmap bitmap = shareView.getDrawingCache();
                                                WXImageObject imageObject = new WXImageObject(bitmap);
                                                WXMediaMessage message = new WXMediaMessage();
                                                message.mediaObject = imageObject;

                                                // A 200 by 200 scaled copy becomes the thumbnail
                                                // bytes, made before the full bitmap is recycled.
                                                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                message.thumbData = ColorUtil.bitmapToByte(thumb);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = message;
                                                // Session scene sends the poster to a friend chat;
                                                // the "pyq" branch differs only in using the
                                                // timeline scene.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;//发送给好友
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                wxapi.sendReq(req);
                                            }
                                        }

                                        // Without a bitmap nothing is sent, and only the dialog is
                                        // closed.
                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            LogUtil.e("wruionLoadFailed");
                                            DialogLogingUtil.closeDialog(loadingDialog);

                                        }
                                    });


                        }

                        @Override
                        public Class<HouseShareBaseInfo> getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        // A failed share-info request closes the dialog and sends nothing.
                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });


                    break;
                // Same flow as "wx": share-info request with codes 1 and 3, poster built after the
                // first photo loads, and sent to the timeline scene.
                case "pyq":

                    loadingDialog = DialogLogingUtil.createLoadingDialog(NewHouseDetailsActivity.this, "请稍等");
                    mRequestInterface.getHouseShareInfo(mUserId, 1, 3, mXinFangId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {

                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                            shareBaseInfoData = houseShareBaseInfo.getData();

                            View shareView = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            TextView tv_share_house_total_price = shareView.findViewById(R.id.tv_share_house_total_price);//均价
                            ImageView iv_share_posters_house_photo = shareView.findViewById(R.id.iv_share_posters_house_photo);//图片
                            TextView tv_share_posters_house_name = shareView.findViewById(R.id.tv_share_posters_house_name);//名称
                            TextView tv_share_posters_house_type = shareView.findViewById(R.id.tv_share_posters_house_type);//标签
                            TextView tv_share_posters_house_total_price = shareView.findViewById(R.id.tv_share_posters_house_total_price);//价格
                            ImageView iv_share_posters_house_qr_code = shareView.findViewById(R.id.iv_share_posters_house_qr_code);//二维码

                            tv_share_house_total_price.setText("均价");
                            Glide.with(NewHouseDetailsActivity.this).asBitmap().load(zhaopianBeans != null && zhaopianBeans.size() > 0 ? zhaopianBeans.get(0).getDizhi() : null)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                iv_share_posters_house_photo.setImageBitmap(resource);


                                                tv_share_posters_house_name.setText(newHouseDetailsBeanData.getMingcheng());
                                                tv_share_posters_house_type.setText(newHouseDetailsBeanData.getChengshi() + "|" + newHouseDetailsBeanData.getQuyu() + "|" + mMianJi);
                                                tv_share_posters_house_total_price.setText(newHouseDetailsBeanData.getJiage() + "元/㎡");

                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    iv_share_posters_house_qr_code.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                shareView.setDrawingCacheEnabled(true);
                                                shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                                shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());

                                                Bitmap bitmap = shareView.getDrawingCache();
                                                WXImageObject imageObject = new WXImageObject(bitmap);
                                                WXMediaMessage message = new WXMediaMessage();
                                                message.mediaObject = imageObject;

                                                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                message.thumbData = ColorUtil.bitmapToByte(thumb);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = message;
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;//发送到朋友圈
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                wxapi.sendReq(req);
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
                        public Class<HouseShareBaseInfo> getClazz() {
                            return HouseShareBaseInfo.class;
                        }

                        @Override
                        public void responseError() {
                            super.responseError();
                            DialogLogingUtil.closeDialog(loadingDialog);

                        }
                    });


                    break;
                // Closes the share popup without any request.
                case "cancle":


                    ShareViewUtil.cancalPopupWindow(NewHouseDetailsActivity.this);
                    break;
            }
        }
    }


    /**
     * Decodes a Base64 string with default flags into a bitmap. A null or malformed string is
     * caught and gives null, and bytes that are not an image also give null from BitmapFactory.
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
     * Releases the map view and both search clients and closes any loading dialog left from
     * sharing; the search clients were created in initView, so they exist whenever initAction ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNewHouseBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        DialogLogingUtil.closeDialog(loadingDialog);

    }
}
