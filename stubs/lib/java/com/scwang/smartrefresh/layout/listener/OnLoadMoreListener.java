// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the 1.x load-more
// listener. It is a served 2.x listener, so the inherited 2.x setOnLoadMoreListener takes it; the
// 2.x callback hands the layout on as the 1.x RefreshLayout (the layout is the 1.x SmartRefreshLayout).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
