// Stand-in for the Baidu panorama SDK's screen helper (not served): screen size from the display metrics.
package com.baidu.panosdk.plugin.indoor.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
