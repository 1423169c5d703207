// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.session.module;

/**
 * Answer of the IM record request (RetrofitUtils postActionIm), also posted on the event bus
 * with a plain success flag.
 */
public class MessageDataBean {
    private boolean success;
    private String msg;

    public MessageDataBean() {
    }

    public MessageDataBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
