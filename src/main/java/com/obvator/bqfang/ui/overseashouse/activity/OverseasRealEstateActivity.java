/*
 * Builds a property listing screen that first loads one home payload and fills a banner, a country
 * grid, a tag grid, a horizontal recommendation strip and the full list from it, then refetches
 * the list whenever a filter changes. Four SpinnerText tabs and a sort button each open one
 * drop-down panel inside mLlOverseanRealListConditions, and a dimming mask is added to
 * mFlOverseasHousesContainer while it shows. The open flags, the back key and the outside-touch
 * listener work together so that one panel is open at a time. Every filter handler writes its
 * field, sets page to 1 and copies all fields into mOverseasHouseUrl through
 * initOverseasRealHouseMoreParameter. Only then does it call getPageOverseasRealMoreData, which
 * reads that map.
 */
package com.obvator.bqfang.ui.overseashouse.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.internal.CheckableImageButton;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.activity.LoadingdWebViewActivity;
import com.obvator.bqfang.ui.activity.hometohouse.activity.ZhuTiXiangQingActivity;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.LoginActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.overseashouse.adapter.NewRecommendedHouseAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasHousePriceCountriesAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasRealAllHouseAdapter;
import com.obvator.bqfang.ui.overseashouse.adapter.OverseasRealEstateCountriesAdapter;
import com.obvator.bqfang.ui.overseashouse.model.MainOverseasHouseBean;
import com.obvator.bqfang.ui.overseashouse.model.OverseasRealMoreHouseBean;
import com.obvator.bqfang.ui.viewutil.GlideImageLoader;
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
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 海外地产
 */
public class OverseasRealEstateActivity extends BaseActivity implements SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener, OnRefreshLoadMoreListener, OverseasRealEstateCountriesAdapter.OnItemClickListener, OverseasHousePriceCountriesAdapter.MyItemClick {

