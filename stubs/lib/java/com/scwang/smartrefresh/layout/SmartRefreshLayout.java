// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the 1.x layout class the
// app's layouts and ButterKnife bindings name. It is the served 2.x kernel's layout
// (io.github.scwang90 refresh-layout-kernel); every member the app calls (setEnableRefresh,
// setEnableLoadMore, getRefreshHeader, setOnRefreshListener, setOnLoadMoreListener, finishRefresh,
// finishLoadMore) is the 2.x one, and the 1.x listeners are 2.x listeners (see listener/). The app
// names no footer class and the 2.x kernel loads more only with a footer, so a layout without one
// gets a plain progress spinner as its footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
