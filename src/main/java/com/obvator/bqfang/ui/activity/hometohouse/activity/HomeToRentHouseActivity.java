/*
 * Shows a filterable, paged list of rental homes. One request fills the topics row, the tag chips,
 * the first page and the filter options in rentHouseBeanData; until it arrives, no filter window
 * will open. The area, rent, house-type, "更多" and sort windows share one row above the list, with
 * a dark mask behind them, and only one is attached at a time. Each choice writes its filter
 * field, resets page to 1, copies every field into mRentHouseUrl and asks for a fresh list. Load
 * more does the same with the next page and appends the rows. The copy into the map must happen
 * before each request, because the request sends the map as it stands.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToRentHouseAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToRentHouseBiaoQinaAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToRentHouseBean;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.fragment.tab.adapter.RentHouseZhuTiAdapter;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.PriceRangeSeeBar;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.ui.weituo.activity.WeiTuoChuZuActivity;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DispatchTouchLineaLayout;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页到租房列表
 * <p>
 * Opened from the home tab's 租房 entrance (and from a rental's details) with no extras. The first
 * page, the topics, the tags and the filter options come from /main/zufang_v2; every filter, the
 * sort, a tag and each further page ask /page/zufang_2 with the whole filter set. A row opens
 * RentHouseDetailsActivity (the adapter passes "zufangid").
 */
public class HomeToRentHouseActivity extends BaseActivity implements OnRefreshLoadMoreListener, SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener {

    /**
     * A step of the price slider in yuan a month: the slider runs from 0 to 100, so its ends
     * cover 0 to 10000 元/月 (the right end at 100 means no upper bound).
     */
    private static final int PRICE_STEP = 100;

    //返回
    @BindView(R.id.tv_home_to_rent_house_back)
    ImageView mTvHomeToRentHouseBack;
    //租房搜索框
    @BindView(R.id.et_rent_search)
    EditText mEtRentSearch;
    //区域
    @BindView(R.id.st_home_go_rent_house_estate_area)
    SpinnerText mStHomeGoRentHouseEstateArea;
    //租金
    @BindView(R.id.st_home_go_rent_house_estate_price)
    SpinnerText mStHomeGoRentHouseEstatePrice;
    //户型
    @BindView(R.id.st_home_go_rent_house_estate_house_type)
    SpinnerText mStHomeGoRentHouseEstateHouseType;
    //更多
    @BindView(R.id.st_home_go_rent_house_more)
    SpinnerText mStHomeGoRentHouseMore;
    //排序
    @BindView(R.id.cib_home_go_rent_house_estate_sort)
    CheckableImageButton mCibRealEstateSort;
    //租房列表
    @BindView(R.id.ry_home_to_rent_house)
    RecyclerView mRyHomeToRentHouse;
    /**
     * The row that holds the open filter window. windowAnimationStart empties it before adding
     * one, so its child 0 is the window currently shown.
     */
    @BindView(R.id.ll_rent_houses_list_conditions)
    LinearLayout mLlRentHousesListConditions;
    /**
     * Frame holding the list and the window row. The shared mask is added to it while a window is
     * shown and removed when a close animation ends.
     */
    @BindView(R.id.fl_rent_houses_container)
    FrameLayout mFlRentHousesContainer;
    /**
     * Only load more is used here; pull-to-refresh is turned off in initAction.
     */
    @BindView(R.id.sml_refresh_home_to_rent_house)
    SmartRefreshLayout mSmlRefreshHomeToRentHouse;
    //无数据
    @BindView(R.id.tv_rent_no_data)
    TextView mTvRentNoData;
    //消息
    @BindView(R.id.iv_home_to_rent_xiaoxi)
    ImageView mIvHomeToRentXiaoxi;
    //标签
    @BindView(R.id.ry_home_to_rent_house_biaoqian)
    RecyclerView mRyHomeToRentHouseBiaoQian;
    //租房主题
    @BindView(R.id.ry_zhu_ti)
    RecyclerView mRyZhuTi;
    /**
     * Collapsed before any window or the sort list opens, so the header is out of the way.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * Title row; createView pads its top by the status bar height.
     */
    @BindView(R.id.ly_rent_house_title)
    LinearLayout ly_rent_house_title;
    //我要出租
    @BindView(R.id.tv_my_chuzu)
    TextView mTvMyChuZu;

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
     * Open flags, one per window. A spinner tap toggles its window by its own flag, and
     * judgeWindowOpenState clears the flags of every window other than the one just opened or
     * closed.
     */
    private boolean mSortWindowOpen;
    private boolean mPriceWindowOpen;
    private boolean mAreaWindowOpen;
    private boolean mHouseTypeWindowOpen;
    private boolean mMoreWindowOpen;
    /**
     * Position in the reordered house-type list (with "不限" first) to chosen. Null until the first
     * complete or reset, then restored into each new adapter.
     */
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap;
    /**
     * The "更多" window's choices, one map per section in the order of MORE_SECTIONS, kept so
     * that reopening the window shows them again.
     */
    private final List<ArrayMap<Integer, Boolean>> mMoreSelectionsMaps = new ArrayList<>();

    /**
     * Released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Zero when no saved user exists; then "我要出租" leads to the login screen.
     */
    private int loginState;
    /**
     * Sent with both list requests; stays "" when no saved user exists.
     */
    private String mUserId = "";
    /**
     * Saved city code, read once in createView and sent with both list requests; "" when none was
     * saved.
     */
    private String mCityCode = "";
    private RetrofitRequestInterface mRetrofitRequestInterface;
    //租房首页数据：筛选项、主题、第一页房源
    private HomeToRentHouseBean.DataBean rentHouseBeanData;
    /**
     * Main list adapter. It keeps the first-page list object; later results replace or extend its
     * rows.
     */
    private HomeToRentHouseAdapter mHomeToRentHouseAdapter;
    /**
     * Tag chips. Their beans carry the selected flags that getBiaoqianValue reads.
     */
    private HomeToRentHouseBiaoQinaAdapter mHomeToRentHouseBiaoQinaAdapter;
    //系列数据 --最上方
    private RentHouseZhuTiAdapter zhuTiAdapter;
    //数据分页参数
    private Map<String, Object> mRentHouseUrl = new HashMap<>();
    //租房筛选拼接参数
    private int page = 1;
    private int paixu;   //1：排序选项/默认排序
    private String quyu = "";//2:区域选项
    private String shangquan = "";//2:区域选项/商圈选项
    /**
     * 0 means no lower bound; slider choices are multiples of PRICE_STEP.
     */
    private int jiage1;//3:租金选项/低区间
    /**
     * 0 means no upper bound, whether sent by the "不限" row or by the slider's right end.
     */
    private int jiage2;//3:租金选项/高区间
    private String fangxing = "";//4:房型选项
    private String chaoxaing = "";//更多/朝向
    private String louceng = "";//更多/楼层
    private String dianti = "";//更多/电梯
    private String zhuangxiu = "";//更多/装修
    private String yongtu = "";//更多/用途
    private String mianji = "";//更多/面积
    private String tese = "";//更多/特色
    /**
     * Tag indexes joined with "|", built by getBiaoqianValue.
     */
    private String biaoqian = "";//5:标签编号
    private String guanjianci = "";//6:关键词

