/*
 * Checks two small rules directly, without the screens around them: how DotsProgressBar moves its
 * active dot, and ThemeUtils' dp conversion and display measures.
 */
package com.evrivan.evrivan.sunset;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules under the first screens: the dots' bounce and the display arithmetic.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    static String bounce(int dots, int steps) {
        DotsProgressBar bar = new DotsProgressBar(RuntimeEnvironment.getApplication());
        bar.setDotsCount(dots);
        bar.beginDotAnimation();
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < steps; i++) {
            // Run by hand instead of through the looper, so each step moves the dot exactly once.
            bar.animationRunnable.run();
            order.append(bar.activeDot);
        }
        return order.toString();
    }

    @Test
    public void dotsBounceAndOneDotStays() {
        // Four dots climb to the last one, turn back at 0 and climb again; a single dot never
        // moves.
        assertEquals("0123210123", bounce(4, 10));
        assertEquals("0000", bounce(1, 4));
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-xhdpi")
    public void cellWidthIsHalfTheScreenLessFiveDp() {
        LiveThemeStartActivity activity = Robolectric.buildActivity(LiveThemeStartActivity.class).setup().get();
        // xhdpi has a density of 2, so 5dp is 10px; the 540dp width is 1080px, and half of that
        // less 10 gives 530.
        assertEquals(10, ThemeUtils.dpToPx(activity, 5));
        ThemeUtils.measureDisplay(activity);
        assertEquals(530, ThemeUtils.keyboardWidth);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, ThemeUtils.keyboardHeight);
    }
}
