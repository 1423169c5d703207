// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A session of the logged-in account with its last message, as listed by
 * MsgService.queryRecentContactsBlock.
 */
public interface RecentContact {
    /** The other party's account (the session id). */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** Uuid of the last message. */
    String getRecentMessageId();

    /** Sender of the last message. */
    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    /**
     * Text of the last message: its text, or for a custom message its text if it has one, else
     * the attachment's toString() when the attachment class defines one, else "[自定义消息]".
     */
    String getContent();

    /** Attachment of the last message, or null. */
    MsgAttachment getAttachment();

    /** Time of the last message. */
    long getTime();

    /** Incoming messages of this session not yet read. */
    int getUnreadCount();
}
