package com.evrivan.evrivan.sunset;

/**
 * Forwards c() to AdManager.interstitialCallback, which must already be set by
 * prepareInterstitial.
 */
class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void c() {
        super.c();
        AdManager.interstitialCallback.onAdDismissed();
    }
}
