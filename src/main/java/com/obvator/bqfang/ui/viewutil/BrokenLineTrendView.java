/*
 * Draws the chart from the one BrokenLineTrendData given to setBrokenLineTrendData; geometry is
 * recomputed from the current size and data on each use rather than cached. chartLeft, chartRight,
 * chartTop and chartBottom give the plot box, xOf spreads columns by pointCount, and yOfRow and
 * yOfValue place tick rows and values. onDraw draws the Y labels and grid, then the X axis and
 * labels, then the lines and dots, and handleTap uses the same functions, so a tap is matched
 * against the drawn positions. mSelectedIndex, set by a tap and cleared by new data, recolours
 * that column's label and dots.
 */
package com.obvator.bqfang.ui.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Price trend chart: Y ticks on the left with a light grid line for each, X labels along the
 * bottom, and one broken line per dimension with a dot at every value. The Y rows are evenly
 * spaced, and a value is placed by linear interpolation between the two ticks around it, so
 * unevenly spaced ticks (800, 1000, 1200, 1400, 1800 ...) still give a readable line; values
 * outside the ticks are drawn at the nearest edge. A tap on a dot selects it and is reported with
 * onBrokenLinePointClick; a tap on an X label selects that column and is reported with
 * onXLinePointClick.
 */
public class BrokenLineTrendView extends View {

    /**
     * Grey of the axis labels and the axis line.
     */
    private static final int AXIS_COLOR = Color.parseColor("#999999");
    private static final int GRID_COLOR = Color.parseColor("#E5E5E5");

    private final Paint mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Pixels per dp, used to scale every fixed distance below.
     */
    private final float mDensity;

    private BrokenLineTrendData mData;
    private OnItemClick mOnItemClick;
    /**
     * -1 means nothing is selected; the index is a column, so the dots of every line in that
     * column are drawn selected.
     */
    private int mSelectedIndex = -1;
    /**
     * Where the finger went down, compared on ACTION_UP to tell a tap from a drag.
     */
    private float mDownX;
    private float mDownY;

    public BrokenLineTrendView(Context context) {
        this(context, null);
    }

    public BrokenLineTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLineTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        // 10sp, shared by the axis labels and the value over a selected dot.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());
        mAxisTextPaint.setColor(AXIS_COLOR);
        mAxisTextPaint.setTextSize(textSize);
        mGridPaint.setColor(GRID_COLOR);
        mGridPaint.setStrokeWidth(1);
        mGridPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 4dp with 3dp gaps.
        mGridPaint.setPathEffect(new DashPathEffect(new float[]{4 * mDensity, 3 * mDensity}, 0));
        mAxisPaint.setColor(AXIS_COLOR);
        mAxisPaint.setStrokeWidth(1);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextSize(textSize);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the chart's data and redraws; the selection is cleared. */
    public void setBrokenLineTrendData(BrokenLineTrendData data) {
        this.mData = data;
        this.mSelectedIndex = -1;
        invalidate();
    }

