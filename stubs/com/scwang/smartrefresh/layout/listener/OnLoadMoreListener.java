// Stand-in for SmartRefreshLayout 1.x names: the 1.x load-more listener (fired by the served refresh-layout 3.0.0-alpha).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls the layout up to load more.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
