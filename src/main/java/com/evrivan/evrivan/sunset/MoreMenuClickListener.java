/*
 * Opens a popup menu anchored to the start screen's more button, inflated from the privacy menu
 * resource. Item clicks go to MoreMenuItemListener, which reaches the activity through this
 * object's field. An exception while building it is only logged.
 */
package com.evrivan.evrivan.sunset;

import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.View;

class MoreMenuClickListener implements View.OnClickListener {
    final LiveThemeStartActivity activity;

    MoreMenuClickListener(LiveThemeStartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            PopupMenu popup = new PopupMenu(this.activity, this.activity.moreButton);
            popup.getMenuInflater().inflate(R.menu.privacy, popup.getMenu());
            popup.setOnMenuItemClickListener(new MoreMenuItemListener(this));
            popup.show();
        } catch (Exception e) {
            Log.i("Error", e.getMessage());
        }
    }
}
