/*
 * Shows the detail page of one community (xiaoqu) whose id arrives in the "findxiaoquid" intent
 * extra. createView inflates and binds the layout; initAction then reads the id, the saved login
 * and the saved city, sets up the map searches and lists in initView, and requests the details. A
 * successful response is stored in xiaoQuDetailsBeanData and fills the map, the photo banner, the
 * text fields and the lists; its coordinates go into latitude and longitude, which the pin, every
 * nearby search and the marker tap read later. Two Baidu search listeners finish the work
 * asynchronously: the recommended-stop callback draws and centres the pin, and the POI callback
 * fills the nearby-facility list tagged with clickFlag. The follow icon toggles the follow state
 * through two server calls that post a GuanZhuUpdataStateBean event; the list and search taps open
 * other screens, but first offer a dialog that saves the server's city and posts a
 * CityCodeChangeState event when that city differs from the saved one.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SecondHouseDetailsDiTuInfoAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuDetailsTongXiaoQuShouAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuDetailsTongXiaoQuZuAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.XiaoQuDetailsTuiJianAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.CityCodeChangeState;
import com.obvator.bqfang.ui.activity.hometohouse.model.GuanZhuUpdataStateBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.JiaGuanZhuBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.XiaoQuDetailsBean;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSeachActivity;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.viewutil.BrokenLineDimension;
import com.obvator.bqfang.ui.viewutil.BrokenLineTrendData;
import com.obvator.bqfang.ui.viewutil.BrokenLineTrendView;
import com.obvator.bqfang.ui.viewutil.CircleImageView;
import com.obvator.bqfang.ui.viewutil.GlideImageLoader;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发现 小区详情
 */

public class FindXiaoQuDetails extends BaseActivity implements HousPeripheralTypeAdapter.OnItemClickListener2 {