    /**
     * The area window's list widget, looked up on each opening and used by onItemClick for the
     * column clicks.
     */
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * The latest close animators, replaced on every close.
     */
    private ObjectAnimator mAlphaAnimator;
    private ObjectAnimator mScaleAnimator;
    /**
     * Set when a close animation starts and cleared when it ends. While it is true,
     * windowAnimationClose returns at once, so a second close cannot overlap the first.
     */
    private boolean mCloseAnimatorPlaying;
    /**
     * District row last chosen. At 0 the area window reopens with only its first column filled.
     */
    private int mCurrentCityPosition;
    /**
     * Sort row last chosen, highlighted again when the sort list reopens.
     */
    private int mSortWindowIndex;
    /**
     * Rent row last chosen, highlighted and scrolled to on reopening. A slider choice sets it back
     * to 0.
     */
    private int mPriceWindowIndex;

    /**
     * Inflates and binds the layout, then reads the saved user and city that every later request
     * sends.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_rent_house, null);
        // Binds the annotated fields and the @OnClick handler to this inflated view.
        bind = ButterKnife.bind(this, view);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // When no user object is saved, mUserId stays "" and loginState stays 0.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Falls back to "" when no city code is saved.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // A tap on the search field opens the search screen instead of the keyboard.
        mEtRentSearch.setFocusable(false);
        // The status bar is made transparent below, so the title row is padded by its height.
        ly_rent_house_title.setPadding(0, getStatusBarHeight() + ScreenUtil.dip2px(6f), 0, ScreenUtil.dip2px(8f));
        // Transparent status bar with dark icons; this is why the title row is padded above.
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The layout has its own title row.
        setTitleLayout(View.GONE);
        // The base activity shows this view as the page content.
        return view;
    }

    /**
     * Wires the filter spinners, the topic, tag and house lists and the load-more footer, asks for
     * the first page, then installs the touch rule that closes an open window.
     */
    @Override
    public void initAction() {
        super.initAction();
        // One mask view serves every window; it is moved in and out of the frame rather than
        // created again.
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        // Default labels of the four filter spinners.
        mStHomeGoRentHouseEstateArea.setSpinner_text("区域");
        mStHomeGoRentHouseEstatePrice.setSpinner_text("租金");
        mStHomeGoRentHouseEstateHouseType.setSpinner_text("户型");
        mStHomeGoRentHouseMore.setSpinner_text("更多");
        // A tap on any of the four spinners is reported to isOpenState with the spinner's id.
        mStHomeGoRentHouseEstateArea.setSpinnerViewClickListener(this);
        mStHomeGoRentHouseEstatePrice.setSpinnerViewClickListener(this);
        mStHomeGoRentHouseEstateHouseType.setSpinnerViewClickListener(this);
        mStHomeGoRentHouseMore.setSpinnerViewClickListener(this);
        //主题
        zhuTiAdapter = new RentHouseZhuTiAdapter(this);
        // Topics scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyZhuTi.setLayoutManager(linearLayoutManager);
        mRyZhuTi.setAdapter(zhuTiAdapter);
        //标签展示
        mHomeToRentHouseBiaoQinaAdapter = new HomeToRentHouseBiaoQinaAdapter(this);
        // Tags scroll sideways. The adapter is attached in setHouseBiaoQian once the first
        // response arrives.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRyHomeToRentHouseBiaoQian.setLayoutManager(linearLayoutManager1);
        // The chip has already flipped its bean's flag; the selection is read back from the beans
        // and the list asked again with every filter.
        mHomeToRentHouseBiaoQinaAdapter.setOnItemClick((view, position) -> {
            // Only a click that comes with a view changes the filter.
            if (view != null) {
                // Redraws the chips so the flipped selection shows.
                mHomeToRentHouseBiaoQinaAdapter.notifyDataSetChanged();
                biaoqian = getBiaoqianValue();
                // A new tag set starts again from page 1 and replaces the rows shown.
                page = 1;
                initRentHouseMorePageParameter();
                getRentHouseMorePageData(true);
            }
        });
        //加载更多数据刷新控件
        mSmlRefreshHomeToRentHouse.setEnableRefresh(false);
        // Reaching the end of the list calls onLoadMore.
        mSmlRefreshHomeToRentHouse.setOnLoadMoreListener(this);
        mSmlRefreshHomeToRentHouse.setRefreshFooter(new ClassicsFooter(this));
        mHomeToRentHouseAdapter = new HomeToRentHouseAdapter(this, this);
        // Rental rows are listed vertically.
        mRyHomeToRentHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyHomeToRentHouse.setAdapter(mHomeToRentHouseAdapter);
        // Its response fills rentHouseBeanData, which every filter window and the sort list read.
        getRentHouseFirstPage();
        // The lambda reads the listener field at event time, so setting it in setDispatchListener
        // afterwards still takes effect.
        mLlContent.setDisPatchTouchEventListener(event -> {
            // Returning true consumes the touch, so it never reaches the views below.
            if (mDisPatchTouchEventListener != null) {
                return mDisPatchTouchEventListener.disPatchTouchEvent(event);
            }
            return false;
        });
        // Installs the listener that closes an open window on a touch below it.
        setDispatchListener();
    }

    /**
     * /main/zufang_v2: filter options, topics, tags and the first page. Until it answers, every
     * filter and the sort refuse to open with a toast.
     */
    private void getRentHouseFirstPage() {
        // Asks for the first page with the saved city and user.
        mRetrofitRequestInterface.getHomeToRentFangList(mCityCode, mUserId).enqueue(new ExtedRetrofitCallback<HomeToRentHouseBean>() {
            @Override
            public void responseSuccess(HomeToRentHouseBean rentHouseBean) {
                // The answer can arrive after the screen has closed; then no view is touched.
                if (HomeToRentHouseActivity.this.isDestroyed()) {
                    return;
                }
                // Tells the page frame that the load succeeded.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // A null body or data shows a toast and the no-data text. rentHouseBeanData then
                // stays null, so every filter and the sort keep refusing to open.
                if (rentHouseBean != null && rentHouseBean.getData() != null) {
                    rentHouseBeanData = rentHouseBean.getData();
                    //最上方主题
                    setViewData(rentHouseBeanData.getZhuti());
                    //标签
                    setHouseBiaoQian(rentHouseBeanData);
                    //租房数据
                    setRentHouseListData(rentHouseBeanData.getZufang());
                } else {
                    ToastUtils.show("没有房源数据");
                    showNoData(true);
                }
            }

            @Override
            public void responseError() {
                // Lets the shared callback handle the error first.
                super.responseError();
                // The page frame's error view offers a retry, which recreates the screen.
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                // Type the shared callback parses the body into.
                return HomeToRentHouseBean.class;
            }
        });
    }

