package com.evrivan.evrivan.sunset;

/**
 * Forwards onAdClosed() to AdManager.interstitialCallback, which must already be set by
 * prepareInterstitial.
 */
class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdManager.interstitialCallback.onAdDismissed();
    }
}
