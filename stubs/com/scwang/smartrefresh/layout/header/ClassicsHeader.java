// Stand-in for SmartRefreshLayout 1.x names: the classic arrow-and-text header, handed on to the served refresh-header-classics 3.0.0-alpha.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served 3.0 ClassicsHeader under its 1.x name.
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
