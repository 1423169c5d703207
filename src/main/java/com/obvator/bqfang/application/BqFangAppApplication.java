package com.obvator.bqfang.application;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.yunxin.config.preference.Preferences;
import com.obvator.bqfang.yunxin.config.preference.UserPreferences;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. At launch it keeps the application context for the static helpers,
 * prepares toasts, registers for push and starts the IM and its screens, logging in with the IM
 * account saved by the last login when there is one.
 */
public class BqFangAppApplication extends Application {

    /**
     * The application context, set in onCreate. Null before the application is created.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DemoCache.setContext(context);
        ToastUtils.init(this);
        JPushInterface.init(this);
        NIMClient.init(this, getLoginInfo(), getOptions());
        NimUIKit.init(this);
        com.obvator.bqfang.yunxin.session.SessionHelper.init();
    }

    /**
     * The saved IM account and token, or null when either is missing (then nobody is logged in
     * until a login screen or the home page logs in).
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        DemoCache.setAccount(account);
        return new LoginInfo(account, token);
    }

    /**
     * Notification settings: the ones the user saved for the account, else the app's defaults.
     */
    private SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (options.statusBarNotificationConfig == null) {
            options.statusBarNotificationConfig = DemoCache.getNotificationConfig();
        }
        return options;
    }
}
