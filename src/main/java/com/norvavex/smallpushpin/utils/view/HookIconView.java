/*
 * Adds no behaviour to DrawHookView and offers only the constructor used by layout inflation.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 打卡按钮上的对号动画（绘制见 DrawHookView，reset() 开始）
 */
public class HookIconView extends DrawHookView {

    public HookIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
