// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * A chat message. Build one with MessageBuilder and send it with MsgService.sendMessage.
 */
public interface IMMessage extends Serializable {
    /** Unique id of the message. */
    String getUuid();

    /** The other party's account, seen from the logged-in account. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    /** Out when sent by the logged-in account (or not sent yet), In otherwise. */
    MsgDirectionEnum getDirect();

    /** Sender's account; null until the message is sent. */
    String getFromAccount();

    /** Creation time, in milliseconds since the epoch. */
    long getTime();

    /** Text of a text message; the optional text of a custom message. */
    String getContent();

    /** Attachment of a custom message, null otherwise. */
    MsgAttachment getAttachment();

    /** The attachment as JSON text (toJson(false)), or null without attachment. */
    String getAttachStr();

    MsgStatusEnum getStatus();

    /** True when other is the same message (same uuid). */
    boolean isTheSame(IMMessage other);
}
