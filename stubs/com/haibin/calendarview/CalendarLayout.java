// Stand-in for the CalendarView library (not served): the container around a CalendarView, always expanded here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical container for a CalendarView and the content below it. The stand-in has no
 * collapse-to-one-week gesture, so the calendar stays expanded showing the whole month.
 */
public class CalendarLayout extends LinearLayout {
    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the calendar shows its whole month. */
    public boolean isExpand() {
        return mExpand;
    }

    /** Shows the whole month. */
    public void expand() {
        mExpand = true;
        requestLayout();
    }
}
