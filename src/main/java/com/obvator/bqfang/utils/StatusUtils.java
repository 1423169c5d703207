package com.obvator.bqfang.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling of a screen: its colour, whether the page is drawn underneath it, and
 * whether its icons and text are dark (for light pages) or light.
 */
public class StatusUtils {

    /**
     * Paints the status bar with an ARGB colour; 0 makes it fully transparent.
     */
    public static void setUseStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * isTransparent: the page is laid out from the top of the screen, under the status bar
     * (pages then pad their top bar by the status bar height). isBlack: dark status bar icons and
     * text, for a light page (from Android 6); otherwise light ones.
     */
    public static void setSystemStatus(Activity activity, boolean isTransparent, boolean isBlack) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isTransparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isBlack) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }
}
