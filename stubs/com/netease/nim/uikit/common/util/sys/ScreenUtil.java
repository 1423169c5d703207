// Stand-in for the NetEase IM UIKit (nim.uikit, not served): works with the in-memory IM on this machine.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

import com.netease.nimlib.ImClient;

/**
 * Screen measures.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp to whole pixels for the screen's density, rounded to the nearest. */
    public static int dip2px(float dipValue) {
        float density = resources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }

    private static Resources resources() {
        return ImClient.get().getContext() != null ? ImClient.get().getContext().getResources() : Resources.getSystem();
    }
}
