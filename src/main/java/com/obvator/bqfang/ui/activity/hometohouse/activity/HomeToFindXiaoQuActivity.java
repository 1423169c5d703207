/*
 * Shows the city's estates as a paged list that can be refreshed and filtered. createView binds
 * the views and reads the user id and city code from preferences. initAction wires the spinners,
 * the pull-to-refresh layout and the search field, then loads the first page together with the
 * filter options. Each filter choice is kept in its own field and copied into one shared parameter
 * map before every page request. Any change of filter, keyword or pull-down calls
 * getXiaoQuMorePageData(true), and load-more calls it with false. The conditions row holds at most
 * one filter window at a time, with a mask laid over the list, and showWindow, outsideDismiss and
 * resetOpenStates keep the spinners' open states in step with which window is showing.
 */
package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.CheckableImageButton;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToFindHouseSearchAndMoreDataBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToFindXiaoQuBean;
import com.obvator.bqfang.ui.activity.interfaces.OnClickInterfaces;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
import com.obvator.bqfang.yunxin.HuiHuaListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页到找小区列表: the city's estates. /main/xiaoqu gives the first page and the filter options
 * (district and business area, average price, type, sort); every filter, the keyword typed in the
 * search field, pull-down and load-more then ask /page/xiaoqu with the whole current filter set.
 * An estate opens FindXiaoQuDetails ("findxiaoquid").
 */
public class HomeToFindXiaoQuActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener {

    /**
     * The keyword typed here becomes guanjianci only when the search key or Enter is pressed, not
     * on every change of the text.
     */
    @BindView(R.id.et_home_to_find_xiaoqu)
    EditText mEtHomeToFindXiaoqu;
    //区域
    @BindView(R.id.st_home_go_find_xiaoqu_estate_area)
    SpinnerText mStHomeGoFindXiaoquEstateArea;
    //均价
    @BindView(R.id.st_home_go_find_xiaoqu_estate_price)
    SpinnerText mStHomeGoFindXiaoquEstatePrice;
    //类型
    @BindView(R.id.st_home_go_find_xiaoqu_estate_house_type)
    SpinnerText mStHomeGoFindXiaoquEstateHouseType;
    //排序
    @BindView(R.id.cib_home_go_find_xiaoqu_estate_sort)
    CheckableImageButton mCibHomeGoFindXiaoquEstateSort;
    /**
     * Holds the estate rows. It sits under the refresh layout, which calls back into this activity
     * both for pull-down and for load-more.
     */
    @BindView(R.id.ry_home_to_find_xiaoqu)
    RecyclerView mRyHomeToFindXiaoqu;
    @BindView(R.id.sml_refresh_find_house)
    SmartRefreshLayout mSmlRefreshFindHouse;
    @BindView(R.id.fl_find_xiaoqu_container)
    FrameLayout mFlFindXiaoquContainer;
    @BindView(R.id.ll_find_xiaoqu_list_conditions)
    LinearLayout mLlFindXiaoquListConditions;
    /**
     * Opens the conversation list through onClick.
     */
    @BindView(R.id.iv_find_xiaoqu_msg)
    ImageView mIvFindXiaoquMsg;
    @BindView(R.id.iv_find_xiaoqu_back)
    ImageView mIvFindXiaoQuBack;
    /**
     * Gets extra top padding in createView, because the base title bar is hidden in initAction.
     */
    @BindView(R.id.ly_find_xiaoqu_title)
    LinearLayout ly_find_xiaoqu_title;

    /**
     * Released in onDestroy. After that the bound fields are null, which is what the null check in
     * the page callbacks tests for.
     */
    private Unbinder bind;
    private RetrofitRequestInterface mRetrofitRequestInterface;
    /**
     * Stays empty when no "user_model" object is saved, so requests then go out with an empty user
     * id.
     */
    private String mUserId = "";
    /**
     * Defaults to an empty string when "citycode" was never saved.
     */
    private String mCityCode = "";
    /**
     * The filter options of /main/xiaoqu; the filter windows stay shut until they are here.
     */
    private HomeToFindXiaoQuBean.DataBean.ChaxunBean mChaxunBean;
    /**
     * Created in initAction and fed by both requests: the first request replaces its rows, and
     * page requests replace or append them.
     */
    private XiaoQuListAdapter mXiaoQuListAdapter;

