package app.theme;

import android.os.AsyncTask;
import android.view.View;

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

    @Override
    protected void onPostExecute(Boolean loaded) {
        // The activity may have closed while the list was loading.
        if (!fragment.isAdded()) {
            return;
        }
        if (loaded) {
            fragment.pleaseWaitText.setVisibility(View.GONE);
            fragment.adapter = new ThemeAdapter(fragment.getActivity(), fragment.themes);
            fragment.gridView.setAdapter(fragment.adapter);
        } else {
            fragment.pleaseWaitText.setText("Could not load the themes. Please try again later.");
        }
    }
}
