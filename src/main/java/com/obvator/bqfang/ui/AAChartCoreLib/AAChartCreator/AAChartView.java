/*
 * Draws an AAChartModel by hand on a Canvas and turns finger positions into a selected category.
 * aa_drawChartWithChartModel only stores the model and asks for a redraw. Each onDraw then works
 * out the value range, point count, Y labels and plot rectangle in that order, and keeps them in
 * fields. xOf, yOf and onTouchEvent read those fields afterwards. A touch changes mTouchedIndex
 * and triggers another redraw, where drawSeries enlarges the dots at that index and drawTooltip
 * adds the crosshair and box. reportFinished posts the finish callback once per model, after the
 * draw pass.
 */
package com.obvator.bqfang.ui.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Draws the chart described by an {@link AAChartModel} with Canvas: titles, Y axis labels and
 * grid, X axis with the category labels, and each series as a line (smooth for "spline") with a
 * dot per value. With touch events enabled, a finger on the chart picks the nearest category,
 * draws a crosshair and a tooltip ("category" over "name: value suffix") and reports the point to
 * the callback. The callback also hears when a model has been drawn.
 */
public class AAChartView extends View {

    /**
     * Series s uses colour s mod 5, so a sixth series (s = 5) reuses the first colour; the first
     * colour also outlines the tooltip.
     */
    private static final int[] SERIES_COLORS = {
            Color.parseColor("#EC6C00"), Color.parseColor("#1E90FF"), Color.parseColor("#2EC7C9"),
            Color.parseColor("#FFB980"), Color.parseColor("#D87A80")};
    private static final int AXIS_COLOR = Color.parseColor("#999999");
    private static final int GRID_COLOR = Color.parseColor("#E6E6E6");
    private static final int TITLE_COLOR = Color.parseColor("#333333");

    /** Told when a chart has been drawn and when a finger moves over a point. */
    public AAChartViewCallBack callBack;

    /**
     * Titles, axis labels, data labels and the tooltip all share this paint, so each drawer sets
     * size, colour and alignment itself instead of trusting what the previous drawer left.
     */
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCrosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each series line and then for the crosshair, and reset before each use.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Main-thread handler used only to post the finish callback after the draw pass.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pixels per dp; every fixed size in this view is a dp count multiplied by this.
     */
    private final float mDensity;
    /**
     * 11sp converted to pixels, so it follows the user's font scale; the base size for all text,
     * with the title drawn at 1.4 times it.
     */
    private final float mTextSize;

    private AAChartModel mModel;
    /**
     * Starts true so nothing is reported before a model arrives; aa_drawChartWithChartModel clears
     * it and reportFinished sets it again, giving one report per model.
     */
    private boolean mFinishReported = true;
    /**
     * -1 means no point is selected; otherwise it is the category index whose dots are enlarged
     * and whose tooltip is drawn.
     */
    private int mTouchedIndex = -1;

