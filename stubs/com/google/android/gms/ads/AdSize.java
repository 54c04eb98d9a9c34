package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size, in dp. g is the standard banner.
 */
public class AdSize {
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
