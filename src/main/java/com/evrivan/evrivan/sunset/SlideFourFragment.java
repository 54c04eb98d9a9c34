/*
 * Fourth and last intro slide, added after SlideThreeFragment. It only inflates a static layout
 * and uses the shared back-and-next color for its background and buttons.
 */
package com.evrivan.evrivan.sunset;

import agency.tango.materialintroscreen.SlideFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlideFourFragment extends SlideFragment {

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
        // Always true, unlike the package check in InstallSlideFragment, so this slide never
        // blocks moving on.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.livethemecustom_slide4, container, false);
    }

}
