/*
 * Shows a housing list screen. createView reads the saved user and city code, then initAction
 * fires one request that fills the banner, the theme and tag lists and the first rows, and stores
 * secondHouseBeanData, which every filter panel reads its options from. The four SpinnerText
 * buttons and the sort button open one panel at a time inside mLlSecondHousesListConditions over a
 * faded mBlackMaskView; windowAnimationStart, windowAnimationClose and outsideDismiss keep flags,
 * spinner states and views in step. Each choice writes fields such as quyu or tese, and
 * initSecondHouseMorePageParameter must copy them into mSecondHouseUrl before
 * getSecondHouseMorePageData sends that map. Results become datatype-tagged rows for the list
 * adapter, and load-more advances page under the same filters.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CheckableImageButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToSecondHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToSecondHouseBiaoQinaAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseSearchAndMoreDataBean1;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.fragment.tab.adapter.SecondHouseZhuTiAdapter;
import com.obvator.bqfang.ui.gujia.activity.FangWuGuJiaActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.ui.viewutil.GlideImageLoader;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.PriceRangeSeeBar;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoMaiFangActivity;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DispatchTouchLineaLayout;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页到二手房楼盘列表
 **/
public class HomeToSecondHouseActivity extends BaseActivity implements OnRefreshLoadMoreListener, SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener {
    /**
     * Title bar. createView pads its top by the status bar height plus 6dp and its bottom by 8dp,
     * because ImmersionBar makes the status bar transparent and the content is drawn beneath it.
     */
    @BindView(R.id.ly_second_house_title)
    LinearLayout ly_second_house_title;
    @BindView(R.id.tv_home_to_second_house_back)
    ImageView mTvHomeToSecondHouseBack;
    //二手房搜索框
    @BindView(R.id.et_home_search)
    EditText mEtHomeSearch;
    //消息
    @BindView(R.id.iv_home_to_second_house_xiaoxi)
    ImageView mIvHomeToSecondHouseXiaoxi;
    //二手房主题
    @BindView(R.id.ry_zhu_ti)
    RecyclerView mRyZhuTi;
    //二手房轮播
    @BindView(R.id.home_to_second_house_banner)
    Banner mHomeToSecondHouseBanner;
    //二手房精华服务-成交榜
    @BindView(R.id.iv_home_to_second_house_chengj)
    LinearLayout mIvHomeToSecondHouseChengj;
    //二手房精华服务-找小区
    @BindView(R.id.iv_home_to_second_house_service_find_community)
    LinearLayout mIvHomeToSecondHouseServiceFindCommunity;
    //二手房精华服务-看好房
    @BindView(R.id.iv_home_to_second_house_service_goog_house)
    LinearLayout mIvHomeToSecondHouseServiceGoogHouse;
    //二手房精华服务-地图找房
    @BindView(R.id.iv_home_to_second_house_service_map_find_house)
    ImageView mIvHomeToSecondHouseServiceMapFindHouse;
    //标签
    @BindView(R.id.ry_home_to_second_house_biaoqian)
    RecyclerView mRyHomeToSecondHouseBiaoqian;
    //数据
    @BindView(R.id.ry_home_to_second_house)
    RecyclerView mRyHomeToSecondHouse;
    /**
     * Only load-more is used. initAction turns pull-to-refresh off and routes the footer to
     * onLoadMore, and each search response calls finishLoadMore to stop the footer spinner.
     */
    @BindView(R.id.smr_refresh_home_to_second_house)
    SmartRefreshLayout mSmrHomeRefreshToSecondHouse;
    //关于房源评估
    @BindView(R.id.tv_liji_ping_gu)
    LinearLayout mTvLiJiPingGu;
    //立即定制卖房
    @BindView(R.id.tv_liji_dingzhi_mf)
    LinearLayout mTvLiJiDingzhiMf;
    /**
     * Collapsed through setExpanded(false) each time a filter or sort button is tapped, whether
     * the tap opens or closes its panel.
     */
    @BindView(R.id.app_bar_second_layout)
    AppBarLayout mAppBarSecondLayout;
    //区域选择
    @BindView(R.id.st_home_go_secnod_house_estate_area)
    SpinnerText mStHomeGoSecnodHouseEstateArea;
    //价格
    @BindView(R.id.st_home_go_secnod_house_estate_price)
    SpinnerText mStHomeGoSecnodHouseEstatePrice;
    //户型
    @BindView(R.id.st_home_go_secnod_house_estate_house_type)
    SpinnerText mStHomeGoSecnodHouseEstateHouseType;
    //更多
    @BindView(R.id.st_home_go_secnod_house_more)
    SpinnerText mStHomeGoSecnodHouseMore;
    /**
     * Arrow of the sort button. sortWindowAnimation rotates it and flips its checked state, and
     * that state decides the direction of the next rotation.
     */
    @BindView(R.id.cib_home_go_secnod_house_estate_sort)
    CheckableImageButton mCibHomeGoSecnodHouseEstateSort;
    /**
     * Holds the open filter panel as its child 0. windowAnimationStart empties it before adding a
     * panel, and outsideDismiss and judgeOutside use its contents to decide which panel, if any,
     * is open.
     */
    @BindView(R.id.ll_second_houses_list_conditions)
    LinearLayout mLlSecondHousesListConditions;
    /**
     * Parent frame into which mBlackMaskView is inserted while a panel is open; the close
     * animation removes the mask from it again.
     */
    @BindView(R.id.fl_second_houses_container)
    FrameLayout mFlSecondHousesContainer;
    @BindView(R.id.nested_house)
    NestedScrollView nestedHouse;
    /**
     * 黑色透明背景
     */
    private ImageView mBlackMaskView;
    //区域
    private View mAreaView;
    //价格
    private View mPriceView;
    //户型
    private View mHouseTypeView;
    //更多
    private View mMoreView;
    //排序view
    private View mSortView;
    /**
     * Open flag for the sort panel. onClick flips it, and it is cleared when another panel is
     * shown or when outsideDismiss closes the sort panel.
     */
    private boolean mSortWindowOpen;

    /**
     * Open flag for the price panel. Like the area, house-type and more flags, it is toggled in
     * isOpenState and cleared by judgeWindowOpenState when a different panel is shown.
     */
    private boolean mPriceWindowOpen;

    /**
     * Open flag for the area panel. showAreaWindow sets it again after isOpenState has already
     * done so.
     */
    private boolean mAreaWindowOpen;

    private boolean mHouseTypeWindowOpen;

    private boolean mMoreWindowOpen;
    /**
     * Last confirmed selection of the more panel's chaoxiang group. Keys are adapter positions in
     * the chaoxiang option list, and values tell whether that position is ticked. The map stays
     * null until completeMoreCondition runs, and bindMoreConditionsData feeds it back into the new
     * adapter so a reopened panel shows the earlier choice.
     */
    private ArrayMap<Integer, Boolean> mMoreChaoxiangSelectionsMap;
    /**
     * Same role as mMoreChaoxiangSelectionsMap, for the louceng group.
     */
    private ArrayMap<Integer, Boolean> mMoreLoucengSelectionsMap;
    /**
     * Same role, for the dianti group.
     */
    private ArrayMap<Integer, Boolean> mMoreDianTiSelectionsMap;
    /**
     * Same role, for the zhuangxiu group.
     */
    private ArrayMap<Integer, Boolean> mHousezhuangxiuSelectionsMap;
    /**
     * Same role, for the yongtu group.
     */
    private ArrayMap<Integer, Boolean> mHouseyongtuSelectionsMap;
    /**
     * Same role, for the mianji group, whose entries become range pairs rather than indices.
     */
    private ArrayMap<Integer, Boolean> mHousemianjiSelectionsMap;
    /**
     * Same role, for the tese group.
     */
    private ArrayMap<Integer, Boolean> mHouseteseSelectionsMap;
    /**
     * Same kind of map for the house-type panel. Its keys are positions in the reordered copy of
     * the fangxing options built by bindHouseTypeWindowData, not positions in the payload list.
     */
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap;

    /**
     * Butter Knife binding made in createView and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Login state from the saved LoginStateBean, 0 when none is saved. The valuation entry opens
     * only when it is 1, while the sell entry goes to login only when it is 0.
     */
    private int loginState;
    /**
     * Sent with every list request; stays empty when no LoginStateBean is saved.
     */
    private String mUserId = "";
    /**
     * City code from the "citycode" preference, empty by default, and sent with every list
     * request.
     */
    private String mCityCode = "";
    //服务器获取房屋列表公用对象
    private RetrofitRequestInterface mRetrofitRequestInterface;
    //二手房服务器接口获取的数据
    private HomeToSecondHouseBean.DataBean secondHouseBeanData;
    //banner
    private List<HomeToSecondHouseBean.DataBean.LunboBean> lunboBeanList;
    /**
     * Banner image addresses in the same order as lunboBeanList, so a banner click position
     * indexes lunboBeanList directly.
     */
    private List<String> mImageList;
    //二手房列表数据
    private List<HomeToSecondHouseBean.DataBean.ErshoufangBean> ershoufangBeanList;
    //数据
    private List<HomeToSecondHouseBean.DataBean.ErshoufangBean> mErshoufangBeanList;
    /**
     * Adapter for the result list. It is created in initAction and attached by
     * setErShouFangListData when the first payload arrives; later searches feed it without
     * re-attaching it.
     */
    private HomeToSecondHouseAdapter mHomeToSecondHouseAdapter;
    /**
     * Tag adapter. Its beans carry the selection flags that getBiaoqianValue turns into the
     * biaoqian parameter.
     */
    private HomeToSecondHouseBiaoQinaAdapter mHomeToSecondHouseBiaoQinaAdapter;
    //数据分页参数
    private Map<String, Object> mSecondHouseUrl = new HashMap<>();
    //标签
    private List<HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans;
    //二手房筛选更多拼接参数
    private int page = 1;
    /**
     * Sort option index parsed from the chosen paixu entry; it is 0 until the user picks one.
     */
    private int paixu;   //1：排序选项/默认排序
    private String quyu = "";//2:区域选项/商圈选项
    private String shangquan = "";//2:区域选项/商圈选项
    /**
     * Lower price bound, either taken from a preset row or computed as seekbar progress times 10;
     * for example, progress 35 gives 350.
     */
    private int jiage1;//3:价格选项/低区间
    /**
     * Upper price bound by the same rule, except that a right thumb at 100 is sent as 0, and a
     * reset also sends 0.
     */
    private int jiage2;//3:价格选项/高区间
    /**
     * Selected ranges as "mianji1-mianji2" pairs joined by "|", for example "50-90|90-120"; empty
     * when nothing is ticked.
     */
    private String mianji = "";//4:面积选项
    /**
     * Index values of the ticked fangxing options joined by "|", for example "1|2", built by
     * completeHouseTypeCondition.
     */
    private String fangxing = "";//5:房型选项
    private String chaoxaing = "";//6:自定义/朝向
    private String louceng = "";//6:自定义/楼层
    private String dianti = "";//6:自定义/电梯
    private String zhuangxiu = "";//6:自定义/装修
    private String yongtu = "";//6:自定义/用途
    private String tese = "";//6:自定义/特色
    /**
     * Tag indices joined by "|", rebuilt by getBiaoqianValue each time a tag is tapped.
     */
    private String biaoqian = "";//7:标签编号
    private String guanjianci = "";//8:关键词

