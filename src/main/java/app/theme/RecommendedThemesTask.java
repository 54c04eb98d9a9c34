/*
 * Runs the same background load and display as the Online tab, through OnlineThemesTask's static
 * loadThemes and showThemes, but against the recommended list and this fragment's own fields.
 */
package app.theme;

import android.os.AsyncTask;

import com.evrivan.evrivan.sunset.R;

/**
 * Loads the Recommended tab's theme list from the theme server in the background, then shows it
 * in the fragment's grid.
 */
class RecommendedThemesTask extends AsyncTask<Void, Void, Boolean> {
    final RecommendedThemeFragment fragment;
    final String listUrl;

    RecommendedThemesTask(RecommendedThemeFragment fragment) {
        this.fragment = fragment;
        // Only this path differs from the Online task; the token is read once, here, when the task
        // is made.
        this.listUrl = fragment.getString(R.string.theme_server) + "recommended?token=" + fragment.tokenId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return OnlineThemesTask.loadThemes(listUrl, fragment.themes);
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        fragment.adapter = OnlineThemesTask.showThemes(fragment, loaded, fragment.themes, fragment.pleaseWaitText, fragment.gridView);
    }
}
