// Stand-in for SmartRefreshLayout 1.x names: hands the work on to the served refresh-layout 3.0.0-alpha.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The served 3.0 SmartRefreshLayout under its 1.x name. The 1.x listeners are wrapped in 3.0
 * listeners, so a pull really fires them, with this layout as their 1.x RefreshLayout.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the 1.x refresh listener; null removes it.
     */
    @Override
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) null);
        } else {
            super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            });
        }
        return this;
    }

    /**
     * Sets the 1.x load-more listener; like the 3.0 setter, a listener turns load-more on unless
     * it was set by hand.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        if (listener == null) {
            super.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) null);
        } else {
            super.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    listener.onLoadMore(SmartRefreshLayout.this);
                }
            });
        }
        return this;
    }
}
