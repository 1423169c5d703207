/*
 * Draws a horizontal track with two thumbs and a highlighted range between them, and turns touches
 * into thumb values from 0 to 100. xOf and progressOf map between values and x positions on a
 * track inset by a thumb radius plus 2dp on each side. onDraw draws at those positions.
 * onTouchEvent picks the nearer thumb on ACTION_DOWN, records it in mDragging, and moves it
 * through moveThumb on later events. moveThumb reads mDragging to choose which value to change,
 * and resetLocation clears all three.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar for the price filter. Both ends run from 0 to 100; the left thumb can not
 * pass the right one. While a thumb is dragged the listener gets the range in
 * onDragAndDropListener, and when the finger lifts in onDragComplete, as {left, right}. The value
 * of each thumb is drawn above it, with "不限" for the right end at 100.
 */
public class PriceRangeSeeBar extends View {

    private static final int MAX = 100;
    private static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    private static final int RANGE_COLOR = Color.parseColor("#EC6C00");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float mThumbRadius;
    private final float mTrackHeight;

    private int mLeftProgress = 0;
    /**
     * The values keep 0 ≤ mLeftProgress ≤ mRightProgress ≤ 100: moveThumb clamps each against the
     * other, and resetLocation sets 0 and 100.
     */
    private int mRightProgress = MAX;
    /** 0 none, 1 left thumb, 2 right thumb. */
    private int mDragging = 0;
    private OnDragListener mOnDragListener;

    public PriceRangeSeeBar(Context context) {
        this(context, null);
    }

    public PriceRangeSeeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceRangeSeeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // Sizes scale with screen density; at density 2 the thumb radius is 20px and the track is
        // 6px thick.
        mThumbRadius = 10 * mDensity;
        mTrackHeight = 3 * mDensity;
        mTrackPaint.setColor(TRACK_COLOR);
        mTrackPaint.setStrokeWidth(mTrackHeight);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mRangePaint.setColor(RANGE_COLOR);
        mRangePaint.setStrokeWidth(mTrackHeight);
        mRangePaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbBorderPaint.setColor(RANGE_COLOR);
        mThumbBorderPaint.setStyle(Paint.Style.STROKE);
        mThumbBorderPaint.setStrokeWidth(1.5f * mDensity);
        mTextPaint.setColor(TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    /** Moves both thumbs back to the ends: 0 and 100. */
    public void resetLocation() {
        mLeftProgress = 0;
        mRightProgress = MAX;
        mDragging = 0;
        // The listener is not told about a reset.
        invalidate();
    }

    /** Value of the left thumb, 0 to 100. */
    public int getLeftProgress() {
        return mLeftProgress;
    }

    /** Value of the right thumb, 0 to 100. */
    public int getRightProgress() {
        return mRightProgress;
    }

    /** Sets the listener told about drags; it does not replace View's drag-and-drop listener. */
    public void setOnDragListener(OnDragListener listener) {
        this.mOnDragListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb diameter, one line of text and 12dp of gaps. At density 2 with
        // 24px text that is 40 + 24 + 24 = 88px plus padding, and resolveSize lets the parent's
        // spec cap or override it.
        int desiredHeight = Math.round(mThumbRadius * 2 + mTextPaint.getTextSize() + 12 * mDensity)
                + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit the bar asks for 300dp; otherwise it takes the width the spec
            // offers.
            width = Math.round(300 * mDensity);
        }
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float trackLeft() {
        // The inset keeps a thumb at either end wholly inside the padding.
        return getPaddingLeft() + mThumbRadius + 2 * mDensity;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius - 2 * mDensity;
    }

    private float xOf(int progress) {
        // The map is linear: with trackLeft 12 and trackRight 288, progress 50 gives 12 + 276 × 50
        // / 100 = 150.
        return trackLeft() + (trackRight() - trackLeft()) * progress / MAX;
    }

    private int progressOf(float x) {
        float width = trackRight() - trackLeft();
        // Before layout, or when the padding leaves no track, every touch maps to 0; otherwise
        // touches past either end clamp to 0 or 100.
        if (width <= 0) {
            return 0;
        }
        int progress = Math.round((x - trackLeft()) / width * MAX);
        return Math.max(0, Math.min(MAX, progress));
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - mThumbRadius - 2 * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float left = xOf(mLeftProgress);
        float right = xOf(mRightProgress);
        canvas.drawLine(trackLeft(), y, trackRight(), y, mTrackPaint);
        // The range line is drawn over the grey track, and each thumb's fill is drawn before its
        // border so the border stays visible.
        canvas.drawLine(left, y, right, y, mRangePaint);
        canvas.drawCircle(left, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(left, y, mThumbRadius, mThumbBorderPaint);
        canvas.drawCircle(right, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(right, y, mThumbRadius, mThumbBorderPaint);

        float textY = y - mThumbRadius - 6 * mDensity;
        canvas.drawText(label(mLeftProgress), left, textY, mTextPaint);
        // Keep the two labels apart when the thumbs are close together.
        float minGap = mTextPaint.measureText("不限0");
        // Both labels are centred, so the right one is pushed at least the width of a sample label
        // to the right of the left label's centre.
        float rightTextX = Math.max(right, left + minGap);
        canvas.drawText(label(mRightProgress), rightTextX, textY, mTextPaint);
    }

    private String label(int progress) {
        // Values below 100 are shown times ten, so 35 shows as "350"; 100 shows the fixed label
        // instead.
        return progress >= MAX ? "不限" : String.valueOf(progress * 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false, so the event is not handled here.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Equal distances occur when both thumbs share one value or the touch is exactly
                // midway. In that case a touch left of the left thumb takes the left thumb, and
                // any other touch takes the right one.
                float dLeft = Math.abs(x - xOf(mLeftProgress));
                float dRight = Math.abs(x - xOf(mRightProgress));
                // When both thumbs sit together, pick by the side of the touch.
                if (dLeft < dRight || (dLeft == dRight && x < xOf(mLeftProgress))) {
                    mDragging = 1;
                } else {
                    mDragging = 2;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(x);
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    moveThumb(x);
                    // mDragging is cleared before the callback, so the drag is already over when
                    // onDragComplete runs.
                    mDragging = 0;
                    if (mOnDragListener != null) {
                        mOnDragListener.onDragComplete(new int[]{mLeftProgress, mRightProgress});
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveThumb(float x) {
        int progress = progressOf(x);
        if (mDragging == 1) {
            // The left thumb can reach the right one but not pass it; the right thumb is held the
            // same way below.
            progress = Math.min(progress, mRightProgress);
            // An unchanged value returns early, so the listener hears only real changes.
            if (progress == mLeftProgress) {
                return;
            }
            mLeftProgress = progress;
        } else {
            progress = Math.max(progress, mLeftProgress);
            if (progress == mRightProgress) {
                return;
            }
            mRightProgress = progress;
        }
        invalidate();
        if (mOnDragListener != null) {
            // A new array is built on each call, so the listener may keep it.
            mOnDragListener.onDragAndDropListener(new int[]{mLeftProgress, mRightProgress});
        }
    }

    /**
     * Told about the chosen range {left, right}, each 0 to 100.
     */
    public interface OnDragListener {
        /** While a thumb moves. */
        void onDragAndDropListener(int[] minMax);

        /** When the finger lifts. */
        void onDragComplete(int[] minMax);
    }
}
