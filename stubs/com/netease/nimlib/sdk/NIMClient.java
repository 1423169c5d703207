// Stand-in for the NetEase IM SDK (nimlib, not served in this form): in-memory IM on this machine.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.ImClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point of the IM: services and global settings.
 */
public final class NIMClient {
    private NIMClient() {
    }

    /**
     * Starts the IM for the application. With loginInfo (saved credentials) it logs in by
     * itself; a refusal is reported to the online status observers (PWD_ERROR, FORBIDDEN).
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        ImClient client = ImClient.get();
        client.setContext(context);
        if (options != null && options.statusBarNotificationConfig != null) {
            client.setNotificationConfig(options.statusBarNotificationConfig);
            client.setNotificationOn(true);
        }
        if (loginInfo != null) {
            client.autoLogin(loginInfo);
        }
    }

    /**
     * The service of the given interface: AuthService, AuthServiceObserver, MsgService or
     * MsgServiceObserve.
     */
    public static <T> T getService(Class<T> clazz) {
        ImClient client = ImClient.get();
        if (clazz.isInstance(client)) {
            return clazz.cast(client);
        }
        throw new IllegalArgumentException("no IM service " + clazz.getName());
    }

    /** The online status. */
    public static StatusCode getStatus() {
        return ImClient.get().getStatus();
    }

    /** Turns status bar notifications of incoming messages on or off. */
    public static void toggleNotification(boolean on) {
        ImClient.get().setNotificationOn(on);
    }

    /** Sets how notifications look (see StatusBarNotificationConfig). */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImClient.get().setNotificationConfig(config);
    }
}
