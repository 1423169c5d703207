package com.obvator.bqfang.ui.fragment.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 描   述：自定义ViewPager
 * 是否可以滑动
 * 适用场景：不能滑动，整个屏幕都固定。
 */

public class CustomScrollViewPager extends ViewPager {
    /*是否可以滑动，true 不可以*/
    private boolean scrollable;

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public CustomScrollViewPager(Context context) {
        super(context);
        scrollable = true;
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollable = true;
    }

    /**
     * Neither override calls super, so the pager's own swipe handling never runs. Touches are never
     * intercepted, so child views receive them; when the flag is true, touches left to the pager
     * are consumed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable;
    }

}
