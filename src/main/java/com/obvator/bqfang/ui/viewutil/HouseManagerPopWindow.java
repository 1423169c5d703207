package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup used for the city choice, the tag explanations of the house lists and the bottom wheel
 * pickers. It holds the given content view and background, closes on a touch outside, and is
 * shown either next to the anchor view or at an edge of the anchor's window.
 */
public class HouseManagerPopWindow extends PopupWindow {

    private final View mAnchorView;

    /**
     * @param anchorView  view the popup is shown against
     * @param contentView the popup's content
     * @param background  background of the popup window
     */
    public HouseManagerPopWindow(View anchorView, Context context, View contentView, Drawable background) {
        super(contentView);
        this.mAnchorView = anchorView;
        setBackgroundDrawable(background);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /** Sets the listener told when the popup closes, however it was closed. */
    public void setPopWindowListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Shows the popup below the anchor view with the given size and offsets (pixels); negative
     * offsets move it left and up.
     */
    public void showPopWindowAsViewLocation(int width, int height, int xOffset, int yOffset) {
        setWidth(width);
        setHeight(height);
        showAsDropDown(mAnchorView, xOffset, yOffset);
    }

    /**
     * Shows the popup in the anchor's window at the given gravity (e.g. Gravity.BOTTOM for a
     * bottom sheet), with the given size and animation style (-1 for the default animation).
     */
    public void showSharePopWindow(int gravity, int width, int height, int animationStyle) {
        setWidth(width);
        setHeight(height);
        setAnimationStyle(animationStyle);
        showAtLocation(mAnchorView, gravity, 0, 0);
    }

    /** Closes the popup if it is showing. */
    public void setPopupWindowDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
