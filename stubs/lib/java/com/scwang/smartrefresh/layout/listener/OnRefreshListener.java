// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the 1.x refresh
// listener. It is a served 2.x listener, so the inherited 2.x setOnRefreshListener takes it; the 2.x
// callback hands the layout on as the 1.x RefreshLayout (the layout is the 1.x SmartRefreshLayout).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
