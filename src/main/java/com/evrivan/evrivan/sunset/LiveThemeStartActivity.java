/*
 * Main screen after the splash or the intro. It loads a banner ad into the bottom layout and wires
 * two buttons. Set-theme opens the theme store when the required package is installed; otherwise
 * it shows a lock dialog whose taps lead to the store listing. The more button opens a popup menu.
 * Back asks for confirmation instead of closing. The listener classes hold this activity and use
 * its members, such as moreButton and showLockDialog.
 */
package com.evrivan.evrivan.sunset;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrivan.evrivan.basetheme.LiveThemeFGImageView;

public class LiveThemeStartActivity extends AppCompatActivity {

    ImageView setThemeButton, moreButton;
    Dialog lockDialog;
    float aspectRatio;

    /**
     * Same probe as InstallSlideFragment: true when PackageManager knows the name, false on
     * NameNotFoundException.
     */
    static boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showLockDialog() {
        // Each call builds a new dialog and replaces the stored reference.
        lockDialog = new Dialog(LiveThemeStartActivity.this);
        lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lockDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lockDialog.setContentView(R.layout.livethemelock_dialog);
        LiveThemeFGImageView lock_img = (LiveThemeFGImageView) lockDialog.findViewById(R.id.fgimageView);
        // Fixed ratio handed to the foreground image view before it is center-cropped.
        aspectRatio = 1.9789474F;
        lock_img.setAspectRatio(aspectRatio);
        lock_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lockDialog.setCancelable(true);
        lockDialog.setCanceledOnTouchOutside(true);
        lockDialog.show();

        // The OK button and the whole dialog body both get a RateAppClickListener, so a tap
        // anywhere inside opens the store listing.
        RelativeLayout okButton = (RelativeLayout) lockDialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new RateAppClickListener(this));
        RelativeLayout mainLayout = (RelativeLayout) lockDialog.findViewById(R.id.top_parent);
        mainLayout.setOnClickListener(new RateAppClickListener(this));
    }

    public void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveThemeStartActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // The dialog is not cancelable, so only Yes, which finishes the activity, or No, which
        // closes the dialog, dismisses it.
        builder.setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new ExitConfirmListener(this)).setNegativeButton("No", new ExitCancelListener(this));
        builder.create().show();
    }

    public void onBackPressed() {
        confirmExit();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livethemeactivity_start);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setThemeButton = (ImageView) findViewById(R.id.ivsettheme);
        this.moreButton = (ImageView) findViewById(R.id.btnmore);
        RelativeLayout adlayout = (RelativeLayout) findViewById(R.id.bottom);
        // The application context, not the activity, is used to build the ad view.
        AdManager.loadBanner(getApplicationContext(), adlayout);
        this.setThemeButton.setOnClickListener(new SetThemeClickListener(this));
        this.moreButton.setOnClickListener(new MoreMenuClickListener(this));
    }
}