    /**
     * Strip that hosts the open condition panel. windowAnimationStart removes all its children
     * before adding one, so it holds at most one panel, and judgeOutside, outsideDismiss and
     * windowAnimationStart all treat child 0 as the panel that is showing.
     */
    @BindView(R.id.ll_oversean_real_list_conditions)
    LinearLayout mLlOverseanRealListConditions;
    @BindView(R.id.overseas_more_countries)
    ImageView mOverseasMoreCountries;
    @BindView(R.id.overseas_more_countries_down)
    ImageView mOverseasMoreCountriesDown;
    @BindView(R.id.banner_overseas)
    Banner mBannerOverseas;
    @BindView(R.id.ry_overseas_all_house)
    RecyclerView mRyOverseasAllHouse;
    @BindView(R.id.sml_refresh_overseas_house)
    SmartRefreshLayout mSmlRefreshOverseasHouse;
    @BindView(R.id.cib_overseas_sort)
    CheckableImageButton mCibOverseasSort;
    @BindView(R.id.st_overseas_area)
    SpinnerText mStOverseasArea;
    @BindView(R.id.st_overseas_total_price)
    SpinnerText mStOverseasTotalPrice;
    @BindView(R.id.st_overseas_house_type)
    SpinnerText mStOverseasHouseType;
    @BindView(R.id.st_overseas_more_screening)
    SpinnerText mStOverseasMoreScreening;
    @BindView(R.id.overseas_countries)
    RecyclerView mOverseasCountries;
    @BindView(R.id.overseas_city_price)
    RecyclerView mOverseasCityPrice;
    @BindView(R.id.overseas_newest_recommended)
    RecyclerView mOverseasNewestRecommended;
    /**
     * Parent of the list area. When a panel opens, mBlackMaskView is inserted here, and the close
     * animation removes it again; its child count is checked to decide whether the mask still
     * needs adding.
     */
    @BindView(R.id.fl_overseas_houses_container)
    FrameLayout mFlOverseasHousesContainer;
    @BindView(R.id.ed_seach_overseas_house)
    EditText mEdSeachOverseasHouse;
    /**
     * Dimming overlay built once in initAction with the alpha_black_40p color. Its alpha runs from
     * 0 to 1 when a panel opens and from 1 to 0 when a panel closes.
     */
    private ImageView mBlackMaskView;
    /**
     * Panel views, each inflated on its first open and then kept for reuse. outsideDismiss and
     * windowAnimationStart compare the strip's child to these references to learn which panel is
     * showing.
     */
    private View mAreaView, mPriceView, mHouseTypeView, mMoreView, mSortView;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Close animators for the mask and the panel; windowAnimationClose replaces both on every
     * call, while the open animators are local variables.
     */
    private ObjectAnimator mAlphaAnimator;
    private ObjectAnimator mScaleAnimator;
    private OverseasRealEstateCountriesAdapter mRealEstateCountriesAdapter;
    private NewRecommendedHouseAdapter mNewRecommendedHouseAdapter;
    private OverseasHousePriceCountriesAdapter mHousePriceCountriesAdapter;
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * Single delegate that the base layout's touch hook forwards to; setDispatchListener puts the
     * outside-touch closer here.
     */
    private DispatchTouchLineaLayout.DisPatchTouchEventListener mDisPatchTouchEventListener;
    /**
     * One flag per panel. judgeWindowOpenState clears every flag except the one for the panel
     * being shown, and the back-key listener treats any true flag as an open panel that must be
     * closed first.
     */
    private boolean mAreaWindowOpen, mPriceWindowOpen, mHouseTypeWindowOpen, mMoreWindowOpen, mSortWindowOpen;
    /**
     * True from the start of a close scale animation to its end. windowAnimationClose ignores
     * calls while it is set, so a second close cannot start on top of the first.
     */
    private boolean mCloseAnimatorPlaying;
    private OnKeyDownListener mOnKeyDownListener;
    /**
     * Row picked in the price list, restored as the selection and the scroll position whenever the
     * price panel is rebuilt; the reset button sets it back to 0.
     */
    private int mPriceWindowIndex;
    /**
     * Row picked in the sort list, restored into the new adapter each time showSortWindow runs.
     */
    private int mSortWindowIndex;
    /**
     * Last committed multi-selections for the layout, area and feature grids, keyed by adapter
     * position. They stay null until the first complete or reset, and they are pushed back into
     * the newly built adapters so that a reopened panel shows the earlier choices.
     */
    private ArrayMap<Integer, Boolean> mHouseTypeSelectionsMap, mHousemianjiSelectionsMap, mHouseteseSelectionsMap;
    /**
     * Home payload from getMainOverseasHouse. It stays null until that request succeeds, and every
     * panel opener checks it first, showing a toast instead of opening while it is null.
     */
    private MainOverseasHouseBean.DataBean mainOverseasHouseBeanData;
    /**
     * Rows currently shown in the full list: the payload's list at first, then a new list
     * converted from each non-empty page response.
     */
    private List<MainOverseasHouseBean.DataBean.HaiwaiBean> haiwaiBeanList;
    /**
     * Page number sent in the query map; every filter change sets it back to 1 and onLoadMore
     * increments it.
     */
    private int page = 1;
    /**
     * Filter values that initOverseasRealHouseMoreParameter copies into mOverseasHouseUrl. When no
     * filter was chosen, the empty strings and zeros are sent as they are.
     */
    private String quyu = "";
    private String shangquan = "";
    private double jiage1,jiage2, jiage3, jiage4;
    private String fangxing = "";
    private String mianji = "";
    private String leixing = "";
    private String tese = "";
    private String guanjianci = "";
    /**
     * Passed to the page request as a separate argument, outside the map. It is set either from a
     * city's bianhao or from a country's index.
     */
    private String mCityCode = "";
    /**
     * Banner image addresses, rebuilt from the payload's lunbo entries.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Taken from the chosen sort entry's index, parsed with Integer.valueOf.
     */
    private int paixu;
    private OverseasRealAllHouseAdapter mOverseasRealAllHouseAdapter;
    /**
     * Query map reused for every page request. initOverseasRealHouseMoreParameter overwrites each
     * key, so the map holds the latest values and nothing older.
     */
    private Map<String, Object> mOverseasHouseUrl = new HashMap<>();
    private String mUserId;
    /**
     * Read from the saved login object. A value of 1 sends the tip icon to the conversation list;
     * any other value sends it to the login screen.
     */
    private int loginState;
    /**
     * ButterKnife binding, kept so that onDestroy can unbind the views.
     */
    private Unbinder bind;
    /**
     * Column positions that bindAreaWindowData restores into the area window. A city click resets
     * the district and third positions to 0, and a country click resets all three.
     */
    private int mCurrentAreaPosition;
    private int mCurrentCityPosition;
    private int mCurrentZipPosition;
    /**
     * Full country list from the payload, kept so that the expand and collapse arrows can rebuild
     * the grid without a new request.
     */
    private List<MainOverseasHouseBean.DataBean.GuojiaBean> beanDataGuojiaList;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_overseas_real_estate, null);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the title bar, adapters and listeners, and requests the home payload last. This
     * order means the adapters that the response callback fills already exist by the time it
     * arrives.
     */
    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("海外地产");
        setDividerShow(false);
        // The mask is created once here and reused by every panel open and close.
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));

        // Tip icon placed at the right of the title bar, with 50 px of right padding.
        ImageView imageView = new ImageView(this);
        imageView.setPadding(0, 0, 50, 0);
        imageView.setImageResource(R.drawable.icon_tip);
        setLlRightTitle(imageView);

        mStOverseasArea.setSpinner_text("区域");
        mStOverseasTotalPrice.setSpinner_text("价格");
        mStOverseasHouseType.setSpinner_text("户型");
        mStOverseasMoreScreening.setSpinner_text("筛选");
        // All four tabs report their taps to isOpenState in this activity, which switches on the
        // tab's view id.
        mStOverseasArea.setSpinnerViewClickListener(this);
        mStOverseasTotalPrice.setSpinnerViewClickListener(this);
        mStOverseasHouseType.setSpinnerViewClickListener(this);
        mStOverseasMoreScreening.setSpinnerViewClickListener(this);

        // Pulling up past the end of the list calls onLoadMore, which fetches the next page with
        // the filters already chosen.
        mSmlRefreshOverseasHouse.setOnLoadMoreListener(this);
        mSmlRefreshOverseasHouse.setRefreshFooter(new ClassicsFooter(this));

        // When no "user_model" object is saved, mUserId stays null and loginState stays 0.
        // Requests are then built with a null user id, and the tip icon opens the login screen.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
            loginState = loginStateBean.getLoginState();
        }
        // Shared request interface, used by both the home request and the paged list request.
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        //设置数据适配器
        mRealEstateCountriesAdapter = new OverseasRealEstateCountriesAdapter(this);

        // Countries show four per row, the same number that setCountriesView shows before the list
        // is expanded.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mOverseasCountries.setLayoutManager(gridLayoutManager);
        mRealEstateCountriesAdapter.setOnItemClickListener(this);
        mOverseasCountries.setAdapter(mRealEstateCountriesAdapter);

        mHousePriceCountriesAdapter = new OverseasHousePriceCountriesAdapter(this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        mOverseasCityPrice.setLayoutManager(gridLayoutManager1);
        mHousePriceCountriesAdapter.setOnItemClick(this);
        mOverseasCityPrice.setAdapter(mHousePriceCountriesAdapter);

        mNewRecommendedHouseAdapter = new NewRecommendedHouseAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Recommendations scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOverseasNewestRecommended.setLayoutManager(linearLayoutManager);
        mOverseasNewestRecommended.setAdapter(mNewRecommendedHouseAdapter);

        mOverseasRealAllHouseAdapter = new OverseasRealAllHouseAdapter(this);
        mRyOverseasAllHouse.setLayoutManager(new LinearLayoutManager(this));
        mRyOverseasAllHouse.setAdapter(mOverseasRealAllHouseAdapter);

        // loginState is read only in initAction, so the target chosen here follows the login state
        // saved when the screen was set up.
        imageView.setOnClickListener(v -> {
            Intent intent=new Intent();

            if (loginState==1){
                intent.setClass(this, HuiHuaListActivity.class);
            }else {
                intent.setClass(this, LoginActivity.class);
            }
            startActivity(intent);

        });

        // Back key handling: when any panel flag is set, the open panel is closed and the key is
        // consumed. Otherwise onKeyDown finishes the activity.
        setOnKeyDownListener(new OnKeyDownListener() {
            @Override
            public boolean keyDownListener(int keyCode) {
                boolean intercept = mAreaWindowOpen || mPriceWindowOpen || mHouseTypeWindowOpen || mMoreWindowOpen || mSortWindowOpen;
                if (intercept) {
                    outsideDismiss();
                }
                return intercept;
            }
        });
        // mLlContent comes from the base class and forwards its touch dispatch here. The event is
        // consumed only when the delegate in mDisPatchTouchEventListener returns true, and it
        // passes on when no delegate is set.
        mLlContent.setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent ev) {
                boolean intercept = false;
                if (mDisPatchTouchEventListener != null) {
                    intercept = mDisPatchTouchEventListener.disPatchTouchEvent(ev);
                }
                return intercept;
            }
        });
        setDispatchListener();

        getMainOverseasHouse();

    }

    /**
     * Installs the outside-touch rule. A finger-down outside the panel strip closes the open panel
     * and is consumed, so the same tap does not also reach the list or buttons below. Moves, lifts
     * and taps inside the strip pass through.
     */
    private void setDispatchListener() {
        setDisPatchTouchEventListener(new DispatchTouchLineaLayout.DisPatchTouchEventListener() {
            @Override
            public boolean disPatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (judgeOutside(ev)) {
                        outsideDismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Compares the touch's raw screen Y with the strip's top and bottom edges; both arrays are
     * filled by the same call, so both edges come from one position. X is not checked, and the
     * result is false while no panel is shown. Example: a top at 300 and a height of 500 put a
     * touch at 850 or at 200 outside, and one at 500 inside.
     */
    private boolean judgeOutside(MotionEvent ev) {
        float y = ev.getRawY();
        int[] location = new int[2];
        int[] conditionLocation = new int[2];
        mLlOverseanRealListConditions.getLocationOnScreen(conditionLocation);
        mLlOverseanRealListConditions.getLocationOnScreen(location);
        return mLlOverseanRealListConditions.getChildCount() > 0 && (y > conditionLocation[1] + mLlOverseanRealListConditions.getHeight() || y < location[1]);
    }

    /**
     * 获得新盘首页海外地产数据
     */
    private void getMainOverseasHouse() {

        // Retrofit's enqueue sends the request in the background and delivers the result to the
        // callback later. The payload field is assigned before the four setters run, because each
        // of them reads mainOverseasHouseBeanData.
        mRequestInterface.getMainOverseasHouseInfo(mUserId).enqueue(new ExtedRetrofitCallback<MainOverseasHouseBean>() {
            @Override
            public void responseSuccess(MainOverseasHouseBean responseBody) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (responseBody != null) {
                    mainOverseasHouseBeanData = responseBody.getData();
                    haiwaiBeanList = responseBody.getData().getHaiwai();

                    // Each setter reads its own part of the payload, so none of them depends on
                    // what another one produced.
                    setBannerViewData();
                    setCountriesView();
                    setNewRecommendedHouse();
                    setAllOverseasRealHouse();
                }
            }

            @Override
            public Class getClazz() {
                return MainOverseasHouseBean.class;
            }
        });

    }

    /**
     * 获得海外地产数据,更多(换页)
     */
    private void getPageOverseasRealMoreData(boolean isRefersh) {

        // Sends mUserId, mCityCode and whatever mOverseasHouseUrl holds at that moment, so callers
        // must run initOverseasRealHouseMoreParameter first. Filter changes pass true, which hands
        // the rows to setOverseasHouseListMoreData. onLoadMore passes false, which hands them to
        // setOverseasHouseListSearchData.
        mRequestInterface.getPageOverseasRealMoreInfo(mUserId, mCityCode, mOverseasHouseUrl).enqueue(new ExtedRetrofitCallback<OverseasRealMoreHouseBean>() {
            @Override
            public void responseSuccess(OverseasRealMoreHouseBean more) {
                if (more.getData() != null && more.getData().size() > 0) {
                    mSmlRefreshOverseasHouse.finishLoadMore();
                    // A non-empty page replaces haiwaiBeanList with a new list, so the adapter
                    // call below receives only this page's rows.
                    haiwaiBeanList = new ArrayList<>();
                    List<OverseasRealMoreHouseBean.DataBean> moreData = more.getData();
                    // Copies eleven fields of each page row into the payload's row type, so the
                    // list adapter takes the home list and the paged results as one type.
                    for (int i = 0; i < moreData.size(); i++) {

                        MainOverseasHouseBean.DataBean.HaiwaiBean haiwaiBean = new MainOverseasHouseBean.DataBean.HaiwaiBean();
                        haiwaiBean.setIndex(moreData.get(i).getIndex());
                        haiwaiBean.setFengmian(moreData.get(i).getFengmian());
                        haiwaiBean.setQuanjing(moreData.get(i).getQuanjing());
                        haiwaiBean.setLoupan(moreData.get(i).getLoupan());
                        haiwaiBean.setLeixing(moreData.get(i).getLeixing());
                        haiwaiBean.setChengshi(moreData.get(i).getChengshi());
                        haiwaiBean.setQuyu(moreData.get(i).getQuyu());
                        haiwaiBean.setMianji(moreData.get(i).getMianji());
                        haiwaiBean.setBiaoqian(moreData.get(i).getBiaoqian());
                        haiwaiBean.setKaipan(moreData.get(i).getKaipan());
                        haiwaiBean.setJiage(moreData.get(i).getJiage());
                        haiwaiBeanList.add(haiwaiBean);
                    }
                    if (isRefersh) {
                        mOverseasRealAllHouseAdapter.setOverseasHouseListMoreData(haiwaiBeanList);
                    } else {
                        mOverseasRealAllHouseAdapter.setOverseasHouseListSearchData(haiwaiBeanList);
                    }
                } else {
                    // An empty or missing result after a filter change clears the current rows and
                    // hands the empty list to the adapter; after a load-more, the rows are left as
                    // they were. Both branches finish the footer's load-more state.
                    if (isRefersh) {
                        if (haiwaiBeanList!=null&&haiwaiBeanList.size()>0){
                            haiwaiBeanList.clear();
                        }
                        mOverseasRealAllHouseAdapter.setOverseasHouseListMoreData(haiwaiBeanList);
                    }

                    ToastUtils.show("没有数据了~");
                    mSmlRefreshOverseasHouse.finishLoadMore();
                }
            }

            @Override
            public Class getClazz() {
                return OverseasRealMoreHouseBean.class;
            }
        });

    }


    /**
     * Banner设置数据
     */
    private void setBannerViewData() {
        //轮播图(Banner)
        if (mImageList != null) {
            // This can run again after a reload, so the image list is cleared first to keep
            // entries from being added twice.
            mImageList.clear();
        }
        if (mainOverseasHouseBeanData.getLunbo() != null && mainOverseasHouseBeanData.getLunbo().size() > 0) {
            for (int i = 0; i < mainOverseasHouseBeanData.getLunbo().size(); i++) {
                mImageList.add(mainOverseasHouseBeanData.getLunbo().get(i).getDizhi());
            }
        }
        //圆角的实现
        mBannerOverseas.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a 20 px radius. The outline clips the images only
                // because setClipToOutline(true) is set below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        // The banner moves to the next image every 3500 ms.
        mBannerOverseas.setDelayTime(3500);
        //圆角
        mBannerOverseas.setClipToOutline(true);
        mBannerOverseas.setImages(mImageList).setImageLoader(new GlideImageLoader()).start();
        // One Intent is shared by all banner clicks; each click overwrites its target class and
        // extras before starting it.
        Intent intent = new Intent();
        //banner图目标跳转
        mBannerOverseas.setOnBannerListener(position -> {
            // An entry whose leixing is 1 opens the web view with the mubiao address, or shows a
            // toast when that address is empty. An entry whose leixing is 2 opens the topic detail
            // screen with mubiao as its id. Any other value does nothing.
            if (mainOverseasHouseBeanData.getLunbo().get(position).getLeixing() == 1) {
                if (!TextUtils.isEmpty(mainOverseasHouseBeanData.getLunbo().get(position).getMubiao())) {
                    intent.setClass(this, LoadingdWebViewActivity.class);
                    intent.putExtra("weburl", "mubiao");
                    intent.putExtra("mubiao_url", mainOverseasHouseBeanData.getLunbo().get(position).getMubiao());
                    startActivity(intent);
                } else {
                    ToastUtils.show("地址链接为空");
                }
            } else if (mainOverseasHouseBeanData.getLunbo().get(position).getLeixing() == 2) {
                intent.setClass(this, ZhuTiXiangQingActivity.class);
                intent.putExtra("zhutiId", mainOverseasHouseBeanData.getLunbo().get(position).getMubiao());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置国家数据
     */
    private void setCountriesView() {
        //添加国家数据
        beanDataGuojiaList = mainOverseasHouseBeanData.getGuojia();
        // Fewer than five countries are all shown and the expand arrow is hidden. With five or
        // more, only the first four are copied (name and image only), for example four out of
        // seven, and the arrow stays visible. A null or empty list hides both the grid and the
        // arrow.
        List<MainOverseasHouseBean.DataBean.GuojiaBean> guojiaBeanList = new ArrayList<>();
        if (beanDataGuojiaList != null && beanDataGuojiaList.size() > 0) {
            if (beanDataGuojiaList.size() < 5) {
                mRealEstateCountriesAdapter.setFourCountriesData(beanDataGuojiaList);
                mOverseasMoreCountries.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < beanDataGuojiaList.size(); i++) {
                    MainOverseasHouseBean.DataBean.GuojiaBean guojiaBean = new MainOverseasHouseBean.DataBean.GuojiaBean();
                    if (i < 4) {
                        guojiaBean.setDizhi(beanDataGuojiaList.get(i).getDizhi());
                        guojiaBean.setMingcheng(beanDataGuojiaList.get(i).getMingcheng());
                        guojiaBeanList.add(guojiaBean);
                    }
                }
                mRealEstateCountriesAdapter.setFourCountriesData(guojiaBeanList);

            }
        } else {
            mOverseasCountries.setVisibility(View.GONE);
            mOverseasMoreCountries.setVisibility(View.GONE);
        }

        // The tag list feeds the second four-column grid; onItemClick(View, int) later toggles
        // each tag's selected state in place.
        List<MainOverseasHouseBean.DataBean.BiaoqianBean> biaoqianBeanList = mainOverseasHouseBeanData.getBiaoqian();
        if (biaoqianBeanList != null) {
            mHousePriceCountriesAdapter.setOverseasHouseBiaoQianData(biaoqianBeanList);
            mHousePriceCountriesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 新推荐房源
     */
    private void setNewRecommendedHouse() {
        //添加新推荐房源数据
        List<MainOverseasHouseBean.DataBean.TuijianBean> tuijianBeanList = mainOverseasHouseBeanData.getTuijian();
        // A null list leaves the recommendation strip as it was.
        if (tuijianBeanList != null) {
            mNewRecommendedHouseAdapter.setNewHouseRecommendedData(tuijianBeanList);
        }
    }

    /**
     * 设置接口返回所有海外地产数据
     */
    private void setAllOverseasRealHouse() {

        //海外地产所有数据
        List<MainOverseasHouseBean.DataBean.HaiwaiBean> haiwaiBeanList = mainOverseasHouseBeanData.getHaiwai();
        // Reads the rows straight from the payload rather than from the haiwaiBeanList field; a
        // null list leaves the full list as it was.
        if (haiwaiBeanList != null) {
            mOverseasRealAllHouseAdapter.setOverseasRealAllHouseData(haiwaiBeanList);
            mOverseasRealAllHouseAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.cib_overseas_sort, R.id.overseas_more_countries, R.id.overseas_more_countries_down, R.id.ed_seach_overseas_house})
    public void onclick(View v) {
        switch (v.getId()) {
            // Toggles the sort panel. sortWindowAnimation runs on both open and close, rotating
            // the button and then flipping its checked state. With no payload, only a toast is
            // shown.
            case R.id.cib_overseas_sort:
                if (mainOverseasHouseBeanData != null) {
                    if (mSortWindowOpen) {
                        mSortWindowOpen = false;

                        windowAnimationClose(mSortView);
                    } else {
                        mSortWindowOpen = true;
                        showSortWindow();
                    }
                    sortWindowAnimation();
                } else {
                    ToastUtils.show("排序选项数据为空");
                }
                break;
            // Expands the grid to every country and swaps the down arrow in for the expand arrow.
            case R.id.overseas_more_countries: //国家
                if (beanDataGuojiaList != null) {
                    mRealEstateCountriesAdapter.setAllFourCountriesData(beanDataGuojiaList);
                    mOverseasMoreCountries.setVisibility(View.GONE);
                    mOverseasMoreCountriesDown.setVisibility(View.VISIBLE);
                }
                break;
            // Collapses the grid back to a fresh copy of the first four countries and swaps the
            // arrows back.
            case R.id.overseas_more_countries_down:
                if (beanDataGuojiaList != null) {
                    List<MainOverseasHouseBean.DataBean.GuojiaBean> guojiaBeanList = new ArrayList<>();
                    for (int i = 0; i < beanDataGuojiaList.size(); i++) {

                        MainOverseasHouseBean.DataBean.GuojiaBean guojiaBean = new MainOverseasHouseBean.DataBean.GuojiaBean();
                        if (i < 4) {
                            guojiaBean.setDizhi(beanDataGuojiaList.get(i).getDizhi());
                            guojiaBean.setMingcheng(beanDataGuojiaList.get(i).getMingcheng());
                            guojiaBeanList.add(guojiaBean);
                        }
                    }
                    mRealEstateCountriesAdapter.setFourCountriesData(guojiaBeanList);
                    mOverseasMoreCountries.setVisibility(View.VISIBLE);
                    mOverseasMoreCountriesDown.setVisibility(View.GONE);
                }
                break;

        }
    }


    //关闭当前打开的条件窗口
    private void outsideDismiss() {

        // Closes whatever panel is child 0 of the strip, then clears that panel's open flag and
        // resets its tab. The sort panel has no tab, so its button is rotated back instead.
        View childAt = mLlOverseanRealListConditions.getChildAt(0);
        windowAnimationClose(childAt);
        if (childAt != null) {
            if (childAt == mAreaView) {
                mStOverseasArea.setOpenState(false);
                mAreaWindowOpen = false;
            } else if (childAt == mPriceView) {
                mStOverseasTotalPrice.setOpenState(false);
                mPriceWindowOpen = false;
            } else if (childAt == mHouseTypeView) {
                mStOverseasHouseType.setOpenState(false);
                mHouseTypeWindowOpen = false;
            } else if (childAt == mMoreView) {
                mStOverseasMoreScreening.setOpenState(false);
                mMoreWindowOpen = false;
            } else if (childAt == mSortView) {
                sortWindowAnimation();
                mSortWindowOpen = false;
            }
        }

    }

    /**
     * 开始点击排序状态
     */
    private void sortWindowAnimation() {
        // With the button checked, the rotation runs from 0 to -180 degrees; unchecked, it runs
        // from -180 back to 0, over 200 ms. The checked state flips only when the rotation ends,
        // so the next call runs the other way.
        ValueAnimator rotation = ValueAnimator.ofFloat(mCibOverseasSort.isChecked() ? 0 : -180, mCibOverseasSort.isChecked() ? -180 : 0);
        rotation.setDuration(200);
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCibOverseasSort.setRotation((Float) animation.getAnimatedValue());
            }
        });
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCibOverseasSort.setChecked(!mCibOverseasSort.isChecked());
                // When the container holds just its single base child, the mask is appended here;
                // when windowAnimationStart has already inserted it, the count is 2 and nothing is
                // added.
                if (mFlOverseasHousesContainer.getChildCount() == 1) {
                    mFlOverseasHousesContainer.addView(mBlackMaskView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        rotation.start();
    }

    public void showSortWindow() {
        if (mSortView == null) {
            // The layout is inflated once, but the list's layout manager and adapter are rebuilt
            // on each open from the payload's paixu names.
            mSortView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        RecyclerView rvNewHousesSortList = (RecyclerView) mSortView.findViewById(R.id.rv_new_houses_sort_list);
        rvNewHousesSortList.setLayoutManager(new LinearLayoutManager(this));
        List<MainOverseasHouseBean.DataBean.ChaxunBean.PaixuBean> paixuBeans = mainOverseasHouseBeanData.getChaxun().getPaixu();
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < paixuBeans.size(); i++) {
            dataList.add(paixuBeans.get(i).getMingcheng());
        }
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, dataList);
        // Restores the row picked last time, so the highlight survives closing and reopening.
        adapter.setSelectIndex(mSortWindowIndex);
        adapter.setTextSize(15);
        adapter.setIsBoundLine(true);
        adapter.setTextGravity(Gravity.CENTER);
        adapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, View itemView) {
                mSortWindowIndex = pos;
               windowAnimationClose(mSortView);
                // Integer.valueOf throws NumberFormatException when the entry's index is not a
                // plain integer. After that, page is set to 1, the button is rotated back, the map
                // is filled and page 1 is fetched.
                paixu = Integer.valueOf(paixuBeans.get(pos).getIndex());
                page = 1;
                sortWindowAnimation();
                mSortWindowOpen = false;
                //添加数据
                initOverseasRealHouseMoreParameter();
                getPageOverseasRealMoreData(true);
            }
        });
        rvNewHousesSortList.setAdapter(adapter);

        windowAnimationStart(mSortView);
    }

    /**
     * 添加窗口
     *
     * @param mSpinnerViewId
     * @param isOpen
     */
    @Override
    public void isOpenState(int mSpinnerViewId, boolean isOpen) {

        // Each tab tap toggles its panel. The flag is set before the show method runs, because
        // windowAnimationStart's call to judgeWindowOpenState clears the flags of the other panels
        // only. With no payload, the tab is reset and a toast is shown.
        switch (mSpinnerViewId) {
            case R.id.st_overseas_area: //城市
                if (mainOverseasHouseBeanData != null) {
                    if (mAreaWindowOpen) {
                        mAreaWindowOpen = false;
                        windowAnimationClose(mAreaView);
                    } else {
                        mAreaWindowOpen = true;
                        showAreaWindow();
                    }

                } else {
                    mStOverseasArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                }

                break;
            case R.id.st_overseas_total_price: //价格
                if (mainOverseasHouseBeanData != null) {
                    if (mPriceWindowOpen) {
                        mPriceWindowOpen = false;
                        windowAnimationClose(mPriceView);
                    } else {
                        mPriceWindowOpen = true;
                        showPriceWindow();
                    }
                } else {
                    mStOverseasTotalPrice.setOpenState(false);
                    ToastUtils.show("价格选项数据为空");
                }
                break;
            case R.id.st_overseas_house_type://户型
                if (mainOverseasHouseBeanData != null) {
                    if (mHouseTypeWindowOpen) {
                        mHouseTypeWindowOpen = false;
                        windowAnimationClose(mHouseTypeView);
                    } else {
                        mHouseTypeWindowOpen = true;
                        showHouseTypeWindow();
                    }
                } else {
                    mStOverseasHouseType.setOpenState(false);
                    ToastUtils.show("户型选项数据为空");
                }
                break;
            case R.id.st_overseas_more_screening: //筛选
                if (mainOverseasHouseBeanData != null) {
                    if (mMoreWindowOpen) {
                        mMoreWindowOpen = false;
                        windowAnimationClose(mMoreView);
                    } else {
                        mMoreWindowOpen = true;
                        showMoreConditionsWindow();
                    }
                } else {
                    mStOverseasMoreScreening.setOpenState(false);
                    ToastUtils.show("更多选项数据为空");
                }
                break;
        }
    }

    /**
     * mListViewOptions is looked up again on each open, and onItemClick relies on this reference
     * to update the columns.
     */
    private void showAreaWindow() {

        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }

        mListViewOptions = mAreaView.findViewById(R.id.lcao_new_house_area);
        bindAreaWindowData(mListViewOptions);
        windowAnimationStart(mAreaView);
        mAreaWindowOpen = true;

    }

    /**
     * 区域选择通用
     *
     * @param view
     */
    private void windowAnimationStart(View view) {

        // Before the new panel goes in, the tab that owns the panel already showing is reset, and
        // a showing sort panel gets its button rotated back. Flags are handled afterwards by
        // judgeWindowOpenState.
        View childAt = mLlOverseanRealListConditions.getChildAt(0);
        if (childAt != null) {

            if (childAt == mAreaView) {
                mStOverseasArea.setOpenState(false);
            } else if (childAt == mPriceView) {
                mStOverseasTotalPrice.setOpenState(false);
            } else if (childAt == mHouseTypeView) {
                mStOverseasHouseType.setOpenState(false);
            } else if (childAt == mMoreView) {
                mStOverseasMoreScreening.setOpenState(false);
            } else if (childAt == mSortView) {
                sortWindowAnimation();
            }
        }

        // Clearing the strip keeps just one panel attached, so child 0 is always the panel
        // showing.
        mLlOverseanRealListConditions.removeAllViews();
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        // An empty click listener makes the panel clickable, so taps inside it are consumed by the
        // panel and do not reach the views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.setEnabled(true);
        mLlOverseanRealListConditions.addView(view);

        judgeWindowOpenState(view);

        // Pivot Y of 0 makes the scaleY animation grow the panel down from its top edge.
        view.setPivotX(1);
        view.setPivotY(0);
        // The mask is inserted at index 1 only when it is detached and the container has exactly
        // two children, which places it between the first and second child.
        if (mBlackMaskView.getParent() == null && mFlOverseasHousesContainer.getChildCount() == 2) {
            mFlOverseasHousesContainer.addView(mBlackMaskView, 1);
            mLlOverseanRealListConditions.setFocusableInTouchMode(true);
        }
        // Mask fade-in and panel unfold both run for 300 ms; these animators are local variables,
        // so an open never touches the close animators.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0, 1);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
        scaleAnimator.setDuration(300);
        scaleAnimator.start();

    }

    private void windowAnimationClose(View areaView) {

        // The whole close is skipped while another close is running. This keeps calls such as the
        // two outsideDismiss calls in a district click from stacking up.
        if (!mCloseAnimatorPlaying) {
            areaView.setPivotX(1);
            areaView.setPivotY(0);

            mAlphaAnimator = ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 1, 0);
            mAlphaAnimator.setDuration(300);
            mAlphaAnimator.start();
            mScaleAnimator = ObjectAnimator.ofFloat(areaView, "scaleY", 1, 0);
            // When the scale-down ends, the mask and the panel are detached and the other flags
            // are cleared; the busy flag is cleared last, so a new close is accepted only after
            // cleanup.
            mScaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mFlOverseasHousesContainer.removeView(mBlackMaskView);
                    mLlOverseanRealListConditions.removeView(areaView);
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
     * Clears every panel flag except the one for the given view; the given view's own flag is left
     * as it is. A view that matches no panel changes nothing.
     */
    private void judgeWindowOpenState(View view) {
        //除当前窗口外，其余窗口状态置为关闭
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

    private void bindAreaWindowData(ListChoiceAreaOptions options) {

        // Only the city column is visible at first. This activity listens to all three columns,
        // and onItemClick tells them apart by the column's view id.
        options.setShowView(new boolean[]{true, false, false});
        options.setListItem1ClickListener(this);
        options.setListItem2ClickListener(this);
        options.setListItem3ClickListener(this);

        // City names come from the payload's chengshi list in order, so a position in this column
        // is also an index into that list.
        List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean> chengshiBeanList = mainOverseasHouseBeanData.getChaxun().getChengshi();
        LogUtil.e("" + chengshiBeanList.size());
        List<String> listLeft = new ArrayList<>();
        for (int i = 0; i < chengshiBeanList.size(); i++) {
            listLeft.add(chengshiBeanList.get(i).getMingcheng());
        }
        options.setLeftData(listLeft);
        options.setItems1Position(mCurrentCityPosition);
        LogUtil.e("wrui" + mCurrentCityPosition);
        // The district column is refilled only when a city other than position 0, with a district
        // list, was chosen earlier.
        if (mCurrentCityPosition != 0 && chengshiBeanList.get(mCurrentCityPosition).getQuyu() != null) {
            List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuBeanList = chengshiBeanList.get(mCurrentCityPosition).getQuyu();
            LogUtil.e("" + quyuBeanList.size());
            List<String> listCenter = new ArrayList<>();
            for (int i = 0; i < quyuBeanList.size(); i++) {
                listCenter.add(quyuBeanList.get(i).getMingcheng());
            }
            options.setCenterData(listCenter);
            options.setItems2Position(0);
        }
        // A nonzero saved district position refills the middle and right columns from the saved
        // city's district list, highlights the saved district and puts the right column at 0.
        if (mCurrentZipPosition != 0) {
            List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuBeanList = chengshiBeanList.get(mCurrentCityPosition).getQuyu();
            List<String> listCenter = new ArrayList<>();
            for (int i = 0; i < quyuBeanList.size(); i++) {
                listCenter.add(quyuBeanList.get(i).getMingcheng());
            }
            options.setCenterData(listCenter);
            options.setItems2Position(mCurrentZipPosition);

            List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuBeanList2 = chengshiBeanList.get(mCurrentCityPosition).getQuyu();
            List<String> listRight = new ArrayList<>();
            for (int i = 0; i < quyuBeanList2.size(); i++) {
                listRight.add(quyuBeanList2.get(i).getMingcheng());
            }
            options.setRightData(listRight);
            options.setItems3Position(0);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The city list is read again from the payload on every click; positions index directly
        // into it and into its district lists.
        List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean> chengshiBeanList = mainOverseasHouseBeanData.getChaxun().getChengshi();
        switch (parent.getId()) {
            // City click: fills the middle column with that city's district names. With no
            // districts (null or empty), the panel closes right away, but the empty column is
            // still set and the request is still sent.
            case R.id.listview1: //左边城市item
                mListViewOptions.setItems1Position(position);
                //设置中间数据
                List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuBeanList = chengshiBeanList.get(position).getQuyu();
                List<String> listCenter = new ArrayList<>();
                if (quyuBeanList != null && quyuBeanList.size() > 0) {
                    for (int i = 0; i < quyuBeanList.size(); i++) {
                        listCenter.add(quyuBeanList.get(i).getMingcheng());
                    }
                } else if (quyuBeanList == null) {
                    outsideDismiss();
                } else if (listCenter.size() == 0) {
                    outsideDismiss();
                }

                mListViewOptions.setCenterData(listCenter);
                // The city's trimmed bianhao becomes mCityCode and the district filter is cleared,
                // so page 1 is fetched for the whole city.
                mCityCode = chengshiBeanList.get(position).getBianhao().trim();
                quyu = "";
                page = 1;
                initOverseasRealHouseMoreParameter();
                getPageOverseasRealMoreData(true);
                // The saved positions are updated after the request is queued; bindAreaWindowData
                // reads them the next time the panel opens.
                mCurrentCityPosition = position;
                mCurrentZipPosition = 0;
                mCurrentAreaPosition = 0;
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setItems3Position(0);
                // Once a city is picked, the first two columns are shown.
                mListViewOptions.setShowView(new boolean[]{true, true, false});

                break;
            // District click: the right column is filled from the same city's district list, and
            // the district's trimmed, lower-cased bianhao becomes quyu, for example " AB1 "
            // becomes "ab1". Page 1 is then fetched.
            case R.id.listview2: //中间区域item
                mListViewOptions.setItems2Position(position);
                List<MainOverseasHouseBean.DataBean.ChaxunBean.ChengshiBean.QuyuBean> quyuBeanList2 = chengshiBeanList.get(mCurrentCityPosition).getQuyu();
                List<String> listRight = new ArrayList<>();
                if (quyuBeanList2 != null && quyuBeanList2.size() > 0) {
                    for (int i = 0; i < quyuBeanList2.size(); i++) {
                        listRight.add(quyuBeanList2.get(i).getMingcheng());
                    }
                } else if (chengshiBeanList.get(mCurrentCityPosition).getQuyu().get(position).getBianhao().trim().equals("0")) {
                    outsideDismiss();
                } else if (listRight.size() == 0) {
                    outsideDismiss();
                }
                quyu = chengshiBeanList.get(mCurrentCityPosition).getQuyu().get(position).getBianhao().trim().toLowerCase();
                page = 1;
                mListViewOptions.setRightData(listRight);
                initOverseasRealHouseMoreParameter();
                getPageOverseasRealMoreData(true);
                mCurrentZipPosition = position;
                mCurrentAreaPosition = 0;
                // A district pick always closes the panel; if a close is already running from the
                // branch above, windowAnimationClose ignores this call.
                outsideDismiss();
                break;
        }
    }

    /**
     * 户型选择窗口
     */
    private void showHouseTypeWindow() {

        // Reuses the shared "more" layout for the layout filter; the binding below hides its state
        // row and relabels its property row.
        if (mHouseTypeView == null) {
            mHouseTypeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        bindHouseTypeWindowData(mHouseTypeView);
        windowAnimationStart(mHouseTypeView);
    }

    /**
     * 房型窗口数据
     *
     * @param view
     */
    private void bindHouseTypeWindowData(View view) {

        // Builds a new multi-select adapter each time the panel opens, while the view and its
        // decoration are reused.
        View mTvNewHousesMoreComplete = view.findViewById(R.id.tv_new_houses_more_complete);
        View mTvNewHousesMoreReset = view.findViewById(R.id.tv_new_houses_more_reset);

        //状态隐藏
        RecyclerView rv_house_type_state = view.findViewById(R.id.rv_new_houses_more_state);
        TextView tv_houses_more_state = view.findViewById(R.id.tv_new_houses_more_state);
        rv_house_type_state.setVisibility(View.GONE);
        tv_houses_more_state.setVisibility(View.GONE);


        RecyclerView rv_house_type_property = view.findViewById(R.id.rv_new_houses_more_property);
        TextView mTvNewHousesMoreProperty = view.findViewById(R.id.tv_new_houses_more_property);
        mTvNewHousesMoreProperty.setText("房型");
        rv_house_type_property.setLayoutManager(new GridLayoutManager(this, 4));

        //列表
        List<MainOverseasHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans = mainOverseasHouseBeanData.getChaxun().getFangxing();
        List<String> dateList2 = new ArrayList<>();//rv_house_type_property
        for (int i = 0; i < fangxingBeans.size(); i++) {
            dateList2.add(fangxingBeans.get(i).getMingcheng());
        }
        // The panel view is reused, so the decoration is added only when none is present;
        // otherwise it would be added again on every open and stack up.
        if (rv_house_type_property.getItemDecorationCount() == 0) {
            rv_house_type_property.addItemDecoration(new TablesDecoration());
        }

        NewHousesConditionAdapter mAdapterDate2 = new NewHousesConditionAdapter(this, dateList2);
        mAdapterDate2.setCanMultiSelect(true);
        mAdapterDate2.setTextGravity(Gravity.CENTER);
        // Reset clears the grid and applies the empty selection at once, without closing the
        // panel.
        mTvNewHousesMoreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterDate2.resetSelection();
               completeHouseTypeCondition(mAdapterDate2,fangxingBeans);
            }
        });

        // Restores the last committed selection map into the new adapter; it is null before the
        // first complete or reset.
        if (mHouseTypeSelectionsMap != null) {
            mAdapterDate2.setSelectPosition(mHouseTypeSelectionsMap);
        }
        // Complete closes the panel first, then commits the selection and fetches page 1.
        mTvNewHousesMoreComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                //完成按钮用
                completeHouseTypeCondition(mAdapterDate2,fangxingBeans);
            }
        });
        rv_house_type_property.setAdapter(mAdapterDate2);

    }

    /**
     * 户型处理
     * @param mAdapterDate2
     */
    private void completeHouseTypeCondition(NewHousesConditionAdapter mAdapterDate2,List<MainOverseasHouseBean.DataBean.ChaxunBean.FangxingBean> fangxingBeans){
        // Stores the adapter's selection map, builds fangxing from it, sets page to 1, fills the
        // map and fetches.
        mHouseTypeSelectionsMap = mAdapterDate2.getSelectPosition();
        //房型字符串
        StringBuilder builder = new StringBuilder();
        int count1=0;//控制添加分隔符-|-
        // For each i, when the value stored under key i is true, the index of the fangxing entry
        // at keyAt(i) is appended, with "|" between entries. Example: entries 1 and 3 selected,
        // with index values 2 and 4, give "2|4"; no selection gives an empty string.
        for (int i = 0; i < mHouseTypeSelectionsMap.size(); i++) {
            if (mHouseTypeSelectionsMap.get(i)) {
                if (count1==0){
                    builder.append(fangxingBeans.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                }else {
                    builder.append("|"+fangxingBeans.get(mHouseTypeSelectionsMap.keyAt(i)).getIndex());
                }
                count1++;
            }
        }
        //户型
        fangxing = builder.toString();
        page = 1;
        //添加
        initOverseasRealHouseMoreParameter();
        getPageOverseasRealMoreData(true);
    }

    /**
     * The price layout is inflated once and rebound on every open.
     */
    private void showPriceWindow() {

        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_new_houses_conditions_price, null);
        }
        bindPriceWindowData(mPriceView);
        windowAnimationStart(mPriceView);
    }

    private void bindPriceWindowData(View view) {

        View mTvNewHousesListPriceComplete = view.findViewById(R.id.tv_new_houses_list_price_complete);
        PriceRangeSeeBar mPbs_list_price = view.findViewById(R.id.prs_new_house_list_price);
        // The range bar is reset each time the panel opens, so it does not show an earlier drag.
        mPbs_list_price.resetLocation();
        mTvNewHousesListPriceComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is multiplied by 10, and the two ends mean no bound: a left of 0 gives
                // 0, and a right of 100 gives 0 as well. Example: a left of 20 and a right of 60
                // give 200 and 600, while a right at 100 gives 0.
                jiage1 = mPbs_list_price.getLeftProgress() == 0 ? 0 : mPbs_list_price.getLeftProgress() * 10;
                jiage2 = mPbs_list_price.getRightProgress() == 100 ? 0 : mPbs_list_price.getRightProgress() * 10;
                outsideDismiss();
                completePriceCondition();
            }
        });
        View mTvNewHousesListPriceReset = view.findViewById(R.id.tv_new_houses_list_price_reset);

        RecyclerView rv_house_type_price = (RecyclerView) view.findViewById(R.id.rv_new_houses_price_list);

        List<String> dateList = new ArrayList<>();
        mPbs_list_price.setOnDragListener(new PriceRangeSeeBar.OnDragListener() {
            @Override
            public void onDragAndDropListener(int[] point) {

            }

            @Override
            public void onDragComplete(int[] point) {
                //划分划分价格计算
                jiage1 = point[0] * 10;
                // A finished drag stores both ends times 10 right away, without the end-of-range
                // mapping of the complete button.
                jiage2 = point[1] * 10;
            }
        });

        // Works on a copy, so reordering leaves the payload's own list in its order.
        List<MainOverseasHouseBean.DataBean.ChaxunBean.JiageBean> jiageBeans = new ArrayList<>(mainOverseasHouseBeanData.getChaxun().getJiage());

        // Any entry with both bounds at 0 is moved to the front of both the entry list and the
        // name list, so adapter positions still match entries. Example: [A 100-200, B 0-0, C
        // 200-300] becomes [B, A, C].
        for (int i = 0; i < jiageBeans.size(); i++) {
            if (jiageBeans.get(i).getJiage1() == 0 && jiageBeans.get(i).getJiage2() == 0) {
                dateList.add(0, jiageBeans.get(i).getMingcheng());
                jiageBeans.add(0, jiageBeans.remove(i));
            } else {
                dateList.add(jiageBeans.get(i).getMingcheng());
            }

        }

        rv_house_type_price.setLayoutManager(new LinearLayoutManager(this));
        NewHousesConditionAdapter mAdapterDate = new NewHousesConditionAdapter(this, dateList);
        // Restores both the highlighted row and the scroll position from the last pick.
        mAdapterDate.setSelectIndex(mPriceWindowIndex);
        rv_house_type_price.scrollToPosition(mPriceWindowIndex);
        mAdapterDate.setTextSize(15);
        mAdapterDate.setIsBoundLine(true);
        mAdapterDate.setTextGravity(Gravity.CENTER);
        // Reset clears the list, returns to row 0, resets the bar, closes the panel, clears both
        // bounds and fetches page 1.
        mTvNewHousesListPriceReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterDate.resetSelection();
                mPriceWindowIndex = 0;
                rv_house_type_price.scrollToPosition(0);
                mPbs_list_price.resetLocation();
                outsideDismiss();
                jiage1 = 0;
                jiage2 = 0;
                page = 1;
               //添加数据
                initOverseasRealHouseMoreParameter();
                getPageOverseasRealMoreData(true);
            }
        });
        // A row tap works as a single choice: it takes that entry's two bounds, remembers the row,
        // closes the panel and fetches page 1 without waiting for the complete button.
        mAdapterDate.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int pos, View itemView) {
                jiage1 = jiageBeans.get(pos).getJiage1();
                jiage2 = jiageBeans.get(pos).getJiage2();

                page = 1;
                mPriceWindowIndex = pos;
                //单选框，就不走确认键了
                outsideDismiss();

                //添加数据
                initOverseasRealHouseMoreParameter();
                getPageOverseasRealMoreData(true);
            }
        });
        //设置适配器
        rv_house_type_price.setAdapter(mAdapterDate);
    }

    /**
     * 价格选择，确定处理
     */
    private void completePriceCondition() {
        // Used by the complete button after it has set the bounds and closed the panel.
        page = 1;
        //添加数据
        initOverseasRealHouseMoreParameter();
        getPageOverseasRealMoreData(true);
    }


    /**
     * The shared layout is inflated once; the binding hides the rows this screen does not use.
     */
    private void showMoreConditionsWindow() {

        if (mMoreView == null) {
            mMoreView = View.inflate(this, R.layout.items_rent_hosue_more, null);
        }
        bindMoreConditionsData(mMoreView);
        windowAnimationStart(mMoreView);
    }

    /**
     * Hides the orientation, floor, decoration and usage rows of the shared layout, leaving the
     * area and feature grids with their complete and reset buttons.
     */
    private void bindMoreConditionsData(View view) {
        //隐藏朝向和楼层
        RecyclerView rv_house_type_towards = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_chaoxiang);
        TextView tv_new_houses_more_towards = (TextView) view.findViewById(R.id.tv_rent_houses_more_chaoxiang);
        tv_new_houses_more_towards.setVisibility(View.GONE);
        rv_house_type_towards.setVisibility(View.GONE);


        RecyclerView rv_house_type_floor = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_louceng);
        TextView tv_new_houses_more_floor = (TextView) view.findViewById(R.id.tv_rent_houses_more_louceng);
        tv_new_houses_more_floor.setVisibility(View.GONE);
        rv_house_type_floor.setVisibility(View.GONE);

        //装修
        RecyclerView rv_house_type_zhuangxiu = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_zhuangxiu);
        TextView tv_new_houses_more_zhuangxiu = (TextView) view.findViewById(R.id.tv_rent_houses_more_zhuangxiu);

        tv_new_houses_more_zhuangxiu.setVisibility(View.GONE);
        rv_house_type_zhuangxiu.setVisibility(View.GONE);
       //用途处理
        RecyclerView rv_house_type_purpose = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_yongtu);
        TextView tv_houses_more_purpose = (TextView) view.findViewById(R.id.tv_rent_houses_more_yongtu);

        tv_houses_more_purpose.setVisibility(View.GONE);
        rv_house_type_purpose.setVisibility(View.GONE);

        //面积
        RecyclerView rv_house_type_mianji = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_mianji);
        //特色
        RecyclerView rv_house_type_tese = (RecyclerView) view.findViewById(R.id.rv_rent_houses_more_tese);
        /**
         * 确定和重置
         */
        TextView mTvNewHousesMoreReset = (TextView) view.findViewById(R.id.tv_new_houses_more_reset);
        View mTvNewHousesMoreComplete = view.findViewById(R.id.tv_new_houses_more_complete);

        //数据
        List<String> dateList2 = new ArrayList<>(); //rv_house_type_mianji 面积
        List<String> dateList3 = new ArrayList<>(); //rv_house_type_tese  特色
        // Name lists follow the payload order, so adapter positions index straight into
        // mianjiBeans and teseBeans.
        List<MainOverseasHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans = mainOverseasHouseBeanData.getChaxun().getMianji();
        List<MainOverseasHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans = mainOverseasHouseBeanData.getChaxun().getTese();

        for (int i = 0; i < mianjiBeans.size(); i++) {
            dateList2.add(mianjiBeans.get(i).getMingcheng());
        }

        for (int i = 0; i < teseBeans.size(); i++) {
            dateList3.add(teseBeans.get(i).getMingcheng());
        }

        NewHousesConditionAdapter adapter2 = new NewHousesConditionAdapter(this, dateList2);
        NewHousesConditionAdapter adapter3 = new NewHousesConditionAdapter(this, dateList3);

        adapter2.setTextGravity(Gravity.CENTER);
        adapter3.setTextGravity(Gravity.CENTER);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        adapter2.setCanMultiSelect(true);
        adapter3.setCanMultiSelect(true);


        rv_house_type_mianji.setLayoutManager(gridLayoutManager);
        rv_house_type_tese.setLayoutManager(gridLayoutManager2);

        // Earlier committed selections are pushed into the new adapters so that they show when the
        // panel reopens.
        if (mHousemianjiSelectionsMap != null) {
            adapter2.setSelectPosition(mHousemianjiSelectionsMap);
        }
        if (mHouseteseSelectionsMap != null) {
            adapter3.setSelectPosition(mHouseteseSelectionsMap);
        }

        // The view is reused, so each grid gets its decoration only once.
        if (rv_house_type_mianji.getItemDecorationCount() == 0) {
            rv_house_type_mianji.addItemDecoration(new TablesDecoration());
        }

        if (rv_house_type_tese.getItemDecorationCount() == 0) {
            rv_house_type_tese.addItemDecoration(new TablesDecoration());
        }
        //面积和特色设置
        rv_house_type_mianji.setAdapter(adapter2);
        rv_house_type_tese.setAdapter(adapter3);

        // Complete closes the panel, then commits both grids and fetches page 1.
        mTvNewHousesMoreComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outsideDismiss();
                //完成按钮
                completeMoreCondition(adapter2, adapter3, mianjiBeans, teseBeans);

            }
        });
        // Reset clears both grids and applies the empty selection at once; the panel stays open.
        mTvNewHousesMoreReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adapter2.resetSelectionNoSelect();
                adapter3.resetSelectionNoSelect();
                completeMoreCondition(adapter2, adapter3, mianjiBeans, teseBeans);
            }
        });
    }

    /**
     * Stores both selection maps, turns them into the mianji and tese strings, sets page to 1,
     * fills the map and fetches.
     */
    private void completeMoreCondition(NewHousesConditionAdapter adapterMianji, NewHousesConditionAdapter adapterTese, List<MainOverseasHouseBean.DataBean.ChaxunBean.MianjiBean> mianjiBeans,List<MainOverseasHouseBean.DataBean.ChaxunBean.TeseBean> teseBeans ){
        //面积,特色处理
        mHousemianjiSelectionsMap = adapterMianji.getSelectPosition();
        mHouseteseSelectionsMap = adapterTese.getSelectPosition();


        int count=0;//控制添加分隔符-|-
        StringBuilder builder = new StringBuilder();
        // Each selected area entry adds "mianji1-mianji2", with "|" between entries. Example:
        // entries with bounds 50/90 and 120/150 give "50-90|120-150".
        for (Integer key : mHousemianjiSelectionsMap.keySet()) {
            if (mHousemianjiSelectionsMap.get(key)) {
                //放入进入
                if (count==0){
                    builder.append(mianjiBeans.get(key).getMianji1()+"-"+mianjiBeans.get(key).getMianji2());
                }else {
                    builder.append("|"+mianjiBeans.get(key).getMianji1()+"-"+mianjiBeans.get(key).getMianji2());
                }
                count++;
            }
        }
        mianji = builder.toString();
        // The builder's whole length equals mianji's length, so this empties it for reuse by the
        // feature loop.
        builder.delete(0, mianji.length());

        int count2=0;//控制添加分隔符-|-
        // Selected feature names are joined with "|"; no selection leaves tese empty.
        for (Integer key : mHouseteseSelectionsMap.keySet()) {
            if (mHouseteseSelectionsMap.get(key)) {

                if (count2==0){
                    builder.append(teseBeans.get(key).getMingcheng());
                }else {
                    builder.append("|"+teseBeans.get(key).getMingcheng());
                }
                count2++;

            }
        }


        tese = builder.toString();
        builder.delete(0, tese.length());
        page = 1;
        //数据添加
        initOverseasRealHouseMoreParameter();

        getPageOverseasRealMoreData(true);
    }

    /**
     * 添加请求数据
     */
    public void initOverseasRealHouseMoreParameter() {

        // Copies the current field values into the query map. It has to run after a handler
        // changes its fields and before getPageOverseasRealMoreData, which reads only the map.
        // Price bounds go in as doubles.
        mOverseasHouseUrl.put("page", page);
        mOverseasHouseUrl.put("paixu", paixu);
        mOverseasHouseUrl.put("quyu", quyu);
        mOverseasHouseUrl.put("shangquan", shangquan);
        mOverseasHouseUrl.put("jiage1", jiage1);
        mOverseasHouseUrl.put("jiage2", jiage2);
        mOverseasHouseUrl.put("jiage3", jiage3);
        mOverseasHouseUrl.put("jiage4", jiage4);
        mOverseasHouseUrl.put("fangxing", fangxing);
        mOverseasHouseUrl.put("mianji", mianji);
        mOverseasHouseUrl.put("leixing", leixing);
        mOverseasHouseUrl.put("tese", tese);
        mOverseasHouseUrl.put("guanjianci", guanjianci);
        mOverseasHouseUrl.put("tese", tese);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {


    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Keeps every filter as it is and asks for the next page; false routes the result to the
        // adapter's search-data method.
        page++;
        initOverseasRealHouseMoreParameter();
        getPageOverseasRealMoreData(false);
    }

    //国家item点击事件
    @Override
    public void onItemClickListener(int position, View itemView) {

        // A country click sets mCityCode from that country's index (in place of any city), clears
        // the district and the area window's city and district, and reloads from page 1.
        mCityCode = mainOverseasHouseBeanData.getGuojia().get(position).getIndex();
        // Clears the district filter so that the country code applies alone.
        quyu = "";
        mCurrentCityPosition = mCurrentZipPosition = mCurrentAreaPosition = 0;
        page = 1;
        initOverseasRealHouseMoreParameter();
        getPageOverseasRealMoreData(true);
    }

    /**
     * Handles taps on the tag grid. A null view does nothing, not even a fetch.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (view != null) {
            if (mainOverseasHouseBeanData != null) {
                // Tag selection is single and can be toggled off. Tapping the selected tag clears
                // all tags; tapping another tag clears all and selects that one. Example: with B
                // selected, tapping B leaves none selected, and tapping C leaves only C.
                if (mainOverseasHouseBeanData.getBiaoqian().get(position).isSelect()) {
                    for (int i = 0; i < mainOverseasHouseBeanData.getBiaoqian().size(); i++) {
                        mainOverseasHouseBeanData.getBiaoqian().get(i).setSelect(false);
                    }
                } else {
                    for (int i = 0; i < mainOverseasHouseBeanData.getBiaoqian().size(); i++) {
                        mainOverseasHouseBeanData.getBiaoqian().get(i).setSelect(false);
                    }
                    mainOverseasHouseBeanData.getBiaoqian().get(position).setSelect(true);
                }

                mHousePriceCountriesAdapter.setOverseasHouseBiaoQianData(mainOverseasHouseBeanData.getBiaoqian());
                mHousePriceCountriesAdapter.notifyDataSetChanged();
                // Since only the tapped tag can be selected, a selected tag found here sets the
                // bounds from the tapped position; with none selected, the bounds go back to 0.
                // Page is set to 1 in both cases.
                for (int i = 0; i < mainOverseasHouseBeanData.getBiaoqian().size(); i++) {
                    if (mainOverseasHouseBeanData.getBiaoqian().get(i).isSelect()) {
                        // The cast to int drops any fractional part of the tag's bound before it
                        // is stored.
                        jiage1 = (int) mainOverseasHouseBeanData.getBiaoqian().get(position).getJiage1();
                        jiage2 = (int) mainOverseasHouseBeanData.getBiaoqian().get(position).getJiage2();
                        page = 1;
                        break;
                    } else {
                        jiage1 = 0;
                        jiage2 = 0;
                        page = 1;
                    }

                }

            }
            //添加参数
            initOverseasRealHouseMoreParameter();
            getPageOverseasRealMoreData(true);

        }
    }

    //拦截返回键   监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // initAction always installs the listener, so a back press either closes an open panel and
        // is consumed, or calls finish directly and returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mOnKeyDownListener != null) {
                boolean intercept = mOnKeyDownListener.keyDownListener(event.getKeyCode());
                if (!intercept) {
                    finish();
                }
                return intercept;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        mOnKeyDownListener = onKeyDownListener;
    }

    /**
     * Back-key hook that lets the activity close its panel before leaving.
     */
    public interface OnKeyDownListener {
        /**
         * @param keyCode
         * @return 返回true事件分发到此为止，返回false,则继续分发
         */
        boolean keyDownListener(int keyCode);
    }

    /**
     * Holds one delegate, which the mLlContent forwarder set up in initAction calls; a later call
     * replaces the earlier one.
     */
    public void setDisPatchTouchEventListener(DispatchTouchLineaLayout.DisPatchTouchEventListener disPatchTouchEventListener) {
        this.mDisPatchTouchEventListener = disPatchTouchEventListener;

    }

    //activity销毁Unbinder杀死
    @Override
    protected void onDestroy() {
        // Unbinds the ButterKnife views after the base teardown; bind stays null if createView
        // never ran.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }



}