    /**
     * Half-transparent black over the list while a filter window is open; a tap on it closes the
     * window.
     */
    private ImageView mBlackMaskView;
    /**
     * Each window view is inflated the first time it is opened and then reused. isWindowShown and
     * resetOpenStates tell the windows apart by object identity, so a window must not be
     * re-inflated while it is on screen.
     */
    private View mAreaView;
    private View mPriceView;
    private View mTypeView;
    private View mSortView;
    /**
     * Looked up again from mAreaView every time the area window opens.
     */
    private ListChoiceAreaOptions mListViewOptions;
    /**
     * Index of the chosen district, 0 at start. Opening the area window again marks it, and
     * listview2 reads the business areas from it.
     */
    private int mCurrentAreaPosition;
    /**
     * Row last chosen in each one-column window, 0 at start. bindListWindow marks that row and
     * scrolls to it.
     */
    private int mPriceWindowIndex;
    private int mTypeWindowIndex;
    private int mSortWindowIndex;

    //分页和筛选参数
    private Map<String, Object> mXiaoQuUrl = new HashMap<>();
    /**
     * Starts at 1. A refresh puts it back to 1, and load-more raises it before the request; a
     * failed or empty load-more lowers it again.
     */
    private int page = 1;
    private int paixu;          //排序
    /**
     * An empty quyu, shangquan or guanjianci, or a zero sort, price or type, is sent as it is
     * until the user picks a value.
     */
    private String quyu = "";   //区域编号
    private String shangquan = "";  //商圈编号
    private double jiage1;      //均价低区间
    private double jiage2;      //均价高区间
    private int leixing;        //小区类型
    private String guanjianci = ""; //关键词

    @Override
    public View createView() {
        // Inflated without a parent and returned, so the base class decides where the screen's
        // content goes.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_home_to_find_xiao_qu, null);
        // Binding runs on the inflated view rather than on the window. This lets the padding below
        // use the bound title row before the view is attached.
        bind = ButterKnife.bind(this, view);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // A missing login leaves the user id empty rather than failing.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        // The base title bar is hidden; the screen's own title row keeps clear of the status bar.
        ly_find_xiaoqu_title.setPadding(ly_find_xiaoqu_title.getPaddingLeft(), getStatusBarHeight() + GeneralUtil.dip2px(6),
                ly_find_xiaoqu_title.getPaddingRight(), ly_find_xiaoqu_title.getPaddingBottom());
        return view;
    }

