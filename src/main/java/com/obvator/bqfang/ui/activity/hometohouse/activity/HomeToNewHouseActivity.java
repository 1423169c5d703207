/*
 * Shows a screen of newly built housing: one first request fills the hot-sales row, the listing,
 * the tag row and the filter option data, and later searches replace or extend the listing. Four
 * SpinnerText headers and a sort button each open a drop-down panel inside
 * mLlNewHousesListConditions, and only one panel is shown at a time, behind which a dimming mask
 * is added to mFlNewHousesContainer. Each panel choice, tag click and load-more pull first writes
 * a filter field. initNewHouseSearchAndMoreParameter then copies every field into mNewHouseUrl,
 * and getHomeNewHouseSearchAndMoreData sends it. A touch-dispatch listener closes the open panel
 * when a press lands below it, and all filter panels refuse to open until the first response has
 * stored homeToNewHouseBeanData.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToNewHouseBiaoQinaAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToNewHouseListAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHouseHotsalesAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseSearchAndMoreDataBean;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.mapfindhouse.activity.HomeToMapFindHouseActivity;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.PriceRangeSeeBar;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DispatchTouchLineaLayout;
import com.obvator.bqfang.utils.LogUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeToNewHouseActivity extends BaseActivity implements OnRefreshLoadMoreListener, SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener {
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Filter option data (cities, prices, house types, areas, features, sort orders) from the
     * first request; while it is null every filter and sort button only shows a toast.
     */
    private HomeToNewHouseBean.DataBean homeToNewHouseBeanData;
    private HomeToNewHouseListAdapter mHomeToNewHouseListAdapter;
    private List<String> mImageList;

    private View mAreaView;
    private View mPriceView;
    private View mHouseTypeView;
    private View mMoreView;
    private View mSortView;
    /**
     * True from the start until the end of a close scale animation; windowAnimationClose ignores
     * calls while it is set, so a second close within the 300 ms does nothing.
     */
    private boolean mCloseAnimatorPlaying;
    /**
     * Index of the chosen city in the area window's first column, kept across openings so
     * bindAreaWindowData can restore the selection.
     */
    private int mCurrentCityPosition;
    private int mCurrentAreaPosition;
    private int mCurrentZipPosition;
    private ObjectAnimator mScaleAnimator;
    private ObjectAnimator mAlphaAnimator;
    /**
     * Selected row of the price list, restored when the price window is rebuilt and set back to 0
     * by its reset button.
     */
    private int mPriceWindowIndex;
    /**
     * Multi-select state for the area grid in the "more" window, keyed by item position; copied
     * from the adapter on apply and handed back to a fresh adapter on the next opening.
     */
    private ArrayMap<Integer, Boolean> mHousemianjiSelectionsMap;
    private ArrayMap<Integer, Boolean> mHouseteseSelectionsMap;
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap;
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * 各弹出窗的显示状态，当其中一个窗口显示时其余窗口关闭
     */
    private boolean mAreaWindowOpen;
    private boolean mPriceWindowOpen;
    private boolean mHouseTypeWindowOpen;
    private boolean mMoreWindowOpen;
    private boolean mSortWindowOpen;
    /**
     * Selected row of the sort list, restored each time showSortWindow builds a new adapter.
     */
    private int mSortWindowIndex;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_home_to_new_house_back)
    ImageView mIvHomeToNewHouseBack;
    @BindView(R.id.iv_home_to_new_house_xiaoxi)
    ImageView mIvHomeToNewHouseXiaoXi;
    @BindView(R.id.et_home_to_new_house_search)
    EditText mEtHomeToNewHouseSearch;
    @BindView(R.id.iv_home_to_new_house_map)
    ImageView iv_home_to_new_house_map;
    @BindView(R.id.ly_home_to_new_house_entrance)
    LinearLayout mLyHomeToNewHouseEntrance;
    @BindView(R.id.ry_home_to_new_house_hot_sales)
    RecyclerView mRyHomeToNewHouseHotSales;
    @BindView(R.id.ry_home_to_new_house_list)
    RecyclerView mRyHomeToNewHouseList;
    @BindView(R.id.sml_refresh_home_to_new_house)
    SmartRefreshLayout mSmlRefreshHomeToNewHouse;
    @BindView(R.id.st_home_go_new_house_estate_area)
    SpinnerText mStHomeGoNewHouseEstateArea;
    @BindView(R.id.st_home_go_new_house_estate_price)
    SpinnerText mStHomeGoNewHouseEstatePrice;
    @BindView(R.id.st_home_go_new_house_estate_house_type)
    SpinnerText mStHomeGoNewHouseEstateHouseType;
    @BindView(R.id.st_home_go_new_house_more)
    SpinnerText mStHomeGoNewHouseMore;
    @BindView(R.id.ll_new_houses_list_conditions)
    LinearLayout mLlNewHousesListConditions;
    @BindView(R.id.contactsLayout_new_house)
    ConstraintLayout mContactsLayoutNewHouse;
    @BindView(R.id.ry_home_to_new_house_biaoqian)
    RecyclerView mRyHomeToNewHouseBiaoqian;
    // 标签列表适配器
    private HomeToNewHouseBiaoQinaAdapter mHomeToNewHouseBiaoQinaAdapter;
    private String mUserId;
    /**
     * Target of the content layout's touch dispatch hook; set by setDispatchListener and read by
     * the forwarding listener installed in initAction.
     */
    private DispatchTouchLineaLayout.DisPatchTouchEventListener mDisPatchTouchEventListener;
    @BindView(R.id.fl_new_houses_container)
    FrameLayout mFlNewHousesContainer;
    @BindView(R.id.cib_home_go_new_house_estate_sort)
    CheckableImageButton mCibHomeGoNewHouseEstateSort;
    /**
     * Full-size view with a translucent black background, created in initAction and added to or
     * removed from mFlNewHousesContainer as panels open and close; its alpha is animated between 0
     * and 1.
     */
    private ImageView mBlackMaskView;
    @BindView(R.id.ly_new_house_title)
    LinearLayout ly_new_house_title;
    private List<HomeToNewHouseBean.DataBean.XinfangBean> xinfangBeans;
    /**
     * Query parameters shared by the refresh and load-more requests; each key is overwritten in
     * place, so a value stays until the next initNewHouseSearchAndMoreParameter call.
     */
    private Map<String, Object> mNewHouseUrl = new HashMap<>();
    /**
     * Page number sent to the search request; refresh sets it to 1, load-more adds one, and a
     * failed load-more subtracts one again.
     */
    private int page = 1;
    /**
     * Filter values sent with each search. Multi-value fields hold items joined with "|", and an
     * empty string or 0 is sent as it stands.
     */
    private int paixu;
    private String quyu = "";
    private String shangquan = "";
    private int jiage1;
    private int jiage2;
    private String mianji = "";
    private String fangxing = "";
    private String tese = "";
    private String biaoqian = "";
    private String guanjianci = "";
    private String mCityCode = "";
    private NewHouseHotsalesAdapter mNewHouseHotsalesAdapter;
    private List<HomeToNewHouseBean.DataBean.ChaxunBean.BiaoqianBean> biaoqianBeans;

    /**
     * Inflates the layout and binds the ButterKnife views before any field is touched, since every
     * bound field is null until bind runs.
     */
    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_new_house, null);
        ButterKnife.bind(this, view);
        // Not focusable, so tapping the search box fires onClick and opens the search activity
        // instead of raising the keyboard.
        mEtHomeToNewHouseSearch.setFocusable(false);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // The status bar is made transparent below, so the title row pads its top by the status
        // bar height plus 8 dp to keep its content out from under it.
        ly_new_house_title.setPadding(0, getStatusBarHeight() + ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8));
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        setTitleLayout(View.GONE);
        return view;
    }

    /**
     * Sets up the adapters, the spinner headers and the touch forwarding, then starts the first
     * data request; the request comes last so every view it fills already has its layout manager.
     */
    @Override
    public void initAction() {
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));

        // If no login object is stored, mUserId stays null and is sent as such with every request.
        LoginStateBean bean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (bean != null) {
            mUserId = bean.getUserId();
        }

        //获取当前位置的城市码
        mCityCode = (String) SharedPreferencesUtil.getParam(HomeToNewHouseActivity.this, "citycode", "");

        // Pull-to-refresh is turned off and only pull-up load-more is used, which is why onRefresh
        // has an empty body.
        mSmlRefreshHomeToNewHouse.setEnableRefresh(false);
        mSmlRefreshHomeToNewHouse.setOnLoadMoreListener(this);
        mSmlRefreshHomeToNewHouse.setRefreshFooter(new ClassicsFooter(this));

        // 初始化SPTextView
        mStHomeGoNewHouseEstateArea.setSpinner_text("区域");
        mStHomeGoNewHouseEstatePrice.setSpinner_text("价格");
        mStHomeGoNewHouseEstateHouseType.setSpinner_text("户型");
        mStHomeGoNewHouseMore.setSpinner_text("更多");

        mStHomeGoNewHouseEstateArea.setSpinnerViewClickListener(this);
        mStHomeGoNewHouseEstatePrice.setSpinnerViewClickListener(this);
        mStHomeGoNewHouseEstateHouseType.setSpinnerViewClickListener(this);
        mStHomeGoNewHouseMore.setSpinnerViewClickListener(this);
        // The hot-sales adapter is created here but attached only in
        // setHomeToNewHouseHotSalesData, once data has arrived.
        mNewHouseHotsalesAdapter = new NewHouseHotsalesAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        mRyHomeToNewHouseHotSales.setLayoutManager(linearLayoutManager);

        // 新房列表数据
        mHomeToNewHouseListAdapter = new HomeToNewHouseListAdapter(this);
        mRyHomeToNewHouseList.setLayoutManager(new LinearLayoutManager(this));
        mRyHomeToNewHouseList.setAdapter(mHomeToNewHouseListAdapter);

        //标签

        mHomeToNewHouseBiaoQinaAdapter = new HomeToNewHouseBiaoQinaAdapter(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(linearLayoutManager1.HORIZONTAL);
        mRyHomeToNewHouseBiaoqian.setLayoutManager(linearLayoutManager1);
        // A tag click rebuilds the tag filter from every selected tag and runs a fresh search from
        // page 1; the adapter is notified first so the row redraws its selection.
        mHomeToNewHouseBiaoQinaAdapter.setOnItemClick((view, position) -> {
            if (view != null) {
                mHomeToNewHouseBiaoQinaAdapter.notifyDataSetChanged();
                biaoqian = getBiaoqianValue();
                initNewHouseSearchAndMoreParameter();
                getHomeNewHouseSearchAndMoreData(true);
            }
        });


        // 设置触摸分发监听
        mLlContent.setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent event) {
                // Forwards each touch from the content layout to whatever listener is current;
                // returning true consumes the event so the views under it never see it.
                if (mDisPatchTouchEventListener != null) {
                    return mDisPatchTouchEventListener.disPatchTouchEvent(event);
                }
                return false;
            }
        });
        setDispatchListener();
        getHomeToNewHouseData();
    }

    /**
     * Only calls the superclass; the screen reloads nothing when it returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the start data for the current city code and user. On success it stores the filter
     * data, builds the banner image list, fills the hot-sales row and listing, and binds the tags;
     * a null bean or null data leaves everything unchanged.
     */
    private void getHomeToNewHouseData() {
        mRequestInterface.getHomeToXinFangList(mCityCode, mUserId).enqueue(new ExtedRetrofitCallback<HomeToNewHouseBean>() {
            @Override
            public void responseSuccess(HomeToNewHouseBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null && bean.getData() != null) {
                    homeToNewHouseBeanData = bean.getData();
                    //轮播图片数据
                    setHomeToNewHouseBannerViewData(bean.getData().getLunbo());
                    // 设置主页新房列表数据
                    xinfangBeans = homeToNewHouseBeanData.getXinfang();
                    setHomeToNewHouseHotSalesData(bean.getData().getRexiao(), xinfangBeans);
                    //标签
                    setNewHouseBiaoQian(bean);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            }

            @Override
            public Class getClazz() {
                return HomeToNewHouseBean.class;
            }
        });
    }

    /**
     * Reads the tag list from the start response and attaches it to the tag row. Both branches end
     * with the adapter holding the new list and set on the RecyclerView, and the else branch
     * covers a null adapter.
     */
    private void setNewHouseBiaoQian(HomeToNewHouseBean bean) {
        biaoqianBeans = bean.getData().getChaxun().getBiaoqian();
        if (mHomeToNewHouseBiaoQinaAdapter != null) {
            mHomeToNewHouseBiaoQinaAdapter.setHomeToNewHouseBiaoQian(biaoqianBeans);
            mRyHomeToNewHouseBiaoqian.setAdapter(mHomeToNewHouseBiaoQinaAdapter);
        } else {
            mHomeToNewHouseBiaoQinaAdapter = new HomeToNewHouseBiaoQinaAdapter(this);
            mHomeToNewHouseBiaoQinaAdapter.setHomeToNewHouseBiaoQian(biaoqianBeans);
            mRyHomeToNewHouseBiaoqian.setAdapter(mHomeToNewHouseBiaoQinaAdapter);
        }
    }

    /**
     * refresh true replaces the list shown with the first result page. refresh false appends the
     * page loaded by onLoadMore. Both paths send the same mNewHouseUrl, so
     * initNewHouseSearchAndMoreParameter must run first.
     */
    private void getHomeNewHouseSearchAndMoreData(final boolean refresh) {
        // Resetting page here, not only in the caller, makes every new filter or tag query start
        // at page 1 even if load-more had moved it on.
        if (refresh) {//新的查询从第一页开始
            page = 1;
            mNewHouseUrl.put("page", page);
        }
        mRequestInterface.getHomeToNewHouseSearch(mCityCode, mUserId, mNewHouseUrl).enqueue(new ExtedRetrofitCallback<HomeToNewHouseSearchAndMoreDataBean>() {
            @Override
            public void responseSuccess(HomeToNewHouseSearchAndMoreDataBean bean) {
                mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                // Each search result is copied field by field into an XinfangBean, so the listing
                // adapter works with one item type for both the start data and the search results.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    mSmlRefreshHomeToNewHouse.finishLoadMore();
                    xinfangBeans = new ArrayList<>();
                    List<HomeToNewHouseSearchAndMoreDataBean.DataBean> data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        HomeToNewHouseBean.DataBean.XinfangBean xinfangBean = new HomeToNewHouseBean.DataBean.XinfangBean();
                        xinfangBean.setIndex(data.get(i).getIndex());
                        xinfangBean.setFengmian(data.get(i).getFengmian());
                        xinfangBean.setLoupan(data.get(i).getLoupan());
                        xinfangBean.setLeixing(data.get(i).getLeixing());
                        xinfangBean.setQuyu(data.get(i).getQuyu());
                        xinfangBean.setChengshi(data.get(i).getChengshi());
                        xinfangBean.setMianji(data.get(i).getMianji());
                        xinfangBean.setBiaoqian(data.get(i).getBiaoqian());
                        xinfangBean.setKaipan(data.get(i).getKaipan());
                        xinfangBean.setJiage(data.get(i).getJiage());
                        xinfangBeans.add(xinfangBean);
                    }
                    // 设置主页新房列表数据
                    if (refresh) {
                        mHomeToNewHouseListAdapter.setNewHouseListSearchData(xinfangBeans);
                    } else {
                        mHomeToNewHouseListAdapter.setHomeToNewHouseListMoreData(xinfangBeans);
                    }
                } else {
                    // An empty refresh clears the listing so stale results from the last filter do
                    // not stay on screen; an empty load-more keeps what is shown and only stops
                    // the footer.
                    if (refresh) {
                        if (xinfangBeans != null && xinfangBeans.size() > 0) {
                            xinfangBeans.clear();
                        }
                        mHomeToNewHouseListAdapter.setNewHouseListSearchData(xinfangBeans);
                    }
                    ToastUtils.show("没有更多数据了~");
                    mSmlRefreshHomeToNewHouse.finishLoadMore();
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                mSmlRefreshHomeToNewHouse.finishLoadMore();
                // Undoes the page++ from onLoadMore, so after a failure on page 3 the page is back
                // at 2 and the next pull asks for page 3 again.
                if (!refresh) {
                    page--;
                }
            }

            @Override
            public Class getClazz() {
                return HomeToNewHouseSearchAndMoreDataBean.class;
            }
        });
    }


    /**
     * Each list is only bound when non-null, so a response without hot sales still fills the
     * listing and the reverse.
     */
    private void setHomeToNewHouseHotSalesData(List<HomeToNewHouseBean.DataBean.RexiaoBean> rexiaoList, List<HomeToNewHouseBean.DataBean.XinfangBean> xinfangList) {
        if (rexiaoList != null) {
            mNewHouseHotsalesAdapter.setHomeToNewHouseHotSalesInfo(rexiaoList);
            mRyHomeToNewHouseHotSales.setAdapter(mNewHouseHotsalesAdapter);
        }
        if (xinfangList != null) {
            mHomeToNewHouseListAdapter.setHomeToNewHouseListData(xinfangList);
            mRyHomeToNewHouseList.setAdapter(mHomeToNewHouseListAdapter);
        }
    }

    /**
     * Collects the banner image addresses in response order; a null list leaves mImageList empty
     * but not null.
     */
    private void setHomeToNewHouseBannerViewData(List<HomeToNewHouseBean.DataBean.LunboBean> mLunboData) {
        mImageList = new ArrayList<>();

        if (mLunboData != null) {
            // 轮播图片数据
            for (int i = 0; i < mLunboData.size(); i++) {
                mImageList.add(mLunboData.get(i).getDizhi());
            }
        }

    }


    //点击事件
    @OnClick({R.id.et_home_to_new_house_search, R.id.iv_home_to_new_house_back,
            R.id.cib_home_go_new_house_estate_sort, R.id.iv_home_to_new_house_map, R.id.iv_home_to_new_house_xiaoxi})

    public void onClick(View view) {
        // Routes header clicks: map and search open other screens, back finishes, the chat icon
        // opens the conversation list, and sort toggles the sort panel.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_home_to_new_house_map:
                intent.setClass(this, HomeToMapFindHouseActivity.class);
                startActivity(intent);
                break;
            //搜索
            case R.id.et_home_to_new_house_search:
                intent.setClass(this, HouseSearchingActivity.class);
                intent.putExtra("matchinghousetype", 1);  // 匹配类型
                intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_NEW);
                startActivity(intent);

                break;
            case R.id.iv_home_to_new_house_back:
                finish();
                break;
            case R.id.cib_home_go_new_house_estate_sort:        // 排序方式点击
                // Collapses the app bar first so the panel opens just under the filter bar rather
                // than below the expanded header.
                mAppBarLayout.setExpanded(false);
                if (homeToNewHouseBeanData != null) {
                    if (mSortWindowOpen) {
                        mSortWindowOpen = false;
                        windowAnimationClose(mSortView);
                    } else {
                        mSortWindowOpen = true;
                        showSortWindow();
                    }
                    // Runs after either branch so the sort arrow turns on opening and turns back
                    // on closing.
                    sortWindowAnimation();
                } else {
                    ToastUtils.show("排序选项数据为空");
                }
                break;
            case R.id.iv_home_to_new_house_xiaoxi:
                Intent intent_chat = new Intent();
                intent_chat.setClass(this, HuiHuaListActivity.class);
                startActivity(intent_chat);
                break;
        }
    }

    /**
     * Moves the app bar through its behaviour offset: 0 shows it fully, while the negative height
     * of mContactsLayoutNewHouse hides that much of it. Nothing happens if the behaviour is not an
     * AppBarLayout.Behavior.
     */
    public void scrollToTop(boolean up) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (up) {
                appBarBehavior.setTopAndBottomOffset(0);
            } else {
                appBarBehavior.setTopAndBottomOffset(-mContactsLayoutNewHouse.getHeight());
            }
        }
    }

    //黑色背景点击事件
    private void outsideDismiss() {
        // Closes whichever panel is the first child of the conditions container and resets its
        // header arrow and open flag. The sort panel has no SpinnerText, so its arrow is rotated
        // back through sortWindowAnimation instead.
        View windowView = mLlNewHousesListConditions.getChildAt(0);
        windowAnimationClose(windowView);
        if (windowView != null) {
            if (windowView == mAreaView) {
                mStHomeGoNewHouseEstateArea.setOpenState(false);
                mAreaWindowOpen = false;
            } else if (windowView == mPriceView) {
                mStHomeGoNewHouseEstatePrice.setOpenState(false);
                mPriceWindowOpen = false;
            } else if (windowView == mHouseTypeView) {
                mStHomeGoNewHouseEstateHouseType.setOpenState(false);
                mHouseTypeWindowOpen = false;
            } else if (windowView == mMoreView) {
                mStHomeGoNewHouseMore.setOpenState(false);
                mMoreWindowOpen = false;
            } else if (windowView == mSortView) {
                sortWindowAnimation();
                mSortWindowOpen = false;
            }
        }
    }

    /**
     * Turns the sort icon through 180 degrees over 200 ms: from 0 to -180 when checked, from -180
     * to 0 when not, then flips the checked state at the end so the next call goes the other way.
     * If the container then holds exactly one child, the mask is appended to it.
     */
    private void sortWindowAnimation() {
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(
                mCibHomeGoNewHouseEstateSort.isChecked() ? 0 : -180,
                mCibHomeGoNewHouseEstateSort.isChecked() ? -180 : 0);
        rotationAnimator.setDuration(200);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCibHomeGoNewHouseEstateSort.setRotation((float) animation.getAnimatedValue());
            }
        });
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCibHomeGoNewHouseEstateSort.setChecked(!mCibHomeGoNewHouseEstateSort.isChecked());
                if (mFlNewHousesContainer.getChildCount() == 1) {
                    mFlNewHousesContainer.addView(mBlackMaskView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        rotationAnimator.start();
    }

    /**
     * The sort layout is inflated once and reused, but its adapter is rebuilt on each opening from
     * the start data's sort list, with the last chosen row selected.
     */
    public void showSortWindow() {
        if (mSortView == null) {
            mSortView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        RecyclerView rvPropertyList = mSortView.findViewById(R.id.rv_new_houses_sort_list);
        rvPropertyList.setLayoutManager(new LinearLayoutManager(this));
        final List<HomeToNewHouseBean.DataBean.ChaxunBean.PaixuBean> paixuBeans = homeToNewHouseBeanData.getChaxun().getPaixu();
        final List<String> paixuData = new ArrayList<>();
        for (int i = 0; i < paixuBeans.size(); i++) {
            paixuData.add(paixuBeans.get(i).getMingcheng());
        }
        final NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, paixuData);
        adapter.setSelectIndex(mSortWindowIndex);
        adapter.setTextSize(15);
        adapter.setIsBoundLine(true);
        adapter.setTextGravity(Gravity.CENTER);
        adapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                mSortWindowIndex = position;
                // 窗口动画
                windowAnimationClose(mSortView);

                // getIndex must hold a decimal integer string, because Integer.valueOf parses it.
                paixu = Integer.valueOf(paixuBeans.get(position).getIndex());
                sortWindowAnimation();
                mSortWindowOpen = false;

                initNewHouseSearchAndMoreParameter();
                getHomeNewHouseSearchAndMoreData(true);
            }
        });
        rvPropertyList.setAdapter(adapter);
        windowAnimationStart(mSortView);
    }

    /**
     * 点击事件回调 打开窗口
     */
    @Override
    public void isOpenState(int id, boolean isOpen) {
        // Called by each SpinnerText header when tapped. For each header it collapses the app bar
        // and then toggles its own panel. The tag row is hidden while a panel is open and shown
        // again on close. Without start data it resets the header and shows a toast.
        switch (id) {
            case R.id.st_home_go_new_house_estate_area: //区域点击事件
                mAppBarLayout.setExpanded(false);
                if (homeToNewHouseBeanData != null) {
                    if (mAreaWindowOpen) {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                        mAreaWindowOpen = false;
                        windowAnimationClose(mAreaView);
                    } else {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.GONE);
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }
                } else {
                    mStHomeGoNewHouseEstateArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }
                break;
            case R.id.st_home_go_new_house_estate_price:    // 价格点击事件
                mAppBarLayout.setExpanded(false);
                if (homeToNewHouseBeanData != null) {
                    if (mPriceWindowOpen) {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                        mPriceWindowOpen = false;
                        windowAnimationClose(mPriceView);
                    } else {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.GONE);
                        mPriceWindowOpen = true;
                        showPriceWindow();
                    }
                } else {
                    mStHomeGoNewHouseEstatePrice.setOpenState(false);
                    ToastUtils.show("价格选项数据为空");
                }
                break;
            case R.id.st_home_go_new_house_estate_house_type:   // 户型点击事件
                mAppBarLayout.setExpanded(false);
                if (homeToNewHouseBeanData != null) {
                    if (mHouseTypeWindowOpen) {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                        mHouseTypeWindowOpen = false;
                        windowAnimationClose(mHouseTypeView);
                    } else {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.GONE);
                        mHouseTypeWindowOpen = true;
                        showHouseTypeWindow();
                    }
                } else {
                    mStHomeGoNewHouseEstateHouseType.setOpenState(false);
                    ToastUtils.show("户型选项数据为空");
                }
                break;
            case R.id.st_home_go_new_house_more:                // 更多点击事件
                mAppBarLayout.setExpanded(false);
                if (homeToNewHouseBeanData != null) {
                    if (mMoreWindowOpen) {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.VISIBLE);
                        mMoreWindowOpen = false;
                        windowAnimationClose(mMoreView);
                    } else {
                        mRyHomeToNewHouseBiaoqian.setVisibility(View.GONE);
                        mMoreWindowOpen = true;
                        showMoreConditionsWindow();
                    }
                } else {
                    mStHomeGoNewHouseMore.setOpenState(false);
                    ToastUtils.show("更多选项数据为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示区域窗口
     */
    private void showAreaWindow() {
        // The area layout is inflated once; its option columns are rebound on every opening so
        // they reflect the current city and district positions.
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }

        //创建Options
        mListViewOptions = mAreaView.findViewById(R.id.lcao_new_house_area);
        bindAreaWindowData(mListViewOptions);

        windowAnimationStart(mAreaView);
        mAreaWindowOpen = true;
    }

    /**
     * 窗口开启，通用动画
     */
    private void windowAnimationStart(View view) {
        //如果已有选项展示，先关闭展示的窗口
        final View currentView = mLlNewHousesListConditions.getChildAt(0);
        // Before a new panel is shown, the header of the one already open is reset. The old view
        // is then removed at once without a closing animation.
        if (currentView != null) {
            if (currentView == mAreaView) {
                mStHomeGoNewHouseEstateArea.setOpenState(false);
            } else if (currentView == mPriceView) {
                mStHomeGoNewHouseEstatePrice.setOpenState(false);
            } else if (currentView == mHouseTypeView) {
                mStHomeGoNewHouseEstateHouseType.setOpenState(false);
            } else if (currentView == mMoreView) {
                mStHomeGoNewHouseMore.setOpenState(false);
            } else if (currentView == mSortView) {
                sortWindowAnimation();
            }
        }

        mLlNewHousesListConditions.removeAllViews();

        //开启新选项
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        // An empty click listener makes the panel clickable, so taps on its blank parts stop at
        // the panel instead of passing to the list behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.setEnabled(true);
        mLlNewHousesListConditions.addView(view);
        // Clears the open flags of every other panel; the caller has already set this panel's own
        // flag.
        judgeWindowOpenState(view);
        // Pivot at the top edge, so scaleY from 0 to 1 makes the panel unroll downward from the
        // filter bar.
        view.setPivotX(1f);
        view.setPivotY(0f);
        // The mask is inserted at index 1 only when it has no parent and the container has two
        // children, so it draws above the first child and below the second and is never added
        // twice.
        if(mBlackMaskView.getParent() == null && mFlNewHousesContainer.getChildCount() == 2) {
            mFlNewHousesContainer.addView(mBlackMaskView, 1);
            mLlNewHousesListConditions.setFocusableInTouchMode(true);
        }
        mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0, 1);
        mAlphaAnimator.setDuration(300);
        mAlphaAnimator.start();
        mScaleAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        mScaleAnimator.setDuration(300);
        mScaleAnimator.start();
    }

    /**
     * 关闭动画，同时移除View
     */
    private void windowAnimationClose(final View areaView) {
        // Shrinks the panel and fades the mask over 300 ms, and only at the end removes both views
        // from their containers. Removing them at the start would cut the animation off.
        if (!mCloseAnimatorPlaying) {
            areaView.setPivotX(1f);
            areaView.setPivotY(0f);
            mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1, 0);
            mAlphaAnimator.setDuration(300);
            mAlphaAnimator.start();
            mScaleAnimator = ObjectAnimator.ofFloat(areaView, "scaleY", 1f, 0f);
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mFlNewHousesContainer.removeView(mBlackMaskView);
                    mLlNewHousesListConditions.removeView(areaView);
                    judgeWindowOpenState(areaView);
                    mCloseAnimatorPlaying = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mCloseAnimatorPlaying = true;
                }
            });
            mScaleAnimator.setDuration(300);
            mScaleAnimator.start();
        }
    }

    /**
     * 对窗开启状态修改
     */
    private void judgeWindowOpenState(View view) {
        // For the given panel, clears the open flags of the other four and leaves its own flag
        // alone; an unknown view changes nothing.
        if (view == mAreaView) {
            mHouseTypeWindowOpen = false;
            mMoreWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (view == mPriceView) {
            mAreaWindowOpen = false;
            mMoreWindowOpen = false;
            mSortWindowOpen = false;
            mHouseTypeWindowOpen = false;
        } else if (view == mHouseTypeView) {
            mAreaWindowOpen = false;
            mMoreWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (view == mMoreView) {
            mAreaWindowOpen = false;
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mSortWindowOpen = false;
        } else if (view == mSortView) {
            mAreaWindowOpen = false;
            mHouseTypeWindowOpen = false;
            mPriceWindowOpen = false;
            mMoreWindowOpen = false;
        }
    }

    /**
     * 设置左右两边的数据
     */
    private void bindAreaWindowData(ListChoiceAreaOptions listViewOptions) {
        // Only the first column (cities) is shown at first, and all three column listeners route
        // to this activity's onItemClick.
        listViewOptions.setShowView(new boolean[]{true, false, false});
        listViewOptions.setListItem1ClickListener(this);
        listViewOptions.setListItem2ClickListener(this);
        listViewOptions.setListItem3ClickListener(this);

        final List<HomeToNewHouseBean.DataBean.ChaxunBean.ChengshiBean> chengshiList = homeToNewHouseBeanData.getChaxun().getChengshi();
        LogUtil.e(chengshiList.size() + "");
        List<String> listItem1 = new ArrayList<String>();
        for(int i = 0; i < chengshiList.size(); i++) {
            listItem1.add(chengshiList.get(i).getMingcheng());
        }
        listViewOptions.setLeftData(listItem1);
        listViewOptions.setItems1Position(mCurrentCityPosition);

        //判断第二栏是否存在内容
        LogUtil.e("wrui" + mCurrentCityPosition + "");
        // For city position 0 the second column is not filled here; for any other stored city its
        // district names are loaded and the first is selected.
        if (mCurrentCityPosition != 0) {
            List<HomeToNewHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuList = chengshiList.get(mCurrentCityPosition).getQuyu();
            List<String> listItem2 = new ArrayList<>();
            LogUtil.e(quyuList.size()+"");
            for (int j = 0; j < quyuList.size(); j++) {
                listItem2.add(quyuList.get(j).getMingcheng());
            }
            listViewOptions.setCenterData(listItem2);
            listViewOptions.setItems2Position(0);
        }
    }

    /**
     * 第一二个ListView的点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Handles the area window columns by the id of the list that was tapped. A city pick
        // changes mCityCode, which every later request uses, clears the district filter and
        // searches again. A district pick sets quyu and searches. Taps from any other list are
        // ignored.
        final List<HomeToNewHouseBean.DataBean.ChaxunBean.ChengshiBean> chengshiList = homeToNewHouseBeanData.getChaxun().getChengshi();
        if(parent.getId() == R.id.listview1) {
            mListViewOptions.setItems1Position(position);  //记录第一栏选中项
            List<HomeToNewHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuList = chengshiList.get(position).getQuyu();
            List<String> list = new ArrayList<>();
            // A city with a null or empty district list closes the window at once, since no second
            // column is left to choose from.
            if (quyuList != null && quyuList.size() > 0) {
                for (int i = 0; i < quyuList.size(); i++) {
                    list.add(quyuList.get(i).getMingcheng());
                }
            } else {
                if (quyuList == null) {
                    outsideDismiss();
                } else if (list.size() == 0) {
                    outsideDismiss();
                }
            }
            mListViewOptions.setCenterData(list);
            // The city's code is trimmed before use, so surrounding spaces in the data do not
            // reach the request.
            mCityCode = chengshiList.get(position).getBianhao().trim();
            quyu = "";
            initNewHouseSearchAndMoreParameter();
            getHomeNewHouseSearchAndMoreData(true);
            mCurrentCityPosition = position;
            mCurrentZipPosition = 0;
            mCurrentAreaPosition = 0;
            mListViewOptions.setItems2Position(0);
            mListViewOptions.setItems3Position(0);
            // After a city pick the district column is shown; positions in both lower columns go
            // back to 0 so a previous city's district is not kept.
            mListViewOptions.setShowView(new boolean[]{true, true, false});
        } else if (parent.getId() == R.id.listview2) {
            mListViewOptions.setItems2Position(position);  //记录第二栏选中项
            List<HomeToNewHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuList = chengshiList.get(mCurrentCityPosition).getQuyu();
            List<String> list = new ArrayList<>();
            if (quyuList != null && quyuList.size() > 0) {
                for (int i = 0; i < quyuList.size(); i++) {
                    list.add(quyuList.get(i).getMingcheng());
                }
            } else {
                if (chengshiList.get(mCurrentCityPosition).getQuyu().get(position).getBianhao().trim().equals("0")) {
                    outsideDismiss();
                } else if (list.size() == 0) {
                    outsideDismiss();
                }
            }
            // The district code is trimmed and lower-cased before it is sent as quyu.
            quyu = chengshiList.get(mCurrentCityPosition).getQuyu().get(position).getBianhao().trim().toLowerCase();
            mListViewOptions.setRightData(list);
            initNewHouseSearchAndMoreParameter();
            getHomeNewHouseSearchAndMoreData(true);
            mCurrentZipPosition = position;
            mCurrentAreaPosition = 0;
            // A district pick always ends by closing the window, since the third column is never
            // opened from here.
            outsideDismiss();
        }
    }

    /**
     * 显示户型窗口
     */
    private void showHouseTypeWindow() {
        // Uses the same layout as the "more" panel but keeps only the house-type grid, binding it
        // anew on every opening.
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    /**
     * 绑定户型弹出窗口的数据
     */
    private void bindHouseTypeWindowData(View propertyView) {
        View mTvComplete = propertyView.findViewById(R.id.tv_new_houses_more_complete);
        View mTvReset = propertyView.findViewById(R.id.tv_new_houses_more_reset);

        RecyclerView rvHouseTypeState = propertyView.findViewById(R.id.rv_new_houses_more_state);
        TextView tvHouseTypeState = propertyView.findViewById(R.id.tv_new_houses_more_state);
        rvHouseTypeState.setVisibility(View.GONE);
        tvHouseTypeState.setVisibility(View.GONE);

        //房型，配置RecyclerView属性
        RecyclerView rvHouseTypeList = propertyView.findViewById(R.id.rv_new_houses_more_property);
        TextView tvHouseTypeList = propertyView.findViewById(R.id.tv_new_houses_more_property);
        tvHouseTypeList.setText("房型");
        rvHouseTypeList.setLayoutManager(new GridLayoutManager(this, 4));
        List<String> list = new ArrayList<>();
        final List<HomeToNewHouseBean.DataBean.ChaxunBean.FangxingBean> listHouseTypeBean = homeToNewHouseBeanData.getChaxun().getFangxing();
        for (int i = 0; i < listHouseTypeBean.size(); i++) {    // 装载房型数据
            list.add(listHouseTypeBean.get(i).getMingcheng());
        }
        // The view is reused across openings, so the divider decoration is only added when none
        // exists; without the check a new one would stack on each opening.
        if (rvHouseTypeList.getItemDecorationCount() == 0) {
            rvHouseTypeList.addItemDecoration(new TablesDecoration());
        }
        final NewHousesConditionAdapter houseTypeAdapter = new NewHousesConditionAdapter(this, list);
        houseTypeAdapter.setCanMultiSelect(true);
        houseTypeAdapter.setTextGravity(Gravity.CENTER);

        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseTypeAdapter.resetSelection();
                completeHouseTypeCondition(houseTypeAdapter, listHouseTypeBean);
            }
        });

        // Restores the picks saved by the last completeHouseTypeCondition into the new adapter.
        if (mHouseTypeSelectionsMap != null) {
            houseTypeAdapter.setSelectPosition(mHouseTypeSelectionsMap);
        }

        // Complete closes the panel and then applies, while reset keeps it open and applies the
        // now empty selection.
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                completeHouseTypeCondition(houseTypeAdapter, listHouseTypeBean);
            }
        });
        rvHouseTypeList.setAdapter(houseTypeAdapter);
    }

    /**
     * 户型点击完成按钮
     */
    private void completeHouseTypeCondition(NewHousesConditionAdapter houseTypeAdapter, List<HomeToNewHouseBean.DataBean.ChaxunBean.FangxingBean> listHouseTypeBean) {
        // Builds fangxing from the selected house types' index values joined with "|". For
        // example, picks at positions 0 and 2 with indexes 1 and 3 give "1|3", and no picks give
        // "".
        mHouseTypeSelectionsMap = houseTypeAdapter.getSelectPosition();
        ArrayMap<Integer, Boolean> houseTypeMap = mHouseTypeSelectionsMap;
        int j = 0;
        StringBuilder contentBuilder = new StringBuilder();
        for (int i = 0; i < houseTypeMap.size(); i++) {
            if (houseTypeMap.get(i)) {
                if (j == 0) {
                    contentBuilder.append(listHouseTypeBean.get(houseTypeMap.keyAt(i)).getIndex());
                } else {
                    contentBuilder.append("|" + listHouseTypeBean.get(houseTypeMap.keyAt(i)).getIndex());
                }
                j++;
            }
        }
        fangxing = contentBuilder.toString();
        initNewHouseSearchAndMoreParameter();
        getHomeNewHouseSearchAndMoreData(true);
    }

    /**
     * 显示价格窗口
     */
    private void showPriceWindow() {
        // Inflates the price layout once and rebinds the range bar and price list on each opening.
        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_new_houses_conditions_price, null);
        }
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);
    }

    /**
     * 绑定价格窗口数据
     */
    private void bindPriceWindowData(View view) {
        View mTvComplete = view.findViewById(R.id.tv_new_houses_list_price_complete);
        final PriceRangeSeeBar priceRangeSeeBar = view.findViewById(R.id.prs_new_house_list_price);
        // The range bar returns to its start position on every opening; it is not restored from
        // earlier values.
        priceRangeSeeBar.resetLocation();
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int leftProgressTemp = priceRangeSeeBar.getLeftProgress();
                // Progress values are multiplied by 10: left 30 and right 80 send 300 and 800. A
                // right progress of 100 sends 0, the same upper value the "no limit" entry
                // carries.
                jiage1 = leftProgressTemp == 0 ? 0 : leftProgressTemp * 10;
                int rightProgressTemp = priceRangeSeeBar.getRightProgress();
                jiage2 = rightProgressTemp == 100 ? 0 : rightProgressTemp * 10 ;
                outsideDismiss();
                completePriceCondition();
            }
        });

        View mTvReset = view.findViewById(R.id.tv_new_houses_list_price_reset);
        final RecyclerView rvPriceList = view.findViewById(R.id.rv_new_houses_price_list);
        List<String> list = new ArrayList<>();
        priceRangeSeeBar.setOnDragListener(new PriceRangeSeeBar.OnDragListener() {
            @Override
            public void onDragComplete(int[] rang) {
                // Drag values are stored without the right-end check. Complete reads the bar
                // again, so its values are what get sent.
                jiage1 = rang[0]*10;
                jiage2 = rang[1]*10;
            }

            @Override
            public void onDragAndDropListener(int[] rang) {
            }
        });

        final List<HomeToNewHouseBean.DataBean.ChaxunBean.JiageBean> jiageBeans = new ArrayList<>(homeToNewHouseBeanData.getChaxun().getJiage());
        for (int i = 0; i < jiageBeans.size(); i++) {
            // An entry with both bounds 0 is moved to the front of both lists together, keeping
            // list text and jiageBeans positions aligned. Example: [A, B(0,0), C] becomes [B, A,
            // C] in both lists.
            if (jiageBeans.get(i).getJiage1() == 0 && jiageBeans.get(i).getJiage2() == 0) {
                //把不限放在头部
                list.add(0, jiageBeans.get(i).getMingcheng());
                jiageBeans.add(0, jiageBeans.remove(i));
            } else {
                list.add(jiageBeans.get(i).getMingcheng());
            }
        }
        rvPriceList.setLayoutManager(new LinearLayoutManager(this));
        final NewHousesConditionAdapter priceAdapter = new NewHousesConditionAdapter(this, list);
        priceAdapter.setSelectIndex(mPriceWindowIndex);
        rvPriceList.scrollToPosition(mPriceWindowIndex);
        priceAdapter.setTextSize(15);
        priceAdapter.setIsBoundLine(true);
        priceAdapter.setTextGravity(Gravity.CENTER);

        // Reset clears the list pick, the bar and both bounds, closes the panel, and searches with
        // no price filter.
        mTvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceAdapter.resetSelection();
                mPriceWindowIndex = 0;
                rvPriceList.scrollToPosition(0);
                priceRangeSeeBar.resetLocation();
                outsideDismiss();
                jiage1 = 0;
                jiage2 = 0;
                initNewHouseSearchAndMoreParameter();
                getHomeNewHouseSearchAndMoreData(true);
            }
        });
        priceAdapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Price bounds are truncated to whole numbers through Double.intValue, so 150.7
                // becomes 150.
                jiage1 = new Double(jiageBeans.get(position).getJiage1()).intValue();
                jiage2 = new Double(jiageBeans.get(position).getJiage2()).intValue();
                page = 1;
                mPriceWindowIndex = position;
                outsideDismiss();
                initNewHouseSearchAndMoreParameter();
                getHomeNewHouseSearchAndMoreData(true);
            }
        });
        rvPriceList.setAdapter(priceAdapter);
    }

    /**
     * Applies whatever jiage1 and jiage2 hold by rebuilding the parameters and refreshing from
     * page 1.
     */
    private void completePriceCondition() {
        initNewHouseSearchAndMoreParameter();
        getHomeNewHouseSearchAndMoreData(true);
    }

    /**
     * 更多事件点击回调
     * 设置面积与特色标签的数据与事件监听
     */
    private void showMoreConditionsWindow() {
        // Reuses the rental "more" layout; bindMoreConditionsData hides its rows that this screen
        // does not filter on.
        if (mMoreView == null) {
            mMoreView = View.inflate(this, R.layout.items_rent_hosue_more, null);
        }
        bindMoreConditionsData(mMoreView);
        windowAnimationStart(mMoreView);
    }

    //隐藏朝向、楼层、电梯、装修、用途，设置面积与特色标签的数据与事件监听
    private void bindMoreConditionsData(View view) {
        // Hides the orientation, floor, elevator, decoration and purpose rows, leaving only the
        // area and feature grids with their buttons.
        RecyclerView rvRotation = view.findViewById(R.id.rv_rent_houses_more_chaoxiang);
        TextView tvRotation = view.findViewById(R.id.tv_rent_houses_more_chaoxiang);
        tvRotation.setVisibility(View.GONE);
        rvRotation.setVisibility(View.GONE);
        RecyclerView rvFloor = view.findViewById(R.id.rv_rent_houses_more_louceng);
        TextView tvFloor = view.findViewById(R.id.tv_rent_houses_more_louceng);
        tvFloor.setVisibility(View.GONE);
        rvFloor.setVisibility(View.GONE);
        RecyclerView rvElevator = view.findViewById(R.id.rv_rent_houses_more_dianti);
        TextView tvElevator = view.findViewById(R.id.tv_rent_houses_more_dianti);
        tvElevator.setVisibility(View.GONE);
        rvElevator.setVisibility(View.GONE);
        RecyclerView rvDecoration = view.findViewById(R.id.rv_rent_houses_more_zhuangxiu);
        TextView tvDecoration = view.findViewById(R.id.tv_rent_houses_more_zhuangxiu);
        tvDecoration.setVisibility(View.GONE);
        rvDecoration.setVisibility(View.GONE);

        RecyclerView rvPurpose = view.findViewById(R.id.rv_rent_houses_more_yongtu);
        TextView tvPurpose = view.findViewById(R.id.tv_rent_houses_more_yongtu);
        rvPurpose.setVisibility(View.GONE);
        tvPurpose.setVisibility(View.GONE);

        RecyclerView rvMianji = view.findViewById(R.id.rv_rent_houses_more_mianji);
        RecyclerView rvTese = view.findViewById(R.id.rv_rent_houses_more_tese);
        TextView tvReset = view.findViewById(R.id.tv_new_houses_more_reset);
        View tvComplete = view.findViewById(R.id.tv_new_houses_more_complete);

        List<String> mianjiList = new ArrayList<>();
        List<String> teseList = new ArrayList<>();
        final List<HomeToNewHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans = homeToNewHouseBeanData.getChaxun().getMianji();
        final List<HomeToNewHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans = homeToNewHouseBeanData.getChaxun().getTese();
        for (int i = 0; i < mianjiBeans.size(); i++) {
            mianjiList.add(mianjiBeans.get(i).getMingcheng());
        }
        for (int i = 0; i < teseBeans.size(); i++) {
            teseList.add(teseBeans.get(i).getMingcheng());
        }

        final NewHousesConditionAdapter mianjiAdapter = new NewHousesConditionAdapter(this, mianjiList);
        final NewHousesConditionAdapter teseAdapter = new NewHousesConditionAdapter(this, teseList);
        mianjiAdapter.setTextGravity(Gravity.CENTER);
        teseAdapter.setTextGravity(Gravity.CENTER);

        /** 4 列，布局*/
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        // Two separate layout managers are needed, because a RecyclerView cannot share one with
        // another.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);

        mianjiAdapter.setCanMultiSelect(true);
        teseAdapter.setCanMultiSelect(true);

        rvMianji.setLayoutManager(gridLayoutManager1);
        rvTese.setLayoutManager(gridLayoutManager2);

        // Restores the area and feature picks from the last apply into the new adapters.
        if (mHousemianjiSelectionsMap != null) {
            mianjiAdapter.setSelectPosition(mHousemianjiSelectionsMap);
        }

        if (mHouseteseSelectionsMap != null) {
            teseAdapter.setSelectPosition(mHouseteseSelectionsMap);
        }

        // Decorations are added only once because the same views are reused on later openings.
        if (rvMianji.getItemDecorationCount() == 0) {
            rvMianji.addItemDecoration(new TablesDecoration());
        }
        if (rvTese.getItemDecorationCount() == 0) {
            rvTese.addItemDecoration(new TablesDecoration());
        }

        rvMianji.setAdapter(mianjiAdapter);
        rvTese.setAdapter(teseAdapter);

        //完成
        tvComplete.setOnClickListener(new View.OnClickListener() {
            // Closes the panel before applying, so the mask fades while the new search is sent.
            @Override
            public void onClick(View v) {
                outsideDismiss();
                completeMoreCondition(mianjiAdapter, teseAdapter, mianjiBeans, teseBeans);
            }
        });

        // Reset clears both grids with no default pick left selected, then applies at once,
        // sending empty area and feature filters.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mianjiAdapter.resetSelectionNoSelect();
                teseAdapter.resetSelectionNoSelect();
                completeMoreCondition(mianjiAdapter, teseAdapter, mianjiBeans, teseBeans);
            }
        });
    }

    /**
     * 更多完成点击事件处理
     */
    private void completeMoreCondition(NewHousesConditionAdapter mianjiAdapter, NewHousesConditionAdapter teseAdapter, List<HomeToNewHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans, List<HomeToNewHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans) {
        // Joins selected area ranges as "min-max" with "|", for example "50-70|90-110", and
        // selected feature names with "|". Entries follow the map's key order. Both strings are
        // empty when nothing is picked.
        mHousemianjiSelectionsMap = mianjiAdapter.getSelectPosition();
        mHouseteseSelectionsMap = teseAdapter.getSelectPosition();
        int j = 0;
        StringBuilder contentBuilder = new StringBuilder();
        for (Integer ii : mHousemianjiSelectionsMap.keySet()) {
            if (mHousemianjiSelectionsMap.get(ii)) {
                if (j == 0) {
                    contentBuilder.append(mianjiBeans.get(ii).getMianji1() + "-" + mianjiBeans.get(ii).getMianji2());
                } else {
                    contentBuilder.append("|" + mianjiBeans.get(ii).getMianji1() + "-" + mianjiBeans.get(ii).getMianji2());
                }
                j++;
            }
        }
        mianji = contentBuilder.toString();
        // Empties the builder so the feature loop starts from a blank string.
        contentBuilder.delete(0, mianji.length());
        j = 0;
        for (Integer ii : mHouseteseSelectionsMap.keySet()) {
            if (mHouseteseSelectionsMap.get(ii)) {
                if (j == 0) {
                    contentBuilder.append(teseBeans.get(ii).getMingcheng());
                } else {
                    contentBuilder.append("|" + teseBeans.get(ii).getMingcheng());
                }
                j++;
            }
        }
        tese = contentBuilder.toString();
        contentBuilder.delete(0, tese.length());
        initNewHouseSearchAndMoreParameter();
        getHomeNewHouseSearchAndMoreData(true);
    }

    /**
     * Empty because pull-to-refresh is turned off in initAction.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    // 上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before building the parameters so the new number is written into
        // mNewHouseUrl; a failed request takes it back.
        page++;
        initNewHouseSearchAndMoreParameter();
        getHomeNewHouseSearchAndMoreData(false);
    }

    // 根据当前筛选条件组装请求参数
    private void initNewHouseSearchAndMoreParameter() {
        // Writes every filter field into the shared map. It must run before each search call, or
        // the request carries the values from the previous query.
        mNewHouseUrl.put("page", page);
        mNewHouseUrl.put("paixu", paixu);
        mNewHouseUrl.put("quyu", quyu);
        mNewHouseUrl.put("shangquan", shangquan);
        mNewHouseUrl.put("jiage1", jiage1);
        mNewHouseUrl.put("jiage2", jiage2);
        mNewHouseUrl.put("mianji", mianji);
        mNewHouseUrl.put("fangxing", fangxing);
        mNewHouseUrl.put("tese", tese);
        mNewHouseUrl.put("biaoqian", biaoqian);
        mNewHouseUrl.put("guanjianci", guanjianci);
    }

    //获得标签字符串
    private String getBiaoqianValue() {
        // Collects the index of every selected tag in list order, joined with "|", for example
        // "2|5"; with no tags or no selection it returns "".
        String biaoqianString = "";
        biaoqianBeans = mHomeToNewHouseBiaoQinaAdapter.getBiaoqianBeans();
        if (biaoqianBeans != null && biaoqianBeans.size() > 0) {
            for (int i = 0; i < biaoqianBeans.size(); i++) {
                if (biaoqianBeans.get(i).isSelect()) {
                    if ("".equals(biaoqianString)) {
                        biaoqianString = biaoqianBeans.get(i).getIndex() + "";
                    } else {
                        biaoqianString = biaoqianString + "|" + biaoqianBeans.get(i).getIndex();
                    }
                }
            }
        }
        return biaoqianString;
    }

    /**
     * 设置触摸分发监听，按下位置在筛选窗口外部时关闭窗口并消费事件
     */
    private void setDispatchListener() {
        // On a press that judgeOutside reports as below the open panel, the panel closes and the
        // event is consumed so it does not also reach the list. Moves and releases pass through
        // unchanged.
        setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (judgeOutside(ev)) {
                        //关闭窗口
                        outsideDismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Replaces the current touch hook; the forwarder in initAction reads this field on every
     * event, so the change takes effect on the next touch.
     */
    public void setDisPatchTouchEventListener(DispatchTouchLineaLayout.DisPatchTouchEventListener mDisPatchTouchEventListener) {
        this.mDisPatchTouchEventListener = mDisPatchTouchEventListener;
    }

    /**
     * 筛选窗口有内容且触摸点位于窗口区域之外时返回true
     */
    private boolean judgeOutside(MotionEvent ev) {
        // Returns false whenever the conditions container has no child. When a panel is shown, a
        // press whose y lies below the container's bottom edge counts as outside.
        float y = ev.getY();
        int[] position = new int[2];
        int[] childPosition = new int[2];
        mLlNewHousesListConditions.getLocationOnScreen(childPosition);
        return mLlNewHousesListConditions.getChildCount() > 0 && (y > childPosition[1] + mLlNewHousesListConditions.getHeight() || y < position[1]);
    }
}
