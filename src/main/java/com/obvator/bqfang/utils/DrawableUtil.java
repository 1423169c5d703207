package com.obvator.bqfang.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.obvator.bqfang.application.BqFangAppApplication;

/**
 * Loads drawables through the application context.
 */
public class DrawableUtil {

    /**
     * A new drawable for the resource id, e.g. R.drawable.shape_counttexview_orange.
     */
    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(BqFangAppApplication.getContext(), drawableId);
    }
}
