// Stand-in for SmartRefreshLayout 1.x names: the 1.x listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

/**
 * Both the refresh and the load-more listener in one type.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
