package com.obvator.bqfang.ui.activity.hometohouse.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obvator.bqfang.ui.activity.hometohouse.adapter.NewHousesConditionAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.SydcShangYeAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.MaiXieZiLouMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeShouShangPuMoreBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ChaxunBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ShangYeZuShouXieZiLouBean.DataBean.ShangyeBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.ZuChangFangMoreBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.viewutil.ListChoiceAreaOptions;
import com.obvator.bqfang.ui.viewutil.PriceRangeSeeBar;
import com.obvator.bqfang.ui.viewutil.SpinnerText;
import com.obvator.bqfang.ui.viewutil.TablesDecoration;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The commercial list screens (shops, offices and factories, for sale or for rent). The first
 * page and the filter options (chaxun) come from the kind's /main/... endpoint; every filter,
 * sort and further page goes to its /page/... endpoint with the current filter set:
 * <ul>
 * <li>area: quyu (district bianhao) and shangquan (business-area index);</li>
 * <li>price: jiage1 and jiage2, the bounds of a price row (0 and 0 for any price);</li>
 * <li>type: mianji, the chosen size ranges as "mianji1-mianji2" joined by "|";</li>
 * <li>more: tese, the chosen feature indexes joined by "|";</li>
 * <li>sort: paixu, the index of the chosen sort row;</li>
 * <li>the search box: guanjianci, the keyword; a listing name the caller passes starts it.</li>
 * </ul>
 * A filter change shows its first page; pulling up appends the next one. A row opens the
 * listing's details screen.
 * <p>
 * Subclasses inflate and bind their layout in createView, hand the views over with setListViews,
 * and name their endpoints and rows.
 */
public abstract class BaseShangYeListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        SpinnerText.SpinnerViewClickListener, AdapterView.OnItemClickListener {

    private EditText mEtSearch;
    private SpinnerText mStArea;
    private SpinnerText mStPrice;
    private SpinnerText mStType;
    private SpinnerText mStMore;
    private CheckableImageButton mCibSort;
    private RecyclerView mRyList;
    private SmartRefreshLayout mSmrList;
    private FrameLayout mFlContainer;
    private LinearLayout mLlWindow;

    protected RetrofitRequestInterface mRetrofitRequestInterface;
    protected String mUserId;
    protected String mCityCode;
    private SydcShangYeAdapter mAdapter;
    /**
     * The filter options of the first answer; null until it came, and the filters refuse to open
     * until then.
     */
    private ChaxunBean mChaxun;

    private final Map<String, Object> mPageUrl = new HashMap<>();
    private int page = 1;
    private int paixu;
    private String quyu = "";
    private String shangquan = "";
    private int jiage1;
    private int jiage2;
    private String mianji = "";
    private String tese = "";
    private String guanjianci = "";
    /** Raised by each filter change; a page answer created under an older value is dropped. */
    private int mListGeneration;

    /** Semi-transparent layer over the list while a filter window is open; a tap closes it. */
    private ImageView mBlackMaskView;
    /** The window shown under the filter bar, or null. */
    private View mOpenWindow;
    private View mAreaView;
    private View mPriceView;
    private View mTypeView;
    private View mMoreView;
    private View mSortView;
    private ListChoiceAreaOptions mListViewOptions;
    private int mCurrentQuyuPosition;
    private int mCurrentShangquanPosition;
    private int mPriceWindowIndex;
    private int mSortWindowIndex;
    private ArrayMap<Integer, Boolean> mMianjiSelectionsMap;
    private ArrayMap<Integer, Boolean> mTeseSelectionsMap;

    /** The title shown in the title bar, e.g. "买写字楼". */
    protected abstract String getScreenTitle();

    /** The extra under which a caller passes a listing name to search for. */
    protected abstract String getNameExtraKey();

    /** The label of the price filter: "售价" or "租金". */
    protected abstract String getPriceLabel();

    protected abstract SydcShangYeAdapter createAdapter();

    /** The kind's /main/... call; a null keyword is left out. */
    protected abstract Call<BaseJsonBean> getFirstPageCall(String userId, String cityCode, String guanjianci);

    /**
     * Sends the kind's /page/... call with the given parameters and hands its answer to one of
     * the page callbacks below (shangPuPageCallback, xieZiLouPageCallback, changFangPageCallback)
     * created with the same refresh flag.
     */
    protected abstract void requestPage(Map<String, Object> params, boolean refresh);

