// Stand-in for the yxing scanner library's SizeUtils (not served): dp to pixel conversion.
package com.yxing.utils;

import android.content.Context;

/**
 * Size conversion.
 */
public class SizeUtils {

    private SizeUtils() {
    }

    /** Converts dp to whole pixels for the context's display density, rounding to nearest. */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
