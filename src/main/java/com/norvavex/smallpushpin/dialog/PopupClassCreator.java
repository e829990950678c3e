/*
 * A screen-width PopupWindow that shows a caller-supplied view at the bottom of the activity's
 * content area, animated with pop_anim_style. The caller first sets the content with setPopView,
 * which also fixes the height, then calls show. show toggles: it shows the window when hidden and
 * dismisses it when visible. dismiss is overridden to act only while the window is showing.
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

public class PopupClassCreator extends PopupWindow {
	// 屏幕宽度
	private int screenWidth;
	// 上下文
	private Activity activity;
	// 进入动画
	private ObjectAnimator inAnim;

	private  View parentView;

	public PopupClassCreator(Activity activity) {
		super();
		// Focusable here, but setPopView later sets focusable back to false, and the later call is
		// the one in effect.
		super.setFocusable(true);

	    this.activity = activity;
		screenWidth = ((WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getWidth();
		setAnimationStyle(R.style.pop_anim_style);
		super.setWidth(screenWidth);
		 parentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
	}
	//popupWindow展示窗口
	public void setPopView(View popView,int height) {

		// The view is measured with an exact height of 0, so its measured height is not used; the
		// window height comes from the height argument instead.
		popView.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
		super.setContentView(popView);


		super.setHeight(height);
		super.setOutsideTouchable(false);
		super.setFocusable(false);
		super.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}
	public void show() {
	

		// 这样将popupwindow固定在底部
		if (!isShowing()) {
			update();
			int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
			// Anchored to the content view with Gravity.BOTTOM and a y offset of minus that view's
			// measured height.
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
