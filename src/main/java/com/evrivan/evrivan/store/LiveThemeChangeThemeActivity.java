/*
 * Hosts the theme pages: an apply page, an online page and a recommended page, shown in a view
 * pager with a tab strip and two banner ad slots. The static request fields let click listeners
 * tell onAdDismissed what to do after an interstitial closes. Action 2, with a pending package
 * name, opens the store. Any other pending request only clears the fields. No request finishes the
 * activity, which is the back-press path.
 */
package com.evrivan.evrivan.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import app.theme.ApplyFragment;
import app.theme.OnlineThemeFragment;
import app.theme.RecommendedThemeFragment;
import com.evrivan.evrivan.sunset.AdCloseListener;
import com.evrivan.evrivan.sunset.AdManager;
import com.evrivan.evrivan.sunset.R;
import com.evrivan.evrivan.sunset.ThemeUtils;

import uk.co.androidalliance.edgeeffectoverride.ViewPager;

@SuppressLint("NewApi")
public class LiveThemeChangeThemeActivity extends AppCompatActivity implements AdCloseListener {
	public OnlineThemeFragment onlineFragment;
	public RecommendedThemeFragment recommendedFragment;
	ImageView backButton;
	ViewPager viewPager;
	PagerSlidingTabStrip tabStrip;
	ThemePagerAdapter pagerAdapter;
	ApplyFragment applyFragment;

    String[] tabTitles = { "Theme", "Online", "Recommended"};
	/**
	 * These statics outlive any single activity, so onCreate resets them, and onAdDismissed clears
	 * them after each dismissal.
	 */
	public static boolean changeRequested = false;
	public static int changeAction = 0;
	/**
	 * onAdDismissed clears the name and the action but not this position; only onCreate resets it.
	 */
	public static int pendingPosition = -1;
	public static String pendingThemeName;

    private void openPlayStore(String name, int position) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + name);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        } catch (Exception ex) {
            try {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + name);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                startActivity(marketIntent);
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), "Playstore is Not Installed...!", Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * Each branch ends with the flags cleared, so a later dismissal with no new request finishes
     * the activity.
     */
    @Override
    public void onAdDismissed() {
		if(!changeRequested){
			finish();
		}else if(changeRequested && changeAction == 2 && pendingThemeName != null){
			openPlayStore(pendingThemeName, pendingPosition);
		}
		changeRequested = false;
		pendingThemeName = null;
		changeAction = 0;
	}

	/**
	 * When an interstitial shows, the activity is not closed here. It closes in onAdDismissed,
	 * because no change request is pending.
	 */
	@Override
	public void onBackPressed() {

		boolean isInterstitialShown = AdManager.showInterstitial();
		if (!isInterstitialShown){
			super.onBackPressed();
		}
	}



    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livetheme_selection_layout);
		// Resets stale requests left by an earlier instance, since static fields persist across
		// activity recreation.
		changeRequested = false;
		changeAction = 0;
		pendingPosition = -1;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Runs before the pager and its fragments are created.
		ThemeUtils.measureDisplay(LiveThemeChangeThemeActivity.this);

		ViewCompat.setElevation(findViewById(R.id.header), getResources().getDimension(R.dimen.toolbar_elevation));

        RelativeLayout adsPlaceHolder = (RelativeLayout) findViewById(R.id.bottom);
        AdManager.loadBanner(getApplicationContext(), adsPlaceHolder);

        RelativeLayout  topAdsPlaceHolder = (RelativeLayout) findViewById(R.id.tmplays);
        AdManager.loadBanner(getApplicationContext(), topAdsPlaceHolder);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new ThemePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(0);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        backButton = (ImageView) findViewById(R.id.ivback);
        backButton.setOnClickListener(new BackClickListener(this));

		tabStrip.setViewPager(viewPager);
        tabStrip.setTextColor(Color.WHITE);
        // Converts 15 units to pixels by screen density; for example, density 2.0 gives 30 px.
        int scaledPx = (int) (15 * getResources().getDisplayMetrics().density);
		tabStrip.setTextSize(scaledPx);

        // Registers this activity as the close listener, which is how onAdDismissed gets called.
        AdManager.loadInterstitial(getApplicationContext(), this);
	}


}
