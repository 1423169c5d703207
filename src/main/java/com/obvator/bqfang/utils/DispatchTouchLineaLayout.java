package com.obvator.bqfang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that offers every touch to its owner before its children see it. When the
 * listener returns true the event is consumed here (e.g. a tap outside an open filter panel closes
 * the panel); otherwise it is dispatched as usual.
 */
public class DispatchTouchLineaLayout extends LinearLayout {

    private DisPatchTouchEventListener mDisPatchTouchEventListener;

    public DispatchTouchLineaLayout(Context context) {
        super(context);
    }

    public DispatchTouchLineaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchLineaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisPatchTouchEventListener(DisPatchTouchEventListener listener) {
        this.mDisPatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisPatchTouchEventListener != null && mDisPatchTouchEventListener.disPatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called with each touch before the children; return true to consume it.
     */
    public interface DisPatchTouchEventListener {
        boolean disPatchTouchEvent(MotionEvent event);
    }
}
