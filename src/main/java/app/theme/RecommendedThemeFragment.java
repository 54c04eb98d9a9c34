/*
 * Builds the recommended themes page in the same way as the online page, but with its own layout
 * and grid id. It sets the shared title and loads the saved token. When the network checker
 * reports a connection it hands this fragment to a RecommendedThemesTask; otherwise it shows a
 * connect prompt in the wait text.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.evrivan.evrivan.sunset.LegacyNetworkChecker;
import com.evrivan.evrivan.sunset.R;
import com.evrivan.evrivan.sunset.ThemeUtils;

import java.util.ArrayList;

public class RecommendedThemeFragment extends Fragment {

    public ArrayList<String> themes = new ArrayList<String>();
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String tokenId;

    /**
     * Static and overwritten on each view creation, like the online page's title.
     */
    public static String title = null;
    View rootView;
    GridView gridView;
    ThemeAdapter adapter;
    TextView pleaseWaitText;

    ArrayList<String> cachedList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.livethemerecommanded_theme, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gvfree);
        title = getResources().getString(R.string.action_theme);

        prefs = getContext().getSharedPreferences(ThemeUtils.prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        tokenId = prefs.getString("tokenid", "");
        pleaseWaitText = (TextView) rootView.findViewById(R.id.pleasewait);

        // Both the lookup and the check use the application context, not the activity.
        LegacyNetworkChecker networkChecker = LegacyNetworkChecker.getInstance(getActivity().getApplicationContext());
        if (networkChecker.isOnline(getActivity().getApplicationContext())) {
            // Below Honeycomb, execute already runs on a pool, so it is used there. From Honeycomb
            // on, the pool must be asked for explicitly, or the task waits behind any other queued
            // AsyncTask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                new RecommendedThemesTask(RecommendedThemeFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                new RecommendedThemesTask(RecommendedThemeFragment.this).execute();
            }
        } else {
            pleaseWaitText.setText("Please Connect To Internet..!");
        }
        return rootView;
    }

}