    /**
     * Called by subclasses from createView, after binding.
     */
    protected void setListViews(EditText search, SpinnerText area, SpinnerText price, SpinnerText type,
                                SpinnerText more, CheckableImageButton sort, RecyclerView list,
                                SmartRefreshLayout refresh, FrameLayout container, LinearLayout window) {
        mEtSearch = search;
        mStArea = area;
        mStPrice = price;
        mStType = type;
        mStMore = more;
        mCibSort = sort;
        mRyList = list;
        mSmrList = refresh;
        mFlContainer = container;
        mLlWindow = window;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus(getScreenTitle());
        setDividerShow(false);
        mRetrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        // Without a stored login the user id stays null and is left out of the requests.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        String name = getIntent().getStringExtra(getNameExtraKey());
        if (!TextUtils.isEmpty(name)) {
            guanjianci = name.trim();
            mEtSearch.setText(guanjianci);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                guanjianci = mEtSearch.getText().toString().trim();
                hideKeyboard();
                closeWindow();
                refreshList();
                return true;
            }
            return false;
        });

        mBlackMaskView = new ImageView(this);
        mBlackMaskView.setBackgroundColor(0x66000000);
        mBlackMaskView.setOnClickListener(v -> closeWindow());
        mStArea.setSpinner_text("区域");
        mStPrice.setSpinner_text(getPriceLabel());
        mStType.setSpinner_text("面积");
        mStMore.setSpinner_text("更多");
        mStArea.setSpinnerViewClickListener(this);
        mStPrice.setSpinnerViewClickListener(this);
        mStType.setSpinnerViewClickListener(this);
        mStMore.setSpinnerViewClickListener(this);

        mSmrList.setEnableRefresh(false);
        mSmrList.setOnLoadMoreListener(this);
        mSmrList.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = createAdapter();
        mRyList.setLayoutManager(new LinearLayoutManager(this));
        mRyList.setAdapter(mAdapter);
        getFirstPageData();
    }

    private void getFirstPageData() {
        String keyword = TextUtils.isEmpty(guanjianci) ? null : guanjianci;
        getFirstPageCall(mUserId, mCityCode, keyword).enqueue(new ExtedRetrofitCallback<ShangYeZuShouXieZiLouBean>() {
            @Override
            public void responseSuccess(ShangYeZuShouXieZiLouBean bean) {
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (bean != null && bean.getData() != null) {
                    mChaxun = bean.getData().getChaxun();
                    List<ShangyeBean> shangye = bean.getData().getShangye();
                    mAdapter.setListData(shangye);
                    if (shangye == null || shangye.isEmpty()) {
                        ToastUtils.show("没有房源数据");
                    }
                } else {
                    ToastUtils.show("没有房源数据");
                }
            }

            /**
             * Without the first answer there are no filter options either: the page shows its
             * error view, whose retry opens the screen again.
             */
            @Override
            public void responseError() {
                super.responseError();
                netWorkState(NetWorkHelperUtil.NetWorkState.Error);
            }

            @Override
            public Class getClazz() {
                return ShangYeZuShouXieZiLouBean.class;
            }
        });
    }

    /**
     * 搜索、筛选、排序：第一页
     */
    private void refreshList() {
        mListGeneration++;
        page = 1;
        initPageParameter();
        requestPage(mPageUrl, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        initPageParameter();
        requestPage(mPageUrl, false);
    }

    /**
     * Pull-down is off; the first page is reloaded by any filter change.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Every key is rewritten on each call, so the map always carries the whole current filter set.
     */
    private void initPageParameter() {
        mPageUrl.put("page", page);
        mPageUrl.put("paixu", paixu);
        mPageUrl.put("quyu", quyu);
        mPageUrl.put("shangquan", shangquan);
        mPageUrl.put("jiage1", jiage1);
        mPageUrl.put("jiage2", jiage2);
        mPageUrl.put("mianji", mianji);
        mPageUrl.put("tese", tese);
        mPageUrl.put("guanjianci", guanjianci);
    }

    /**
     * Shows a page's rows: a first page replaces the list, a further page is appended. An empty
     * further page leaves the page number where it was, so the next pull asks for it again.
     */
    protected void onPageLoaded(List<ShangyeBean> rows, boolean refresh) {
        mSmrList.finishLoadMore();
        if (refresh) {
            mAdapter.setListData(rows);
            mRyList.scrollToPosition(0);
            if (rows == null || rows.isEmpty()) {
                ToastUtils.show("暂无符合条件的房源");
            }
        } else if (rows != null && !rows.isEmpty()) {
            mAdapter.addListData(rows);
        } else {
            page--;
            ToastUtils.show("没有更多数据了~");
        }
    }

    protected void onPageFailed(boolean refresh) {
        mSmrList.finishLoadMore(false);
        if (!refresh) {
            page--;
        }
    }

    protected ExtedRetrofitCallback<ShangYeShouShangPuMoreBean> shangPuPageCallback(final boolean refresh) {
        final int generation = mListGeneration;
        return new ExtedRetrofitCallback<ShangYeShouShangPuMoreBean>() {
            @Override
            public void responseSuccess(ShangYeShouShangPuMoreBean bean) {
                if (generation != mListGeneration) {
                    return;
                }
                List<ShangyeBean> rows = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (ShangYeShouShangPuMoreBean.DataBean dataBean : bean.getData()) {
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                }
                onPageLoaded(rows, refresh);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (generation != mListGeneration) {
                    return;
                }
                onPageFailed(refresh);
            }

            @Override
            public Class getClazz() {
                return ShangYeShouShangPuMoreBean.class;
            }
        };
    }

    protected ExtedRetrofitCallback<MaiXieZiLouMoreBean> xieZiLouPageCallback(final boolean refresh) {
        final int generation = mListGeneration;
        return new ExtedRetrofitCallback<MaiXieZiLouMoreBean>() {
            @Override
            public void responseSuccess(MaiXieZiLouMoreBean bean) {
                if (generation != mListGeneration) {
                    return;
                }
                List<ShangyeBean> rows = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (MaiXieZiLouMoreBean.DataBean dataBean : bean.getData()) {
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                }
                onPageLoaded(rows, refresh);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (generation != mListGeneration) {
                    return;
                }
                onPageFailed(refresh);
            }

            @Override
            public Class getClazz() {
                return MaiXieZiLouMoreBean.class;
            }
        };
    }

    protected ExtedRetrofitCallback<ZuChangFangMoreBean> changFangPageCallback(final boolean refresh) {
        final int generation = mListGeneration;
        return new ExtedRetrofitCallback<ZuChangFangMoreBean>() {
            @Override
            public void responseSuccess(ZuChangFangMoreBean bean) {
                if (generation != mListGeneration) {
                    return;
                }
                List<ShangyeBean> rows = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (ZuChangFangMoreBean.DataBean dataBean : bean.getData()) {
                        rows.add(SydcShangYeAdapter.toRow(dataBean));
                    }
                }
                onPageLoaded(rows, refresh);
            }

            @Override
            public void responseError() {
                super.responseError();
                if (generation != mListGeneration) {
                    return;
                }
                onPageFailed(refresh);
            }

            @Override
            public Class getClazz() {
                return ZuChangFangMoreBean.class;
            }
        };
    }

    // ---------- filter windows ----------

    /**
     * The sort button: opens the sort window, or closes it when it is open.
     */
    protected void onSortClick() {
        if (mChaxun == null || mChaxun.getPaixu() == null) {
            ToastUtils.show("排序选项数据为空");
            return;
        }
        if (mOpenWindow != null && mOpenWindow == mSortView) {
            closeWindow();
        } else {
            showSortWindow();
        }
    }

    @Override
    public void isOpenState(int viewID, boolean isOpen) {
        SpinnerText spinner = spinnerOf(viewID);
        if (spinner == null) {
            return;
        }
        if (!isOpen) {
            closeWindow();
            return;
        }
        if (mChaxun == null) {
            // Without the options the spinner goes back to closed, so its arrow matches the toast.
            spinner.setOpenState(false);
            ToastUtils.show("筛选选项数据为空");
            return;
        }
        if (spinner == mStArea) {
            showAreaWindow();
        } else if (spinner == mStPrice) {
            showPriceWindow();
        } else if (spinner == mStType) {
            showMianjiWindow();
        } else {
            showTeseWindow();
        }
    }

    private SpinnerText spinnerOf(int viewId) {
        if (viewId == mStArea.getId()) {
            return mStArea;
        } else if (viewId == mStPrice.getId()) {
            return mStPrice;
        } else if (viewId == mStType.getId()) {
            return mStType;
        } else if (viewId == mStMore.getId()) {
            return mStMore;
        }
        return null;
    }

    /**
     * Shows a window under the filter bar in place of any other, with the mask over the list, and
     * marks only its own spinner (or the sort button) open.
     */
    private void openWindow(View windowView) {
        mLlWindow.removeAllViews();
        mOpenWindow = windowView;
        mStArea.setOpenState(windowView == mAreaView);
        mStPrice.setOpenState(windowView == mPriceView);
        mStType.setOpenState(windowView == mTypeView);
        mStMore.setOpenState(windowView == mMoreView);
        setSortChecked(windowView == mSortView);
        // Taps inside the window must not fall through to the mask or the list.
        windowView.setClickable(true);
        mLlWindow.addView(windowView);
        if (mBlackMaskView.getParent() == null) {
            // Above the list and below the window holder when the container holds both; when the
            // holder lies outside the container (index -1), the mask goes last.
            mFlContainer.addView(mBlackMaskView, mFlContainer.indexOfChild(mLlWindow),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        windowView.setPivotY(0);
        ObjectAnimator.ofFloat(windowView, "scaleY", 0.0f, 1.0f).setDuration(100).start();
        ObjectAnimator.ofFloat(mBlackMaskView, "alpha", 0.0f, 1.0f).setDuration(100).start();
    }

    /**
     * Removes the open window and the mask and marks every spinner closed.
     */
    private void closeWindow() {
        mOpenWindow = null;
        mLlWindow.removeAllViews();
        mFlContainer.removeView(mBlackMaskView);
        mStArea.setOpenState(false);
        mStPrice.setOpenState(false);
        mStType.setOpenState(false);
        mStMore.setOpenState(false);
        setSortChecked(false);
    }

    private void setSortChecked(boolean open) {
        if (mCibSort.isChecked() != open) {
            mCibSort.setChecked(open);
            mCibSort.setRotation(open ? 180 : 0);
        }
    }

    private void showSortWindow() {
        if (mSortView == null) {
            mSortView = View.inflate(this, R.layout.items_new_houses_conditions_sort, null);
        }
        RecyclerView rvSort = mSortView.findViewById(R.id.rv_new_houses_sort_list);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        final List<ChaxunBean.PaixuBean> paixuBeans = mChaxun.getPaixu();
        List<String> names = new ArrayList<>();
        for (ChaxunBean.PaixuBean paixuBean : paixuBeans) {
            names.add(paixuBean.getMingcheng());
        }
        NewHousesConditionAdapter sortAdapter = new NewHousesConditionAdapter(this, names);
        sortAdapter.setSelectIndex(mSortWindowIndex);
        sortAdapter.setTextSize(15);
        sortAdapter.setIsBoundLine(true);
        sortAdapter.setTextGravity(Gravity.CENTER);
        sortAdapter.setOnItemClickListener((position, view) -> {
            mSortWindowIndex = position;
            paixu = paixuBeans.get(position).getIndex();
            closeWindow();
            refreshList();
        });
        rvSort.setAdapter(sortAdapter);
        openWindow(mSortView);
    }

    private void showAreaWindow() {
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(this).inflate(R.layout.items_new_house_area_window, null, false);
        }
        mListViewOptions = mAreaView.findViewById(R.id.lcao_new_house_area);
        mListViewOptions.setListItem1ClickListener(this);
        mListViewOptions.setListItem2ClickListener(this);
        List<ChaxunBean.QuyuBean> quyuList = quyuList();
        List<String> names = new ArrayList<>();
        for (ChaxunBean.QuyuBean quyuBean : quyuList) {
            names.add(quyuBean.getMingcheng());
        }
        mListViewOptions.setLeftData(names);
        mListViewOptions.setItems1Position(mCurrentQuyuPosition);
        // The business areas of the remembered district show beside it, when it has any.
        List<String> shangquanNames = shangquanNames(mCurrentQuyuPosition);
        mListViewOptions.setCenterData(shangquanNames);
        mListViewOptions.setItems2Position(mCurrentShangquanPosition);
        mListViewOptions.setShowView(new boolean[]{true, !shangquanNames.isEmpty(), false});
        openWindow(mAreaView);
    }

    private List<ChaxunBean.QuyuBean> quyuList() {
        List<ChaxunBean.QuyuBean> quyuList = mChaxun.getQuyu();
        return quyuList == null ? new ArrayList<>() : quyuList;
    }

    private List<String> shangquanNames(int quyuPosition) {
        List<String> names = new ArrayList<>();
        List<ChaxunBean.QuyuBean> quyuList = quyuList();
        if (quyuPosition < quyuList.size() && quyuList.get(quyuPosition).getShangquan() != null) {
            for (ChaxunBean.QuyuBean.ShangquanBean shangquanBean : quyuList.get(quyuPosition).getShangquan()) {
                names.add(shangquanBean.getMingcheng());
            }
        }
        return names;
    }

    /**
     * A district sends its bianhao at once and shows its business areas; a district without any
     * closes the window. A business area sends its index and closes the window.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<ChaxunBean.QuyuBean> quyuList = quyuList();
        if (parent.getId() == R.id.listview1) {
            mCurrentQuyuPosition = position;
            mCurrentShangquanPosition = 0;
            quyu = quyuList.get(position).getBianhao() == null ? "" : quyuList.get(position).getBianhao();
            shangquan = "";
            mStArea.setSpinner_text(TextUtils.isEmpty(quyu) ? "区域" : quyuList.get(position).getMingcheng());
            refreshList();
            List<String> shangquanNames = shangquanNames(position);
            if (shangquanNames.isEmpty()) {
                closeWindow();
            } else {
                mListViewOptions.setItems1Position(position);
                mListViewOptions.setCenterData(shangquanNames);
                mListViewOptions.setItems2Position(0);
                mListViewOptions.setShowView(new boolean[]{true, true, false});
            }
        } else if (parent.getId() == R.id.listview2) {
            mCurrentShangquanPosition = position;
            ChaxunBean.QuyuBean.ShangquanBean shangquanBean = quyuList.get(mCurrentQuyuPosition).getShangquan().get(position);
            shangquan = shangquanBean.getIndex() == null ? "" : shangquanBean.getIndex();
            if (!TextUtils.isEmpty(shangquan)) {
                mStArea.setSpinner_text(shangquanBean.getMingcheng());
            }
            closeWindow();
            refreshList();
        }
    }

    private void showPriceWindow() {
        if (mPriceView == null) {
            mPriceView = View.inflate(this, R.layout.items_new_houses_conditions_price, null);
        }
        // The price rows of the options are the only ranges offered, so the free slider and its
        // confirm button stay hidden.
        PriceRangeSeeBar priceRangeSeeBar = mPriceView.findViewById(R.id.prs_new_house_list_price);
        priceRangeSeeBar.setVisibility(View.GONE);
        mPriceView.findViewById(R.id.tv_new_houses_list_price_complete).setVisibility(View.GONE);
        RecyclerView rvPrice = mPriceView.findViewById(R.id.rv_new_houses_price_list);
        rvPrice.setLayoutManager(new LinearLayoutManager(this));
        final List<ChaxunBean.JiageBean> jiageList = mChaxun.getJiage() == null
                ? new ArrayList<>() : mChaxun.getJiage();
        List<String> names = new ArrayList<>();
        for (ChaxunBean.JiageBean jiageBean : jiageList) {
            names.add(jiageBean.getMingcheng());
        }
        final NewHousesConditionAdapter priceAdapter = new NewHousesConditionAdapter(this, names);
        priceAdapter.setSelectIndex(mPriceWindowIndex);
        priceAdapter.setTextSize(15);
        priceAdapter.setIsBoundLine(true);
        priceAdapter.setTextGravity(Gravity.CENTER);
        priceAdapter.setOnItemClickListener((position, view) -> {
            mPriceWindowIndex = position;
            jiage1 = jiageList.get(position).getJiage1();
            jiage2 = jiageList.get(position).getJiage2();
            mStPrice.setSpinner_text(jiage1 == 0 && jiage2 == 0 ? getPriceLabel() : jiageList.get(position).getMingcheng());
            closeWindow();
            refreshList();
        });
        rvPrice.setAdapter(priceAdapter);
        rvPrice.scrollToPosition(mPriceWindowIndex);
        mPriceView.findViewById(R.id.tv_new_houses_list_price_reset).setOnClickListener(v -> {
            priceAdapter.resetSelection();
            mPriceWindowIndex = 0;
            jiage1 = 0;
            jiage2 = 0;
            mStPrice.setSpinner_text(getPriceLabel());
            closeWindow();
            refreshList();
        });
        openWindow(mPriceView);
    }

    private void showMianjiWindow() {
        if (mTypeView == null) {
            mTypeView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        final List<ChaxunBean.MianjiBean> mianjiBeans = mChaxun.getMianji() == null
                ? new ArrayList<>() : mChaxun.getMianji();
        List<String> names = new ArrayList<>();
        for (ChaxunBean.MianjiBean mianjiBean : mianjiBeans) {
            names.add(mianjiBean.getMingcheng());
        }
        bindMultiSelectWindow(mTypeView, "面积", names, mMianjiSelectionsMap, selections -> {
            mMianjiSelectionsMap = selections;
            // Size ranges go out as bounds: 50-100 and 100-200 give "50-100|100-200".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mianjiBeans.size(); i++) {
                if (Boolean.TRUE.equals(selections.get(i))) {
                    if (builder.length() > 0) {
                        builder.append("|");
                    }
                    builder.append(mianjiBeans.get(i).getMianji1()).append("-").append(mianjiBeans.get(i).getMianji2());
                }
            }
            mianji = builder.toString();
        });
        openWindow(mTypeView);
    }

    private void showTeseWindow() {
        if (mMoreView == null) {
            mMoreView = View.inflate(this, R.layout.items_new_houses_more, null);
        }
        final List<ChaxunBean.TeseBean> teseBeans = mChaxun.getTese() == null
                ? new ArrayList<>() : mChaxun.getTese();
        List<String> names = new ArrayList<>();
        for (ChaxunBean.TeseBean teseBean : teseBeans) {
            names.add(teseBean.getMingcheng());
        }
        bindMultiSelectWindow(mMoreView, "特色", names, mTeseSelectionsMap, selections -> {
            mTeseSelectionsMap = selections;
            // Feature indexes joined: 2 and 5 give "2|5".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < teseBeans.size(); i++) {
                if (Boolean.TRUE.equals(selections.get(i))) {
                    if (builder.length() > 0) {
                        builder.append("|");
                    }
                    builder.append(teseBeans.get(i).getIndex());
                }
            }
            tese = builder.toString();
        });
        openWindow(mMoreView);
    }

    private interface SelectionsApplier {
        void apply(ArrayMap<Integer, Boolean> selections);
    }

    /**
     * A grid of options with several choosable at once. Complete applies the choice and closes the
     * window; reset clears it and applies that at once.
     */
    private void bindMultiSelectWindow(View windowView, String title, List<String> names,
                                       ArrayMap<Integer, Boolean> lastSelections, final SelectionsApplier applier) {
        windowView.findViewById(R.id.rv_new_houses_more_state).setVisibility(View.GONE);
        windowView.findViewById(R.id.tv_new_houses_more_state).setVisibility(View.GONE);
        TextView tvTitle = windowView.findViewById(R.id.tv_new_houses_more_property);
        tvTitle.setText(title);
        RecyclerView rvOptions = windowView.findViewById(R.id.rv_new_houses_more_property);
        rvOptions.setLayoutManager(new GridLayoutManager(this, 4));
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new TablesDecoration());
        }
        final NewHousesConditionAdapter optionsAdapter = new NewHousesConditionAdapter(this, names);
        optionsAdapter.setCanMultiSelect(true);
        optionsAdapter.setTextGravity(Gravity.CENTER);
        if (lastSelections != null) {
            optionsAdapter.setSelectPosition(lastSelections);
        }
        rvOptions.setAdapter(optionsAdapter);
        windowView.findViewById(R.id.tv_new_houses_more_complete).setOnClickListener(v -> {
            applier.apply(new ArrayMap<>(optionsAdapter.getSelectPosition()));
            closeWindow();
            refreshList();
        });
        windowView.findViewById(R.id.tv_new_houses_more_reset).setOnClickListener(v -> {
            optionsAdapter.resetSelectionNoSelect();
            applier.apply(new ArrayMap<>(optionsAdapter.getSelectPosition()));
            refreshList();
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    /**
     * Back closes an open filter window first.
     */
    @Override
    public void onBackPressed() {
        if (mOpenWindow != null) {
            closeWindow();
            return;
        }
        super.onBackPressed();
    }
}
