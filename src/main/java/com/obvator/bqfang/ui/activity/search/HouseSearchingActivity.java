package com.obvator.bqfang.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.activity.XiaoQuCjHistoryActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.activity.search.model.SearchGuanJianCiBean;
import com.obvator.bqfang.ui.activity.search.model.SearchReCiBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DrawableUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索关键词页面: the city's hot words (/search/reci, a page at a time, "换一批" shows the next
 * page) and, while the user types, the estates matching the keyword (/search/guanjianci_2). A hot
 * word, a matching estate or the search key hands the keyword on:
 * <ul>
 * <li>jumpType 1 (from the closed-deals list): the estate's deal history, XiaoQuCjHistoryActivity;</li>
 * <li>otherwise: the search results, HouseSeachActivity, with "searchKey", "searchtype" and
 * "matchinghousetype" (1 for new homes, else 0).</li>
 * </ul>
 * Intent extras, as the callers put them:
 * <ul>
 * <li>"matchinghousetype": 0 second-hand list (and the closed-deals list), 1 new-house list, 2 the
 * home tab, where the user picks the kind of home here;</li>
 * <li>"searchtype": the kind of home searched, 0 for sale, 1 for rent, 2 new homes; without it the
 * kind follows matchinghousetype;</li>
 * <li>"jumpType": 1 when the keyword leads to an estate's closed deals.</li>
 * </ul>
 */
public class HouseSearchingActivity extends BaseActivity {

    /**
     * The kinds of home searched; the value goes to the results screen as "searchtype".
     */
    public static final int SEARCH_TYPE_SALE = 0;
    public static final int SEARCH_TYPE_RENT = 1;
    public static final int SEARCH_TYPE_NEW = 2;

    /**
     * jumpType of the closed-deals list: the keyword opens an estate's deal history.
     */
    public static final int JUMP_TYPE_CHENG_JIAO = 1;

    /**
     * Wait after the last key before asking for matching estates.
     */
    private static final long GUANJIANCI_DELAY_MS = 300;

    private LinearLayout mLyHouseSearchingTitle;
    private ImageView mIvHouseSearchingBack;
    private EditText mEtHouseSearching;
    private TextView mTvHouseSearchingSearch;
    private LinearLayout mLyHouseSearchingType;
    private TextView mTvTypeSecond;
    private TextView mTvTypeNew;
    private TextView mTvTypeRent;
    private LinearLayout mLyHouseSearchingReci;
    private TextView mTvHouseSearchingReciChange;
    private RecyclerView mRyHouseSearchingReci;
    private RecyclerView mRyHouseSearchingGuanjianci;
    private TextView mTvHouseSearchingNoMatch;

    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    private String mCityCode;
    private int mMatchingHouseType;
    private int mSearchType;
    private int mJumpType;

