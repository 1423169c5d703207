package com.obvator.bqfang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * App settings and state kept in one SharedPreferences file: the chosen city, the login model
 * under "user_model", the push id, send times and the like.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "bqfang_config";
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";

    private static final Gson GSON = new Gson();

    /**
     * Saves a value under key, with the type of the value: String, Integer, Boolean, Float and
     * Long keep their type; a char[] is saved as its text and anything else as String.valueOf.
     * A null value removes the key.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof char[]) {
            editor.putString(key, new String((char[]) object));
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads the value under key as the type of defaultObject (String, Integer, Boolean, Float or
     * Long), so the caller can cast the result to that type. A missing key gives defaultObject. A
     * value saved with another type is converted where that makes sense (a number to another
     * number or to text, text holding a number to that number); otherwise defaultObject is given.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        Map<String, ?> all = getPreferences(context).getAll();
        Object stored = all.get(key);
        if (stored == null || defaultObject == null) {
            return stored == null ? defaultObject : stored;
        }
        if (defaultObject.getClass().isInstance(stored)) {
            return stored;
        }
        try {
            if (defaultObject instanceof String) {
                return String.valueOf(stored);
            }
            if (defaultObject instanceof Integer) {
                return stored instanceof Number ? ((Number) stored).intValue() : Integer.valueOf(String.valueOf(stored).trim());
            }
            if (defaultObject instanceof Long) {
                return stored instanceof Number ? ((Number) stored).longValue() : Long.valueOf(String.valueOf(stored).trim());
            }
            if (defaultObject instanceof Float) {
                return stored instanceof Number ? ((Number) stored).floatValue() : Float.valueOf(String.valueOf(stored).trim());
            }
            if (defaultObject instanceof Boolean && stored instanceof String) {
                return Boolean.valueOf((String) stored);
            }
        } catch (NumberFormatException e) {
            LogUtil.e("SharedPreferencesUtil: " + key + " is not a number: " + stored);
        }
        return defaultObject;
    }

    /**
     * Saves an object (for example the LoginStateBean under "user_model") as JSON, together with
     * its class name so that getObject can rebuild it. A null object removes the key.
     */
    public static void setObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            editor.remove(key).apply();
            return;
        }
        JsonObject stored = new JsonObject();
        stored.addProperty(KEY_TYPE, object.getClass().getName());
        stored.add(KEY_VALUE, GSON.toJsonTree(object));
        editor.putString(key, stored.toString()).apply();
    }

    /**
     * The object saved with setObject, or null when there is none or it can no longer be read
     * (for example after its class was renamed).
     */
    public static Object getObject(Context context, String key) {
        String text = getPreferences(context).getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JsonObject stored = JsonParser.parseString(text).getAsJsonObject();
            Class<?> type = Class.forName(stored.get(KEY_TYPE).getAsString());
            return GSON.fromJson(stored.get(KEY_VALUE), type);
        } catch (JsonParseException | IllegalStateException | NullPointerException | ClassNotFoundException e) {
            LogUtil.e("SharedPreferencesUtil: cannot read " + key + ": " + e);
            return null;
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
