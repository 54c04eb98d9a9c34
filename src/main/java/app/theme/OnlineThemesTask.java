/*
 * Fetches a tab's list of theme image URLs off the main thread, then shows it in that tab's grid.
 * The constructor builds the list URL from the theme_server string and the fragment's tokenId.
 * doInBackground passes that URL to loadThemes, which fills the fragment's own themes list in
 * place. onPostExecute, on the main thread, hands the result to showThemes and stores the adapter
 * it returns in fragment.adapter. RecommendedThemesTask reuses both static methods, which is why
 * they take everything as arguments.
 */
package app.theme;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evrivan.evrivan.sunset.R;

import org.json.JSONArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the Online tab's theme list from the theme server in the background, then shows it in the
 * fragment's grid.
 */
class OnlineThemesTask extends AsyncTask<Void, Void, Boolean> {
    final OnlineThemeFragment fragment;
    final String listUrl;

    OnlineThemesTask(OnlineThemeFragment fragment) {
        this.fragment = fragment;
        // Built once, on the main thread, when the task is made, so a token stored later does not
        // reach this load; an empty token still gives a URL ending in token=.
        this.listUrl = fragment.getString(R.string.theme_server) + "online?token=" + fragment.tokenId;
    }

    /**
     * Fills themes with the JSON array of theme image URLs that the server answers. False when the
     * server can't be reached or refuses, as it does a missing token.
     */
    static boolean loadThemes(String listUrl, ArrayList<String> themes) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(listUrl).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // The \\A delimiter makes next() return the whole body as one token. An empty body
                // makes next() throw, and so does a body that is not a JSON array; both reach the
                // catch below and return false before the list is cleared.
                JSONArray array = new JSONArray(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                // Cleared first: the list is loaded again each time the tab's view is made anew.
                themes.clear();
                for (int i = 0; i < array.length(); i++) {
                    themes.add(array.getString(i));
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadThemes(listUrl, fragment.themes);
    }

    /**
     * Shows the loaded list in the tab's grid and returns its adapter; on failure leaves a message
     * and returns null. Nothing is shown once the tab has left its activity.
     */
    static ThemeAdapter showThemes(Fragment tab, boolean loaded, ArrayList<String> themes, TextView pleaseWaitText, GridView gridView) {
        // Checked before anything else because the load can finish after the tab has been removed,
        // when getActivity would give null and its views are no longer shown.
        if (!tab.isAdded()) {
            return null;
        }
        if (!loaded) {
            pleaseWaitText.setText("Could not load the themes. Please try again later.");
            return null;
        }
        pleaseWaitText.setVisibility(View.GONE);
        ThemeAdapter adapter = new ThemeAdapter(tab.getActivity(), themes);
        gridView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        fragment.adapter = showThemes(fragment, loaded, fragment.themes, fragment.pleaseWaitText, fragment.gridView);
    }
}
