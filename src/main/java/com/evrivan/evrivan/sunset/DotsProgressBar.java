/*
 * Custom view that draws a row of equal dots with one of them highlighted. It is animated by
 * DotsAnimationRunnable, which is posted on this view's Handler. The runnable reads and writes the
 * package-private fields activeDot, direction, dotsCount, handler and animationRunnable directly,
 * so those fields are state shared by the two classes. beginDotAnimation restarts the cycle at
 * construction and on attach, and detaching removes the pending step.
 */
package com.evrivan.evrivan.sunset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

    int dotsCount = 4;
    private float dotRadius;
    Handler handler = new Handler();
    int activeDot = 0;
    private int viewWidth;
    private int viewHeight;
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Runnable animationRunnable = new DotsAnimationRunnable(this);
    /**
     * Gap in pixels between neighbouring dots.
     */
    private int dotSpacing = 7;
    int direction = 1;

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dotRadius = 5f;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x80000000);
        beginDotAnimation();
    }

    public void beginDotAnimation() {
        // Set to -1 so that, when direction is 1, the first step lands on dot 0.
        activeDot = -1;
        // Removing first leaves only one step pending when this runs twice, for example once from
        // the constructor and again on attach.
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        beginDotAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 100, four dots of radius 5, spacing 7 gives (100 - 40 - 21) / 2 = 19.5.
        // Each later dot then moves 17 further right: 36.5, 53.5, 70.5.
        float cX = (viewWidth - dotsCount * dotRadius * 2 - (dotsCount - 1) * dotSpacing) / 2.0f;
        float cY = viewHeight / 2;

        for (int i = 0; i < dotsCount; i++) {
            if (i == activeDot) {
                canvas.drawCircle(cX, cY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(cX, cY, dotRadius, inactivePaint);
            }
            cX += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the spec size, whatever its mode.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The cast binds to dotRadius alone, so radius 5 gives 10 plus vertical padding. The
        // parent's height spec is ignored.
        viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Takes effect when the next animation step invalidates the view.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }

}
