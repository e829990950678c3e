/*
 * Sets the radius to half the shorter side. A square view therefore clips to a circle, and a
 * 200x100 view gets fully rounded ends of radius 50.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class RoundImageView extends RadiuImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