    /**
     * Column picker inside mAreaView. It is fetched again on every opening, and onItemClick uses
     * it to move its selection and fill its columns.
     */
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * Latest mask fade-out animator created by windowAnimationClose.
     */
    private ObjectAnimator mAlphaAnimator;
    /**
     * Latest panel collapse animator. Its listener detaches the panel and the mask when it ends.
     */
    private ObjectAnimator mScaleAnimator;
    /**
     * True while a collapse runs, so another windowAnimationClose call during those 100 ms does
     * nothing instead of stacking a second collapse on the same views.
     */
    private boolean mCloseAnimatorPlaying;
    //我的定制
    private int woDingZhi;
    /**
     * Row chosen in the picker's first column. On reopening, bindAreaWindowData fills the second
     * column only when this is not 0.
     */
    private int mCurrentCityPosition;
    /**
     * Row chosen in the second column; reset to 0 whenever the first column changes.
     */
    private int mCurrentZipPosition;
    private int mCurrentAreaPosition;
    /**
     * Sort row last picked. It is handed to the next sort adapter so the panel reopens with that
     * row marked.
     */
    private int mSortWindowIndex;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_second_house, null);
        bind = ButterKnife.bind(this, view);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // A missing "user_model" object leaves mUserId empty and loginState at 0.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // Not focusable, so tapping it never opens the keyboard. The click goes to onClick, which
        // starts HouseSearchingActivity.
        mEtHomeSearch.setFocusable(false);
        // For example, with a 72px status bar and 3x density, the top padding is 72 + 18 = 90px.
        ly_second_house_title.setPadding(0, getStatusBarHeight() + ScreenUtil.dip2px(6f), 0, ScreenUtil.dip2px(8f));
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Hides the base activity's title layout, since this layout draws its own title bar.
        setTitleLayout(View.GONE);
        return view;
    }

    /**
     * Wires the adapters and listeners, then starts the first payload request. The filter panels
     * only show a toast until that request has stored secondHouseBeanData.
     */
    @Override
    public void initAction() {
        // Mask created in code and kept for the life of the screen. windowAnimationStart inserts
        // it and the close animation removes it.
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        mStHomeGoSecnodHouseEstateArea.setSpinner_text("区域");
        mStHomeGoSecnodHouseEstatePrice.setSpinner_text("价格");
        mStHomeGoSecnodHouseEstateHouseType.setSpinner_text("户型");
        mStHomeGoSecnodHouseMore.setSpinner_text("更多");
        // Every spinner reports taps to isOpenState, which tells them apart by view id.
        mStHomeGoSecnodHouseEstateArea.setSpinnerViewClickListener(this);
        mStHomeGoSecnodHouseEstatePrice.setSpinnerViewClickListener(this);
        mStHomeGoSecnodHouseEstateHouseType.setSpinnerViewClickListener(this);
        mStHomeGoSecnodHouseMore.setSpinnerViewClickListener(this);
        // Read from the "wodingzhi" preference, with 0 as the default.
        woDingZhi = (int) SharedPreferencesUtil.getParam(HomeToSecondHouseActivity.this, "wodingzhi", 0);
        // The theme adapter must exist before the request returns, since setViewData only hands it
        // data.
        zhuTiAdapter = new SecondHouseZhuTiAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeToSecondHouseActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyZhuTi.setLayoutManager(linearLayoutManager);
        mRyZhuTi.setAdapter(zhuTiAdapter);
        //标签展示
        mHomeToSecondHouseBiaoQinaAdapter = new HomeToSecondHouseBiaoQinaAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(HomeToSecondHouseActivity.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHomeToSecondHouseBiaoqian.setLayoutManager(linearLayoutManager1);
        // A tag tap re-renders the tags, rebuilds biaoqian from the flags held in the adapter's
        // beans, and starts a fresh query from page 1 with all other filters kept.
        mHomeToSecondHouseBiaoQinaAdapter.setOnItemClick((view, position) -> {
            if (view != null) {
                mHomeToSecondHouseBiaoQinaAdapter.notifyDataSetChanged();
                biaoqian = getBiaoqianValue();
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
            }
        });
        //加载更多数据刷新控件
        mSmrHomeRefreshToSecondHouse.setEnableRefresh(false);
        // Pulling past the end calls onLoadMore, which asks for the next page with the same
        // filters.
        mSmrHomeRefreshToSecondHouse.setOnLoadMoreListener(this);
        mSmrHomeRefreshToSecondHouse.setRefreshFooter(new ClassicsFooter(this));
        // Created here, but attached to the list only in setErShouFangListData.
        mHomeToSecondHouseAdapter = new HomeToSecondHouseAdapter(HomeToSecondHouseActivity.this, this);
        mRyHomeToSecondHouse.setLayoutManager(new LinearLayoutManager(HomeToSecondHouseActivity.this));
        // First request for the whole screen, keyed by city code and user id. Its payload both
        // fills the page and supplies every filter option list.
        mRetrofitRequestInterface.getHomeToerShouFangList(mCityCode, mUserId).enqueue(new ExtedRetrofitCallback<HomeToSecondHouseBean>() {
            @Override
            public void responseSuccess(HomeToSecondHouseBean secondHouseBean) {
                // The reply can arrive after the screen is closed; in that case its views are not
                // touched.
                if (HomeToSecondHouseActivity.this.isDestroyed()) {
                    return;
                }
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null body changes nothing. A body without data only shows a toast and leaves
                // secondHouseBeanData null, so the filter panels keep refusing to open.
                if (secondHouseBean != null) {
                    if (secondHouseBean.getData() != null) {
                        // Stored first, because every panel and onItemClick read their option
                        // lists from it.
                        secondHouseBeanData = secondHouseBean.getData();
                        //轮播
                        lunboBeanList = secondHouseBean.getData().getLunbo();
                        setBannerViewData(lunboBeanList);
                        //最上方主题
                        setViewData(secondHouseBean.getData().getZhuti());
                        //标签
                        setHouseBiaoQian(secondHouseBean);
                        //二手房数据
                        ershoufangBeanList = secondHouseBeanData.getErshoufang();
                        // The initial rows go through setErShouFangListData; later queries use the
                        // adapter's search and more setters instead.
                        setErShouFangListData(ershoufangBeanList);
                    } else {
                        ToastUtils.show("没有房源数据");
                    }
                }
            }

            @Override
            public Class getClazz() {
                return HomeToSecondHouseBean.class;
            }
        });
        // The base layout hands each touch to the listener set by setDispatchListener below. The
        // lambda reads the field at touch time, so setting it afterwards still works, and a true
        // result consumes the touch.
        mLlContent.setDisPatchTouchEventListener(event -> {
            if (mDisPatchTouchEventListener != null) {
                return mDisPatchTouchEventListener.disPatchTouchEvent(event);
            }
            return false;
        });
        setDispatchListener();
    }

    /**
     * Gives the tag list from chaxun to the adapter and attaches the adapter; the else branch runs
     * only if the adapter was never created.
     */
    private void setHouseBiaoQian(HomeToSecondHouseBean secondHouseBean) {
        biaoqianBeans = secondHouseBean.getData().getChaxun().getBiaoqian();
        if (mHomeToSecondHouseBiaoQinaAdapter != null) {
            mHomeToSecondHouseBiaoQinaAdapter.setHomeToSecondHouseBiaoQian(biaoqianBeans);
            mRyHomeToSecondHouseBiaoqian.setAdapter(mHomeToSecondHouseBiaoQinaAdapter);
        } else {
            mHomeToSecondHouseBiaoQinaAdapter = new HomeToSecondHouseBiaoQinaAdapter(HomeToSecondHouseActivity.this);
            mHomeToSecondHouseBiaoQinaAdapter.setHomeToSecondHouseBiaoQian(biaoqianBeans);
            mRyHomeToSecondHouseBiaoqian.setAdapter(mHomeToSecondHouseBiaoQinaAdapter);
        }
    }

    /**
     * 获取标签详细值
     */
    private String getBiaoqianValue() {

        // Reads the beans back from the adapter so the flags toggled there are seen. Selected
        // indices are joined in list order: selected indices 3 and 7 give "3|7", and none gives
        // "".
        biaoqianBeans = mHomeToSecondHouseBiaoQinaAdapter.getBiaoqianBeans();
        String value = "";
        if (biaoqianBeans != null && biaoqianBeans.size() > 0) {
            for (int i = 0; i < biaoqianBeans.size(); i++) {
                if (biaoqianBeans.get(i).getSelect()) {
                    // The first hit gets no separator.
                    if ("".equals(value)) {
                        value = value + biaoqianBeans.get(i).getIndex();
                    } else {
                        value = value + "|" + biaoqianBeans.get(i).getIndex();
                    }
                }
            }
        }
        return value;
    }

    //系列数据 --最上方
    private SecondHouseZhuTiAdapter zhuTiAdapter;

    /**
     * A null or empty theme list leaves the adapter as it was.
     */
    private void setViewData(List<HomeToSecondHouseBean.DataBean.ZhutiBean> zhutiBeanList) {
        if (zhutiBeanList != null && zhutiBeanList.size() > 0) {
            zhuTiAdapter.setZhuTiData(zhutiBeanList);
        }
    }

    /**
     * 二手房数据
     */
    private void setErShouFangListData(List<HomeToSecondHouseBean.DataBean.ErshoufangBean> ershoufangBeanList) {
        // Hands the rows to the adapter and attaches it each time; the else branch only covers an
        // adapter that was never created.
        if (mHomeToSecondHouseAdapter != null) {
            mHomeToSecondHouseAdapter.setErShouFangListData(ershoufangBeanList);
            mRyHomeToSecondHouse.setAdapter(mHomeToSecondHouseAdapter);
        } else {
            mHomeToSecondHouseAdapter = new HomeToSecondHouseAdapter(HomeToSecondHouseActivity.this, this);
            mHomeToSecondHouseAdapter.setErShouFangListData(ershoufangBeanList);
            mRyHomeToSecondHouse.setAdapter(mHomeToSecondHouseAdapter);
        }
    }

    /**
     * 加载轮播和中心布局
     */
    private void setBannerViewData(List<HomeToSecondHouseBean.DataBean.LunboBean> lunboBeanList) {
        // Rebuilt on each call. When lunbo is null or empty, the banner is left unconfigured and
        // is not started.
        mImageList = new ArrayList<>();
        if (lunboBeanList != null && lunboBeanList.size() > 0) {
            for (int i = 0; i < lunboBeanList.size(); i++) {
                mImageList.add(lunboBeanList.get(i).getDizhi());
            }
            //设置圆角角度
            mHomeToSecondHouseBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Clips the banner to a rounded rectangle with a 20px corner radius, sized to
                    // the view when the outline is requested.
                    outline.setRoundRect(0,
                            0,
                            view.getWidth(),
                            view.getHeight(),
                            20f);
                }
            });
            // Each slide stays for 3.5 seconds.
            mHomeToSecondHouseBanner.setDelayTime(3500);
            //设置是否裁剪轮廓 此方法生效的条件是为Banner设置了圆角轮廓
            mHomeToSecondHouseBanner.setClipToOutline(true);
            mHomeToSecondHouseBanner.setImages(mImageList).setImageLoader(new GlideImageLoader()).start();
            // One Intent is shared by all banner clicks; setClass and putExtra overwrite its
            // target and same-named extras on each click.
            Intent intent = new Intent();
            mHomeToSecondHouseBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // leixin 1 opens the web page whose address is mubiao and refuses an empty
                    // one. leixin 2 opens the theme detail with mubiao as zhutiId. Any other value
                    // does nothing.
                    if (lunboBeanList.get(position).getLeixin() == 1) {
                        if (!TextUtils.isEmpty(lunboBeanList.get(position).getMubiao())) {
                            intent.setClass(HomeToSecondHouseActivity.this, LoadingdWebViewActivity.class);
                            // Marks the address for LoadingdWebViewActivity by key; the address
                            // itself goes under mubiao_url.
                            intent.putExtra("weburl", "mubiao");
                            intent.putExtra("mubiao_url", lunboBeanList.get(position).getMubiao());
                            startActivity(intent);
                        } else {
                            ToastUtils.show("地址链接为空");
                        }
                    } else if (lunboBeanList.get(position).getLeixin() == 2) {
                        intent.setClass(HomeToSecondHouseActivity.this, ZhuTiXiangQingActivity.class);
                        intent.putExtra("zhutiId", lunboBeanList.get(position).getMubiao());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 获取服务器数据
     */
    public void getSecondHouseMorePageData(boolean refresh) {
        // refresh true means a new query: page goes back to 1 and overwrites the page entry that
        // initSecondHouseMorePageParameter just wrote, so after loading page 3 a new sort sends
        // page 1. refresh false sends whatever page onLoadMore set.
        if (refresh) {//新的查询从第一页开始
            page = 1;
            mSecondHouseUrl.put("page", page);
        }
        // The request carries mSecondHouseUrl, so any field not yet copied in by
        // initSecondHouseMorePageParameter is not sent.
        mRetrofitRequestInterface.getHomeToSecondShouFangSearch(mCityCode, mUserId, mSecondHouseUrl).enqueue(new ExtedRetrofitCallback<HomeToSecondHouseSearchAndMoreDataBean1>() {
            @Override
            public void responseSuccess(HomeToSecondHouseSearchAndMoreDataBean1 homeToSecondHouseSearchAndMoreBean) {
                if (HomeToSecondHouseActivity.this.isDestroyed()) {
                    return;
                }
                // The tag row is shown again, since opening a panel hides it.
                mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                if (homeToSecondHouseSearchAndMoreBean.getData() != null && homeToSecondHouseSearchAndMoreBean.getData().size() > 0) {
                    mSmrHomeRefreshToSecondHouse.finishLoadMore();
                    List<HomeToSecondHouseSearchAndMoreDataBean1.DataBean> dataBeans = homeToSecondHouseSearchAndMoreBean.getData();
                    // A fresh list per response, holding only this page's rows; combining pages is
                    // left to the adapter.
                    mErshoufangBeanList = new ArrayList<>();
                    for (int i = 0; i < dataBeans.size(); i++) {
                        // Each search row is copied field by field into the row type used by the
                        // list, with datatype 2 for a normal result.
                        HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = new HomeToSecondHouseBean.DataBean.ErshoufangBean();
                        ershoufangBean.setIndex(dataBeans.get(i).getIndex());
                        ershoufangBean.setFengmian(dataBeans.get(i).getFengmian());
                        ershoufangBean.setTuijian(dataBeans.get(i).getTuijian());
                        ershoufangBean.setXiaoqu(dataBeans.get(i).getXiaoqu());
                        ershoufangBean.setFangxing(dataBeans.get(i).getFangxing());
                        ershoufangBean.setChaoxiang(dataBeans.get(i).getChaoxiang());
                        ershoufangBean.setMianji(dataBeans.get(i).getMianji());
                        ershoufangBean.setBiaoqian(dataBeans.get(i).getBiaoqian());
                        ershoufangBean.setShoujia(dataBeans.get(i).getShoujia());
                        ershoufangBean.setJunjia(dataBeans.get(i).getJunjia());
                        ershoufangBean.setQuanjing(dataBeans.get(i).getQuanjing());
                        ershoufangBean.setVr(dataBeans.get(i).getVr());
                        ershoufangBean.setShipin(dataBeans.get(i).getShipin());
                        ershoufangBean.setXinshang(dataBeans.get(i).getXinshang());
                        ershoufangBean.setJishou(dataBeans.get(i).getJishou());
                        ershoufangBean.setPeishou(dataBeans.get(i).getPeishou());
                        ershoufangBean.setDanjiadi(dataBeans.get(i).getDanjiadi());
                        ershoufangBean.setLinbao(dataBeans.get(i).getLinbao());
                        ershoufangBean.setJiangjia(dataBeans.get(i).getJiangjia());
                        ershoufangBean.setBiaoti(dataBeans.get(i).getBiaoti());
                        ershoufangBean.setShikan(dataBeans.get(i).getShikan());
                        ershoufangBean.setZhenxuan(dataBeans.get(i).getZhenxuan());
                        ershoufangBean.setYanxuan(dataBeans.get(i).getYanxuan());
                        ershoufangBean.setDatatype(2);
                        mErshoufangBeanList.add(ershoufangBean);
                    }
                    // Recommendation block: one header row with datatype 3 whose fangxing carries
                    // the heading text, then one datatype 4 row per recommendation. For example,
                    // 10 results and 3 recommendations give 14 rows: ten of type 2, one of type 3,
                    // three of type 4.
                    List<HomeToSecondHouseSearchAndMoreDataBean1.Ext2Bean> ext2Beans = homeToSecondHouseSearchAndMoreBean.getExt2();
                    if (ext2Beans != null && ext2Beans.size() > 0) {
                        //第二个itemType 推荐房源
                        HomeToSecondHouseBean.DataBean.ErshoufangBean ext2title = new HomeToSecondHouseBean.DataBean.ErshoufangBean();
                        ext2title.setFangxing("推荐房源");
                        ext2title.setDatatype(3);
                        mErshoufangBeanList.add(ext2title);
                        //第三个itemType 推荐房源
                        if (ext2Beans != null && ext2Beans.size() > 0) {
                            for (int i = 0; i < ext2Beans.size(); i++) {
                                HomeToSecondHouseBean.DataBean.ErshoufangBean ershoufangBean = new HomeToSecondHouseBean.DataBean.ErshoufangBean();
                                ershoufangBean.setIndex(ext2Beans.get(i).getIndex());
                                ershoufangBean.setFengmian(ext2Beans.get(i).getFengmian());
                                ershoufangBean.setTuijian(ext2Beans.get(i).getTuijian());
                                ershoufangBean.setQuanjing(ext2Beans.get(i).getQuanjing());
                                ershoufangBean.setVr(ext2Beans.get(i).getVr());
                                ershoufangBean.setShipin(ext2Beans.get(i).getShipin());
                                ershoufangBean.setXiaoqu(ext2Beans.get(i).getXiaoqu());
                                ershoufangBean.setFangxing(ext2Beans.get(i).getFangxing());
                                ershoufangBean.setChaoxiang(ext2Beans.get(i).getChaoxiang());
                                ershoufangBean.setMianji(ext2Beans.get(i).getMianji());
                                ershoufangBean.setShoujia(ext2Beans.get(i).getShoujia());
                                ershoufangBean.setJunjia(ext2Beans.get(i).getJunjia());
                                ershoufangBean.setBiaoqian(ext2Beans.get(i).getBiaoqian());
                                ershoufangBean.setShipin(ext2Beans.get(i).getShipin());
                                ershoufangBean.setXinshang(ext2Beans.get(i).getXinshang());
                                ershoufangBean.setJishou(ext2Beans.get(i).getJishou());
                                ershoufangBean.setPeishou(ext2Beans.get(i).getPeishou());
                                ershoufangBean.setDanjiadi(ext2Beans.get(i).getDanjiadi());
                                ershoufangBean.setLinbao(ext2Beans.get(i).getLinbao());
                                ershoufangBean.setJiangjia(ext2Beans.get(i).getJiangjia());
                                ershoufangBean.setBiaoti(ext2Beans.get(i).getBiaoti());
                                ershoufangBean.setShikan(ext2Beans.get(i).getShikan());
                                ershoufangBean.setYanxuan(ext2Beans.get(i).getYanxuan());
                                ershoufangBean.setZhenxuan(ext2Beans.get(i).getZhenxuan());
                                ershoufangBean.setDatatype(4);
                                mErshoufangBeanList.add(ershoufangBean);
                            }
                        }
                    }
                    // A new query replaces the list through the search setter; a later page goes
                    // through the more setter.
                    if (refresh) {
                        mHomeToSecondHouseAdapter.setErShouFangListSearchData(mErshoufangBeanList);
                    } else {
                        mHomeToSecondHouseAdapter.setErShouFangListMoreData(mErshoufangBeanList);
                    }
                } else {
                    // On a new query with no rows, the old list is cleared and the empty list
                    // passed on, so earlier results do not stay visible. The toast shows in both
                    // cases.
                    if (refresh) {
                        if (mErshoufangBeanList != null && mErshoufangBeanList.size() > 0) {
                            mErshoufangBeanList.clear();
                        }
                        mHomeToSecondHouseAdapter.setErShouFangListSearchData(mErshoufangBeanList);
                    }
                    ToastUtils.show("没有更多数据了~");
                    mSmrHomeRefreshToSecondHouse.finishLoadMore();
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                if (HomeToSecondHouseActivity.this.isDestroyed()) {
                    return;
                }
                mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                mSmrHomeRefreshToSecondHouse.finishLoadMore();
                if (!refresh) {
                    page = page - 1;
                }
            }

            @Override
            public Class getClazz() {
                return HomeToSecondHouseSearchAndMoreDataBean1.class;
            }
        });
    }

    /**
     * One handler for the plain buttons, switched on view id. A single Intent is prepared, and
     * only the branches that need it fill it.
     */
    @OnClick({R.id.et_home_search, R.id.tv_home_to_second_house_back,
            R.id.iv_home_to_second_house_chengj, R.id.iv_home_to_second_house_service_find_community,
            R.id.iv_home_to_second_house_service_goog_house, R.id.iv_home_to_second_house_service_map_find_house,
            R.id.iv_home_to_second_house_xiaoxi, R.id.cib_home_go_secnod_house_estate_sort,
            R.id.tv_liji_ping_gu, R.id.tv_liji_dingzhi_mf
    })
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //返回
            case R.id.tv_home_to_second_house_back:
                finish();
                break;
            //二手房成交榜
            case R.id.iv_home_to_second_house_chengj:
                intent.setClass(this, ChengJiaoListActivity.class);
                startActivity(intent);
                break;
            //地图找房
            case R.id.iv_home_to_second_house_service_map_find_house:
                Intent intent1 = new Intent();
                intent1.setClass(this, HomeToMapFindHouseActivity.class);
                startActivity(intent1);
                break;
            //看好房
            case R.id.iv_home_to_second_house_service_goog_house:
                intent.setClass(this, HomeToGoodHouseActivity.class);
                startActivity(intent);
                break;
            //找小区
            case R.id.iv_home_to_second_house_service_find_community:
                intent.setClass(this, HomeToFindXiaoQuActivity.class);
                startActivity(intent);
                break;
            //消息
            case R.id.iv_home_to_second_house_xiaoxi:
                Intent intent2 = new Intent();
                intent2.setClass(this, HuiHuaListActivity.class);
                startActivity(intent2);
                break;
            //搜索
            case R.id.et_home_search:
                // Opens search with match type 0 and the sale search type.
                Intent intent4 = new Intent(this, HouseSearchingActivity.class);
                intent4.putExtra("matchinghousetype", 0);
                intent4.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);
                startActivity(intent4);
                break;
            //智能排序
            case R.id.cib_home_go_secnod_house_estate_sort:
                // Sort tapped: it needs the first payload, then toggles its flag and opens or
                // closes the sort panel.
                mAppBarSecondLayout.setExpanded(false);
                if (secondHouseBeanData != null) {
                    if (mSortWindowOpen) {
                        mSortWindowOpen = false;
                        windowAnimationClose(mSortView);
                    } else {
                        mSortWindowOpen = true;
                        //排序
                        showSortWindow();
                    }
                    // Runs for both opening and closing, since each call flips the arrow once.
                    sortWindowAnimation();
                } else {
                    ToastUtils.show("排序选项数据为空");
                }
                break;
            //关于房源评估
            case R.id.tv_liji_ping_gu:
                // Without login state 1, the user is sent to login and this screen closes.
                if (loginState == 1) {
                    intent.setClass(this, FangWuGuJiaActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            //立即定制卖房(委托买房)
            case R.id.tv_liji_dingzhi_mf:
                // Only state 0 goes to login here; any other state opens WeiTuoMaiFangActivity.
                if (loginState == 0) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent.setClass(this, WeiTuoMaiFangActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * RecyclerView外部点击事件处理
     */
    private void outsideDismiss() {
        // Takes whichever panel is child 0, starts its collapse, and resets the matching spinner
        // and open flag. For the sort panel it replays the arrow rotation instead of a spinner
        // reset.
        View topView = ((mLlSecondHousesListConditions.getChildAt(0)));
        windowAnimationClose(topView);
        if (topView != null) {
            if (topView == mAreaView) {
                mStHomeGoSecnodHouseEstateArea.setOpenState(false);
                mAreaWindowOpen = false;
            } else if (topView == mPriceView) {
                mStHomeGoSecnodHouseEstatePrice.setOpenState(false);
                mPriceWindowOpen = false;
            } else if (topView == mHouseTypeView) {
                mStHomeGoSecnodHouseEstateHouseType.setOpenState(false);
                mHouseTypeWindowOpen = false;
            } else if (topView == mMoreView) {
                mStHomeGoSecnodHouseMore.setOpenState(false);
                mMoreWindowOpen = false;
            } else if (topView == mSortView) {
                //排序
                sortWindowAnimation();
                mSortWindowOpen = false;
            }
        }
    }

    /**
     * Rotates the arrow by 180 degrees over 200 ms and flips the checked state when done.
     * Unchecked runs from -180 to 0 and leaves it checked; checked runs from 0 to -180 and leaves
     * it unchecked. Because the flip happens only at the end, two calls within 200 ms start from
     * the same angle.
     */
    private void sortWindowAnimation() {
        float[] angles = new float[2];
        angles[0] = mCibHomeGoSecnodHouseEstateSort.isChecked() ? 0 : -180;
        angles[1] = mCibHomeGoSecnodHouseEstateSort.isChecked() ? -180 : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(angles);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCibHomeGoSecnodHouseEstateSort.setRotation((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCibHomeGoSecnodHouseEstateSort.setChecked(!mCibHomeGoSecnodHouseEstateSort.isChecked());
                // Adds the mask at the end of the frame only when the frame holds exactly one
                // child.
                if (mFlSecondHousesContainer.getChildCount() == 1) {
                    mFlSecondHousesContainer.addView(mBlackMaskView);
                }
            }
        });
        animator.start();
    }

    /**
     * 显示排序数据
     */
    public void showSortWindow() {
        // The sort layout is inflated once and reused; its list and adapter are rebuilt on every
        // opening from the paixu options.
        if (mSortView == null) {
            mSortView = View.inflate(HomeToSecondHouseActivity.this, R.layout.items_new_houses_conditions_sort, null);
        }
        RecyclerView rvNewHousesSortList = mSortView.findViewById(R.id.rv_new_houses_sort_list);
        rvNewHousesSortList.setLayoutManager(new LinearLayoutManager(this));
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.PaixuBean> paixuBeans = secondHouseBeanData.getChaxun().getPaixu();
        List<String> dataPx = new ArrayList<>();
        for (int px = 0; px < paixuBeans.size(); px++) {
            dataPx.add(paixuBeans.get(px).getMingcheng());
        }
        NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(HomeToSecondHouseActivity.this, dataPx);
        // Marks the row chosen last time.
        newHousesConditionAdapter.setSelectIndex(mSortWindowIndex);
        newHousesConditionAdapter.setTextSize(15);
        newHousesConditionAdapter.setIsBoundLine(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // A pick stores its row, collapses the panel, sets paixu, turns the arrow back,
                // and starts a fresh query from page 1.
                mSortWindowIndex = position;
                windowAnimationClose(mSortView);
                // The index text must be a decimal integer, otherwise Integer.valueOf throws
                // NumberFormatException.
                paixu = Integer.valueOf(paixuBeans.get(position).getIndex());//1：排序选项/默认排序
                sortWindowAnimation();
                mSortWindowOpen = false;
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
            }
        });
        rvNewHousesSortList.setAdapter(newHousesConditionAdapter);
        windowAnimationStart(mSortView);
    }

    /**
     * Called by a SpinnerText with its id; each case decides from its own flag rather than from
     * open. Until the first payload has stored secondHouseBeanData, the spinner is set back to
     * closed and a toast is shown. The tag row is hidden while a filter panel is open and shown
     * again when the panel closes.
     */
    @Override
    public void isOpenState(int id, boolean open) {
        switch (id) {
            case R.id.st_home_go_secnod_house_estate_area:
                mAppBarSecondLayout.setExpanded(false);
                if (secondHouseBeanData != null) {
                    if (mAreaWindowOpen) {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                        mAreaWindowOpen = false;
                        windowAnimationClose(mAreaView);
                    } else {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.GONE);
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }
                } else {
                    mStHomeGoSecnodHouseEstateArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }
                break;
            case R.id.st_home_go_secnod_house_estate_price:
                mAppBarSecondLayout.setExpanded(false);
                if (secondHouseBeanData != null) {
                    if (mPriceWindowOpen) {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                        mPriceWindowOpen = false;
                        windowAnimationClose(mPriceView);
                    } else {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.GONE);
                        mPriceWindowOpen = true;
                        showPriceWindow();
                    }
                } else {
                    mStHomeGoSecnodHouseEstatePrice.setOpenState(false);
                    ToastUtils.show("价格选项数据为空");
                }
                break;
            case R.id.st_home_go_secnod_house_estate_house_type:
                mAppBarSecondLayout.setExpanded(false);
                if (secondHouseBeanData != null) {
                    if (mHouseTypeWindowOpen) {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                        mHouseTypeWindowOpen = false;
                        windowAnimationClose(mHouseTypeView);
                    } else {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.GONE);
                        mHouseTypeWindowOpen = true;
                        showHouseTypeWindow();
                    }
                } else {
                    mStHomeGoSecnodHouseEstateHouseType.setOpenState(false);
                    ToastUtils.show("户型选项数据为空");
                }
                break;
            case R.id.st_home_go_secnod_house_more:
                mAppBarSecondLayout.setExpanded(false);
                if (secondHouseBeanData != null) {
                    if (mMoreWindowOpen) {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.VISIBLE);
                        mMoreWindowOpen = false;
                        windowAnimationClose(mMoreView);
                    } else {
                        mRyHomeToSecondHouseBiaoqian.setVisibility(View.GONE);
                        mMoreWindowOpen = true;
                        showMoreConditionsWindow();
                    }
                } else {
                    mStHomeGoSecnodHouseMore.setOpenState(false);
                    ToastUtils.show("更多选项数据为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The area layout is inflated once; the picker is looked up and rebound on every opening.
     */
    private void showAreaWindow() {
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }
        mListViewOptions = (ListChoiceAreaOptions) mAreaView.findViewById(R.id.lcao_new_house_area);
        bindAreaWindowData(mListViewOptions);
        windowAnimationStart(mAreaView);
        // Repeats the flag already set by isOpenState.
        mAreaWindowOpen = true;
    }

    /**
     * When replacing a panel, the spinner of the panel currently shown is marked closed (or the
     * sort arrow is turned back). The container is then emptied without a collapse animation and
     * the new panel is added.
     */
    private void windowAnimationStart(View windowView) {
        View topView = ((mLlSecondHousesListConditions.getChildAt(0)));
        if (topView != null) {
            if (topView == mAreaView) {
                mStHomeGoSecnodHouseEstateArea.setOpenState(false);
            } else if (topView == mPriceView) {
                mStHomeGoSecnodHouseEstatePrice.setOpenState(false);
            } else if (topView == mHouseTypeView) {
                mStHomeGoSecnodHouseEstateHouseType.setOpenState(false);
            } else if (topView == mMoreView) {
                mStHomeGoSecnodHouseMore.setOpenState(false);
            } else if (topView == mSortView) {
                sortWindowAnimation();
            }
        }
        mLlSecondHousesListConditions.removeAllViews();
        windowView.setFocusableInTouchMode(true);
        windowView.setFocusable(true);
        // 拦截弹窗内部点击，避免穿透
        windowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        windowView.setEnabled(true);
        mLlSecondHousesListConditions.addView(windowView);
        judgeWindowOpenState(windowView);
        // Pivot at the top edge, so the scaleY animation grows the panel downward from its top.
        windowView.setPivotX(1);
        windowView.setPivotY(0);
        // The mask is placed at index 1 only when it is detached and the frame has exactly two
        // children, so switching straight from one panel to another does not add it twice.
        if (mBlackMaskView.getParent() == null && mFlSecondHousesContainer.getChildCount() == 2) {
            mFlSecondHousesContainer.addView(mBlackMaskView, 1);
            mLlSecondHousesListConditions.setFocusableInTouchMode(true);
        }
        // Mask fade-in and panel unfold run together, 100 ms each; these animators are not kept.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(100);
        alphaAnimator.start();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(windowView, "scaleY", 0.0f, 1.0f);
        scaleAnimator.setDuration(100);
        scaleAnimator.start();
    }

    /**
     * 内容区域收起动画
     */
    private void windowAnimationClose(final View windowView) {
        // Ignored while a collapse runs. Otherwise the mask fades out and the panel folds up in
        // 100 ms. At the end both are detached and judgeWindowOpenState clears the other panels'
        // flags, while the caller clears the flag of this panel.
        if (!mCloseAnimatorPlaying) {
            windowView.setPivotX(1);
            windowView.setPivotY(0);
            mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1.0f, 0.0f);
            mAlphaAnimator.setDuration(100);
            mAlphaAnimator.start();
            mScaleAnimator = ObjectAnimator.ofFloat(windowView, "scaleY", 1.0f, 0.0f);
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mCloseAnimatorPlaying = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mFlSecondHousesContainer.removeView(mBlackMaskView);
                    mLlSecondHousesListConditions.removeView(windowView);
                    judgeWindowOpenState(windowView);
                    mCloseAnimatorPlaying = false;
                }
            });
            mScaleAnimator.setDuration(100);
            mScaleAnimator.start();
        }

    }

    /**
     * Clears every open flag except the one for the given panel; a view that matches none of the
     * five panels changes nothing.
     */
    private void judgeWindowOpenState(View windowView) {
        if (windowView == mAreaView) {
            mHouseTypeWindowOpen = false;
            mMoreWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (windowView == mPriceView) {
            mAreaWindowOpen = false;
            mMoreWindowOpen = false;
            mSortWindowOpen = false;
            mHouseTypeWindowOpen = false;
        } else if (windowView == mHouseTypeView) {
            mAreaWindowOpen = false;
            mMoreWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (windowView == mMoreView) {
            mAreaWindowOpen = false;
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (windowView == mSortView) {
            mAreaWindowOpen = false;
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mMoreWindowOpen = false;
        }
    }

    /**
     * Shows only the first column, routes the three columns' clicks to onItemClick, and fills the
     * first column with the quyu names.
     */
    private void bindAreaWindowData(ListChoiceAreaOptions listChoiceAreaOptions) {
        listChoiceAreaOptions.setShowView(new boolean[]{true, false, false});
        listChoiceAreaOptions.setListItem1ClickListener(this);
        listChoiceAreaOptions.setListItem2ClickListener(this);
        listChoiceAreaOptions.setListItem3ClickListener(this);

        List<HomeToSecondHouseBean.DataBean.ChaxunBean.QuyuBean> quyuList = secondHouseBeanData.getChaxun().getQuyu();
        LogUtil.e(quyuList.size() + "");
        List<String> dataQun = new ArrayList<>();
        for (int i = 0; i < quyuList.size(); i++) {
            dataQun.add(quyuList.get(i).getMingcheng());
        }
        listChoiceAreaOptions.setLeftData(dataQun);
        // Restores the earlier first-column row. When that row is not 0, the second column is
        // refilled with its shangquan names and set to row 0.
        listChoiceAreaOptions.setItems1Position(mCurrentCityPosition);
        LogUtil.e("wrui" + mCurrentCityPosition);
        if (mCurrentCityPosition != 0) {
            List<HomeToSecondHouseBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanList = quyuList.get(mCurrentCityPosition).getShangquan();
            LogUtil.e(shangquanList.size() + "");
            List<String> dataQuanList = new ArrayList<>();
            for (int i = 0; i < shangquanList.size(); i++) {
                dataQuanList.add(shangquanList.get(i).getMingcheng());
            }
            listChoiceAreaOptions.setCenterData(dataQuanList);
            listChoiceAreaOptions.setItems2Position(0);
        }
    }

    /**
     * Handles the picker's columns, told apart by parent id, reading the options from
     * secondHouseBeanData.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.QuyuBean> quyuList = secondHouseBeanData.getChaxun().getQuyu();
        switch (parent.getId()) {
            // First column: select the row, fill the second column with its shangquan names, set
            // quyu, clear shangquan, and start a fresh query. A row with a null or empty shangquan
            // list also closes the panel.
            case R.id.listview1:
                mListViewOptions.setItems1Position(position);
                List<HomeToSecondHouseBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanBeans = quyuList.get(position).getShangquan();
                List<String> dataShangQuan = new ArrayList<>();
                if (shangquanBeans != null && shangquanBeans.size() > 0) {
                    for (int i = 0; i < shangquanBeans.size(); i++) {
                        dataShangQuan.add(shangquanBeans.get(i).getMingcheng());
                    }
                } else if (shangquanBeans == null) {
                    outsideDismiss();
                } else {
                    if (dataShangQuan.size() == 0) {
                        outsideDismiss();
                    }
                }
                mListViewOptions.setCenterData(dataShangQuan);
                // quyu takes the row's bianhao, while shangquan later takes an entry's index.
                quyu = quyuList.get(position).getBianhao();
                shangquan = "";
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
                //区域改变，商圈等位置归零
                mCurrentCityPosition = position;
                mCurrentZipPosition = 0;
                mCurrentAreaPosition = 0;
                // The later columns go back to row 0, and the second column is made visible.
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setItems3Position(0);
                mListViewOptions.setShowView(new boolean[]{true, true, false});
                break;
            // Second column: shangquan becomes the clicked entry's index, the third column gets
            // the same name list, a fresh query starts, and the panel is closed at the end.
            case R.id.listview2:
                mListViewOptions.setItems2Position(position);
                List<HomeToSecondHouseBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanBeans1 = quyuList.get(mCurrentCityPosition).getShangquan();
                List<String> dataShangQuan1 = new ArrayList<>();
                if (shangquanBeans1 != null && shangquanBeans1.size() > 0) {
                    for (int i = 0; i < shangquanBeans1.size(); i++) {
                        dataShangQuan1.add(shangquanBeans1.get(i).getMingcheng());
                    }
                } else if (quyuList.get(mCurrentCityPosition).getShangquan().get(position).getIndex().equals("0")) {
                    outsideDismiss();
                } else {
                    if (dataShangQuan1.size() == 0) {
                        outsideDismiss();
                    }
                }
                shangquan = quyuList.get(mCurrentCityPosition).getShangquan().get(position).getIndex();
                mListViewOptions.setRightData(dataShangQuan1);
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
                mCurrentZipPosition = position;
                mCurrentAreaPosition = 0;
                outsideDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Inflated once and rebound on every opening, before the unfold animation.
     */
    private void showHouseTypeWindow() {
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(HomeToSecondHouseActivity.this, R.layout.items_new_houses_more, null);
        }
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    private void bindHouseTypeWindowData(View houseTypeView) {
        final View houseCompleteView = houseTypeView.findViewById(R.id.tv_new_houses_more_complete);
        final View houseResetView = houseTypeView.findViewById(R.id.tv_new_houses_more_reset);
        RecyclerView rvHouseTypeWindowState = (RecyclerView) houseTypeView.findViewById(R.id.rv_new_houses_more_state);
        TextView tvHouseTypeWindowState = (TextView) houseTypeView.findViewById(R.id.tv_new_houses_more_state);
        // This layout also has a state row, hidden here so only the fangxing grid shows.
        rvHouseTypeWindowState.setVisibility(View.GONE);
        tvHouseTypeWindowState.setVisibility(View.GONE);
        RecyclerView rvHouseTypeWindowProperty = (RecyclerView) houseTypeView.findViewById(R.id.rv_new_houses_more_property);
        TextView tvHouseTypeWindowProperty = (TextView) houseTypeView.findViewById(R.id.tv_new_houses_more_property);
        tvHouseTypeWindowProperty.setText("房型");
        rvHouseTypeWindowProperty.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> mHouseTypeWindowStates = new ArrayList<>();

        // Works on a copy, so the reorder below leaves the payload list as it is. The option with
        // index -1 moves to the front of both lists in step; for example, indices [1,2,-1,3]
        // become [-1,1,2,3]. The loop still visits every item, because only already visited items
        // shift.
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans = new ArrayList<>(secondHouseBeanData.getChaxun().getFangxing());

        for (int i = 0; i < fangxingBeans.size(); i++) {
            if (fangxingBeans.get(i).getIndex() == -1) {
                mHouseTypeWindowStates.add(0, fangxingBeans.get(i).getMingcheng());
                fangxingBeans.add(0, fangxingBeans.remove(i));
            } else {
                mHouseTypeWindowStates.add(fangxingBeans.get(i).getMingcheng());
            }
        }
        // The layout is reused across openings, so the divider decoration is added only once.
        if (rvHouseTypeWindowProperty.getItemDecorationCount() == 0) {
            rvHouseTypeWindowProperty.addItemDecoration(new TablesDecoration());
        }
        // After the reorder, adapter positions line up with fangxingBeans.
        final NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(this, mHouseTypeWindowStates);
        newHousesConditionAdapter.setCanMultiSelect(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        // Reset clears every tick and applies the empty choice at once, leaving the panel open.
        houseResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重置后选择都不被选择
                newHousesConditionAdapter.resetSelectionNoSelect();
                completeHouseTypeCondition(newHousesConditionAdapter, fangxingBeans);
            }
        });
        if (mHouseTypeSelectionsMap != null) {
            newHousesConditionAdapter.setSelectPosition(mHouseTypeSelectionsMap);
        }
        // Done closes the panel, then stores the choice and starts a fresh query.
        houseCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outsideDismiss();
                completeHouseTypeCondition(newHousesConditionAdapter, fangxingBeans);

            }
        });
        rvHouseTypeWindowProperty.setAdapter(newHousesConditionAdapter);
    }

    /**
     * 完成户型筛选条件
     */
    private void completeHouseTypeCondition(NewHousesConditionAdapter newHousesConditionAdapter, List<HomeToSecondHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans) {
        // Stores the adapter's selection and joins the index of each ticked option with "|". The
        // flag is read by key i and the option by keyAt(i); these name the same entry when the
        // keys are the positions 0 to size-1. For example, {0:false, 1:true, 2:true} over indices
        // [-1,1,2] gives "1|2".
        mHouseTypeSelectionsMap = newHousesConditionAdapter.getSelectPosition();
        int index = 0;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mHouseTypeSelectionsMap.size(); i++) {
            if (mHouseTypeSelectionsMap.get(i)) {
                if (index == 0) {
                    builder.append(fangxingBeans.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                } else {
                    builder.append("|" + fangxingBeans.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                }
                index++;
            }
        }
        fangxing = builder.toString();
        initSecondHouseMorePageParameter();
        getSecondHouseMorePageData(true);
    }

    /**
     * Preset price row chosen last; it is restored and scrolled to on reopening, and reset sets it
     * back to 0.
     */
    private int mPriceWindowIndex;

    private void showPriceWindow() {
        if (mPriceView == null) {
            mPriceView = View.inflate(HomeToSecondHouseActivity.this, R.layout.items_new_houses_conditions_price, null);
        }
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);
    }

    /**
     * Binds the price panel, which offers two ways to choose: the seekbar with its Done button, or
     * the preset list, where a tap applies at once.
     */
    private void bindPriceWindowData(View priceView) {
        View houseCompleteView = priceView.findViewById(R.id.tv_new_houses_list_price_complete);
        final PriceRangeSeeBar priceRangeSeeBar = (PriceRangeSeeBar) priceView.findViewById(R.id.prs_new_house_list_price);
        // The thumbs are reset with resetLocation on every opening.
        priceRangeSeeBar.resetLocation();
        houseCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Progress maps to price by a factor of 10, with a right thumb at 100 sent as 0.
                // Thumbs at 20 and 100 give jiage1 200 and jiage2 0; thumbs at 0 and 60 give 0 and
                // 600.
                jiage1 = priceRangeSeeBar.getLeftProgress() == 0 ? 0 : priceRangeSeeBar.getLeftProgress() * 10;
                jiage2 = priceRangeSeeBar.getRightProgress() == 100 ? 0 : priceRangeSeeBar.getRightProgress() * 10;
                outsideDismiss();
                completePriceCondition();
            }
        });
        View houseResetView = priceView.findViewById(R.id.tv_new_houses_list_price_reset);
        RecyclerView rvPriceList = (RecyclerView) priceView.findViewById(R.id.rv_new_houses_price_list);
        final List<String> mPriceWindowStates = new ArrayList<>();
        priceRangeSeeBar.setOnDragListener(new PriceRangeSeeBar.OnDragListener() {
            @Override
            public void onDragComplete(int[] minMax) {
                // When a drag ends, the bounds are set without the 100-to-0 rule; Done recomputes
                // them from the thumbs anyway.
                jiage1 = minMax[0] * 10;
                jiage2 = minMax[1] * 10;
            }

            @Override
            public void onDragAndDropListener(int[] minMax) {
            }
        });

        // A copy, reordered like the fangxing list: the option with both bounds 0 moves to the
        // front of the names and the options in step, so row positions index jiageList.
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.JiageBean> jiageList = new ArrayList<>(secondHouseBeanData.getChaxun().getJiage());

        for (int i = 0; i < jiageList.size(); i++) {
            if (jiageList.get(i).getJiage1() == 0 && jiageList.get(i).getJiage2() == 0) {
                mPriceWindowStates.add(0, jiageList.get(i).getMingcheng());
                jiageList.add(0, jiageList.remove(i));
            } else {
                mPriceWindowStates.add(jiageList.get(i).getMingcheng());
            }
        }


        rvPriceList.setLayoutManager(new LinearLayoutManager(this));
        final NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(this, mPriceWindowStates);
        newHousesConditionAdapter.setSelectIndex(mPriceWindowIndex);
        rvPriceList.scrollToPosition(mPriceWindowIndex);
        newHousesConditionAdapter.setTextSize(15);
        newHousesConditionAdapter.setIsBoundLine(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        // Reset clears the list selection, the seekbar and the bounds, closes the panel, and
        // queries with both bounds 0.
        houseResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newHousesConditionAdapter.resetSelection();
                mPriceWindowIndex = 0;
                rvPriceList.scrollToPosition(0);
                priceRangeSeeBar.resetLocation();
                outsideDismiss();
                jiage1 = 0;
                jiage2 = 0;
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
            }
        });
        newHousesConditionAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // A preset row applies its own bounds directly and starts a fresh query.
                jiage1 = jiageList.get(position).getJiage1();
                jiage2 = jiageList.get(position).getJiage2();
                page = 1;
                mPriceWindowIndex = position;
                outsideDismiss();
                initSecondHouseMorePageParameter();
                getSecondHouseMorePageData(true);
            }
        });
        rvPriceList.setAdapter(newHousesConditionAdapter);
    }

    /**
     * 完成价格筛选条件
     */
    private void completePriceCondition() {
        // jiage1 and jiage2 are already set by the caller, so this only copies the filters and
        // queries from page 1.
        initSecondHouseMorePageParameter();
        getSecondHouseMorePageData(true);
    }

    /**
     * 初始化更多里面的数据
     */
    private void showMoreConditionsWindow() {
        // Inflated once; all seven groups are rebound on every opening.
        if (mMoreView == null) {
            mMoreView = View.inflate(HomeToSecondHouseActivity.this, R.layout.items_rent_hosue_more, null);
        }
        bindMoreConditionsData(mMoreView);
        windowAnimationStart(mMoreView);
    }

    /**
     * Builds seven multi-select grids of four columns from the chaoxiang, louceng, dianti,
     * zhuangxiu, yongtu, mianji and tese option lists. Names are taken in list order, so adapter
     * positions index those lists.
     */
    private void bindMoreConditionsData(View moreView) {
        RecyclerView rvRentHousesMoreChaoxiang = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_chaoxiang);
        RecyclerView rvRentHousesMoreLouceng = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_louceng);
        RecyclerView rvRentHousesMoreDianti = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_dianti);
        RecyclerView rvRentHousesMoreZhuangxiu = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_zhuangxiu);
        RecyclerView rvRentHousesMoreyongtu = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_yongtu);
        RecyclerView rvRentHousesMoremianji = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_mianji);
        RecyclerView rvRentHousesMoretese = (RecyclerView) moreView.findViewById(R.id.rv_rent_houses_more_tese);
        TextView tvHouseTypeWindowReset = (TextView) moreView.findViewById(R.id.tv_new_houses_more_reset);
        View houseCompleteView = moreView.findViewById(R.id.tv_new_houses_more_complete);
        List<String> chaoxiangList = new ArrayList<>();//朝向
        List<String> datalouCengList = new ArrayList<>();//楼层
        List<String> datadianTiList = new ArrayList<>();//电梯
        List<String> datazhuangxiuList = new ArrayList<>();//装修
        List<String> datayongtuList = new ArrayList<>();//用途
        List<String> mianjiList = new ArrayList<>();//面积
        List<String> tesegList = new ArrayList<>();//特色
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.ChaoxiangBean> chaoxiangBeans = secondHouseBeanData.getChaxun().getChaoxiang();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.LoucengBean> loucengBeans = secondHouseBeanData.getChaxun().getLouceng();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.DianTiBean> dianTiBeans = secondHouseBeanData.getChaxun().getDianti();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.ZhuangxiuBean> zhuangxiuBeans = secondHouseBeanData.getChaxun().getZhuangxiu();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.YongtuBean> yongtuBeans = secondHouseBeanData.getChaxun().getYongtu();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans = secondHouseBeanData.getChaxun().getMianji();
        List<HomeToSecondHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans = secondHouseBeanData.getChaxun().getTese();
        for (int i = 0; i < chaoxiangBeans.size(); i++) {
            chaoxiangList.add(chaoxiangBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < loucengBeans.size(); i++) {
            datalouCengList.add(loucengBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < dianTiBeans.size(); i++) {
            datadianTiList.add(dianTiBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < zhuangxiuBeans.size(); i++) {
            datazhuangxiuList.add(zhuangxiuBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < yongtuBeans.size(); i++) {
            datayongtuList.add(yongtuBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < mianjiBeans.size(); i++) {
            mianjiList.add(mianjiBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < teseBeans.size(); i++) {
            tesegList.add(teseBeans.get(i).getMingcheng());
        }


        NewHousesConditionAdapter newHousesConditionAdapterchaoxiang = new NewHousesConditionAdapter(this, chaoxiangList);
        NewHousesConditionAdapter newHousesConditionAdapterlouceng = new NewHousesConditionAdapter(this, datalouCengList);
        NewHousesConditionAdapter newHousesConditionAdapterDianTi = new NewHousesConditionAdapter(this, datadianTiList);
        NewHousesConditionAdapter newHousesConditionAdapterzhuangxiu = new NewHousesConditionAdapter(this, datazhuangxiuList);
        NewHousesConditionAdapter newHousesConditionAdapteryongtu = new NewHousesConditionAdapter(this, datayongtuList);
        NewHousesConditionAdapter newHousesConditionAdaptermianji = new NewHousesConditionAdapter(this, mianjiList);
        NewHousesConditionAdapter newHousesConditionAdaptertese = new NewHousesConditionAdapter(this, tesegList);
        newHousesConditionAdapterchaoxiang.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapterlouceng.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapterDianTi.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapterzhuangxiu.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapteryongtu.setTextGravity(Gravity.CENTER);
        newHousesConditionAdaptermianji.setTextGravity(Gravity.CENTER);
        newHousesConditionAdaptertese.setTextGravity(Gravity.CENTER);
        GridLayoutManager districtGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager mianjiGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager yongtuGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager districtzhuangxiuGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager dianTiGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager loucengGridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager moreGridLayoutManager = new GridLayoutManager(this, 4);
        newHousesConditionAdapterchaoxiang.setCanMultiSelect(true);
        newHousesConditionAdapterlouceng.setCanMultiSelect(true);
        newHousesConditionAdapterDianTi.setCanMultiSelect(true);
        newHousesConditionAdapterzhuangxiu.setCanMultiSelect(true);
        newHousesConditionAdapteryongtu.setCanMultiSelect(true);
        newHousesConditionAdaptermianji.setCanMultiSelect(true);
        newHousesConditionAdaptertese.setCanMultiSelect(true);
        rvRentHousesMoreChaoxiang.setLayoutManager(districtGridLayoutManager);
        rvRentHousesMoreLouceng.setLayoutManager(mianjiGridLayoutManager);
        rvRentHousesMoreDianti.setLayoutManager(yongtuGridLayoutManager);
        rvRentHousesMoreZhuangxiu.setLayoutManager(districtzhuangxiuGridLayoutManager);
        rvRentHousesMoreyongtu.setLayoutManager(dianTiGridLayoutManager);
        rvRentHousesMoremianji.setLayoutManager(loucengGridLayoutManager);
        rvRentHousesMoretese.setLayoutManager(moreGridLayoutManager);
        //恢复上次的选择
        if (mMoreChaoxiangSelectionsMap != null) {
            // Restores the last confirmed ticks; a group never confirmed keeps a null map and
            // starts unticked.
            newHousesConditionAdapterchaoxiang.setSelectPosition(mMoreChaoxiangSelectionsMap);
        }
        if (mMoreLoucengSelectionsMap != null) {
            newHousesConditionAdapterlouceng.setSelectPosition(mMoreLoucengSelectionsMap);
        }
        if (mMoreDianTiSelectionsMap != null) {
            newHousesConditionAdapterDianTi.setSelectPosition(mMoreDianTiSelectionsMap);
        }
        if (mHousezhuangxiuSelectionsMap != null) {
            newHousesConditionAdapterzhuangxiu.setSelectPosition(mHousezhuangxiuSelectionsMap);
        }
        if (mHouseyongtuSelectionsMap != null) {
            newHousesConditionAdapteryongtu.setSelectPosition(mHouseyongtuSelectionsMap);
        }
        if (mHousemianjiSelectionsMap != null) {
            newHousesConditionAdaptermianji.setSelectPosition(mHousemianjiSelectionsMap);
        }
        if (mHouseteseSelectionsMap != null) {
            newHousesConditionAdaptertese.setSelectPosition(mHouseteseSelectionsMap);
        }
        // Decorations are added only on the first binding, since the layout is reused.
        if (rvRentHousesMoreChaoxiang.getItemDecorationCount() == 0) {
            rvRentHousesMoreChaoxiang.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoreLouceng.getItemDecorationCount() == 0) {
            rvRentHousesMoreLouceng.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoreDianti.getItemDecorationCount() == 0) {
            rvRentHousesMoreDianti.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoreZhuangxiu.getItemDecorationCount() == 0) {
            rvRentHousesMoreZhuangxiu.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoreyongtu.getItemDecorationCount() == 0) {
            rvRentHousesMoreyongtu.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoremianji.getItemDecorationCount() == 0) {
            rvRentHousesMoremianji.addItemDecoration(new TablesDecoration());
        }
        if (rvRentHousesMoretese.getItemDecorationCount() == 0) {
            rvRentHousesMoretese.addItemDecoration(new TablesDecoration());
        }
        rvRentHousesMoreChaoxiang.setAdapter(newHousesConditionAdapterchaoxiang);
        rvRentHousesMoreLouceng.setAdapter(newHousesConditionAdapterlouceng);
        rvRentHousesMoreDianti.setAdapter(newHousesConditionAdapterDianTi);
        rvRentHousesMoreZhuangxiu.setAdapter(newHousesConditionAdapterzhuangxiu);
        rvRentHousesMoreyongtu.setAdapter(newHousesConditionAdapteryongtu);
        rvRentHousesMoremianji.setAdapter(newHousesConditionAdaptermianji);
        rvRentHousesMoretese.setAdapter(newHousesConditionAdaptertese);
        // Done closes the panel and applies all seven groups together.
        houseCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outsideDismiss();
                completeMoreCondition(newHousesConditionAdapterchaoxiang, newHousesConditionAdapterlouceng,
                        newHousesConditionAdapterDianTi, newHousesConditionAdapterzhuangxiu,
                        newHousesConditionAdapteryongtu, newHousesConditionAdaptermianji,
                        newHousesConditionAdaptertese, chaoxiangBeans,
                        loucengBeans, dianTiBeans,
                        zhuangxiuBeans, yongtuBeans,
                        mianjiBeans, teseBeans);

            }
        });
        // Reset unticks all seven groups and applies at once, with the panel still open.
        tvHouseTypeWindowReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置后全部为false
                newHousesConditionAdapterchaoxiang.resetSelectionNoSelect();
                newHousesConditionAdapterlouceng.resetSelectionNoSelect();
                newHousesConditionAdapterDianTi.resetSelectionNoSelect();
                newHousesConditionAdapterzhuangxiu.resetSelectionNoSelect();
                newHousesConditionAdapteryongtu.resetSelectionNoSelect();
                newHousesConditionAdaptermianji.resetSelectionNoSelect();
                newHousesConditionAdaptertese.resetSelectionNoSelect();
                completeMoreCondition(newHousesConditionAdapterchaoxiang, newHousesConditionAdapterlouceng,
                        newHousesConditionAdapterDianTi, newHousesConditionAdapterzhuangxiu,
                        newHousesConditionAdapteryongtu, newHousesConditionAdaptermianji,
                        newHousesConditionAdaptertese, chaoxiangBeans,
                        loucengBeans, dianTiBeans,
                        zhuangxiuBeans, yongtuBeans,
                        mianjiBeans, teseBeans);
            }
        });
    }


    /**
     * Stores each adapter's selection, then builds one "|"-joined value per group from the ticked
     * positions: getIndex for most groups, and "mianji1-mianji2" for mianji. One builder is
     * shared, and it is emptied after each group. For example, chaoxiang indices [1,2,3,4] with
     * positions 2 and 3 ticked give "3|4", and a mianji option with bounds 50 and 90 gives
     * "50-90".
     */
    private void completeMoreCondition(NewHousesConditionAdapter newHousesConditionAdapterchaoxiang,
                                       NewHousesConditionAdapter newHousesConditionAdapterlouceng,
                                       NewHousesConditionAdapter newHousesConditionAdapterDianTi,
                                       NewHousesConditionAdapter newHousesConditionAdapterzhuangxiu,
                                       NewHousesConditionAdapter newHousesConditionAdapteryongtu,
                                       NewHousesConditionAdapter newHousesConditionAdaptermianji,
                                       NewHousesConditionAdapter newHousesConditionAdaptertese,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.ChaoxiangBean> chaoxiangBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.LoucengBean> loucengBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.DianTiBean> dianTiBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.ZhuangxiuBean> zhuangxiuBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.YongtuBean> yongtuBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans,
                                       List<HomeToSecondHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans) {
        mMoreChaoxiangSelectionsMap = newHousesConditionAdapterchaoxiang.getSelectPosition();
        mMoreLoucengSelectionsMap = newHousesConditionAdapterlouceng.getSelectPosition();
        mMoreDianTiSelectionsMap = newHousesConditionAdapterDianTi.getSelectPosition();
        mHousezhuangxiuSelectionsMap = newHousesConditionAdapterzhuangxiu.getSelectPosition();
        mHouseyongtuSelectionsMap = newHousesConditionAdapteryongtu.getSelectPosition();
        mHousemianjiSelectionsMap = newHousesConditionAdaptermianji.getSelectPosition();
        mHouseteseSelectionsMap = newHousesConditionAdaptertese.getSelectPosition();
        StringBuilder builder1 = new StringBuilder();
        //朝向
        int index = 0;
        // Positions are visited in the map's key order, and only true entries are added.
        for (Integer integer : mMoreChaoxiangSelectionsMap.keySet()) {
            if (mMoreChaoxiangSelectionsMap.get(integer)) {
                if (index == 0) {
                    builder1.append(chaoxiangBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + chaoxiangBeans.get(integer).getIndex());
                }
                index++;
            }
        }
        chaoxaing = builder1.toString();
        // Deleting exactly the length of the text just taken leaves the builder empty for the next
        // group.
        builder1.delete(0, chaoxaing.length());
        //楼层
        int loucengindex = 0;
        for (Integer integer : mMoreLoucengSelectionsMap.keySet()) {
            if (mMoreLoucengSelectionsMap.get(integer)) {
                if (loucengindex == 0) {
                    builder1.append(loucengBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + loucengBeans.get(integer).getIndex());
                }
                loucengindex++;
            }
        }
        louceng = builder1.toString();
        builder1.delete(0, louceng.length());
        //电梯
        int dianTiindex = 0;
        for (Integer integer : mMoreDianTiSelectionsMap.keySet()) {
            if (mMoreDianTiSelectionsMap.get(integer)) {
                if (dianTiindex == 0) {
                    builder1.append(dianTiBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + dianTiBeans.get(integer).getIndex());
                }
                dianTiindex++;
            }
        }
        dianti = builder1.toString();
        builder1.delete(0, dianti.length());
        //装修
        int zhuangxiuIndex1 = 0;
        for (Integer integer : mHousezhuangxiuSelectionsMap.keySet()) {
            if (mHousezhuangxiuSelectionsMap.get(integer)) {
                if (zhuangxiuIndex1 == 0) {
                    builder1.append(zhuangxiuBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + zhuangxiuBeans.get(integer).getIndex());
                }
                zhuangxiuIndex1++;
            }
        }
        zhuangxiu = builder1.toString();
        builder1.delete(0, zhuangxiu.length());
        //用途
        int yongtuIndex1 = 0;
        for (Integer integer : mHouseyongtuSelectionsMap.keySet()) {
            if (mHouseyongtuSelectionsMap.get(integer)) {
                if (yongtuIndex1 == 0) {
                    builder1.append(yongtuBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + yongtuBeans.get(integer).getIndex());
                }
                yongtuIndex1++;
            }
        }
        yongtu = builder1.toString();
        builder1.delete(0, yongtu.length());

        //面积
        int mianjiIndex1 = 0;
        for (Integer integer : mHousemianjiSelectionsMap.keySet()) {
            if (mHousemianjiSelectionsMap.get(integer)) {
                if (mianjiIndex1 == 0) {
                    // mianji sends its two bounds instead of an index.
                    builder1.append(mianjiBeans.get(integer).getMianji1() + "-" + mianjiBeans.get(integer).getMianji2());
                } else {
                    builder1.append("|" + mianjiBeans.get(integer).getMianji1() + "-" + mianjiBeans.get(integer).getMianji2());
                }
                mianjiIndex1++;
            }
        }
        mianji = builder1.toString();
        builder1.delete(0, mianji.length());
        //特色
        int teseIndex1 = 0;
        for (Integer integer : mHouseteseSelectionsMap.keySet()) {
            if (mHouseteseSelectionsMap.get(integer)) {
                if (teseIndex1 == 0) {
                    builder1.append(teseBeans.get(integer).getIndex());
                } else {
                    builder1.append("|" + teseBeans.get(integer).getIndex());
                }
                teseIndex1++;
            }
        }
        tese = builder1.toString();
        builder1.delete(0, tese.length());
        // All groups are copied into the request map, and the first page is fetched again.
        initSecondHouseMorePageParameter();
        getSecondHouseMorePageData(true);
    }

    /**
     * Moves to the next page and sends the current filters; responseError moves the page back if
     * this fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        page = page + 1;
        initSecondHouseMorePageParameter();
        getSecondHouseMorePageData(false);
    }

    /**
     * Required by the listener interface; pull-to-refresh is turned off in initAction.
     */
    @Override
    public void onRefresh(RefreshLayout updateLayout) {
    }

    /**
     * 搜索更多、区域、价格参数放到一起
     */
    private void initSecondHouseMorePageParameter() {
        // Every key is rewritten on each call, so the map always carries the full current filter
        // set. Keys are sent exactly as spelled. The page value is sent as it is; a new query
        // (getSecondHouseMorePageData with refresh) sets it back to 1.
        mSecondHouseUrl.put("page", page);  //3:加载更多参数  第几页
        mSecondHouseUrl.put("paixu", paixu);  //1：排序选项/默认排序
        mSecondHouseUrl.put("quyu", quyu);// 2:区域选项/区域
        mSecondHouseUrl.put("shangquan", shangquan);  //2:区域选项/商圈选项
        // Price bounds are sent as ints, 0 when no bound is set.
        mSecondHouseUrl.put("jiage1", jiage1);//3:价格选项/低区间
        mSecondHouseUrl.put("jiage2", jiage2);//3:价格选项/高区间
        mSecondHouseUrl.put("mianji", mianji);//4:面积选项
        mSecondHouseUrl.put("fangxing", fangxing);//5:房型选项
        mSecondHouseUrl.put("chaoxaing", chaoxaing);//6:自定义/朝向
        mSecondHouseUrl.put("louceng", louceng);//6:自定义/楼层
        mSecondHouseUrl.put("dianti", dianti);//6:自定义/电梯
        mSecondHouseUrl.put("zhuangxiu", zhuangxiu);//6:自定义/装修
        mSecondHouseUrl.put("yongtu", yongtu);//6:自定义/用途
        mSecondHouseUrl.put("tese", tese);//6:自定义/特色
        mSecondHouseUrl.put("biaoqian", biaoqian);//7:标签编号
        mSecondHouseUrl.put("guanjianci", guanjianci);//8:关键词
    }

    /**
     * 公共事件分发
     */
    private void setDispatchListener() {
        // A finger-down outside the open panel closes the panel and consumes the touch, so it does
        // not also reach the list underneath; other touches pass through.
        setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent motionEvent) {
                if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN) && judgeOutside(motionEvent)) {
                    outsideDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores the listener that the lambda on mLlContent forwards touches to.
     */
    public void setDisPatchTouchEventListener(DispatchTouchLineaLayout.DisPatchTouchEventListener listener) {
        mDisPatchTouchEventListener = listener;
    }

    /**
     * Null until setDispatchListener runs; while it is null, the touch forwarding in initAction
     * returns false.
     */
    private DispatchTouchLineaLayout.DisPatchTouchEventListener mDisPatchTouchEventListener;

    /**
     * A touch counts as outside when its y lies below the bottom of mLlSecondHousesListConditions,
     * computed as its on-screen top plus its height. For example, a top of 300 and a height of 500
     * put the edge at 800, so y 900 is outside and y 600 is not. With no panel shown it returns
     * false.
     */
    private boolean judgeOutside(MotionEvent ev) {
        float yPoint = ev.getY();
        int[] pointInScreen = new int[2];

        int[] pointOnScreen = new int[2];
        mLlSecondHousesListConditions.getLocationOnScreen(pointOnScreen);
        boolean isOutside = yPoint > pointOnScreen[1] + mLlSecondHousesListConditions.getHeight() || yPoint < pointInScreen[1];

        if (mLlSecondHousesListConditions.getChildCount() > 0) {
            return isOutside;
        }
        return false;
    }

    /**
     * Unbinds Butter Knife after the base cleanup; the request callbacks above check isDestroyed
     * before touching views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

}
