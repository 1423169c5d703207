package com.obvator.bqfang.ui.fragment.threegoodhouse.fragment1;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToSecondHouseBiaoQinaAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToSecondHouseBean.DataBean.ChaxunBean.BiaoqianBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.HouseSearchingActivity;
import com.obvator.bqfang.ui.fragment.tab.StrictGoodHouseFragment;
import com.obvator.bqfang.ui.fragment.threegoodhouse.adapter.HouseListAdapter;
import com.obvator.bqfang.ui.fragment.threegoodhouse.model.GoodHouseTwoSecondBean;
import com.obvator.bqfang.ui.fragment.threegoodhouse.model.GoodHouseTwoSecondBean.DataBean.ErshoufangBean;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DispatchTouchLineaLayout;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 严选好房: the good second-hand homes of /main/yanxuan_2, MainActivity's third tab and the page
 * StrictGoodHouseFragment shows. The endpoint answers the whole list at once (it has no page) and
 * filters by two flags: quanjing=1 keeps the homes with VR or a panorama, yanxuan=1 the strictly
 * selected ones; both are options of the 更多 window, yanxuan starts on for the tab and for a page
 * opened as 严选好房 (StrictGoodHouseFragment.mYanXuan). Size, total price, rooms, the features of 更多,
 * the tag row (the tags the answer carries) and the sort order narrow and order that list here.
 * Pulling down asks again; a home opens its details screen. Inside StrictGoodHouseFragment
 * (HomeToGoodHouseActivity, isShowFanhui) the page has a back arrow that closes the screen.
 */
public class TwoHouseFragment extends Fragment implements SpinnerText.SpinnerViewClickListener, OnRefreshListener {

    /**
     * Kind of listing asked for ("type"): second-hand homes, numbered as the follows are.
     */
    private static final int TYPE_SECOND_HOUSE = 1;

    /** Size rows; row i (i > 0) holds the homes from AREA_BOUNDS[i - 1] up to AREA_BOUNDS[i] m². */
    private static final String[] AREA_LABELS = {"不限", "50㎡以下", "50-70㎡", "70-90㎡", "90-120㎡", "120-150㎡", "150㎡以上"};
    private static final int[] AREA_BOUNDS = {0, 50, 70, 90, 120, 150};
    /** Total price rows, in 万, laid out as the size rows. */
    private static final String[] PRICE_LABELS = {"不限", "100万以下", "100-200万", "200-300万", "300-500万", "500-800万", "800万以上"};
    private static final int[] PRICE_BOUNDS = {0, 100, 200, 300, 500, 800};
    /** Row i (i > 0) holds the homes with i bedrooms, the last row those with i or more. */
    private static final String[] ROOM_LABELS = {"不限", "一室", "二室", "三室", "四室", "五室及以上"};
    /** Odd rows sort up, even rows down: by total price, unit price, size. */
    private static final String[] SORT_LABELS = {"默认排序", "总价从低到高", "总价从高到低", "单价从低到高", "单价从高到低", "面积从小到大", "面积从大到小"};
    /** Features of the 更多 window; the first two are the endpoint's quanjing and yanxuan. */
    private static final String[] MORE_LABELS = {"VR看房", "严选好房", "视频看房", "实勘房源", "新上房源", "急售房源", "拎包入住"};
    private static final int MORE_VR = 0;
    private static final int MORE_YANXUAN = 1;

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final Pattern ROOMS = Pattern.compile("(\\d+)室");