    /**
     * The map's lifecycle is forwarded by hand from onResume, onPause and onDestroy. Its pin and
     * camera are set only in the recommended-stop callback.
     */
    @BindView(R.id.mp_find_xiaoqu_bmapView)
    MapView mFindHouseBmapView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_base_back)
    ImageView mIvBaseBack;
    /**
     * Top bar drawn by this page. The scroll listener in initView shows it on any downward scroll
     * and hides it only at scroll position 0.
     */
    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;
    /**
     * Its scroll changes drive the top bar. The listener is attached only on API 23 and above.
     */
    @BindView(R.id.nested_xiaoqu_house)
    NestedScrollView mNsPlatfromHouse;
    /**
     * A tap opens HuiHuaListActivity through onClick.
     */
    @BindView(R.id.iv_xiaoqu_xiaoxi)
    ImageView iv_xiaoqu_xiaoxi;

    @BindView(R.id.tv_xiaoqu_details_chanquan)
    TextView mTvXiaoquDetailsChanquan;
    @BindView(R.id.tv_xiaoqu_details_zu)
    TextView mTvXiaoquDetailsZu;
    @BindView(R.id.tv_xiaoqu_details_shou)
    TextView mTvXiaoquDetailsShou;
    //房龄
    @BindView(R.id.tv_xiaoqu_details_niandai)
    TextView mTvXiaoquDetailsNiandai;
    //类型
    @BindView(R.id.tv_xiaoqu_details_leixing)
    TextView mTvXiaoquDetailsLeixing;
    @BindView(R.id.tv_xiaoqu_details_kaifashang)
    TextView mTvXiaoquDetailsKaifashang;


    @BindView(R.id.tv_xiaoqu_details_jun_jia)
    TextView mTvXiaoquDetailsJunJia;
    @BindView(R.id.tv_xiaoqu_details_yue_jun_jia)
    TextView mTvXiaoquDetailsYueJunJia;
    @BindView(R.id.tv_xiaoqu_details_build_name)
    TextView mTvXiaoquDetailsBuildName;
    @BindView(R.id.tv_xiaoqu_details_build_type1)
    TextView mTvXiaoquDetailsBuildType1;
    @BindView(R.id.tv_xiaoqu_details_build_type2)
    TextView mTvXiaoquDetailsBuildType2;
    /**
     * Filled with the community name on each downward scroll, once details have loaded.
     */
    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;
    /**
     * Shows the nearby POI results. Its adapter is set again on every search result, so the list
     * rebinds to the new data.
     */
    @BindView(R.id.ry_house_details_ditu_info)
    RecyclerView mRyHouseDetailsDiTuInfo;
    /**
     * Receives data from setXiaoQuZheXianTuView when the response has trend points.
     */
    @BindView(R.id.xiaoqu_details_scoreTrendView)
    BrokenLineTrendView mXiaoquDetailsScoreTrendView;
    //推荐小区
    @BindView(R.id.ry_xiaoqu_details_tuijian)
    RecyclerView mRyXiaoquDetailsTuijian;
    @BindView(R.id.tv_xiaoqu_details_tong_xiaoqu_shou)
    TextView mTvXiaoquDetailsTongXiaoquShou;
    @BindView(R.id.tv_xiaoqu_details_tong_xiaoqu_zhu)
    TextView mTvXiaoquDetailsTongXiaoquZhu;
    /**
     * One list shared by the for-sale and for-rent adapters. The last tab tapped decides which
     * adapter it shows; the for-sale adapter is set on first load.
     */
    @BindView(R.id.ry_xiaoqu_details_tong_xiaoqu)
    RecyclerView mRyXiaoquDetailsTongXiaoqu;
    /**
     * Opens the search screen for this community's name, after the same city check the other
     * search entries use.
     */
    @BindView(R.id.bt_xiaoqu_details_tong_xiaoqu_house_number)
    TextView mBtXiaoquDetailsTongXiaoquHouseNumber;

    /**
     * Opens HomeToSecondHouseActivity after the city check.
     */
    @BindView(R.id.bt_xiaoqu_details_more_house)
    Button mBtXiaoquDetailsMoreHouse;
    //核心配置
    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;
    //在线问--客服
    @BindView(R.id.bt_xiaoqu_details_zaixian_wen)
    Button mBtXiaoquDetailsZaiXianWen;
    //打电话
    @BindView(R.id.bt_xiaoqu_details_call_dianhua)
    Button mBtXiaoquDetailsCallDianhua;
    @BindView(R.id.banner_xiaoqu_details_photo)
    Banner mBannerXiaoquDetailsPhoto;
    /**
     * Its background switches between R.drawable.collect when followed and R.drawable.collection
     * when not, in step with isGuanZhu.
     */
    @BindView(R.id.iv_xiaoqu_gaunzhu)
    ImageView mIvXiaoQuGaunZhu;
    /**
     * Card that opens the search screen with SEARCH_TYPE_SALE.
     */
    @BindView(R.id.ly_zaishou_house)
    LinearLayout ly_zaishou_house;
    /**
     * Card that opens the search screen with SEARCH_TYPE_RENT.
     */
    @BindView(R.id.ly_zaizu_house)
    LinearLayout ly_zaizu_house;
    @BindView(R.id.ly_xiaoqu_zoushi)
    LinearLayout mLyXiaoQuZouShi;
    /**
     * Opens the search screen after setting mClickRentOrSell to 0.
     */
    @BindView(R.id.ly_zai_shou_xiaoqu)
    LinearLayout mLyZaiShouXiaoQu;
    /**
     * Opens the search screen after setting mClickRentOrSell to 1.
     */
    @BindView(R.id.ly_xiaoqu_zai_zu)
    LinearLayout mLyXiaoQuZaiZu;
    //经纪人头像
    @BindView(R.id.civ_xiaoqu_details_bottom_icon)
    CircleImageView mCivXiaoquDetailsBottomIcon;
    @BindView(R.id.tv_xiaoqu_details_bottom_ren_name)
    TextView mTvXiaoQuDetailsBottomRenName;
    @BindView(R.id.tv_xiaoqu_details_bottom_dian_name)
    TextView mTvXiaoquDetailsBottomDianName;

    @BindView(R.id.jichu)
    RelativeLayout mJichu;
    @BindView(R.id.tv_xiaoqu_address)
    TextView tv_xiaoqu_address;
    @BindView(R.id.tv_xiaoqu_zaishou)
    TextView tv_xiaoqu_zaishou;

    /**
     * Sent as "type" in both the follow and unfollow requests, and never changed here.
     */
    private int mType = 4;
    /**
     * Community id from the intent. It keys the details request and is sent as "index" in the
     * follow requests; it is null if the extra is absent.
     */
    private String mFindXiaoQuId;
    /**
     * Stays null while no login object is saved. It is passed with the details request and sent as
     * "userid" in the follow requests.
     */
    private String mUserId;
    /**
     * Only the value 1 counts as logged in; it decides the follow icon on load and what a follow
     * tap does. The default is 0.
     */
    private int loginState;
    /**
     * Mirrors the icon. It is set from the response's guanzhu field, where 1 means followed, and
     * flips only after a successful follow or unfollow call; it picks which of the two calls a tap
     * sends.
     */
    private boolean isGuanZhu;
    private RetrofitRequestInterface mRequestInterface;
    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;
    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;
    private XiaoQuDetailsTuiJianAdapter mXiaoQuDetailsTuiJianAdapter;
    private XiaoQuDetailsTongXiaoQuShouAdapter mXiaoQuDetailsTongXiaoQuShouAdapter;
    private XiaoQuDetailsTongXiaoQuZuAdapter mXiaoQuDetailsTongXiaoQuZuAdapter;
    //周边配套类型
    private List<HouseMatingBean> peripheralTypeList;
    //百度地图
    private double longitude;
    /**
     * Every LatLng here is built as (latitude, longitude) because LatLng takes latitude first;
     * swapping them would put the pin and every search in the wrong place.
     */
    private double latitude;
    /**
     * Null until the first successful details response that carries data. Before that, the click
     * handlers that check it do nothing and the scroll listener skips the title.
     */
    private XiaoQuDetailsBean.DataBean xiaoQuDetailsBeanData;
    /**
     * List of image addresses handed to the banner, rebuilt on each setBannerViewData call.
     */
    private List mImageList;
    //周边配套的poi
    private PoiSearch mPoiSearch = null;
    //百度==推荐的公交站
    private RecommendStopSearch mRecommendStopSearch = null;
    /**
     * Value sent as "searchtype" by some search entries. It is 0 at start, 2 after the for-sale
     * tab and 1 after the for-rent tab, and the community sale and rent cards set it to 0 or 1
     * just before they use it.
     */
    private int mClickRentOrSell = 0;
    /**
     * City code saved in preferences. It is re-read before each city check so a change made
     * elsewhere is seen, and it is compared with the server's code after trimming.
     */
    private String mCityCode;
    /**
     * Saved city name, used only in the toast and dialog text.
     */
    private String mCityName;

    private static final int OPEN_SET_REQUEST_CODE = 100;


    /**
     * 点击哪个按钮0公交,1教育,2医疗,3生活,4娱乐
     */
    private int clickFlag;
    /**
     * Last POI results handed to the map info adapter. It becomes an empty list when a search
     * finds nothing.
     */
    private List<PoiInfo> allPoi;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_find__xiaoqu_details, null);
        ButterKnife.bind(this, view);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        //设置标题栏和标题颜色
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        StatusUtils.setUseStatusBarColor(this, Color.TRANSPARENT);
        StatusUtils.setSystemStatus(this, true, true);
        // The base title layout is hidden because this page draws its own top bar, mLyTopBack.
        setTitleLayout(View.GONE);
        setDividerShow(false);

        return view;
    }

    /**
     * All inputs are read before initView and the request. The request sends mFindXiaoQuId and
     * mUserId as they are at this moment, and initView must create mPoiSearch and
     * mRecommendStopSearch before the response reaches setFindXiaoQuBaiDuMap.
     */
    @Override
    public void initAction() {
        mFindXiaoQuId = getIntent().getStringExtra("findxiaoquid");
        // With no saved "user_model" object, mUserId stays null and loginState stays 0, which the
        // rest of the page treats as logged out.
        LoginStateBean userState = (LoginStateBean) SharedPreferencesUtil.getObject(FindXiaoQuDetails.this, "user_model");
        if (userState != null) {
            mUserId = userState.getUserId();
            loginState = userState.getLoginState();
        }
        // The empty defaults mean no saved city. In that case the load toast is skipped, and the
        // search and list taps guarded by !TextUtils.isEmpty(mCityCode) do nothing.
        mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

        initView();
        // Asynchronous. The page shows its static layout until responseSuccess runs.
        getXiaoQuHouseDetailsData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs its owner's onResume forwarded.
        mFindHouseBmapView.onResume();
        // The login is read again, so logging in from a screen opened by this page counts here.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        // When the login object is missing, the earlier values are kept.
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering together with the activity.
        mFindHouseBmapView.onPause();
    }

    /**
     * Registers both search listeners, so it must run before any search result can arrive. It also
     * appends the five facility titles, whose order matches clickFlag 0 to 4 and the switch in
     * onItemClickListener2.
     */
    private void initView() {
        //周边配套的POi
        mPoiSearch = PoiSearch.newInstance();
        //设置周边配套的poi搜索监听
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);
        // The recommended-stop search only triggers the pin drawing in listener; its result is
        // only logged.
        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        // The list is appended to, not cleared. initView runs once, from initAction.
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // 交通 starts selected, matching clickFlag's default of 0 and the bus search sent with the
        // first coordinates.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));

        //同小区在售房源Adapter
        mXiaoQuDetailsTongXiaoQuShouAdapter = new XiaoQuDetailsTongXiaoQuShouAdapter(this);
        //横向列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyXiaoquDetailsTongXiaoqu.setLayoutManager(linearLayoutManager);

        //同小区在租房源Adapter
        mXiaoQuDetailsTongXiaoQuZuAdapter = new XiaoQuDetailsTongXiaoQuZuAdapter(this);
        // Both managers are set on the same list, so this call replaces the first one.
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyXiaoquDetailsTongXiaoqu.setLayoutManager(linearLayoutManager3);


        //推荐的小区Adapter
        mXiaoQuDetailsTuiJianAdapter = new XiaoQuDetailsTuiJianAdapter(this);
        // Recommended communities scroll vertically; the adapter is attached in setViewData.
        mRyXiaoquDetailsTuijian.setLayoutManager(new LinearLayoutManager(this));

        //地图信息Adapter
        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        // The adapter for this list is attached when the first POI result arrives.
        mRyHouseDetailsDiTuInfo.setLayoutManager(new LinearLayoutManager(this));

        //核心配置
        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        //设置横向圆圈
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(linearLayoutManager1);
        // Taps on the facility titles reach this activity through onItemClickListener2.
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        // The adapter is handed peripheralTypeList. onItemClickListener2 reads titles from
        // peripheralTypeList and sets the selection through the adapter's getter.
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);

        //顶部
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.OnScrollChangeListener exists only from API 23 (M), so older devices never show
            // the top bar.
            mNsPlatfromHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: scrolling from 0 to 120 shows the bar and sets the name. Going from
                    // 120 to 60 matches neither branch and leaves the bar as it is. Going from 60
                    // to 0 hides it.
                    if (scrollY > oldScrollY) {
                        //向下滚动
                        mLyTopBack.setVisibility(View.VISIBLE);
                        if (xiaoQuDetailsBeanData != null) {
                            mTvPlatfromBuildName.setText(xiaoQuDetailsBeanData.getMingcheng());
                        }
                    } else if (scrollY == 0) {
                        //顶部
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    //数据
    private void getXiaoQuHouseDetailsData() {
        // Only the success callback is overridden here, so any failure is left to
        // ExtedRetrofitCallback and the page keeps its static layout.
        mRequestInterface.getXiaoQuDetailsInfo(mFindXiaoQuId, mUserId).enqueue(new ExtedRetrofitCallback<XiaoQuDetailsBean>() {
            @Override
            public void responseSuccess(XiaoQuDetailsBean xiaoQuDetailsBean) {
                // Marks the page's network state as success whether or not the body carries data.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // With null data nothing below runs: there is no map, banner, text or follow
                // state.
                if (xiaoQuDetailsBean.getData() != null) {
                    // Stored before the map call because the recommended-stop callback reads the
                    // community name from this field. getMeiti() must be non-null for the banner
                    // call that follows.
                    xiaoQuDetailsBeanData = xiaoQuDetailsBean.getData();

                    //设置百度地图数据
                    setFindXiaoQuBaiDuMap(xiaoQuDetailsBeanData.getLocal());
                    //设置banner数据
                    setBannerViewData(xiaoQuDetailsBeanData.getMeiti().getZhaopian());

                    // Fills the text fields and both lists from the same data object. It also
                    // builds the trend chart when points exist.
                    setViewData(xiaoQuDetailsBeanData);
                    // The toast appears only when a city is saved and its code differs from the
                    // server's trimmed code. For example, saved "A" against server " B " compares
                    // "A" with "B" and shows the toast.
                    if (!TextUtils.isEmpty(mCityCode)) {
                        if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                            ToastUtils.show("当前城市是" + mCityName + ",你浏览的是" + xiaoQuDetailsBeanData.getCityname().trim() + "房源");
                        }
                    }

                    //判断登录状态
                    if (loginState == 1) {
                        // A logged-out user always sees the unfollowed icon, whatever the server's
                        // guanzhu says. A logged-in user sees the followed icon only when guanzhu
                        // is 1.
                        if (xiaoQuDetailsBeanData.getGuanzhu() == 1) {
                            isGuanZhu = true;
                            mIvXiaoQuGaunZhu.setBackgroundResource(R.drawable.collect);
                        } else {
                            isGuanZhu = false;
                            mIvXiaoQuGaunZhu.setBackgroundResource(R.drawable.collection);
                        }
                    } else {
                        isGuanZhu = false;
                        mIvXiaoQuGaunZhu.setBackgroundResource(R.drawable.collection);
                    }

                }
            }

            @Override
            public Class getClazz() {
                return XiaoQuDetailsBean.class;
            }
        });
    }

    //设置百度地图
    private void setFindXiaoQuBaiDuMap(List<String> lacAddress) {
        // Expects at least two entries, longitude then latitude, each readable by Double.valueOf.
        // If either entry is empty, no request is sent, so no pin is drawn and longitude and latitude keep
        // their previous values, 0.0 at first.
        if (!TextUtils.isEmpty(lacAddress.get(0)) && !TextUtils.isEmpty(lacAddress.get(1))) {
            //第一个为经度，第二个为纬度
            longitude = Double.valueOf(lacAddress.get(0));
            // A non-numeric entry makes Double.valueOf throw NumberFormatException. Both searches
            // use the same point. The recommended-stop result draws the pin, and the nearby search
            // for 公交 within 3000 metres, at most 3 results per page, fills the facility list under
            // the current clickFlag.
            latitude = Double.valueOf(lacAddress.get(1));
            //对周边配套检索POi
            mRecommendStopSearch.requestRecommendStop(new RecommendStopSearchOption()
                    .location(new LatLng(latitude, longitude)));
            //周边3000米内的公交POI
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(new LatLng(latitude, longitude))
                    .radius(3000)
                    .scope(2)
                    .pageCapacity(3)
                    .keyword("公交"));

        }
    }

    //周边配套 监听
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Logs the error code of every nearby result, including failures that change nothing.
            LogUtil.e("wrui=" + poiResult.error);
            // Any error other than NO_ERROR and RESULT_NOT_FOUND leaves the list untouched. When
            // nothing is found, the list is emptied.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                //获取点
                LogUtil.e("wrui=" + "SearchResult.ERRORNO.NO_ERROR");
                // clickFlag is read when the result arrives, not when the search was sent.
                allPoi = poiResult.getAllPoi();
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                // setAdapter is called again on each result so the list rebinds from the adapter's
                // new data.
                mRyHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                //没有检索到结果
                allPoi = new ArrayList<>();
                // Handing over an empty list clears the rows shown for the previous category.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            }
        }

        //未使用
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        //未使用
        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        //未使用
        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    //百度==推荐的公交站
    OnGetRecommendStopResultListener listener = new OnGetRecommendStopResultListener() {
        // Runs once per recommended-stop request, that is, after each successful coordinate parse.
        // The result itself is only logged. The pin uses the latitude and longitude saved before
        // the request, and each call adds another overlay.
        @Override
        public void onGetRecommendStopResult(RecommendStopResult recommendStopResult) {
            LatLng latLng;
            //latlng为百度封装的经纬度坐标值Lat 纬度，Lng 经度
            latLng = new LatLng(latitude, longitude);
            // The marker image is this inflated layout showing the community name, rendered to a
            // bitmap by BitmapDescriptorFactory.fromView. It reads xiaoQuDetailsBeanData, which is
            // set before the request that leads here.
            View view = LayoutInflater.from(FindXiaoQuDetails.this).inflate(R.layout.details_map_layout, null);
            TextView textView = view.findViewById(R.id.tv_house_peripheral_name);
            textView.setText(xiaoQuDetailsBeanData.getMingcheng());
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            //坐标，图片
            MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
            //地图无法拖动
            mFindHouseBmapView.getMap().getUiSettings().setAllGesturesEnabled(false);
            //隐藏地图缩放控件
            mFindHouseBmapView.showZoomControls(false);
            //添加到地图上
            mFindHouseBmapView.getMap().addOverlay(options);
            // Zoom is set first and the centre second; the second update moves the camera to
            // latLng and keeps the zoom of 16.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.zoom(16.0f);
            mFindHouseBmapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //根据地图中心点移动
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
            mFindHouseBmapView.getMap().setMapStatus(update);
            //地图点击事件
            mFindHouseBmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Intent intent = new Intent();
                    intent.setClass(FindXiaoQuDetails.this, HouseDetailsToPeripheralActivity.class);
                    intent.putExtra("long", longitude);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("peripheralType", "交通");
                    startActivity(intent);
                    return false;
                }
            });
            recommendStopResult.toString();
            // Log output only.
            Log.i("wrui", "onGetRecommendStopResult: recommendStopResult=" + recommendStopResult.toString());
        }
    };

    private void setBannerViewData(List<XiaoQuDetailsBean.DataBean.MeitiBean.ZhaopianBean> listImageData) {
        // Collects each photo's getDizhi() in order. A null list gives an empty banner rather than
        // an error.
        mImageList = new ArrayList<>();
        if (listImageData != null) {
            for (int i = 0; i < listImageData.size(); i++) {
                mImageList.add(listImageData.get(i).getDizhi());
            }
        }
        //圆角
        mBannerXiaoquDetailsPhoto.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the view's current width and height with a 20-pixel corner
                // radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20.0f);
            }
        });
        // 3500 ms between slides.
        mBannerXiaoquDetailsPhoto.setDelayTime(3500);
        // Without clip-to-outline, the rounded outline would shape only the shadow and not the
        // images.
        mBannerXiaoquDetailsPhoto.setClipToOutline(true);
        // Glide loads each address through GlideImageLoader, and start() begins the cycling.
        mBannerXiaoquDetailsPhoto.setImages(mImageList)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    //数据
    private void setViewData(XiaoQuDetailsBean.DataBean xiaoQuDetailsBeanData) {
        //设置View的内容
        if (xiaoQuDetailsBeanData != null) {
            //地址
            tv_xiaoqu_address.setText(xiaoQuDetailsBeanData.getDizhi());
            //小区名称
            mTvXiaoquDetailsBuildName.setText(xiaoQuDetailsBeanData.getMingcheng());
            //城区，地址
            mTvXiaoquDetailsBuildType1.setText(xiaoQuDetailsBeanData.getChengshi());
            // For example, city "X", district "Y" and address "Z" give "X | Y | Z".
            mTvXiaoquDetailsBuildType2.setText(xiaoQuDetailsBeanData.getChengshi() + " | " + xiaoQuDetailsBeanData.getQuyu() + " | " + xiaoQuDetailsBeanData.getDizhi());
            //均价
            mTvXiaoquDetailsJunJia.setText(xiaoQuDetailsBeanData.getJunjia() + "");
            // For example, yuefen 6 gives "6月挂牌均价". The average price above is shown with no unit;
            // + "" turns it into text.
            mTvXiaoquDetailsYueJunJia.setText(xiaoQuDetailsBeanData.getYuefen() + "月挂牌均价");
            //在售，在租
            mTvXiaoquDetailsShou.setText(xiaoQuDetailsBeanData.getZaishou() + "套");
            // Counts carry the 套 suffix, so 12 becomes "12套".
            mTvXiaoquDetailsZu.setText(xiaoQuDetailsBeanData.getZaizu() + "套");
            //房龄
            mTvXiaoquDetailsNiandai.setText(xiaoQuDetailsBeanData.getNiandai());
            //产权
            mTvXiaoquDetailsChanquan.setText(xiaoQuDetailsBeanData.getChanquan());
            //类型
            mTvXiaoquDetailsLeixing.setText(xiaoQuDetailsBeanData.getLeixing());
            //开发商
            mTvXiaoquDetailsKaifashang.setText(xiaoQuDetailsBeanData.getKaifa());
            //同小区在售
            tv_xiaoqu_zaishou.setText("同小区在售(" + xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufangbishu() + ")套");

            //走势,现在不给走势
            List<XiaoQuDetailsBean.DataBean.ZoushiBean> zoushi = xiaoQuDetailsBeanData.getZoushi();
            // Chart data is built only when at least one trend point exists.
            if (zoushi != null && zoushi.size() > 0) {
                setXiaoQuZheXianTuView(zoushi);
                mLyXiaoQuZouShi.setVisibility(View.GONE);
            } else {
                mLyXiaoQuZouShi.setVisibility(View.GONE);
            }


            //同小区在售房源
            if (mXiaoQuDetailsTongXiaoQuShouAdapter != null) {
                // Caps the for-sale list at 20. With 35 listings the adapter gets subList(0, 20),
                // a view of the first 20 of the server's list; with 12 it gets all 12.
                // getTongxiaoqu() and its list must be non-null.
                if ((xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang().size()) > 20) {
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang().subList(0, 20));
                } else {
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang());
                }
                // The shared list starts on the for-sale adapter.
                mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuShouAdapter);
            } else {
                mXiaoQuDetailsTongXiaoQuShouAdapter = new XiaoQuDetailsTongXiaoQuShouAdapter(FindXiaoQuDetails.this);
                if ((xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang().size()) > 20) {
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang().subList(0, 20));
                } else {
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang());
                }
                mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuShouAdapter);
            }

            //推荐的小区
            if (mXiaoQuDetailsTuiJianAdapter != null) {
                // The same 20-item cap applies to recommended communities, so 25 entries become
                // the first 20. getTuijianfang() must be non-null.
                if (xiaoQuDetailsBeanData.getTuijianfang().size() > 20) {
                    mXiaoQuDetailsTuiJianAdapter.setXiaoQuTuiJianInfo(xiaoQuDetailsBeanData.getTuijianfang().subList(0, 20));
                } else {
                    mXiaoQuDetailsTuiJianAdapter.setXiaoQuTuiJianInfo(xiaoQuDetailsBeanData.getTuijianfang());
                }
                mRyXiaoquDetailsTuijian.setAdapter(mXiaoQuDetailsTuiJianAdapter);
            } else {
                mXiaoQuDetailsTuiJianAdapter = new XiaoQuDetailsTuiJianAdapter(FindXiaoQuDetails.this);
                if (xiaoQuDetailsBeanData.getTuijianfang().size() > 20) {
                    mXiaoQuDetailsTuiJianAdapter.setXiaoQuTuiJianInfo(xiaoQuDetailsBeanData.getTuijianfang().subList(0, 20));
                } else {
                    mXiaoQuDetailsTuiJianAdapter.setXiaoQuTuiJianInfo(xiaoQuDetailsBeanData.getTuijianfang());
                }
                mRyXiaoquDetailsTuijian.setAdapter(mXiaoQuDetailsTuiJianAdapter);

            }

        }
    }

    /**
     * One Intent is made per tap and the branches fill it. The dialog lambdas capture this same
     * object, so their extras are set only when the confirm button is pressed.
     */
    @OnClick({R.id.tv_xiaoqu_details_tong_xiaoqu_shou, R.id.tv_xiaoqu_details_tong_xiaoqu_zhu, R.id.bt_xiaoqu_details_tong_xiaoqu_house_number, R.id.ly_zaishou_house,
            R.id.ly_zaizu_house
            , R.id.iv_base_back, R.id.iv_xiaoqu_gaunzhu, R.id.bt_xiaoqu_details_more_house, R.id.iv_xiaoqu_xiaoxi, R.id.ly_zai_shou_xiaoqu, R.id.ly_xiaoqu_zai_zu})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_base_back:
                //返回
                finish();
                break;
            case R.id.iv_xiaoqu_xiaoxi:
                //跳转到会话列表
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            // The current isGuanZhu picks unfollow or follow. A request is sent only when
            // loginState is 1.
            case R.id.iv_xiaoqu_gaunzhu:
                //关注
                if (loginState == 1) {
                    //判断关注与否
                    if (isGuanZhu) {
                        //取消关注
                        houseQuXiaoGuanZhu();

                    } else {
                        //去关注
                        houseJiaGuanZhu();
                    }
                } else {
                    // When logged out, the tap opens LoginActivity. onResume re-reads the login on
                    // return, but that does not refresh isGuanZhu or the icon.
                    intent.setClass(FindXiaoQuDetails.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bt_xiaoqu_details_more_house:
                //更多房源
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                // The saved city is re-read here because another screen, or an earlier confirm,
                // may have changed it.
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                // Nothing happens when no city is saved or the details have not loaded.
                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    // The saved code is compared with the server's code trimmed of surrounding
                    // spaces. Equal codes skip the dialog and open the screen directly.
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        // The same style serves as the dialog theme and, below, as its window
                        // animation.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        // getWindow is called after create(), when the window exists.
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        // Color.TRANSPARENT has alpha 0, so the window background is fully transparent and
                        // only the inflated layout draws.
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        // On confirm, the new city is saved, the change event is posted, the
                        // dialog is dismissed and then the screen starts. Subscribers of
                        // CityCodeChangeState get the server's code untrimmed.
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            // The server code is saved trimmed, matching the comparison above;
                            // the name is saved as sent.
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            // Fills the Intent captured from onClick, so it targets the list
                            // screen only after confirming.
                            intent.setClass(FindXiaoQuDetails.this, HomeToSecondHouseActivity.class);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        // Cancel only closes the dialog; nothing is saved and no screen opens.
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        // The dialog is cancelable, so back also closes it without saving.
                        dialog.show();
                    } else {
                        // Same city: the list screen opens at once.
                        intent.setClass(FindXiaoQuDetails.this, HomeToSecondHouseActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_xiaoqu_details_tong_xiaoqu_shou:
                //在售房源
                mClickRentOrSell = 2;
                // For-sale tab: mClickRentOrSell becomes 2 and the tab colours swap.
                mTvXiaoquDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                mTvXiaoquDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                //同小区在售房源Adapter
                if (mXiaoQuDetailsTongXiaoQuShouAdapter != null) {
                    // Needs loaded details. Here the full for-sale list is passed, without the
                    // 20-item cap used on first load.
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang());
                    mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuShouAdapter);
                } else {
                    mXiaoQuDetailsTongXiaoQuShouAdapter = new XiaoQuDetailsTongXiaoQuShouAdapter(FindXiaoQuDetails.this);
                    mXiaoQuDetailsTongXiaoQuShouAdapter.setXiaoQuTongXiaoQuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getErshoufang());
                    mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuShouAdapter);
                }
                break;
            case R.id.tv_xiaoqu_details_tong_xiaoqu_zhu:
                //在租房源
                mClickRentOrSell = 1;
                // For-rent tab: mClickRentOrSell becomes 1 and the tab colours swap back.
                mTvXiaoquDetailsTongXiaoquShou.setTextColor(ColorUtil.getColor(R.color.gray_888888));
                mTvXiaoquDetailsTongXiaoquZhu.setTextColor(ColorUtil.getColor(R.color.orange_ec6c00));
                //同小区在租房源Adapter
                if (mXiaoQuDetailsTongXiaoQuZuAdapter != null) {
                    // Caps the rent list at 20, so 28 listings become the first 20. It needs
                    // loaded details.
                    if (xiaoQuDetailsBeanData.getTongxiaoqu().getZufang().size() > 20) {
                        mXiaoQuDetailsTongXiaoQuZuAdapter.setXiaoQuTongXiaoQuZuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getZufang().subList(0, 20));
                    } else {
                        mXiaoQuDetailsTongXiaoQuZuAdapter.setXiaoQuTongXiaoQuZuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getZufang());
                    }
                    // Replaces the for-sale adapter on the shared list.
                    mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuZuAdapter);
                } else {
                    mXiaoQuDetailsTongXiaoQuZuAdapter = new XiaoQuDetailsTongXiaoQuZuAdapter(FindXiaoQuDetails.this);
                    if (xiaoQuDetailsBeanData.getTongxiaoqu().getZufang().size() > 20) {
                        mXiaoQuDetailsTongXiaoQuZuAdapter.setXiaoQuTongXiaoQuZuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getZufang().subList(0, 20));
                    } else {
                        mXiaoQuDetailsTongXiaoQuZuAdapter.setXiaoQuTongXiaoQuZuInfo(xiaoQuDetailsBeanData.getTongxiaoqu().getZufang());
                    }
                    mRyXiaoquDetailsTongXiaoqu.setAdapter(mXiaoQuDetailsTongXiaoQuZuAdapter);
                }
                break;
            // mClickRentOrSell is set to 0 before the check, so both branches send searchtype 0
            // with the community name as searchKey.
            case R.id.ly_zai_shou_xiaoqu:
                //小区在售
                mClickRentOrSell = 0;
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                            // The search screen gets the community name as its key.
                            intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                            intent.putExtra("searchtype", mClickRentOrSell);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        dialog.show();
                    } else {
                        intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", mClickRentOrSell);
                        startActivity(intent);
                    }
                }

                break;
            // Same flow as the card above, with mClickRentOrSell set to 1 and sent as searchtype.
            case R.id.ly_xiaoqu_zai_zu:
                //小区在租
                mClickRentOrSell = 1;
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                            intent.putExtra("searchtype", mClickRentOrSell);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        dialog.show();
                    } else {
                        intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", mClickRentOrSell);
                        startActivity(intent);
                    }
                }

                break;
            // Same flow, but searchtype is the SEARCH_TYPE_SALE constant and mClickRentOrSell is
            // left unchanged.
            case R.id.ly_zaishou_house:
                //在售
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                            // Both branches of this card send the same constant.
                            intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        dialog.show();
                    } else {
                        intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);
                        startActivity(intent);
                    }
                }


                break;
            // Same flow with the SEARCH_TYPE_RENT constant; mClickRentOrSell is left unchanged.
            case R.id.ly_zaizu_house:
                //在租
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                            // Both branches of this card send the same constant.
                            intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_RENT);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        dialog.show();
                    } else {
                        intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                        intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_RENT);
                        startActivity(intent);
                    }
                }

                break;
            // Same city check, then the search screen opens by community name.
            case R.id.bt_xiaoqu_details_tong_xiaoqu_house_number:
                //输入框跳转
                mCityCode = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "citycode", "");
                mCityName = (String) SharedPreferencesUtil.getParam(FindXiaoQuDetails.this, "cityname", "");

                if (!TextUtils.isEmpty(mCityCode) && xiaoQuDetailsBeanData != null) {
                    if (!mCityCode.equals(xiaoQuDetailsBeanData.getCitycode().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CallPhoneDialogAnimation);
                        View view1 = View.inflate(this, R.layout.warning_prompt_window, null);
                        TextView textView = view1.findViewById(R.id.tv_warning_content);
                        textView.setText("当前城市为" + mCityName + "是否切换城市为" + xiaoQuDetailsBeanData.getCityname());
                        builder.setView(view1);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setWindowAnimations(R.style.CallPhoneDialogAnimation);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog.getWindow().setBackgroundDrawable(cd);
                        view1.findViewById(R.id.tv_warning_sure_window).setOnClickListener(view2 -> {
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "citycode", xiaoQuDetailsBeanData.getCitycode().trim());
                            SharedPreferencesUtil.setParam(FindXiaoQuDetails.this, "cityname", xiaoQuDetailsBeanData.getCityname());

                            CityCodeChangeState cityCodeChangeState = new CityCodeChangeState(xiaoQuDetailsBeanData.getCitycode());
                            EventBus.getDefault().post(cityCodeChangeState);
                            intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                            intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                            intent.putExtra("searchtype", 2);

                            dialog.dismiss();
                            startActivity(intent);

                        });
                        view1.findViewById(R.id.tv_warning_window_cancle).setOnClickListener(view1c -> {

                            dialog.dismiss();

                        });
                        dialog.show();
                    } else {
                        intent.setClass(FindXiaoQuDetails.this, HouseSeachActivity.class);
                        intent.putExtra("searchKey", xiaoQuDetailsBeanData.getMingcheng());
                        // Sends whatever mClickRentOrSell holds: 0 at start, 2 or 1 after the
                        // tabs, and 0 or 1 after the community cards.
                        intent.putExtra("searchtype", mClickRentOrSell);
                        startActivity(intent);
                    }
                }


                break;
            default:

                break;
        }
    }

    //设置折线图
    private void setXiaoQuZheXianTuView(List<XiaoQuDetailsBean.DataBean.ZoushiBean> recentlyDealXiaoQuDetailsBeanList) {

        // Builds one chart series from each month's junjia times 1000, paired with its yue label.
        // For example, junjia 1.25 gives 1250.0.
        List<Double> jiaoYiDatasList = new ArrayList<>();
        List<String> timeXLineList = new ArrayList<>();
        for (int i = 0; i < recentlyDealXiaoQuDetailsBeanList.size(); i++) {
            jiaoYiDatasList.add(recentlyDealXiaoQuDetailsBeanList.get(i).getJunjia() * 1000.0);
            timeXLineList.add(recentlyDealXiaoQuDetailsBeanList.get(i).getYue());
        }
        //Y轴刻度
        List<Double> yDatasList = new ArrayList<>();
        // Fixed, unevenly spaced y-axis ticks from 800 to 3200 that do not adapt to the data.
        yDatasList.add(800.0);
        yDatasList.add(1000.0);
        yDatasList.add(1200.0);
        yDatasList.add(1400.0);
        yDatasList.add(1800.0);
        yDatasList.add(2400.0);
        yDatasList.add(3200.0);
        BrokenLineTrendData data = new BrokenLineTrendData();
        List<BrokenLineDimension> dimensionList = new ArrayList<>();
        // A single orange series; the same colour marks the selected point.
        BrokenLineDimension jiaoyiBrokenLineDimension = new BrokenLineDimension();
        jiaoyiBrokenLineDimension.mDatasList = jiaoYiDatasList;
        jiaoyiBrokenLineDimension.mBrokenLineColor = getResources().getColor(R.color.orange_ec6c00);
        dimensionList.add(jiaoyiBrokenLineDimension);
        data.mYLineDataList = yDatasList;
        data.mXLineDataList = timeXLineList;
        //折线数据
        data.mDimensionList = dimensionList;
        //选中颜色
        data.mSelectColor = getResources().getColor(R.color.orange_ec6c00);
        // Replaces any data the view held before.
        mXiaoquDetailsScoreTrendView.setBrokenLineTrendData(data);
        mXiaoquDetailsScoreTrendView.setOnItemClick(new BrokenLineTrendView.OnItemClick() {
            @Override
            public void onBrokenLinePointClick(int index, BrokenLineDimension dimension, List<String> itemXStrings) {
                // Shows the scaled value at the tapped index, for example "1250.0".
                Toast.makeText(FindXiaoQuDetails.this, "" + String.valueOf(dimension.mDatasList.get(index)), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onXLinePointClick(
                    int index,
                    List<BrokenLineDimension> dimensionsList,
                    List<String> xStrings) {
                // With the single series built above, the toast shows that series' value at the
                // index.
                String value = "";
                //只显示最后一条折线的值
                for (BrokenLineDimension dimension : dimensionsList) {
                    value = "" + String.valueOf(dimension.mDatasList.get(index));
                }
                Toast.makeText(FindXiaoQuDetails.this, value, Toast.LENGTH_SHORT).show();
            }
        });

    }

    //取消关注
    private void houseQuXiaoGuanZhu() {
        // Same body as following: userid, type 4 and the community id as index.
        RequestBody body = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseQuXiaoGuanZhu(body).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    // Only a true success flag flips the state. A false flag, a null body or a
                    // failed call leave the icon and isGuanZhu unchanged.
                    if (jiaGuanZhuBean.isSuccess()) {
                        isGuanZhu = false;
                        mIvXiaoQuGaunZhu.setBackgroundResource(R.drawable.collection);
                        // Posted to the default EventBus only on success, carrying type 4.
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

    //关注
    private void houseJiaGuanZhu() {
        // Same body as unfollowing. Only the endpoint differs.
        RequestBody body = RequestUtil.getReuqestBody(getJiaGuanZhuParameter());
        mRequestInterface.getHouseGuanZhu(body).enqueue(new ExtedRetrofitCallback<JiaGuanZhuBean>() {
            @Override
            public void responseSuccess(JiaGuanZhuBean jiaGuanZhuBean) {
                if (jiaGuanZhuBean != null) {
                    // Same rule as unfollowing: only a true success flag sets the followed icon
                    // and isGuanZhu.
                    if (jiaGuanZhuBean.isSuccess()) {
                        mIvXiaoQuGaunZhu.setBackgroundResource(R.drawable.collect);
                        isGuanZhu = true;
                        // The same type-4 event as after an unfollow, posted only on success.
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


    private JSONObject getJiaGuanZhuParameter() {
        // Builds {"userid", "type", "index"} from mUserId, mType and mFindXiaoQuId. org.json's put
        // with a null value removes the key, so a null id or user id is left out. Any exception is
        // printed, and the object built so far is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("type", mType);
            jsonObject.put("index", mFindXiaoQuId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    //核心配置
    @Override
    public void onItemClickListener2(int position, View view) {
        // Marks the tapped position selected and clears all others, then starts a nearby search
        // for that category; the result lands in mListener.
        if (view != null) {
            new Intent();
            // Selection is changed through the adapter's list, while the titles come from
            // peripheralTypeList.
            List<HouseMatingBean> mPeripheralTypeList = mHousPeripheraTypeAdapter.getmPeripheralTypeList();
            if (mPeripheralTypeList != null && mPeripheralTypeList.size() > 0) {
                for (int i = 0; i < mPeripheralTypeList.size(); i++) {
                    mPeripheralTypeList.get(i).setSelect(false);
                }
                mPeripheralTypeList.get(position).setSelect(true);
                // Redraws every title so only the tapped one shows as selected.
                mHousPeripheraTypeAdapter.notifyDataSetChanged();
            }
            //按类型检索周边配套
            if (!TextUtils.isEmpty(peripheralTypeList.get(position).getMatingTitle())) {
                // The title at this position picks both the keyword and clickFlag. The keywords
                // equal the titles except 交通, which searches 公交 like the first search. Before the
                // coordinates arrive, longitude and latitude are 0.0, so a tap then searches around (0, 0).
                String matingTitle = peripheralTypeList.get(position).getMatingTitle();
                // Each case sets clickFlag before searching, so mListener tags the result with the
                // right category: 0 交通 through 4 娱乐. A title matching no case leaves clickFlag and
                // the list unchanged.
                switch (matingTitle) {
                    case "交通":
                        clickFlag = 0;
                        // Same search as the first one: 3000 metres and 3 per page, keyed 公交.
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
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the MapView and both search objects. The null checks cover an activity
        // destroyed before initView ran.
        super.onDestroy();
        //百度
        mFindHouseBmapView.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mRecommendStopSearch != null) {
            mRecommendStopSearch.destroy();
        }
    }
}
