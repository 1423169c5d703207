// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * User names for the chat screens, the chat font size, and what a screen hands to the chat it
 * opens: a title, and a message to send once the chat shows (flag set).
 */
public final class UserInfoHelper {
    /** Chat font sizes: small, middle (default), large. */
    public static final int FONT_SMALL = 7;
    public static final int FONT_MIDDLE = 8;
    public static final int FONT_LARGE = 9;

    private static int fountSize = FONT_MIDDLE;
    private static boolean flag;
    private static IMMessage imMessage;
    private static String title;

    private UserInfoHelper() {
    }

    /** The chat font size: 7 small, 8 middle, 9 large. */
    public static synchronized int getFountSzie() {
        return fountSize;
    }

    public static synchronized void setFountSzie(int size) {
        fountSize = size;
    }

    /** True when the message given to setImMessage is to be sent by the next chat shown. */
    public static synchronized void setFlag(boolean value) {
        flag = value;
    }

    public static synchronized boolean getFlag() {
        return flag;
    }

    /** The message the next chat of its session sends when it shows (with setFlag(true)). */
    public static synchronized void setImMessage(IMMessage message) {
        imMessage = message;
    }

    public static synchronized IMMessage getImMessage() {
        return imMessage;
    }

    /**
     * Takes the pending message if the flag is set and it belongs to account's chat, clearing
     * both; returns null otherwise.
     */
    public static synchronized IMMessage takePendingMessage(String account) {
        if (flag && imMessage != null && account != null && account.equals(imMessage.getSessionId())) {
            IMMessage m = imMessage;
            imMessage = null;
            flag = false;
            return m;
        }
        return null;
    }

    /** Title for the next chat shown. */
    public static synchronized void setTitle(String value) {
        title = value;
    }

    public static synchronized String getTitle() {
        return title;
    }

    /** Takes the title set for the next chat, clearing it; null if none. */
    public static synchronized String takeTitle() {
        String t = title;
        title = null;
        return t;
    }

    /** Name shown for a session: the cached name of the account, else the account itself. */
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        String name = DataCacheManager.getUserName(account);
        return name != null ? name : account;
    }
}
