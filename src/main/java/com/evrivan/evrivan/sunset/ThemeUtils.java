/*
 * Holds shared theme constants and the keyboard size as mutable statics. measureDisplay overwrites
 * that size from an activity's display, so readers see the 300-pixel defaults until it runs.
 */
package com.evrivan.evrivan.sunset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

@SuppressLint("NewApi")
public class ThemeUtils {

    public static String themeVersion = "112";

    public static String prefsName = "THEME_PREFS";

    public static String actionSetTheme = "com.evrivan.evrivan.ACTION_SET_THEME";

    public static String packageExtraKey = "com.evrivan.evrivan.PACKAGE_NAME";

    public static String packageName = "com.evrivan.evrivan";

    public static int keyboardWidth = 300;

    public static int keyboardHeight = 300;

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by the physical horizontal dpi instead of the density bucket, in floating point,
        // then rounds. For example, 5dp at an xdpi of 320 gives 5 × 2 = 10px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Width becomes half the screen width minus a 5dp margin, height the full screen height.
     */
    public static void measureDisplay(AppCompatActivity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        keyboardWidth = displaymetrics.widthPixels/2;
        keyboardHeight = displaymetrics.heightPixels;
        // For example, a 1080-pixel-wide screen at an xdpi of 320 gives 540 − 10 = 530.
        keyboardWidth -= dpToPx(activity, 5);
    }

}
