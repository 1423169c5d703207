/*
 * Lets the user pick one agent from a server-searched list and returns that agent's id, store id
 * and name. Typing is debounced through mHandler: each change re-posts mSearchRunnable
 * SEARCH_DELAY later, and the keyboard's search action runs it at once. getRefereesInfo cancels
 * the call in flight and keeps the new one in mSearchCall. Each answer passes through showPage and
 * showAgents, which replace mAgents and reset the pick. A tap sets mSelectedPosition and repaints
 * the rows on screen through markRow, and Save reads mAgents at that position.
 */
package com.obvator.bqfang.ui.induction.activity;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;
import com.obvator.bqfang.base.BaseActivity;
import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitRequestInterface;
import com.obvator.bqfang.network.RetrofitUtils;
import com.obvator.bqfang.ui.activity.login.model.LoginStateBean;
import com.obvator.bqfang.ui.induction.adapter.InductionRecommendedAgentAdapter;
import com.obvator.bqfang.ui.induction.model.InductionRecommendedBean;
import com.obvator.bqfang.utils.BaseJsonBean;
import com.obvator.bqfang.utils.ColorUtil;
import com.obvator.bqfang.utils.NetWorkHelperUtil;
import com.obvator.bqfang.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 选择推荐人: the referee of an onboarding application. The agents who can be named come from
 * hr/reference-info, narrowed by the keyword typed in the search field. A tap picks a row, Save
 * hands the pick back to HandleInductionActivity with result code 4002 and the extras
 * "RecommendedIndex" (the agent), "RecommendedDptIndex" (the agent's store) and "RecommendedName";
 * Cancel closes without a pick.
 */
public class InductionRecommendedAgentActivity extends BaseActivity {

    /**
     * The result code HandleInductionActivity reads the referee under.
     */
    private static final int RESULT_RECOMMENDED = 4002;
    /**
     * Milliseconds of quiet before a typed keyword is searched. Two characters typed 200 ms apart
     * send one request, 300 ms after the second.
     */
    private static final long SEARCH_DELAY = 300;

    @BindView(R.id.tv_recommeded_agent_cancel)
    TextView mTvRecommededAgentCancel;
    @BindView(R.id.tv_recommeded_agent_save)
    TextView mTvRecommededAgentSave;
    @BindView(R.id.cet_recommended_agent)
    ClearEditText mCetRecommendedAgent;
    @BindView(R.id.ry_recommended_agent_list)
    RecyclerView mRyRecommendedAgentList;
    @BindView(R.id.tv_recommeded_agent_no_data)
    TextView mTvRecommededAgentNoData;

    /**
     * The ButterKnife binding of the annotated views, released in onDestroy.
     */
    private Unbinder bind;
    private View mTopBar;
    private InductionRecommendedAgentAdapter mAdapter;
    private RetrofitRequestInterface mRequestInterface;
    private String mUserId;
    /**
     * The agents the list shows, and the picked one's position in it (-1 while none is).
     */
    private List<InductionRecommendedBean.DataBean> mAgents;
    private int mSelectedPosition = -1;
    /**
     * The call still in flight, or null once it has answered; kept so that a newer search or
     * onDestroy can cancel it.
     */
    private Call<BaseJsonBean> mSearchCall;
    /**
     * Bound to the main looper, so the debounced search runs on the UI thread where the field is
     * read.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSearchRunnable = this::getRefereesInfo;
    /**
     * True until the first answer, success or failure, so the page state is set once and later
     * searches leave it alone.
     */
    private boolean mFirstLoad = true;

    @Override
    public View createView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_induction_recommended_agent, null);
        bind = ButterKnife.bind(this, view);
        mTopBar = view.findViewById(R.id.ly_recommended_agent_top);
        return view;
    }

    @Override
    public void initAction() {
        super.initAction();
        // The layout has its own bar with Cancel and Save, so the frame's title bar is hidden and
        // the layout is pushed below the status bar.
        setTitleLayout(View.GONE);
        setDividerShow(false);
        // Only the top padding changes: the status bar's height replaces the bar's top padding,
        // and the other three sides keep their layout values.
        mTopBar.setPadding(mTopBar.getPaddingLeft(), getStatusBarHeight(), mTopBar.getPaddingRight(), mTopBar.getPaddingBottom());
        LoginStateBean userModel = (LoginStateBean) SharedPreferencesUtil.getObject(this, "user_model");
        if (userModel != null) {
            mUserId = userModel.getUserId();
        }
        mRequestInterface = RetrofitUtils.getRetrofitRequestInterface();

        mAdapter = new InductionRecommendedAgentAdapter(this);
        // The tap only records the position and repaints the rows now in view; the rest are
        // painted as they attach.
        mAdapter.setOnItemClickListener((position, view) -> {
            mSelectedPosition = position;
            markSelection();
        });
        mRyRecommendedAgentList.setLayoutManager(new LinearLayoutManager(this));
        mRyRecommendedAgentList.setAdapter(mAdapter);
        // Rows are recycled, so each row is marked again whenever it comes onto the screen.
        mRyRecommendedAgentList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // A recycled row keeps the background of its last position, so its mark is worked
                // out again from mSelectedPosition.
                markRow(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        mCetRecommendedAgent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dropping the pending run first means only the last change within SEARCH_DELAY
                // starts a search.
                mHandler.removeCallbacks(mSearchRunnable);
                mHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
            }
        });
        mCetRecommendedAgent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The pending debounced run is dropped so the same keyword is not sent a second
                // time.
                mHandler.removeCallbacks(mSearchRunnable);
                hideKeyboard();
                getRefereesInfo();
                // Returning true consumes the search action; any other action returns false and
                // gets its default handling.
                return true;
            }
            return false;
        });
        // With an empty field this first request asks for all agents.
        getRefereesInfo();
    }

    /**
     * Asks for the agents matching the keyword (all of them for an empty one). A newer search
     * cancels the one in flight, so an older answer never replaces a newer one.
     */
    private void getRefereesInfo() {
        // Trimmed, so a field holding only spaces counts as empty.
        String keyword = mCetRecommendedAgent.getText().toString().trim();
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        // An empty keyword is sent as null rather than as an empty string.
        Call<BaseJsonBean> call = mRequestInterface.getRefereesInfo(TextUtils.isEmpty(keyword) ? null : keyword, mUserId);
        mSearchCall = call;
        call.enqueue(new ExtedRetrofitCallback<InductionRecommendedBean>() {
            @Override
            public void responseSuccess(InductionRecommendedBean bean) {
                // Cleared so that the next search and onDestroy do not cancel a call that has
                // already finished.
                mSearchCall = null;
                showPage();
                showAgents(bean == null ? null : bean.getData());
            }

            @Override
            public void responseError() {
                super.responseError();
                mSearchCall = null;
                showPage();
                // A failed search shows the no-data text and drops the pick, as an empty answer
                // does.
                showAgents(null);
            }

            @Override
            public Class getClazz() {
                return InductionRecommendedBean.class;
            }
        });
    }

    private void showPage() {
        // Only the first answer changes the page state; later searches just replace the list.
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
        // An empty list is stored as null, so Save's null check covers both cases.
        mAgents = has ? agents : null;
        mSelectedPosition = -1;
        mAdapter.setRecommendedAgentListData(mAgents);
        mAdapter.notifyDataSetChanged();
        mRyRecommendedAgentList.setVisibility(has ? View.VISIBLE : View.GONE);
        mTvRecommededAgentNoData.setVisibility(has ? View.GONE : View.VISIBLE);
    }

    private void markSelection() {
        // Only the attached children are walked; rows off screen are marked by the attach listener
        // when they come back.
        for (int i = 0; i < mRyRecommendedAgentList.getChildCount(); i++) {
            markRow(mRyRecommendedAgentList.getChildAt(i));
        }
    }

    /**
     * The picked row gets the light orange background, the others stay white.
     */
    private void markRow(View row) {
        int position = mRyRecommendedAgentList.getChildAdapterPosition(row);
        // NO_POSITION is -1, the same value as "none picked". Without the first test, a row with
        // no position would be marked whenever nothing is picked.
        boolean selected = position != RecyclerView.NO_POSITION && position == mSelectedPosition;
        row.setBackgroundColor(ColorUtil.getColor(selected ? R.color.orange_FFF2E1 : R.color.white));
        row.setSelected(selected);
    }

    @OnClick({R.id.tv_recommeded_agent_cancel, R.id.tv_recommeded_agent_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recommeded_agent_cancel:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_recommeded_agent_save:
                // Refuses when there is no list, no pick, or a pick past the end. For example, a
                // pick of 5 with 5 agents is refused.
                if (mAgents == null || mSelectedPosition < 0 || mSelectedPosition >= mAgents.size()) {
                    ToastUtils.show("请选择推荐人");
                    return;
                }
                InductionRecommendedBean.DataBean agent = mAgents.get(mSelectedPosition);
                Intent intent = new Intent();
                intent.putExtra("RecommendedIndex", agent.getIndex());
                intent.putExtra("RecommendedDptIndex", agent.getMengdianid());
                intent.putExtra("RecommendedName", agent.getXingming());
                // The result is set before finish so HandleInductionActivity receives the extras
                // under 4002.
                setResult(RESULT_RECOMMENDED, intent);
                hideKeyboard();
                finish();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mCetRecommendedAgent.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The pending debounced run and the call in flight are stopped so that no search starts
        // after the screen closes.
        mHandler.removeCallbacks(mSearchRunnable);
        if (mSearchCall != null) {
            mSearchCall.cancel();
        }
        super.onDestroy();
        // Unbound after super.onDestroy, once nothing else uses the bound views.
        if (bind != null) {
            bind.unbind();
        }
    }
}