    private void setViewData(List<HomeToRentHouseBean.DataBean.ZhutiBean> zhutiBeanList) {
        // Without topics, the topics row is hidden altogether.
        if (zhutiBeanList != null && zhutiBeanList.size() > 0) {
            zhuTiAdapter.setZhuTiData(zhutiBeanList);
        } else {
            mRyZhuTi.setVisibility(View.GONE);
        }
    }

    private void setHouseBiaoQian(HomeToRentHouseBean.DataBean dataBean) {
        // Missing query options give the tag adapter null, so no chips are shown.
        List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans =
                dataBean.getChaxun() != null ? dataBean.getChaxun().getBiaoqian() : null;
        mHomeToRentHouseBiaoQinaAdapter.setHomeToRentHouseBiaoQian(biaoqianBeans);
        // Attached only here, after the chips have data.
        mRyHomeToRentHouseBiaoQian.setAdapter(mHomeToRentHouseBiaoQinaAdapter);
    }

    /**
     * 获取标签详细值: the indexes of the chosen tags joined with "|" ("3|7"), "" for none.
     */
    private String getBiaoqianValue() {
        // Reads the selected flags straight from the beans the chips flip.
        List<HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans = mHomeToRentHouseBiaoQinaAdapter.getBiaoqianBeans();
        StringBuilder value = new StringBuilder();
        if (biaoqianBeans != null) {
            for (HomeToRentHouseBean.DataBean.ChaxunBean.BiaoqianBean biaoqianBean : biaoqianBeans) {
                if (biaoqianBean.isSelect()) {
                    // A separator goes only between entries, so one chosen tag gives just its
                    // index.
                    if (value.length() > 0) {
                        value.append("|");
                    }
                    value.append(biaoqianBean.getIndex());
                }
            }
        }
        return value.toString();
    }

    /**
     * 租房第一页数据. The adapter keeps this list object and later pages change it in place, so a
     * missing list is replaced by an empty one.
     */
    private void setRentHouseListData(List<HomeToRentHouseBean.DataBean.ZufangBean> zufangBeanList) {
        List<HomeToRentHouseBean.DataBean.ZufangBean> list = zufangBeanList != null ? zufangBeanList : new ArrayList<>();
        // The adapter keeps this same list object.
        mHomeToRentHouseAdapter.setHomeToRentHouseListData(list);
        // An empty first page shows the no-data text.
        showNoData(list.isEmpty());
    }

