/*
 * Negative-button handler for the exit confirmation in LiveThemeStartActivity. It only cancels the
 * dialog and leaves the activity open.
 */
package com.evrivan.evrivan.sunset;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final LiveThemeStartActivity activity;

    ExitCancelListener(LiveThemeStartActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
