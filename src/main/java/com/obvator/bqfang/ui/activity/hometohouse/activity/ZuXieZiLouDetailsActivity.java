/*
 * Shows one office-for-rent listing. The listing id from the launching intent and the stored user
 * id go to the details request. The reply fills a media pager with VR, video, photo and floor-plan
 * tabs, a locked map with a marker, a nearby-facility list, the listing fields, agent reviews, and
 * nearby and recommended listings. The loaded bean is kept in zuXieZiLouDetailsBeanData, which the
 * chat, call, appointment, follow, city-switch and poster-share handlers read later. Tab taps and
 * page swipes share the isseleted flag so the tabs are restyled once per change. Each resume adds
 * a viewing record, and the following stop updates it.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.annotation.SuppressLint;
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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuXieZiLouDetailsDianPingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuXieZiLouFuJingAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.ZuXieZiLouXiHuanAdapter;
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
 * 租写字楼详情页面
 */
public class ZuXieZiLouDetailsActivity extends BaseActivity implements ZuXieZiLouDetailsDianPingAdapter.OnItemClickListener, HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_zu_xiezilou_share)
    ImageView iv_zu_xiezilou_share;
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;
    @BindView(R.id.tv_details_ditu_zhoubian)
    TextView tv_details_ditu_zhoubian;

    /**
     * Intent extra key under which the launching screen passes the listing id; initView reads it
     * into mZuXieZiLouId, which every request here then carries.
     */
    private static final String ZUXIEZILOU = "zuxiezilou";
    @BindView(R.id.nested_zuxiezilou_house)
    NestedScrollView mNsZuXieZiLouHouse;
    @BindView(R.id.ry_zu_xiezilou_details_dianping)
    RecyclerView mRyZuXieZiLouDetailsDianping;
    @BindView(R.id.tv_zu_xiezilou_more_dianping)
    TextView mTvZuXieZiLouMoreDianping;
    @BindView(R.id.bt_zu_xiezilou_details_more_house)
    TextView mBtZuXieZiLouDetailsMoreHouse;
    @BindView(R.id.ry_zu_xiezilou_details_fujing)
    RecyclerView mRyZuXieZiLouDetailsFujing;
    @BindView(R.id.ry_zu_xiezilou_details_xihuan)
    RecyclerView mRyZuXieZiLouDetailsXihuan;
    /**
     * Retrofit service taken in createView; every request in this class goes through it and
     * answers through an ExtedRetrofitCallback whose getClazz names the reply type.
     */
    private RetrofitRequestInterface mRetrofitRequestInterface;
    @BindView(R.id.tv_zu_xiezilou_details_weizhi)
    TextView mTvZuXieZiLouDetailsWeizhi;
    @BindView(R.id.tv_zu_xiezilou_details_gongwei)
    TextView mTvZuXieZiLouDetailsGongwei;
    @BindView(R.id.tv_zu_xiezilou_details_shiyong)
    TextView mTvZuXieZiLouDetailsShiYong;
    @BindView(R.id.tv_zu_xiezilou_details_feiyong)
    TextView mTvZuXieZiLouDetailsFeiYONG;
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
    @BindView(R.id.tv_zu_xiezilou_details_photo_huxing)
    TextView mTvZuXieZiLouDetailsPhotoHuxing;
    @BindView(R.id.bt_zu_xiezilou_details_call_dianhua)
    Button mBtZuXieZiLouDetailsCallDianhua;
    @BindView(R.id.bt_zu_xiezilou_details_zaixian_wen)
    Button mBtZuXieZiLouDetailsZaixianWen;
    @BindView(R.id.bt_zu_xiezilou_details_quan_jing)
    Button mBtZuXieZiLouDetailsQuanJing;
    @BindView(R.id.tv_zu_xiezilou_details_photo_count)
    TextView mTvZuXieZiLouDetailsPhotoCount;
    @BindView(R.id.tv_zu_xiezilou_details_photo_vr)
    TextView mTvZuXieZiLouDetailsPhotoVr;
    @BindView(R.id.tv_zu_xiezilou_details_photo_shinei)
    TextView mTvZuXieZiLouDetailsPhotoShinei;
    /**
     * Details payload from the last successful load. It is null until the success callback of
     * getZuXieZiLouData stores it, and the map marker callback, most click handlers, the chat card
     * and the share posters read it afterwards.
     */
    private ZuXieZiLouDetailsBean.DataBean zuXieZiLouDetailsBeanData;
    @BindView(R.id.civ_zu_xiezilou_details_bottom_icon)
    CircleImageView mCivZuXieZiLouDetailsBottomIcon;
    @BindView(R.id.tv_zu_xiezilou_details_bottom_ren_name)
    TextView mTvZuXieZiLouDetailsBottomRenName;
    @BindView(R.id.tv_zu_xiezilou_details_bottom_dian_name)
    TextView mTvZuXieZiLouDetailsBottomDianName;
    // 百度地图相关
    @BindView(R.id.mp_zu_xiezilou_bmapView)
    MapView mMpZuXieZiLouBmapView;
    /**
     * Media fields filled by setViewPageVData from the details reply; mQuanJing and
     * mShiPingFengMian are also handed on to HouseDetailPagerAdapter.
     */
    private List<ZuXieZiLouDetailsBean.DataBean.MeitiBean.ZhaopianBean> zhaopianBeans;
    private String mShiPin;
    private String mShiPingFengMian;
    private String mQuanJing;
    private String mQuanJinFM;
    @BindView(R.id.vp_zu_xiezilou_details_photo)
    ViewPager mVpZuXieZiLouDetailsPhoto;
    @BindView(R.id.iv_zu_xiezilou_gaunzhu)
    ImageView mIvZuXieZiLouGaunZhu;
    @BindView(R.id.iv_zu_xiezilou_xiaoxi)
    ImageView mIvZuXieZiLouXiaoXi;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    @BindView(R.id.tv_location_top_title)
    TextView mTvLocationTopTitle;
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    @BindView(R.id.ly_zu_xiezilou_ditu_jiansuo)
    LinearLayout mLyZuXieZiLouDituJiansuo;
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    @BindView(R.id.ry_zu_xiezilou_details_ditu_info)
    RecyclerView mRyZuXieZiLouDetailsDituInfo;
    @BindView(R.id.tv_second_house_details_vr)
    TextView mTvSecondHouseDetailsVr;
    @BindView(R.id.tv_second_house_details_video)
    TextView mTvSecondHouseDetailsVideo;
    @BindView(R.id.tv_second_house_details_photo)
    TextView mTvSecondHouseDetailsPhoto;
    @BindView(R.id.tv_second_house_details_huxing)
    TextView mTvSecondHouseDetailsHuXing;
    @BindView(R.id.tv_zu_xiezilou_appointment_see_house)
    TextView mTvZuXiezilouAppointmentSeeHouse;
    @BindView(R.id.tv_zu_xiezilou_my_intent)
    TextView mTvZuXiezilouMyIntent;
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    @BindView(R.id.ll_zu_xiezilou_detials_photo_table)
    LinearLayout mLlZuXieZiLouDetialsPhotoTable;
    @BindView(R.id.tv_zu_xiezilou_details_build_name)
    TextView mTvZuXieZiLouDetailsBuildName;
    @BindView(R.id.tv_zu_xiezilou_details_zongjia)
    TextView mTvZuXieZiLouDetailsZongJia;
    @BindView(R.id.tv_zu_xiezilou_location)
    TextView mTvZuXieZiLouLocation;
    @BindView(R.id.ly_yezhu_zijian)
    LinearLayout mLyYeZhuZiJian;
    @BindView(R.id.bt_zu_xiezilou_details_fujing_number)
    Button mBtZuXieZiLouDetailsFujingNumber;
    @BindView(R.id.tv_yezhu_update_time)
    TextView mTvYeZhuUpdateTime;
    @BindView(R.id.tv_yezhu_content)
    TextView mTvYeZhuContent;
    /**
     * Listing id from the ZUXIEZILOU extra; sent with the details, follow, claim, share, chat card
     * and viewing-record calls.
     */
    private String mZuXieZiLouId;
    /**
     * City code and name saved in preferences. They are compared with the listing's city to show a
     * warning after loading, and read again before the more-listings buttons decide whether to ask
     * about switching city.
     */
    private String mCityCode;
    /**
     * User id and login state come from the user_model preference, read in initView and again on
     * every resume; loginState 1 is what the follow, claim, appointment and chat paths test.
     */
    private String mUserId;
    /**
     * Single-element array holding the biaoqian extra; each chat card receives it as its room word
     * list.
     */
    private String[] biaoqianArray;
    private ZuXieZiLouDetailsDianPingAdapter mZuXieZiLouDetailsDianPingAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private ZuXieZiLouFuJingAdapter mZuXieZiLouFuJingAdapter;
    private ZuXieZiLouXiHuanAdapter mZuXieZiLouXiHuanAdapter;
    private String mCityName;
    private int loginState;
    /**
     * Loading dialog shared by the claim and poster-share flows; each flow replaces it when it
     * starts, and its callbacks or onResume close it.
     */
    private Dialog loadingDialog;
    private HouseDetailPagerAdapter mHouseDetailPagerAdapter;
    /**
     * Whether the user follows this listing; the follow icon tap sends unfollow when true and
     * follow when false, and the flag flips only after the server reports success.
     */
    private boolean isGuanZhu;
    /**
     * Both map searches are created in initView with their listeners and destroyed in onDestroy.
     */
    private PoiSearch mPoiSearch = null;
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Listing coordinates parsed by setBaiDuMap. They hold 0.0 until then, and the marker, the
     * peripheral searches and the peripheral page all use whatever values are held at the time.
     */
    private double longitude;
    private double latitude;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    /**
     * Id of the viewing record made on the latest resume; onStop updates that record's time.
     */
    private String mWatchUUID;
    /**
     * Five peripheral types built in initView; the type adapter shows them, and
     * onItemClickListener2 reads a tapped type's title from here by position.
     */
    private List<HouseMatingBean> peripheralTypeList;
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {

        // The stop result is only logged. The callback is what triggers placing the listing marker
        // at latitude/longitude with the building name, so it needs the details to be loaded.
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {

            //房源marker经纬度
            LatLng latLng = new LatLng(latitude, longitude);
            //生成marker的视图
            View view = LayoutInflater.from(ZuXieZiLouDetailsActivity.this).inflate(R.layout.details_map_layout, null);
            //获取各ui控件
            TextView tv_house_peripheral_name = view.findViewById(R.id.tv_house_peripheral_name);


            // The building name comes from the stored bean, which getZuXieZiLouData sets before
            // setBaiDuMap starts this search, so it is in place when the callback runs.
            tv_house_peripheral_name.setText(zuXieZiLouDetailsBeanData.getMingcheng());

            // fromView renders the inflated label layout into a bitmap, so the marker icon is the
            // building name label itself.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            //获得覆盖物
            MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);

            //设置所有手势失效
            mMpZuXieZiLouBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            //隐藏百度地图的放大缩小
            mMpZuXieZiLouBmapView.showZoomControls(false);

            //显示
            mMpZuXieZiLouBmapView.getMap().addOverlay(options);

            //当前地图定位到中心点
            //更地地图视图
            //构建缩放状态
            MapStatus.Builder statusBuilder = new MapStatus.Builder();
            //设置缩放级别
            statusBuilder.zoom(16f);
            //设置缩放状态为上述设置
            mMpZuXieZiLouBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));

            // The zoom update runs first and the centre update second; newLatLng changes only the
            // centre, so the map ends at level 16 over the listing.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            mMpZuXieZiLouBmapView.getMap().setMapStatus(update);

            // Any marker tap opens the peripheral page on the transit type at the listing
            // coordinates, with the same extras as the tv_details_ditu_zhoubian tap.
            mMpZuXieZiLouBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {

                    Intent intent = new Intent();
                    intent.setClass(ZuXieZiLouDetailsActivity.this, HouseDetailsToPeripheralActivity.class);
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
    // 用来存放提取出来的的imgList（这是真正用来展示在activity界面上的）
    private List<String> mImagesList = new ArrayList<>();

    /**
     * Sent as the type field of both the follow and unfollow request bodies.
     */
    private int mType = 6;
    /**
     * getYx() values for which an auto-reply has been posted; sendCustomZuXieZiLouMessage and
     * postZiDongHuiFu reload it from the yxList JSON in the share_date preferences before using
     * it.
     */
    private ArrayList<String> dataList =new ArrayList<>();
    /**
     * Scenario value sent with each viewing record; nothing in this class changes it from 0.
     */
    private int mScenario = 0;//浏览场景

    /**
     * Latest POI list from onGetPoiResult, handed to the overlay adapter together with clickFlag.
     */
    private List<PoiInfo> allPoi;
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        // Any non-success result shows the toast. NO_ERROR replaces allPoi; RESULT_NOT_FOUND
        // empties it and shows the empty list under the new clickFlag.
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show("未搜索到POI数据,搜索范围为5km之内");
                // A null result returns after the toast. For error codes other than NO_ERROR and
                // RESULT_NOT_FOUND, nothing below runs, so the list keeps the rows of the previous
                // search.
                if (result == null) {
                    return;
                }
            }
            LogUtil.e("wrui="+result.error);
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                // The new result replaces allPoi, and the adapter is set on the RecyclerView again
                // after each update.
                allPoi = result.getAllPoi();

                // clickFlag holds the type index set by the tap that started the search, or 0 for
                // the first search from setBaiDuMap.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyZuXieZiLouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                // A not-found result shows an empty list, so rows of the previously chosen type do
                // not stay on screen.
                allPoi = new ArrayList<>();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyZuXieZiLouDetailsDituInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);

            }
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    /**
     * 点击查看全部户型图得选中状态；
     */
    private boolean isseleted = true;
    /**
     * 当前选中的周边设施类型
     */
    private int  clickFlag;
    /**
     * Raw biaoqian extra from the intent; it is forwarded to the appointment page and wrapped in
     * biaoqianArray for chat cards.
     */
    private String biaoqian;

    @Override
    public View createView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_zu_xiezilou_details, null);
        ButterKnife.bind(this, inflate);
        ShareViewUtil.setOnItemClickListener(this);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        return inflate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle: it is resumed here, paused in onPause and
        // destroyed in onDestroy.
        mMpZuXieZiLouBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        // When no user_model is stored, mUserId and loginState keep their earlier values.
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }

        // 保存浏览记录
        if (!TextUtils.isEmpty(mUserId)) {
            // A new record id is made on each resume, so leaving and coming back starts a new
            // viewing record; onStop later updates the record with this id.
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mZuXieZiLouId, 4, mScenario, mUserId);// 添加写字楼浏览记录
        }
        // The poster success path hands the request off without closing loadingDialog, so the
        // dialog and the share popup are closed here when the page resumes.
        if (loadingDialog != null) {
            DialogLogingUtil.closeDialog(loadingDialog);
            ShareViewUtil.cancalPopupWindow(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMpZuXieZiLouBmapView.onPause();
    }

    /**
     * initView must run before the details request, because it reads the listing id and the user
     * id that getZuXieZiLouData sends.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initAction() {
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        // The base title bar is hidden and the status bar made transparent; the page's own top
        // bar, mLyTopBack, is shown by the scroll listener instead.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        initView();
        getZuXieZiLouData(mUserId, mZuXieZiLouId);
    }

    private void initView() {
        // 根据索引获取相应的ID
        mZuXieZiLouId = getIntent().getStringExtra(ZUXIEZILOU);

        // May be null when the launcher gave no biaoqian; it then reaches biaoqianArray and the
        // appointment extra as null.
        biaoqian = getIntent().getStringExtra("biaoqian");
        // The null check keeps the existing list object, and the five entries are appended each
        // time this runs.
        if(peripheralTypeList == null){
            peripheralTypeList = new ArrayList<>();
        }
        // The order matters: positions 0 to 4 match the clickFlag values in onItemClickListener2.
        // Only the first entry is pre-selected, because setBaiDuMap's first search uses the
        // transit keyword while clickFlag is still 0.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));
        biaoqianArray = new String[]{biaoqian};

        // Read before the adapters are built, so the review adapter below is created with the user
        // id as it stands now.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // 获取当前所在的城市ID
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // An empty stored city code turns off both the mismatch toast after loading and the
        // city-switch buttons.
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");

        // Listeners are attached here, before setBaiDuMap starts any search, so the first results
        // have somewhere to go.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        //悬浮于地图上得周边设施
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        mRyZuXieZiLouDetailsDituInfo.setLayoutManager(new LinearLayoutManager(this));


        // 点评数据
        mZuXieZiLouDetailsDianPingAdapter = new ZuXieZiLouDetailsDianPingAdapter(this,mUserId,mZuXieZiLouId);
        // The review adapter received mUserId and the listing id as String values at construction,
        // so a later reassignment of mUserId on resume does not reach it.
        mZuXieZiLouDetailsDianPingAdapter.setOnItemClickListener(this);
        mRyZuXieZiLouDetailsDianping.setLayoutManager(new LinearLayoutManager(this));


        //附近房源的数据数据
        mZuXieZiLouFuJingAdapter = new ZuXieZiLouFuJingAdapter(this);
        // Nearby listings scroll horizontally, and the recommended list below uses the default
        // vertical layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyZuXieZiLouDetailsFujing.setLayoutManager(linearLayoutManager);


        //猜你喜欢的数据
        mZuXieZiLouXiHuanAdapter = new ZuXieZiLouXiHuanAdapter(this);
        mRyZuXieZiLouDetailsXihuan.setLayoutManager(new LinearLayoutManager(this));

        //周边设施类型适配器
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager2);
        // The type strip is filled right away, while the POI list gets its adapter only when the
        // first search result arrives.
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);

        // The scroll listener needs API 23, so older devices never show the floating top bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNsZuXieZiLouHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // Scrolling down at any offset shows the top bar and, once the bean exists,
                    // the building name. The bar hides only at offset 0, so scrolling part way
                    // back up leaves it shown.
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
     * Loads the details for the given user and listing. A failed request closes the page, and a
     * reply whose data is null leaves the page unfilled with no error shown.
     */
    private void getZuXieZiLouData(String mUserId, String mZuXieZiLouId) {
        mRetrofitRequestInterface.getShangYeZuXieZiLouDetails(mUserId, mZuXieZiLouId).enqueue(new ExtedRetrofitCallback<ZuXieZiLouDetailsBean>() {
            @Override
            public void responseSuccess(ZuXieZiLouDetailsBean zuXieZiLouDetailsBean) {

                // The network state is reported as success before the data check, so a reply with
                // null data still counts as a successful load.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);

                if (zuXieZiLouDetailsBean.getData() != null) {
                    // Stored before the setters below, because the map marker callback and later
                    // click handlers read the bean from this field.
                    zuXieZiLouDetailsBeanData = zuXieZiLouDetailsBean.getData();


                    // The header joins city, district and address with bars; for example A, B and
                    // C give "A | B | C".
                    tv_dizhi.setText(zuXieZiLouDetailsBeanData.getCityname() + " | " + zuXieZiLouDetailsBeanData.getQuyu() + " | " + zuXieZiLouDetailsBeanData.getDizhi());


                    // Media comes first, then the map searches, then the plain fields; the map
                    // callback only needs the bean already stored above.
                    setViewPageVData(zuXieZiLouDetailsBeanData.getMeiti());
                    // 百度地图数据
                    setBaiDuMap(zuXieZiLouDetailsBeanData.getLocal());
                    setViewData(zuXieZiLouDetailsBeanData);

                    // Only a warning toast is shown here, with no city switch. The listing's city
                    // code is trimmed before the compare, and its city name is trimmed only for
                    // the message.
                    if (!TextUtils.isEmpty(mCityCode) && !mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                        // 当前城市与浏览房源城市不符合
                        String cityname = zuXieZiLouDetailsBeanData.getCityname().trim();
                        ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + cityname + "房源");
                    }

                    // The server's guanzhu flag counts only for a logged-in user (loginState 1);
                    // otherwise the icon shows not-followed and isGuanZhu is false.
                    if (loginState == 1) {
                        if (zuXieZiLouDetailsBeanData.getGuanzhu() == 1) {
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


            // Any failed details request finishes the activity after the base callback has done
            // its own error handling.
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
     * Parallel to mImagesList: each media item adds one entry to both lists under the same
     * condition, so index i in one matches index i in the other and the pager position i.
     */
    private List<HouseDetasPhotoTypeBean> mAllImagesList = new ArrayList<>();//这个存放的是所有的混在一起。之后用于viewpaper的显示

    /**
     * 图片、视频、VR展示的数据
     *
     * @param dataBean
     */
    private void setViewPageVData(ZuXieZiLouDetailsBean.DataBean.MeitiBean dataBean) {

        // The order of appending fixes the pager order: VR first, then video, then the photos in
        // server order.
        zhaopianBeans = dataBean.getZhaopian();// 照片列表数据
        mShiPin = dataBean.getShipin();// 视频
        mShiPingFengMian = dataBean.getShipinfengmian();// 视频封面
        mQuanJing = dataBean.getQuanjing();// 全景
        mQuanJinFM = dataBean.getQuanjingfengmian();// 全景封面

        // The VR entry is added only when both the VR address and its cover are non-empty.
        // mImagesList gets the cover, while mAllImagesList gets the VR address typed as VR.
        if (!TextUtils.isEmpty(mQuanJing)) {
            // VR 全景列表页显示数据，只能显示封面
            if (!TextUtils.isEmpty(mQuanJinFM)) {
                mImagesList.add(mQuanJinFM);
                HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mQuanJing, "全景");//用于做viewpager未知与数据的匹配
                mAllImagesList.add(houseDetasPhotoTypeBean);//混合在一起显示
                mTvSecondHouseDetailsVr.setVisibility(View.VISIBLE);

            }
        } else {
            mTvSecondHouseDetailsVr.setVisibility(View.GONE);

        }

        // For video, mImagesList gets the video address itself, and the cover reaches the adapter
        // separately as mShiPingFengMian.
        if (!TextUtils.isEmpty(mShiPin)) {
            // 视频列表显示数据，只能显示封面
            mImagesList.add(mShiPin);
            HouseDetasPhotoTypeBean houseDetasPhotoTypeBean = new HouseDetasPhotoTypeBean(mShiPin, "视频");//用于做viewpager未知与数据的匹配
            mAllImagesList.add(houseDetasPhotoTypeBean);//混合在一起显示
            mTvSecondHouseDetailsVideo.setVisibility(View.VISIBLE);
        } else {
            mTvSecondHouseDetailsVideo.setVisibility(View.GONE);

        }

        // Each photo is typed by its biaoqian: exactly "户型图" makes a floor-plan entry, and any
        // other value, including null, makes a plain photo entry.
        if (zhaopianBeans != null && zhaopianBeans.size() > 0) {
            // 获取照片数据
            for (int i = 0; i < zhaopianBeans.size(); i++) {

                // Every photo address goes to mImagesList whatever its type, keeping both lists
                // the same length.
                mImagesList.add(zhaopianBeans.get(i).getDizhi());
                if ("户型图".equals(zhaopianBeans.get(i).getBiaoqian())) {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "户型图"));
                } else {
                    mAllImagesList.add(new HouseDetasPhotoTypeBean(zhaopianBeans.get(i).getDizhi(), "照片"));
                }
            }
            mTvSecondHouseDetailsPhoto.setVisibility(View.VISIBLE);
            // The floor-plan tab ends up visible only if some entry is a floor plan: each
            // non-match hides it, and the first match shows it and stops. For example, entries
            // [VR, photo, plan] give hide, hide, show.
            for (int i = 0; i < mAllImagesList.size(); i++) {
                if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.VISIBLE);

                    break;
                } else {
                    mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);
                }

            }

        } else {
            //没有照片时隐藏照片和户型图选项
            mTvSecondHouseDetailsPhoto.setVisibility(View.GONE);
            mTvSecondHouseDetailsHuXing.setVisibility(View.GONE);

        }
        // At start, the tab matching the type of the first pager entry is highlighted; with no
        // media at all, no tab is styled.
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

        // 滑动效果
        mHouseDetailPagerAdapter = new HouseDetailPagerAdapter(mImagesList, this, mQuanJing, mShiPingFengMian,mAllImagesList,"",dataBean.getVr());
        mVpZuXieZiLouDetailsPhoto.setAdapter(mHouseDetailPagerAdapter);
        // A swipe restyles the tabs from the type of the entry at the new position, using the same
        // four styles as the tab taps in onClick.
        mVpZuXieZiLouDetailsPhoto.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页卡切换监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    // isseleted is false only right after a tab tap that changed the page, which has
                    // already styled the tabs. That one page change skips the restyle and then
                    // re-arms it.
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
     * Index 0 of the local list is read as longitude and index 1 as latitude; when either is
     * empty, no marker and no nearby search happen. For example, ["120.1", "30.2"] sets longitude
     * 120.1 and latitude 30.2, and LatLng takes them in latitude, longitude order.
     */
    private void setBaiDuMap(List<String> localList) {
        if (!TextUtils.isEmpty(localList.get(0)) && !TextUtils.isEmpty(localList.get(1))) {
            // Double.valueOf throws NumberFormatException on a non-numeric string, and nothing
            // here catches it.
            longitude = Double.valueOf(localList.get(0));
            // Both searches start only after both coordinates are set. The stop search's callback
            // places the marker, and the nearby search asks for up to 3 results per page within a
            // 3000 m radius.
            latitude = Double.valueOf(localList.get(1));

            //推荐上车点检索，结果回调中标注房源位置
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption().location(new LatLng(latitude, longitude)));
            //周边公交检索
            mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)

                    .keyword("公交"));
        }


    }

    /**
     * Fills the listing fields from the bean. The bottom agent bar and the review list come from
     * the reviews, so with an empty review list they stay as laid out.
     */
    private void setViewData(ZuXieZiLouDetailsBean.DataBean dataBean) {
        if (dataBean != null) {

            mTvZuXieZiLouLocation.setText(dataBean.getDizhi());

            mTvZuXieZiLouDetailsBuildName.setText(dataBean.getMingcheng());
            mTvZuXieZiLouDetailsZongJia.setText(dataBean.getZujin());
            mTvZuXieZiLouDetailsDanJia.setText(dataBean.getDanjia());
            mTvZuXieZiLouDetailsJianzhuMianji.setText(dataBean.getMianji());
            mTvZuXieZiLouDetailsLoucheng.setText(dataBean.getLouceng());
            mTvZuXieZiLouDetailsLeixing.setText(dataBean.getLeixing());
            mTvZuXieZiLouDetailsZhuangxiu.setText(dataBean.getZhuangxiu());
            mTvZuXieZiLouDetailsShiYong.setText(dataBean.getShiyong());
            mTvZuXieZiLouDetailsFeiYONG.setText("");
            mTvZuXieZiLouDetailsGongwei.setText(dataBean.getGongwei());
            // The location line joins district and address with a hyphen, for example "B-C".
            mTvZuXieZiLouDetailsWeizhi.setText(dataBean.getQuyu() + "-" + dataBean.getDizhi());
            // For example, fujinbishu 12 shows "附近在租12套写字楼".
            mBtZuXieZiLouDetailsFujingNumber.setText("附近在租" + dataBean.getFujinbishu() + "套写字楼");
            // 点评信息
            if (dataBean.getDianping() != null && dataBean.getDianping().size() > 0) {
                // The avatar of the first review loads with a circular transform; the default
                // avatar shows while it loads and if loading fails.
                Glide.with(this)
                        .load(dataBean.getDianping().get(0).getTouxaing())//填入图片地址
                        .apply(new RequestOptions()//构建RequestOptions
                                .transform(new GlideCircularTransform(this))//设置Transform
                                .placeholder(R.drawable.icon_touxiang)//设置占位图片
                        )
                        .error(R.drawable.icon_touxiang)
                        .into(mCivZuXieZiLouDetailsBottomIcon);
                // Only the first review's agent fills the bottom bar, and the same agent is the
                // default target of the chat, call and avatar taps.
                mTvZuXieZiLouDetailsBottomRenName.setText(dataBean.getDianping().get(0).getXingming());
                mTvZuXieZiLouDetailsBottomDianName.setText(dataBean.getDianping().get(0).getMendian());

                // The review adapter gets its list only when reviews exist, so an empty review
                // list leaves the RecyclerView without an adapter.
                mZuXieZiLouDetailsDianPingAdapter.setXieZiLouDianPingInfo(dataBean.getDianping());
                mRyZuXieZiLouDetailsDianping.setAdapter(mZuXieZiLouDetailsDianPingAdapter);
            }

            // 附近楼盘信息
            mZuXieZiLouFuJingAdapter.setZuXieZiLouFuJingListData(dataBean.getFujinfang());
            // The nearby and recommended lists are set with no emptiness check; their adapters get
            // whatever the bean holds.
            mRyZuXieZiLouDetailsFujing.setAdapter(mZuXieZiLouFuJingAdapter);

            //猜你喜欢数据信息
            mZuXieZiLouXiHuanAdapter.setZuXieZiLouXiHuanHouseListData(dataBean.getTuijianfang());
            mRyZuXieZiLouDetailsXihuan.setAdapter(mZuXieZiLouXiHuanAdapter);

            // 业主自荐

            int zijian = dataBean.getZijian();
            // zijian 1 shows the owner's own write-up with its time and text; any other value
            // hides the whole block.
            if (zijian == 1) {
                mLyYeZhuZiJian.setVisibility(View.VISIBLE);
                mTvYeZhuUpdateTime.setText(dataBean.getZijian_time());
                mTvYeZhuContent.setText(dataBean.getZijian_txt());
            } else {
                mLyYeZhuZiJian.setVisibility(View.GONE);
            }
        }

    }

    /**
     * One ButterKnife handler for all the listed ids. Branches that need login open LoginActivity
     * and return; the others read zuXieZiLouDetailsBeanData and the media lists as they stand.
     */
    @OnClick({R.id.iv_zu_xiezilou_xiaoxi, R.id.iv_back, R.id.tv_details_ditu_zhoubian, R.id.tv_zu_xiezilou_my_intent, R.id.tv_zu_xiezilou_appointment_see_house, R.id.iv_zu_xiezilou_share, R.id.civ_zu_xiezilou_details_bottom_icon, R.id.bt_zu_xiezilou_details_more_house, R.id.bt_zu_xiezilou_details_zaixian_wen, R.id.bt_zu_xiezilou_details_call_dianhua, R.id.bt_zu_xiezilou_details_fujing_number, R.id.iv_zu_xiezilou_gaunzhu, R.id.iv_base_back,
            R.id.tv_second_house_details_vr, R.id.tv_second_house_details_video, R.id.tv_second_house_details_photo, R.id.tv_second_house_details_huxing})
    public void onClick(View view) {
        // A single Intent serves the whole switch and is reused by whichever branch starts a
        // screen, including the confirm lambdas of the city-switch dialogs.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_second_house_details_vr:
                /**
                 * 定位到第一张全景（PhotoType是"全景"的第一张图对应的索引）
                 */
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    // The scan runs from the start and stops at the first match; since VR is
                    // appended first, a VR entry is at index 0 when present.
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("全景".equals(mAllImagesList.get(i).getPhotoType())) {
                            // Cleared before setCurrentItem, unless that page is already shown, so
                            // the page-change callback does not restyle again; the tab styling
                            // follows right here.
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);//1.给viewpager设置索引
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
                /**
                 * 定位到第一张视频（PhotoType是"视频"的第一张图对应的索引）
                 */
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("视频".equals(mAllImagesList.get(i).getPhotoType())) {
                            // Same selection rule as the VR tab, applied to the first video entry.
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);//1.给viewpager设置索引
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
                /**
                 * 定位到第一张照片（PhotoType是"照片"的第一张图对应的索引）
                 */
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("照片".equals(mAllImagesList.get(i).getPhotoType())) {
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);//1.给viewpager设置索引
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
                /**
                 * 定位到第一张户型图（PhotoType是"户型图"的第一张图对应的索引）
                 */
                if (mAllImagesList != null && mAllImagesList.size() > 0) {
                    for (int i = 0; i < mAllImagesList.size(); i++) {
                        if ("户型图".equals(mAllImagesList.get(i).getPhotoType())) {
                            // For example, with entries [VR, video, photo, plan] and page 0
                            // showing, isseleted becomes false, page 3 is selected, its callback
                            // skips the restyle and re-arms the flag, and the styling below marks
                            // the floor-plan tab.
                            isseleted = mVpZuXieZiLouDetailsPhoto.getCurrentItem() == i;
                            mVpZuXieZiLouDetailsPhoto.setCurrentItem(i);//1.给viewpager设置索引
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
            case R.id.tv_zu_xiezilou_my_intent:
                // 认领房源
                if (loginState == 1) {
                   // Claiming needs login; showDialog asks for confirmation before anything is
                   // sent.
                   showDialog();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            //预约看房
            case R.id.tv_zu_xiezilou_appointment_see_house:


                // Booking a viewing needs login; a logged-out user goes to the login screen and
                // nothing else happens.
                if (loginState == 1) {

                    intent.setClass(this, AppointmentSeeZuXieZiLouActivity.class);
                    // The review list and the whole details bean go as Serializable extras, along
                    // with the listing id and biaoqian.
                    List<ZuXieZiLouDetailsBean.DataBean.DianpingBean> zuXieZiLouDLDianPingData = zuXieZiLouDetailsBeanData.getDianping();
                    Bundle bundleReOfficeDetail = new Bundle();
                    bundleReOfficeDetail.putSerializable("takelookhouse", (Serializable) zuXieZiLouDLDianPingData);
                    bundleReOfficeDetail.putSerializable("zuxiezilouDetailsBeanData", zuXieZiLouDetailsBeanData);
                    intent.putExtras(bundleReOfficeDetail);
                    intent.putExtra("secondhouseid", mZuXieZiLouId);
                    intent.putExtra("biaoqian",biaoqian);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            case R.id.tv_details_ditu_zhoubian:
                // Opens the peripheral page on the transit type at the listing coordinates, with
                // the same extras as a marker tap.
                intent.setClass(this, HouseDetailsToPeripheralActivity.class);
                intent.putExtra("long", longitude);
                intent.putExtra("lat", latitude);
                intent.putExtra("peripheralType", "交通");
                startActivity(intent);
                break;
            case R.id.iv_back:
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.iv_zu_xiezilou_xiaoxi:
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_zu_xiezilou_share:
                // Only shows the share popup; the chosen channel comes back through
                // onItemClickListener(String).
                ShareViewUtil.createShareView(this);
                break;
            case R.id.iv_zu_xiezilou_gaunzhu:
                // Follow needs login. isGuanZhu picks which request is sent, and the icon changes
                // only after the server confirms.
                if (loginState == 1) {
                    if (isGuanZhu) {
                        houseQuXiaoGuanZhu();
                    } else {
                        houseJiaGuanZhu();
                    }
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                break;
            case R.id.civ_zu_xiezilou_details_bottom_icon:
                // Opens the first reviewing agent's store page with that agent's id and name; with
                // no reviews the tap does nothing.
                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    intent.setClass(this, AgentStoreActivity1.class);
                    intent.putExtra("agentid", zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    intent.putExtra("agentname", zuXieZiLouDetailsBeanData.getDianping().get(0).getXingming());
                    startActivity(intent);
                }
                break;
            case R.id.bt_zu_xiezilou_details_fujing_number:
                // The city is read again from preferences here, so a switch made on another screen
                // since the load is taken into account; an empty stored city makes the tap do
                // nothing.
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode)) {
                    // When the listing's city differs, the user is asked first. Confirming saves
                    // the listing's city code and name, posts CityCodeChangeState on EventBus,
                    // opens the office list with the listing name and finishes this page.
                    if (!mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = view1.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + zuXieZiLouDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(v -> {
                            SharedPreferencesUtil.setParam(this, "citycode", zuXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", zuXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuXieZiLouDetailsBeanData.getCitycode());
                            // The event carries the untrimmed city code, while the preference
                            // stores the trimmed one.
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ShangYeZuXieZiLouActivity.class);
                            intent.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intent);
                            finish();
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view2 -> dialog.dismiss());
                        dialog.show();
                    } else {
                        intent.setClass(this, ShangYeZuXieZiLouActivity.class);
                        intent.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            case R.id.bt_zu_xiezilou_details_more_house:
                mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
                if (!TextUtils.isEmpty(mCityCode)) {
                    // Same city check and confirm dialog as the nearby-count button above.
                    if (!mCityCode.equals(zuXieZiLouDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView tv_warning_content = view1.findViewById(R.id.tv_warning_content);
                        tv_warning_content.setText("当前城市为" + mCityName + "是否切换城市为" + zuXieZiLouDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(v -> {
                            SharedPreferencesUtil.setParam(this, "citycode", zuXieZiLouDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(this, "cityname", zuXieZiLouDetailsBeanData.getCityname());
                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(zuXieZiLouDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(this, ShangYeZuXieZiLouActivity.class);
                            intent.putExtra("maishangpuname", zuXieZiLouDetailsBeanData.getMingcheng());
                            dialog.dismiss();
                            startActivity(intent);
                            finish();
                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view2 -> dialog.dismiss());
                        dialog.show();
                    } else {

                        intent.setClass(this, ShangYeZuXieZiLouActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            case R.id.bt_zu_xiezilou_details_zaixian_wen:
                // 在线问，点击倒聊天界面

                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // Chat needs at least one review, because its partner is the first reviewing
                    // agent, and a logged-in user.
                    if (loginState == 1) {
                        sendCustomZuXieZiLouMessage(0, false);
                        // The analytics call records the first agent's id with the listing id.
                        MaiDianActionUtils.maiDianAction(mUserId, 1, 1, 5, mZuXieZiLouId, zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());
                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                } else {
                    // With no reviews there is no agent to chat with, so only a toast is shown.
                    ToastUtils.show("暂无点评信息，微聊无法使用");
                }


                break;
            case R.id.bt_zu_xiezilou_details_call_dianhua:
                // 拨打电话

                if (zuXieZiLouDetailsBeanData != null && zuXieZiLouDetailsBeanData.getDianping() != null && zuXieZiLouDetailsBeanData.getDianping().size() > 0) {
                    // This branch tests a non-empty Preferences.getUserAccount(), not loginState;
                    // without an account the login screen opens.
                    if (!TextUtils.isEmpty(Preferences.getUserAccount())) {
                        if (!TextUtils.isEmpty(zuXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao())) {
                            // Dials the first reviewing agent's number; the analytics call below
                            // passes that agent's id.
                            GeneralUtil.callPhone(zuXieZiLouDetailsBeanData.getDianping().get(0).getShoujihao(), ZuXieZiLouDetailsActivity.this);


                            // 埋点
                            MaiDianActionUtils.maiDianAction(mUserId, 2, 1, 5, mZuXieZiLouId, zuXieZiLouDetailsBeanData.getDianping().get(0).getYuangongid());


                        } else {
                            ToastUtils.show("拨打的手机号码不能为空");
                        }

                    } else {
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                } else {
                    // With no reviews there is no number to call, so only a toast is shown.
                    ToastUtils.show("暂无点评信息，暂时不能拨打电话");
                }


                break;
            default:
                break;
        }

    }

    private void getHouseShareInfo() {
        mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 1, mZuXieZiLouId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
            @Override
            public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {
                DialogLogingUtil.closeDialog(loadingDialog);
                shareBaseInfoData = houseShareBaseInfo.getData();

                ShareViewUtil.createShareView(ZuXieZiLouDetailsActivity.this);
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
     * Sends the unfollow request with the same body as follow. A success reply clears isGuanZhu,
     * resets the icon and posts GuanZhuUpdataStateBean on EventBus; a null body or failure flag
     * changes nothing.
     */
    private void houseQuXiaoGuanZhu() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseQuXiaoGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
                        isGuanZhu = false;
                        mIvZuXieZiLouGaunZhu.setImageResource(R.drawable.collection);
                        // Lets other screens that listen on EventBus refresh their follow state;
                        // the follow path posts the same event.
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
     * Mirror of the unfollow call: a success reply sets isGuanZhu, shows the filled icon and posts
     * the same event.
     */
    private void houseJiaGuanZhu() {
        RequestBody requestBody = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRetrofitRequestInterface.getHouseGuanZhu(requestBody).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    if (jiaGuanZhuBean.isSuccess()) {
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
     * Body shared by follow and unfollow: the user id, mType and the listing id under index. The
     * catch only logs, so a failed put returns the object with the fields added so far.
     */
    private JSONObject getJiaGuanZhuParameter() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", mUserId);
            json.put("type", mType);
            json.put("index", mZuXieZiLouId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Posts the auto-reply for the agent at position in the review list. On a non-null reply it
     * stores the send time as fasongTime1 and appends that agent's getYx() value to the yxList
     * JSON, which sendCustomZuXieZiLouMessage reads to decide whether to resend the card.
     */
    private void postZiDongHuiFu(int position) {
        RequestBody requestBody = RequestUtil.getReuqestBody(getZiDongHuiFuParameter(position));
        mRetrofitRequestInterface.postZiDongHuiFu(requestBody).enqueue(new ExtedRetrofitCallback<ZiDongHuiFuBean>() {
            @Override
            public void responseSuccess(ZiDongHuiFuBean ziDongHuiFuBean) {
                if (ziDongHuiFuBean != null) {
                    // fasongTime1 is the starting point of the 120000 ms window checked in
                    // sendCustomZuXieZiLouMessage.
                    long sendTime = new Date(System.currentTimeMillis()).getTime();
                    SharedPreferencesUtil.setParam(ZuXieZiLouDetailsActivity.this, "fasongTime1", sendTime);
                    // 记录已自动回复过的经纪人云信账号
                    SharedPreferences shareDate = getSharedPreferences("share_date", Context.MODE_PRIVATE);
                    // An empty string means no list is stored, either before any auto-reply or
                    // after the window has cleared it.
                    String yxListData = shareDate.getString("yxList", "");
                    Gson gson = new Gson();
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // A stored list is parsed, extended and written back. With nothing stored, the
                    // in-memory dataList is extended and saved instead.
                    if (!TextUtils.isEmpty(yxListData)) {
                        dataList = gson.fromJson(yxListData, new TypeToken<List<String>>() {
                        }.getType());
                        // The agent at position must still be in the bean's review list when this
                        // reply arrives.
                        dataList.add(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String yxListJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = shareDate.edit();
                        edit.putString("yxList", yxListJson);
                        // commit writes synchronously, so the next chat tap reads the updated
                        // list.
                        edit.commit();
                    } else {
                        dataList.add(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                        String yxListJson = gson.toJson(dataList);
                        SharedPreferences.Editor edit = shareDate.edit();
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
     * Auto-reply body: fasong is the agent's getYx() value, jieshou is the user's account from
     * Preferences, and xingming is the agent's name.
     */
    private JSONObject getZiDongHuiFuParameter(int position) {
        String userAccount = Preferences.getUserAccount();
        JSONObject json = new JSONObject();
        try {
            json.put("userid", mUserId);
            // position must index an existing review, or get throws before the body is built.
            json.put("fasong", zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            json.put("jieshou", userAccount);
            json.put("xingming", zuXieZiLouDetailsBeanData.getDianping().get(position).getXingming());
            LogUtil.e("jsonObject=" + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Opens a P2P chat with a reviewing agent chosen by isFlagFragmentItem and position. When that
     * agent's getYx() value is not in the stored list, it also sets a listing card message through
     * UserInfoHelper and schedules postZiDongHuiFu two seconds later.
     */
    private void sendCustomZuXieZiLouMessage(int position, boolean isFlagFragmentItem) {
        long timestamp = new Date(System.currentTimeMillis()).getTime();
        /**isFlagFragmentItem为true时与点评列表中所点的经纪人聊天，否则与第一个经纪人聊天*/
        //记录本次发送时间
        SharedPreferencesUtil.setParam(this, "fasongTime2", timestamp);
        // fasongTime2 was set to now just above, so the difference below is the time since the
        // last auto-reply; with none stored, fasongTime1 defaults to 0 and the difference is the
        // whole clock value.
        long fasongTime1 = (long) SharedPreferencesUtil.getParam(this, "fasongTime1", 0L);
        long fasongTime2 = (long) SharedPreferencesUtil.getParam(this, "fasongTime2", 0L);

        SharedPreferences shareDate = getSharedPreferences("share_date", Context.MODE_PRIVATE);
        String yxLstData = shareDate.getString("yxList", "");
        Gson gson = new Gson();
        /**
         * 比较两次发送时间的间隔
         */
        dataList = gson.fromJson(yxLstData, new TypeToken<List<String>>() {
        }.getType());
        // For example, a last auto-reply at 1,000,000 ms and now 1,150,000 ms give 150,000, over
        // 120,000 ms (two minutes), so the list is cleared in memory and in preferences and the
        // card is sent again.
        long timeInterval = fasongTime2 - fasongTime1;
        if (timeInterval > 120000 && dataList != null) {
            dataList.clear();
            SharedPreferences.Editor edit = shareDate.edit();
            edit.putString("yxList", "");
            edit.commit();

        }
        // isContain stays false when dataList is null, which is what Gson returns for the empty
        // string stored before any auto-reply or after a clear.
        boolean isContain = false;
        if (isFlagFragmentItem) {
            if (dataList != null) {
                isContain = dataList.contains(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
            }
        } else {
            if (dataList != null) {
                isContain = dataList.contains(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
            }
        }
        if (isContain) {
            if (timeInterval > 120000 && !isContain) {

                if (isFlagFragmentItem) {
                    SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment customAttachment = new MyOrderAttachment();
                    customAttachment.setRoomCharId(mZuXieZiLouId);
                    customAttachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                    customAttachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                    customAttachment.setRoomType("租写字楼");
                    customAttachment.setRoomAverage("");
                    customAttachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                    customAttachment.setRoomOpen("");
                    customAttachment.setRoomUse("");
                    // biaoqianArray holds the single biaoqian extra from the launching intent, which
                    // may be null if the extra was not given.
                    customAttachment.setRoomWord(biaoqianArray);
                    if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        customAttachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        customAttachment.setRoomPicUrl("");
                    }
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, customAttachment));
                    new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
                } else {
                    SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                    UserInfoHelper.setFlag(true);
                    MyOrderAttachment customAttachment = new MyOrderAttachment();
                    customAttachment.setRoomCharId(mZuXieZiLouId);
                    customAttachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                    customAttachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                    customAttachment.setRoomType("租写字楼");
                    customAttachment.setRoomAverage("");
                    customAttachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                    customAttachment.setRoomOpen("");
                    customAttachment.setRoomUse("");
                    customAttachment.setRoomWord(biaoqianArray);
                    if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                        customAttachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                    } else {
                        customAttachment.setRoomPicUrl("");
                    }
                    UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, customAttachment));
                    new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
                }
            } else {
                if (isFlagFragmentItem) {
                    SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                } else {
                    SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                }
            }

        } else {
            // When the agent is not in the list, the session opens, a card is built from the bean
            // (id, name, rent, area, biaoqian and first photo), and the auto-reply for the same
            // position is posted 2000 ms later.
            if (isFlagFragmentItem) {
                SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(position).getYx());
                UserInfoHelper.setFlag(true);
                MyOrderAttachment customAttachment = new MyOrderAttachment();
                customAttachment.setRoomCharId(mZuXieZiLouId);
                customAttachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                customAttachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                customAttachment.setRoomType("租写字楼");
                customAttachment.setRoomAverage("");
                customAttachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                customAttachment.setRoomOpen("");
                customAttachment.setRoomUse("");
                customAttachment.setRoomWord(biaoqianArray);
                // The first photo address becomes the card picture; with no photos an empty string
                // is used.
                if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    customAttachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    customAttachment.setRoomPicUrl("");
                }
                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(position).getYx(), SessionTypeEnum.P2P, customAttachment));
                // Handler() binds to the calling main thread's looper, so the auto-reply request
                // starts there two seconds later and reads the bean at that time.
                new Handler().postDelayed(() -> postZiDongHuiFu(position), 2000);
            } else {
                // Same steps for the first reviewing agent, with the position fixed at 0 for the
                // session, the card and the auto-reply.
                SessionHelper.startP2PSession(ZuXieZiLouDetailsActivity.this, zuXieZiLouDetailsBeanData.getDianping().get(0).getYx());
                UserInfoHelper.setFlag(true);

                MyOrderAttachment customAttachment = new MyOrderAttachment();
                customAttachment.setRoomCharId(mZuXieZiLouId);
                customAttachment.setRoomName(zuXieZiLouDetailsBeanData.getMingcheng());
                customAttachment.setRoomPrice(zuXieZiLouDetailsBeanData.getZujin());
                customAttachment.setRoomType("租写字楼");
                customAttachment.setRoomAverage("");
                customAttachment.setRoomInfo(zuXieZiLouDetailsBeanData.getMianji());
                customAttachment.setRoomOpen("");
                customAttachment.setRoomUse("");
                customAttachment.setRoomWord(biaoqianArray);
                if (zuXieZiLouDetailsBeanData.getMeiti().getZhaopian() != null && zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().size() > 0) {
                    customAttachment.setRoomPicUrl(zuXieZiLouDetailsBeanData.getMeiti().getZhaopian().get(0).getDizhi());
                } else {
                    customAttachment.setRoomPicUrl("");
                }

                UserInfoHelper.setImMessage(MessageBuilder.createCustomMessage(zuXieZiLouDetailsBeanData.getDianping().get(0).getYx(), SessionTypeEnum.P2P, customAttachment));
                new Handler().postDelayed(() -> postZiDongHuiFu(0), 2000);
            }
        }
    }

    /**
     * A type tap moves the selection mark to the tapped position, then sets clickFlag and starts a
     * nearby search with that type's keyword; the reply arrives in onGetPoiResult. A null view
     * does nothing.
     */
    @Override
    public void onItemClickListener2(int position, View view) {
        if (view != null) {//周边设施类型切换
            Intent intent = new Intent();
            // This local list hides the field of the same name: the selection is changed on the
            // list the adapter returns, while the title below is read from the field by the same
            // position.
            List<HouseMatingBean> peripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (peripheralTypeList != null && peripheralTypeList.size() > 0) {
                for (int i = 0; i < peripheralTypeList.size(); i++) {
                    peripheralTypeList.get(i).setSelect(false);
                }
                // Clearing every flag before setting the tapped one keeps exactly one type
                // selected.
                peripheralTypeList.get(position).setSelect(true);
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            // The title switch relies on the field list having the same order as the adapter
            // positions, which initView sets up.
            if (!TextUtils.isEmpty(this.peripheralTypeList.get(position).getMatingTitle())) {
                String matingTitle = this.peripheralTypeList.get(position).getMatingTitle();
                switch (matingTitle) {
                    case "交通":
                        // clickFlag is set before the request so the asynchronous result is tagged
                        // with this type's index. The transit type searches the bus keyword, and
                        // the other types search their own title.
                        clickFlag = 0;
                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)
                                .keyword("公交"));
                        break;
                    case "教育":
                        clickFlag = 1;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)
                                .keyword("教育"));
                        break;
                    case "医疗":
                        clickFlag = 2;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)
                                .keyword("医疗"));
                        break;
                    case "生活":
                        clickFlag = 3;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)
                                .keyword("生活"));
                        break;
                    case "娱乐":
                        clickFlag = 4;

                        mPoiSearch.searchNearby(new PoiNearbySearchOption().location(new LatLng(latitude, longitude)).radius(3000).scope(2).pageCapacity(3)
                                .keyword("娱乐"));
                        break;
                }


            }
        }
    }

    /**
     * Updates the time of the record made in onResume, only when a user id is known.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mZuXieZiLouId);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the map view, the POI search, the recommend-stop search and the share listener
        // with the activity.
        super.onDestroy();
        mMpZuXieZiLouBmapView.onDestroy();
        mPoiSearch.destroy();
        mRecommendStopSearch.destroy();
        ShareViewUtil.setOnItemClickListener(null);
    }

    /**
     * A tap on a review item chats with that item's agent. The analytics call is given that
     * agent's id.
     */
    @Override
    public void onItemClickListener(int position, View view) {
        // position indexes the bean's review list, the same list the review adapter received in
        // setViewData; the analytics call records that agent's id.
        if (view != null) {
            sendCustomZuXieZiLouMessage(position, true);
            MaiDianActionUtils.maiDianAction(mUserId, 1, 2, 5, mZuXieZiLouId, zuXieZiLouDetailsBeanData.getDianping().get(position).getYuangongid());

        }
    }

    //房源分享信息
    private HouseShareBaseInfo.DataBean shareBaseInfoData;

    /**
     * Share popup callback: wx sends a poster to a chat, pyq sends it to the timeline, and cancle
     * closes the popup; an empty type does nothing. Both share paths fetch share info, draw the
     * listing poster offscreen from the first photo and pass it to the WeChat API.
     */
    @Override
    public void onItemClickListener(String shareType) {

        if (!TextUtils.isEmpty(shareType)) {
            // The WeChat API object is created and registered on every callback, including cancle.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            switch (shareType) {
                case "wx":
                    // The loading dialog stays up through the info request and the image load.
                    // Only failures close it in this flow; after a successful hand-off, onResume
                    // closes it.
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuXieZiLouId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {

                            // The latest share info replaces shareBaseInfoData and is read in the
                            // image callback below.
                            shareBaseInfoData = houseShareBaseInfo.getData();
                            // The poster is inflated without a parent and never attached; it is
                            // only drawn through its drawing cache.
                            final View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            final TextView tv_share_house_total_price = (TextView) view.findViewById(R.id.tv_share_house_total_price);
                            final ImageView mIvSharePostersHousePhoto = (ImageView) view.findViewById(R.id.iv_share_posters_house_photo);
                            final TextView mTvSharePostersHouseName = (TextView) view.findViewById(R.id.tv_share_posters_house_name);
                            final TextView mTvSharePostersHouseType = (TextView) view.findViewById(R.id.tv_share_posters_house_type);
                            final TextView mTvSharePostersHouseTotalPrice = (TextView) view.findViewById(R.id.tv_share_posters_house_total_price);
                            final ImageView mIvSharePostersHouseQrCode = (ImageView) view.findViewById(R.id.iv_share_posters_house_qr_code);
                            tv_share_house_total_price.setText("租金");
                            // The first photo is loaded as a Bitmap, and the poster is filled and
                            // sent only once that load completes.
                            Glide.with(ZuXieZiLouDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {//这里的resource就是得到的图片对象, 我们可以将它赋值给ImageView 来显示. 也可以去做其他的操作
                                            LogUtil.e("wruionResourceReady");
                                            // Every text on the poster comes from the stored bean;
                                            // the price label above is fixed to rent.
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("租写字楼|" + zuXieZiLouDetailsBeanData.getMianji() + "㎡|" + zuXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(zuXieZiLouDetailsBeanData.getZujin());
                                                // The qr-code image is set only for a non-empty
                                                // getMa() string, decoded by stringtoBitmap, which
                                                // may return null.
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                //主要操作就在这里
                                                view.setDrawingCacheEnabled(true); // 启用DrawingCache并创建位图
                                                // An unattached view has no size, so the poster is
                                                // measured with UNSPECIFIED to take its natural size
                                                // and laid out at that size before the drawing cache
                                                // is read.
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // 这个是设置大小的
                                                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); //体现在屏幕上的最大宽度和高度

                                                // The drawing cache is the poster as a bitmap; it
                                                // becomes the shared image and the source of the
                                                // thumbnail.
                                                Bitmap bitmap = view.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                // The thumbnail is scaled to exactly 200 by 200
                                                // pixels, so a poster that is not square is
                                                // stretched.
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // WXSceneSession sends to a single chat; the pyq
                                                // branch is the same except for the scene.
                                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                                req.userOpenId = "YOUR_WX_APP_ID";
                                                api.sendReq(req);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // A failed image load only closes the dialog, and no
                                            // poster is sent.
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
                            // A failed share-info request closes the dialog, and no image load
                            // starts.
                            DialogLogingUtil.closeDialog(loadingDialog);
                        }
                    });
                    break;
                case "pyq":
                    loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
                    mRetrofitRequestInterface.getHouseShareInfo(mUserId, 2, 3, mZuXieZiLouId).enqueue(new ExtedRetrofitCallback<HouseShareBaseInfo>() {
                        @Override
                        public void responseSuccess(HouseShareBaseInfo houseShareBaseInfo) {

                            shareBaseInfoData = houseShareBaseInfo.getData();
                            final View view = getLayoutInflater().inflate(R.layout.house_share_posters, null);
                            final TextView tv_share_house_total_price = (TextView) view.findViewById(R.id.tv_share_house_total_price);
                            final ImageView mIvSharePostersHousePhoto = (ImageView) view.findViewById(R.id.iv_share_posters_house_photo);
                            final TextView mTvSharePostersHouseName = (TextView) view.findViewById(R.id.tv_share_posters_house_name);
                            final TextView mTvSharePostersHouseType = (TextView) view.findViewById(R.id.tv_share_posters_house_type);
                            final TextView mTvSharePostersHouseTotalPrice = (TextView) view.findViewById(R.id.tv_share_posters_house_total_price);
                            final ImageView mIvSharePostersHouseQrCode = (ImageView) view.findViewById(R.id.iv_share_posters_house_qr_code);
                            tv_share_house_total_price.setText("租金");
                            Glide.with(ZuXieZiLouDetailsActivity.this)
                                    .asBitmap()
                                    .load(getFirstPhotoUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            LogUtil.e("wruionResourceReady");
                                            if (resource != null) {
                                                LogUtil.e("wruiresource!=null");
                                                mIvSharePostersHousePhoto.setImageBitmap(resource);
                                                mTvSharePostersHouseName.setText(zuXieZiLouDetailsBeanData.getMingcheng());
                                                mTvSharePostersHouseType.setText("租写字楼|" + zuXieZiLouDetailsBeanData.getMianji() + "㎡|" + zuXieZiLouDetailsBeanData.getLouceng());
                                                mTvSharePostersHouseTotalPrice.setText(zuXieZiLouDetailsBeanData.getZujin());
                                                if (!TextUtils.isEmpty(shareBaseInfoData.getMa())) {
                                                    mIvSharePostersHouseQrCode.setImageBitmap(stringtoBitmap(shareBaseInfoData.getMa()));
                                                }
                                                //主要操作就在这里
                                                view.setDrawingCacheEnabled(true); // 启用DrawingCache并创建位图
                                                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // 这个是设置大小的
                                                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight()); //体现在屏幕上的最大宽度和高度

                                                Bitmap bitmap = view.getDrawingCache();

                                                WXImageObject imgObj = new WXImageObject(bitmap);
                                                WXMediaMessage msg = new WXMediaMessage();
                                                msg.mediaObject = imgObj;
                                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                                                bitmap.recycle();
                                                msg.thumbData = ColorUtil.bitmapToByte(thumbBmp);

                                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                req.message = msg;
                                                // The only difference from the wx branch:
                                                // WXSceneTimeline posts to the timeline.
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                                req.userOpenId = "YOUR_WX_APP_ID";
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
                    });
                    break;
                case "cancle":
                    // Cancel closes the share popup without any request.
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
     * Decodes a Base64 string with the default flags into bytes, then into a Bitmap. It returns
     * null when the Base64 is malformed, since the exception is caught and logged, or when the
     * bytes are not a decodable image.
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
     * Claim confirmation built on the shared warning layout, with its own message and button text.
     * Confirming dismisses it, shows the loading dialog and sends the claim; cancel only
     * dismisses.
     */
    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
        View view1 = View.inflate(this, R.layout.warning_prompt_window
                , null);

        TextView tv_warning_content = view1.findViewById(R.id.tv_warning_content);
        TextView tv_warning_sure_window = view1.findViewById(R.id.tv_warning_sure_window);
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        tv_warning_content.setText("确定认领本房源?");
        tv_warning_sure_window.setText("认领后写自荐");
        tv_warning_sure_window.setTextColor(ColorUtil.getColor(R.color.orange_F38100));
        builder.setView(view1);

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
        // 0x00000000 is fully transparent, the same as the Color.TRANSPARENT used by the
        // city-switch dialogs.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        tv_warning_sure_window.setOnClickListener(v -> {
            dialog.dismiss();
            // The loading dialog shows before the request, and postRenLinghouse's callbacks close
            // it.
            loadingDialog = DialogLogingUtil.createLoadingDialog(ZuXieZiLouDetailsActivity.this, "请稍等");
            postRenLinghouse();
        });
        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view2 -> dialog.dismiss());

        dialog.show();
    }


    /**
     * 认领房源
     */
    private void postRenLinghouse(){
        // Sends the claim. The dialog from showDialog is closed whatever the reply; only a success
        // flag opens WhiteZiJianActivity in add mode, with the reply's data as its index extra.
        RequestBody requestBody = RequestUtil.getReuqestBody(getRenLingHouseParameter());
        mRetrofitRequestInterface.postRenLingHouseInfo(requestBody).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean baseJsonBean) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (baseJsonBean != null){
                    // A failure flag closes the dialog with no message.
                    if (baseJsonBean.isSuccess()){
                        ToastUtils.show("认领成功");
                        Intent intent = new Intent();
                        intent.putExtra("index", String.valueOf(baseJsonBean.getData()));
                        intent.putExtra("addoredit", WhiteZiJianActivity.TYPE_ADD);
                        intent.setClass(ZuXieZiLouDetailsActivity.this, WhiteZiJianActivity.class);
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
                if (loadingDialog != null){
                    DialogLogingUtil.closeDialog(loadingDialog);
                }
            }
        });

    }

    /**
     * Claim body: the user id and the listing id under index.
     */
    private JSONObject getRenLingHouseParameter() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid",mUserId);
            json.put("index",mZuXieZiLouId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
