/*
 * A screen-width popup that shows a caller's view at the bottom of the activity's content area,
 * using pop_anim_style. Set the view with setPopView before calling show. show displays the window
 * when hidden and dismisses it when visible, and the dismiss override acts only while the window
 * is showing.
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

public class PopupWindowCreator extends PopupWindow {
	// 屏幕宽度
	private int screenWidth;

	// 上下文
	private Activity activity;
	// 进入动画
	private ObjectAnimator inAnim;

	private  View parentView;
	public PopupWindowCreator(Activity activity) {
		super();
		// setPopView later turns focusable off, so this setting only holds until content is set.
		super.setFocusable(true);

	    this.activity = activity;
		screenWidth = ((WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		setAnimationStyle(R.style.pop_anim_style);
		super.setWidth(screenWidth);
		 parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
	
	public void setPopView(View popView) {
		popView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		super.setContentView(popView);
		// The window is 150 px taller than the content's natural height, so a view measuring 400
		// px gets a 550 px window.
		super.setHeight(popView.getMeasuredHeight()+150);
		super.setOutsideTouchable(false);
		super.setFocusable(false);
	}
	public void show() {

		// 这样将popupwindow固定在底部
		if (!isShowing()) {
			update();
			int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);



			// Anchored with Gravity.BOTTOM and a y offset of minus the content view's measured
			// height.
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
