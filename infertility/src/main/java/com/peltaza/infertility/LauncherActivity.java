/*
 * Start screen with no layout of its own. onCreate starts a worker thread that fetches a JSON list
 * of this developer's other apps. It then returns to the UI thread to replace the shared static
 * list and hand off to DrawerMainActivity. The list is swapped only on the UI thread, so readers
 * there never see it half filled. Any failure while fetching or parsing yields an empty list, and
 * the hand-off happens either way.
 */
package com.peltaza.infertility;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Start screen. It loads the other apps of this developer from the more-apps server, then opens
 * the main screen. If the server can't be reached or answers badly, the list stays empty.
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * Shared with LastActivity, which shows it as it stands. Never null.
     */
    public static ArrayList<InterAdsModel> interAdModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Network calls may not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread on the network. The result is final so the UI runnable
                // can capture it.
                final ArrayList<InterAdsModel> apps = loadMoreApps();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replacing rather than appending keeps a second launch from doubling the
                        // list.
                        interAdModelArrayList.clear();
                        interAdModelArrayList.addAll(apps);
                        // Starting the main screen before finishing moves the user on and leaves
                        // this screen off the back stack.
                        startActivity(new Intent(LauncherActivity.this, DrawerMainActivity.class));
                        finish();
                    }
                });
            }
        }).start();
    }

    private ArrayList<InterAdsModel> loadMoreApps() {
        ArrayList<InterAdsModel> apps = new ArrayList<>();
        try {
            // The developer name is URL-encoded for the query, so a space in it becomes "+".
            URL url = new URL(UrlEndPoints.interAd + "?developer="
                    + URLEncoder.encode(ConstantMoreApps.MoreApps, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Each of these limits is 10 000 ms, so an unreachable server fails over to the empty
            // list instead of hanging.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // An HTTP error status makes getInputStream throw, which ends in the catch. The
            // try-with-resources closes the stream on every path.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies up to 4096 bytes per read until read returns -1 at the end of the body.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8 and must be a top-level JSON array, or parsing throws.
            JSONArray array = new JSONArray(body.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                InterAdsModel interAdsModel = new InterAdsModel();
                // getString throws if a key is missing, which drops the whole list rather than
                // that one entry.
                interAdsModel.setAppName(object.getString("appName"));
                interAdsModel.setAppPackages(object.getString("appPackages"));
                interAdsModel.setAppImg(object.getString("appImg"));
                apps.add(interAdsModel);
            }
        } catch (Exception e) {
            // Unreachable server or bad answer: the app goes on with no other apps listed.
            e.printStackTrace();
            // Clearing keeps a partial list from being returned. For example, if the third object
            // lacks appImg, the two apps already added are discarded too.
            apps.clear();
        }
        return apps;
    }
}
