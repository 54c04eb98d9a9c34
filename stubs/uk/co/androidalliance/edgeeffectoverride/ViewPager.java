package uk.co.androidalliance.edgeeffectoverride;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the edge-effect library's ViewPager (not served): the support library's
 * ViewPager, with its own edge glow.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    /**
     * This stub is a plain support ViewPager, while the library's pager recolours its edge glow.
     */
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
