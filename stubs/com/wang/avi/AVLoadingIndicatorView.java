// Stand-in for the AVLoadingIndicatorView library (not served): a plain loading view drawing three pulsing dots.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: three dots in a row whose size pulses in turn while the view is shown.
 */
public class AVLoadingIndicatorView extends View {
    /** Time between animation frames, in ms. */
    private static final long FRAME_DELAY = 50;
    /** Length of one pulse, in ms. */
    private static final long PULSE_PERIOD = 750;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mStartTime = System.currentTimeMillis();
    }

    /** Makes the indicator visible and restarts its animation. */
    public void show() {
        mStartTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Hides the indicator (GONE), which stops its animation. */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(width / 3f, (float) height);
        float maxRadius = cell * 0.4f;
        float left = getPaddingLeft() + (width - cell * 3) / 2f;
        float cy = getPaddingTop() + height / 2f;
        long elapsed = System.currentTimeMillis() - mStartTime;
        for (int i = 0; i < 3; i++) {
            // Each dot runs a third of a period behind the one before it.
            float phase = ((elapsed + i * PULSE_PERIOD / 3) % PULSE_PERIOD) / (float) PULSE_PERIOD;
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(left + cell * (i + 0.5f), cy, maxRadius * scale, mPaint);
        }
        if (getVisibility() == VISIBLE && getWindowToken() != null) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
