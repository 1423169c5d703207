package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Label of a filter bar ("区域", "售价" ...): the text with a small arrow after it. A tap flips
 * the open state, turns the arrow and the text colour, and reports the view id and the new state
 * to the listener, which opens or closes its panel. setOpenState sets the state from outside
 * without reporting it.
 */
public class SpinnerText extends LinearLayout implements View.OnClickListener {

    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int OPEN_COLOR = Color.parseColor("#EC6C00");

    private final TextView mTextView;
    private final ArrowView mArrowView;
    private boolean mIsOpen;
    private SpinnerViewClickListener mSpinnerViewClickListener;

    public SpinnerText(Context context) {
        this(context, null);
    }

    public SpinnerText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setMaxEms(5);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mArrowView = new ArrowView(context);
        LayoutParams arrowParams = new LayoutParams(Math.round(8 * density), Math.round(5 * density));
        arrowParams.leftMargin = Math.round(4 * density);
        addView(mArrowView, arrowParams);

        setOnClickListener(this);
        applyState();
    }

    /** Sets the label text. */
    public void setSpinner_text(String text) {
        mTextView.setText(text);
    }

    /** Registers the listener told about every tap. */
    public void setSpinnerViewClickListener(SpinnerViewClickListener listener) {
        this.mSpinnerViewClickListener = listener;
    }

    /** Sets the open state (arrow up, highlighted) or closed state without telling the listener. */
    public void setOpenState(boolean isOpen) {
        mIsOpen = isOpen;
        applyState();
    }

    @Override
    public void onClick(View v) {
        mIsOpen = !mIsOpen;
        applyState();
        if (mSpinnerViewClickListener != null) {
            mSpinnerViewClickListener.isOpenState(getId(), mIsOpen);
        }
    }

    private void applyState() {
        int color = mIsOpen ? OPEN_COLOR : NORMAL_COLOR;
        mTextView.setTextColor(color);
        mArrowView.setState(mIsOpen, color);
    }

    /**
     * Told on each tap with the spinner's view id and whether it is now open.
     */
    public interface SpinnerViewClickListener {
        void isOpenState(int viewID, boolean isOpen);
    }

    /** Small filled triangle: pointing down when closed, up when open. */
    private static class ArrowView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private boolean mUp;

        ArrowView(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.FILL);
        }

        void setState(boolean up, int color) {
            mUp = up;
            mPaint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mPath.reset();
            if (mUp) {
                mPath.moveTo(0, h);
                mPath.lineTo(w, h);
                mPath.lineTo(w / 2f, 0);
            } else {
                mPath.moveTo(0, 0);
                mPath.lineTo(w, 0);
                mPath.lineTo(w / 2f, h);
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
