/*
 * Lists a fixed set of ten video id strings in a two-column grid through VideoRecyclerAdapter, and
 * loads one banner ad. On back it starts an interstitial and relaunches the main drawer screen.
 */
package com.peltaza.infertility;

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
        // The banner is requested after setContentView, because it looks up its view by id.
        requestForBannerAd();

        mRecyclerView = (RecyclerView) findViewById(R.id.Recyclerview);
        // Tells the RecyclerView that adapter changes do not resize it, so it can skip some layout
        // passes.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(YoutubeVideoListActivity.this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // The ids are built in here, and the grid shows exactly these entries in this order; ten
        // ids in two columns make five rows.
        ArrayList<String> DataList = new ArrayList<>();
        DataList.add("5bJ6nF3zFtw");
        DataList.add("fChFqs3D2LA");
        DataList.add("BWUkuPseGLo");
        DataList.add("nINRckGcDSc");
        DataList.add("V1LoefzIZfQ");
        DataList.add("E1A86YLqOOo");
        DataList.add("1YBu35EP55k");
        DataList.add("1iMLjbGKegw");
        DataList.add("rNT4Yc_2y14");
        DataList.add("HiEZx9gOZOU");
        // The adapter receives the plain id strings and this activity as its context.
        VideoRecyclerAdapter videoRecyclerAdapter = new VideoRecyclerAdapter(this, DataList);
        mRecyclerView.setAdapter(videoRecyclerAdapter);

    }
    private void requestForBannerAd() {
        // Initializes MobileAds with an id from string resources, then loads the banner found by
        // id.
        MobileAds.initialize(YoutubeVideoListActivity.this, getResources().getString(R.string.BANNER_TYPE));
        AdView mAdView = (AdView) findViewById(R.id.adView0);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {

        // Starts an interstitial load, finishes this screen, then launches a new main drawer
        // activity.
        Utils.ShowInterestialCompalsary(YoutubeVideoListActivity.this);
        finish();
        Intent intent= new Intent(YoutubeVideoListActivity.this,DrawerMainActivity.class);
        startActivity(intent);
    }


    }
