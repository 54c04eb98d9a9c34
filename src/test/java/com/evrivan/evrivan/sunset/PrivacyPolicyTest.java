/*
 * Checks where the privacy policy screen loads its page from. With Robolectric's default
 * connection it loads a remote http page behind a progress dialog, shows WebView error
 * descriptions as toasts and closes on the fback button. With no active network it loads the
 * bundled asset and asks the user to connect.
 */
package com.evrivan.evrivan.sunset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy policy screen, online and offline. The WebView's callbacks are played here, as
 * the device's WebView would call them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void onlineLoadsTheRemotePageWithTheDialogUntilItFinishes() {
        LiveThemePrivacyPolicyActivity policy = Robolectric.buildActivity(LiveThemePrivacyPolicyActivity.class).setup().get();
        WebView webView = (WebView) policy.findViewById(R.id.webView1);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url.startsWith("http://"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the toast carries the description that was passed
        // in.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        // The dialog stays up through the error and is dismissed when the page finishes.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertFalse(dialog.isShowing());
        policy.findViewById(R.id.fback).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineLoadsTheBundledPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the screen sees that it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LiveThemePrivacyPolicyActivity policy = Robolectric.buildActivity(LiveThemePrivacyPolicyActivity.class).setup().get();
        WebView webView = (WebView) policy.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        // Opening the asset shows that the file the screen points to ships with the app; open
        // throws if it is missing.
        app.getAssets().open("Privacypolicy.html").close();
    }
}
