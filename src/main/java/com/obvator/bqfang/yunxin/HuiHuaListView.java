package com.obvator.bqfang.yunxin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obvator.bqfang.R;
import com.obvator.bqfang.yunxin.adapter.HuiHuaListAdapter;
import com.obvator.bqfang.yunxin.session.SessionHelper;

import java.util.List;

/**
 * 会话列表: the IM sessions of the logged-in account, newest first, with the last message, its
 * time and the unread count. While it is on screen it follows the IM: changed sessions come in
 * through observeRecentContact, and a login or logout reloads the list. A tap opens the chat.
 * Used by the messages tab (fragment_xiaoxi) and so by HuiHuaListActivity.
 */
public class HuiHuaListView extends FrameLayout {
    private RecyclerView mRyHuiHuaList;
    private TextView mTvNoData;
    private HuiHuaListAdapter mAdapter;

    /** Sessions whose last message or unread count changed. */
    private final Observer<List<RecentContact>> mRecentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            if (isLoggedIn()) {
                mAdapter.updateContactData(contacts);
                showState();
            }
        }
    };

    /** A login shows the account's sessions, a logout or kick-out empties the list. */
    private final Observer<StatusCode> mStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            loadContacts();
        }
    };

    public HuiHuaListView(Context context) {
        this(context, null);
    }

    public HuiHuaListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuiHuaListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRyHuiHuaList = new RecyclerView(context);
        mRyHuiHuaList.setId(R.id.social_ry_hui_hua_list);
        mRyHuiHuaList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HuiHuaListAdapter(context) {
            @Override
            public void onClickSession(RecentContact contact) {
                super.onClickSession(contact);
                SessionHelper.startP2PSession(getContext(), contact.getContactId());
            }
        };
        mRyHuiHuaList.setAdapter(mAdapter);
        addView(mRyHuiHuaList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTvNoData = new TextView(context);
        mTvNoData.setId(R.id.social_tv_hui_hua_no_data);
        mTvNoData.setGravity(Gravity.CENTER);
        mTvNoData.setTextSize(14);
        mTvNoData.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        addView(mTvNoData, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusObserver, true);
        loadContacts();
    }

    @Override
    protected void onDetachedFromWindow() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusObserver, false);
        super.onDetachedFromWindow();
    }

    /**
     * Coming back to the screen (from a chat or the login screen) reads the sessions again.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            loadContacts();
        }
    }

    /**
     * Reads the sessions of the logged-in account; without a login the list is empty.
     */
    public void loadContacts() {
        if (isLoggedIn()) {
            mAdapter.setContactData(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        } else {
            mAdapter.setContactData(null);
        }
        showState();
    }

    private static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /** The list, or a line saying why it is empty. */
    private void showState() {
        if (mAdapter.getItemCount() > 0) {
            mRyHuiHuaList.setVisibility(View.VISIBLE);
            mTvNoData.setVisibility(View.GONE);
        } else {
            mRyHuiHuaList.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText(isLoggedIn() ? "暂无消息" : "登录后查看消息");
        }
    }
}
