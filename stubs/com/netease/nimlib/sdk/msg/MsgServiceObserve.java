// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Message events of the logged-in account, delivered on the main thread. Get it with
 * NIMClient.getService(MsgServiceObserve.class). Pass the same observer instance to remove it.
 */
public interface MsgServiceObserve {
    /** Incoming messages, once stored. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Sessions whose last message or unread count changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** Outgoing messages whose status changed (sending, success, fail). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