    @Override
    public void initAction() {
        // The base setup runs first, so the title and divider calls after it override whatever it
        // set.
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Created once here and reused. showWindow adds it only when it has no parent, and
        // outsideDismiss removes it.
        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(ColorUtil.getColor(R.color.alpha_black_40p));
        mBlackMaskView.setOnClickListener(v -> outsideDismiss());
        mStHomeGoFindXiaoquEstateArea.setSpinner_text("区域");
        mStHomeGoFindXiaoquEstatePrice.setSpinner_text("均价");
        mStHomeGoFindXiaoquEstateHouseType.setSpinner_text("类型");
        // This activity receives isOpenState for all three spinners and tells them apart by view
        // id.
        mStHomeGoFindXiaoquEstateArea.setSpinnerViewClickListener(this);
        mStHomeGoFindXiaoquEstatePrice.setSpinnerViewClickListener(this);
        mStHomeGoFindXiaoquEstateHouseType.setSpinnerViewClickListener(this);

        mXiaoQuListAdapter = new XiaoQuListAdapter(this);
        mRyHomeToFindXiaoqu.setLayoutManager(new LinearLayoutManager(this));
        mRyHomeToFindXiaoqu.setAdapter(mXiaoQuListAdapter);
        // Pull-down calls onRefresh and a pull at the bottom calls onLoadMore. The callbacks end
        // both animations, whichever one started.
        mSmlRefreshFindHouse.setRefreshHeader(new ClassicsHeader(this));
        mSmlRefreshFindHouse.setRefreshFooter(new ClassicsFooter(this));
        mSmlRefreshFindHouse.setOnRefreshListener(this);
        mSmlRefreshFindHouse.setOnLoadMoreListener(this);

        // The keyword is a filter like the others, typed here: the search key of the keyboard
        // applies it.
        mEtHomeToFindXiaoqu.setFocusable(true);
        mEtHomeToFindXiaoqu.setFocusableInTouchMode(true);
        mEtHomeToFindXiaoqu.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtHomeToFindXiaoqu.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtHomeToFindXiaoqu.setHint("请输入小区名称");
        // Enter from a hardware key counts only on ACTION_DOWN, so one key press does not search
        // twice (once on the down event and again on the up event).
        mEtHomeToFindXiaoqu.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Trimmed, so a field holding only spaces sends an empty keyword.
                guanjianci = mEtHomeToFindXiaoqu.getText().toString().trim();
                GeneralUtil.closeinputmethod(this, mEtHomeToFindXiaoqu);
                // Any open filter window is closed before the new results arrive.
                outsideDismiss();
                getXiaoQuMorePageData(true);
                // Returning true consumes the action, so the keyboard does not go on to its
                // default handling.
                return true;
            }
            return false;
        });
        // The paged list is not asked until the user filters, refreshes or scrolls, so the first
        // rows shown come from this request.
        getHomeToFindXiaoQuData();
    }

    /**
     * The first page and the filter options.
     */
    private void getHomeToFindXiaoQuData() {
        mRetrofitRequestInterface.getHomeToFindXiaoQuList(mCityCode, mUserId).enqueue(new ExtedRetrofitCallback<HomeToFindXiaoQuBean>() {
            @Override
            public void responseSuccess(HomeToFindXiaoQuBean bean) {
                // Marks the network state as successful even when the body turns out empty.
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // With no data, mChaxunBean stays null, and every filter button then only shows
                // its "data is empty" toast.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.show(bean != null && !TextUtils.isEmpty(bean.getMes()) ? bean.getMes() : "没有小区数据");
                    return;
                }
                mChaxunBean = bean.getData().getChaxun();
                List<HomeToFindXiaoQuBean.DataBean.XiaoquBean> xiaoqu = bean.getData().getXiaoqu();
                // setXiaoQuData treats a null list as empty, so the check below only decides
                // whether to show the toast.
                mXiaoQuListAdapter.setXiaoQuData(xiaoqu);
                if (xiaoqu == null || xiaoqu.isEmpty()) {
                    ToastUtils.show("没有小区数据");
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return HomeToFindXiaoQuBean.class;
            }
        });
    }

    /**
     * Every filter, sort and page parameter, rewritten before each request.
     */
    private void initXiaoQuMorePageParameter() {
        // The same map is reused for every request. All eight keys are written each time, so no
        // value from an earlier filter is left in it.
        mXiaoQuUrl.put("page", page);
        mXiaoQuUrl.put("paixu", paixu);
        mXiaoQuUrl.put("quyu", quyu);
        mXiaoQuUrl.put("shangquan", shangquan);
        // For example, a price range of 0 to 52000.0 is sent as 0 and 52000, while 1.5 is sent
        // unchanged.
        mXiaoQuUrl.put("jiage1", priceParameter(jiage1));
        mXiaoQuUrl.put("jiage2", priceParameter(jiage2));
        mXiaoQuUrl.put("leixing", leixing);
        mXiaoQuUrl.put("guanjianci", guanjianci);
    }

    /**
     * A whole price goes out without ".0" (52000 rather than 52000.0).
     */
    private static Object priceParameter(double price) {
        // NaN fails the equality test and infinities fail the range test, so both stay doubles
        // instead of being cast to a long.
        if (price == Math.rint(price) && Math.abs(price) < Long.MAX_VALUE) {
            return (long) price;
        }
        return price;
    }

    /**
     * Asks /page/xiaoqu with the current filters. refresh starts over at the first page and
     * replaces the list; otherwise the next page is appended.
     */
    private void getXiaoQuMorePageData(final boolean refresh) {
        if (refresh) {
            // Only a refresh resets the page. A load-more has already raised it in onLoadMore.
            page = 1;
        }
        // The parameters are read at call time, so a filter set just before this call is included.
        initXiaoQuMorePageParameter();
        mRetrofitRequestInterface.getHomeToFindSearchAndMoreData(mCityCode, mUserId, mXiaoQuUrl).enqueue(new ExtedRetrofitCallback<HomeToFindHouseSearchAndMoreDataBean>() {
            @Override
            public void responseSuccess(HomeToFindHouseSearchAndMoreDataBean bean) {
                // A response that arrives after onDestroy finds the bound views null and is
                // dropped.
                if (mSmlRefreshFindHouse == null) {
                    return;
                }
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                // Both are finished because one handler serves refresh and load-more alike.
                mSmlRefreshFindHouse.finishRefresh();
                mSmlRefreshFindHouse.finishLoadMore();
                List<HomeToFindXiaoQuBean.DataBean.XiaoquBean> xiaoquBeans = new ArrayList<>();
                // A null body is handled like an empty page.
                List<HomeToFindHouseSearchAndMoreDataBean.DataBean> data = bean == null ? null : bean.getData();
                if (data != null) {
                    // The page rows are copied into the row type of the list.
                    for (HomeToFindHouseSearchAndMoreDataBean.DataBean row : data) {
                        HomeToFindXiaoQuBean.DataBean.XiaoquBean xiaoquBean = new HomeToFindXiaoQuBean.DataBean.XiaoquBean();
                        xiaoquBean.setIndex(row.getIndex());
                        xiaoquBean.setFengmian(row.getFengmian());
                        xiaoquBean.setXiaoqu(row.getXiaoqu());
                        xiaoquBean.setChengshi(row.getChengshi());
                        xiaoquBean.setQuyu(row.getQuyu());
                        xiaoquBean.setShangquan(row.getShangquan());
                        xiaoquBean.setZaishou(row.getZaishou());
                        xiaoquBean.setZaizu(row.getZaizu());
                        xiaoquBean.setJunjia(row.getJunjia());
                        xiaoquBean.setBikan(row.getBikan());
                        xiaoquBeans.add(xiaoquBean);
                    }
                }
                if (refresh) {
                    // A new filter shows only its own results, none when nothing matches.
                    mXiaoQuListAdapter.setXiaoQuData(xiaoquBeans);
                    // Back to the top, so the first result of the new filter is in view.
                    mRyHomeToFindXiaoqu.scrollToPosition(0);
                    if (xiaoquBeans.isEmpty()) {
                        ToastUtils.show("没有符合条件的小区");
                    }
                } else if (xiaoquBeans.isEmpty()) {
                    // Past the last page the page number stays on the last one shown.
                    page--;
                    ToastUtils.show("没有更多数据了~");
                } else {
                    mXiaoQuListAdapter.addXiaoQuData(xiaoquBeans);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                if (mSmlRefreshFindHouse == null) {
                    return;
                }
                // A failed load-more gives back its page increment, so a retry asks for the same
                // page. A failed refresh keeps the old rows and page 1.
                if (!refresh) {
                    page--;
                }
                mSmlRefreshFindHouse.finishRefresh();
                mSmlRefreshFindHouse.finishLoadMore();
            }

            @Override
            public Class getClazz() {
                return HomeToFindHouseSearchAndMoreDataBean.class;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getXiaoQuMorePageData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment comes before the request because initXiaoQuMorePageParameter reads page.
        // The response handler undoes it when there is nothing more.
        page = page + 1;
        getXiaoQuMorePageData(false);
    }

    @OnClick({R.id.cib_home_go_find_xiaoqu_estate_sort, R.id.iv_find_xiaoqu_msg, R.id.iv_find_xiaoqu_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_find_xiaoqu_back:
                finish();
                break;
            case R.id.iv_find_xiaoqu_msg:
                Intent intent = new Intent();
                intent.setClass(this, HuiHuaListActivity.class);
                startActivity(intent);
                break;
            case R.id.cib_home_go_find_xiaoqu_estate_sort:
                // The sort options come only from the first request, so without them the button
                // just shows a toast.
                if (mChaxunBean == null || mChaxunBean.getPaixu() == null || mChaxunBean.getPaixu().isEmpty()) {
                    ToastUtils.show("排序选项数据为空");
                    break;
                }
                // A second tap on the sort button while its window is open closes the window.
                if (isWindowShown(mSortView)) {
                    outsideDismiss();
                } else {
                    showSortWindow();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void isOpenState(int id, boolean open) {
        switch (id) {
            case R.id.st_home_go_find_xiaoqu_estate_area:
                if (mChaxunBean == null || mChaxunBean.getQuyu() == null || mChaxunBean.getQuyu().isEmpty()) {
                    mStHomeGoFindXiaoquEstateArea.setOpenState(false);
                    ToastUtils.show("区域选项数据为空");
                } else if (isWindowShown(mAreaView)) {
                    outsideDismiss();
                } else {
                    showAreaWindow();
                }
                break;
            case R.id.st_home_go_find_xiaoqu_estate_price:
                if (mChaxunBean == null || mChaxunBean.getJiage() == null || mChaxunBean.getJiage().isEmpty()) {
                    mStHomeGoFindXiaoquEstatePrice.setOpenState(false);
                    ToastUtils.show("均价选项数据为空");
                } else if (isWindowShown(mPriceView)) {
                    outsideDismiss();
                } else {
                    showPriceWindow();
                }
                break;
            case R.id.st_home_go_find_xiaoqu_estate_house_type:
                if (mChaxunBean == null || mChaxunBean.getLeixing() == null || mChaxunBean.getLeixing().isEmpty()) {
                    mStHomeGoFindXiaoquEstateHouseType.setOpenState(false);
                    ToastUtils.show("类型选项数据为空");
                } else if (isWindowShown(mTypeView)) {
                    outsideDismiss();
                } else {
                    showTypeWindow();
                }
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ filter windows

    private boolean isWindowShown(View windowView) {
        // False for a window that has never been inflated, and for any window except the one now
        // in the conditions row.
        return windowView != null && mLlFindXiaoquListConditions.getChildCount() > 0
                && mLlFindXiaoquListConditions.getChildAt(0) == windowView;
    }

    /**
     * Shows one filter window over the list, in place of any other, with the mask behind it.
     */
    private void showWindow(View windowView) {
        // Closes the spinner of the window being replaced before that window is removed, so only
        // one spinner shows as open.
        resetOpenStates(mLlFindXiaoquListConditions.getChildAt(0));
        mLlFindXiaoquListConditions.removeAllViews();
        // A tap inside the window must not fall through to the mask or the list.
        windowView.setClickable(true);
        mLlFindXiaoquListConditions.addView(windowView);
        if (mBlackMaskView.getParent() == null) {
            // Between the list (index 0) and the conditions (last).
            mFlFindXiaoquContainer.addView(mBlackMaskView, 1,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The sort button is only a checkable image, so it is marked here. The spinners set their
        // own open state.
        if (windowView == mSortView) {
            mCibHomeGoFindXiaoquEstateSort.setChecked(true);
        }
    }

    /**
     * Closes the open filter window, if any, and puts its spinner back to closed.
     */
    private void outsideDismiss() {
        // Null when nothing is open. resetOpenStates then does nothing, and removing the mask is
        // harmless.
        View topView = mLlFindXiaoquListConditions.getChildAt(0);
        resetOpenStates(topView);
        mLlFindXiaoquListConditions.removeAllViews();
        mFlFindXiaoquContainer.removeView(mBlackMaskView);
    }

    /**
     * Maps a window back to its own control by identity. Any other view, or null, changes nothing.
     */
    private void resetOpenStates(View windowView) {
        if (windowView == null) {
            return;
        }
        if (windowView == mAreaView) {
            mStHomeGoFindXiaoquEstateArea.setOpenState(false);
        } else if (windowView == mPriceView) {
            mStHomeGoFindXiaoquEstatePrice.setOpenState(false);
        } else if (windowView == mTypeView) {
            mStHomeGoFindXiaoquEstateHouseType.setOpenState(false);
        } else if (windowView == mSortView) {
            mCibHomeGoFindXiaoquEstateSort.setChecked(false);
        }
    }

    /**
     * 区域: districts on the left; a district other than the first ("不限") shows its business
     * areas beside it.
     */
    private void showAreaWindow() {
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }
        // Listeners and data are set on every opening, because the options are rebuilt from
        // mChaxunBean each time.
        mListViewOptions = (ListChoiceAreaOptions) mAreaView.findViewById(R.id.lcao_new_house_area);
        // Only the district column shows at first. The second column is added below for a chosen
        // district that has business areas.
        mListViewOptions.setShowView(new boolean[]{true, false, false});
        mListViewOptions.setListItem1ClickListener(this);
        mListViewOptions.setListItem2ClickListener(this);
        mListViewOptions.setListItem3ClickListener(this);
        List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean> quyuList = mChaxunBean.getQuyu();
        List<String> dataQuyu = new ArrayList<>();
        for (HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean quyuBean : quyuList) {
            dataQuyu.add(quyuBean.getMingcheng());
        }
        mListViewOptions.setLeftData(dataQuyu);
        // Marks the district chosen last. The business-area column starts again at its first row.
        mListViewOptions.setItems1Position(mCurrentAreaPosition);
        List<String> dataShangquan = shangquanNames(mCurrentAreaPosition);
        // For example, when district 2 was chosen and has three business areas, both columns show
        // with the first area marked. District 0 shows alone.
        if (mCurrentAreaPosition != 0 && !dataShangquan.isEmpty()) {
            mListViewOptions.setShowView(new boolean[]{true, true, false});
            mListViewOptions.setCenterData(dataShangquan);
            mListViewOptions.setItems2Position(0);
        }
        showWindow(mAreaView);
    }

    private List<String> shangquanNames(int areaPosition) {
        List<String> names = new ArrayList<>();
        List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean> quyuList = mChaxunBean.getQuyu();
        // A position outside the district list gives an empty list instead of an exception.
        if (areaPosition < 0 || areaPosition >= quyuList.size()) {
            return names;
        }
        List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanList = quyuList.get(areaPosition).getShangquan();
        // A district without a business-area list gives an empty list, the same as one with no
        // entries.
        if (shangquanList != null) {
            for (HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean shangquanBean : shangquanList) {
                names.add(shangquanBean.getMingcheng());
            }
        }
        return names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the area window's two lists send clicks here. Any other list id falls through to
        // default.
        List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean> quyuList = mChaxunBean.getQuyu();
        switch (parent.getId()) {
            case R.id.listview1:
                // A district is applied at once; its business areas show beside it, and a
                // district without any closes the window.
                mCurrentAreaPosition = position;
                mListViewOptions.setItems1Position(position);
                // Choosing a district clears the business area, so an area from another district
                // is not sent with it.
                quyu = quyuList.get(position).getBianhao();
                shangquan = "";
                getXiaoQuMorePageData(true);
                List<String> dataShangquan = shangquanNames(position);
                if (dataShangquan.isEmpty()) {
                    outsideDismiss();
                } else {
                    mListViewOptions.setCenterData(dataShangquan);
                    mListViewOptions.setItems2Position(0);
                    mListViewOptions.setShowView(new boolean[]{true, true, false});
                }
                break;
            case R.id.listview2:
                List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.QuyuBean.ShangquanBean> shangquanList = quyuList.get(mCurrentAreaPosition).getShangquan();
                // An index past the list still closes the window below, but nothing is applied and
                // no request goes out.
                if (shangquanList != null && position < shangquanList.size()) {
                    mListViewOptions.setItems2Position(position);
                    shangquan = shangquanList.get(position).getIndex();
                    getXiaoQuMorePageData(true);
                }
                outsideDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 均价: one range per row.
     */
    private void showPriceWindow() {
        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        final List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.JiageBean> jiageList = mChaxunBean.getJiage();
        List<String> names = new ArrayList<>();
        for (HomeToFindXiaoQuBean.DataBean.ChaxunBean.JiageBean jiageBean : jiageList) {
            names.add(jiageBean.getMingcheng());
        }
        bindListWindow(mPriceView, names, mPriceWindowIndex, position -> {
            mPriceWindowIndex = position;
            // Both bounds of the row are kept as doubles and rounded only when sent.
            jiage1 = jiageList.get(position).getJiage1();
            jiage2 = jiageList.get(position).getJiage2();
            outsideDismiss();
            getXiaoQuMorePageData(true);
        });
        showWindow(mPriceView);
    }

    /**
     * 类型: the estate types.
     */
    private void showTypeWindow() {
        if (mTypeView == null) {
            mTypeView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        final List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.LeixingBean> leixingList = mChaxunBean.getLeixing();
        List<String> names = new ArrayList<>();
        for (HomeToFindXiaoQuBean.DataBean.ChaxunBean.LeixingBean leixingBean : leixingList) {
            names.add(leixingBean.getMingcheng());
        }
        bindListWindow(mTypeView, names, mTypeWindowIndex, position -> {
            mTypeWindowIndex = position;
            // The row's index is sent as the type, not its position in the list.
            leixing = leixingList.get(position).getIndex();
            outsideDismiss();
            getXiaoQuMorePageData(true);
        });
        showWindow(mTypeView);
    }

    /**
     * 排序: the sort orders.
     */
    private void showSortWindow() {
        if (mSortView == null) {
            mSortView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        final List<HomeToFindXiaoQuBean.DataBean.ChaxunBean.PaixuBean> paixuList = mChaxunBean.getPaixu();
        List<String> names = new ArrayList<>();
        for (HomeToFindXiaoQuBean.DataBean.ChaxunBean.PaixuBean paixuBean : paixuList) {
            names.add(paixuBean.getMingcheng());
        }
        bindListWindow(mSortView, names, mSortWindowIndex, position -> {
            mSortWindowIndex = position;
            // Like the type, the sort is sent as the row's index.
            paixu = paixuList.get(position).getIndex();
            outsideDismiss();
            getXiaoQuMorePageData(true);
        });
        showWindow(mSortView);
    }

    /**
     * Lets the price, type and sort windows share bindListWindow while each applies its own row.
     */
    private interface OnRowChosen {
        void onRowChosen(int position);
    }

    /**
     * Fills a one-column window with its rows, the last choice marked.
     */
    private void bindListWindow(View windowView, List<String> rows, int selectIndex, final OnRowChosen onRowChosen) {
        RecyclerView recyclerView = windowView.findViewById(R.id.rv_new_houses_sort_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on each opening, so the marked row comes from selectIndex rather
        // than from an earlier adapter.
        NewHousesConditionAdapter adapter = new NewHousesConditionAdapter(this, rows);
        adapter.setSelectIndex(selectIndex);
        adapter.setTextSize(15);
        adapter.setIsBoundLine(true);
        adapter.setTextGravity(Gravity.CENTER);
        adapter.setOnItemClickListener(new OnClickInterfaces.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                onRowChosen.onRowChosen(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Keeps the marked row in view when the list is longer than the window.
        recyclerView.scrollToPosition(selectIndex);
    }

    @Override
    public void onBackPressed() {
        // The back key first closes an open filter window.
        if (mLlFindXiaoquListConditions.getChildCount() > 0) {
            outsideDismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if createView never ran, in which case there is nothing to unbind.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * The estate rows: cover, name, district and business area, homes for sale and for rent,
     * average price and recent viewings. A tap opens the estate's details.
     */
    private static class XiaoQuListAdapter extends RecyclerView.Adapter<XiaoQuListAdapter.ViewHolder> {
        private final Context mContext;
        private final List<HomeToFindXiaoQuBean.DataBean.XiaoquBean> mXiaoquBeans = new ArrayList<>();

        XiaoQuListAdapter(Context context) {
            mContext = context;
        }

        /**
         * Copies the rows into its own list and treats null as empty. Later changes to the
         * caller's list do not reach the adapter.
         */
        void setXiaoQuData(List<HomeToFindXiaoQuBean.DataBean.XiaoquBean> xiaoquBeans) {
            mXiaoquBeans.clear();
            if (xiaoquBeans != null) {
                mXiaoquBeans.addAll(xiaoquBeans);
            }
            notifyDataSetChanged();
        }

        /**
         * For example, with 10 rows shown and 10 more added, rows 10 to 19 are announced as
         * inserted. The list passed in must not be null.
         */
        void addXiaoQuData(List<HomeToFindXiaoQuBean.DataBean.XiaoquBean> xiaoquBeans) {
            int start = mXiaoquBeans.size();
            mXiaoquBeans.addAll(xiaoquBeans);
            notifyItemRangeInserted(start, xiaoquBeans.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_to_find_xiao_qu, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final HomeToFindXiaoQuBean.DataBean.XiaoquBean xiaoquBean = mXiaoquBeans.get(position);
            // The loading logo is shown both while the cover loads and when it fails, with rounded
            // corners applied by GlideRoundTransform.
            Glide.with(mContext)
                    .load(xiaoquBean.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvFengmian);
            holder.mTvName.setText(xiaoquBean.getXiaoqu());
            // For example, district "A" with an empty business area shows "A". Both present show
            // "A B", and both empty show an empty text.
            holder.mTvArea.setText(join(" ", xiaoquBean.getQuyu(), xiaoquBean.getShangquan()));
            // For example, an empty for-sale count and a for-rent count of "3" show as 0 for sale
            // and 3 for rent.
            holder.mTvCount.setText("在售" + orZero(xiaoquBean.getZaishou()) + "套 | 在租" + orZero(xiaoquBean.getZaizu()) + "套");
            holder.mTvJunjia.setText(TextUtils.isEmpty(xiaoquBean.getJunjia()) ? "暂无均价" : xiaoquBean.getJunjia());
            // A count of zero or less clears the text, so a recycled row does not keep an older
            // count.
            holder.mTvBikan.setText(xiaoquBean.getBikan() > 0 ? "近期带看" + xiaoquBean.getBikan() + "次" : "");
            // Set on every bind, so a recycled view opens the estate it shows now.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, FindXiaoQuDetails.class);
                intent.putExtra("findxiaoquid", xiaoquBean.getIndex());
                mContext.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return mXiaoquBeans.size();
        }

        /**
         * Counts arrive as strings, and an empty or null count is shown as 0.
         */
        private static String orZero(String count) {
            return TextUtils.isEmpty(count) ? "0" : count;
        }

        private static String join(String separator, String first, String second) {
            if (TextUtils.isEmpty(first)) {
                return TextUtils.isEmpty(second) ? "" : second;
            }
            return TextUtils.isEmpty(second) ? first : first + separator + second;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mIvFengmian;
            TextView mTvName;
            TextView mTvArea;
            TextView mTvCount;
            TextView mTvJunjia;
            TextView mTvBikan;

            /**
             * Looks the row's views up once per holder, so binding does not search the layout
             * again.
             */
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvFengmian = itemView.findViewById(R.id.iv_find_xiaoqu_item_fengmian);
                mTvName = itemView.findViewById(R.id.tv_find_xiaoqu_item_name);
                mTvArea = itemView.findViewById(R.id.tv_find_xiaoqu_item_area);
                mTvCount = itemView.findViewById(R.id.tv_find_xiaoqu_item_count);
                mTvJunjia = itemView.findViewById(R.id.tv_find_xiaoqu_item_junjia);
                mTvBikan = itemView.findViewById(R.id.tv_find_xiaoqu_item_bikan);
            }
        }
    }
}
