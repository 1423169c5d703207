// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Kind of message.
 */
public enum MsgTypeEnum {
    /** Plain text, in getContent(). */
    text,
    /** An app-defined attachment, in getAttachment(). */
    custom
}
