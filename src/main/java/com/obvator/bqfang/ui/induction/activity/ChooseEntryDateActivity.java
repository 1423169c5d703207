/*
 * Presents a calendar docked at the bottom of the window for picking one day, then returns it to
 * the caller as int extras selectyear, selectmonth and selectday with result code 4000. The chosen
 * day starts as today and is replaced each time onCalendarSelect fires. The confirm button
 * compares it with today's date and, depending on the dateType extra, either returns it or shows a
 * toast and stays open. The header text also works as a control that expands the calendar or opens
 * its year list, and onYearChange keeps that header in step. Closing through finish plays the
 * bottom slide-out.
 */
package com.obvator.bqfang.ui.induction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.obvator.bqfang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseEntryDateActivity extends Activity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, View.OnClickListener {

    public TextView mTvEntryYearMonthDay;
    public CalendarLayout mEntrycalendarLayout;
    public CalendarView mEntryCalendarView;
    public RelativeLayout mRlEntryTool;
    public ImageView mTvLastMonth;
    public ImageView mTvNextMonth;
    public Button mBtEntryData;
    private int mSeleteYear;
    private int mSeleteMonth;
    private int mSeleteDay;
    /**
     * Read once in onCreate. It is 0 when the caller passes none, which falls to the branch that
     * returns any date.
     */
    private int mDateType;//1表示到职日期 4工作开始日期 5工作结束日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_entry_date);
        Intent intent = getIntent();
        mDateType = intent.getIntExtra("dateType", 0);
        mRlEntryTool = (RelativeLayout) findViewById(R.id.rl_entry_tool);
        mTvLastMonth = (ImageView) findViewById(R.id.iv_entry_last_month);
        mTvNextMonth = (ImageView) findViewById(R.id.iv_entry_next_month);
        mTvEntryYearMonthDay = (TextView) findViewById(R.id.tv_entry_year_month_day);
        mEntrycalendarLayout = (CalendarLayout) findViewById(R.id.entry_calendarLayout);
        mEntryCalendarView = (CalendarView) findViewById(R.id.entry_calendarView);
        mBtEntryData = (Button) findViewById(R.id.bt_entry_data);
        mTvLastMonth.setOnClickListener(this);
        mTvNextMonth.setOnClickListener(this);
        mBtEntryData.setOnClickListener(this);
        //设置年份的监听回调
        mEntryCalendarView.setOnYearChangeListener(this);
        //设置日期选择的监听回调
        mEntryCalendarView.setOnCalendarSelectListener(this);
        mTvEntryYearMonthDay.setOnClickListener(view -> {
            // The first tap on a collapsed calendar only expands it; later taps open the year list
            // at the calendar's current year.
            if (!mEntrycalendarLayout.isExpand()) {
                mEntrycalendarLayout.expand();
                return;
            }
            mEntryCalendarView.showYearSelectLayout(mEntryCalendarView.getCurYear());
            mTvEntryYearMonthDay.setText(mEntryCalendarView.getCurYear() + " 年");
        });
        ScreenUtils.getScreenWidth(this);
        Window window = getWindow();// 获得窗口
        // The bottom gravity, zero decor padding and full width make the calendar span the screen
        // width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);// 设置window窗口居于底部
        window.getDecorView().setPadding(0, 0, 0, 0);// 消除边距
        WindowManager.LayoutParams lp = window.getAttributes(); // 获得window窗口的属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置窗口宽度为充满全屏
        window.setAttributes(lp); // 设置生效

        // Defaults to today, so confirming without tapping a day returns today's date, subject to
        // the dateType check.
        mSeleteYear = mEntryCalendarView.getCurYear();
        mSeleteMonth = mEntryCalendarView.getCurMonth();
        mSeleteDay = mEntryCalendarView.getCurDay();
        mTvEntryYearMonthDay.setText(mSeleteYear + "年" + mSeleteMonth + "月" + mSeleteDay + "日");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_entry_last_month:
                mEntryCalendarView.scrollToPre(false);
                break;
            case R.id.iv_entry_next_month:
                mEntryCalendarView.scrollToNext(false);
                break;
            case R.id.bt_entry_data:
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                // Formatted with the same pattern used to parse the selected date, so both parse
                // to midnight and compare by day only.
                String currentDate = df.format(new Date(System.currentTimeMillis()));// 当前系统日期
                // dateOneBigger is true when the chosen day is today or later. For example,
                // choosing today itself gives true, so type 1 accepts it while types 2, 4 and 5
                // reject it; those accept only days strictly before today.
                boolean dateOneBigger = isDateOneBigger(mSeleteYear + "-" + mSeleteMonth + "-" + mSeleteDay, currentDate);
                if (mDateType == 1) {//到职日期
                    if (dateOneBigger) {
                        Intent intent = new Intent();
                        intent.putExtra("selectyear", mSeleteYear);
                        intent.putExtra("selectmonth", mSeleteMonth);
                        intent.putExtra("selectday", mSeleteDay);
                        setResult(4000, intent);
                        finish();
                    } else {
                        ToastUtils.show("到职的日期不能小于当前日期");
                    }
                } else if (mDateType == 2) {
                    if (dateOneBigger) {
                        ToastUtils.show("入学的日期不能大于当前日期");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selectyear", mSeleteYear);
                        intent.putExtra("selectmonth", mSeleteMonth);
                        intent.putExtra("selectday", mSeleteDay);
                        setResult(4000, intent);
                        finish();
                    }
                } else if (mDateType == 3) {
                    // Type 3 and any unlisted type, including the default 0, return the date
                    // without any comparison.
                    Intent intent = new Intent();
                    intent.putExtra("selectyear", mSeleteYear);
                    intent.putExtra("selectmonth", mSeleteMonth);
                    intent.putExtra("selectday", mSeleteDay);
                    setResult(4000, intent);
                    finish();
                } else if (mDateType == 4) {//工作开始日期
                    if (dateOneBigger) {
                        ToastUtils.show("工作开始日期不能大于当前日期");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selectyear", mSeleteYear);
                        intent.putExtra("selectmonth", mSeleteMonth);
                        intent.putExtra("selectday", mSeleteDay);
                        setResult(4000, intent);
                        finish();
                    }
                } else if (mDateType == 5) {//工作结束日期
                    if (dateOneBigger) {
                        ToastUtils.show("工作结束的日期不能大于当前日期");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("selectyear", mSeleteYear);
                        intent.putExtra("selectmonth", mSeleteMonth);
                        intent.putExtra("selectday", mSeleteDay);
                        setResult(4000, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectyear", mSeleteYear);
                    intent.putExtra("selectmonth", mSeleteMonth);
                    intent.putExtra("selectday", mSeleteDay);
                    setResult(4000, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * 日期选中回调，更新显示并记录所选日期
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The calendar calls this for each selection, whether isClick is true or not. The stored
        // values are what confirm compares and returns.
        mTvEntryYearMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        mSeleteYear = calendar.getYear();
        mSeleteMonth = calendar.getMonth();
        mSeleteDay = calendar.getDay();
    }


    /**
     * 点击最大范围以外的日期触发
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onYearChange(int year) {
        Log.i("devlog", "onYearChange: " + year);
        mTvEntryYearMonthDay.setText(year + " 年");
    }


    @Override
    public void finish() {
        // The animation is set after super.finish so it applies to this exit, matching the
        // bottom_in entry that the caller uses.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * 判断两个日期的大小，dateOne不小于dateTwo就为true
     */
    public boolean isDateOneBigger(String dateOne, String dateTwo) {
        // Both strings are parsed with yyyy-MM-dd. SimpleDateFormat accepts single-digit months
        // and days, so year-3-9 parses the same as year-03-09.
        boolean isBigger = false;
        // 定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            // 获取指定日期所对应的Date
            date1 = sdf.parse(dateOne);
            date2 = sdf.parse(dateTwo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time1 = date1.getTime();
        long time2 = date2.getTime();

        // Equal times count as bigger, which is what lets type 1 accept today and makes types 4
        // and 5 reject it.
        if (time1 >= time2) {
            isBigger = true;
        } else if (time1 < time2) {
            isBigger = false;
        }
        return isBigger;
    }
}
