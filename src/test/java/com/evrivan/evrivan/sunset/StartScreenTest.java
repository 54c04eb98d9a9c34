/*
 * Drives the start screen as a returning user reaches it. It checks the bottom banner ad and Set
 * theme, which opens the chooser or, without the keyboard, a lock dialog whose ok button and
 * top_parent both open the keyboard's store listing. It also checks the more menu's three items
 * and the exit question on back.
 */
package com.evrivan.evrivan.sunset;

import static com.evrivan.evrivan.sunset.SplashTest.follow;
import static com.evrivan.evrivan.sunset.SplashTest.nextStarted;
import static com.evrivan.evrivan.sunset.SplashTest.startScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evrivan.evrivan.basetheme.LiveThemeFGImageView;
import com.evrivan.evrivan.store.LiveThemeChangeThemeActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen, its more menu and the exit confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void setThemeOpensTheChooserWhenTheKeyboardIsInstalled() throws Exception {
        LiveThemeStartActivity start = startScreen();
        RelativeLayout bottom = (RelativeLayout) start.findViewById(R.id.bottom);
        assertTrue(bottom.getChildAt(0) instanceof AdView);
        // Installed after the screen has opened, so the check happens on the click.
        SplashTest.setKeyboardInstalled();
        start.findViewById(R.id.ivsettheme).performClick();
        assertEquals(LiveThemeChangeThemeActivity.class.getName(), nextStarted(start));
    }

    @Test
    public void setThemeWithoutTheKeyboardShowsTheLockDialog() throws Exception {
        LiveThemeStartActivity start = startScreen();
        start.findViewById(R.id.ivsettheme).performClick();
        // Lets the dialog lay out, so its image has a real size.
        SplashTest.idle(0);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        View image = lock.findViewById(R.id.fgimageView);
        assertTrue(image instanceof LiveThemeFGImageView);
        assertTrue(image.getWidth() > 0);
        // The image's height follows its width through LiveThemeFGImageView, using the ratio the
        // dialog sets.
        assertEquals((int) (image.getWidth() / 1.9789474F), image.getHeight());
        lock.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=com.evrivan.evrivan", nextStarted(start));
        lock.findViewById(R.id.top_parent).performClick();
        assertEquals("market://details?id=com.evrivan.evrivan", nextStarted(start));
    }

    static void pickMenuItem(LiveThemeStartActivity start, int position) {
        start.findViewById(R.id.btnmore).performClick();
        SplashTest.idle(0);
        // The menu is a popup whose content is a ListView, so an item is chosen by clicking its
        // row position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
    }

    @Test
    public void moreMenuOpensPolicyStoreAndIntro() throws Exception {
        LiveThemeStartActivity start = startScreen();
        // The items in order are the privacy policy, this app's own store listing, and the intro
        // again.
        pickMenuItem(start, 0);
        follow(start, LiveThemePrivacyPolicyActivity.class);
        pickMenuItem(start, 1);
        assertEquals("market://details?id=com.evrivan.evrivan.sunset", nextStarted(start));
        pickMenuItem(start, 2);
        follow(start, LiveThemeAppIntroActivity.class);
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        LiveThemeStartActivity start = startScreen();
        start.onBackPressed();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(question).getMessage().toString());
        // Negative only closes the dialog; the screen keeps running until positive is pressed.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SplashTest.idle(0);
        assertFalse(question.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SplashTest.idle(0);
        assertTrue(start.isFinishing());
    }
}
