package com.obvator.bqfang;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.obvator.bqfang.ui.activity.MainActivity;

/**
 * Process-wide IM state: the application context and the IM account logged in now.
 */
public class DemoCache {

    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    /**
     * Forgets the logged-in account, after a logout or when the IM session is cleared.
     */
    public static void clear() {
        account = null;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context == null ? null : context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Also makes it the account of the IM screens.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }

    /**
     * The app's default notification settings for incoming IM messages: sound and vibration on,
     * and a tap opens the main screen. Made once; the same object is returned after that.
     */
    public static synchronized StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;
            config.vibrate = true;
            config.notificationEntrance = MainActivity.class;
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
