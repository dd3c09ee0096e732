/*
 * Main screen that fills two lists from string-array resources and routes taps on them. A page tap
 * records the chosen asset address in the static loadhtmlfile and then starts the web screen. A
 * drawer tap starts the videos screen or the about screen. Both go through open(), so every start
 * is preceded by one showInterstitialIfNeed call. Back leads to LastActivity and finishes this
 * screen.
 */
package com.peltaza.removestomachhairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Main screen. It lists the app's pages, and its drawer opens the videos and about screens. Every
 * opening goes through Utils.showInterstitialIfNeed first.
 */
public class DrawerMainActivity extends AppCompatActivity {
    /**
     * Address of the page that WebHtmlViewActivity shows when it opens.
     */
    public static String loadhtmlfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_main);

        // Titles and asset files are two arrays in the same order.
        final String[] pageFiles = getResources().getStringArray(R.array.page_files);
        // pageFiles is final so the click listener below can capture it.
        ListView pageList = (ListView) findViewById(R.id.pagelist);
        pageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.page_titles)));
        pageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadhtmlfile = "file:///android_asset/" + pageFiles[position];
                // Must follow the assignment, because WebHtmlViewActivity reads the static value
                // when it opens.
                open(WebHtmlViewActivity.class);
            }
        });

        ListView drawerList = (ListView) findViewById(R.id.drawerlist);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawer_items)));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the videos screen, and every other position opens the about
                // screen.
                open(position == 0 ? YoutubeVideoListActivity.class : ReadAboutUsActivity.class);
            }
        });
    }

    private void open(Class<?> screen) {
        // The ad check runs before the next screen starts.
        Utils.showInterstitialIfNeed(this);
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // Back leads to the exit screen instead of leaving at once.
        startActivity(new Intent(this, LastActivity.class));
        // Finishing keeps this screen off the back stack. The exit screen starts a fresh one if
        // the user stays.
        finish();
    }
}