    /** Sets the listener told about taps on dots and X labels. */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent, or 320dp when unlimited; height is 200dp unless the parent
        // fixes it or allows less.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(320 * mDensity);
        }
        int height = resolveSize(Math.round(200 * mDensity), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    // ---- geometry ----

    private float chartLeft() {
        // Leaves room for the widest Y label plus 8dp; e.g. ticks 800 to 1800 reserve the width of
        // "1800".
        float widest = 0;
        List<Double> yTicks = yTicks();
        if (yTicks != null) {
            for (Double tick : yTicks) {
                widest = Math.max(widest, mAxisTextPaint.measureText(formatValue(tick)));
            }
        }
        return getPaddingLeft() + widest + 8 * mDensity;
    }

    private float chartRight() {
        return getWidth() - getPaddingRight() - 12 * mDensity;
    }

    private float chartTop() {
        // One text height plus 8dp above the top row.
        return getPaddingTop() + mAxisTextPaint.getTextSize() + 8 * mDensity;
    }

    private float chartBottom() {
        // One text height plus 10dp below the axis for the X labels.
        return getHeight() - getPaddingBottom() - mAxisTextPaint.getTextSize() - 10 * mDensity;
    }

    private List<Double> yTicks() {
        return mData == null ? null : mData.mYLineDataList;
    }

    /**
     * Columns are the larger of the label count and the longest line, e.g. 6 labels and a 7-value
     * line give 7 columns.
     */
    private int pointCount() {
        if (mData == null) {
            return 0;
        }
        int count = mData.mXLineDataList == null ? 0 : mData.mXLineDataList.size();
        if (mData.mDimensionList != null) {
            for (BrokenLineDimension dimension : mData.mDimensionList) {
                if (dimension != null && dimension.mDatasList != null) {
                    count = Math.max(count, dimension.mDatasList.size());
                }
            }
        }
        return count;
    }

    /** X of column index: columns are spread evenly, with half a step of margin at each end. */
    private float xOf(int index) {
        int count = pointCount();
        if (count <= 0) {
            return chartLeft();
        }
        // Step is the box width over the column count; e.g. 300px and 6 columns give 50px, column
        // 0 at left + 25 and column 5 at left + 275.
        float step = (chartRight() - chartLeft()) / count;
        return chartLeft() + step * (index + 0.5f);
    }

    /** Y of the i-th tick row: rows are evenly spaced from the bottom. */
    private float yOfRow(int row, int rows) {
        // A single tick has its row on the bottom line.
        if (rows <= 1) {
            return chartBottom();
        }
        // Row 0 is at the bottom and the last row at the top; e.g. 5 rows over 200px put row 2
        // 100px above the bottom.
        return chartBottom() - (chartBottom() - chartTop()) * row / (rows - 1);
    }

    /** Y of a value, interpolated between the ticks around it and kept inside the chart. */
    private float yOfValue(double value) {
        List<Double> ticks = yTicks();
        if (ticks == null || ticks.isEmpty()) {
            return chartBottom();
        }
        int rows = ticks.size();
        if (value <= ticks.get(0)) {
            return chartBottom();
        }
        if (value >= ticks.get(rows - 1)) {
            return chartTop();
        }
        // Finds the pair of ticks holding the value; e.g. ticks 800, 1000, 1200, 1400, 1800 and
        // value 1600 fall between rows 3 and 4 with fraction 0.5, halfway between those rows.
        for (int i = 0; i < rows - 1; i++) {
            double low = ticks.get(i);
            double high = ticks.get(i + 1);
            if (value >= low && value <= high) {
                // Equal neighbouring ticks give fraction 0 instead of dividing by zero.
                float fraction = high == low ? 0f : (float) ((value - low) / (high - low));
                float yLow = yOfRow(i, rows);
                float yHigh = yOfRow(i + 1, rows);
                return yLow + (yHigh - yLow) * fraction;
            }
        }
        // Reached only when no pair holds the value, e.g. for NaN, which is then drawn on the
        // bottom.
        return chartBottom();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing at all is drawn until data is set.
        if (mData == null) {
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        drawLines(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        List<Double> ticks = yTicks();
        if (ticks == null) {
            return;
        }
        Paint.FontMetrics fm = mAxisTextPaint.getFontMetrics();
        // Offset that centres a label vertically on its row.
        float textCenter = -(fm.ascent + fm.descent) / 2;
        mAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
        mAxisTextPaint.setColor(AXIS_COLOR);
        int rows = ticks.size();
        for (int i = 0; i < rows; i++) {
            float y = yOfRow(i, rows);
            canvas.drawText(formatValue(ticks.get(i)), chartLeft() - 6 * mDensity, y + textCenter, mAxisTextPaint);
            // Row 0 gets no grid line; the solid X axis is drawn on it.
            if (i > 0) {
                mPath.reset();
                mPath.moveTo(chartLeft(), y);
                mPath.lineTo(chartRight(), y);
                canvas.drawPath(mPath, mGridPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        float bottom = chartBottom();
        canvas.drawLine(chartLeft(), bottom, chartRight(), bottom, mAxisPaint);
        List<String> labels = mData.mXLineDataList;
        if (labels == null) {
            return;
        }
        mAxisTextPaint.setTextAlign(Paint.Align.CENTER);
        // The labels' tops sit 6dp below the axis.
        float textY = bottom + 6 * mDensity - mAxisTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < labels.size(); i++) {
            // Chosen per label: the selected column uses mSelectColor, the rest grey.
            mAxisTextPaint.setColor(i == mSelectedIndex ? mData.mSelectColor : AXIS_COLOR);
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, xOf(i), textY, mAxisTextPaint);
        }
        mAxisTextPaint.setColor(AXIS_COLOR);
    }

    private void drawLines(Canvas canvas) {
        List<BrokenLineDimension> dimensions = mData.mDimensionList;
        if (dimensions == null) {
            return;
        }
        float pointRadius = 3 * mDensity;
        for (BrokenLineDimension dimension : dimensions) {
            if (dimension == null || dimension.mDatasList == null || dimension.mDatasList.isEmpty()) {
                continue;
            }
            List<Double> values = dimension.mDatasList;
            mLinePaint.setColor(dimension.mBrokenLineColor);
            mPath.reset();
            for (int i = 0; i < values.size(); i++) {
                float x = xOf(i);
                // A null value is drawn as 0, which lands on the bottom edge whenever 0 is at or
                // below the first tick.
                float y = yOfValue(values.get(i) == null ? 0 : values.get(i));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mLinePaint);
            // Dots are a second pass so they cover the joins of the line.
            for (int i = 0; i < values.size(); i++) {
                double value = values.get(i) == null ? 0 : values.get(i);
                float x = xOf(i);
                float y = yOfValue(value);
                // The selected dot is filled at 1.8 times the radius with its value three radii
                // above; others are a white disc ringed in the line colour.
                if (i == mSelectedIndex) {
                    mPointPaint.setColor(mData.mSelectColor);
                    canvas.drawCircle(x, y, pointRadius * 1.8f, mPointPaint);
                    mValuePaint.setColor(mData.mSelectColor);
                    canvas.drawText(formatValue(value), x, y - pointRadius * 3, mValuePaint);
                } else {
                    mPointPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, pointRadius, mPointPaint);
                    mPointPaint.setColor(dimension.mBrokenLineColor);
                    mPointPaint.setStyle(Paint.Style.STROKE);
                    mPointPaint.setStrokeWidth(1.5f * mDensity);
                    canvas.drawCircle(x, y, pointRadius, mPointPaint);
                    // Put back to FILL so the next white disc is filled.
                    mPointPaint.setStyle(Paint.Style.FILL);
                }
            }
        }
    }

    /** 1200.0 shows as "1200", 1250.5 as "1250.5". */
    private static String formatValue(Double value) {
        if (value == null) {
            return "";
        }
        // Whole numbers below 1e12 print without decimals; others round to two places, e.g.
        // 1250.456 shows as "1250.46".
        if (value == Math.rint(value) && Math.abs(value) < 1e12) {
            return String.valueOf(value.longValue());
        }
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data or no columns the touch is left to View's own handling.
        if (mData == null || pointCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // DOWN is consumed so the UP of the same gesture reaches this view.
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * mDensity;
                // A tap only when the finger moved at most 10dp along each axis.
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    handleTap(event.getX(), event.getY());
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

    private void handleTap(float x, float y) {
        // Reach of a dot is 16dp; the nearest dot on any line wins, and on a tie the first found
        // is kept.
        float hitRadius = 16 * mDensity;
        // A dot first: the nearest one within reach, on any line.
        if (mData.mDimensionList != null) {
            BrokenLineDimension hitDimension = null;
            int hitIndex = -1;
            float best = Float.MAX_VALUE;
            for (BrokenLineDimension dimension : mData.mDimensionList) {
                if (dimension == null || dimension.mDatasList == null) {
                    continue;
                }
                for (int i = 0; i < dimension.mDatasList.size(); i++) {
                    Double value = dimension.mDatasList.get(i);
                    float dx = x - xOf(i);
                    // Null is placed as 0, matching where drawLines draws it.
                    float dy = y - yOfValue(value == null ? 0 : value);
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    if (distance <= hitRadius && distance < best) {
                        best = distance;
                        hitIndex = i;
                        hitDimension = dimension;
                    }
                }
            }
            if (hitDimension != null) {
                mSelectedIndex = hitIndex;
                invalidate();
                if (mOnItemClick != null) {
                    mOnItemClick.onBrokenLinePointClick(hitIndex, hitDimension, mData.mXLineDataList);
                }
                return;
            }
        }
        // Then an X label: the column under the tap, below the axis.
        if (y >= chartBottom() && mData.mXLineDataList != null && !mData.mXLineDataList.isEmpty()) {
            int count = pointCount();
            float step = (chartRight() - chartLeft()) / count;
            // e.g. step 50px and a tap 120px right of chartLeft give floor(2.4) = column 2; a tap
            // left of the box gives a negative index.
            int index = (int) Math.floor((x - chartLeft()) / step);
            // Columns past the last label, which exist when a line is longer, are ignored.
            if (index >= 0 && index < mData.mXLineDataList.size()) {
                mSelectedIndex = index;
                invalidate();
                // The column is selected even with no lines, but the listener is told only when
                // lines exist.
                if (mOnItemClick != null && mData.mDimensionList != null) {
                    mOnItemClick.onXLinePointClick(index, mData.mDimensionList, mData.mXLineDataList);
                }
            }
        }
    }

    /**
     * Told about taps on the chart.
     */
    public interface OnItemClick {
        /** A dot was tapped: its index, its line, and the X labels. */
        void onBrokenLinePointClick(int index, BrokenLineDimension dimension, List<String> itemXStrings);

        /** An X label was tapped: its index, all lines, and the X labels. */
        void onXLinePointClick(int index, List<BrokenLineDimension> dimensionsList, List<String> xStrings);
    }
}
