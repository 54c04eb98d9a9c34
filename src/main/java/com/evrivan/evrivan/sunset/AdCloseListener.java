/*
 * Callback that AdManager triggers, through InterstitialAdListener, once an interstitial ad is
 * closed.
 */
package com.evrivan.evrivan.sunset;

public interface AdCloseListener {
    public void onAdDismissed();
}
