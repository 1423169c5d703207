package com.obvator.bqfang.yunxin.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvator.bqfang.DemoCache;
import com.obvator.bqfang.application.BqFangAppApplication;

/**
 * The IM account and token of the last IM login, kept in SharedPreferences so that the next
 * launch can log in again by itself. A missing value reads as null.
 */
public class Preferences {

    private static final String FILE_NAME = "yunxin_login";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    /**
     * Removes the saved account and token (logout): the next launch does not log in to the IM.
     */
    public static void exitString() {
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            preferences.edit().remove(KEY_USER_ACCOUNT).remove(KEY_USER_TOKEN).apply();
        }
    }

    private static void saveString(String key, String value) {
        SharedPreferences preferences = getSharedPreferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    private static String getString(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences == null ? null : preferences.getString(key, null);
    }

    /**
     * Null only before the application has started (no context yet).
     */
    static SharedPreferences getSharedPreferences() {
        Context context = DemoCache.getContext();
        if (context == null) {
            context = BqFangAppApplication.getContext();
        }
        return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
