package com.obvator.bqfang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.obvator.bqfang.application.BqFangAppApplication;

/**
 * Small helpers shared by many screens: dimming the screen behind popups, dialing, the soft
 * keyboard and unit conversion.
 */
public class GeneralUtil {

    /**
     * The device model (e.g. "Pixel 7"), sent with push registration and login records.
     */
    public static String model = Build.MODEL;

    /**
     * Sets the alpha of the activity's window: 1 is normal, lower values dim the screen behind a
     * popup (for example 0.6 while it shows, 1 again when it closes).
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call. An empty number does
     * nothing.
     */
    public static void callPhone(String phoneNum, Context context) {
        if (TextUtils.isEmpty(phoneNum) || context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("GeneralUtil: no dialer for " + phoneNum);
        }
    }

    /**
     * Hides the soft keyboard that the view's window shows.
     */
    public static void closeinputmethod(Context context, View view) {
        if (view == null) {
            return;
        }
        Context ctx = context != null ? context : view.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * resources().getDisplayMetrics().density);
    }

    /**
     * A dimension resource (e.g. R.dimen.dp_10) in whole pixels; negative dimensions stay
     * negative.
     */
    public static int getDimens(int dimenId) {
        return resources().getDimensionPixelSize(dimenId);
    }

    private static Resources resources() {
        Context context = BqFangAppApplication.getContext();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    /**
     * Brings the activity's window back to full alpha when the popup it listens to closes.
     */
    public static class poponDismissListener implements PopupWindow.OnDismissListener {

        private final Activity mActivity;

        public poponDismissListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onDismiss() {
            backgroundAlpha(mActivity, 1f);
        }
    }
}
