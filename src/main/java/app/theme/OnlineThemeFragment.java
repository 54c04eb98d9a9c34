/*
 * Builds the online themes page. It inflates the grid layout, stores the shared tab title and
 * reads the saved token from the app's private preferences. It then checks the network: when
 * online it starts an OnlineThemesTask with this fragment, and when offline it replaces the wait
 * text with a connect prompt. The fields are plain instance state that the task gets through the
 * fragment it is given.
 */
package app.theme;

import android.annotation.SuppressLint;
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

public class OnlineThemeFragment extends Fragment {

    public ArrayList<String> themes = new ArrayList<String>();
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String tokenId;

    /**
     * Static, so every instance shares this value, and each onCreateView overwrites it with the
     * same string resource.
     */
    public static String title = null;
    View rootView;
    GridView gridView;
    ThemeAdapter adapter;
    TextView pleaseWaitText;

    ArrayList<String> cachedList = null;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.livethemeonline_theme, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gvonline);
        title = getResources().getString(R.string.action_theme);

        prefs = getContext().getSharedPreferences(ThemeUtils.prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Read once per view creation, so a token saved later shows up only on the next
        // onCreateView.
        tokenId = prefs.getString("tokenid", "");
        pleaseWaitText = (TextView) rootView.findViewById(R.id.pleasewait);

        LegacyNetworkChecker networkChecker = LegacyNetworkChecker.getInstance(getActivity().getApplicationContext());
        if (networkChecker.isOnline(getActivity().getApplicationContext())) {
            // From Honeycomb on, plain execute runs tasks one at a time on a single thread. Giving
            // the thread pool lets this load run alongside other tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                new OnlineThemesTask(OnlineThemeFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                new OnlineThemesTask(OnlineThemeFragment.this).execute();
            }
        } else {
            // The task is never started offline, so the page stays on this message until the view
            // is created again.
            pleaseWaitText.setText("Please Connect To Internet..!");
        }
        return rootView;
    }

}