    @BindView(R.id.st_good_two_house_estate_area)
    SpinnerText mStGoodTwoHouseEstateArea;
    @BindView(R.id.st_good_two_house_estate_price)
    SpinnerText mStGoodTwoHouseEstatePrice;
    @BindView(R.id.st_good_two_estate_house_type)
    SpinnerText mStGoodTwoEstateHouseType;
    @BindView(R.id.st_good_two_house_estate_more)
    SpinnerText mStGoodTwoHouseEstateMore;
    @BindView(R.id.cib_good_two_house_estate_sort)
    CheckableImageButton mCibGoodTwoHouseEstateSort;
    @BindView(R.id.ll_good_two_house_estate_conditions)
    LinearLayout mLlGoodTwoHouseEstateConditions;
    @BindView(R.id.ry_good_two_house)
    RecyclerView mRyGoodTwoHouse;
    @BindView(R.id.srl_good_new_house)
    SmartRefreshLayout mSrlGoodNewHouse;
    /** Holds the open filter window. */
    @BindView(R.id.ll_good_second_houses_list_conditions)
    LinearLayout mLlGoodSecondHousesListConditions;
    /** The list with the window over it; the dimming mask goes between the two. */
    @BindView(R.id.fl_good_second_houses_container)
    FrameLayout mFlGoodSecondHousesContainer;
    @BindView(R.id.ll_good_house_two_fragment_loading)
    LinearLayout mLlGoodHouseTwoFragmentLoading;
    @BindView(R.id.iv_good_house_two_fragment_load)
    ImageView mIvGoodHouseTwoFragmentload;
    @BindView(R.id.ry_good_second_house_biaoqian)
    RecyclerView mRyGoodSecondHouseBiaoQian;
    @BindView(R.id.cons_layout)
    ConstraintLayout consLayout;
    @BindView(R.id.app_bar_haofang_layout)
    AppBarLayout mAppBarHaoFangLayout;
    @BindView(R.id.rl_yan_xuan_fang)
    FrameLayout mRlYanXuanFang;
    @BindView(R.id.iv_search_hao_fang)
    ImageView mIvSearchHaoFang;
    @BindView(R.id.iv_search_hao_fang_top)
    ImageView mIvSearchHaoFangTop;
    /** The page's content; a tap outside an open window lands on the mask, which closes it. */
    @BindView(R.id.ly_good_two_house)
    DispatchTouchLineaLayout ly_good_two_house;

    private Unbinder mUnbinder;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;

    private HouseListAdapter mHouseListAdapter;
    private HomeToSecondHouseBiaoQinaAdapter mBiaoQianAdapter;
    private List<BiaoqianBean> mBiaoQianBeans = new ArrayList<>();
    /** The homes of the last answer, in the server's order. */
    private List<ErshoufangBean> mHouses = new ArrayList<>();
    private boolean mLoaded;

    private int mAreaIndex;
    private int mPriceIndex;
    private int mRoomIndex;
    private int mSortIndex;
    private final boolean[] mMoreSelected = new boolean[MORE_LABELS.length];

    /**
     * The arguments of the StrictGoodHouseFragment the page is shown in (HomeToGoodHouseActivity),
     * null on MainActivity's tab.
     */
    private Bundle mHostArguments;

    /** Id of the spinner or sort button whose window is open, 0 when none is. */
    private int mOpenWindowId;
    private View mMaskView;

    /**
     * The page's layout; every id of this class's binding must be in it.
     */
    protected int getLayoutId() {
        return R.layout.fragment_two_house;
    }

