/*
 * Centre-crops a bitmap to the requested size, then rounds its corners by a pixel radius fixed at
 * construction. equals, hashCode and the disk cache key all come from the class id and that
 * radius, so Glide caches same-radius instances as one transformation.
 */
package com.obvator.bqfang.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops a bitmap to the target size and then rounds all four
 * corners by a radius given in dp.
 */
public class GlideRoundTransformCenter extends BitmapTransformation {

    private static final String ID = "com.obvator.bqfang.utils.GlideRoundTransformCenter";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int mRadiusPx;

    /**
     * @param dp corner radius in dp
     */
    public GlideRoundTransformCenter(Context context, int dp) {
        super();
        float density = context.getResources().getDisplayMetrics().density;
        // The dp value is scaled by screen density and rounded, with a floor of 1 px; e.g. 5 dp at
        // density 2.75 gives round(13.75) = 14.
        mRadiusPx = Math.max(1, Math.round(dp * density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the rounding lands on the final visible corners rather than on
        // edges later cut away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenter && ((GlideRoundTransformCenter) o).mRadiusPx == mRadiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the id, so each radius gets its own
        // disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadiusPx).array());
    }
}
