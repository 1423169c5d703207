// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of session. Only one-to-one chats exist in this IM.
 */
public enum SessionTypeEnum {
    /** One-to-one chat; the session id is the other party's account. */
    P2P
}
