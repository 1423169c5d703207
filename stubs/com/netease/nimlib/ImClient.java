// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client side of the in-memory IM: login state, the services handed out by
 * NIMClient.getService, and the observers. Events and callbacks run on the main thread.
 */
public final class ImClient implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    /** Response codes used in onFailed. */
    static final int CODE_BAD_TOKEN = 302;
    static final int CODE_NO_ACCOUNT = 404;
    static final int CODE_BAD_PARAM = 414;
    static final int CODE_FORBIDDEN = 422;
    static final int CODE_NOT_LOGGED_IN = 1000;

    private static final ImClient INSTANCE = new ImClient();

    private volatile String account;
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile int kickedClientType;
    private volatile String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private volatile boolean notificationOn;
    private volatile StatusBarNotificationConfig notificationConfig;
    private volatile Context context;

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();

    private ImClient() {
    }

    public static ImClient get() {
        return INSTANCE;
    }

    /** Runs r on the main thread, after the current work. */
    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- state ----

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    public void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    private void setStatus(final StatusCode code) {
        status = code;
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> o : statusObservers) {
                    o.onEvent(code);
                }
            }
        });
    }

    /** Puts the client out with code (KICKOUT, FORBIDDEN ...) if it is logged in. */
    void kick(StatusCode code, int byClientType) {
        if (status != StatusCode.LOGINED) {
            return;
        }
        kickedClientType = byClientType;
        account = null;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        setStatus(code);
    }

    void resetState() {
        account = null;
        kickedClientType = 0;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        status = StatusCode.UNLOGIN;
    }

    // ---- AuthService ----

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return doLogin(info, false);
    }

    /**
     * The login made at start-up from saved credentials (NIMClient.init): a refusal is also
     * reported to the online status observers, as PWD_ERROR or FORBIDDEN.
     */
    public void autoLogin(LoginInfo info) {
        doLogin(info, true);
    }

    private AbortableFuture<LoginInfo> doLogin(final LoginInfo info, final boolean auto) {
        final ImFuture<LoginInfo> future = new ImFuture<>();
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            if (auto) {
                setStatus(StatusCode.PWD_ERROR);
            }
            future.fail(info == null || isEmpty(info.getAccount()) ? CODE_NO_ACCOUNT : CODE_BAD_TOKEN);
            return future;
        }
        // Unlike the real SDK, which checks the account and token with the NetEase server, this
        // stub accepts any non-empty token on the next main-loop turn. The only refusal is an
        // account that LocalImServer marks as forbidden.
        setStatus(StatusCode.LOGINING);
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (future.isAborted()) {
                    if (status == StatusCode.LOGINING) {
                        setStatus(StatusCode.UNLOGIN);
                    }
                    return;
                }
                if (LocalImServer.isForbidden(info.getAccount())) {
                    setStatus(auto ? StatusCode.FORBIDDEN : StatusCode.UNLOGIN);
                    future.fail(CODE_FORBIDDEN);
                    return;
                }
                account = info.getAccount();
                kickedClientType = 0;
                chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
                setStatus(StatusCode.LOGINED);
                future.succeed(info);
            }
        });
        return future;
    }

    @Override
    public void logout() {
        boolean wasIn = status != StatusCode.UNLOGIN || account != null;
        account = null;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        if (wasIn) {
            setStatus(StatusCode.UNLOGIN);
        }
    }

    @Override
    public int getKickedClientType() {
        return kickedClientType;
    }

    // ---- AuthServiceObserver ----

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    // ---- MsgService ----

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        final ImFuture<Void> future = new ImFuture<>();
        if (!(msg instanceof ImMessageImpl)) {
            future.exception(new IllegalArgumentException("message not built by MessageBuilder: " + msg));
            return future;
        }
        final ImMessageImpl m = (ImMessageImpl) msg;
        final String me = account;
        if (isEmpty(m.getToAccount())) {
            m.setStatus(MsgStatusEnum.fail);
            notifyMsgStatus(m);
            future.fail(CODE_BAD_PARAM);
            return future;
        }
        if (status != StatusCode.LOGINED || me == null) {
            m.setStatus(MsgStatusEnum.fail);
            notifyMsgStatus(m);
            future.fail(CODE_NOT_LOGGED_IN);
            return future;
        }
        m.setFromAccount(me);
        m.setStatus(MsgStatusEnum.sending);
        LocalImServer.store(m);
        notifyMsgStatus(m);
        // The real SDK sends the message through the NetEase server. Here it is only stored in
        // LocalImServer, and once the client is logged in and a receiver is set, it is marked
        // success on the next main-loop turn.
        postToMain(new Runnable() {
            @Override
            public void run() {
                m.setStatus(MsgStatusEnum.success);
                notifyMsgStatus(m);
                notifyRecent(me, m.getToAccount());
                future.succeed(null);
            }
        });
        return future;
    }

    @Override
    public List<IMMessage> queryMessageListBySessionBlock(String other, SessionTypeEnum sessionType) {
        return LocalImServer.messagesBetween(account, other);
    }

    @Override
    public IMMessage queryLastMessage(String other, SessionTypeEnum sessionType) {
        return LocalImServer.lastBetween(account, other);
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return LocalImServer.recentContacts(account);
    }

    @Override
    public void clearUnreadCount(String other, SessionTypeEnum sessionType) {
        String me = account;
        if (me != null && other != null && LocalImServer.markRead(me, other) > 0) {
            notifyRecent(me, other);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        String me = account;
        return me == null ? 0 : LocalImServer.totalUnread(me);
    }

    @Override
    public void setChattingAccount(String other, SessionTypeEnum sessionType) {
        chattingAccount = other == null ? MSG_CHATTING_ACCOUNT_NONE : other;
        clearUnreadCount(other, sessionType);
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    // ---- events ----

    /** A message from another account has been stored. */
    void onIncoming(final ImMessageImpl m) {
        final String me = account;
        if (me == null || status != StatusCode.LOGINED || !m.isIncomingFor(me)) {
            return;
        }
        if (m.getFromAccount().equals(chattingAccount)) {
            m.setStatus(MsgStatusEnum.read);
        } else if (notificationOn) {
            ImNotifier.show(context, notificationConfig, m);
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                List<IMMessage> list = Collections.<IMMessage>singletonList(m);
                for (Observer<List<IMMessage>> o : receiveObservers) {
                    o.onEvent(list);
                }
            }
        });
        notifyRecent(me, m.getFromAccount());
    }

    private void notifyMsgStatus(final IMMessage m) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (Observer<IMMessage> o : msgStatusObservers) {
                    o.onEvent(m);
                }
            }
        });
    }

    private void notifyRecent(final String me, final String other) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                RecentContact c = LocalImServer.recentContact(me, other);
                if (c == null || !me.equals(account)) {
                    return;
                }
                List<RecentContact> list = new ArrayList<>();
                list.add(c);
                for (Observer<List<RecentContact>> o : recentObservers) {
                    o.onEvent(list);
                }
            }
        });
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
