// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server side of the in-memory IM, kept per process: every message of every account, and
 * the banned accounts. Besides what the client services use, it lets the other side of a chat
 * act on this machine (an agent's reply, a kick-out, a ban), for the stand-in backend and tests.
 */
public final class LocalImServer {
    private static final List<ImMessageImpl> MESSAGES = new ArrayList<>();
    private static final Set<String> FORBIDDEN = new HashSet<>();

    private LocalImServer() {
    }

    // ---- hooks for the other side of a chat ----

    /**
     * Account from sends text to account to. If to is logged in, it is told at once (incoming
     * message and session observers, notification). Returns the stored message, or null when an
     * account is empty.
     */
    public static IMMessage deliverText(String from, String to, String text) {
        return deliver(ImMessageImpl.incoming(from, to, MsgTypeEnum.text, text == null ? "" : text, null));
    }

    /** Account from sends a custom message carrying attachment to account to; see deliverText. */
    public static IMMessage deliverCustom(String from, String to, MsgAttachment attachment) {
        return deliver(ImMessageImpl.incoming(from, to, MsgTypeEnum.custom, null, attachment));
    }

    private static IMMessage deliver(ImMessageImpl m) {
        if (isEmpty(m.getFromAccount()) || isEmpty(m.getToAccount())) {
            return null;
        }
        store(m);
        ImClient.get().onIncoming(m);
        return m;
    }

    /** Another login of the same account kicks this client out (status KICKOUT). */
    public static void kickOut(int clientType) {
        ImClient.get().kick(StatusCode.KICKOUT, clientType);
    }

    /** Bans account: a client logged in with it is put out (FORBIDDEN), later logins fail (422). */
    public static void forbid(String account) {
        synchronized (LocalImServer.class) {
            FORBIDDEN.add(account);
        }
        if (account != null && account.equals(ImClient.get().getAccount())) {
            ImClient.get().kick(StatusCode.FORBIDDEN, 0);
        }
    }

    /** Lifts a ban. */
    public static synchronized void allow(String account) {
        FORBIDDEN.remove(account);
    }

    /** Every stored message, oldest first. */
    public static synchronized List<IMMessage> allMessages() {
        return new ArrayList<IMMessage>(MESSAGES);
    }

    /** Forgets every message and ban and logs the client out, leaving observers registered. */
    public static void reset() {
        synchronized (LocalImServer.class) {
            MESSAGES.clear();
            FORBIDDEN.clear();
        }
        ImClient.get().resetState();
    }

    // ---- used by the client services ----

    static synchronized boolean isForbidden(String account) {
        return FORBIDDEN.contains(account);
    }

    /** Adds m, or replaces the stored message with the same uuid. */
    static synchronized void store(ImMessageImpl m) {
        for (int i = 0; i < MESSAGES.size(); i++) {
            if (MESSAGES.get(i).getUuid().equals(m.getUuid())) {
                MESSAGES.set(i, m);
                return;
            }
        }
        MESSAGES.add(m);
    }

    /** Messages between me and other, oldest first. */
    static synchronized List<IMMessage> messagesBetween(String me, String other) {
        List<IMMessage> list = new ArrayList<>();
        if (isEmpty(me) || isEmpty(other)) {
            return list;
        }
        for (ImMessageImpl m : MESSAGES) {
            if (m.involves(me) && other.equals(m.otherParty(me))) {
                list.add(m);
            }
        }
        return list;
    }

    static synchronized ImMessageImpl lastBetween(String me, String other) {
        List<IMMessage> list = messagesBetween(me, other);
        return list.isEmpty() ? null : (ImMessageImpl) list.get(list.size() - 1);
    }

    /** The sessions of me, newest last message first. */
    static synchronized List<RecentContact> recentContacts(String me) {
        Map<String, ImMessageImpl> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        if (!isEmpty(me)) {
            for (ImMessageImpl m : MESSAGES) {
                if (!m.involves(me)) {
                    continue;
                }
                String other = m.otherParty(me);
                last.put(other, m);
                int n = unread.containsKey(other) ? unread.get(other) : 0;
                if (m.isIncomingFor(me) && m.getStatus() == MsgStatusEnum.unread) {
                    n++;
                }
                unread.put(other, n);
            }
        }
        List<RecentContact> list = new ArrayList<>();
        for (Map.Entry<String, ImMessageImpl> e : last.entrySet()) {
            list.add(new ImRecentContact(e.getKey(), e.getValue(), unread.get(e.getKey())));
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    /** The session of me with other, or null when they have no message. */
    static synchronized RecentContact recentContact(String me, String other) {
        for (RecentContact c : recentContacts(me)) {
            if (c.getContactId().equals(other)) {
                return c;
            }
        }
        return null;
    }

    /** Marks the unread messages from other to me read; returns how many changed. */
    static synchronized int markRead(String me, String other) {
        int n = 0;
        for (ImMessageImpl m : MESSAGES) {
            if (m.isIncomingFor(me) && m.getFromAccount().equals(other) && m.getStatus() == MsgStatusEnum.unread) {
                m.setStatus(MsgStatusEnum.read);
                n++;
            }
        }
        return n;
    }

    static synchronized int totalUnread(String me) {
        int n = 0;
        for (ImMessageImpl m : MESSAGES) {
            if (m.isIncomingFor(me) && m.getStatus() == MsgStatusEnum.unread) {
                n++;
            }
        }
        return n;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
