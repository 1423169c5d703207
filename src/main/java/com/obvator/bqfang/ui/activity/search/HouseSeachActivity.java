/*
 * Shows the results of one home search and lets the user search again from the same screen.
 * initAction reads the saved user id, the city code and the intent extras, and fixes the search
 * kind once. It then installs the one adapter that kind uses and starts the first search; the
 * search button, the keyboard's search key and pull-down all lead back to search. Each kind sends
 * its own request, and its callback fills the adapter, writes the line above the list and shows or
 * hides the empty message. Only the new-home search pages: mPage is raised before a load-more
 * request and lowered again when that page comes back empty or fails.
 */
package com.obvator.bqfang.ui.activity.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.HomeToNewHouseListAdapter;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseBean;
import com.obvator.bqfang.ui.activity.hometohouse.model.HomeToNewHouseSearchAndMoreDataBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.adapter.SearchHouseListAdapter;
import com.obvator.bqfang.ui.activity.search.adapter.SearchRentGoodHouseAdapter;
import com.obvator.bqfang.ui.activity.search.model.SearchRentHouseBean;
import com.obvator.bqfang.ui.activity.search.model.SearchSecondHouseBean;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;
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
 * 搜索结果页面: the homes matching a keyword (an estate's name from the details screens, or what
 * the user searched).
 * <ul>
 * <li>searchtype 0, homes for sale: "loupan" with fanwei 0, shown by SearchHouseListAdapter;</li>
 * <li>searchtype 1, homes for rent: "loupan" with fanwei 1, shown by SearchRentGoodHouseAdapter.
 * The answer's rows carry their own datatype: 1 the estate's agent card, 2 a matching home, 3 the
 * heading of the recommended homes, 4 a recommended home;</li>
 * <li>new homes ("matchinghousetype" 1, as the keyword screen puts it for them): /page/xinfang
 * with the keyword as guanjianci, a page at a time,
 * shown by HomeToNewHouseListAdapter.</li>
 * </ul>
 * Pull down searches again; the keyword can be changed in the field and searched anew.
 * <p>
 * Intent extras: "searchKey" (the keyword), "searchtype" (1 rent; any other value homes for sale:
 * the details screens send 2 after their 售 tab), "matchinghousetype" (1: new homes).
 */
