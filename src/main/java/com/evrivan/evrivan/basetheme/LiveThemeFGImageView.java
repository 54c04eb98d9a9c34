/*
 * Sizes an image view by its width alone: the parent's width spec decides the width, and the
 * height spec is overridden by the ratio.
 */
package com.evrivan.evrivan.basetheme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width: the measured height is the measured width divided by
 * the aspect ratio, e.g. 396px wide at 1.98 gives 200px.
 */
public class LiveThemeFGImageView extends ImageView {

    float aspectRatio = 1f;

    public LiveThemeFGImageView(Context context) {
        super(context);
    }

    public LiveThemeFGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveThemeFGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Measuring only happens again on a layout pass, so a new ratio needs this request before
        // it takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that getMeasuredWidth holds this pass's width. The default ratio of 1
        // makes the view square, and a ratio of 0 makes the cast give Integer.MAX_VALUE.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int) (width / aspectRatio));
    }
}
