package app.theme;

import android.content.Intent;
import android.view.View;

import com.evrivan.evrivan.store.LiveThemeChangeThemeActivity;
import com.evrivan.evrivan.sunset.AdManager;
import com.evrivan.evrivan.sunset.ThemeUtils;

class ApplyClickListener implements View.OnClickListener{
    final ApplyFragment fragment;

    ApplyClickListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Action 1 means the activity's ad-dismiss handler neither finishes nor opens the store.
        // It only clears the flags. With no ad shown, the request is dropped at once.
        LiveThemeChangeThemeActivity.changeRequested  = true;
        LiveThemeChangeThemeActivity.changeAction = 1;
        if (!AdManager.showInterstitial()) {
            LiveThemeChangeThemeActivity.changeRequested = false;
        }

        Intent mintent = new Intent();
        mintent.putExtra(ThemeUtils.packageExtraKey, fragment.getAppPackageName());
        mintent.putExtra("APPLY", true);
        mintent.putExtra(Intent.EXTRA_TEXT, fragment.getAppPackageName());
        mintent.setAction(ThemeUtils.actionSetTheme);
        // The broadcast goes out at once, without waiting for the interstitial. The package name
        // is sent under two keys.
        fragment.getContext().sendBroadcast(mintent);

    }
}
