/*
 * Walks the intro from the splash screen. The first slide refuses to advance until the keyboard
 * package is installed, and its install button opens the store listing or a fallback. Passing the
 * last slide records AppIntro in THEME_PREFS and opens the start screen; when AppIntro is already
 * set, the same walk only closes the intro. The helpers rely on the intro's root layout holding
 * the slide container at index 0 and the advance control at index 1.
 */
package com.evrivan.evrivan.sunset;

import static com.evrivan.evrivan.sunset.SplashTest.follow;
import static com.evrivan.evrivan.sunset.SplashTest.idle;
import static com.evrivan.evrivan.sunset.SplashTest.launch;
import static com.evrivan.evrivan.sunset.SplashTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The intro's four slides, the first one held until the keyboard is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    static void next(LiveThemeAppIntroActivity intro) {
        ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        // Lets any work the click posted to the main looper run before the caller checks the
        // slide.
        idle(0);
    }

    static Object slide(LiveThemeAppIntroActivity intro) {
        ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        // The current slide is whichever fragment the manager holds for the container's id.
        return intro.getSupportFragmentManager().findFragmentById(root.getChildAt(0).getId());
    }

    @Test
    public void firstSlideWaitsForTheKeyboardThenFinishingOpensStartScreen() throws Exception {
        android.app.Activity splash = launch();
        // Two seconds covers the splash delay, so follow finds the intro already started.
        idle(2000);
        LiveThemeAppIntroActivity intro = follow(splash, LiveThemeAppIntroActivity.class);
        InstallSlideFragment first = (InstallSlideFragment) slide(intro);

        next(intro);
        // Without the keyboard the advance is refused with a toast, and the same fragment stays on
        // screen.
        assertEquals("Install Live Keyboard to move further", ShadowToast.getTextOfLatestToast());
        assertTrue(slide(intro) == first);
        first.installButton.performClick();
        assertEquals("market://details?id=com.evrivan.evrivan", nextStarted(intro));

        SplashTest.setKeyboardInstalled();
        first.installButton.performClick();
        assertEquals("Already Installed..!", ShadowToast.getTextOfLatestToast());
        next(intro);
        assertTrue(slide(intro) instanceof SlideTwoFragment);
        // Passes over slide three without a check; the next call lands on slide four.
        next(intro);
        next(intro);
        assertTrue(slide(intro) instanceof SlideFourFragment);
        // Advancing past the last slide stores the flag and starts the start screen.
        next(intro);
        assertTrue(intro.getSharedPreferences("THEME_PREFS", 0).getBoolean("AppIntro", false));
        assertEquals(LiveThemeStartActivity.class.getName(), nextStarted(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterRunsOnlyClose() {
        SplashTest.setKeyboardInstalled();
        RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).edit().putBoolean("AppIntro", true).commit();
        LiveThemeAppIntroActivity intro = Robolectric.buildActivity(LiveThemeAppIntroActivity.class).setup().get();
        // Four advances pass all four slides; with the flag already stored, leaving the last one
        // finishes without starting anything.
        for (int i = 0; i < 4; i++) {
            next(intro);
        }
        assertTrue(intro.isFinishing());
        assertNull(nextStarted(intro));
    }

    @Test
    public void storeLinkFallsBackToTheWebPageThenToAToast() {
        LiveThemeAppIntroActivity intro = Robolectric.buildActivity(LiveThemeAppIntroActivity.class).setup().get();
        idle(0);
        // With this on, Robolectric throws ActivityNotFoundException for an intent that nothing
        // resolves, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InstallSlideFragment first = (InstallSlideFragment) slide(intro);
        first.installButton.performClick();
        assertEquals("Playstore is Not Installed...!", ShadowToast.getTextOfLatestToast());

        // The filter covers https VIEW intents only, so the market link still fails and the button
        // falls back to the web page.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        first.installButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.evrivan.evrivan", nextStarted(intro));
    }
}
