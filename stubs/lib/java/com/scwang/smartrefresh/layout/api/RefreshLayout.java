// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the 1.x RefreshLayout
// type the app's refresh listeners receive; its members (finishRefresh, finishLoadMore, ...) are
// those of the served 2.x RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
