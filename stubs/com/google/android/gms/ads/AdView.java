package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's banner view. Loading fetches nothing: the banner shows as a plain
 * grey strip of its ad size.
 */
public class AdView extends View {
    AdSize adSize = AdSize.SMART_BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * This stub ignores the id, while the real view needs one before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads the banner for the request.
     */
    public void loadAd(AdRequest request) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }
}
