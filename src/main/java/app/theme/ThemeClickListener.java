package app.theme;

import android.view.View;

import com.evrivan.evrivan.store.LiveThemeChangeThemeActivity;
import com.evrivan.evrivan.sunset.AdManager;

import java.util.Random;

class ThemeClickListener implements View.OnClickListener {
    final ThemeAdapter adapter;
    private final int position;

    ThemeClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This is the same path-to-package rule as in ThemeAdapter.getView; the two must stay in
        // step.
        String packageName = adapter.getThemePath(position).substring(adapter.getThemePath(position).lastIndexOf("/")+1, adapter.getThemePath(position).lastIndexOf("."));

        // About half the time an interstitial is shown first; the store opens once it is dismissed
        int ran = new Random().nextInt(2);
        boolean isInterstitialShown = false;

        if (ran == 0) {
            // Action 2 with a pending name makes the activity open the store once the ad is
            // dismissed.
            LiveThemeChangeThemeActivity.changeRequested  = true;
            LiveThemeChangeThemeActivity.changeAction = 2;
            LiveThemeChangeThemeActivity.pendingThemeName = packageName;
            LiveThemeChangeThemeActivity.pendingPosition = position;
            isInterstitialShown = AdManager.showInterstitial();
            // No ad means no dismiss callback will open the store, so it is opened here instead,
            // and the request is dropped so that a later ad does not repeat it.
            if(!isInterstitialShown) {
                LiveThemeChangeThemeActivity.changeRequested = false;
                adapter.openStore(packageName, position);
            }
        } else {
            adapter.openStore(packageName, position);
        }
    }
}
