// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the 1.x MaterialHeader
// that the app's layouts declare inside a SmartRefreshLayout and cast getRefreshHeader() to. It is
// the served 2.x header (io.github.scwang90 refresh-header-material), setColorSchemeColors included.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
