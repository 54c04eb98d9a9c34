package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. onAdClosed() is heard when a shown ad is closed.
 */
public abstract class AdListener {
    /**
     * The real listener also has onAdLoaded, onAdFailedToLoad and onAdOpened.
     */
    public void onAdClosed() {
    }
}
