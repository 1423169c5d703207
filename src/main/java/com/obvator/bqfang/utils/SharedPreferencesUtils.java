package com.obvator.bqfang.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Lists of strings kept as JSON in a SharedPreferences file that the caller chooses with
 * setPreferences (for example the ids of the houses already asked about, in "share_date").
 */
public class SharedPreferencesUtils {

    private static final Gson GSON = new Gson();

    private static SharedPreferences sPreferences;

    /**
     * Chooses the file that getDataList and setDataList use from now on.
     */
    public static void setPreferences(SharedPreferences preferences) {
        sPreferences = preferences;
    }

    /**
     * The list saved under tag, or null when nothing was saved (or no file was chosen).
     */
    public static List<String> getDataList(String tag) {
        if (sPreferences == null) {
            return null;
        }
        String json = sPreferences.getString(tag, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (JsonParseException e) {
            LogUtil.e("SharedPreferencesUtils: cannot read " + tag + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves the list under tag; a null list removes it. Does nothing when no file was chosen.
     */
    public static void setDataList(String tag, List<String> datalist) {
        if (sPreferences == null) {
            LogUtil.e("SharedPreferencesUtils: no file chosen, " + tag + " not saved");
            return;
        }
        if (datalist == null) {
            sPreferences.edit().remove(tag).apply();
        } else {
            sPreferences.edit().putString(tag, GSON.toJson(datalist)).apply();
        }
    }
}