    // Plot area and value range of the last draw.
    private float mPlotLeft;
    /**
     * All start at 0, so onTouchEvent, which requires mPlotRight above mPlotLeft, ignores touches
     * until onDraw has laid out a plot.
     */
    private float mPlotRight;
    private float mPlotTop;
    private float mPlotBottom;
    /**
     * computeRange widens equal bounds apart, so yOf does not divide by zero on a flat series.
     */
    private double mMin;
    private double mMax;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(mTextSize);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mDotPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(AXIS_COLOR);
        mGridPaint.setColor(GRID_COLOR);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mCrosshairPaint.setColor(AXIS_COLOR);
        mCrosshairPaint.setStrokeWidth(1 * mDensity);
        mCrosshairPaint.setStyle(Paint.Style.STROKE);
        // Dashes 4dp long with 3dp gaps for the crosshair.
        mCrosshairPaint.setPathEffect(new DashPathEffect(new float[]{4 * mDensity, 3 * mDensity}, 0));
    }

    /** Keeps the model and draws it; the callback hears chartViewDidFinishLoad once it is drawn. */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.mModel = chartModel;
        // The old selection is dropped because its index may not exist in the new data.
        this.mTouchedIndex = -1;
        // Arms the one-shot report that onDraw fires through reportFinished.
        this.mFinishReported = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit from the parent, the view asks for 320dp (640px at density 2).
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Math.round(320 * mDensity);
        }
        // Height is 220dp unless the spec is exact; under an AT_MOST spec resolveSize takes the
        // smaller of the two.
        setMeasuredDimension(width, resolveSize(Math.round(220 * mDensity), heightMeasureSpec));
    }

    // ---- data helpers ----

    private static double toDouble(Object value) {
        // Numbers and trimmed numeric strings become values; anything else, including null,
        // becomes NaN, which every caller treats as a missing point. For example, " 12.5 " gives
        // 12.5 and "abc" gives NaN.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    /**
     * The longest of the category array and every series' data. For example, 5 categories and a
     * 7-value series give 7, so x positions are spaced for 7 and the category labels fill only the
     * first 5.
     */
    private int pointCount() {
        int count = mModel.categories == null ? 0 : mModel.categories.length;
        if (mModel.series != null) {
            for (AASeriesElement element : mModel.series) {
                if (element != null && element.data != null) {
                    count = Math.max(count, element.data.length);
                }
            }
        }
        return count;
    }

    /** Y axis range: the model's min/max when given, else the range of the data. */
    private void computeRange() {
        // These start at opposite extremes; if they are still there after the scan and no model
        // bound replaced them, there was no usable data.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        if (mModel.series != null) {
            for (AASeriesElement element : mModel.series) {
                if (element == null || element.data == null) {
                    continue;
                }
                for (Object o : element.data) {
                    double v = toDouble(o);
                    if (!Double.isNaN(v)) {
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                }
            }
        }
        // Each model bound replaces the data bound on its own, so a yAxisMin set alone keeps the
        // data's max.
        if (mModel.yAxisMin != null) {
            min = mModel.yAxisMin;
        }
        if (mModel.yAxisMax != null) {
            max = mModel.yAxisMax;
        }
        // Also taken when only one bound exists and there is no data. For example, yAxisMin 10
        // with empty series gives 0 to 1.
        if (min == Double.MAX_VALUE || max == -Double.MAX_VALUE) {
            min = 0;
            max = 1;
        }
        // Reached when model bounds are reversed or cross the data. For example, data 10 to 40
        // with yAxisMin 50 gives min 50 and max 40, swapped to 40 to 50.
        if (max < min) {
            double t = max;
            max = min;
            min = t;
        }
        if (max == min) {
            // A flat series sits in the middle of the plot.
            double pad = Math.abs(max) > 0 ? Math.abs(max) * 0.1 : 1;
            // Every value 20 gives pad 2 and range 18 to 22; every value 0 gives -1 to 1.
            max += pad;
            min -= pad;
        }
        mMin = min;
        mMax = max;
    }

    /** Values the Y axis is labelled with: yData inside the range, else five even steps. */
    private List<Double> yLabels() {
        List<Double> labels = new ArrayList<>();
        if (mModel.yData != null && mModel.yData.length > 0) {
            // The TreeSet sorts the labels and drops duplicates; values outside mMin..mMax are
            // discarded first, so computeRange must run before this.
            TreeSet<Double> set = new TreeSet<>();
            for (Object o : mModel.yData) {
                double v = toDouble(o);
                if (!Double.isNaN(v) && v >= mMin && v <= mMax) {
                    set.add(v);
                }
            }
            labels.addAll(set);
        }
        // With fewer than two usable yData values, five even steps are used instead. For example,
        // range 0 to 100 gives 0, 25, 50, 75 and 100.
        if (labels.size() < 2) {
            labels.clear();
            for (int i = 0; i <= 4; i++) {
                labels.add(mMin + (mMax - mMin) * i / 4);
            }
        }
        return labels;
    }

    private static String format(double v) {
        // Whole numbers below 1e12 print with no decimal point (3.0 gives "3"); other values round
        // to two decimals (1.236 gives 1.24).
        if (v == Math.rint(v) && Math.abs(v) < 1e12) {
            return String.valueOf((long) v);
        }
        return String.valueOf(Math.round(v * 100) / 100.0);
    }

    private float xOf(int index, int count) {
        // A single point sits at the horizontal centre of the plot.
        if (count <= 1) {
            return (mPlotLeft + mPlotRight) / 2f;
        }
        // The first index lands on mPlotLeft and the last on mPlotRight. For example, left 40,
        // right 340 and count 4 give 40, 140, 240 and 340.
        return mPlotLeft + (mPlotRight - mPlotLeft) * index / (count - 1);
    }

    private float yOf(double value) {
        // mMin maps to the bottom and mMax to the top. For example, top 50, bottom 250 and range 0
        // to 100 put the value 25 at 250 - 200 * 0.25 = 200.
        return (float) (mPlotBottom - (mPlotBottom - mPlotTop) * (value - mMin) / (mMax - mMin));
    }

    private int resolveBackground(int value) {
        // The model may carry a colour resource id instead of a colour.
        if ((value >>> 24) == 0x7f) {
            try {
                return getResources().getColor(value);
            } catch (Resources.NotFoundException e) {
                return value;
            }
        }
        return value;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (mModel == null) {
            return;
        }
        if (mModel.backgroundColor != null) {
            // Without a background colour the canvas is left as it is.
            canvas.drawColor(resolveBackground(mModel.backgroundColor));
        }
        // The order matters: yLabels reads mMin and mMax, and the label widths below decide
        // mPlotLeft.
        computeRange();
        int count = pointCount();
        List<Double> yLabels = yLabels();

        float top = getPaddingTop() + 6 * mDensity;
        top = drawTitles(canvas, top);
        float widest = 0;
        // The widest Y label is measured at the size drawYAxis uses, so the labels fit left of the
        // plot; a hidden Y axis leaves widest at 0.
        mTextPaint.setTextSize(mTextSize);
        if (mModel.yAxisVisible) {
            for (Double label : yLabels) {
                widest = Math.max(widest, mTextPaint.measureText(format(label)));
            }
        }
        // The labels are right-aligned 6dp left of the plot, inside this 12dp margin.
        mPlotLeft = getPaddingLeft() + widest + 12 * mDensity;
        mPlotRight = getWidth() - getPaddingRight() - 14 * mDensity;
        mPlotTop = top + mTextSize;
        // Room for the category labels below the axis (text size plus 12dp) is kept only when the
        // X axis is shown.
        mPlotBottom = getHeight() - getPaddingBottom() - (mModel.xAxisVisible ? mTextSize + 12 * mDensity : 6 * mDensity);
        // A view too small for a plot draws nothing more but still reports the finish, so the
        // callback is not left waiting.
        if (mPlotRight <= mPlotLeft || mPlotBottom <= mPlotTop) {
            reportFinished();
            return;
        }

        // Grid and axes come first, lines and dots over them, and the tooltip last so it covers
        // everything.
        drawYAxis(canvas, yLabels);
        drawXAxis(canvas, count);
        drawSeries(canvas, count);
        drawTooltip(canvas, count);
        reportFinished();
    }

    /**
     * Each text present advances top by its own size and then 4dp, and the returned top is where
     * the plot area starts to be measured.
     */
    private float drawTitles(Canvas canvas, float top) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(TITLE_COLOR);
        float cx = getWidth() / 2f;
        if (!TextUtils.isEmpty(mModel.title)) {
            mTextPaint.setTextSize(mTextSize * 1.4f);
            top += mTextPaint.getTextSize();
            canvas.drawText(mModel.title, cx, top, mTextPaint);
            top += 4 * mDensity;
        }
        if (!TextUtils.isEmpty(mModel.subtitle)) {
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setColor(AXIS_COLOR);
            top += mTextPaint.getTextSize();
            canvas.drawText(mModel.subtitle, cx, top, mTextPaint);
            top += 4 * mDensity;
        }
        mTextPaint.setTextSize(mTextSize);
        // The Y axis title is a left-aligned line above the plot, not rotated text beside it.
        if (!TextUtils.isEmpty(mModel.yAxisTitle)) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setColor(AXIS_COLOR);
            top += mTextPaint.getTextSize();
            canvas.drawText(mModel.yAxisTitle, getPaddingLeft() + 4 * mDensity, top, mTextPaint);
            top += 4 * mDensity;
        }
        return top;
    }

    private void drawYAxis(Canvas canvas, List<Double> labels) {
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(AXIS_COLOR);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative, so this offset puts the middle of the text on the grid line's y.
        float textCenter = -(fm.ascent + fm.descent) / 2f;
        for (Double label : labels) {
            float y = yOf(label);
            // Grid and axis widths in the model are dp counts; 0 or less hides them.
            if (mModel.yAxisGridLineWidth > 0) {
                mGridPaint.setStrokeWidth(mModel.yAxisGridLineWidth * mDensity);
                canvas.drawLine(mPlotLeft, y, mPlotRight, y, mGridPaint);
            }
            if (mModel.yAxisVisible) {
                canvas.drawText(format(label), mPlotLeft - 6 * mDensity, y + textCenter, mTextPaint);
            }
        }
        if (mModel.yAxisVisible && mModel.yAxisLineWidth > 0) {
            mAxisPaint.setStrokeWidth(mModel.yAxisLineWidth * mDensity);
            canvas.drawLine(mPlotLeft, mPlotTop, mPlotLeft, mPlotBottom, mAxisPaint);
        }
    }

    private void drawXAxis(Canvas canvas, int count) {
        if (!mModel.xAxisVisible) {
            return;
        }
        mAxisPaint.setStrokeWidth(1 * mDensity);
        canvas.drawLine(mPlotLeft, mPlotBottom, mPlotRight, mPlotBottom, mAxisPaint);
        // Without categories only the axis line is drawn.
        if (mModel.categories == null || count == 0) {
            return;
        }
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(AXIS_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Skip labels that would overlap: show every n-th one.
        float widest = 1;
        for (String category : mModel.categories) {
            widest = Math.max(widest, mTextPaint.measureText(category == null ? "" : category));
        }
        // A single point has no neighbour to collide with, so the step is made huge and every
        // becomes 1.
        float step = count > 1 ? (mPlotRight - mPlotLeft) / (count - 1) : Float.MAX_VALUE;
        // For example, at density 2 a widest label of 60px plus 12px needs 72px, so with a 30px
        // step every = ceil(72 / 30) = 3 and the labels at 0, 3, 6 and so on are drawn.
        int every = Math.max(1, (int) Math.ceil((widest + 6 * mDensity) / step));
        // The ascent is negative, so subtracting it puts the top of the text 6dp below the axis.
        float textY = mPlotBottom + 6 * mDensity - mTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < mModel.categories.length && i < count; i += every) {
            String category = mModel.categories[i] == null ? "" : mModel.categories[i];
            canvas.drawText(category, xOf(i, count), textY, mTextPaint);
        }
    }

    private void drawSeries(Canvas canvas, int count) {
        if (mModel.series == null) {
            return;
        }
        // Only "spline", in any letter case, curves; every other chart type is drawn as straight
        // segments.
        boolean spline = "spline".equalsIgnoreCase(mModel.chartType);
        for (int s = 0; s < mModel.series.length; s++) {
            AASeriesElement element = mModel.series[s];
            if (element == null || element.data == null) {
                continue;
            }
            // The colour follows array position, so a skipped null series still uses up its colour
            // slot.
            int color = SERIES_COLORS[s % SERIES_COLORS.length];
            mLinePaint.setColor(color);
            mPath.reset();
            // Cleared by a missing value, so the next valid value starts a new subpath with
            // moveTo.
            boolean started = false;
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < element.data.length; i++) {
                double v = toDouble(element.data[i]);
                if (Double.isNaN(v)) {
                    // A missing value breaks the line.
                    started = false;
                    continue;
                }
                float x = xOf(i, count);
                float y = yOf(v);
                if (!started) {
                    mPath.moveTo(x, y);
                    started = true;
                } else if (spline) {
                    // Both control points sit at the horizontal midpoint, one at the previous
                    // height and one at the new height, so the curve leaves and enters each point
                    // flat and stays between the two heights.
                    float midX = (prevX + x) / 2f;
                    mPath.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            // The whole line is drawn before any dot, so the dots cover it.
            canvas.drawPath(mPath, mLinePaint);

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(mTextSize);
            for (int i = 0; i < element.data.length; i++) {
                double v = toDouble(element.data[i]);
                if (Double.isNaN(v)) {
                    continue;
                }
                float x = xOf(i, count);
                float y = yOf(v);
                // A white disc under a coloured disc 1.2dp smaller leaves a white ring; the
                // selected index gets 5dp instead of 3dp.
                float radius = (i == mTouchedIndex ? 5 : 3) * mDensity;
                mDotPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius, mDotPaint);
                mDotPaint.setColor(color);
                canvas.drawCircle(x, y, radius - 1.2f * mDensity, mDotPaint);
                if (mModel.dataLabelsEnabled) {
                    mTextPaint.setColor(TITLE_COLOR);
                    canvas.drawText(format(v), x, y - 8 * mDensity, mTextPaint);
                }
            }
        }
    }

    private void drawTooltip(Canvas canvas, int count) {
        // Nothing is drawn with no selection, or when the selected index is beyond the current
        // point count.
        if (mTouchedIndex < 0 || mTouchedIndex >= count) {
            return;
        }
        float x = xOf(mTouchedIndex, count);
        if (mModel.tooltipCrosshairs) {
            // mPath is free to reuse here because every series has already been drawn.
            mPath.reset();
            mPath.moveTo(x, mPlotTop);
            mPath.lineTo(x, mPlotBottom);
            canvas.drawPath(mPath, mCrosshairPaint);
        }
        List<String> lines = new ArrayList<>();
        String category = categoryAt(mTouchedIndex);
        if (!TextUtils.isEmpty(category)) {
            lines.add(category);
        }
        if (mModel.series != null) {
            for (AASeriesElement element : mModel.series) {
                double v = valueAt(element, mTouchedIndex);
                if (!Double.isNaN(v)) {
                    String suffix = mModel.tooltipValueSuffix == null ? "" : mModel.tooltipValueSuffix;
                    // The "name: " prefix appears only for a named series; series with no value at
                    // this index get no line.
                    String name = element.name == null ? "" : element.name + ": ";
                    lines.add(name + format(v) + suffix);
                }
            }
        }
        if (lines.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float padding = 6 * mDensity;
        float lineHeight = mTextSize * 1.3f;
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, mTextPaint.measureText(line));
        }
        float boxWidth = width + padding * 2;
        float boxHeight = lineHeight * lines.size() + padding * 2;
        // The box sits 8dp right of the crosshair and flips to 8dp left of it when it would pass
        // the right padding.
        float left = x + 8 * mDensity;
        if (left + boxWidth > getWidth() - getPaddingRight()) {
            left = x - 8 * mDensity - boxWidth;
        }
        float top = mPlotTop;
        mRect.set(left, top, left + boxWidth, top + boxHeight);
        mTooltipPaint.setStyle(Paint.Style.FILL);
        // White at alpha 230 of 255, so the plot faintly shows through.
        mTooltipPaint.setColor(Color.argb(230, 255, 255, 255));
        canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mTooltipPaint);
        mTooltipPaint.setStyle(Paint.Style.STROKE);
        mTooltipPaint.setStrokeWidth(1 * mDensity);
        mTooltipPaint.setColor(SERIES_COLORS[0]);
        canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mTooltipPaint);
        mTextPaint.setColor(TITLE_COLOR);
        // The ascent is negative, so the first baseline puts the text top one padding below the
        // box top; later lines are 1.3 text sizes apart.
        float baseline = top + padding - mTextPaint.getFontMetrics().ascent;
        for (String line : lines) {
            canvas.drawText(line, left + padding, baseline, mTextPaint);
            baseline += lineHeight;
        }
    }

    private String categoryAt(int index) {
        // Returns "" outside the array; a null entry inside it is returned as null.
        if (mModel.categories != null && index >= 0 && index < mModel.categories.length) {
            return mModel.categories[index];
        }
        return "";
    }

    private static double valueAt(AASeriesElement element, int index) {
        // A null series, null data or an index past its data all count as missing, like a
        // non-numeric value.
        if (element == null || element.data == null || index < 0 || index >= element.data.length) {
            return Double.NaN;
        }
        return toDouble(element.data[index]);
    }

    private void reportFinished() {
        if (mFinishReported) {
            return;
        }
        // Set before posting, so another draw before the post runs does not queue a second report.
        mFinishReported = true;
        // Reported after the draw pass, so the callback may safely change the view.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    // callBack is read when the runnable runs, so a callback set between the draw
                    // and the post still hears it.
                    callBack.chartViewDidFinishLoad(AAChartView.this);
                }
            }
        });
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, or before any model, the view handles the event like a plain View.
        if (mModel == null || !mModel.touchEventEnabled) {
            return super.onTouchEvent(event);
        }
        int count = pointCount();
        if (count == 0 || mPlotRight <= mPlotLeft) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Keeps parents such as scroll containers from taking the gesture while the
                    // finger is on the chart.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The finger's share of the plot width is scaled to the index range and rounded.
                // For example, left 40, right 340, count 4 and x 200 give 160 / 300 * 3 = 1.6,
                // rounded to 2. Touches left of the plot give negative values that the next line
                // clamps to 0.
                int index = count <= 1 ? 0
                        : Math.round((event.getX() - mPlotLeft) / (mPlotRight - mPlotLeft) * (count - 1));
                index = Math.max(0, Math.min(count - 1, index));
                // A redraw and report happen only when the index changes, so moving within one
                // category reports once.
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    invalidate();
                    reportMoveOver(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger keeps the selection, so the tooltip stays drawn.
                performClick();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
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

    private void reportMoveOver(int index) {
        if (callBack == null || mModel.series == null) {
            return;
        }
        // The first series with a value at this index is reported.
        for (AASeriesElement element : mModel.series) {
            double v = valueAt(element, index);
            if (!Double.isNaN(v)) {
                // The message carries the first series that has a value here; x repeats the index
                // as a double, and the category may be "" or null.
                AAMoveOverEventMessageModel message = new AAMoveOverEventMessageModel();
                message.name = element.name;
                message.category = categoryAt(index);
                message.index = index;
                message.x = (double) index;
                message.y = v;
                callBack.chartViewMoveOverEventMessage(this, message);
                return;
            }
        }
    }

    /**
     * Told when a chart has been drawn and when a finger moves over a point.
     */
    public interface AAChartViewCallBack {
        /**
         * Runs on the main thread after the draw pass, once for each model passed to
         * aa_drawChartWithChartModel.
         */
        void chartViewDidFinishLoad(AAChartView aaChartView);

        /**
         * Called each time the selected index changes, with the first series that has a value
         * there.
         */
        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }
}
