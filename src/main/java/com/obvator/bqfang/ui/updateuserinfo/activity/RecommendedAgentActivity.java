package com.obvator.bqfang.ui.updateuserinfo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.MainActivity;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.InductionRecommendedAgentAdapter;
import com.obvator.bqfang.ui.induction.model.InductionRecommendedBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.DialogLogingUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.RequestUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;

/**
 * 推荐经纪人: the user picks the agent who serves them. The agents come from search/yuangong,
 * narrowed by the keyword typed in the search field; a tap picks a row and Save stores the pick
 * with user/change/emp.
 * <p>
 * After a login without an agent the login screen opens this with "isRecommended" true: Cancel
 * then reads "跳过", and both skipping and saving go on to the main screen (the login screen has
 * closed). Opened from the personal page (request code 2100), a save returns RESULT_OK with the
 * extras "empid" and "empname", and Cancel closes without a change.
 */
public class RecommendedAgentActivity extends BaseActivity implements View.OnClickListener {

    private static final long SEARCH_DELAY = 300;

    private LinearLayout mLyRecommendedAgentTop;
    private TextView mTvRecommendedAgentCancel;
    private TextView mTvRecommendedAgentSave;
    private TextView mTvRecommendedAgentTips;
    private ClearEditText mCetRecommendedAgentSearch;
    private RecyclerView mRyRecommendedAgent;
    private TextView mTvRecommendedAgentNoData;