public class HouseSeachActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private LinearLayout mLyHouseSeachTitle;
    private ImageView mIvHouseSeachBack;
    private EditText mEtHouseSeach;
    private TextView mTvHouseSeachSearch;
    private TextView mTvHouseSeachType;
    private SmartRefreshLayout mSmrHouseSeach;
    private RecyclerView mRyHouseSeach;
    private TextView mTvHouseSeachNoData;

    /**
     * Taken once in createView and shared by the three search requests.
     */
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Stays null when nothing is saved under user_model, and is still passed as it is to every
     * request.
     */
    private String mUserId;
    private String mCityCode;
    private String mSearchKey;
    /**
     * Set in initAction and never changed afterwards, so only the adapter chosen there is created.
     * The other two adapter fields stay null, and each search callback touches only its own
     * adapter.
     */
    private int mSearchType;
    /**
     * Page of the new-home search; the estate searches come whole.
     */
    private int mPage = 1;

    private SearchHouseListAdapter mSearchHouseListAdapter;
    private SearchRentGoodHouseAdapter mSearchRentGoodHouseAdapter;
    private HomeToNewHouseListAdapter mHomeToNewHouseListAdapter;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_seach, null);
        mLyHouseSeachTitle = view.findViewById(R.id.ly_house_seach_title);
        mIvHouseSeachBack = view.findViewById(R.id.iv_house_seach_back);
        mEtHouseSeach = view.findViewById(R.id.et_house_seach);
        mTvHouseSeachSearch = view.findViewById(R.id.tv_house_seach_search);
        mTvHouseSeachType = view.findViewById(R.id.tv_house_seach_type);
        mSmrHouseSeach = view.findViewById(R.id.smr_house_seach);
        mRyHouseSeach = view.findViewById(R.id.ry_house_seach);
        mTvHouseSeachNoData = view.findViewById(R.id.tv_house_seach_no_data);
        // The top padding becomes the status bar height so the title row sits below the status
        // bar; the side paddings are kept and the bottom padding is set to 0.
        mLyHouseSeachTitle.setPadding(mLyHouseSeachTitle.getPaddingLeft(), getStatusBarHeight(),
                mLyHouseSeachTitle.getPaddingRight(), 0);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        // Read now: the details screens may have switched the city just before opening this.
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");
        mSearchKey = getIntent().getStringExtra("searchKey");
        // A missing extra counts as a sale search.
        int searchType = getIntent().getIntExtra("searchtype", HouseSearchingActivity.SEARCH_TYPE_SALE);
        boolean newHomes = getIntent().getIntExtra("matchinghousetype", -1) == 1;
        // Rent wins over matchinghousetype: with the rent searchtype and matchinghousetype 1 the
        // screen still searches rentals. Any other searchtype value becomes new homes when
        // matchinghousetype is 1 and homes for sale otherwise.
        mSearchType = searchType == HouseSearchingActivity.SEARCH_TYPE_RENT ? searchType
                : newHomes ? HouseSearchingActivity.SEARCH_TYPE_NEW : HouseSearchingActivity.SEARCH_TYPE_SALE;

        mEtHouseSeach.setText(mSearchKey);
        // setSelection puts the cursor after the keyword; it is skipped when the extra is missing,
        // since the length would be read from null.
        if (mSearchKey != null) {
            mEtHouseSeach.setSelection(mSearchKey.length());
        }
        // The new-home search asks for an estate name, the other two for an estate or
        // business-area name.
        mEtHouseSeach.setHint(mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW ? "请输入楼盘名称" : "请输入小区或商圈名称");
        mRyHouseSeach.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter keeps the list it is first given and later refills it.
        if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_RENT) {
            mSearchRentGoodHouseAdapter = new SearchRentGoodHouseAdapter(this, this);
            mSearchRentGoodHouseAdapter.setGoodHouseRentListData(new ArrayList<>());
            mRyHouseSeach.setAdapter(mSearchRentGoodHouseAdapter);
        } else if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW) {
            mHomeToNewHouseListAdapter = new HomeToNewHouseListAdapter(this);
            mHomeToNewHouseListAdapter.setHomeToNewHouseListData(new ArrayList<>());
            mRyHouseSeach.setAdapter(mHomeToNewHouseListAdapter);
        } else {
            mSearchHouseListAdapter = new SearchHouseListAdapter(this, this);
            mSearchHouseListAdapter.setGoodHouseTwoSecondListData(new ArrayList<>());
            mRyHouseSeach.setAdapter(mSearchHouseListAdapter);
        }
        mSmrHouseSeach.setRefreshHeader(new ClassicsHeader(this));
        mSmrHouseSeach.setRefreshFooter(new ClassicsFooter(this));
        // The activity takes both pulls itself; onLoadMore still checks the kind even though
        // loading more is enabled only for new homes.
        mSmrHouseSeach.setOnRefreshListener(this);
        mSmrHouseSeach.setOnLoadMoreListener(this);
        // Only the new-home search comes in pages.
        mSmrHouseSeach.setEnableLoadMore(mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW);

        mIvHouseSeachBack.setOnClickListener(v -> finish());
        mTvHouseSeachSearch.setOnClickListener(v -> searchAgain());
        // event is null when the action comes from the keyboard's action button, hence the check
        // before reading it. Returning true consumes the action so it goes no further.
        mEtHouseSeach.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchAgain();
                return true;
            }
            return false;
        });
        // Without a keyword no request is sent. The state is reported as Success, as finishLoading
        // does after a request, the type line shows the kind alone and the empty message is shown.
        if (TextUtils.isEmpty(mSearchKey)) {
            netWorkState(NetWorkHelperUtil.NetWorkState.Success);
            showTypeLine(-1);
            showNoData(true);
            return;
        }
        search(true);
    }

    /**
     * The keyword in the field replaces the one searched.
     */
    private void searchAgain() {
        // Trimmed, so a keyword of spaces only counts as empty and leaves the previous search and
        // its results in place.
        String keyword = mEtHouseSeach.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        // The keyboard is closed before the results arrive, so it does not cover them.
        GeneralUtil.closeinputmethod(this, mEtHouseSeach);
        // The new keyword is kept, so a later pull-down repeats it and showTypeLine quotes it.
        mSearchKey = keyword;
        search(true);
    }

    /**
     * Searches the keyword; refresh starts over at the first page.
     */
    private void search(boolean refresh) {
        if (refresh) {
            // Only refresh resets the page; a load-more call arrives with mPage already raised by
            // onLoadMore.
            mPage = 1;
        }
        if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_RENT) {
            searchRentHouse();
        } else if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW) {
            searchNewHouse(refresh);
        } else {
            searchSecondHouse();
        }
    }

    private void searchSecondHouse() {
        // 0 selects homes for sale in the estate request. The whole answer arrives in one response
        // and replaces the list.
        mRequestInterface.getLouPanData(mCityCode, mUserId, mSearchKey, 0).enqueue(new ExtedRetrofitCallback<SearchSecondHouseBean>() {
            @Override
            public void responseSuccess(SearchSecondHouseBean bean) {
                finishLoading();
                // A failed flag, a missing data object or a missing list all end as an empty list.
                // The adapter is then cleared and the empty message shows, rather than the old
                // results staying.
                List<SearchSecondHouseBean.DataBean.ErshoufangBean> ershoufang = null;
                if (bean != null && bean.isSuccess()) {
                    SearchSecondHouseBean.DataBean data = bean.getData();
                    if (data != null) {
                        ershoufang = data.getErshoufang();
                    }
                }
                if (ershoufang == null) {
                    ershoufang = new ArrayList<>();
                }
                mSearchHouseListAdapter.setSecondGoodHouseListRefreshData(ershoufang);
                showTypeLine(matchCountSecond(ershoufang));
                showNoData(ershoufang.isEmpty());
            }

            @Override
            public void responseError() {
                // On error the list keeps what it showed; only the pull indicators and the network
                // state are finished.
                super.responseError();
                finishLoading();
            }

            @Override
            public Class getClazz() {
                return SearchSecondHouseBean.class;
            }
        });
    }

    private void searchRentHouse() {
        // 1 selects rentals in the same estate request.
        mRequestInterface.getLouPanData(mCityCode, mUserId, mSearchKey, 1).enqueue(new ExtedRetrofitCallback<SearchRentHouseBean>() {
            @Override
            public void responseSuccess(SearchRentHouseBean bean) {
                finishLoading();
                List<SearchRentHouseBean.DataBean.ZufangBean> zufang = null;
                if (bean != null && bean.isSuccess()) {
                    SearchRentHouseBean.DataBean data = bean.getData();
                    if (data != null) {
                        zufang = data.getZufang();
                    }
                }
                if (zufang == null) {
                    zufang = new ArrayList<>();
                }
                mSearchRentGoodHouseAdapter.setRentGoodHouseListRefreshData(zufang);
                // Only rows whose datatype is the adapter's TYPE_TOP count as matches. The agent
                // card, heading and recommended rows share the list but not the count: an answer
                // with two TYPE_TOP rows and five others reads 共找到2套. The empty message goes by
                // the whole list, so an answer of recommended rows alone reads 共找到0套 without
                // showing the empty message.
                int matches = 0;
                for (SearchRentHouseBean.DataBean.ZufangBean zufangBean : zufang) {
                    if (zufangBean.getDatatype() == SearchRentGoodHouseAdapter.TYPE_TOP) {
                        matches++;
                    }
                }
                showTypeLine(matches);
                showNoData(zufang.isEmpty());
            }

            @Override
            public void responseError() {
                super.responseError();
                finishLoading();
            }

            @Override
            public Class getClazz() {
                return SearchRentHouseBean.class;
            }
        });
    }

    private void searchNewHouse(final boolean refresh) {
        // page and guanjianci go as a map of query fields; page is 1 after a refresh.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", mPage);
        maps.put("guanjianci", mSearchKey);
        mRequestInterface.getHomeToNewHouseSearch(mCityCode, mUserId, maps).enqueue(new ExtedRetrofitCallback<HomeToNewHouseSearchAndMoreDataBean>() {
            @Override
            public void responseSuccess(HomeToNewHouseSearchAndMoreDataBean bean) {
                finishLoading();
                List<HomeToNewHouseBean.DataBean.XinfangBean> xinfangBeans = new ArrayList<>();
                // A null bean or null data leaves xinfangBeans empty. After a refresh the list is
                // then cleared; after a load-more it counts as the end of the pages.
                List<HomeToNewHouseSearchAndMoreDataBean.DataBean> data = bean == null ? null : bean.getData();
                if (data != null) {
                    // The page rows are copied into the row type the new-house list adapter takes.
                    for (HomeToNewHouseSearchAndMoreDataBean.DataBean row : data) {
                        HomeToNewHouseBean.DataBean.XinfangBean xinfangBean = new HomeToNewHouseBean.DataBean.XinfangBean();
                        xinfangBean.setIndex(row.getIndex());
                        xinfangBean.setFengmian(row.getFengmian());
                        xinfangBean.setLoupan(row.getLoupan());
                        xinfangBean.setLeixing(row.getLeixing());
                        xinfangBean.setQuyu(row.getQuyu());
                        xinfangBean.setChengshi(row.getChengshi());
                        xinfangBean.setMianji(row.getMianji());
                        xinfangBean.setBiaoqian(row.getBiaoqian());
                        xinfangBean.setKaipan(row.getKaipan());
                        xinfangBean.setJiage(row.getJiage());
                        xinfangBeans.add(xinfangBean);
                    }
                }
                // A refresh replaces the whole list and shows the kind and keyword without a
                // count.
                if (refresh) {
                    mHomeToNewHouseListAdapter.setNewHouseListSearchData(xinfangBeans);
                    showNoData(xinfangBeans.isEmpty());
                    showTypeLine(-1);
                } else if (xinfangBeans.isEmpty()) {
                    // Past the last page: the page number goes back to the last one shown.
                    mPage--;
                    ToastUtils.show("没有更多数据了~");
                } else {
                    // Later pages are appended to the rows already shown.
                    mHomeToNewHouseListAdapter.setHomeToNewHouseListMoreData(xinfangBeans);
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                // A failed load-more undoes the raise from onLoadMore, so the next pull asks for
                // the same page. For example, page 3 fails, mPage returns to 2, and the next pull
                // requests 3 again. A failed refresh leaves mPage at 1.
                if (!refresh) {
                    mPage--;
                }
                finishLoading();
            }

            @Override
            public Class getClazz() {
                return HomeToNewHouseSearchAndMoreDataBean.class;
            }
        });
    }

    /**
     * The rows of matching homes, as opposed to the agent card, heading and recommended rows.
     */
    private int matchCountSecond(List<SearchSecondHouseBean.DataBean.ErshoufangBean> ershoufang) {
        // Uses the same rule as the rental count; an empty list gives 0.
        int matches = 0;
        for (SearchSecondHouseBean.DataBean.ErshoufangBean ershoufangBean : ershoufang) {
            if (ershoufangBean.getDatatype() == SearchHouseListAdapter.TYPE_TOP) {
                matches++;
            }
        }
        return matches;
    }

    /**
     * The line above the list: what is searched and, for the estate searches, how many homes
     * match (-1 leaves the count out).
     */
    private void showTypeLine(int count) {
        String kind;
        if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_RENT) {
            kind = "租房";
        } else if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW) {
            kind = "新房";
        } else {
            kind = "二手房";
        }
        // The keyword is wrapped in Chinese quotation marks. With no keyword, the text is the kind
        // followed by a space.
        String key = TextUtils.isEmpty(mSearchKey) ? "" : "“" + mSearchKey + "”";
        // With keyword X, the rental kind and a count of 3, the line reads 租房 “X” 共找到3套; with -1
        // it reads 租房 “X”.
        mTvHouseSeachType.setText(count >= 0 ? kind + " " + key + " 共找到" + count + "套" : kind + " " + key);
    }

    private void showNoData(boolean empty) {
        mTvHouseSeachNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void finishLoading() {
        // Both indicators are finished whichever pull started the request, so every callback can
        // call this one method.
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        mSmrHouseSeach.finishRefresh();
        mSmrHouseSeach.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down repeats the keyword last searched, not text typed into the field and not yet
        // searched.
        search(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mSearchType == HouseSearchingActivity.SEARCH_TYPE_NEW) {
            // Raised before the request; the callback lowers it again on an empty page or an
            // error.
            mPage++;
            search(false);
        } else {
            // The other kinds have loading more disabled; this only ends the footer if a load-more
            // fires anyway.
            mSmrHouseSeach.finishLoadMore();
        }
    }
}
