package com.obvator.bqfang.yunxin.session.extension;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜你喜欢房源卡片: a house recommended in the chat (shown by MsgViewHolderCustom as
 * "(estNo)title", "size div no", price, with its picture; a tap opens the house details).
 * roomSource "1" is a rental, anything else a sale.
 */
public class GuessAttachment implements MsgAttachment {

    /** Picture address. */
    private String getKeyImage;
    /** Number of the estate, shown in parentheses before the title. */
    private String getEstNo;
    private String getKeyTitle;
    /** Area. */
    private String getKeySize;
    /** Layout (室厅). */
    private String getKeyDiv;
    /** Floor / number. */
    private String getKeyNo;
    /** Price text. */
    private String getKeyMoney;
    /** "1" rent, otherwise sell. */
    private String getRoomSource;
    /** Id of the house. */
    private String getCharId;

    public String getGetKeyImage() {
        return getKeyImage;
    }

    public void setGetKeyImage(String getKeyImage) {
        this.getKeyImage = getKeyImage;
    }

    public String getGetEstNo() {
        return getEstNo;
    }

    public void setGetEstNo(String getEstNo) {
        this.getEstNo = getEstNo;
    }

    public String getGetKeyTitle() {
        return getKeyTitle;
    }

    public void setGetKeyTitle(String getKeyTitle) {
        this.getKeyTitle = getKeyTitle;
    }

    public String getGetKeySize() {
        return getKeySize;
    }

    public void setGetKeySize(String getKeySize) {
        this.getKeySize = getKeySize;
    }

    public String getGetKeyDiv() {
        return getKeyDiv;
    }

    public void setGetKeyDiv(String getKeyDiv) {
        this.getKeyDiv = getKeyDiv;
    }

    public String getGetKeyNo() {
        return getKeyNo;
    }

    public void setGetKeyNo(String getKeyNo) {
        this.getKeyNo = getKeyNo;
    }

    public String getGetKeyMoney() {
        return getKeyMoney;
    }

    public void setGetKeyMoney(String getKeyMoney) {
        this.getKeyMoney = getKeyMoney;
    }

    public String getGetRoomSource() {
        return getRoomSource;
    }

    public void setGetRoomSource(String getRoomSource) {
        this.getRoomSource = getRoomSource;
    }

    public String getGetCharId() {
        return getCharId;
    }

    public void setGetCharId(String getCharId) {
        this.getCharId = getCharId;
    }

    /** The card as a JSON object of its fields (unset ones left out). */
    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("getKeyImage", getKeyImage);
            object.putOpt("getEstNo", getEstNo);
            object.putOpt("getKeyTitle", getKeyTitle);
            object.putOpt("getKeySize", getKeySize);
            object.putOpt("getKeyDiv", getKeyDiv);
            object.putOpt("getKeyNo", getKeyNo);
            object.putOpt("getKeyMoney", getKeyMoney);
            object.putOpt("getRoomSource", getRoomSource);
            object.putOpt("getCharId", getCharId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /** Summary for the session list, e.g. "[出租] (A12)阳光花园 3000元/月". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("1".equals(getRoomSource) ? "[出租]" : "[出售]");
        text.append(' ');
        if (!TextUtils.isEmpty(getEstNo)) {
            text.append('(').append(getEstNo).append(')');
        }
        if (!TextUtils.isEmpty(getKeyTitle)) {
            text.append(getKeyTitle);
        }
        if (!TextUtils.isEmpty(getKeyMoney)) {
            text.append(' ').append(getKeyMoney);
        }
        return text.toString().trim();
    }
}
