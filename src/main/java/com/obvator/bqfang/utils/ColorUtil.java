package com.obvator.bqfang.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.obvator.bqfang.application.BqFangAppApplication;

import java.io.ByteArrayOutputStream;

/**
 * Reads colours and resources through the application context, for code that has no context of
 * its own at hand.
 */
public class ColorUtil {

    /**
     * The colour of a colour resource, e.g. R.color.black, as an ARGB int.
     */
    public static int getColor(int colorId) {
        return ContextCompat.getColor(BqFangAppApplication.getContext(), colorId);
    }

    public static Resources getResources() {
        return BqFangAppApplication.getContext().getResources();
    }

    /**
     * The bitmap as PNG bytes (for example a share thumbnail). The bitmap itself is left as it is.
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
