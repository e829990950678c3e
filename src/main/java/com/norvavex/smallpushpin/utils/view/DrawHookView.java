/*
 * Animates a tick drawn as two straight strokes once reset() is called. The three corner points
 * are scaled from radius, which comes from the hook_radius attribute or from half of an exact
 * measured size. The first onMeasure fixes those corners along with each segment's slope and
 * intercept. Each onDraw advances one step and calls postInvalidate until the tick is complete, so
 * drawing drives the frames. An angle counter first climbs by perAngle to 360; after that, x moves
 * by moveX and the path is extended along the segment containing it.
 */
package com.norvavex.smallpushpin.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norvavex.smallpushpin.R;

/**
 * 绘制一个对号
 */
public class DrawHookView extends View {

    /*平均每次增加的角度*/
    private int perAngle = 5;
    
    /*当前角度*/
    private int currentAngle = 0;
    
    /*平均每次增加的长度*/
    private int moveX = 5;
    
    /*是否第一次测量*/
    private boolean isFirstMeasure = true;

    /*所有转折点的X值*/
    private int[] pathX;

    /*所有转折点的Y值*/
    private int[] pathY;
    
    /*每段直线的斜率*/
    private float[] slopes;

    /*每段直线的纵向截距*/
    private float[] intercepts;

    /*当前移动的X坐标*/
    private int currentMoveX;

    private Path path;
    private Paint pathPaint;
    
    /*该参数用于控制什么时候启动该动画*/
    private boolean isCheckd = false;
    
    private int radius = 100;
    private int color = Color.BLUE;
    private int custom_width;
    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //进行自定义属性的获取
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawHookView);
        // getDimension returns pixels, truncated to int here, and falls back to 80 when the
        // attribute is absent; onMeasure may overwrite the value before the path is built.
        radius = (int) a.getDimension(R.styleable.DrawHookView_hook_radius, 80);
        color = a.getColor(R.styleable.DrawHookView_hook_color, Color.BLUE);
        // Stroke width in pixels, 10 when hook_stroke_width is absent.
        custom_width = (int) a.getDimension(R.styleable.DrawHookView_hook_stroke_width, 10);
        a.recycle();
        initPaint();
    }
  
    /*
    * 画笔的设置
    * */
    private void initPaint(){
        pathPaint = new Paint();
        pathPaint.setColor(color);
        pathPaint.setStrokeWidth(custom_width);
        // STROKE draws only the line; the area the path encloses is not filled.
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * *****此处用于计算路径******
     * 预先算出所有直线段的斜率和截距，便于计算。
     */
    private void initPath() {
        path = new Path();

        int i;
        // With radius 100 the corners are (0,150), (80,200) and (200,50); screen y grows downward,
        // so the first stroke falls to the right and the second rises. Integer division truncates,
        // e.g. radius 33 gives 33*4/5 = 26.
        int[] pathX={0, radius*4/5, radius*4/2};
        int[] pathY = {radius*3/2, radius*4/2, radius/2};
        this.pathX = pathX;
        this.pathY = pathY;
        //计算每个转折直线的斜率和截距。
        slopes = new float[pathX.length - 1];
        intercepts = new float[pathX.length - 1];
        for (i = 0; i < slopes.length; i++) {
            // Computed in floating point so the slope is not truncated. For radius 100: (200 −
            // 150) / 80 = 0.625 and (50 − 200) / 120 = −1.25.
            slopes[i] = (float) (pathY[i + 1] - pathY[i] * 1.0) / (pathX[i + 1] - pathX[i]);
        }
        for (i = 0; i < intercepts.length; i++) {
            // Intercept b = y − m·x through each segment's end corner: 200 − 0.625·80 = 150 and 50
            // + 1.25·200 = 300.
            intercepts[i] = pathY[i + 1] - slopes[i] * pathX[i + 1];
        }
        // The path starts at the first corner, and onDraw only ever appends lineTo calls to it.
        currentMoveX = pathX[0];
        path.moveTo(pathX[0], pathY[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY){
            // When both sides are exact, the smaller one decides: 300×200 gives radius 100, so the
            // tick, which is 2·radius wide, fits. When neither side is exact, the attribute value
            // stays.
            radius = widthSpecSize < heightSpecSize ? widthSpecSize / 2 : heightSpecSize / 2;
        }else if (widthSpecMode == MeasureSpec.EXACTLY){
            radius = widthSpecSize / 2;
        }else if (heightSpecMode == MeasureSpec.EXACTLY){
            radius = heightSpecSize / 2;
        }

        // The path is built only once, from the radius of the first measure; later measures change
        // radius but not the corners already stored.
        if (isFirstMeasure) {
            initPath();
            isFirstMeasure = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /*未开启动画时不绘制*/
        if(!isCheckd){
            return;
        }
        int i;
        //角度逐步累加，最多到360
        if ((currentAngle + perAngle) > 360) {
            // With perAngle 5, the counter reaches 360 on the 72nd onDraw; until then nothing is
            // drawn, but another frame is still requested below.
            currentAngle = 360;
        } else {
            currentAngle = currentAngle + perAngle;
        }

        //判断是否该画直线了?
        if (currentAngle >= 360) {
            //角度已满，开始画直线。
            if ((currentMoveX + moveX) > pathX[pathX.length - 1]) {
                currentMoveX = pathX[pathX.length - 1];
            } else {
                currentMoveX = currentMoveX + moveX;
            }
            //找到当前的currentMoveX处于哪一段直线内
            for (i = 1; i < pathX.length; i++) {
                // Finds the first corner i whose x is at or beyond currentMoveX, so segment i−1
                // holds the point. For radius 100, x = 85 passes 80 and stops at i = 2, the rising
                // stroke.
                if (currentMoveX > pathX[i]) {
                    continue;
                } else {
                    break;
                }
            }
            if (i < pathX.length) {
                // y comes from that segment's line: 85 · −1.25 + 300 = 193.75. Earlier points stay
                // in the path, so each frame redraws the whole tick so far.
                path.lineTo(currentMoveX, currentMoveX * slopes[i - 1] + intercepts[i - 1]);
            }
            //开始绘制了
            canvas.drawPath(path, pathPaint);
        }
        //移动次数未达，继续！
        if (currentMoveX < pathX[pathX.length - 1]){
            // Stops once x reaches the last corner. For radius 100 that takes 111 onDraw calls in
            // all, the last 40 of which draw (x = 5 to 200).
            postInvalidate();
        }
    }
    
    
    /*
    * 开启动画
    * */
    public void reset(){
        // Only turns drawing on and requests a frame. currentAngle, currentMoveX and path are not
        // cleared, so a call after completion shows the finished tick at once.
        isCheckd = true;
        postInvalidate();
    }
}
