/*
 * Lists the signed-in user's viewing records for one of three listing kinds, chosen by tabs, in a
 * paged RecyclerView with pull-to-refresh and load-more. initAction wires the views and request
 * interface found in createView, then shows the default tab. Every load goes through
 * getRecordData, whose callback reads the shared gesture flags to replace or append rows before
 * finishGesture clears them. Answers for a kind no longer selected are dropped, and mPage steps
 * back when a load-more brings nothing or fails.
 */
package com.obvator.bqfang.ui.seehouserecord.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.hometohouse.adapter.GuanZhuHosueAdaptet;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.seehouserecord.model.SeeHouseRecordBean;
import com.obvator.bqfang.ui.viewutil.GlideRoundTransform;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 看房记录: the viewings of the user (my/kanfang), one kind of listing at a time: second-hand
 * homes, rentals or commercial listings, the leixing the booking screens send with
 * my/yuyue/xinzeng (1, 2, 6). my/kanfang answers both the booked viewings and the homes browsed
 * on their details screens (liulan/jia). A row shows the listing, the time of the viewing, the
 * agent and its state, and opens the listing's details. Pull-to-refresh goes back to page 1,
 * load-more asks for the next page.
 */
public class SeeHouseRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private TextView[] mTabViews;
    /**
     * Entry i is the kind of the tab at mTabViews[i]; both arrays are built in the same order
     * (second-hand, rent, commercial) and indexed together in initAction and showTab, so
     * reordering one alone would mark and load the wrong kind.
     */
    private static final int[] TAB_TYPES = {GuanZhuHosueAdaptet.TYPE_SECOND_HOUSE,
            GuanZhuHosueAdaptet.TYPE_RENT_HOUSE, GuanZhuHosueAdaptet.TYPE_SHANG_YE};

    private SmartRefreshLayout mSmrSeeHouseRecord;
    private RecyclerView mRySeeHouseRecord;
    private RecordAdapter mRecordAdapter;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserid;
    /** The kind shown (my/kanfang's leixing). */
    private int mLeiXing = GuanZhuHosueAdaptet.TYPE_SECOND_HOUSE;
    /** Pages start at 1. */
    private int mPage = 1;
    /**
     * Set by onRefresh or onLoadMore before their request and cleared only by finishGesture; the
     * callbacks read mIsLoadModeState to choose between appending and replacing rows.
     */
    private boolean mIsRefreshState = false;
    private boolean mIsLoadModeState = false;
    /** Whether an answer has been shown; until then a failure shows the error page. */
    private boolean mLoaded = false;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_see_house_record, null);
        mTabViews = new TextView[]{view.findViewById(R.id.tv_see_house_record_second),
                view.findViewById(R.id.tv_see_house_record_rent), view.findViewById(R.id.tv_see_house_record_shangye)};
        mSmrSeeHouseRecord = view.findViewById(R.id.smr_see_house_record);
        mRySeeHouseRecord = view.findViewById(R.id.ry_see_house_record);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("看房记录");
        setDividerShow(false);
        mSmrSeeHouseRecord.setOnRefreshListener(this);
        mSmrSeeHouseRecord.setOnLoadMoreListener(this);
        mSmrSeeHouseRecord.setRefreshHeader(new ClassicsHeader(this));
        mSmrSeeHouseRecord.setRefreshFooter(new ClassicsFooter(this));
        mRecordAdapter = new RecordAdapter(this);
        mRySeeHouseRecord.setLayoutManager(new LinearLayoutManager(this));
        mRySeeHouseRecord.setAdapter(mRecordAdapter);
        for (int i = 0; i < mTabViews.length; i++) {
            final int type = TAB_TYPES[i];
            // Each listener captures its own final type; tapping the tab already shown does
            // nothing, so it neither clears the rows nor sends a request.
            mTabViews[i].setOnClickListener(v -> {
                if (type != mLeiXing) {
                    showTab(type);
                }
            });
        }
        // Without a stored login, mUserid stays null and that null is sent with every request as
        // is.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        showTab(mLeiXing);
    }

    /**
     * Marks the tab of the kind and shows its first page.
     */
    private void showTab(int leiXing) {
        mLeiXing = leiXing;
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setTextColor(ColorUtil.getColor(TAB_TYPES[i] == leiXing ? R.color.orange_ec6c00 : R.color.gray_666666));
        }
        // Resets paging and stops any indicator still running for the previous kind, whose answer
        // will be dropped rather than finish it.
        mPage = 1;
        finishGesture();
        // Empties the list at once so the old kind's rows never show under the new tab, and stores
        // the kind the adapter hands to detailsIntent.
        mRecordAdapter.setRecords(new ArrayList<SeeHouseRecordBean.DataBean>(), leiXing);
        getRecordData();
    }

    /**
     * Asks for the current page of the current kind. A refresh or first load replaces the rows, a
     * load-more appends them; the answer of a kind no longer shown is dropped.
     */
    private void getRecordData() {
        // The kind at send time. If the user moves from the second-hand tab to the rent tab before
        // the answer arrives, leiXing no longer equals mLeiXing, and both callbacks return without
        // touching rows or page.
        final int leiXing = mLeiXing;
        mRequestInterface.getWatchHouseListInfo(mPage, mUserid, leiXing).enqueue(new ExtedRetrofitCallback<SeeHouseRecordBean>() {
            @Override
            public Class getClazz() {
                return SeeHouseRecordBean.class;
            }

            @Override
            public void responseSuccess(SeeHouseRecordBean bean) {
                if (leiXing != mLeiXing) {
                    return;
                }
                List<SeeHouseRecordBean.DataBean> data = bean == null ? null : bean.getData();
                // Read before finishGesture clears the flag; read afterwards it would always be
                // false and every load-more would replace the list.
                boolean loadMore = mIsLoadModeState;
                finishGesture();
                // The page stays up while empty: its tabs lead to the other kinds.
                mLoaded = true;
                netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                if (data != null && data.size() > 0) {
                    if (loadMore) {
                        mRecordAdapter.addRecords(data);
                    } else {
                        mRecordAdapter.setRecords(data, leiXing);
                    }
                } else if (loadMore) {
                    // Undoes the increment from onLoadMore: after pages 1 and 2, a load-more asks
                    // for 3, gets nothing and sets mPage back to 2, so the next load-more asks for
                    // 3 again.
                    mPage--;
                    ToastUtils.show("没有更多数据了");
                } else {
                    // An empty first page or refresh leaves the rows as they were: empty after
                    // showTab, unchanged after a refresh.
                    ToastUtils.show("暂无看房记录");
                }
            }

            @Override
            public void responseError() {
                // The base handling runs before the kind check, so it also runs for an answer that
                // is then dropped.
                super.responseError();
                if (leiXing != mLeiXing) {
                    return;
                }
                boolean loadMore = mIsLoadModeState;
                finishGesture();
                // A failed load-more steps the page back like an empty one; a failed refresh keeps
                // the rows already shown, and only before any success does the screen switch to
                // the error state.
                if (loadMore) {
                    mPage--;
                } else if (!mLoaded) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.Error);
                }
            }
        });
    }

    /** Ends the refresh or load-more indicator of the request that just came back. */
    private void finishGesture() {
        // Each flag is cleared right after its indicator is finished, so a second call, as showTab
        // and a callback may both make, does nothing.
        if (mIsRefreshState) {
            mSmrSeeHouseRecord.finishRefresh();
            mIsRefreshState = false;
        }
        if (mIsLoadModeState) {
            mSmrSeeHouseRecord.finishLoadMore();
            mIsLoadModeState = false;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsLoadModeState = true;
        // The page is advanced before the request so getRecordData asks for the next one; the
        // callbacks undo this on an empty answer or a failure.
        mPage++;
        getRecordData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefreshState = true;
        // Starts again from page 1; a refresh doesn't set mIsLoadModeState, so its non-empty
        // answer replaces the rows.
        mPage = 1;
        getRecordData();
    }

    /**
     * Rows of viewing records: the listing, the time, the agent and the state of the viewing.
     */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
        private final Context mContext;
        private final List<SeeHouseRecordBean.DataBean> mRecords = new ArrayList<>();
        /**
         * Set only by setRecords and handed to detailsIntent on a tap; addRecords leaves it alone
         * because appended pages are always of the kind already held.
         */
        private int mLeiXing;

        RecordAdapter(Context context) {
            mContext = context;
        }

        void setRecords(List<SeeHouseRecordBean.DataBean> records, int leiXing) {
            mLeiXing = leiXing;
            mRecords.clear();
            mRecords.addAll(records);
            notifyDataSetChanged();
        }

        void addRecords(List<SeeHouseRecordBean.DataBean> records) {
            // Only the new range is announced: with 10 rows held and 10 arriving, start is 10 and
            // positions 10 to 19 are inserted without rebinding the first 10.
            int start = mRecords.size();
            mRecords.addAll(records);
            notifyItemRangeInserted(start, records.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_see_house_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SeeHouseRecordBean.DataBean record = mRecords.get(position);
            Glide.with(mContext)
                    .load(record.getFengmian())
                    .apply(new RequestOptions().placeholder(R.drawable.logo_loading_list1)
                            .error(R.drawable.logo_loading_list1).transform(new GlideRoundTransform(mContext)))
                    .into(holder.mIvFengmian);
            holder.mTvTitle.setText(record.getBiaoti());
            holder.mTvInfo.setText(record.getMiaoshu());
            holder.mTvPrice.setText(record.getJiage());
            // Time and agent get their label only when present; otherwise the text is set to
            // empty, which also clears a value left from the row this view showed before.
            holder.mTvTime.setText(TextUtils.isEmpty(record.getShijian()) ? "" : "看房时间：" + record.getShijian());
            holder.mTvStatus.setText(record.getZhuangtai());
            holder.mTvAgent.setText(TextUtils.isEmpty(record.getJingjiren()) ? "" : "带看经纪人：" + record.getJingjiren());
            holder.itemView.setOnClickListener(v -> {
                // Builds the details intent from the adapter's kind and the row's index, zushou
                // and leixing, passing null for the other two arguments; when detailsIntent
                // returns null the tap does nothing.
                Intent intent = GuanZhuHosueAdaptet.detailsIntent(mContext, mLeiXing, record.getIndex(), null,
                        record.getZushou(), record.getLeixing(), null);
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRecords.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mIvFengmian;
            TextView mTvTitle;
            TextView mTvInfo;
            TextView mTvPrice;
            TextView mTvTime;
            TextView mTvStatus;
            TextView mTvAgent;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mIvFengmian = itemView.findViewById(R.id.iv_see_house_record_fengmian);
                mTvTitle = itemView.findViewById(R.id.tv_see_house_record_title);
                mTvInfo = itemView.findViewById(R.id.tv_see_house_record_info);
                mTvPrice = itemView.findViewById(R.id.tv_see_house_record_price);
                mTvTime = itemView.findViewById(R.id.tv_see_house_record_time);
                mTvStatus = itemView.findViewById(R.id.tv_see_house_record_status);
                mTvAgent = itemView.findViewById(R.id.tv_see_house_record_agent);
            }
        }
    }
}
