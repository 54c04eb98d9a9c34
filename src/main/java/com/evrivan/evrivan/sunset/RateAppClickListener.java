/*
 * Opens the store listing for the package named by the packagename resource. Used by the lock
 * dialog's OK button and its background.
 */
package com.evrivan.evrivan.sunset;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final LiveThemeStartActivity activity;

    RateAppClickListener(LiveThemeStartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // Tries the market: scheme first, which needs a store app. If starting it throws, it falls
        // back to the web listing, and a toast appears only when both fail.
        try {

            Uri uri = Uri.parse("market://details?id=" + this.activity.getResources().getString(R.string.packagename));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.activity.startActivity(intent);
        } catch (Exception e) {

            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getResources().getString(R.string.packagename));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.activity.startActivity(intent);
            } catch (Exception e1) {
                Toast.makeText(this.activity.getApplicationContext(), "Playstore is Not Installed...!", Toast.LENGTH_LONG).show();
            }

        }
    }
}
