/*
 * Creates the chooser's three tab fragments and records each one in LiveThemeChangeThemeActivity,
 * so other code can reach the live instance; the page count and the titles both come from the
 * activity's tabTitles array.
 */
package com.evrivan.evrivan.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.theme.ApplyFragment;
import app.theme.OnlineThemeFragment;
import app.theme.RecommendedThemeFragment;

/**
 * One page per tab title: Theme, Online, Recommended. Each page's fragment is kept in the
 * activity's field for that tab.
 */
class ThemePagerAdapter extends FragmentPagerAdapter {
    final LiveThemeChangeThemeActivity activity;

    ThemePagerAdapter(LiveThemeChangeThemeActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls through to a new Recommended fragment, and each
        // call replaces the stored field with the new instance.
        if (position == 0) {
            activity.applyFragment = new ApplyFragment();
            return activity.applyFragment;
        } else if (position == 1) {
            activity.onlineFragment = new OnlineThemeFragment();
            return activity.onlineFragment;
        }
        activity.recommendedFragment = new RecommendedThemeFragment();
        return activity.recommendedFragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem: an array with more than three titles would give extra
        // Recommended pages.
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