    private ReCiAdapter mReCiAdapter;
    private GuanJianCiAdapter mGuanJianCiAdapter;
    /**
     * The hot-word page shown; "换一批" asks for the next one and starts over after the last.
     */
    private int mReCiPage = 1;
    /**
     * Whether the city has hot words to show for the kind searched.
     */
    private boolean mHasReCi;
    private Call<?> mGuanJianCiCall;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mGuanJianCiTask = this::getGuanJianCiData;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_house_searching, null);
        mLyHouseSearchingTitle = view.findViewById(R.id.ly_house_searching_title);
        mIvHouseSearchingBack = view.findViewById(R.id.iv_house_searching_back);
        mEtHouseSearching = view.findViewById(R.id.et_house_searching);
        mTvHouseSearchingSearch = view.findViewById(R.id.tv_house_searching_search);
        mLyHouseSearchingType = view.findViewById(R.id.ly_house_searching_type);
        mTvTypeSecond = view.findViewById(R.id.tv_house_searching_type_second);
        mTvTypeNew = view.findViewById(R.id.tv_house_searching_type_new);
        mTvTypeRent = view.findViewById(R.id.tv_house_searching_type_rent);
        mLyHouseSearchingReci = view.findViewById(R.id.ly_house_searching_reci);
        mTvHouseSearchingReciChange = view.findViewById(R.id.tv_house_searching_reci_change);
        mRyHouseSearchingReci = view.findViewById(R.id.ry_house_searching_reci);
        mRyHouseSearchingGuanjianci = view.findViewById(R.id.ry_house_searching_guanjianci);
        mTvHouseSearchingNoMatch = view.findViewById(R.id.tv_house_searching_no_match);
        // The base title bar is hidden; the search row keeps clear of the status bar itself.
        mLyHouseSearchingTitle.setPadding(mLyHouseSearchingTitle.getPaddingLeft(), getStatusBarHeight(),
                mLyHouseSearchingTitle.getPaddingRight(), 0);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setTitleLayout(View.GONE);
        setDividerShow(false);
        netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserId = loginStateBean.getUserId();
        }
        mCityCode = (String) SharedPreferencesUtil.getParam(this, "citycode", "");

        Intent intent = getIntent();
        mMatchingHouseType = intent.getIntExtra("matchinghousetype", 2);
        mJumpType = intent.getIntExtra("jumpType", 0);
        int searchType = intent.getIntExtra("searchtype", -1);
        if (searchType == SEARCH_TYPE_SALE || searchType == SEARCH_TYPE_RENT || searchType == SEARCH_TYPE_NEW) {
            mSearchType = searchType;
        } else {
            // Without a searchtype the list the search came from decides: the new-house list
            // searches new homes, every other caller homes for sale.
            mSearchType = mMatchingHouseType == 1 ? SEARCH_TYPE_NEW : SEARCH_TYPE_SALE;
        }
        // Closed deals are deals of homes sold, so the deals search stays on that kind.
        if (mJumpType == JUMP_TYPE_CHENG_JIAO) {
            mSearchType = SEARCH_TYPE_SALE;
        }

        // Only the home tab's search covers every kind of home; the user picks one here.
        if (mMatchingHouseType == 2 && mJumpType != JUMP_TYPE_CHENG_JIAO) {
            mLyHouseSearchingType.setVisibility(View.VISIBLE);
            mTvTypeSecond.setOnClickListener(v -> changeSearchType(SEARCH_TYPE_SALE));
            mTvTypeNew.setOnClickListener(v -> changeSearchType(SEARCH_TYPE_NEW));
            mTvTypeRent.setOnClickListener(v -> changeSearchType(SEARCH_TYPE_RENT));
        } else {
            mLyHouseSearchingType.setVisibility(View.GONE);
        }
        showSearchType();

        mReCiAdapter = new ReCiAdapter(this);
        mRyHouseSearchingReci.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRyHouseSearchingReci.setAdapter(mReCiAdapter);
        mGuanJianCiAdapter = new GuanJianCiAdapter(this);
        mRyHouseSearchingGuanjianci.setLayoutManager(new LinearLayoutManager(this));
        mRyHouseSearchingGuanjianci.setAdapter(mGuanJianCiAdapter);

        mIvHouseSearchingBack.setOnClickListener(v -> finish());
        mTvHouseSearchingSearch.setOnClickListener(v -> searchKeyword());
        mTvHouseSearchingReciChange.setOnClickListener(v -> {
            mReCiPage++;
            getReCiData();
        });
        mEtHouseSearching.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                searchKeyword();
                return true;
            }
            return false;
        });
        mEtHouseSearching.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onKeywordChanged();
            }
        });
        getReCiData();
    }

    /**
     * The user picked another kind of home: the hint changes and the matching estates are asked
     * for again.
     */
    private void changeSearchType(int searchType) {
        if (mSearchType == searchType) {
            return;
        }
        mSearchType = searchType;
        showSearchType();
        mReCiPage = 1;
        getReCiData();
        onKeywordChanged();
    }

    private void showSearchType() {
        setTypeTab(mTvTypeSecond, mSearchType == SEARCH_TYPE_SALE);
        setTypeTab(mTvTypeNew, mSearchType == SEARCH_TYPE_NEW);
        setTypeTab(mTvTypeRent, mSearchType == SEARCH_TYPE_RENT);
        if (mJumpType == JUMP_TYPE_CHENG_JIAO) {
            mEtHouseSearching.setHint("请输入小区名称查看成交");
        } else if (mSearchType == SEARCH_TYPE_NEW) {
            mEtHouseSearching.setHint("请输入楼盘名称");
        } else {
            mEtHouseSearching.setHint("请输入小区或商圈名称");
        }
    }

    private void setTypeTab(TextView tab, boolean selected) {
        tab.setTextColor(ColorUtil.getColor(selected ? R.color.orange_FF7000 : R.color.gray_666666));
        tab.getPaint().setFakeBoldText(selected);
        tab.invalidate();
    }

    /**
     * With text the hot words give way to the matching estates, asked for once typing pauses;
     * with none the hot words come back.
     */
    private void onKeywordChanged() {
        mHandler.removeCallbacks(mGuanJianCiTask);
        cancelGuanJianCiCall();
        String keyword = mEtHouseSearching.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            mGuanJianCiAdapter.setData(null);
            mRyHouseSearchingGuanjianci.setVisibility(View.GONE);
            mTvHouseSearchingNoMatch.setVisibility(View.GONE);
            mLyHouseSearchingReci.setVisibility(mHasReCi ? View.VISIBLE : View.GONE);
        } else {
            mLyHouseSearchingReci.setVisibility(View.GONE);
            mHandler.postDelayed(mGuanJianCiTask, GUANJIANCI_DELAY_MS);
        }
    }

    private void cancelGuanJianCiCall() {
        if (mGuanJianCiCall != null) {
            mGuanJianCiCall.cancel();
            mGuanJianCiCall = null;
        }
    }

    /**
     * One page of hot words of the city for the kind of home searched (sent as "source": 0 for
     * sale, 1 rent, 2 new homes); past the last page it starts over at the first.
     */
    private void getReCiData() {
        final int page = mReCiPage;
        final int searchType = mSearchType;
        mRequestInterface.getHomeToSearchReCiData(page, mCityCode, String.valueOf(searchType)).enqueue(new ExtedRetrofitCallback<SearchReCiBean>() {
            @Override
            public void responseSuccess(SearchReCiBean bean) {
                if (searchType != mSearchType) {
                    // The user has picked another kind since; its own request is on the way.
                    return;
                }
                List<String> words = bean == null ? null : bean.getData();
                if (words != null && !words.isEmpty()) {
                    mReCiAdapter.setData(words);
                    showReCi(true);
                } else if (page > 1) {
                    mReCiPage = 1;
                    getReCiData();
                } else {
                    mReCiAdapter.setData(null);
                    showReCi(false);
                }
            }

            @Override
            public void responseError() {
                // Hot words are a help only; the keyword search works without them.
                mReCiAdapter.setData(null);
                showReCi(false);
            }

            @Override
            public Class getClazz() {
                return SearchReCiBean.class;
            }
        });
    }

    private void showReCi(boolean has) {
        mHasReCi = has;
        if (TextUtils.isEmpty(mEtHouseSearching.getText().toString().trim())) {
            mLyHouseSearchingReci.setVisibility(has ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The estates matching the keyword now in the field, for the kind of home searched.
     */
    private void getGuanJianCiData() {
        final String keyword = mEtHouseSearching.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        cancelGuanJianCiCall();
        // The endpoint counts its type as 0 for rent and 1 for sale; new homes are 2.
        int type = mSearchType == SEARCH_TYPE_RENT ? 0 : mSearchType == SEARCH_TYPE_SALE ? 1 : 2;
        Call<BaseJsonBean> call = mRequestInterface.getSearchGuanJianCiInfo(mCityCode, type, keyword, mUserId, null);
        mGuanJianCiCall = call;
        call.enqueue(new ExtedRetrofitCallback<SearchGuanJianCiBean>() {
            @Override
            public void responseSuccess(SearchGuanJianCiBean bean) {
                mGuanJianCiCall = null;
                // An answer for a keyword the user has since changed is dropped.
                if (!keyword.equals(mEtHouseSearching.getText().toString().trim())) {
                    return;
                }
                List<SearchGuanJianCiBean.DataBean> data = bean == null ? null : bean.getData();
                mGuanJianCiAdapter.setData(data);
                boolean has = data != null && !data.isEmpty();
                mRyHouseSearchingGuanjianci.setVisibility(has ? View.VISIBLE : View.GONE);
                mTvHouseSearchingNoMatch.setVisibility(has ? View.GONE : View.VISIBLE);
            }

            @Override
            public void responseError() {
                mGuanJianCiCall = null;
                mRyHouseSearchingGuanjianci.setVisibility(View.GONE);
                mTvHouseSearchingNoMatch.setVisibility(View.VISIBLE);
            }

            @Override
            public Class getClazz() {
                return SearchGuanJianCiBean.class;
            }
        });
    }

    /**
     * The search key: the text typed is the keyword.
     */
    private void searchKeyword() {
        String keyword = mEtHouseSearching.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        goToResult(keyword, null);
    }

    /**
     * Hands the keyword on (see the class comment). xiaoquId is the estate's id when the keyword
     * is a matching estate, else null.
     */
    private void goToResult(String keyword, String xiaoquId) {
        GeneralUtil.closeinputmethod(this, mEtHouseSearching);
        Intent intent = new Intent();
        if (mJumpType == JUMP_TYPE_CHENG_JIAO) {
            intent.setClass(this, XiaoQuCjHistoryActivity.class);
            intent.putExtra("citycode", mCityCode);
            intent.putExtra("xiaoquid", xiaoquId);
            intent.putExtra("xiaoqu", keyword);
            intent.putExtra("userid", mUserId);
        } else {
            intent.setClass(this, HouseSeachActivity.class);
            intent.putExtra("searchKey", keyword);
            intent.putExtra("searchtype", mSearchType);
            intent.putExtra("matchinghousetype", mSearchType == SEARCH_TYPE_NEW ? 1 : 0);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGuanJianCiTask);
        cancelGuanJianCiCall();
        super.onDestroy();
    }

    /**
     * Hot words as chips; a tap searches the word.
     */
    private class ReCiAdapter extends RecyclerView.Adapter<ReCiAdapter.ViewHolder> {
        private final Context mContext;
        private final List<String> mWords = new ArrayList<>();

        ReCiAdapter(Context context) {
            mContext = context;
        }

        void setData(List<String> words) {
            mWords.clear();
            if (words != null) {
                mWords.addAll(words);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView chip = new TextView(mContext);
            FlexboxLayoutManager.LayoutParams params = new FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, GeneralUtil.dip2px(10), GeneralUtil.dip2px(10));
            chip.setLayoutParams(params);
            chip.setPadding(GeneralUtil.dip2px(12), GeneralUtil.dip2px(6), GeneralUtil.dip2px(12), GeneralUtil.dip2px(6));
            chip.setTextSize(13);
            chip.setTextColor(ColorUtil.getColor(R.color.gray_666666));
            chip.setBackground(DrawableUtil.getDrawable(R.drawable.shape_houses_list_table_gray_f8));
            chip.setSingleLine(true);
            return new ViewHolder(chip);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final String word = mWords.get(position);
            holder.mTvWord.setText(word);
            holder.mTvWord.setOnClickListener(v -> {
                mEtHouseSearching.setText(word);
                mEtHouseSearching.setSelection(word.length());
                goToResult(word, null);
            });
        }

        @Override
        public int getItemCount() {
            return mWords.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvWord;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvWord = (TextView) itemView;
            }
        }
    }

    /**
     * The estates matching the keyword: name, district and business area, and how many homes of
     * the searched kind each has. A tap searches that estate.
     */
    private class GuanJianCiAdapter extends RecyclerView.Adapter<GuanJianCiAdapter.ViewHolder> {
        private final Context mContext;
        private final List<SearchGuanJianCiBean.DataBean> mData = new ArrayList<>();

        GuanJianCiAdapter(Context context) {
            mContext = context;
        }

        void setData(List<SearchGuanJianCiBean.DataBean> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_house_searching, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final SearchGuanJianCiBean.DataBean bean = mData.get(position);
            holder.mTvName.setText(bean.getMingcheng());
            String area = joinNotEmpty(bean.getQuyu(), bean.getShangquan());
            holder.mTvArea.setText(area);
            holder.mTvArea.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
            String unit;
            if (mSearchType == SEARCH_TYPE_RENT) {
                unit = "在租" + bean.getShuliang() + "套";
            } else if (mSearchType == SEARCH_TYPE_NEW) {
                unit = "新房" + bean.getShuliang() + "个";
            } else {
                unit = "在售" + bean.getShuliang() + "套";
            }
            holder.mTvCount.setText(unit);
            holder.itemView.setOnClickListener(v -> goToResult(bean.getMingcheng(), bean.getIndex()));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvName;
            TextView mTvArea;
            TextView mTvCount;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_house_searching_item_name);
                mTvArea = itemView.findViewById(R.id.tv_house_searching_item_area);
                mTvCount = itemView.findViewById(R.id.tv_house_searching_item_count);
            }
        }
    }

    private static String joinNotEmpty(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return TextUtils.isEmpty(second) ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
    }
}
