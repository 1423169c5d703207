// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Content of a custom message, defined by the app.
 */
public interface MsgAttachment extends Serializable {
    /**
     * The attachment as JSON text; send is true when the text is built for sending.
     */
    String toJson(boolean send);
}
