/*
 * Like HookIconView, a DrawHookView subclass that adds only the layout-inflation constructor.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 打卡提示行里的对号动画（绘制见 DrawHookView，reset() 开始）
 */
public class HookIconView2 extends DrawHookView {

    public HookIconView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
