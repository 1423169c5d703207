// Stand-in for the CalendarView library (not served): a month grid with day selection, month paging and a year/month chooser.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Shows one month as six weeks of seven days (Sunday first), with the days of the neighbouring
 * months greyed. Today starts selected. A tap on a day selects it (moving to its month when it
 * belongs to a neighbour) and reports it; paging to another month selects today if the month
 * holds it, else the 1st, and reports that as not clicked. showYearSelectLayout shows a year's
 * twelve months instead; its arrows change the year (reported to OnYearChangeListener) and a tap
 * on a month goes back to the grid on that month. Days run from MIN_YEAR to MAX_YEAR.
 */
public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFCCCCCC;
    private static final int COLOR_ACCENT = 0xFFEC6C00;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private int mYearPanelYear;
    private Calendar mSelected;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnYearChangeListener mYearChangeListener;

    private final LinearLayout mMonthPanel;
    private final TextView[] mDayCells = new TextView[42];
    private final LinearLayout mYearPanel;
    private final TextView mYearTitle;

    /**
     * Told when a day is selected, and when a day outside the range is tapped.
     */
    public interface OnCalendarSelectListener {

        void onCalendarOutOfRange(Calendar calendar);

        /** isClick is true for a tap on the day, false for a selection made by paging. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Told when the year shown by the year/month chooser changes.
     */
    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelected = new Calendar(mCurYear, mCurMonth, mCurDay);

        mMonthPanel = new LinearLayout(context);
        mMonthPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = newRow(context);
        for (String name : WEEK_NAMES) {
            TextView tv = newCell(context, name, 13);
            tv.setTextColor(0xFF999999);
            weekBar.addView(tv, cellParams(dp(30)));
        }
        mMonthPanel.addView(weekBar);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = newRow(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = newCell(context, "", 15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((Calendar) v.getTag());
                    }
                });
                mDayCells[row * 7 + col] = cell;
                line.addView(cell, cellParams(dp(44)));
            }
            mMonthPanel.addView(line);
        }
        addView(mMonthPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mYearPanel = new LinearLayout(context);
        mYearPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout yearBar = newRow(context);
        TextView preYear = newCell(context, "‹", 20);
        mYearTitle = newCell(context, "", 16);
        TextView nextYear = newCell(context, "›", 20);
        yearBar.addView(preYear, cellParams(dp(40)));
        yearBar.addView(mYearTitle, cellParams(dp(40)));
        yearBar.addView(nextYear, cellParams(dp(40)));
        preYear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYearPanel(mYearPanelYear - 1);
            }
        });
        nextYear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYearPanel(mYearPanelYear + 1);
            }
        });
        mYearPanel.addView(yearBar);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = newRow(context);
            for (int col = 0; col < 3; col++) {
                final int month = row * 3 + col + 1;
                TextView cell = newCell(context, month + "月", 15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onYearPanelMonthClick(month);
                    }
                });
                line.addView(cell, cellParams(dp(56)));
            }
            mYearPanel.addView(line);
        }
        mYearPanel.setVisibility(GONE);
        addView(mYearPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        renderMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** Today's year. */
    public int getCurYear() {
        return mCurYear;
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return mCurMonth;
    }

    /** Today's day of month. */
    public int getCurDay() {
        return mCurDay;
    }

    /** Shows the previous month (closing the year/month chooser). */
    public void scrollToPre(boolean smoothScroll) {
        if (mShowMonth == 1) {
            showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    /** Shows the next month (closing the year/month chooser). */
    public void scrollToNext(boolean smoothScroll) {
        if (mShowMonth == 12) {
            showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    /** Replaces the grid with the twelve months of year (kept within the range). */
    public void showYearSelectLayout(int year) {
        mYearPanelYear = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        mYearTitle.setText(mYearPanelYear + "年");
        mMonthPanel.setVisibility(GONE);
        mYearPanel.setVisibility(VISIBLE);
    }

    private void changeYearPanel(int year) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        mYearPanelYear = year;
        mYearTitle.setText(year + "年");
        if (mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
    }

    private void onYearPanelMonthClick(int month) {
        showMonth(mYearPanelYear, month);
    }

    /**
     * Shows year/month in the grid, selects today there or else the 1st, and reports it as not
     * clicked. A month outside the range is not shown.
     */
    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        mYearPanel.setVisibility(GONE);
        mMonthPanel.setVisibility(VISIBLE);
        mShowYear = year;
        mShowMonth = month;
        if (year == mCurYear && month == mCurMonth) {
            mSelected = new Calendar(year, month, mCurDay);
        } else {
            mSelected = new Calendar(year, month, 1);
        }
        renderMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    private void onDayClick(Calendar day) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = day;
        mShowYear = day.getYear();
        mShowMonth = day.getMonth();
        renderMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(day, true);
        }
    }

    /** Fills the 42 cells from the Sunday on or before the 1st of the shown month. */
    private void renderMonth() {
        GregorianCalendar date = new GregorianCalendar(mShowYear, mShowMonth - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH, -(date.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (TextView cell : mDayCells) {
            Calendar day = new Calendar(date.get(java.util.Calendar.YEAR),
                    date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
            cell.setTag(day);
            cell.setText(String.valueOf(day.getDay()));
            boolean inMonth = day.getYear() == mShowYear && day.getMonth() == mShowMonth;
            boolean isToday = day.getYear() == mCurYear && day.getMonth() == mCurMonth && day.getDay() == mCurDay;
            if (day.equals(mSelected)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_ACCENT);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(!inMonth ? COLOR_OTHER_MONTH : isToday ? COLOR_ACCENT : COLOR_TEXT);
            }
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newCell(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(COLOR_TEXT);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private LinearLayout.LayoutParams cellParams(int height) {
        return new LinearLayout.LayoutParams(0, height, 1f);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
