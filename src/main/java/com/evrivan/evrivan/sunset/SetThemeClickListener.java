/*
 * Set-theme button handler. With the required package installed it opens the theme store screen.
 * Otherwise it shows the start screen's lock dialog, which points to the store listing.
 */
package com.evrivan.evrivan.sunset;

import android.content.Intent;
import android.view.View;

import com.evrivan.evrivan.store.LiveThemeChangeThemeActivity;

class SetThemeClickListener implements View.OnClickListener {
    final LiveThemeStartActivity activity;

    SetThemeClickListener(LiveThemeStartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (LiveThemeStartActivity.isPackageInstalled(this.activity.getResources().getString(R.string.packagename), this.activity.getApplicationContext())) {
            Intent intent = new Intent(this.activity, LiveThemeChangeThemeActivity.class);
            this.activity.startActivity(intent);
            // Returning here keeps the lock dialog from also showing.
            return;
        }
        this.activity.showLockDialog();
    }
}
