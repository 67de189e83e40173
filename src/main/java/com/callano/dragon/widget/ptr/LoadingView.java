/*
 * Draws a loading spinner: a three-quarter ring in one fixed colour, 40dp unless the parent
 * decides, turning about its own centre once a second with no easing from start() until stop().
 */
package com.callano.dragon.widget.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 加载中的转圈动画：一段圆弧，start() 后不停旋转，stop() 停下
 */
public class LoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final RotateAnimation mRotate = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xff3f9ae8);
        mRotate.setDuration(1000);
        mRotate.setRepeatCount(Animation.INFINITE);
        mRotate.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        // When the rotation is already attached, skipping keeps a repeated start() from restarting
        // it at 0°; after stop() clears it, getAnimation() is null and start() attaches it again.
        if (getAnimation() != mRotate) {
            startAnimation(mRotate);
        }
    }

    public void stop() {
        clearAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact spec win and caps the 40dp by an at-most spec; at density 2
        // that is 80px, cut to 60 under AT_MOST 60.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting the oval by the full stroke width keeps
        // the whole stroke inside the view.
        float inset = mPaint.getStrokeWidth();
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, 0, 270, false, mPaint);
    }
}
