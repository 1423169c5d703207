// Stand-in for SmartRefreshLayout 1.x names: the classic load-more footer, handed on to the served refresh-footer-classics 3.0.0-alpha.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served 3.0 ClassicsFooter under its 1.x name.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
