package com.obvator.bqfang.WheelView.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.obvator.bqfang.WheelView.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * Wheel picker: shows a few rows of its adapter's items with the chosen one in the middle. The
 * wheel is dragged or flung up and down and always comes to rest on an item; the listener is
 * then told the position and the item. After new data is set, the first item is chosen and
 * reported on the next turn of the main looper, so a listener set right after the data still
 * hears about the initial choice.
 */
public class WheelView extends View {

    private static final int DEFAULT_WHEEL_SIZE = 5;
    private static final int DEFAULT_TEXT_COLOR = Color.GRAY;
    private static final int DEFAULT_SELECTED_TEXT_COLOR = Color.BLACK;
    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#E1E1E1");
    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final float mDensity;
    private final float mScaledDensity;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private ArrayWheelAdapter mAdapter;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private int mWheelSize = DEFAULT_WHEEL_SIZE;
    private OnWheelItemSelectedListener mListener;

    /** Scroll distance from the first item, in pixels; item i is centred at i * itemHeight. */
    private float mOffset;
    private int mSelection;
    private int mReportedSelection = -1;

    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the adapter that holds the wheel's items. */
    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.mAdapter = adapter;
        resetSelection();
    }

    /** Chooses how the middle row is framed: Holo draws a line above and below it. */
    public void setSkin(Skin skin) {
        this.mSkin = skin == null ? Skin.None : skin;
        invalidate();
    }

    /** Sets colours and text sizes; fields left unset keep their defaults. */
    public void setStyle(WheelViewStyle style) {
        this.mStyle = style == null ? new WheelViewStyle() : style;
        requestLayout();
        invalidate();
    }

    /** Number of rows shown at once; an even number is raised to the next odd one. */
    public void setWheelSize(int wheelSize) {
        if (wheelSize < 1) {
            wheelSize = 1;
        }
        if (wheelSize % 2 == 0) {
            wheelSize++;
        }
        this.mWheelSize = wheelSize;
        mScroller.forceFinished(true);
        mOffset = mSelection * itemHeight();
        requestLayout();
        invalidate();
    }

    /**
     * Replaces the items (a copy of the list is kept) and chooses the first one. A wheel without
     * an adapter gets a new one.
     */
    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        if (mAdapter == null) {
            mAdapter = new ArrayWheelAdapter(getContext());
        }
        mAdapter.setData(data);
        resetSelection();
    }

    /** Sets the listener told when the wheel comes to rest on an item. */
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.mListener = listener;
    }

    private void resetSelection() {
        mScroller.forceFinished(true);
        mOffset = 0;
        mSelection = 0;
        mReportedSelection = -1;
        invalidate();
        // Reported later so that a listener registered right after the data hears it too.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifySelected();
            }
        });
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    // ---- sizes ----

    private float textSizePx() {
        int sp = mStyle.textSize > 0 ? mStyle.textSize : DEFAULT_TEXT_SIZE_SP;
        return sp * mScaledDensity;
    }

    private float selectedTextSizePx() {
        if (mStyle.selectedTextSize > 0) {
            return mStyle.selectedTextSize * mScaledDensity;
        }
        float zoom = mStyle.selectedTextZoom > 0 ? mStyle.selectedTextZoom : 1f;
        return textSizePx() * zoom;
    }

    /** Row height: the laid-out height shared by the visible rows, else one fitting the text. */
    private float itemHeight() {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (available > 0) {
            return (float) available / mWheelSize;
        }
        return desiredItemHeight();
    }

    private float desiredItemHeight() {
        return Math.max(textSizePx(), selectedTextSizePx()) + 20 * mDensity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keep the chosen row in the middle when the row height changes.
        mScroller.forceFinished(true);
        mOffset = mSelection * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = Math.round(desiredItemHeight() * mWheelSize) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(100 * mDensity);
        }
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStyle.backgroundColor != 0) {
            canvas.drawColor(mStyle.backgroundColor);
        }
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        drawSkin(canvas, centerY, itemHeight);

        int count = count();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(mOffset / itemHeight) - mWheelSize / 2 - 1;
        int last = (int) Math.ceil(mOffset / itemHeight) + mWheelSize / 2 + 1;
        float half = mWheelSize / 2f;
        int textColor = mStyle.textColor != 0 ? mStyle.textColor : DEFAULT_TEXT_COLOR;
        int selectedColor = mStyle.selectedTextColor != 0 ? mStyle.selectedTextColor : DEFAULT_SELECTED_TEXT_COLOR;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            float y = centerY + i * itemHeight - mOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > half + 0.5f) {
                continue;
            }
            // The row in the middle gets the selected size and colour; the others fade out.
            float closeness = Math.max(0f, 1f - distance);
            mTextPaint.setTextSize(textSizePx() + (selectedTextSizePx() - textSizePx()) * closeness);
            mTextPaint.setColor(distance < 0.5f ? selectedColor : textColor);
            float alpha = Math.max(0.2f, 1f - distance / (half + 0.5f));
            mTextPaint.setAlpha(Math.round(255 * alpha));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mAdapter.getItemText(i), centerX, baseline, mTextPaint);
        }
        mTextPaint.setAlpha(255);
    }

    private void drawSkin(Canvas canvas, float centerY, float itemHeight) {
        int borderColor = mStyle.holoBorderColor != 0 ? mStyle.holoBorderColor : DEFAULT_BORDER_COLOR;
        float borderWidth = (mStyle.holoBorderWidth > 0 ? mStyle.holoBorderWidth : 1) * mDensity;
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStrokeWidth(borderWidth);
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        if (mSkin == Skin.Holo) {
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, mBorderPaint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, mBorderPaint);
        } else if (mSkin == Skin.Common) {
            mRect.set(getPaddingLeft() + borderWidth, top, getWidth() - getPaddingRight() - borderWidth, bottom);
            canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mBorderPaint);
        }
    }

    // ---- scrolling ----

    private float maxOffset() {
        return Math.max(0, (count() - 1) * itemHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDownY = mLastY;
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setOffset(mOffset - (y - mLastY));
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        fling(-velocity);
                    } else {
                        settle();
                    }
                } else {
                    // A tap on a row above or below the middle moves that row to the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    scrollToIndex(Math.round(mOffset / itemHeight()) + rows);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    private void setOffset(float offset) {
        mOffset = Math.max(0, Math.min(maxOffset(), offset));
        invalidate();
    }

    private void fling(float velocity) {
        float itemHeight = itemHeight();
        mScroller.fling(0, Math.round(mOffset), 0, Math.round(velocity), 0, 0, 0, Math.round(maxOffset()));
        // End the fling exactly on a row.
        int finalY = mScroller.getFinalY();
        int snapped = Math.round(Math.round(finalY / itemHeight) * itemHeight);
        mScroller.setFinalY(Math.max(0, Math.min(Math.round(maxOffset()), snapped)));
        postInvalidateOnAnimation();
    }

    private void settle() {
        scrollToIndex(Math.round(mOffset / itemHeight()));
    }

    private void scrollToIndex(int index) {
        index = Math.max(0, Math.min(count() - 1, index));
        int target = Math.round(index * itemHeight());
        int start = Math.round(mOffset);
        mScroller.forceFinished(true);
        if (target == start) {
            mOffset = target;
            onScrollFinished();
            invalidate();
            return;
        }
        mScroller.startScroll(0, start, 0, target - start, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                onScrollFinished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void onScrollFinished() {
        if (count() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        int index = Math.max(0, Math.min(count() - 1, Math.round(mOffset / itemHeight)));
        mSelection = index;
        mOffset = index * itemHeight;
        notifySelected();
    }

    private void notifySelected() {
        if (count() == 0 || mListener == null || mSelection == mReportedSelection) {
            return;
        }
        mReportedSelection = mSelection;
        mListener.onItemSelected(mSelection, mAdapter.getItem(mSelection));
    }

    /** How the middle row is framed. */
    public enum Skin {
        /** A rounded frame around the middle row. */
        Common,
        /** A line above and below the middle row. */
        Holo,
        /** No frame. */
        None
    }

    /**
     * Look of the wheel. Colours and sizes left at 0 keep the defaults (no background fill). Text sizes are
     * in sp, the border width in dp. selectedTextZoom enlarges the middle row's text when
     * selectedTextSize is not set.
     */
    public static class WheelViewStyle {
        public int backgroundColor;
        public int holoBorderColor;
        public int holoBorderWidth;
        public int textColor;
        public int selectedTextColor;
        public int textSize;
        public int selectedTextSize;
        public float selectedTextZoom;
    }

    /**
     * Told when the wheel comes to rest on an item.
     */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }
}
