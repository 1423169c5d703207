/*
 * Scales four corner radii from dp to pixels once, at construction. Each transform centre-crops
 * the bitmap to the target size and then rounds its corners through Glide's TransformationUtils.
 * equals, hashCode and the disk cache key are all built from the same four pixel radii. Two
 * instances with equal radii are therefore treated by Glide's caches as the same transformation.
 */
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
 * Glide transformation with a radius per corner, given in dp in the order left-top, right-top,
 * left-bottom, right-bottom. For example (6, 6, 0, 0) rounds only the top of a card cover. The
 * bitmap is centre-cropped to the target size first.
 */
public class RoundCorner extends BitmapTransformation {

    private static final String ID = "com.obvator.bqfang.ui.viewutil.RoundCorner";
    /**
     * Encoded once and fed first into every disk key, so these keys cannot match those of another
     * transformation that hashes the same radii.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float mLeftTop;
    private final float mRightTop;
    private final float mLeftBottom;
    private final float mRightBottom;

    public RoundCorner(Context context, float leftTop, float rightTop, float leftBottom, float rightBottom) {
        super();
        // Radii are stored in pixels: at density 3.0, a 6dp corner becomes 18px.
        float density = context.getResources().getDisplayMetrics().density;
        mLeftTop = leftTop * density;
        mRightTop = rightTop * density;
        mLeftBottom = leftBottom * density;
        mRightBottom = rightBottom * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding is applied after the crop, so the pixel radii land on the bitmap at its final
        // output size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide takes the corners clockwise: top-left, top-right, bottom-right, bottom-left.
        return TransformationUtils.roundedCorners(pool, cropped, mLeftTop, mRightTop, mRightBottom, mLeftBottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCorner)) {
            return false;
        }
        RoundCorner other = (RoundCorner) o;
        // Exact float comparison holds because equal dp values at the same density give the same
        // product.
        return other.mLeftTop == mLeftTop && other.mRightTop == mRightTop
                && other.mLeftBottom == mLeftBottom && other.mRightBottom == mRightBottom;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields equals compares, so any two equal instances hash alike, as
        // Glide's memory cache keys need.
        int h = ID.hashCode();
        h = h * 31 + Float.floatToIntBits(mLeftTop);
        h = h * 31 + Float.floatToIntBits(mRightTop);
        h = h * 31 + Float.floatToIntBits(mLeftBottom);
        h = h * 31 + Float.floatToIntBits(mRightBottom);
        return h;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes hold the four 4-byte floats in field order. Changing this layout changes
        // every disk key, so results cached under the old keys are no longer found.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(mLeftTop).putFloat(mRightTop)
                .putFloat(mLeftBottom).putFloat(mRightBottom).array());
    }
}
