package com.obvator.bqfang.ui.activity.hometohouse.activity;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.recommendstop.RecommendStopSearch;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HotConsultAdapter2;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HousPeripheralTypeAdapter;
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
import com.obvator.bqfang.ui.activity.hometohouse.model.HouseMatingBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.SecondHouseDetailsBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.ShareViewUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.utils.StatusUtils;
import com.obvator.bqfang.utils.WatchHouseRecordUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the detail screen for one second-hand listing, identified by the "ershoufangid" intent
 * extra. It receives click callbacks from the adapters, the share popup and the chart view.
 */
public class SecondHouseDetailsActivity extends BaseActivity implements SecondHouseDetailsDianPingAdapter.OnItemClickListener,
        HousPeripheralTypeAdapter.OnItemClickListener2, ShareViewUtil.OnItemClickListener, AAChartView.AAChartViewCallBack,
        HouseMiaoShuTitleAdapter.OnItemClickListener, HotConsultAdapter.OnItemClickListener, HotConsultAdapter2.OnItemClickListener2,
        XiaoQuChengJiaoAdapter.OnItemClickListener1, HouseDetailPagerAdapter.OnItemClickListener, SecondHouseDetailsJiChuInfoAdapter.OnItemClickListener3 {


    private SecondHouseDetailsTuiJianAdapter mSecondHouseDetailsTuiJianAdapter;

    private SecondHouseDetailsTongXiaoQUAdapter mSecondHouseDetailsTongXiaoQUAdapter;

    private SecondHouseDetailsTongXiaoQUZuAdapter mSecondHouseDetailsTongXiaoQUZuAdapter;

    private SecondHouseDetailsDianPingAdapter mSecondHouseDetailsDianPingAdapter;

    private SecondHouseDetailsDiTuInfoAdapter mSecondHouseDetailsDiTuInfoAdapter;

    private SecondHouseDetailsJiChuInfoAdapter mHouseDetailsJiChuInfoAdapter;

    private HousPeripheralTypeAdapter mHousPeripheraTypeAdapter;


    private View inflate;
    private RecommendStopSearch mRecommendStopSearch = null;
    //POI检索
    private PoiSearch mPoiSearch = null;
    private int mType = 1;
    private int mScenario = 0;
    private String mUserId, mWatchUUID;

    /**
     * Runs on Baidu's callback. On NO_ERROR it replaces allPoi and rebinds the map list. On
     * RESULT_NOT_FOUND it rebinds with whatever allPoi already held, which is the last successful
     * result, or null before any. Any other error code leaves the list untouched.
     */
    OnGetPoiSearchResultListener mListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {

            LogUtil.e("wrui=" + result.error);
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e("wrui=SearchResult.ERRORNO.NO_ERROR");
                allPoi = result.getAllPoi();
                // clickFlag is passed along with the list so the adapter knows which category
                // produced it.
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyTwoHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            } else if (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                mSecondHouseDetailsDiTuInfoAdapter.setSecondHouseDiTuInfo(allPoi, clickFlag);
                mRyTwoHouseDetailsDiTuInfo.setAdapter(mSecondHouseDetailsDiTuInfoAdapter);
            }
        }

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
    private List<HouseMatingBean> peripheralTypeList;
    private int clickFlag;
    private String mCityCode;
    private String mCityName;
    private String mErShouFangId;
    private HouseMiaoShuTitleAdapter houseMiaoShuTitleAdapter;
    private HouseMiaoshuContentAdapter houseMiaoshuContentAdapter;
    private XiaoQuChengJiaoAdapter xiaoQuChengJiaoAdapter;
    private SecondHouseDetailsBean.DataBean secondHouseDetailsBeanData;
    private RetrofitRequestInterface mRequestInterface;
    private int loginState;
    private Dialog loadingDialog;


    @BindView(R.id.ry_two_house_details_tong_xiaoqu)
    RecyclerView mRyTwoHouseDetailsTongXiaoqu;

    @BindView(R.id.ry_two_house_details_tuijian)
    RecyclerView mRyTwoHouseDetailsTuijian;

    @BindView(R.id.ry_second_house_details_jichu_info)
    RecyclerView mRySecondHouseDetailsJichuInfo;

    @BindView(R.id.ry_second_house_details_dianping)
    RecyclerView mRySecondHouseDetailsDianping;

    @BindView(R.id.ry_two_house_details_ditu_info)
    RecyclerView mRyTwoHouseDetailsDiTuInfo;

    @BindView(R.id.ry_house_peripheral_type)
    RecyclerView mRyHousePeripheralType;

    @BindView(R.id.ry_miao_shu_title)
    RecyclerView mRyMiaoShuTitle;

    @BindView(R.id.ry_miao_shu_content)
    RecyclerView mRyMiaoShuContent;

    @BindView(R.id.ry_cj_house)
    RecyclerView mRyCjHouse;

    @BindView(R.id.nested_second_house)
    NestedScrollView mNsPlatfromHouse;

    @BindView(R.id.ly_top_back)
    RelativeLayout mLyTopBack;

    @BindView(R.id.tv_platfrom_build_name)
    TextView mTvPlatfromBuildName;

    @BindView(R.id.mp_two_house_bmapView)
    MapView mMapView;


    @Override
    public View createView() {
        // The view is inflated without a parent. ButterKnife binds against it here, so every
        // @BindView field is usable only after createView has run.
        inflate = LayoutInflater.from(this).inflate(R.layout.activity_second_house_details, null);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initAction() {
        super.initAction();
        // Both values fall back to an empty string when nothing has been stored.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mCityName = (String) SharedPreferencesUtil.getParam(this, "cityname", "");
        mErShouFangId = getIntent().getStringExtra("ershoufangid");
        // mUserId is set only for a non-empty id, so it stays null for guests. onResume and onStop
        // skip watch records when it is empty.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            if (!TextUtils.isEmpty(loginStateBean.getUserId())) {
                mUserId = loginStateBean.getUserId();
            }
            loginState = loginStateBean.getLoginState();
        }
        ShareViewUtil.setOnItemClickListener(this);
        setThemeColor(ColorUtil.getColor(R.color.white));
        setTitleTextColor(ColorUtil.getColor(R.color.black));
        // This makes the status bar fully transparent, with alpha 0.
        StatusUtils.setUseStatusBarColor(SecondHouseDetailsActivity.this, 0x00000000);
        StatusUtils.setSystemStatus(SecondHouseDetailsActivity.this, true, true);
        // The standard title bar is hidden. mLyTopBack acts as the title and is driven by the
        // scroll listener.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // This must come after mUserId and mErShouFangId are read, because the DianPing adapter
        // takes both in its constructor. It must also run before the data request so the adapters
        // exist when the response arrives.
        initView();
        getSecondHouseDetailsData();
    }

    private void initView() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mListener);

        mRecommendStopSearch = RecommendStopSearch.newInstance();
        mRecommendStopSearch.setOnGetRecommendStopResultListener(listener);

        //房源周边配套类型
        if (peripheralTypeList == null) {
            peripheralTypeList = new ArrayList<>();
        }
        // Only the first category starts selected.
        peripheralTypeList.add(new HouseMatingBean("交通", true));
        peripheralTypeList.add(new HouseMatingBean("教育", false));
        peripheralTypeList.add(new HouseMatingBean("医疗", false));
        peripheralTypeList.add(new HouseMatingBean("生活", false));
        peripheralTypeList.add(new HouseMatingBean("娱乐", false));


        mHouseDetailsJiChuInfoAdapter = new SecondHouseDetailsJiChuInfoAdapter(SecondHouseDetailsActivity.this);
        mHouseDetailsJiChuInfoAdapter.setOnItemClickListener(this);
        // Vertical scrolling is disabled so the enclosing NestedScrollView handles the gesture and
        // this list lays out at full height.
        LinearLayoutManager jiChuInfoLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRySecondHouseDetailsJichuInfo.setLayoutManager(jiChuInfoLayoutManager);

        mSecondHouseDetailsDianPingAdapter = new SecondHouseDetailsDianPingAdapter(SecondHouseDetailsActivity.this, mUserId, mErShouFangId);
        mSecondHouseDetailsDianPingAdapter.setOnItemClickListener(this);
        // Vertical scrolling is disabled for the same reason as the JiChu list, so the outer
        // scroll view handles the gesture.
        LinearLayoutManager dianPingLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRySecondHouseDetailsDianping.setLayoutManager(dianPingLayoutManager);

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

        mSecondHouseDetailsDiTuInfoAdapter = new SecondHouseDetailsDiTuInfoAdapter(this);
        LinearLayoutManager diTuInfoLayoutManager = new LinearLayoutManager(this);
        mRyTwoHouseDetailsDiTuInfo.setLayoutManager(diTuInfoLayoutManager);


        mHousPeripheraTypeAdapter = new HousPeripheralTypeAdapter(this);
        LinearLayoutManager peripheralTypeLayoutManager = new LinearLayoutManager(this);
        peripheralTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHousePeripheralType.setLayoutManager(peripheralTypeLayoutManager);
        mHousPeripheraTypeAdapter.setOnItemClickListener(this);
        mRyHousePeripheralType.setAdapter(mHousPeripheraTypeAdapter);
        // The data is set after the adapter is attached, so the tabs draw as soon as the list is
        // updated.
        mHousPeripheraTypeAdapter.setHousePeripheralTypeListData(peripheralTypeList);


        houseMiaoShuTitleAdapter = new HouseMiaoShuTitleAdapter(this);
        LinearLayoutManager miaoShuTitleLayoutManager = new LinearLayoutManager(this);
        miaoShuTitleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyMiaoShuTitle.setLayoutManager(miaoShuTitleLayoutManager);
        houseMiaoShuTitleAdapter.setOnItemClickListener(this);
        mRyMiaoShuTitle.setAdapter(houseMiaoShuTitleAdapter);

        houseMiaoshuContentAdapter = new HouseMiaoshuContentAdapter(this);
        mRyMiaoShuContent.setLayoutManager(new LinearLayoutManager(this));
        mRyMiaoShuContent.setAdapter(houseMiaoshuContentAdapter);


        xiaoQuChengJiaoAdapter = new XiaoQuChengJiaoAdapter(this);
        xiaoQuChengJiaoAdapter.setOnItemClickListener(this);
        LinearLayoutManager chengJiaoLayoutManager = new LinearLayoutManager(this);
        chengJiaoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyCjHouse.setLayoutManager(chengJiaoLayoutManager);
        mRyCjHouse.setAdapter(xiaoQuChengJiaoAdapter);

        // View.setOnScrollChangeListener exists only from API 23. On older devices the top bar
        // never toggles and stays in its layout default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show the top bar with the community name while scrolling down, hide it at the top
            mNsPlatfromHouse.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any downward step shows the bar. Scrolling up hides it only once the view is
                    // back at exactly 0, so an upward scroll that stops midway keeps it visible.
                    if (scrollY > oldScrollY) {
                        mLyTopBack.setVisibility(View.VISIBLE);
                        // This assumes the details data and its xiaoqu are already loaded when the
                        // user first scrolls down. Until then secondHouseDetailsBeanData is null.
                        mTvPlatfromBuildName.setText(secondHouseDetailsBeanData.getXiaoqu().getMingcheng());
                    } else if (scrollY == (0)) {
                        mLyTopBack.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView must be forwarded the activity lifecycle calls. onPause does the same.
        mMapView.onResume();
        LogUtil.e("onResume");
        // Each resume starts a new watch record with a fresh UUID. onStop then updates the time of
        // that same UUID, so one record covers each visible period.
        if (!TextUtils.isEmpty(mUserId)) {
            mWatchUUID = StringUtil.get36UUID();
            WatchHouseRecordUtils.addWatchHouseRecord(mWatchUUID, mErShouFangId, mType, mScenario, mUserId);
        }
        // When the screen comes back into view, the loading dialog and the share popup are
        // dismissed, but only if a dialog was ever created.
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

    @Override
    protected void onStop() {
        super.onStop();
        // mWatchUUID is set in onResume under the same guard, so this only updates a record that
        // was created.
        if (!TextUtils.isEmpty(mUserId)) {
            WatchHouseRecordUtils.updataWatchHouseTime(mWatchUUID, mErShouFangId);
        }
    }

    /**
     * Holds the last successful POI search result across searches. The RESULT_NOT_FOUND branch
     * reuses it.
     */
    private List<PoiInfo> allPoi;

}
