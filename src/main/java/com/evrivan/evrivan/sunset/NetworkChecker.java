/*
 * Shared singleton that reports whether the active network is both available and connected. It
 * also holds the token prefix that the splash screen stores. getInstance records the context in a
 * static field and returns the single instance. isOnline queries the context passed to it.
 */
package com.evrivan.evrivan.sunset;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChecker {
    static Context appContext;
    private static NetworkChecker instance = new NetworkChecker();
    public static String tokenPrefix = "568";
    ConnectivityManager connectivityManager;
    boolean connected = false;

    public static NetworkChecker getInstance(Context context) {
        appContext = context;
        return instance;
    }

    public boolean isOnline(Context context) {
        try {
            this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
                this.connected = false;
                return this.connected;
            }
            this.connected = true;
            return this.connected;
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // Reached only when the lookup throws. It returns the result of the last successful call,
        // or false.
        return this.connected;
    }
}
