/*
 * A screen-width popup shown centered over the activity's content view, with no animation style
 * set. setPopView measures the view with both dimensions unspecified and uses its natural height
 * as the window height. show displays the window only when the content view was found. Calling
 * show again while the window is visible dismisses it, and dismiss acts only while showing.
 */
package com.norvavex.smallpushpin.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowAdverCreator extends PopupWindow {
	// 屏幕宽度
	private int screenWidth;

	// 上下文
	private Activity activity;
	// 进入动画
	private ObjectAnimator inAnim;

	private  View parentView;
	public PopupWindowAdverCreator(Activity activity) {
		super();
		// Focusable here, but setPopView sets it back to false, which is the setting in effect
		// afterwards.
		super.setFocusable(true);

	    this.activity = activity;
		screenWidth = ((WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		super.setWidth(screenWidth);
		 parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
	
	public void setPopView(View popView) {
		popView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		super.setContentView(popView);
		super.setHeight(popView.getMeasuredHeight());
		super.setOutsideTouchable(false);
		super.setFocusable(false);
	}
	public void show() {

		// 这样将popupwindow居中显示
		if (!isShowing()) {
			update();
			int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);

			// parentView comes from findViewById in the constructor; when it is null, show does
			// nothing.
			if (parentView != null) {
				showAtLocation(parentView, Gravity.CENTER,0,0);

			}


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
