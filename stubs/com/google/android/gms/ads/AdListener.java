package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener. c() is heard when a shown ad is closed.
 */
public abstract class AdListener {
    public void c() {
    }
}
