/*
 * Sends clicks on the chooser's back icon to the activity's onBackPressed, so the icon and the
 * system back key share one exit path.
 */
package com.evrivan.evrivan.store;

import android.view.View;

/**
 * The back icon acts like system back, so it too goes through the interstitial first.
 */
class BackClickListener implements View.OnClickListener {
    final LiveThemeChangeThemeActivity activity;

    BackClickListener(LiveThemeChangeThemeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
