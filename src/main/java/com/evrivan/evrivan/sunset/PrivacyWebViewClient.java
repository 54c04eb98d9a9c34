/*
 * WebView callbacks for the privacy policy screen. It closes the activity's progress dialog when a
 * page finishes and shows each load error's description as a short toast.
 */
package com.evrivan.evrivan.sunset;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final LiveThemePrivacyPolicyActivity activity;
    private final Activity hostActivity;

    PrivacyWebViewClient(LiveThemePrivacyPolicyActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    public void onPageFinished(WebView view, String url) {
        // Runs for each finished page, whether remote or the bundled asset.
        this.activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.hostActivity, description, Toast.LENGTH_SHORT).show();
    }
}
