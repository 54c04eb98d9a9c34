/*
 * Singleton connectivity check that reports whether the active network is both available and
 * connected. getInstance only records the given context in a static field and returns the shared
 * instance. isOnline queries the context passed to it instead.
 */
package com.evrivan.evrivan.sunset;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class LegacyNetworkChecker {
    static Context context;
    private static LegacyNetworkChecker instance = new LegacyNetworkChecker();
    ConnectivityManager connectivityManager;
    boolean connected = false;


    public static LegacyNetworkChecker getInstance(Context ctx) {
        context = ctx;
        return instance;

    }


    public boolean isOnline(Context con) {
        try {
            connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // When the lookup throws, the value from the previous call is returned, or false if no
        // call has succeeded yet.
        return connected;

    }


}
