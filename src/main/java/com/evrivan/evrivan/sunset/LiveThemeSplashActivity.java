/*
 * Splash screen that stores a token string in the shared preferences. After a two-second delay it
 * runs SplashNavigationTask, which opens either the intro or the start screen. Pressing back
 * removes the pending task, so leaving early launches nothing.
 */
package com.evrivan.evrivan.sunset;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import token.parts.TokenParts;

public class LiveThemeSplashActivity extends Activity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Handler handler = new Handler();
    Runnable navigateRunnable = new SplashNavigationTask(this);

    public void scheduleNavigation() {
        this.handler.postDelayed(this.navigateRunnable, 2000);
    }

    public void onBackPressed() {
        try {
            this.handler.removeCallbacks(this.navigateRunnable);
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.livethemeactivity_splash);
        this.preferences = getSharedPreferences(ThemeUtils.prefsName, MODE_PRIVATE);
        this.editor = this.preferences.edit();
        // The token is joined from three string parts held by other classes. It is committed
        // synchronously before the delay is scheduled, so it is stored before any later screen
        // opens.
        this.editor.putString("tokenid", NetworkChecker.tokenPrefix + TokenParts.middlePart + ThemeUtils.themeVersion);
        this.editor.commit();
        scheduleNavigation();
    }
}
