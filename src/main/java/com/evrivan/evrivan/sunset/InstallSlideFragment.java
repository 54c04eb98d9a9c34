/*
 * First intro slide, which blocks progress until a required package is installed. The intro
 * library asks canMoveFurther before leaving the slide and shows cantMoveFurtherErrorMessage when
 * the answer is false. The package check runs again on every ask, so installing the package and
 * coming back unblocks the slide. Clicks on its button go to InstallClickListener.
 */
package com.evrivan.evrivan.sunset;

import agency.tango.materialintroscreen.SlideFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class InstallSlideFragment extends SlideFragment {

    ImageView installButton;

    /**
     * Asks PackageManager for the name, and NameNotFoundException means absent, giving false. Any
     * other exception propagates to the caller.
     */
    static boolean isPackageInstalled(String packageName, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int backgroundColor() {
        return R.color.backnextcolor;
    }

    @Override
    public int buttonsColor() {
        return R.color.backnextcolor;
    }

    @Override
    public boolean canMoveFurther() {
        return isPackageInstalled(getResources().getString(R.string.packagename), getContext());


    }

    @Override
    public String cantMoveFurtherErrorMessage() {

        return "Install Live Keyboard to move further";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment host adds the view
        // itself.
        View view = inflater.inflate(R.layout.livethemecustom_slide1, container, false);
        installButton = (ImageView) view.findViewById(R.id.btn_install);
        installButton.setOnClickListener(new InstallClickListener(this));

        return view;
    }

}
