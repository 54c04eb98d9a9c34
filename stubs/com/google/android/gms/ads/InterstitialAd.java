package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad. Nothing is fetched or drawn: loadAd makes the ad
 * ready, show() shows it once (it is then used up until loaded again), and closeShown() is the user
 * closing the ad on screen, which its listener hears as onAdClosed().
 */
public class InterstitialAd {
    static InterstitialAd shown;
    boolean loaded;
    AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // The ad is ready at once in this stub, while the real ad loads over the network and
        // isLoaded() turns true only after it arrives.
        loaded = true;
    }

    /**
     * Whether an ad is loaded and ready to show.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad.
     */
    public void show() {
        loaded = false;
        shown = this;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The user closes the ad on screen, if one is shown.
     */
    public static void closeShown() {
        InterstitialAd ad = shown;
        shown = null;
        if (ad != null && ad.adListener != null) {
            ad.adListener.onAdClosed();
        }
    }
}
