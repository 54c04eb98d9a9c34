package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size. g is the standard banner, 50dp high.
 */
public class AdSize {
    public static final AdSize g = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
