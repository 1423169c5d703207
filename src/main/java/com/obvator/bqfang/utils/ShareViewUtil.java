/*
 * Shows a share sheet at the bottom of the screen in a PopupWindow and reports which option was
 * tapped through one static listener. createShareView inflates the layout, shows the popup and
 * wires its four buttons to pass wx, pyq, qq or cancle to the listener. The popup is kept in a
 * static field so cancalPopupWindow can dismiss it later. None of the buttons close the popup
 * themselves, so the listener has to call cancalPopupWindow; touching outside also closes it.
 */
package com.obvator.bqfang.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvator.bqfang.R;

public class ShareViewUtil {

    private static View inflate;
    private static OnItemClickListener onItemClickListener;
    /**
     * Each createShareView call replaces this with a new popup, so cancalPopupWindow only reaches
     * the most recently created one.
     */
    public static PopupWindow popupWindow;

    public static void createShareView(Context context) {

        inflate = LayoutInflater.from(context).inflate(R.layout.house_share_popupwindow, null);
        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        //设置点击popupwindow外屏幕其它地方弹出框消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //在屏幕底部显示 popupwindow
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

        TextView tvWx = inflate.findViewById(R.id.tv_wx);
        TextView tvPyq = inflate.findViewById(R.id.tv_pyq);
        TextView tvQq = inflate.findViewById(R.id.tv_qq);
        ImageView btCancel = inflate.findViewById(R.id.bt_cancel_share);

        tvWx.setOnClickListener(v -> {

            // Taps are forwarded only when a listener is registered; with none, every button does
            // nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener("wx");
            }
        });

        tvPyq.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener("pyq");
            }
        });

        tvQq.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener("qq");
            }
        });

        btCancel.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener("cancle");
            }
        });
    }

    public static void cancalPopupWindow(Context context) {
        // Dismisses only a popup that is still showing; the context is checked for null but
        // otherwise unused.
        if (context != null && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives the key of the tapped option: wx, pyq, qq or cancle.
     */
    public interface OnItemClickListener {
        void onItemClickListener(String type);
    }

    /**
     * Replaces any earlier listener, and it is shared by every popup created afterwards; passing
     * null stops forwarding.
     */
    public static void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        ShareViewUtil.onItemClickListener = onItemClickListener;
    }

}
