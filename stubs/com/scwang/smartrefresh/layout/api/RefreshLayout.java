// Stand-in for SmartRefreshLayout 1.x names: the 1.x RefreshLayout type, handing the work on to the served refresh-layout 3.0.0-alpha.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The refresh layout under its 1.x name. Everything (finishRefresh, finishLoadMore,
 * setEnableRefresh, setRefreshHeader, autoRefresh ...) is the served 3.0 RefreshLayout; only the
 * listener setters take the 1.x listener types, whose callbacks receive this 1.x type.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
