/*
 * Full-screen intro built from four slides in the order added, the first of them gated on a
 * package install. On the first finish it sets the AppIntro flag in the shared preferences file
 * and opens LiveThemeStartActivity. On later runs it just closes and returns to whatever opened
 * it.
 */
package com.evrivan.evrivan.sunset;

import agency.tango.materialintroscreen.MaterialIntroActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class LiveThemeAppIntroActivity extends MaterialIntroActivity {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        preferences = getSharedPreferences(ThemeUtils.prefsName, MODE_PRIVATE);
        editor = preferences.edit();
        addSlide(new InstallSlideFragment());
        addSlide(new SlideTwoFragment());
        addSlide(new SlideThreeFragment());
        addSlide(new SlideFourFragment());

    }

    @Override
    public void onFinish() {
        // SplashNavigationTask reads this same key to choose between this intro and the start
        // screen.
        if (!preferences.getBoolean("AppIntro", false)) {
            editor = preferences.edit();
            editor.putBoolean("AppIntro", true);
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), LiveThemeStartActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }
}