    /**
     * Shows or hides the no-data text.
     */
    private void showNoData(boolean noData) {
        mTvRentNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    /**
     * /page/zufang_2 with the current filter set. refresh replaces the rows shown (a new filter);
     * otherwise the page is appended (load more).
     */
    public void getRentHouseMorePageData(boolean refresh) {
        // Sends mRentHouseUrl as it stands, so callers rebuild it with
        // initRentHouseMorePageParameter first.
        mRetrofitRequestInterface.getHomeToRentHouseSearch(mCityCode, mUserId, mRentHouseUrl).enqueue(new ExtedRetrofitCallback<HomeToRentHouseBean>() {
            @Override
            public void responseSuccess(HomeToRentHouseBean bean) {
                // Nothing is touched if the screen has closed meanwhile.
                if (HomeToRentHouseActivity.this.isDestroyed()) {
                    return;
                }
                // Shows the tag row that an opened filter window hid.
                mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                // Ends the footer's loading state for both kinds of request.
                mSmlRefreshHomeToRentHouse.finishLoadMore();
                List<HomeToRentHouseBean.DataBean.ZufangBean> zufangBeans =
                        bean != null && bean.getData() != null ? bean.getData().getZufang() : null;
                if (zufangBeans != null && zufangBeans.size() > 0) {
                    // Result rows use the adapter's result row (datatype 2).
                    for (HomeToRentHouseBean.DataBean.ZufangBean zufangBean : zufangBeans) {
                        zufangBean.setDatatype(2);
                    }
                    // A new filter replaces the rows shown; a further page appends to them.
                    if (refresh) {
                        mHomeToRentHouseAdapter.setHomeToRentHouseListSearchData(zufangBeans);
                    } else {
                        mHomeToRentHouseAdapter.setHomeToRentHouseListMoreData(zufangBeans);
                    }
                    // Rows arrived, so the no-data text is hidden.
                    showNoData(false);
                } else {
                    // An empty answer to a new filter clears the rows; an empty further page
                    // keeps them.
                    if (refresh) {
                        mHomeToRentHouseAdapter.setHomeToRentHouseListSearchData(new ArrayList<>());
                        showNoData(true);
                    }
                    // The toast appears for an empty new filter too, not only for the end of the
                    // list.
                    ToastUtils.show("没有更多数据了~");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // A late error after the screen closed touches no view.
                if (HomeToRentHouseActivity.this.isDestroyed()) {
                    return;
                }
                mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                // Stops the footer spinner even though no rows came.
                mSmlRefreshHomeToRentHouse.finishLoadMore();
                // A failed further page is asked again on the next load more.
                if (!refresh && page > 1) {
                    // Example: page 3 fails, page goes back to 2, and the next load more asks for
                    // 3 again.
                    page = page - 1;
                }
            }

            @Override
            public Class getClazz() {
                // Same parse type as the first-page request.
                return HomeToRentHouseBean.class;
            }
        });
    }

    @OnClick({R.id.tv_home_to_rent_house_back, R.id.et_rent_search, R.id.cib_home_go_rent_house_estate_sort,
            R.id.iv_home_to_rent_xiaoxi, R.id.tv_my_chuzu, R.id.iv_home_to_rent_house_map})
    public void onClick(View view) {
        // One Intent serves every branch; only the branches that open a screen set its class.
        Intent intent = new Intent();
        switch (view.getId()) {
            //返回
            case R.id.tv_home_to_rent_house_back:
                finish();
                break;
            //搜索租房
            case R.id.et_rent_search:
                intent.setClass(this, HouseSearchingActivity.class);
                // Extras read by the search screen: the matching house type 0 and the rent search
                // type.
                intent.putExtra("matchinghousetype", 0);
                intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_RENT);
                startActivity(intent);
                break;
            //地图找房
            case R.id.iv_home_to_rent_house_map:
                // Opens map search with no extras.
                intent.setClass(this, HomeToMapFindHouseActivity.class);
                startActivity(intent);
                break;
            //消息
            case R.id.iv_home_to_rent_xiaoxi:
                // Opens the conversation list.
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            //我要出租(委托出租)
            case R.id.tv_my_chuzu:
                // A guest goes to login first, as the sale list does for its entrust entrance.
                if (loginState == 0) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    // The list screen closes as login opens, so this screen is not left behind it.
                    finish();
                } else {
                    intent.setClass(this, WeiTuoChuZuActivity.class);
                    startActivity(intent);
                }
                break;
            //智能排序
            case R.id.cib_home_go_rent_house_estate_sort:
                // Collapses the header before the sort list opens or closes.
                mAppBarLayout.setExpanded(false);
                // Sorting needs the query options from the first response; without them only a
                // toast shows.
                if (rentHouseBeanData != null && rentHouseBeanData.getChaxun() != null) {
                    // Toggles by the sort flag. In both branches the arrow then turns half a turn.
                    if (mSortWindowOpen) {
                        mSortWindowOpen = false;
                        windowAnimationClose(mSortView);
                    } else {
                        mSortWindowOpen = true;
                        showSortWindow();
                    }
                    // Runs on open and on close so the arrow's direction always follows the list.
                    sortWindowAnimation();
                } else {
                    ToastUtils.show("排序选项数据为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by each SpinnerText when tapped. Every case collapses the header, checks that its
     * options exist, and toggles its window by its own open flag.
     */
    @Override
    public void isOpenState(int id, boolean open) {
        // While a filter window is open the tag row is hidden; it shows again when the window
        // closes or a request answers.
        boolean hasOptions = rentHouseBeanData != null && rentHouseBeanData.getChaxun() != null;
        // The id tells which spinner was tapped.
        switch (id) {
            case R.id.st_home_go_rent_house_estate_area:
                mAppBarLayout.setExpanded(false);
                // A window opens only when its own option list came with the first response.
                if (hasOptions && rentHouseBeanData.getChaxun().getQuyu() != null) {
                    if (mAreaWindowOpen) {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                        mAreaWindowOpen = false;
                        windowAnimationClose(mAreaView);
                    } else {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.GONE);
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }
                } else {
                    // Puts the spinner back to closed, because no window was opened.
                    mStHomeGoRentHouseEstateArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }
                break;
            case R.id.st_home_go_rent_house_estate_price:
                mAppBarLayout.setExpanded(false);
                // Rent ranges are needed for the rent window.
                if (hasOptions && rentHouseBeanData.getChaxun().getJiage() != null) {
                    if (mPriceWindowOpen) {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                        mPriceWindowOpen = false;
                        windowAnimationClose(mPriceView);
                    } else {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.GONE);
                        mPriceWindowOpen = true;
                        showPriceWindow();
                    }
                } else {
                    mStHomeGoRentHouseEstatePrice.setOpenState(false);
                    ToastUtils.show("租金选项数据为空");
                }
                break;
            case R.id.st_home_go_rent_house_estate_house_type:
                mAppBarLayout.setExpanded(false);
                // House types are needed for the house-type window.
                if (hasOptions && rentHouseBeanData.getChaxun().getFangxing() != null) {
                    if (mHouseTypeWindowOpen) {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                        mHouseTypeWindowOpen = false;
                        windowAnimationClose(mHouseTypeView);
                    } else {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.GONE);
                        mHouseTypeWindowOpen = true;
                        showHouseTypeWindow();
                    }
                } else {
                    mStHomeGoRentHouseEstateHouseType.setOpenState(false);
                    ToastUtils.show("户型选项数据为空");
                }
                break;
            case R.id.st_home_go_rent_house_more:
                mAppBarLayout.setExpanded(false);
                // "更多" needs only the query options; missing sections just show empty grids.
                if (hasOptions) {
                    if (mMoreWindowOpen) {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
                        mMoreWindowOpen = false;
                        windowAnimationClose(mMoreView);
                    } else {
                        mRyHomeToRentHouseBiaoQian.setVisibility(View.GONE);
                        mMoreWindowOpen = true;
                        showMoreConditionsWindow();
                    }
                } else {
                    mStHomeGoRentHouseMore.setOpenState(false);
                    ToastUtils.show("更多选项数据为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * RecyclerView外部点击事件处理: closes the window on top and resets its spinner.
     */
    private void outsideDismiss() {
        // The first child of the window row is the window that is open.
        View topView = mLlRentHousesListConditions.getChildAt(0);
        // Nothing is open, so there is nothing to close.
        if (topView == null) {
            return;
        }
        mRyHomeToRentHouseBiaoQian.setVisibility(View.VISIBLE);
        // The close animation removes the window and the mask when it ends.
        windowAnimationClose(topView);
        // The window found tells which spinner's state and which open flag to clear.
        if (topView == mAreaView) {
            mStHomeGoRentHouseEstateArea.setOpenState(false);
            mAreaWindowOpen = false;
        } else if (topView == mPriceView) {
            mStHomeGoRentHouseEstatePrice.setOpenState(false);
            mPriceWindowOpen = false;
        } else if (topView == mHouseTypeView) {
            mStHomeGoRentHouseEstateHouseType.setOpenState(false);
            mHouseTypeWindowOpen = false;
        } else if (topView == mMoreView) {
            mStHomeGoRentHouseMore.setOpenState(false);
            mMoreWindowOpen = false;
        } else if (topView == mSortView) {
            //排序
            sortWindowAnimation();
            // The sort list has no spinner, only this flag and the arrow.
            mSortWindowOpen = false;
        }
    }

    /**
     * Turns the sort arrow half a turn (checked: 0 to -180, else back); the checked flag flips
     * when the turn ends.
     */
    private void sortWindowAnimation() {
        float[] angles = new float[2];
        // The start and end angles swap with the checked state, so each call turns the arrow the
        // other way.
        angles[0] = mCibRealEstateSort.isChecked() ? 0 : -180;
        angles[1] = mCibRealEstateSort.isChecked() ? -180 : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(angles);
        animator.setDuration(200);
        // The arrow's rotation is set on every frame from the animated value.
        animator.addUpdateListener(animation -> mCibRealEstateSort.setRotation((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag flips only when the turn ends, so the next call starts from the new
                // state.
                mCibRealEstateSort.setChecked(!mCibRealEstateSort.isChecked());
                // The mask goes in only when no window has added it yet.
                if (mFlRentHousesContainer.getChildCount() == 1) {
                    mFlRentHousesContainer.addView(mBlackMaskView);
                }
            }
        });
        // Runs for 200 ms, twice as long as the window animations.
        animator.start();
    }

    /**
     * 显示排序数据
     */
    public void showSortWindow() {
        // Inflated on first use and reused afterwards.
        if (mSortView == null) {
            mSortView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        RecyclerView rvSortList = mSortView.findViewById(R.id.rv_new_houses_sort_list);
        // A new layout manager is set on every opening.
        rvSortList.setLayoutManager(new LinearLayoutManager(this));
        // A missing sort list gives an empty list with no rows.
        final List<HomeToRentHouseBean.DataBean.ChaxunBean.PaixuBean> paixuBeans = optionList(rentHouseBeanData.getChaxun().getPaixu());
        List<String> dataPx = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.PaixuBean paixuBean : paixuBeans) {
            dataPx.add(paixuBean.getMingcheng());
        }
        // A new adapter on each opening, filled with the sort names in the server's order.
        NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(this, dataPx);
        // Restores the last chosen sort row.
        newHousesConditionAdapter.setSelectIndex(mSortWindowIndex);
        newHousesConditionAdapter.setTextSize(15);
        newHousesConditionAdapter.setIsBoundLine(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        newHousesConditionAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Remembered so that reopening highlights this row.
                mSortWindowIndex = position;
                windowAnimationClose(mSortView);
                // toInt turns an index that cannot be parsed into 0.
                paixu = toInt(paixuBeans.get(position).getIndex());//1：排序选项/默认排序
                // Turns the arrow back, since the list is closing.
                sortWindowAnimation();
                // Cleared here because the close does not clear this flag.
                mSortWindowOpen = false;
                // A new sort starts again from page 1 and replaces the rows shown.
                page = 1;
                initRentHouseMorePageParameter();
                getRentHouseMorePageData(true);
            }
        });
        rvSortList.setAdapter(newHousesConditionAdapter);
        // Attaches the list and plays the opening animation.
        windowAnimationStart(mSortView);
    }

    private void showAreaWindow() {
        // Inflated once; the same view comes back on later openings.
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }
        // Looked up on each opening and kept for onItemClick.
        mListViewOptions = (ListChoiceAreaOptions) mAreaView.findViewById(R.id.lcao_new_house_area);
        bindAreaWindowData(mListViewOptions);
        windowAnimationStart(mAreaView);
        // Already set by isOpenState before this call.
        mAreaWindowOpen = true;
    }

    /**
     * Districts in the first column; the business areas of the remembered district (other than
     * the first, "不限") in the second.
     */
    private void bindAreaWindowData(ListChoiceAreaOptions listChoiceAreaOptions) {
        // Three columns, of which only the districts show at first.
        listChoiceAreaOptions.setShowView(new boolean[]{true, false, false});
        // Clicks in the columns come back to onItemClick, told apart by the list id.
        listChoiceAreaOptions.setListItem1ClickListener(this);
        listChoiceAreaOptions.setListItem2ClickListener(this);
        listChoiceAreaOptions.setListItem3ClickListener(this);
        List<HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean> quyuList = optionList(rentHouseBeanData.getChaxun().getQuyu());
        List<String> dataQuyu = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean quyuBean : quyuList) {
            dataQuyu.add(quyuBean.getMingcheng());
        }
        listChoiceAreaOptions.setLeftData(dataQuyu);
        // Highlights the district chosen last.
        listChoiceAreaOptions.setItems1Position(mCurrentCityPosition);
        // Skips row 0 and a remembered row past the end of a shorter list. Example: with 5
        // districts and row 2 remembered, the second column shows row 2's business areas with the
        // first one highlighted.
        if (mCurrentCityPosition != 0 && mCurrentCityPosition < quyuList.size()) {
            listChoiceAreaOptions.setCenterData(shangquanNames(quyuList.get(mCurrentCityPosition)));
            listChoiceAreaOptions.setShowView(new boolean[]{true, true, false});
            listChoiceAreaOptions.setItems2Position(0);
        }
    }

    /**
     * Names of a district's business areas; a missing list gives no names.
     */
    private List<String> shangquanNames(HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean quyuBean) {
        List<String> names = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean shangquanBean : optionList(quyuBean.getShangquan())) {
            names.add(shangquanBean.getMingcheng());
        }
        return names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean> quyuList = optionList(rentHouseBeanData.getChaxun().getQuyu());
        switch (parent.getId()) {
            // First column: a district.
            case R.id.listview1:
                // A district is asked for at once (any business area cleared); the window stays
                // open on its business areas, or closes when it has none.
                mListViewOptions.setItems1Position(position);
                // The bean at the clicked row; rows follow the server's order.
                HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean quyuBean = quyuList.get(position);
                List<String> dataShangQuan = shangquanNames(quyuBean);
                mListViewOptions.setCenterData(dataShangQuan);
                // The district is sent by its code, not by its index.
                quyu = quyuBean.getBianhao();
                // A new district clears any business area chosen before.
                shangquan = "";
                // Remembered for the second column and for reopening.
                mCurrentCityPosition = position;
                page = 1;
                initRentHouseMorePageParameter();
                getRentHouseMorePageData(true);
                // The lower columns go back to their first rows.
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setItems3Position(0);
                // A district with no business areas closes the window at once.
                if (dataShangQuan.isEmpty()) {
                    outsideDismiss();
                } else {
                    mListViewOptions.setShowView(new boolean[]{true, true, false});
                }
                break;
            // Second column: a business area of the remembered district.
            case R.id.listview2:
                // A business area is asked for and the window closes.
                mListViewOptions.setItems2Position(position);
                // Reads the district from mCurrentCityPosition, which the first column set.
                List<HomeToRentHouseBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanBeans =
                        optionList(quyuList.get(mCurrentCityPosition).getShangquan());
                // Business areas are sent by their index.
                shangquan = shangquanBeans.get(position).getIndex();
                page = 1;
                initRentHouseMorePageParameter();
                getRentHouseMorePageData(true);
                // Closes the window after the request starts.
                outsideDismiss();
                break;
            default:
                break;
        }
    }

