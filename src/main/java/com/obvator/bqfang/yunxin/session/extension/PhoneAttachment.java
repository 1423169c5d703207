package com.obvator.bqfang.yunxin.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电话卡片: a phone number sent in the chat (shown by MsgViewHolderPhone; a tap opens the dialer).
 */
public class PhoneAttachment implements MsgAttachment {

    private String getPhone;

    public String getGetPhone() {
        return getPhone;
    }

    public void setGetPhone(String getPhone) {
        this.getPhone = getPhone;
    }

    /** {"getPhone": number}, or {} without a number. */
    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("getPhone", getPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /** Summary for the session list, e.g. "[电话] 13800000000". */
    @Override
    public String toString() {
        return getPhone == null || getPhone.isEmpty() ? "[电话]" : "[电话] " + getPhone;
    }
}
