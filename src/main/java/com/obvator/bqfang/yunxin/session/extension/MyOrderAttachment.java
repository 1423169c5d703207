package com.obvator.bqfang.yunxin.session.extension;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房源卡片: the house card a detail screen (or the video player) sends to the agent when the user
 * starts a chat about a listing. The screens fill it with the setters; MsgViewHolderMyOrder shows
 * it in the chat and opens the listing's detail screen by roomType and roomCharId.
 */
public class MyOrderAttachment implements MsgAttachment {

    /** 房子详情编码: id of the listing, handed to its detail screen. */
    private String roomCharId;
    /** 名称 */
    private String roomName;
    /** 价格, with its unit, e.g. "150万" or "3000元/月". */
    private String roomPrice;
    /** 房子类型: 二手房, 新房, 租房, 海外房产, 租商铺, 买商铺, 租写字楼, 买写字楼 ... */
    private String roomType;
    /** 均价 (second-hand homes) */
    private String roomAverage;
    /** 户型|面积|朝向 */
    private String roomInfo;
    /** 开盘时间 / sale state (new homes) */
    private String roomOpen;
    /** 入住信息 / usage label (new homes) */
    private String roomUse;
    /** Address of the first photo, "" without one. */
    private String roomPicUrl;
    /** 标签: at most the first two tags of the listing; null when it has none. */
    private String[] roomWord;
    /** Id of the agent the card is sent to (video cards only). */
    private String empIndex;

    public String getRoomCharId() {
        return roomCharId;
    }

    public void setRoomCharId(String roomCharId) {
        this.roomCharId = roomCharId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomAverage() {
        return roomAverage;
    }

    public void setRoomAverage(String roomAverage) {
        this.roomAverage = roomAverage;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public String getRoomOpen() {
        return roomOpen;
    }

    public void setRoomOpen(String roomOpen) {
        this.roomOpen = roomOpen;
    }

    public String getRoomUse() {
        return roomUse;
    }

    public void setRoomUse(String roomUse) {
        this.roomUse = roomUse;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public String[] getRoomWord() {
        return roomWord;
    }

    public void setRoomWord(String[] roomWord) {
        this.roomWord = roomWord;
    }

    public void setEmpIndex(String empIndex) {
        this.empIndex = empIndex;
    }

    /**
     * The card as a JSON object of its fields (unset ones left out, roomWord as an array). The
     * same text is built whether or not it is for sending.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("roomCharId", roomCharId);
            object.putOpt("roomName", roomName);
            object.putOpt("roomPrice", roomPrice);
            object.putOpt("roomType", roomType);
            object.putOpt("roomAverage", roomAverage);
            object.putOpt("roomInfo", roomInfo);
            object.putOpt("roomOpen", roomOpen);
            object.putOpt("roomUse", roomUse);
            object.putOpt("roomPicUrl", roomPicUrl);
            if (roomWord != null) {
                JSONArray words = new JSONArray();
                for (String word : roomWord) {
                    words.put(word == null ? "" : word);
                }
                object.put("roomWord", words);
            }
            object.putOpt("empIndex", empIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Summary for the session list, e.g. "[二手房] 阳光花园 150万".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("[");
        text.append(TextUtils.isEmpty(roomType) ? "房源" : roomType).append("]");
        if (!TextUtils.isEmpty(roomName)) {
            text.append(' ').append(roomName);
        }
        if (!TextUtils.isEmpty(roomPrice)) {
            text.append(' ').append(roomPrice);
        }
        return text.toString();
    }
}
