package com.obvator.bqfang.ui.viewutil;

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
 * Glide transformation for list covers: centre-crops the bitmap to the target size and rounds all
 * four corners by a fixed 4dp radius.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.obvator.bqfang.ui.viewutil.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    /** Default corner radius in dp. */
    private static final int DEFAULT_RADIUS_DP = 4;

    private final int mRadiusPx;

    public GlideRoundTransform(Context context) {
        super();
        float density = context.getResources().getDisplayMetrics().density;
        mRadiusPx = Math.max(1, Math.round(DEFAULT_RADIUS_DP * density));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first keeps the rounded corners visible: a later crop by the ImageView would cut
        // them off.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadiusPx == mRadiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadiusPx).array());
    }
}