    /**
     * True for the list of homes with VR: quanjing is always asked, and the VR option not offered.
     */
    protected boolean isVrList() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHostArguments = strictHostArguments();
        mMoreSelected[MORE_VR] = isVrList();
        // The tab is the 严选 list; the host's static flags outlive it, so the tab never reads them.
        mMoreSelected[MORE_YANXUAN] = mHostArguments == null || StrictGoodHouseFragment.mYanXuan;
    }

    /**
     * The arguments of the StrictGoodHouseFragment of this screen, or null when there is none. The
     * host is among the activity's fragments; its pager adds the page to its own child fragments.
     */
    private Bundle strictHostArguments() {
        if (getActivity() == null) {
            return null;
        }
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StrictGoodHouseFragment) {
                return fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            }
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(getContext(), "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        // The host hides its title bar, so the page keeps clear of the status bar itself.
        mRlYanXuanFang.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        initView();
        // Opened from the home tab, the page has a back arrow (the VR page's binding wires its own).
        if (!isVrList() && mHostArguments != null && mHostArguments.getBoolean("isShowFanhui")) {
            View back = view.findViewById(R.id.iv_back);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> getActivity().finish());
        }
        mLlGoodHouseTwoFragmentLoading.setVisibility(View.VISIBLE);
        mIvGoodHouseTwoFragmentload.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.refreshloading));
        requestHouses();
        return view;
    }

    private void initView() {
        showSpinnerLabels();
        mStGoodTwoHouseEstateMore.setSpinner_text("更多");
        mStGoodTwoHouseEstateArea.setSpinnerViewClickListener(this);
        mStGoodTwoHouseEstatePrice.setSpinnerViewClickListener(this);
        mStGoodTwoEstateHouseType.setSpinnerViewClickListener(this);
        mStGoodTwoHouseEstateMore.setSpinnerViewClickListener(this);

        mBiaoQianAdapter = new HomeToSecondHouseBiaoQinaAdapter(getContext());
        mBiaoQianAdapter.setHomeToSecondHouseBiaoQian(mBiaoQianBeans);
        mBiaoQianAdapter.setOnItemClick((v, position) -> showHouses());
        mRyGoodSecondHouseBiaoQian.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRyGoodSecondHouseBiaoQian.setAdapter(mBiaoQianAdapter);

        mHouseListAdapter = new HouseListAdapter(getContext(), getActivity());
        // The adapter keeps this list and replaces its content on every change.
        mHouseListAdapter.setGoodHouseTwoSecondListData(new ArrayList<ErshoufangBean>());
        mRyGoodTwoHouse.setLayoutManager(new LinearLayoutManager(getContext()));
        mRyGoodTwoHouse.setAdapter(mHouseListAdapter);

        mSrlGoodNewHouse.setRefreshHeader(new ClassicsHeader(getContext()));
        mSrlGoodNewHouse.setOnRefreshListener(this);
        // The endpoint answers every home at once: there is no next page to load.
        mSrlGoodNewHouse.setEnableLoadMore(false);

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        mMaskView.setOnClickListener(v -> closeWindow());
    }

    /**
     * Asks for the homes with the endpoint's own filters and shows them through the others.
     */
    private void requestHouses() {
        int quanjing = mMoreSelected[MORE_VR] ? 1 : 0;
        int yanxuan = mMoreSelected[MORE_YANXUAN] ? 1 : 0;
        // The city is read each time: the home page may have changed it since.
        String cityCode = (String) SharedPreferencesUtil.getParam(getContext(), "citycode", "");
        mRequestInterface.getYanXuanGoodHouseListData(cityCode, mUserId, TYPE_SECOND_HOUSE, quanjing, yanxuan)
                .enqueue(new ExtedRetrofitCallback<GoodHouseTwoSecondBean>() {
                    @Override
                    public void responseSuccess(GoodHouseTwoSecondBean bean) {
                        if (mUnbinder == null) {
                            return;
                        }
                        finishLoading();
                        GoodHouseTwoSecondBean.DataBean data = bean == null ? null : bean.getData();
                        mHouses = data == null || data.getErshoufang() == null
                                ? new ArrayList<ErshoufangBean>() : data.getErshoufang();
                        for (ErshoufangBean house : mHouses) {
                            // The list row reads the tags without a null check.
                            if (house.getBiaoqian() == null) {
                                house.setBiaoqian(new ArrayList<String>());
                            }
                        }
                        mLoaded = true;
                        updateBiaoQian();
                        showHouses();
                    }

                    @Override
                    public void responseError() {
                        super.responseError();
                        if (mUnbinder != null) {
                            finishLoading();
                        }
                    }

                    @Override
                    public Class getClazz() {
                        return GoodHouseTwoSecondBean.class;
                    }
                });
    }

    private void finishLoading() {
        mSrlGoodNewHouse.finishRefresh();
        mIvGoodHouseTwoFragmentload.clearAnimation();
        mLlGoodHouseTwoFragmentLoading.setVisibility(View.GONE);
    }

    /**
     * The tag row offers the tags the homes carry, in the order met; a tag chosen before stays
     * chosen while some home still carries it.
     */
    private void updateBiaoQian() {
        Set<String> chosen = new HashSet<>();
        for (BiaoqianBean tag : mBiaoQianBeans) {
            if (tag.getSelect()) {
                chosen.add(tag.getMingcheng());
            }
        }
        Set<String> names = new LinkedHashSet<>();
        for (ErshoufangBean house : mHouses) {
            names.addAll(house.getBiaoqian());
        }
        mBiaoQianBeans.clear();
        for (String name : names) {
            BiaoqianBean tag = new BiaoqianBean();
            tag.setIndex(String.valueOf(mBiaoQianBeans.size()));
            tag.setMingcheng(name);
            tag.setSelect(chosen.contains(name));
            mBiaoQianBeans.add(tag);
        }
        mBiaoQianAdapter.notifyDataSetChanged();
        mRyGoodSecondHouseBiaoQian.setVisibility(mBiaoQianBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the homes of the last answer that pass every filter, in the chosen order.
     */
    private void showHouses() {
        List<ErshoufangBean> shown = new ArrayList<>();
        for (ErshoufangBean house : mHouses) {
            if (matches(house)) {
                // Every home shown is a result row.
                house.setDatatype(HouseListAdapter.TYPE_TOP);
                shown.add(house);
            }
        }
        sort(shown);
        mHouseListAdapter.setSecondGoodHouseListRefreshData(shown);
        if (mLoaded && shown.isEmpty()) {
            ToastUtils.show(mHouses.isEmpty() ? "暂无房源" : "没有符合条件的房源");
        }
    }

    private boolean matches(ErshoufangBean house) {
        if (!inRange(number(house.getMianji()), AREA_BOUNDS, mAreaIndex)
                || !inRange(number(house.getShoujia()), PRICE_BOUNDS, mPriceIndex)) {
            return false;
        }
        if (mRoomIndex > 0) {
            int rooms = rooms(house.getFangxing());
            boolean lastRow = mRoomIndex == ROOM_LABELS.length - 1;
            if (lastRow ? rooms < mRoomIndex : rooms != mRoomIndex) {
                return false;
            }
        }
        for (int i = 0; i < MORE_LABELS.length; i++) {
            if (mMoreSelected[i] && !hasFeature(house, i)) {
                return false;
            }
        }
        for (BiaoqianBean tag : mBiaoQianBeans) {
            if (tag.getSelect() && !house.getBiaoqian().contains(tag.getMingcheng())) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasFeature(ErshoufangBean house, int feature) {
        switch (feature) {
            case MORE_VR:
                return house.getVr() == 1 || house.getQuanjing() == 1;
            case MORE_YANXUAN:
                return house.getYanxuan() == 1;
            case 2:
                return house.getShipin() == 1;
            case 3:
                return house.getShikan() == 1;
            case 4:
                return house.getXinshang() == 1;
            case 5:
                return house.getJishou() == 1;
            default:
                return house.getLinbao() == 1;
        }
    }

    /**
     * Row 0 takes every value; a value that could not be read (-1) passes no other row.
     */
    private static boolean inRange(double value, int[] bounds, int row) {
        if (row == 0) {
            return true;
        }
        double high = row < bounds.length ? bounds[row] : Double.MAX_VALUE;
        return value >= bounds[row - 1] && value < high;
    }

    /**
     * The first number in a text such as "350万", "89.5㎡" or "35000元/㎡"; -1 without one.
     */
    private static double number(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        return matcher.find() ? Double.parseDouble(matcher.group()) : -1;
    }

    /**
     * The bedrooms of a layout such as "3室2厅"; -1 when it names none.
     */
    private static int rooms(String fangxing) {
        Matcher matcher = ROOMS.matcher(fangxing == null ? "" : fangxing);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    /**
     * Orders the homes by the chosen key, homes without a readable value last; row 0 keeps the
     * server's order.
     */
    private void sort(List<ErshoufangBean> houses) {
        if (mSortIndex == 0) {
            return;
        }
        final boolean descending = mSortIndex % 2 == 0;
        final int key = (mSortIndex + 1) / 2;
        Collections.sort(houses, (a, b) -> {
            double x = sortValue(a, key);
            double y = sortValue(b, key);
            if (x < 0 || y < 0) {
                return Boolean.compare(x < 0, y < 0);
            }
            return descending ? Double.compare(y, x) : Double.compare(x, y);
        });
    }

    private static double sortValue(ErshoufangBean house, int key) {
        switch (key) {
            case 1:
                return number(house.getShoujia());
            case 2:
                return number(house.getJunjia());
            default:
                return number(house.getMianji());
        }
    }

    @Override
    public void isOpenState(int viewID, boolean isOpen) {
        if (isOpen) {
            openWindow(viewID);
        } else {
            closeWindow();
        }
    }

    @OnClick({R.id.cib_good_two_house_estate_sort, R.id.iv_search_hao_fang, R.id.iv_search_hao_fang_top})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cib_good_two_house_estate_sort) {
            if (mOpenWindowId == id) {
                closeWindow();
            } else {
                openWindow(id);
            }
        } else if (id == R.id.iv_search_hao_fang || id == R.id.iv_search_hao_fang_top) {
            // The search of homes for sale, as the second-hand list opens it.
            Intent intent = new Intent(getContext(), HouseSearchingActivity.class);
            intent.putExtra("matchinghousetype", 0);
            intent.putExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);
            startActivity(intent);
        }
    }

    /**
     * Opens the window of a spinner or of the sort button over the list, closing any other.
     */
    private void openWindow(int id) {
        closeWindow();
        View window;
        if (id == R.id.st_good_two_house_estate_area) {
            window = choiceWindow(AREA_LABELS, mAreaIndex, position -> mAreaIndex = position);
            mStGoodTwoHouseEstateArea.setOpenState(true);
        } else if (id == R.id.st_good_two_house_estate_price) {
            window = choiceWindow(PRICE_LABELS, mPriceIndex, position -> mPriceIndex = position);
            mStGoodTwoHouseEstatePrice.setOpenState(true);
        } else if (id == R.id.st_good_two_estate_house_type) {
            window = choiceWindow(ROOM_LABELS, mRoomIndex, position -> mRoomIndex = position);
            mStGoodTwoEstateHouseType.setOpenState(true);
        } else if (id == R.id.st_good_two_house_estate_more) {
            window = moreWindow();
            mStGoodTwoHouseEstateMore.setOpenState(true);
        } else {
            window = choiceWindow(SORT_LABELS, mSortIndex, position -> mSortIndex = position);
            mCibGoodTwoHouseEstateSort.setChecked(true);
            mCibGoodTwoHouseEstateSort.setRotation(180);
        }
        // The condition row goes to the top so that the window hangs under it.
        mAppBarHaoFangLayout.setExpanded(false);
        mFlGoodSecondHousesContainer.addView(mMaskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlGoodSecondHousesListConditions.addView(window);
        mOpenWindowId = id;
    }

    private void closeWindow() {
        mLlGoodSecondHousesListConditions.removeAllViews();
        mFlGoodSecondHousesContainer.removeView(mMaskView);
        mStGoodTwoHouseEstateArea.setOpenState(false);
        mStGoodTwoHouseEstatePrice.setOpenState(false);
        mStGoodTwoEstateHouseType.setOpenState(false);
        mStGoodTwoHouseEstateMore.setOpenState(false);
        mCibGoodTwoHouseEstateSort.setChecked(false);
        mCibGoodTwoHouseEstateSort.setRotation(0);
        mOpenWindowId = 0;
    }

    /**
     * A spinner shows its chosen row, or its name while any value is taken.
     */
    private void showSpinnerLabels() {
        mStGoodTwoHouseEstateArea.setSpinner_text(mAreaIndex == 0 ? "面积" : AREA_LABELS[mAreaIndex]);
        mStGoodTwoHouseEstatePrice.setSpinner_text(mPriceIndex == 0 ? "价格" : PRICE_LABELS[mPriceIndex]);
        mStGoodTwoEstateHouseType.setSpinner_text(mRoomIndex == 0 ? "户型" : ROOM_LABELS[mRoomIndex]);
    }

    /**
     * What a one-choice window does with the row picked.
     */
    private interface Choice {
        void choose(int position);
    }

    /**
     * A window of rows of which one is chosen; a tap chooses, closes and shows the homes again.
     */
    private View choiceWindow(String[] labels, int selected, Choice choice) {
        View window = View.inflate(getContext(), R.layout.items_new_houses_conditions_sort, null);
        RecyclerView list = window.findViewById(R.id.rv_new_houses_sort_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(getContext(), Arrays.asList(labels));
        adapter.setTextSize(15);
        adapter.setIsBoundLine(true);
        adapter.setTextGravity(Gravity.CENTER);
        adapter.setSelectIndex(selected);
        adapter.setOnItemClickListener((position, view) -> {
            choice.choose(position);
            showSpinnerLabels();
            closeWindow();
            showHouses();
        });
        list.setAdapter(adapter);
        return window;
    }

    /**
     * The features window: several may be chosen; 完成 asks again with them (VR and 严选 are the
     * endpoint's own filters), 重置 clears them and asks at once.
     */
    private View moreWindow() {
        View window = View.inflate(getContext(), R.layout.items_new_houses_more, null);
        window.findViewById(R.id.tv_new_houses_more_state).setVisibility(View.GONE);
        window.findViewById(R.id.rv_new_houses_more_state).setVisibility(View.GONE);
        ((TextView) window.findViewById(R.id.tv_new_houses_more_property)).setText("特色");
        RecyclerView grid = window.findViewById(R.id.rv_new_houses_more_property);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.addItemDecoration(new TablesDecoration());
        // The VR list always asks for VR homes: that option is not offered there.
        final List<Integer> options = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = isVrList() ? MORE_VR + 1 : MORE_VR; i < MORE_LABELS.length; i++) {
            options.add(i);
            labels.add(MORE_LABELS[i]);
        }
        final NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(getContext(), labels);
        adapter.setCanMultiSelect(true);
        adapter.setTextGravity(Gravity.CENTER);
        for (int row = 0; row < options.size(); row++) {
            if (mMoreSelected[options.get(row)]) {
                adapter.setSelectIndex(row);
            }
        }
        grid.setAdapter(adapter);
        View.OnClickListener apply = v -> {
            if (v.getId() == R.id.tv_new_houses_more_reset) {
                adapter.resetSelectionNoSelect();
            }
            ArrayMap<Integer, Boolean> rows = adapter.getSelectPosition();
            for (int row = 0; row < options.size(); row++) {
                mMoreSelected[options.get(row)] = Boolean.TRUE.equals(rows.get(row));
            }
            closeWindow();
            requestHouses();
        };
        window.findViewById(R.id.tv_new_houses_more_complete).setOnClickListener(apply);
        window.findViewById(R.id.tv_new_houses_more_reset).setOnClickListener(apply);
        return window;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestHouses();
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /**
     * MainActivity shows and hides its tabs without resuming them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
