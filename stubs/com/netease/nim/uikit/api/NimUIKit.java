// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.ImClient;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Entry point of the IM screens: login with the account kept for the screens, opening a chat,
 * and the view holders of custom messages.
 */
public final class NimUIKit {
    private static final String TAG = "NimUIKit";

    private static Context context;
    private static volatile String account;
    private static boolean watchingStatus;

    /** Clears the account when the IM logs out or is put out. */
    private static final Observer<StatusCode> STATUS_WATCHER = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.UNLOGIN || code.wontAutoLogin()) {
                account = null;
            }
        }
    };

    private NimUIKit() {
    }

    /** Keeps the application context for the screens and the IM's notifications. */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        ImClient.get().setContext(context);
        watchStatus();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Logs in to the IM; on success the account is kept (getAccount) and the login data counts
     * as loaded (LoginSyncDataStatusObserver), then callback is told.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        watchStatus();
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                LoginSyncDataStatusObserver.getInstance().onSyncCompleted();
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    /** The account of the IM screens: the last logged-in one, null after logout. */
    public static String getAccount() {
        return account;
    }

    /** Sets the account of the screens (e.g. at start-up, from the saved login). */
    public static void setAccount(String value) {
        account = value;
    }

    /** Opens the one-to-one chat with account. */
    public static void startP2PSession(Context context, String account) {
        if (account == null || account.isEmpty()) {
            Log.w(TAG, "startP2PSession without an account");
            return;
        }
        P2PMessageActivity.start(context, account);
    }

    /** Custom messages whose attachment is of class attach are shown by viewHolder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    private static synchronized void watchStatus() {
        if (!watchingStatus) {
            watchingStatus = true;
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(STATUS_WATCHER, true);
        }
    }
}
