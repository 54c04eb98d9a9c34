/*
 * Delayed step posted by the splash screen. It sends users who have finished the intro to the
 * start screen and everyone else to the intro. It then finishes the splash, so back does not
 * return there.
 */
package com.evrivan.evrivan.sunset;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final LiveThemeSplashActivity activity;

    SplashNavigationTask(LiveThemeSplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.preferences.getBoolean("AppIntro", false)) {
            Intent intent = new Intent(this.activity, LiveThemeStartActivity.class);
            this.activity.startActivity(intent);
        } else {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), LiveThemeAppIntroActivity.class));
        }
        this.activity.finish();
    }
}
