package com.obvator.bqfang.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson helpers for JSON text handed between screens (for example the loan rate tables passed in
 * fragment arguments).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses json into an instance of clazz. Returns null for null or empty text and for text that
     * is not valid JSON of that shape; the parse error is logged.
     */
    public static <T> T jsonToTypeBean(String json, Class<? extends T> clazz) {
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtil.e("JsonUtil: cannot parse " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
