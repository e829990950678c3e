/*
 * A screen-width popup shown at the bottom of the activity's content area, sized to its content's
 * natural height and with no animation style. setPopView must run before show. show toggles
 * between showing and dismissing, and dismiss acts only while the window is showing.
 */
package com.norvavex.smallpushpin.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowLeaveTypeCreator extends PopupWindow {
	// 屏幕宽度
	private int screenWidth;

	// 上下文
	private Activity activity;
	// 进入动画
	private ObjectAnimator inAnim;

	private  View parentView;
	public PopupWindowLeaveTypeCreator(Activity activity) {
		super();
		super.setFocusable(true);

	    this.activity = activity;
		// Width is read from the resources' display metrics rather than from WindowManager.
		screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

		super.setWidth(screenWidth);
		 parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
	
	public void setPopView(View popView) {
		popView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		super.setContentView(popView);
		// Height is exactly the content's natural height, with no extra margin added.
		super.setHeight(popView.getMeasuredHeight());
		super.setOutsideTouchable(false);
		super.setFocusable(false);
	}
	public void show() {

		// 这样将popupwindow固定在底部
		if (!isShowing()) {
			update();
			int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);


			showAtLocation(parentView, Gravity.BOTTOM,0, -parentView.getMeasuredHeight());
		} else {
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}

}
