/*
 * Lists ten hard-coded id strings in a two-column grid through VideoRecyclerAdapter, with one
 * banner ad. Back requests an interstitial, finishes, and starts the main drawer screen.
 */
package com.peltaza.childpsychology;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class YoutubeVideoListActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtubevideo_list);
        requestForBannerAd();
        mRecyclerView = (RecyclerView) findViewById(R.id.Recyclerview);

        // Lets the RecyclerView skip re-measuring itself on adapter changes, which holds here
        // since the list never changes after creation.
        mRecyclerView.setHasFixedSize(true);

        // Two columns per row, so the ten ids fill five full rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // Built locally and passed only to the adapter; insertion order is the grid order, left to
        // right then top to bottom.
        ArrayList<String> DataList = new ArrayList<String>();

        DataList.add("4wh1e424LUc");
        DataList.add("VDVaiwzU8yc");
        DataList.add("xneGwfg4TlM");
        DataList.add("sj2E0jh9gYA");
        DataList.add("8Ts-7C_H6J8");
        DataList.add("eE5zlqtqxDA");
        DataList.add("aK5eohlhHOk");
        DataList.add("0YGKHjX2V_A");
        DataList.add("wTZtMPyHUmk");
        DataList.add("vkYN815VGi8");

        mRecyclerView.setAdapter(new VideoRecyclerAdapter(YoutubeVideoListActivity.this, DataList));


    }

    private void requestForBannerAd() {
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        /*Adding BannerAds*/
        AdView mAdView = (AdView) findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The ad loads on its own time through Utils, so it may appear after the drawer screen is
        // already showing.
        Utils.ShowInterestialCompalsary(YoutubeVideoListActivity.this);
        finish();
        Intent intent = new Intent(YoutubeVideoListActivity.this, DrawerMainActivity.class);
        startActivity(intent);
    }
}
