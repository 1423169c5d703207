package com.obvator.bqfang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.obvator.bqfang.application.BqFangAppApplication;

/**
 * Screen size and unit conversion from the display metrics of the application context (the
 * system's when the application has not started).
 */
public class ScreenUtil {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * metrics().density);
    }

    /**
     * The width of the display in pixels, in the current orientation.
     */
    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    /**
     * The screen width in pixels: the shorter side of the display, whatever the orientation.
     */
    public static int getScreenWidth() {
        DisplayMetrics metrics = metrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private static DisplayMetrics metrics() {
        Context context = BqFangAppApplication.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }
}
