package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size. SMART_BANNER spans the screen's width;
 * on a phone it is 50dp high, which is all the stand-in keeps.
 */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
