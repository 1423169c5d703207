// Stand-in for the old SwipeRecyclerView 1.x name (support library build, not usable here): hands the work on to the served AndroidX com.yanzhenjie.recyclerview:x 1.3.2.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The served AndroidX SwipeRecyclerView under its old name. Swiping an item whose view is (or
 * holds) a com.yanzhenjie.recyclerview.SwipeMenuLayout opens that item's menu; a menu set with
 * setSwipeMenuCreator works as well.
 */
public class SwipeMenuRecyclerView extends SwipeRecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
