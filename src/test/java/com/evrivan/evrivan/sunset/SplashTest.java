/*
 * Tests the splash screen and holds the helpers the other screen tests share. launch starts
 * whatever the manifest names as launcher, and idle advances the main looper's clock so delayed
 * starts fire. nextStarted and follow read the queue of started activities, and startScreen sets
 * AppIntro first so the splash goes straight to the start screen. The splash stores the token as
 * soon as it is created, opens the next screen after 2000 ms, and opens nothing if back is pressed
 * first.
 */
package com.evrivan.evrivan.sunset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the manifest's launcher activity: the app's start. Its helpers walk the app as it
 * joins its screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the activity that the manifest names MAIN/LAUNCHER, as the device would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Taking the class from the intent keeps the test on whichever activity the manifest
        // marks, so renaming it needs no change here.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric removes the intent it returns, so each call sees the next start. Explicit
        // intents give their class name, implicit ones such as store links give their URL, and an
        // empty queue gives null.
        return next == null ? null : next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    /** Starts the activity that the given one started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // Runs the new activity's posted work, so its views and tasks are under way on return.
        idle(0);
        return activity;
    }

    static void setKeyboardInstalled() {
        PackageInfo keyboard = new PackageInfo();
        // Registering a package under R.string.packagename is enough for the screens in these
        // tests to treat the keyboard as installed.
        keyboard.packageName = RuntimeEnvironment.getApplication().getString(R.string.packagename);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(keyboard);
    }

    /** The start screen as a returning user reaches it: splash, then the start screen. */
    static LiveThemeStartActivity startScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).edit().putBoolean("AppIntro", true).commit();
        Activity splash = launch();
        idle(2000);
        return follow(splash, LiveThemeStartActivity.class);
    }

    @Test
    public void firstRunStoresTokenThenOpensIntro() throws Exception {
        Activity splash = launch();
        assertEquals("568000112", splash.getSharedPreferences("THEME_PREFS", 0).getString("tokenid", null));
        // Nothing has started at 1900 ms, and the intro starts once the full 2000 ms have passed.
        idle(1900);
        assertNull(nextStarted(splash));
        idle(100);
        assertEquals(LiveThemeAppIntroActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        // Its window goes, and the dots stop moving.
        DotsProgressBar dots = (DotsProgressBar) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Detaching the window has to stop the dot animation, so the active dot stays put through
        // the next second.
        splash.getWindowManager().removeViewImmediate(splash.getWindow().getDecorView());
        int dot = dots.activeDot;
        idle(1000);
        assertEquals(dot, dots.activeDot);
    }

    @Test
    public void backBeforeTheDelayOpensNothing() throws Exception {
        Activity splash = launch();
        splash.onBackPressed();
        idle(2000);
        assertNull(nextStarted(splash));
    }
}
