// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.constant;

/**
 * State of a message.
 */
public enum MsgStatusEnum {
    /** Outgoing, not yet accepted. */
    sending,
    /** Outgoing, accepted and stored. */
    success,
    /** Outgoing, refused (e.g. not logged in); not stored. */
    fail,
    /** Incoming, not yet seen. */
    unread,
    /** Incoming, seen. */
    read
}
