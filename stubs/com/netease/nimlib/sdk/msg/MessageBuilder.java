// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.ImMessageImpl;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Builds outgoing messages; send them with MsgService.sendMessage.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** A text message to sessionId. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return ImMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    /** A custom message carrying attachment, without text. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment);
    }

    /** A custom message carrying attachment, with an optional text (e.g. for the session list). */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return ImMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }
}