    private void showHouseTypeWindow() {
        // Inflated once and reused.
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        // Rebuilds the contents from the first response on each opening.
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    private void bindHouseTypeWindowData(View houseTypeView) {
        // Complete and reset buttons of the shared layout.
        final View houseCompleteView = houseTypeView.findViewById(R.id.tv_new_houses_more_complete);
        final View houseResetView = houseTypeView.findViewById(R.id.tv_new_houses_more_reset);
        RecyclerView rvHouseTypeWindowState = (RecyclerView) houseTypeView.findViewById(R.id.rv_new_houses_more_state);
        TextView tvHouseTypeWindowState = (TextView) houseTypeView.findViewById(R.id.tv_new_houses_more_state);
        // The layout is shared with the new-home list; its first section is not used here.
        rvHouseTypeWindowState.setVisibility(View.GONE);
        tvHouseTypeWindowState.setVisibility(View.GONE);
        // The second section of the layout holds the house types.
        RecyclerView rvHouseTypeWindowProperty = (RecyclerView) houseTypeView.findViewById(R.id.rv_new_houses_more_property);
        TextView tvHouseTypeWindowProperty = (TextView) houseTypeView.findViewById(R.id.tv_new_houses_more_property);
        // Section title.
        tvHouseTypeWindowProperty.setText("房型");
        // Four options per row.
        rvHouseTypeWindowProperty.setLayoutManager(new GridLayoutManager(this, 4));
        // The "不限" entry (index -1) is shown first, the others in the server's order; the
        // beans are put in the same order so a position maps back to its bean.
        final List<HomeToRentHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.FangxingBean fangxingBean : optionList(rentHouseBeanData.getChaxun().getFangxing())) {
            if ("-1".equals(fangxingBean.getIndex())) {
                fangxingBeans.add(0, fangxingBean);
            } else {
                fangxingBeans.add(fangxingBean);
            }
        }
        // Names in the reordered list, so a grid position matches its bean.
        List<String> houseTypeNames = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.FangxingBean fangxingBean : fangxingBeans) {
            houseTypeNames.add(fangxingBean.getMingcheng());
        }
        // The window view is reused, so the divider is added only once.
        if (rvHouseTypeWindowProperty.getItemDecorationCount() == 0) {
            rvHouseTypeWindowProperty.addItemDecoration(new TablesDecoration());
        }
        // A new adapter on each opening.
        final NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(this, houseTypeNames);
        // Several house types can be chosen at once.
        newHousesConditionAdapter.setCanMultiSelect(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        // Earlier choices come back by position; positions stay the same as long as the server's
        // list does.
        if (mHouseTypeSelectionsMap != null) {
            newHousesConditionAdapter.setSelectPosition(mHouseTypeSelectionsMap);
        }
        // Reset sends the request without waiting for complete, and leaves the window open.
        houseResetView.setOnClickListener(v -> {
            //重置后选择都不被选择
            newHousesConditionAdapter.resetSelectionNoSelect();
            completeHouseTypeCondition(newHousesConditionAdapter, fangxingBeans);
        });
        // Complete closes the window first, then saves the choices and asks for the list.
        houseCompleteView.setOnClickListener(v -> {
            outsideDismiss();
            completeHouseTypeCondition(newHousesConditionAdapter, fangxingBeans);
        });
        rvHouseTypeWindowProperty.setAdapter(newHousesConditionAdapter);
    }

