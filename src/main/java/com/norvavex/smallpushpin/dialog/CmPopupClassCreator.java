/*
 * Shows a caller-supplied view in a PopupWindow as wide as the display, anchored at the bottom of
 * the activity's content view with the pop_anim_style animation. The constructor fixes width,
 * anchor and animation; setPopView() sets the content and height and must run before show(), which
 * shows the popup when hidden and dismisses it when already showing.
 */
package com.norvavex.smallpushpin.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norvavex.smallpushpin.R;

/**
 * @desc 底部弹窗 遮罩
 */
public class CmPopupClassCreator extends PopupWindow {
    private Activity activity;
    private int screenWidth;

    private ObjectAnimator inAnim;
    private View parentView;

    public CmPopupClassCreator(Activity activity) {
        super();
        super.setFocusable(true);
        this.activity = activity;
        // Width is read once here in pixels, so the popup keeps this width if the display size
        // changes later.
        screenWidth = ((WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        setAnimationStyle(R.style.pop_anim_style);

        super.setWidth(screenWidth);
        parentView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }


    public void setPopView(View view, int windowHeight) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.EXACTLY);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        super.setContentView(view);
        super.setHeight(windowHeight);
        super.setOutsideTouchable(false);
        // This replaces the focusable true set in the constructor, so after setPopView() the popup
        // does not take focus.
        super.setFocusable(false);
        //设置输入法弹出时的窗口调整方式
        super.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    /**
     * 自带动画实现的代码
     */
    public void show() {
        if (!isShowing()) {
            update();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            showAtLocation(parentView, Gravity.BOTTOM, 0, -parentView.getMeasuredHeight());
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Guarding on isShowing() makes dismiss() do nothing when the popup is hidden.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
