package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's banner view. Loading fetches nothing: the banner shows as a plain
 * grey strip of its ad size.
 */
public class h_2 extends View {
    AdSize adSize = AdSize.g;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads the banner for the request.
     */
    public void a(AdRequest request) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }
}
