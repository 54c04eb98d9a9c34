/*
 * Runs the theme chooser against a real HTTP server on the port in the theme_server setting. The
 * server serves a temporary folder of theme images whose file names set each theme's name and
 * store listing. Background loads run on real threads, so the helpers poll with short sleeps,
 * draining the main looper each time, for at most five seconds. The tests cover the three tabs and
 * their banners, the apply broadcast, both online lists, the offline and refused cases, the
 * interstitial in front of back and install, and a recycled grid cell.
 */
package com.evrivan.evrivan.sunset;

import static com.evrivan.evrivan.sunset.SplashTest.follow;
import static com.evrivan.evrivan.sunset.SplashTest.idle;
import static com.evrivan.evrivan.sunset.SplashTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.theme.ThemeAdapter;

import com.evrivan.evrivan.store.LiveThemeChangeThemeActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themeserver.ThemeServer;

/**
 * The theme chooser, reached from the start screen's Set theme with the keyboard
 * installed, its lists served by the theme server stand-in on the port the setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeChooserTest {
    /**
     * A fresh folder for each test, removed afterwards, so every server starts from the same five
     * files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    /**
     * Collects the server's log; the PrintStream flushes each line, so serverSaw can search it
     * while requests are still running.
     */
    ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @Before
    public void startServer() throws Exception {
        // Every path gets the same image, and only the folder and the file name matter: for
        // example, online/com.example.ocean.png shows as Ocean and installs com.example.ocean.
        for (String theme : new String[]{"online/com.example.sunrise.png", "online/com.example.ocean.png",
                "recommended/com.example.forest.png", "recommended/org.sample.night.png", "recommended/org.sample.rose.png"}) {
            File file = new File(folder.getRoot(), theme);
            file.getParentFile().mkdirs();
            Files.copy(new File("stubs/themes/online/com.example.sunrise.png").toPath(), file.toPath());
        }
        // Taking the port from the app's own setting makes the app's list and image URLs reach
        // this server.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.theme_server)).getPort();
        server = ThemeServer.start(folder.getRoot(), port, new PrintStream(serverLog, true));
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port for the next test's server.
        server.stop(0);
    }

    static LiveThemeChangeThemeActivity openChooser() throws Exception {
        LiveThemeStartActivity start = SplashTest.startScreen();
        // Installed after the start screen opens, so Set theme leads to the chooser instead of the
        // lock dialog.
        SplashTest.setKeyboardInstalled();
        start.findViewById(R.id.ivsettheme).performClick();
        return follow(start, LiveThemeChangeThemeActivity.class);
    }

    /** Waits, within a bound, for a tab's grid to get its adapter. */
    static GridView grid(Fragment tab, int gridId) throws Exception {
        GridView grid = (GridView) tab.getView().findViewById(gridId);
        // 250 tries of 20 ms bound the wait at five seconds; the sleep gives the background load
        // time to run, and idle(0) runs its onPostExecute.
        for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        // Gives the grid time to lay out its cells before callers read them.
        idle(100);
        return grid;
    }

    static ArrayList<String> names(GridView grid) {
        ArrayList<String> names = new ArrayList<String>();
        // Only cells the grid has laid out are read, so a list longer than the screen would look
        // short here.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.themeName)).getText().toString());
        }
        return names;
    }

    boolean serverSaw(String line) throws Exception {
        for (int i = 0; i < 250 && !serverLog.toString().contains(line); i++) {
            Thread.sleep(20);
            idle(0);
        }
        // Returns false once the bound runs out, so a missing request fails the caller's
        // assertTrue.
        return serverLog.toString().contains(line);
    }

    @Test
    public void tabsBannersAndBackAfterTheInterstitial() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        ViewPager pager = (ViewPager) chooser.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(Arrays.asList("Theme", "Online", "Recommended"), Arrays.asList(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        assertTrue(((RelativeLayout) chooser.findViewById(R.id.bottom)).getChildAt(0) instanceof AdView);
        assertTrue(((RelativeLayout) chooser.findViewById(R.id.tmplays)).getChildAt(0) instanceof AdView);
        // Back first shows the interstitial, and the chooser finishes only when the ad closes.
        chooser.onBackPressed();
        assertFalse(chooser.isFinishing());
        InterstitialAd.closeShown();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void applyBroadcastsThisThemeAndItsAdOnlyCloses() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        chooser.findViewById(R.id.ivapply).performClick();
        // The first broadcast sent; the package goes both under ThemeUtils.packageExtraKey and as
        // EXTRA_TEXT.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.evrivan.evrivan.ACTION_SET_THEME", sent.getAction());
        assertEquals("com.evrivan.evrivan.sunset", sent.getStringExtra(ThemeUtils.packageExtraKey));
        assertEquals("com.evrivan.evrivan.sunset", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent.getBooleanExtra("APPLY", false));
        // Closing the ad that apply showed leaves the chooser open.
        InterstitialAd.closeShown();
        assertFalse(chooser.isFinishing());
        // The ad is used up: the back icon finishes at once.
        chooser.findViewById(R.id.ivback).performClick();
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void onlineTabShowsTheServersThemes() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        GridView grid = grid(chooser.onlineFragment, R.id.gvonline);
        assertEquals(2, grid.getAdapter().getCount());
        // Ocean comes before Sunrise, not in the order the files were copied.
        assertEquals(Arrays.asList("Ocean", "Sunrise"), names(grid));
        assertEquals(View.GONE, chooser.onlineFragment.getView().findViewById(R.id.pleasewait).getVisibility());
        assertTrue(serverSaw("GET /online?token=568000112"));
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Drawing each cell starts its image request, which the log checks below then find.
            grid.getChildAt(i).findViewById(R.id.item).draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(serverSaw("GET /online/com.example.ocean.png"));
        assertTrue(serverSaw("GET /online/com.example.sunrise.png"));
    }

    @Test
    public void offlineTheOnlineTabAsksToConnect() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Offline, the Online tab shows its own message and never calls the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LiveThemeChangeThemeActivity chooser = openChooser();
        TextView wait = (TextView) chooser.onlineFragment.getView().findViewById(R.id.pleasewait);
        assertEquals("Please Connect To Internet..!", wait.getText().toString());
        assertFalse(serverLog.toString().contains("/online"));
    }

    @Test
    public void aRefusedListLeavesAMessage() throws Exception {
        LiveThemeStartActivity start = SplashTest.startScreen();
        // An empty token, which the server refuses, so the list load returns false.
        start.getSharedPreferences("THEME_PREFS", 0).edit().putString("tokenid", "").commit();
        SplashTest.setKeyboardInstalled();
        start.findViewById(R.id.ivsettheme).performClick();
        LiveThemeChangeThemeActivity chooser = follow(start, LiveThemeChangeThemeActivity.class);
        assertTrue(serverSaw("GET /online?token="));
        TextView wait = (TextView) chooser.onlineFragment.getView().findViewById(R.id.pleasewait);
        // Waits while the tab still shows its please-wait text, bounded like grid.
        for (int i = 0; i < 250 && wait.getText().toString().startsWith("Please wait"); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals("Could not load the themes. Please try again later.", wait.getText().toString());
        assertNull(((GridView) chooser.onlineFragment.getView().findViewById(R.id.gvonline)).getAdapter());
    }

    @Test
    public void recommendedTabShowsItsOwnList() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        ((ViewPager) chooser.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle(0);
        GridView grid = grid(chooser.recommendedFragment, R.id.gvfree);
        assertEquals(Arrays.asList("Forest", "Night", "Rose"), names(grid));
        assertTrue(serverSaw("GET /recommended?token=568000112"));
    }

    @Test
    public void installOpensTheListingAfterTheAdOrAtOnce() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        GridView grid = grid(chooser.onlineFragment, R.id.gvonline);
        View install = grid.getChildAt(0).findViewById(R.id.ibinstall);
        String listing = "market://details?id=com.example.ocean";
        int clicks = 0;
        // Clicks until the interstitial is no longer loaded, at most 60 times. A click after which
        // an ad is still loaded opens the listing at once; the click after which none is loaded,
        // the one that shows the ad, opens nothing yet.
        while (clicks < 60 && AdManager.interstitial.isLoaded()) {
            install.performClick();
            clicks++;
            String started = nextStarted(chooser);
            if (AdManager.interstitial.isLoaded()) {
                assertEquals(listing, started);
            } else {
                assertNull(started);
            }
        }
        assertFalse(AdManager.interstitial.isLoaded());
        // Closing that ad opens the listing the click was holding back.
        InterstitialAd.closeShown();
        assertEquals(listing, nextStarted(chooser));
        assertFalse(chooser.isFinishing());
        // With no ad loaded, every install click opens the listing immediately.
        for (int i = 0; i < 20; i++) {
            install.performClick();
            assertEquals(listing, nextStarted(chooser));
        }
        // An ad that is ready later, shown on back, then ends the chooser.
        AdManager.loadInterstitial(chooser.getApplicationContext(), chooser);
        chooser.onBackPressed();
        InterstitialAd.closeShown();
        assertNull(nextStarted(chooser));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void aRecycledCellTakesItsNewThemesNameAndListing() throws Exception {
        LiveThemeChangeThemeActivity chooser = openChooser();
        // With no interstitial at all, install opens the listing straight away.
        AdManager.interstitial = null;
        ThemeAdapter adapter = new ThemeAdapter(chooser, new ArrayList<String>(Arrays.asList(
                "http://localhost/online/com.example.sunrise.png", "http://localhost/recommended/org.sample.night.png")));
        // bottom serves only as the parent the cells are inflated against.
        ViewGroup parent = (ViewGroup) chooser.findViewById(R.id.bottom);
        View cell = adapter.getView(0, null, parent);
        // Passing the old cell back must reuse that view and rebind it to the second theme, both
        // its name and its install target.
        assertTrue(cell == adapter.getView(1, cell, parent));
        assertEquals("Night", ((TextView) cell.findViewById(R.id.themeName)).getText().toString());
        cell.findViewById(R.id.ibinstall).performClick();
        assertEquals("market://details?id=org.sample.night", nextStarted(chooser));
    }
}
