/*
 * Click handler for the install button on the first intro slide. If the package named by the
 * packagename resource is already present, it shows a toast. Otherwise it opens that package's
 * store page.
 */
package com.evrivan.evrivan.sunset;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class InstallClickListener implements View.OnClickListener {
    final InstallSlideFragment slide;

    InstallClickListener(InstallSlideFragment slide) {
        this.slide = slide;
    }

    @Override
    public void onClick(View v) {
        if (InstallSlideFragment.isPackageInstalled(slide.getResources().getString(R.string.packagename), slide.getContext())) {
            Toast.makeText(slide.getContext(), "Already Installed..!", 2).show();
        } else {
            // The market: scheme needs a store app to handle it. If starting it throws, the same
            // listing is tried as a web URL, and the user is told no store is installed only when
            // that also fails.
            try {

                Uri uri = Uri.parse("market://details?id=" + slide.getResources().getString(R.string.packagename));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                slide.startActivity(intent);
            } catch (Exception e) {

                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + slide.getResources().getString(R.string.packagename));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    slide.startActivity(intent);
                } catch (Exception e1) {
                    Toast.makeText(slide.getContext(), "Playstore is Not Installed...!", Toast.LENGTH_LONG).show();
                }
            }

        }

    }
}
