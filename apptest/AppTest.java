/*
 * Robolectric tests that run the app's screens inside the test JVM. Each test builds activities,
 * clicks their views, and then checks three things: the intents a screen starts, the dialogs it
 * shows, and the log lines the ad helper writes. The launch tests point the HTTP proxy at a local
 * MoreAppsServer so the launcher's fetch reaches it. They then poll the main looper until the
 * launcher hands off to DrawerMainActivity. Ad requests and shown ads are counted only from
 * ShadowLog entries, so those log tags and message prefixes must stay as they are.
 */
package com.peltaza.${project.artifactId};

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.MoreAppsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of one app, run in each app: Maven's templating plugin fills in the app's package and
 * the id of its third video (a property of its pom).
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Video id that the video grid's third cell (adapter position 2) is expected to open.
     */
    private static final String THIRD_VIDEO = "${thirdVideo}";
    /**
     * Address that both rate buttons of the exit screen are expected to offer through a chooser.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.peltaza.${project.artifactId}";

    /**
     * Runs before every test because the state it clears is static and outlives a single test in
     * the same JVM.
     */
    @Before
    public void reset() {
        // Without this, a count left by an earlier test would break exact checks such as
        // ADS_COUNTER == 1.
        Utils.ADS_COUNTER = 0;
        // Cleared so that the app-list checks see only what this test's launch loaded.
        LauncherActivity.interAdModelArrayList.clear();
    }

    /** The start, as the README runs it: the manifest's launcher, with the more-apps stand-in. */
    @Test
    public void start() throws Exception {
        // Goes through the real launch path, so the list below is whatever the launcher fetched
        // from the local server.
        DrawerMainActivity main = launchWithServer();
        List<String> apps = new ArrayList<>();
        for (InterAdsModel app : LauncherActivity.interAdModelArrayList) {
            apps.add(app.getAppName() + " (" + app.getAppPackages() + ")");
        }
        // Prints the reached screen, both lists' adapter items and the loaded apps, for reading in
        // the test output.
        System.out.println("Screen reached: " + main.getClass().getSimpleName()
                + "\n  pages: " + items(main, R.id.pagelist) + "\n  drawer: " + items(main, R.id.drawerlist)
                + "\n  other apps of " + ConstantMoreApps.MoreApps + ": " + apps);
        // The loaded apps must equal the data file's rows for this developer, in file order and in
        // the same "name (package)" form.
        assertEquals(3, apps.size());
        assertEquals(developersApps(), apps);
    }

    @Test
    public void startWithoutServerStillOpensMainScreen() throws Exception {
        // No server is started here and the proxy points at port 1, so the fetch is expected to
        // fail. launch() still asserts that the main screen opens, and the list must stay empty.
        launch(1);
        assertTrue(LauncherActivity.interAdModelArrayList.isEmpty());
    }

    @Test
    public void tappedPageOpensInWebView() {
        // Position 1 selects the second entry of page_files, which the expected address shows is
        // page2.html.
        DrawerMainActivity main = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.pagelist)).performItemClick(null, 1, 1);
        assertEquals("file:///android_asset/page2.html", DrawerMainActivity.loadhtmlfile);
        // The web screen is built from the very intent the click started, and it reads the static
        // address the click set.
        WebHtmlViewActivity page = Robolectric.buildActivity(WebHtmlViewActivity.class,
                next(main, WebHtmlViewActivity.class)).setup().get();
        assertEquals(DrawerMainActivity.loadhtmlfile, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // One open() means one showInterstitialIfNeed call, which is expected to raise ADS_COUNTER
        // by one.
        assertEquals(1, Utils.ADS_COUNTER);
    }

    @Test
    public void drawerOpensVideosAndAbout() {
        DrawerMainActivity main = Robolectric.buildActivity(DrawerMainActivity.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.drawerlist);
        // Drawer position 0 opens the videos screen, and any other position opens the about
        // screen.
        drawer.performItemClick(null, 0, 0);
        next(main, YoutubeVideoListActivity.class);
        drawer.performItemClick(null, 1, 1);
        next(main, ReadAboutUsActivity.class);
        // Two drawer opens give two paced-ad calls.
        assertEquals(2, Utils.ADS_COUNTER);
    }

    @Test
    public void adsArePacedAndShownOnceLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        // Four paced calls are expected to produce one request, and the fifth call produces the
        // second.
        for (int i = 0; i < 4; i++) {
            Utils.showInterstitialIfNeed(context);
        }
        assertEquals(1, adRequests());
        Utils.showInterstitialIfNeed(context);
        assertEquals(2, adRequests());
        // Compulsory calls each request an ad but leave ADS_COUNTER alone, so the counter ends at
        // 5, the number of paced calls.
        Utils.ShowInterestialCompalsary(context);
        Utils.ShowInterestialCompalsary(context);
        assertEquals(4, adRequests());
        assertEquals(5, Utils.ADS_COUNTER);
        // No ad is logged as shown until the main looper runs. After idling, all four requests
        // show.
        assertEquals(0, adsShown());
        idle();
        assertEquals(4, adsShown());
    }

    @Test
    public void backOnPagesRequestsAdAndLeaves() {
        // Set beforehand because WebHtmlViewActivity is built here without coming from a page tap.
        DrawerMainActivity.loadhtmlfile = "file:///android_asset/page1.html";
        for (Class<? extends Activity> screen : Arrays.asList(WebHtmlViewActivity.class,
                YoutubeVideoListActivity.class, ReadAboutUsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Back on each screen must finish it.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // The about screen starts nothing on back. The web and video screens start
            // DrawerMainActivity.
            if (screen == ReadAboutUsActivity.class) {
                assertNull(shadowOf(activity).getNextStartedActivity());
            } else {
                next(activity, DrawerMainActivity.class);
            }
        }
        // Three back presses are expected to give three ad requests.
        assertEquals(3, adRequests());
        idle();
        // No shown-ad log message may end with "Activity". The message itself serves as the
        // failure text.
        for (ShadowLog.LogItem ad : ShadowLog.getLogsForTag("InterstitialAd")) {
            assertFalse(ad.msg, ad.msg.endsWith("Activity"));
        }
        assertEquals(3, adsShown());
    }

    @Test
    public void videoGridOpensTappedVideo() {
        YoutubeVideoListActivity videos = Robolectric.buildActivity(YoutubeVideoListActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) videos.findViewById(R.id.Recyclerview);
        // Runs queued main-looper work so the grid has laid out its cells before they are looked
        // up by position.
        idle();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Ten videos laid out in two columns.
        assertEquals(10, grid.getAdapter().getItemCount());
        ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(2).itemView;
        // The cell still shows the R.drawable.logo placeholder that the adapter gives its image
        // request.
        assertEquals(R.drawable.logo, shadowOf(cell.getDrawable()).getCreatedFromResId());
        cell.performClick();
        // The tap starts a view intent whose address ends with the bound video id.
        Intent watch = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + THIRD_VIDEO, watch.getDataString());
    }

    @Test
    public void backOnMainOpensExitScreenWithLoadedAppsAndTileOpensStore() throws Exception {
        // Launches with the server so that the exit screen has three apps to show.
        DrawerMainActivity main = launchWithServer();
        // Back on the main screen must start LastActivity and finish the main screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Builds the exit screen from the intent that back started.
        LastActivity last = Robolectric.buildActivity(LastActivity.class, next(main, LastActivity.class)).setup().get();
        RecyclerView grid = (RecyclerView) last.findViewById(R.id.rectrenapps);
        idle();
        // Three columns holding three tiles, one per loaded app.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tile position 1 must show and open the second loaded app.
        InterAdsModel second = LauncherActivity.interAdModelArrayList.get(1);
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(1);
        assertEquals(second.getAppName(), ((TextView) tile.itemView.findViewById(R.id.appname)).getText().toString());
        tile.itemView.performClick();
        // The tile is expected to offer the store page of that app's package through a chooser.
        assertEquals("market://details?id=" + second.getAppPackages(), chosen(last));
    }

    @Test
    public void exitScreenButtons() {
        // Built with no loaded apps, since reset() emptied the list.
        LastActivity last = Robolectric.buildActivity(LastActivity.class).setup().get();
        last.findViewById(R.id.btnrate).performClick();
        assertEquals(STORE_PAGE, chosen(last));
        // "No" returns to the main screen and finishes the exit screen.
        last.findViewById(R.id.btnno).performClick();
        next(last, DrawerMainActivity.class);
        assertTrue(last.isFinishing());

        LastActivity leaving = Robolectric.buildActivity(LastActivity.class).setup().get();
        // "Yes" is expected to show one ad at once and then finish.
        leaving.findViewById(R.id.btnyes).performClick();
        assertEquals(1, adsShown());
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void backOnExitScreenShowsDialogAtOnceOrAfterTheAd() {
        // Created only, so the first ad has not finished loading yet.
        LastActivity last = Robolectric.buildActivity(LastActivity.class).create().get();
        last.onBackPressed();
        // Advances the paused main looper by 10 ms so that work queued by onBackPressed runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Dialog noAd = ShadowDialog.getLatestDialog();
        assertTrue(noAd.isShowing());
        // No ad had loaded yet, so the dialog comes without one.
        assertEquals(0, adsShown());
        // "Continue" goes back to the main screen and closes the dialog.
        noAd.findViewById(R.id.dialogButtoncontinue).performClick();
        next(last, DrawerMainActivity.class);
        assertFalse(noAd.isShowing());

        // The idle above let the ad finish loading, so this back press shows it at once.
        last.onBackPressed();
        assertEquals(1, adsShown());
        // The new dialog does not appear until the looper runs again.
        assertSame(noAd, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Dialog afterAd = ShadowDialog.getLatestDialog();
        assertTrue(afterAd.isShowing());
        // "OK" offers this app's store page, and "cancel" finishes the screen.
        afterAd.findViewById(R.id.dialogbtnok).performClick();
        assertEquals(STORE_PAGE, chosen(last));
        afterAd.findViewById(R.id.dialogbtncancel).performClick();
        assertTrue(last.isFinishing());
    }

    /**
     * Port 0 lets the server pick a free port. The finally block stops the server even when
     * launch() fails, and the loaded list stays filled after it stops.
     */
    private static DrawerMainActivity launchWithServer() throws Exception {
        HttpServer server = MoreAppsServer.start(0);
        try {
            return launch(server.getAddress().getPort());
        } finally {
            server.stop(0);
        }
    }

    /** Starts the app as its host does and follows it to the screen it opens. */
    private static DrawerMainActivity launch(int proxyPort) throws Exception {
        // HttpURLConnection routes plain-http requests through these system properties, so the
        // launcher's fetch goes to the given local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, so the test follows whichever screen the app
        // declares as its start.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName())
                .asSubclass(Activity.class), start).setup().get();
        Intent opened = null;
        // The fetch runs on a worker thread, so the test sleeps the real thread and then idles the
        // main looper to run the posted hand-off. 400 tries × 25 ms gives up to 10 000 ms, the
        // same as the launcher's connect timeout.
        for (int i = 0; opened == null && i < 400; i++) {
            Thread.sleep(25);
            idle();
            opened = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(DrawerMainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // Builds the main screen from the intent that the launcher started.
        return Robolectric.buildActivity(DrawerMainActivity.class, opened).setup().get();
    }

    /** The apps that the more-apps stand-in's data file holds for this app's developer. */
    private static List<String> developersApps() throws IOException {
        // Each row of the data file is tab-separated: developer, then app name, then package. Only
        // rows whose developer column equals ConstantMoreApps.MoreApps are kept.
        List<String> apps = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
                MoreAppsServer.class.getResourceAsStream("/moreapps.tsv"), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] app = line.split("\t");
            if (app[0].equals(ConstantMoreApps.MoreApps)) {
                apps.add(app[1] + " (" + app[2] + ")");
            }
        }
        return apps;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so successive calls check
     * started screens in order.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The address that the last store chooser started from this activity offers. */
    private static String chosen(Activity activity) {
        // The chooser carries the real intent in EXTRA_INTENT. Its data string is the offered
        // address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    /**
     * Collects every adapter item of the given ListView, in order.
     */
    private static List<Object> items(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Counts only the messages under this tag that start with the request prefix. Other lines
     * under the same tag are ignored.
     */
    private static int adRequests() {
        int requests = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAGGGGGG")) {
            requests += item.msg.startsWith("showInterstitialAds :") ? 1 : 0;
        }
        return requests;
    }

    /**
     * Every line under this tag counts as one shown ad.
     */
    private static int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /**
     * Runs all main-looper tasks that are due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
