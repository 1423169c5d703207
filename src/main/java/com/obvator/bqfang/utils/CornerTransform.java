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
 * Glide transformation that centre-crops a bitmap and rounds its corners by a radius in pixels.
 * setExceptCorner picks corners that stay square, e.g. (false, false, true, true) rounds only the
 * top two corners of a card cover.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.obvator.bqfang.utils.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float mRadius;
    private boolean mExceptLeftTop;
    private boolean mExceptRightTop;
    private boolean mExceptLeftBottom;
    private boolean mExceptRightBottom;

    /**
     * @param radius corner radius in pixels
     */
    public CornerTransform(Context context, float radius) {
        super();
        mRadius = radius;
    }

    /**
     * Chooses the corners that are NOT rounded; true leaves that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mExceptLeftTop = leftTop;
        mExceptRightTop = rightTop;
        mExceptLeftBottom = leftBottom;
        mExceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        float leftTop = mExceptLeftTop ? 0 : mRadius;
        float rightTop = mExceptRightTop ? 0 : mRadius;
        float leftBottom = mExceptLeftBottom ? 0 : mRadius;
        float rightBottom = mExceptRightBottom ? 0 : mRadius;
        // Glide takes the corners clockwise: top-left, top-right, bottom-right, bottom-left.
        return TransformationUtils.roundedCorners(pool, cropped, leftTop, rightTop, rightBottom, leftBottom);
    }

    private int flags() {
        return (mExceptLeftTop ? 1 : 0) | (mExceptRightTop ? 2 : 0) | (mExceptLeftBottom ? 4 : 0)
                | (mExceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.mRadius == mRadius && other.flags() == flags();
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(mRadius)) * 31 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mRadius).putInt(flags()).array());
    }
}