    /**
     * 完成户型筛选条件: the chosen house types' indexes joined with "|" ("2|3"), "" for none.
     */
    private void completeHouseTypeCondition(NewHousesConditionAdapter newHousesConditionAdapter,
                                            List<HomeToRentHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans) {
        // Kept so that reopening the window shows the same choices.
        mHouseTypeSelectionsMap = newHousesConditionAdapter.getSelectPosition();
        // Only positions marked true count; a position cleared again stays in the map as false.
        StringBuilder builder = new StringBuilder();
        // Example: beans [不限, 一室(1), 二室(2), 三室(3)] with positions 1 and 3 chosen give "1|3".
        for (int i = 0; i < mHouseTypeSelectionsMap.size(); i++) {
            if (mHouseTypeSelectionsMap.valueAt(i)) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(fangxingBeans.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
            }
        }
        // "" when nothing is chosen, so no house type is sent.
        fangxing = builder.toString();
        // A new house-type set starts again from page 1 and replaces the rows shown.
        page = 1;
        initRentHouseMorePageParameter();
        getRentHouseMorePageData(true);
    }

    private void showPriceWindow() {
        // Inflated once and reused.
        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_new_houses_conditions_price, null);
        }
        // Rebinds the slider, the rows and the buttons on each opening.
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);
    }

    private void bindPriceWindowData(View priceView) {
        // Complete button: applies the slider's range.
        View houseCompleteView = priceView.findViewById(R.id.tv_new_houses_list_price_complete);
        final PriceRangeSeeBar priceRangeSeeBar = (PriceRangeSeeBar) priceView.findViewById(R.id.prs_new_house_list_price);
        // The slider starts at its ends on each opening.
        priceRangeSeeBar.resetLocation();
        houseCompleteView.setOnClickListener(v -> {
            // A slider end times PRICE_STEP; the left end at 0 and the right end at 100 send 0,
            // which means no bound.
            jiage1 = priceRangeSeeBar.getLeftProgress() == 0 ? 0 : priceRangeSeeBar.getLeftProgress() * PRICE_STEP;
            jiage2 = priceRangeSeeBar.getRightProgress() == 100 ? 0 : priceRangeSeeBar.getRightProgress() * PRICE_STEP;
            // A slider range drops the row highlight back to the first row.
            mPriceWindowIndex = 0;
            page = 1;
            // Closes the window before the request starts.
            outsideDismiss();
            initRentHouseMorePageParameter();
            getRentHouseMorePageData(true);
        });
        View houseResetView = priceView.findViewById(R.id.tv_new_houses_list_price_reset);
        final RecyclerView rvPriceList = (RecyclerView) priceView.findViewById(R.id.rv_new_houses_price_list);
        // The "不限" range (0 and 0) is shown first, the others in the server's order.
        final List<HomeToRentHouseBean.DataBean.ChaxunBean.JiageBean> jiageList = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.JiageBean jiageBean : optionList(rentHouseBeanData.getChaxun().getJiage())) {
            // A row with both bounds 0 goes to the top.
            if (jiageBean.getJiage1() == 0 && jiageBean.getJiage2() == 0) {
                jiageList.add(0, jiageBean);
            } else {
                jiageList.add(jiageBean);
            }
        }
        List<String> priceNames = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.JiageBean jiageBean : jiageList) {
            priceNames.add(jiageBean.getMingcheng());
        }
        // A new layout manager on every opening.
        rvPriceList.setLayoutManager(new LinearLayoutManager(this));
        final NewHousesConditionAdapter newHousesConditionAdapter = new NewHousesConditionAdapter(this, priceNames);
        // Restores and scrolls to the last chosen rent row.
        newHousesConditionAdapter.setSelectIndex(mPriceWindowIndex);
        rvPriceList.scrollToPosition(mPriceWindowIndex);
        newHousesConditionAdapter.setTextSize(15);
        newHousesConditionAdapter.setIsBoundLine(true);
        newHousesConditionAdapter.setTextGravity(Gravity.CENTER);
        // Reset button: clears the rent filter.
        houseResetView.setOnClickListener(v -> {
            // Reset clears the row, the slider and both bounds, then asks the unfiltered list.
            newHousesConditionAdapter.resetSelection();
            mPriceWindowIndex = 0;
            rvPriceList.scrollToPosition(0);
            priceRangeSeeBar.resetLocation();
            // Closes the window before the unfiltered request starts.
            outsideDismiss();
            jiage1 = 0;
            jiage2 = 0;
            page = 1;
            initRentHouseMorePageParameter();
            getRentHouseMorePageData(true);
        });
        // A row click applies that row's range at once, without complete.
        newHousesConditionAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // A row sends its own bounds.
                jiage1 = jiageList.get(position).getJiage1();
                jiage2 = jiageList.get(position).getJiage2();
                page = 1;
                // Remembered for the highlight on reopening.
                mPriceWindowIndex = position;
                outsideDismiss();
                initRentHouseMorePageParameter();
                getRentHouseMorePageData(true);
            }
        });
        // Attaches the rows built above.
        rvPriceList.setAdapter(newHousesConditionAdapter);
    }

    /**
     * The "更多" window's sections (items_rent_hosue_more), each a grid of options that can be
     * chosen together.
     */
    private static final int[] MORE_SECTIONS = {R.id.rv_rent_houses_more_chaoxiang, R.id.rv_rent_houses_more_louceng,
            R.id.rv_rent_houses_more_dianti, R.id.rv_rent_houses_more_zhuangxiu, R.id.rv_rent_houses_more_yongtu,
            R.id.rv_rent_houses_more_mianji, R.id.rv_rent_houses_more_tese};

    /**
     * 初始化更多里面的数据
     */
    private void showMoreConditionsWindow() {
        // Inflated once and reused.
        if (mMoreView == null) {
            mMoreView = View.inflate(this, R.layout.items_rent_hosue_more, null);
        }
        // New adapters for every section on each opening.
        bindMoreConditionsData(mMoreView);
        windowAnimationStart(mMoreView);
    }

    private void bindMoreConditionsData(View moreView) {
        // Not null here, since the window opens only when the query options exist.
        HomeToRentHouseBean.DataBean.ChaxunBean chaxun = rentHouseBeanData.getChaxun();
        // Area options are kept as beans, because completing the window needs their bounds, not
        // only their indexes.
        final List<HomeToRentHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans = optionList(chaxun.getMianji());
        // The names shown in each section, in the order of MORE_SECTIONS.
        List<List<String>> sectionNames = new ArrayList<>();
        // Sections with simple options show only their names.
        sectionNames.add(optionNames(chaxun.getChaoxiang()));
        sectionNames.add(optionNames(chaxun.getLouceng()));
        sectionNames.add(optionNames(chaxun.getDianti()));
        sectionNames.add(optionNames(chaxun.getZhuangxiu()));
        sectionNames.add(optionNames(chaxun.getYongtu()));
        List<String> mianjiNames = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.MianjiBean mianjiBean : mianjiBeans) {
            mianjiNames.add(mianjiBean.getMingcheng());
        }
        // Area names take the sixth place, in the order of MORE_SECTIONS.
        sectionNames.add(mianjiNames);
        sectionNames.add(optionNames(chaxun.getTese()));
        // New adapters on each opening; the saved maps bring the earlier choices back.
        final List<NewHousesConditionAdapter> adapters = new ArrayList<>();
        // Index i ties the section view, its names, its adapter and its saved map together.
        for (int i = 0; i < MORE_SECTIONS.length; i++) {
            RecyclerView section = (RecyclerView) moreView.findViewById(MORE_SECTIONS[i]);
            NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, sectionNames.get(i));
            adapter.setTextGravity(Gravity.CENTER);
            adapter.setCanMultiSelect(true);
            // The saved maps exist only after a first complete or reset; before that every section
            // opens with nothing chosen.
            if (i < mMoreSelectionsMaps.size()) {
                adapter.setSelectPosition(mMoreSelectionsMaps.get(i));
            }
            // Four options per row.
            section.setLayoutManager(new GridLayoutManager(this, 4));
            // The window view is reused, so the divider is added once.
            if (section.getItemDecorationCount() == 0) {
                section.addItemDecoration(new TablesDecoration());
            }
            section.setAdapter(adapter);
            // Kept in section order for completing and resetting.
            adapters.add(adapter);
        }
        // Complete closes the window, then saves every section and asks the list.
        moreView.findViewById(R.id.tv_new_houses_more_complete).setOnClickListener(v -> {
            // Closes the window before the request starts.
            outsideDismiss();
            completeMoreCondition(adapters, chaxun, mianjiBeans);
        });
        // Reset clears every section and asks the list without those filters at once.
        moreView.findViewById(R.id.tv_new_houses_more_reset).setOnClickListener(v -> {
            // Clears every section's choices without a default.
            for (NewHousesConditionAdapter adapter : adapters) {
                adapter.resetSelectionNoSelect();
            }
            // Saves the cleared sections and sends the list request at once.
            completeMoreCondition(adapters, chaxun, mianjiBeans);
        });
    }

    /**
     * A missing option list gives no names.
     */
    private static List<String> optionNames(List<HomeToRentHouseBean.DataBean.ChaxunBean.XuanxiangBean> options) {
        List<String> names = new ArrayList<>();
        for (HomeToRentHouseBean.DataBean.ChaxunBean.XuanxiangBean option : optionList(options)) {
            names.add(option.getMingcheng());
        }
        return names;
    }

    /**
     * Each section's chosen options joined with "|": indexes ("2|5"), and for the area its
     * bounds ("50-90|90-120"); "" where nothing is chosen.
     */
    private void completeMoreCondition(List<NewHousesConditionAdapter> adapters,
                                       HomeToRentHouseBean.DataBean.ChaxunBean chaxun,
                                       List<HomeToRentHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans) {
        // The maps are replaced in section order. The fixed indexes 0 to 6 below depend on one
        // adapter per entry of MORE_SECTIONS.
        mMoreSelectionsMaps.clear();
        for (NewHousesConditionAdapter adapter : adapters) {
            mMoreSelectionsMaps.add(adapter.getSelectPosition());
        }
        // Orientation, floor, lift, decoration and use are sent as option indexes.
        chaoxaing = joinIndexes(mMoreSelectionsMaps.get(0), chaxun.getChaoxiang());
        louceng = joinIndexes(mMoreSelectionsMaps.get(1), chaxun.getLouceng());
        dianti = joinIndexes(mMoreSelectionsMaps.get(2), chaxun.getDianti());
        zhuangxiu = joinIndexes(mMoreSelectionsMaps.get(3), chaxun.getZhuangxiu());
        yongtu = joinIndexes(mMoreSelectionsMaps.get(4), chaxun.getYongtu());
        StringBuilder builder = new StringBuilder();
        // The sixth map holds the area sections' choices.
        ArrayMap<Integer, Boolean> mianjiSelections = mMoreSelectionsMaps.get(5);
        for (int i = 0; i < mianjiSelections.size(); i++) {
            if (mianjiSelections.valueAt(i)) {
                HomeToRentHouseBean.DataBean.ChaxunBean.MianjiBean mianjiBean = mianjiBeans.get(mianjiSelections.keyAt(i));
                if (builder.length() > 0) {
                    builder.append("|");
                }
                // Example: a bean with bounds 50 and 90 adds "50-90"; two such beans give
                // "50-90|90-120".
                builder.append(mianjiBean.getMianji1()).append("-").append(mianjiBean.getMianji2());
            }
        }
        mianji = builder.toString();
        // Features are sent as indexes, like the other sections.
        tese = joinIndexes(mMoreSelectionsMaps.get(6), chaxun.getTese());
        // New extra filters start again from page 1 and replace the rows shown.
        page = 1;
        initRentHouseMorePageParameter();
        getRentHouseMorePageData(true);
    }

    /**
     * Keys are grid positions in the option list; the value sent is each chosen bean's index.
     * Positions marked false are skipped.
     */
    private static String joinIndexes(ArrayMap<Integer, Boolean> selections,
                                      List<HomeToRentHouseBean.DataBean.ChaxunBean.XuanxiangBean> options) {
        List<HomeToRentHouseBean.DataBean.ChaxunBean.XuanxiangBean> list = optionList(options);
        StringBuilder builder = new StringBuilder();
        // Example: {0:true, 2:true} over options with indexes "1","2","3" gives "1|3".
        for (int i = 0; i < selections.size(); i++) {
            if (selections.valueAt(i)) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(list.get(selections.keyAt(i)).getIndex());
            }
        }
        return builder.toString();
    }

    /**
     * Replaces any open window with this one, resets the replaced window's spinner, adds the mask
     * and grows the window from its top edge.
     */
    private void windowAnimationStart(View windowView) {
        // The window being replaced, if any.
        View topView = mLlRentHousesListConditions.getChildAt(0);
        if (topView != null) {
            if (topView == mAreaView) {
                mStHomeGoRentHouseEstateArea.setOpenState(false);
            } else if (topView == mPriceView) {
                mStHomeGoRentHouseEstatePrice.setOpenState(false);
            } else if (topView == mHouseTypeView) {
                mStHomeGoRentHouseEstateHouseType.setOpenState(false);
            } else if (topView == mMoreView) {
                mStHomeGoRentHouseMore.setOpenState(false);
            } else if (topView == mSortView && windowView != mSortView) {
                sortWindowAnimation();
            }
        }
        // Only one window is attached at a time; the previous one is replaced without animation.
        mLlRentHousesListConditions.removeAllViews();
        // Lets the window take focus in touch mode.
        windowView.setFocusableInTouchMode(true);
        windowView.setFocusable(true);
        // 拦截弹窗内部点击，避免穿透
        windowView.setOnClickListener(v -> {
        });
        // Marks the window enabled before it is attached.
        windowView.setEnabled(true);
        mLlRentHousesListConditions.addView(windowView);
        // Clears the open flags of every other window.
        judgeWindowOpenState(windowView);
        // The window grows and shrinks from its top edge.
        windowView.setPivotX(1);
        windowView.setPivotY(0);
        // The mask goes between the list (child 0) and the window row (child 1).
        if (mBlackMaskView.getParent() == null && mFlRentHousesContainer.getChildCount() == 2) {
            mFlRentHousesContainer.addView(mBlackMaskView, 1);
            // Lets the window row take focus in touch mode once the mask is in.
            mLlRentHousesListConditions.setFocusableInTouchMode(true);
        }
        // Mask fade-in and window growth both run for 100 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(100);
        alphaAnimator.start();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(windowView, "scaleY", 0.0f, 1.0f);
        scaleAnimator.setDuration(100);
        scaleAnimator.start();
    }

    /**
     * 内容区域收起动画. While a close is running further closes do nothing.
     */
    private void windowAnimationClose(final View windowView) {
        // Does nothing for a window that was never created, or while another close is running.
        if (windowView == null || mCloseAnimatorPlaying) {
            return;
        }
        // Shrinks towards the top edge, as it grew.
        windowView.setPivotX(1);
        windowView.setPivotY(0);
        // Mask fade-out over the same 100 ms.
        mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1.0f, 0.0f);
        mAlphaAnimator.setDuration(100);
        mAlphaAnimator.start();
        mScaleAnimator = ObjectAnimator.ofFloat(windowView, "scaleY", 1.0f, 0.0f);
        mScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Set when the shrink begins, blocking further closes.
                mCloseAnimatorPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The mask leaves the frame; the next opening adds it back.
                mFlRentHousesContainer.removeView(mBlackMaskView);
                mLlRentHousesListConditions.removeView(windowView);
                // Clears the other windows' flags; callers clear the closing window's own flag.
                judgeWindowOpenState(windowView);
                mCloseAnimatorPlaying = false;
            }
        });
        mScaleAnimator.setDuration(100);
        mScaleAnimator.start();
    }

    /**
     * Clears the open flag of every window except the given one.
     */
    private void judgeWindowOpenState(View windowView) {
        // A flag stays as it is only for the window passed in.
        if (windowView != mAreaView) {
            mAreaWindowOpen = false;
        }
        if (windowView != mPriceView) {
            mPriceWindowOpen = false;
        }
        if (windowView != mHouseTypeView) {
            mHouseTypeWindowOpen = false;
        }
        if (windowView != mMoreView) {
            mMoreWindowOpen = false;
        }
        if (windowView != mSortView) {
            mSortWindowOpen = false;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载: the next page with the whole filter set, appended.
        page = page + 1;
        // Copies every field into the map so the next page keeps the current filters.
        initRentHouseMorePageParameter();
        getRentHouseMorePageData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * 搜索、区域、租金等参数放到一起: every key is rewritten, so the map always holds the whole
     * current filter set.
     */
    private void initRentHouseMorePageParameter() {
        // The page number, in the same map as the filters.
        mRentHouseUrl.put("page", page);  //加载更多参数  第几页
        mRentHouseUrl.put("paixu", paixu);  //排序选项/默认排序
        mRentHouseUrl.put("quyu", quyu);// 区域选项/区域
        mRentHouseUrl.put("shangquan", shangquan);  //区域选项/商圈选项
        mRentHouseUrl.put("jiage1", jiage1);//租金选项/低区间
        mRentHouseUrl.put("jiage2", jiage2);//租金选项/高区间
        mRentHouseUrl.put("fangxing", fangxing);//房型选项
        mRentHouseUrl.put("chaoxaing", chaoxaing);//更多/朝向
        mRentHouseUrl.put("louceng", louceng);//更多/楼层
        mRentHouseUrl.put("dianti", dianti);//更多/电梯
        mRentHouseUrl.put("zhuangxiu", zhuangxiu);//更多/装修
        mRentHouseUrl.put("yongtu", yongtu);//更多/用途
        mRentHouseUrl.put("mianji", mianji);//更多/面积
        mRentHouseUrl.put("tese", tese);//更多/特色
        mRentHouseUrl.put("biaoqian", biaoqian);//标签编号
        mRentHouseUrl.put("guanjianci", guanjianci);//关键词
    }

    /**
     * 公共事件分发: a touch that starts below the open window closes it and is consumed.
     */
    private void setDispatchListener() {
        // Replaces the listener that the content layout's lambda reads.
        setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent motionEvent) {
                // Only the start of a touch is checked; a touch below an open window closes it and
                // is consumed, so the list does not act on it.
                if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN) && judgeOutside(motionEvent)) {
                    outsideDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The content layout's lambda reads the field set here.
     */
    public void setDisPatchTouchEventListener(DispatchTouchLineaLayout.DisPatchTouchEventListener listener) {
        mDisPatchTouchEventListener = listener;
    }

    /**
     * Null until setDispatchListener runs; while null, touches pass through.
     */
    private DispatchTouchLineaLayout.DisPatchTouchEventListener mDisPatchTouchEventListener;

    /**
     * True when a window is open and the touch lies below it.
     */
    private boolean judgeOutside(MotionEvent ev) {
        // Nothing open, so nothing is outside.
        if (mLlRentHousesListConditions.getChildCount() == 0) {
            return false;
        }
        int[] pointOnScreen = new int[2];
        // Screen coordinates, matching the raw touch position.
        mLlRentHousesListConditions.getLocationOnScreen(pointOnScreen);
        // Example: a row at screen y 300 with height 500 closes on a touch at y 900 but not at y
        // 700. Touches above the row, such as on the filter bar, never count.
        return ev.getRawY() > pointOnScreen[1] + mLlRentHousesListConditions.getHeight();
    }

    /**
     * Swaps null for a fresh empty list, so loops and size checks need no null test.
     */
    private static <T> List<T> optionList(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Example: " 3 " gives 3. Null, "" or "abc" throw inside the try and give 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the base activity's teardown first.
        super.onDestroy();
        // Releases the ButterKnife bindings made in createView.
        if (bind != null) {
            bind.unbind();
        }
    }
}
