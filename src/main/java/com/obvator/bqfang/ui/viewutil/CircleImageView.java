/*
 * Draws the drawable centre-cropped into a circle whose diameter is the shorter side of the padded
 * content area. onDraw gets a bitmap from toBitmap, maps it over the circle with a scaled and
 * translated BitmapShader, and fills the circle with that shader. The ImageView's own scale type
 * is used only when no bitmap can be made.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image centre-cropped into a circle.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no drawable, or no room inside the padding, nothing is drawn at all, not even the
        // plain image.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float diameter = Math.min(width, height);
        float radius = diameter / 2f;

        // Centre-crop the bitmap onto the circle's square.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the shorter bitmap side fill the diameter, so the circle is
        // always covered and the rest is cut off. For example, a 200×100 bitmap in a 50px circle
        // gets scale 0.5 and becomes 100×50, and dx = cx − 50 centres it.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        float dx = cx - bitmap.getWidth() * scale / 2f;
        float dy = cy - bitmap.getHeight() * scale / 2f;
        mShaderMatrix.reset();
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx, dy);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            // Colour drawables and the like have no size: draw them at a small square.
            w = 2;
            h = 2;
        }
        // Running out of memory returns null, and onDraw then falls back to plain ImageView
        // drawing.
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            android.graphics.Rect oldBounds = new android.graphics.Rect(drawable.getBounds());
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            // The drawable's own bounds are restored, so rendering it here leaves it as it was.
            drawable.setBounds(oldBounds);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
