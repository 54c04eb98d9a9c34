/*
 * Positive-button handler for the exit confirmation in LiveThemeStartActivity. It finishes that
 * activity, not just the dialog.
 */
package com.evrivan.evrivan.sunset;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final LiveThemeStartActivity activity;

    ExitConfirmListener(LiveThemeStartActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.finish();
    }
}
