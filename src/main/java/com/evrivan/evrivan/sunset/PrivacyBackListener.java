/*
 * Back-arrow handler for the privacy policy screen. It goes through onBackPressed so it acts like
 * the system back key.
 */
package com.evrivan.evrivan.sunset;

import android.view.View;

class PrivacyBackListener implements View.OnClickListener {
    final LiveThemePrivacyPolicyActivity activity;

    PrivacyBackListener(LiveThemePrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
