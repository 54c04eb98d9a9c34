package com.evrivan.evrivan.sunset;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evrivan.evrivan.basetheme.LiveThemeFGImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules under the first screens: the dots' bounce, the lock image's height and the display
 * arithmetic.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    static String bounce(int dots, int steps) {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        bar.setDotsCount(dots);
        bar.beginDotAnimation();
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < steps; i++) {
            bar.animationRunnable.run();
            order.append(bar.activeDot);
        }
        return order.toString();
    }

    @Test
    public void dotsBounceAndOneDotStays() {
        assertEquals("0123210123", bounce(4, 10));
        assertEquals("0000", bounce(1, 4));
    }

    @Test
    public void lockImageHeightIsWidthOverRatio() {
        LiveThemeFGImageView image = new LiveThemeFGImageView(RuntimeEnvironment.getApplication());
        image.setAspectRatio(1.98f);
        image.measure(View.MeasureSpec.makeMeasureSpec(396, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertEquals(396, image.getMeasuredWidth());
        assertEquals(200, image.getMeasuredHeight());
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-xhdpi")
    public void cellWidthIsHalfTheScreenLessFiveDp() {
        LiveThemeStartActivity activity = Robolectric.buildActivity(LiveThemeStartActivity.class).setup().get();
        assertEquals(10, ThemeUtils.dpToPx(activity, 5));
        ThemeUtils.measureDisplay(activity);
        assertEquals(530, ThemeUtils.keyboardWidth);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, ThemeUtils.keyboardHeight);
    }
}
