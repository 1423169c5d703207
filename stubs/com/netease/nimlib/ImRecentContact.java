// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * A snapshot of one session of an account: the other party, the last message, the unread count.
 */
final class ImRecentContact implements RecentContact {
    private final String contactId;
    private final ImMessageImpl last;
    private final int unreadCount;

    ImRecentContact(String contactId, ImMessageImpl last, int unreadCount) {
        this.contactId = contactId;
        this.last = last;
        this.unreadCount = unreadCount;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return last.getSessionType();
    }

    @Override
    public String getRecentMessageId() {
        return last.getUuid();
    }

    @Override
    public String getFromAccount() {
        return last.getFromAccount();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return last.getStatus();
    }

    @Override
    public String getContent() {
        return last.summary();
    }

    @Override
    public MsgAttachment getAttachment() {
        return last.getAttachment();
    }

    @Override
    public long getTime() {
        return last.getTime();
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        return "RecentContact{" + contactId + ", unread=" + unreadCount + ", " + getContent() + "}";
    }
}
