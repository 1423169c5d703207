/*
 * Glide transformation that uses Glide's circleCrop to centre-crop each bitmap to the requested
 * output size and mask it to a circle. equals, hashCode and updateDiskCacheKey all derive from one
 * fixed ID, so Glide's memory and disk caches treat every instance as the same transformation.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops a bitmap to a circle (avatars, round thumbnails). The image is
 * centre-cropped to a square first, so the circle is always filled.
 */
public class GlideCircularTransform extends BitmapTransformation {

    private static final String ID = "com.obvator.bqfang.ui.viewutil.GlideCircularTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public GlideCircularTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, since the crop takes no parameters; hashCode agrees
        // by hashing the same ID.
        return o instanceof GlideCircularTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
