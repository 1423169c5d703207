// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/**
 * The one message class of the in-memory IM. A message is kept with its sender and receiver;
 * session id and direction are worked out from the logged-in account.
 */
public final class ImMessageImpl implements IMMessage {
    private final String uuid;
    private final String toAccount;
    private volatile String fromAccount;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final long time;
    private volatile MsgStatusEnum status;

    private ImMessageImpl(String from, String to, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                          String content, MsgAttachment attachment, MsgStatusEnum status) {
        this.uuid = UUID.randomUUID().toString();
        this.fromAccount = from;
        this.toAccount = to;
        this.sessionType = sessionType == null ? SessionTypeEnum.P2P : sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = System.currentTimeMillis();
        this.status = status;
    }

    /** A message built to be sent to sessionId; the sender is set when it is sent. */
    public static ImMessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                         String content, MsgAttachment attachment) {
        return new ImMessageImpl(null, sessionId, sessionType, msgType, content, attachment, MsgStatusEnum.sending);
    }

    /** A message that another account sent to account to. */
    static ImMessageImpl incoming(String from, String to, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        return new ImMessageImpl(from, to, SessionTypeEnum.P2P, msgType, content, attachment, MsgStatusEnum.unread);
    }

    /** Receiver's account. */
    public String getToAccount() {
        return toAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /** True when this message was sent to account by someone else. */
    boolean isIncomingFor(String account) {
        return account != null && account.equals(toAccount) && fromAccount != null && !fromAccount.equals(account);
    }

    /** True when account sent or received this message. */
    boolean involves(String account) {
        return account != null && (account.equals(toAccount) || account.equals(fromAccount));
    }

    /** The other party of this message for account. */
    String otherParty(String account) {
        return isIncomingFor(account) ? fromAccount : toAccount;
    }

    /** Text for lists: the text, or for a custom message its text or a digest of its attachment. */
    String summary() {
        if (msgType == MsgTypeEnum.text || (content != null && content.length() > 0)) {
            return content == null ? "" : content;
        }
        if (attachment != null) {
            try {
                if (attachment.getClass().getMethod("toString").getDeclaringClass() != Object.class) {
                    return attachment.toString();
                }
            } catch (NoSuchMethodException ignored) {
                // toString always exists
            }
        }
        return "[自定义消息]";
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return otherParty(ImClient.get().getAccount());
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return isIncomingFor(ImClient.get().getAccount()) ? MsgDirectionEnum.In : MsgDirectionEnum.Out;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public String getAttachStr() {
        return attachment == null ? null : attachment.toJson(false);
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + ", " + fromAccount + " -> " + toAccount + ", " + msgType + ", " + status + ", " + summary() + "}";
    }
}
