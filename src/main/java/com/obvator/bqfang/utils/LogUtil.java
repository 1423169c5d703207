package com.obvator.bqfang.utils;

import android.util.Log;

/**
 * App log helper. Every line goes to logcat under one tag, so a whole session can be filtered
 * with "BqFang". Long messages are split, because logcat cuts a single entry at about 4000 chars.
 */
public class LogUtil {

    private static final String TAG = "BqFang";
    private static final int MAX_CHUNK = 3000;

    public static void e(String msg) {
        write(Log.ERROR, msg);
    }

    public static void i(String msg) {
        write(Log.INFO, msg);
    }

    private static void write(int priority, String msg) {
        String text = msg == null ? "null" : msg;
        if (text.length() <= MAX_CHUNK) {
            Log.println(priority, TAG, text);
            return;
        }
        for (int start = 0; start < text.length(); start += MAX_CHUNK) {
            Log.println(priority, TAG, text.substring(start, Math.min(text.length(), start + MAX_CHUNK)));
        }
    }
}