    private InductionRecommendedAgentAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    /**
     * True when opened right after a login (see the class comment).
     */
    private boolean isRecommended;
    /**
     * The agents the list shows, and the picked one's position in it (-1 while none is).
     */
    private List<InductionRecommendedBean.DataBean> mAgents;
    private int mSelectedPosition = -1;
    private Call<BaseJsonBean> mSearchCall;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSearchRunnable = this::getAgentInfo;
    private boolean mFirstLoad = true;
    private Dialog loadingDialog;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_recommended_agent, null);
        mLyRecommendedAgentTop = view.findViewById(R.id.ly_recommended_agent_top);
        mTvRecommendedAgentCancel = view.findViewById(R.id.tv_recommended_agent_cancel);
        mTvRecommendedAgentSave = view.findViewById(R.id.tv_recommended_agent_save);
        mTvRecommendedAgentTips = view.findViewById(R.id.tv_recommended_agent_tips);
        mCetRecommendedAgentSearch = view.findViewById(R.id.cet_recommended_agent_search);
        mRyRecommendedAgent = view.findViewById(R.id.ry_recommended_agent);
        mTvRecommendedAgentNoData = view.findViewById(R.id.tv_recommended_agent_no_data);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        // The layout has its own bar with Cancel and Save, so the frame's title bar is hidden and
        // the bar is pushed below the status bar.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        mLyRecommendedAgentTop.setPadding(0, getStatusBarHeight(), 0, 0);

        isRecommended = getIntent().getBooleanExtra("isRecommended", false);
        mTvRecommendedAgentCancel.setText(isRecommended ? "跳过" : "取消");
        mTvRecommendedAgentTips.setVisibility(isRecommended ? View.VISIBLE : View.GONE);
        mTvRecommendedAgentCancel.setOnClickListener(this);
        mTvRecommendedAgentSave.setOnClickListener(this);

        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        mAdapter = new InductionRecommendedAgentAdapter(this);
        mAdapter.setOnItemClickListener((position, view) -> {
            mSelectedPosition = position;
            markSelection();
        });
        mRyRecommendedAgent.setLayoutManager(new LinearLayoutManager(this));
        mRyRecommendedAgent.setAdapter(mAdapter);
        // Rows are recycled, so each row is marked again whenever it comes onto the screen.
        mRyRecommendedAgent.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                markRow(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        mCetRecommendedAgentSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mHandler.removeCallbacks(mSearchRunnable);
                mHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        mCetRecommendedAgentSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mHandler.removeCallbacks(mSearchRunnable);
                hideKeyboard();
                getAgentInfo();
                return true;
            }
            return false;
        });
        getAgentInfo();
    }

    /**
     * Asks search/yuangong for the agents matching the keyword (all of them for an empty one). A
     * newer search cancels the one in flight, so an older answer never replaces a newer one.
     */
    private void getAgentInfo() {
        String keyword = mCetRecommendedAgentSearch.getText() == null ? "" : mCetRecommendedAgentSearch.getText().toString().trim();
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        Call<BaseJsonBean> call = mRequestInterface.getAgentInfo(TextUtils.isEmpty(keyword) ? null : keyword, mUserId);
        mSearchCall = call;
        call.enqueue(new ExtedRetrofitCallback<InductionRecommendedBean>() {
            @Override
            public void responseSuccess(InductionRecommendedBean bean) {
                mSearchCall = null;
                showPage();
                showAgents(bean == null ? null : bean.getData());
            }

            @Override
            public void responseError() {
                super.responseError();
                mSearchCall = null;
                showPage();
                showAgents(null);
            }

            @Override
            public Class getClazz() {
                return InductionRecommendedBean.class;
            }
        });
    }

    private void showPage() {
        if (mFirstLoad) {
            mFirstLoad = false;
            netWorkState(NetWorkHelperUtil.NetWorkState.Success);
        }
    }

    /**
     * A new list drops the pick, since its position no longer names the same agent.
     */
    private void showAgents(List<InductionRecommendedBean.DataBean> agents) {
        boolean has = agents != null && !agents.isEmpty();
        mAgents = has ? agents : null;
        mSelectedPosition = -1;
        mAdapter.setRecommendedAgentListData(mAgents);
        mAdapter.notifyDataSetChanged();
        mRyRecommendedAgent.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvRecommendedAgentNoData.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    private void markSelection() {
        for (int i = 0; i < mRyRecommendedAgent.getChildCount(); i++) {
            markRow(mRyRecommendedAgent.getChildAt(i));
        }
    }

    /**
     * The picked row gets the light orange background, the others stay white.
     */
    private void markRow(View row) {
        int position = mRyRecommendedAgent.getChildAdapterPosition(row);
        boolean selected = position != RecyclerView.NO_POSITION && position == mSelectedPosition;
        row.setBackgroundColor(ColorUtil.getColor(selected ? R.color.orange_FFF2E1 : R.color.white));
        row.setSelected(selected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommended_agent_cancel:
                hideKeyboard();
                leave();
                break;
            case R.id.tv_recommended_agent_save:
                if (mAgents == null || mSelectedPosition < 0 || mSelectedPosition >= mAgents.size()) {
                    ToastUtils.show("请选择经纪人");
                    return;
                }
                hideKeyboard();
                saveRecommendedAgent(mAgents.get(mSelectedPosition));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the picked agent as the user's own with user/change/emp.
     */
    private void saveRecommendedAgent(InductionRecommendedBean.DataBean agent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", mUserId);
            jsonObject.put("empid", agent.getIndex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = DialogLogingUtil.createLoadingDialog(this, "请稍等");
        mRequestInterface.psotUpdataRecommendedInfo(RequestUtil.getReuqestBody(jsonObject)).enqueue(new ExtedRetrofitCallback<BaseJsonBean>() {
            @Override
            public void responseSuccess(BaseJsonBean data) {
                DialogLogingUtil.closeDialog(loadingDialog);
                if (data != null && data.isSuccess()) {
                    ToastUtils.show("保存成功");
                    if (isRecommended) {
                        goMain();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("empid", agent.getIndex());
                        intent.putExtra("empname", agent.getXingming());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.show(data == null || TextUtils.isEmpty(data.getMes()) ? "保存失败" : data.getMes());
                }
            }

            @Override
            public void responseError() {
                super.responseError();
                DialogLogingUtil.closeDialog(loadingDialog);
            }

            @Override
            public Class getClazz() {
                return BaseJsonBean.class;
            }
        });
    }

    /**
     * Cancel, skip or back: after a login the user goes on to the main screen, otherwise the screen
     * just closes.
     */
    private void leave() {
        if (isRecommended) {
            goMain();
        } else {
            finish();
        }
    }

    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("loginToMain", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void back(View view) {
        leave();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mCetRecommendedAgentSearch.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mSearchRunnable);
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        DialogLogingUtil.closeDialog(loadingDialog);
        super.onDestroy();
    }
}
