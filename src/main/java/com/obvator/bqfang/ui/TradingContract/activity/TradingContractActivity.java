/*
 * Loads the signed-in user's contracts with one request and lets each row fold its steps open or
 * shut. createView finds the views and the request interface. initAction then wires the refresh
 * header and adapter, reads the user id from the saved login and makes the first request; both
 * kinds of request send that id. ContractAdapter holds the rows and two kinds of state keyed by a
 * contract's index: the steps already read and the rows now unfolded. A tap folds a row, unfolds
 * it from steps already held, or asks for them; a successful answer arrives through showProgress,
 * and a new contract list clears both kinds of state.
 */
package com.obvator.bqfang.ui.TradingContract.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.TradingContract.model.TradingContractBean;
import com.obvator.bqfang.ui.TradingContract.model.TradingContractProgressBean;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.GeneralUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 合同查询: the user's transaction contracts (my/hetong, all at once) with their number, home,
 * amount, date and state. 查看进度 under a contract asks for its review and transfer steps
 * (my/hetong/guohu) and unfolds them below it, done steps with their date; a second tap folds
 * them. Pull-to-refresh reads the contracts again and forgets the steps read.
 */
public class TradingContractActivity extends BaseActivity implements OnRefreshListener {

    private SmartRefreshLayout mSmrTradingContract;
    private RecyclerView mRyTradingContract;
    private ContractAdapter mContractAdapter;
    private RetrofitRequestInterface mRequestInterface;
    /**
     * Stays null when no login is saved; the requests are still sent with it.
     */
    private String mUserid;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_trading_contract, null);
        mSmrTradingContract = view.findViewById(R.id.smr_trading_contract);
        mRyTradingContract = view.findViewById(R.id.ry_trading_contract);
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        setBlackStatus("合同查询");
        setDividerShow(false);
        mSmrTradingContract.setRefreshHeader(new ClassicsHeader(this));
        mSmrTradingContract.setOnRefreshListener(this);
        // my/hetong answers every contract at once.
        mSmrTradingContract.setEnableLoadMore(false);
        mContractAdapter = new ContractAdapter();
        mRyTradingContract.setLayoutManager(new LinearLayoutManager(this));
        mRyTradingContract.setAdapter(mContractAdapter);
        // The saved login is read under the key "user_model" and cast to LoginStateBean.
        LoginStateBean loginStateBean = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (loginStateBean != null) {
            mUserid = loginStateBean.getUserId();
        }
        getContractData();
    }

    private void getContractData() {
        mRequestInterface.getServerTradingContractInfo(mUserid).enqueue(new ExtedRetrofitCallback<TradingContractBean>() {
            @Override
            public Class getClazz() {
                return TradingContractBean.class;
            }

            @Override
            public void responseSuccess(TradingContractBean bean) {
                // The refresh header is closed for both an empty and a full answer.
                mSmrTradingContract.finishRefresh();
                List<TradingContractBean.DataBean> data = bean == null ? null : bean.getData();
                // A null bean or a null or empty list shows the no-data state, and the adapter
                // keeps any rows it already held.
                if (data != null && data.size() > 0) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.Success);
                    mContractAdapter.setContracts(data);
                } else {
                    netWorkState(NetWorkHelperUtil.NetWorkState.NoData);
                }
            }

            @Override
            public void responseError() {
                // The base error handling runs before this page's own.
                super.responseError();
                mSmrTradingContract.finishRefresh();
                // The error state replaces the page only when there are no rows, so a failed
                // pull-to-refresh leaves the earlier contracts on screen.
                if (mContractAdapter.getItemCount() == 0) {
                    netWorkState(NetWorkHelperUtil.NetWorkState.Error);
                }
            }
        });
    }

    /**
     * Reads the steps of a contract and unfolds them.
     */
    private void getProgressData(final String index) {
        // The contract index is both the request argument and the key under which the adapter
        // keeps the answer.
        mRequestInterface.getServerTradingContractProgressInfo(index, mUserid).enqueue(new ExtedRetrofitCallback<TradingContractProgressBean>() {
            @Override
            public Class getClazz() {
                return TradingContractProgressBean.class;
            }

            @Override
            public void responseSuccess(TradingContractProgressBean bean) {
                List<TradingContractProgressBean.DataBean> steps = bean == null ? null : bean.getData();
                // With no steps the row stays folded and nothing is stored, so the next tap asks
                // the server again.
                if (steps == null || steps.isEmpty()) {
                    ToastUtils.show("暂无合同进度");
                    return;
                }
                mContractAdapter.showProgress(index, steps);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A successful answer goes through setContracts, which drops every stored step list and
        // folds every row.
        getContractData();
    }

    /**
     * Rows of contracts, each with its steps unfolded or folded.
     */
    class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {
        /**
         * The adapter's own copy of the rows, so the caller's list can change without affecting
         * what is shown.
         */
        private final List<TradingContractBean.DataBean> mContracts = new ArrayList<>();
        /** The steps read, by contract index. */
        private final Map<String, List<TradingContractProgressBean.DataBean>> mProgress = new HashMap<>();
        /**
         * Indexes of the rows now unfolded. Only showProgress adds to it, after storing the steps,
         * so every index here has steps in mProgress, and onBindViewHolder relies on that.
         */
        private final Set<String> mUnfolded = new HashSet<>();

        void setContracts(List<TradingContractBean.DataBean> contracts) {
            mContracts.clear();
            mContracts.addAll(contracts);
            mProgress.clear();
            mUnfolded.clear();
            notifyDataSetChanged();
        }

        /**
         * Every row is rebound because only the index is known here; contracts sharing an index
         * unfold together.
         */
        void showProgress(String index, List<TradingContractProgressBean.DataBean> steps) {
            mProgress.put(index, steps);
            mUnfolded.add(index);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TradingContractActivity.this)
                    .inflate(R.layout.item_trading_contract, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TradingContractBean.DataBean contract = mContracts.get(position);
            final String index = contract.getIndex();
            holder.mTvTitle.setText(contract.getBiaoti());
            holder.mTvStatus.setText(contract.getZhuangtai());
            holder.mTvNumber.setText("合同编号：" + text(contract.getBianhao()));
            holder.mTvAddress.setText("房屋地址：" + text(contract.getDizhi()));
            holder.mTvAmount.setText("合同金额：" + text(contract.getJine()));
            holder.mTvDate.setText("签约日期：" + text(contract.getShijian()));
            boolean unfolded = mUnfolded.contains(index);
            holder.mTvProgress.setText(unfolded ? "收起进度" : "查看进度");
            // A recycled holder may still show steps from another row, so the old step views are
            // removed before any are added.
            holder.mLlProgress.removeAllViews();
            holder.mLlProgress.setVisibility(unfolded ? View.VISIBLE : View.GONE);
            if (unfolded) {
                for (TradingContractProgressBean.DataBean step : mProgress.get(index)) {
                    holder.mLlProgress.addView(stepView(step));
                }
            }
            // The listener is set on every bind and captures this row's index.
            holder.mTvProgress.setOnClickListener(v -> {
                // Set.remove returns true only for an open row, so this branch folds it and
                // rebinds just that row.
                if (mUnfolded.remove(index)) {
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (mProgress.containsKey(index)) {
                    showProgress(index, mProgress.get(index));
                } else {
                    getProgressData(index);
                }
            });
        }

        /**
         * A step line: a done step in the accent colour with its date, an open one in grey.
         */
        private View stepView(TradingContractProgressBean.DataBean step) {
            TextView stepView = new TextView(TradingContractActivity.this);
            // Only the value 1 counts as done; any other value shows the step as open.
            boolean done = step.getWancheng() == 1;
            // The date follows the step name after two spaces, and only for a done step that has
            // one.
            String date = done && !TextUtils.isEmpty(step.getShijian()) ? "  " + step.getShijian() : "";
            stepView.setText((done ? "● " : "○ ") + step.getMingcheng() + date);
            stepView.setTextSize(13);
            stepView.setTextColor(ColorUtil.getColor(done ? R.color.orange_ec6c00 : R.color.gray_999999));
            // 4dp of space above and below each step line.
            stepView.setPadding(0, GeneralUtil.dip2px(4), 0, GeneralUtil.dip2px(4));
            stepView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return stepView;
        }

        private String text(String value) {
            // A null or empty field shows "-" after its label.
            return TextUtils.isEmpty(value) ? "-" : value;
        }

        @Override
        public int getItemCount() {
            return mContracts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mTvTitle;
            TextView mTvStatus;
            TextView mTvNumber;
            TextView mTvAddress;
            TextView mTvAmount;
            TextView mTvDate;
            TextView mTvProgress;
            LinearLayout mLlProgress;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvTitle = itemView.findViewById(R.id.tv_trading_contract_title);
                mTvStatus = itemView.findViewById(R.id.tv_trading_contract_status);
                mTvNumber = itemView.findViewById(R.id.tv_trading_contract_number);
                mTvAddress = itemView.findViewById(R.id.tv_trading_contract_address);
                mTvAmount = itemView.findViewById(R.id.tv_trading_contract_amount);
                mTvDate = itemView.findViewById(R.id.tv_trading_contract_date);
                mTvProgress = itemView.findViewById(R.id.tv_trading_contract_progress);
                mLlProgress = itemView.findViewById(R.id.ll_trading_contract_progress);
            }
        }
    }
}
