// Stand-in for the Baidu map SDK (not served): a marker icon, a bitmap or a drawable resource.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon made by BitmapDescriptorFactory. A view icon is a snapshot taken when it was made; a
 * resource icon is loaded through the map view's context the first time it is drawn.
 */
public final class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The icon's pixels, or null when its resource cannot be loaded. */
    Bitmap resolve(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            Drawable drawable;
            try {
                drawable = context.getResources().getDrawable(resourceId, context.getTheme());
            } catch (RuntimeException e) {
                return null;
            }
            if (drawable == null) {
                return null;
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(b));
            bitmap = b;
        }
        return bitmap;
    }
}
