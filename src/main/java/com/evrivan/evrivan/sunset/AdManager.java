/*
 * Loads ads through static methods. Banners are built and attached to a layout at once. An
 * interstitial is requested ahead of time and kept in a static field until showInterstitial
 * displays it. prepareInterstitial stores the caller's AdCloseListener in a static field, and
 * InterstitialAdListener reads that field when the ad closes, so loadInterstitial has to run
 * before showInterstitial. Every method catches and drops its exceptions, so a failure shows up
 * only as a missing ad or a false return.
 */
package com.evrivan.evrivan.sunset;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    /**
     * Replaced on each prepareInterstitial call, so only the most recent listener hears a close.
     */
    static AdCloseListener interstitialCallback = null;
    static InterstitialAd interstitial = null;

    public static void loadBanner(Context context, RelativeLayout layout) {
        try {
            buildBanner(context, layout);
        } catch (Exception e) {
        }
    }

    public static void loadInterstitial(Context context, AdCloseListener listener) {
        try {
            prepareInterstitial(context, listener);
        } catch (Exception e) {
        }
    }

    /**
     * True only when an interstitial exists and is loaded. False also when anything throws.
     */
    public static boolean showInterstitial() {
        boolean shown = false;
        try {
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
                // The close forwarder is attached only once the ad is showing. It calls whichever
                // listener prepareInterstitial stored last.
                interstitial.setAdListener(new InterstitialAdListener());
                shown = true;
            }
        } catch (Exception e) {
        }
        return shown;
    }

    public static void buildBanner(Context context, RelativeLayout layout) {
        try {
            AdView adView = new AdView(context);
            AdRequest adReq = new AdRequest.Builder().build();
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(context.getString(R.string.banner));
            adView.loadAd(adReq);
            layout.addView(adView);
        } catch (Exception e) {
        }
    }

    public static void prepareInterstitial(Context context, final AdCloseListener listener) {
        // Set before the try, so the listener is kept even when building or loading the ad throws.
        interstitialCallback = listener;
        try {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(context.getString(R.string.full));
            AdRequest adReq = new AdRequest.Builder().build();
            interstitial.loadAd(adReq);
        } catch (Exception e) {
        }
    }
}
