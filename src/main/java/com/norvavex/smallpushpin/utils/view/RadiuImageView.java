/*
 * Clips the image to a rounded rectangle the size of the view before the normal image drawing
 * runs. The corner radius comes from cornerRadius, which subclasses override.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RadiuImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float cornerRadius() {
        // Eight dp in pixels, for example 24 at density 3.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cornerRadius();
        // One path is reused across frames and rebuilt each time, since the view's size can change
        // between draws.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image pixels are cut to the shape.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
