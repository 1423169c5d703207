// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Direction of a message, seen from the logged-in account.
 */
public enum MsgDirectionEnum {
    /** Sent by the logged-in account. */
    Out,
    /** Received from the other party. */
    In
}
