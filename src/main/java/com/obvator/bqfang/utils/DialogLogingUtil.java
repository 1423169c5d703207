/*
 * Builds a loading dialog entirely in code and closes it again without crashing when its screen is
 * going away. createLoadingDialog lays out a vertical panel with an indeterminate spinner and
 * optional white text, puts it in a title-less dialog with a transparent window and a light dim,
 * and shows it only if the owning activity is still alive. closeDialog dismisses such a dialog
 * unless its activity is already destroyed. Both use findActivity to reach the activity behind a
 * possibly wrapped context.
 */
package com.obvator.bqfang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs: a spinner on a dark rounded panel, with an
 * optional message under it. It can be closed with back but not by a touch outside.
 */
public class DialogLogingUtil {

    /**
     * Builds and shows the dialog. An empty message shows only the spinner.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // All sizes are given in dp and multiplied by density; at density 3 the padding is 60 px,
        // the minimum width 330 px and the spinner 120 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(Math.round(110 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB colour: black at alpha 0xCC, about 80 % opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        panel.addView(progressBar, new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density)));

        if (!TextUtils.isEmpty(msg)) {
            TextView message = new TextView(context);
            message.setText(msg);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            message.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = Math.round(10 * density);
            panel.addView(message, params);
        }

        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView; the other order
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default dialog frame so only the rounded panel is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.2f);
        }
        Activity activity = findActivity(context);
        // Showing on a finishing or destroyed activity fails with a bad window token. A context
        // that wraps no activity gives null and the dialog is still shown. The dialog is returned
        // even when not shown, and closeDialog then sees it as not showing.
        if (activity == null || (!activity.isFinishing() && !activity.isDestroyed())) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Dismisses the dialog if it is showing. Null, or a dialog already closed, is fine.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && activity.isDestroyed()) {
            // Its window is already gone with the activity.
            return;
        }
        // dismiss can throw IllegalArgumentException when the dialog's view is no longer attached
        // to the window manager; it is logged and swallowed.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            LogUtil.e("DialogLogingUtil: dialog no longer attached: " + e.getMessage());
        }
    }

    /**
     * Walks the base-context chain and returns the first Activity, or null when the chain ends at
     * a context that is not a wrapper. The Activity test sits inside the loop because Activity is
     * itself a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
