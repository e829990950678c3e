/*
 * Records where a touch on this image went down and came up, in view-local and screen coordinates,
 * in public fields for other code to read. The constructor sets every field to the -999 sentinel,
 * and only clearClickCoordinates resets them. Press fills the down fields and release fills the up
 * fields, and then the normal image view handling still runs, so click listeners still fire.
 */
package com.norvavex.smallpushpin.utils.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class DSPImageView extends AppCompatImageView {
    /**
     * The Materials and unsuffixed pairs both take getX/getY at the same moment, so they always
     * match; the Screen pairs take getRawX/getRawY.
     */
    public float clickDownMaterialsX;
    public float clickDownMaterialsY;
    public float clickUpMaterialsX;
    public float clickUpMaterialsY;
    public float clickDownScreenX;
    public float clickDownScreenY;
    public float clickUpScreenX;
    public float clickUpScreenY;
    public float clickDownX;
    public float clickDownY;
    public float clickUpX;
    public float clickUpY;

    public DSPImageView(Context context) {
        this(context, null);
    }

    public DSPImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DSPImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs before any touch, so an unrecorded value reads as the sentinel rather than 0.
        clearClickCoordinates();
    }

    // -999 marks a coordinate that has not been recorded yet
    public void clearClickCoordinates() {
        this.clickDownMaterialsX = -999f;
        this.clickDownMaterialsY = -999f;
        this.clickUpMaterialsX = -999f;
        this.clickUpMaterialsY = -999f;
        this.clickDownScreenX = -999f;
        this.clickDownScreenY = -999f;
        this.clickUpScreenX = -999f;
        this.clickUpScreenY = -999f;

        this.clickDownX = -999f;
        this.clickDownY = -999f;
        this.clickUpX = -999f;
        this.clickUpY = -999f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so secondary-pointer presses, releases and moves leave the
        // fields unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickDownMaterialsX = event.getX();
                clickDownMaterialsY = event.getY();
                clickDownScreenX = event.getRawX();
                clickDownScreenY = event.getRawY();
                clickDownX = event.getX();
                clickDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                clickUpMaterialsX = event.getX();
                clickUpMaterialsY = event.getY();
                clickUpScreenX = event.getRawX();
                clickUpScreenY = event.getRawY();
                clickUpX = event.getX();
                clickUpY = event.getY();
                break;
        }
        // The fields are written before the superclass handles the event, so a click raised by
        // this release already sees the up coordinates.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    @Override
    public boolean performClick() {
        // Passes straight through and leaves the recorded coordinates untouched.
        return super.performClick();
    }
}
