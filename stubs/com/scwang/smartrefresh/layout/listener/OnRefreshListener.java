// Stand-in for SmartRefreshLayout 1.x names: the 1.x pull-to-refresh listener (fired by the served refresh-layout 3.0.0-alpha).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls the layout down to refresh.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
