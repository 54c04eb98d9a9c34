/*
 * Shows the privacy policy in a WebView, with a progress dialog that PrivacyWebViewClient
 * dismisses when a page finishes. With a connection it loads the remote page. Without one it loads
 * the bundled asset copy and asks the user to connect. The back image in the layout goes through
 * PrivacyBackListener to onBackPressed.
 */
package com.evrivan.evrivan.sunset;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class LiveThemePrivacyPolicyActivity extends Activity {
    WebView webView;
    ProgressDialog progressDialog;
    ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livethemeactivity_privacy_policy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cancelable by the back key or a touch outside, so the user can dismiss it before loading
        // finishes.
        progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        backButton = (ImageView) findViewById(R.id.fback);
        webView = (WebView) findViewById(R.id.webView1);
        backButton.setOnClickListener(new PrivacyBackListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient(this, this));
        // The check reads the current active network on each call, and the context given to
        // getInstance is only stored.
        if (NetworkChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())) {
            progressDialog.show();
            // Dismissing here when loadUrl throws keeps the dialog from staying up while nothing
            // is loading.
            try {
                webView.loadUrl("http://privacy-pages.example/2018/06/privacy-policy.html");
            } catch (Exception e) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.show();
            try {
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            } catch (Exception e) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }

    }

}
