// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Sending and querying messages of the logged-in account. Get it with
 * NIMClient.getService(MsgService.class).
 */
public interface MsgService {
    /** Account value for setChattingAccount: no chat is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /**
     * Sends msg. When logged in it is stored in its session at once (status sending, then
     * success) and the callback reports success; when not logged in it fails with 1000 and is not
     * stored; without a session id it fails with 414. Sending again a message already stored
     * (same uuid) updates it instead of adding it twice, whatever resend says.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Messages of a session of the logged-in account, oldest first (empty if not logged in). */
    List<IMMessage> queryMessageListBySessionBlock(String account, SessionTypeEnum sessionType);

    /** Last message of a session of the logged-in account, or null. */
    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    /** Sessions of the logged-in account with their last message, newest first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Marks the incoming messages of a session as read. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Unread incoming messages over all sessions of the logged-in account. */
    int getTotalUnreadCount();

    /**
     * Tells which chat is open (MSG_CHATTING_ACCOUNT_NONE for none). Messages arriving in the
     * open chat are marked read at once and raise no status bar notification.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
