package com.obvator.bqfang.ui.updateuserinfo.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.obvator.bqfang.utils.LogUtil;

/**
 * ViewPager for pages of zoomable photos (PhotoView). While a photo is pinched, the pager can be
 * handed a pointer index that its own drag tracking no longer knows, and ViewPager then throws
 * IllegalArgumentException ("pointerIndex out of range"). This pager drops such an event instead
 * of crashing; the next event carries on as usual.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.e("PhotoViewPager: touch event dropped: " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.e("PhotoViewPager: touch event dropped: " + e.getMessage());
            return false;
        }
    }
}
