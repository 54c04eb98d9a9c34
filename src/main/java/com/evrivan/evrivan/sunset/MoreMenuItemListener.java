/*
 * Handles the start screen's popup menu. It opens the privacy policy screen, this app's store
 * page, or the intro again, reaching the activity through the MoreMenuClickListener it was built
 * with.
 */
package com.evrivan.evrivan.sunset;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

class MoreMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final MoreMenuClickListener moreClickListener;

    MoreMenuItemListener(MoreMenuClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.privacy) {
            Intent intent = new Intent(this.moreClickListener.activity, LiveThemePrivacyPolicyActivity.class);
            this.moreClickListener.activity.startActivity(intent);
        } else if (item.getItemId() == R.id.rateus) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the running app's own package name, while the lock dialog and install links
                // use the packagename resource.
                intent.setData(Uri.parse("market://details?id=" + this.moreClickListener.activity.getPackageName()));
                this.moreClickListener.activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this.moreClickListener.activity.getApplicationContext(), "Playstore is Not Installed...!", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.intro) {
            Intent intent = new Intent(this.moreClickListener.activity, LiveThemeAppIntroActivity.class);
            this.moreClickListener.activity.startActivity(intent);
        }
        // Returns true for every item, including ids it does not match, so each click counts as
        // handled.
        return true;
    }
}
