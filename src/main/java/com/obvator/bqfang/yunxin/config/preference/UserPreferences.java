package com.obvator.bqfang.yunxin.config.preference;

import android.content.SharedPreferences;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.obvator.bqfang.DemoCache;

/**
 * The user's IM settings: whether incoming messages raise notifications, and how they look.
 * Kept beside the IM login in SharedPreferences; the look is stored as JSON.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_notification_config";

    /**
     * The activity to open is a class, which JSON cannot hold: it is left out and taken from the
     * app's default settings when the look is read back.
     */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaredClass() == Class.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * True unless the user turned notifications off.
     */
    public static boolean getNotificationToggle() {
        SharedPreferences preferences = Preferences.getSharedPreferences();
        return preferences == null || preferences.getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * The saved notification look, or null when none was saved (or the saved text is unreadable).
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences preferences = Preferences.getSharedPreferences();
        String json = preferences == null ? null : preferences.getString(KEY_STATUS_BAR_CONFIG, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        StatusBarNotificationConfig config;
        try {
            config = GSON.fromJson(json, StatusBarNotificationConfig.class);
        } catch (JsonParseException e) {
            return null;
        }
        if (config != null && config.notificationEntrance == null) {
            config.notificationEntrance = DemoCache.getNotificationConfig().notificationEntrance;
        }
        return config;
    }

    /**
     * Saves the look; null removes the saved one.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences preferences = Preferences.getSharedPreferences();
        if (preferences == null) {
            return;
        }
        if (config == null) {
            preferences.edit().remove(KEY_STATUS_BAR_CONFIG).apply();
        } else {
            preferences.edit().putString(KEY_STATUS_BAR_CONFIG, GSON.toJson(config)).apply();
        }
    }
}
