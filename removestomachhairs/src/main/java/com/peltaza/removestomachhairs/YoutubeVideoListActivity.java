/*
 * Shows a two-column grid built by VideoRecyclerAdapter from a fixed list of ten id strings, with
 * a banner ad at adView0. Back works as on the other content screens: an interstitial is requested
 * through Utils, this screen finishes and DrawerMainActivity starts.
 */
package com.peltaza.removestomachhairs;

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

        mRecyclerView = (RecyclerView) this.findViewById(R.id.Recyclerview);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        // With two columns, the ten entries fill five rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);     //grid with 2 columns
        mRecyclerView.setLayoutManager(layoutManager);
        // Two ids appear twice each, giving ten rows but only eight distinct ids, passed to the
        // adapter in this order.
        ArrayList<String> DataList = new ArrayList<String>();
        DataList.add("HDNhkdMJWTM");
        DataList.add("JcoEzuAfJKA");
        DataList.add("hfoYYb2nQpY");
        DataList.add("-QseHxPYxQU");
        DataList.add("n0U2w-zZugc");
        DataList.add("JcoEzuAfJKA");
        DataList.add("3asa05t7_u0");
        DataList.add("-QseHxPYxQU");
        DataList.add("ALDI-YY-Amk");
        DataList.add("ywMsA-KTQYA");
        mRecyclerView.setAdapter(new VideoRecyclerAdapter(this, DataList));


    }
    private void requestForBannerAd() {
        // Initializes MobileAds with the BANNER_TYPE string before the banner request, as the
        // other banner screens do.
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        AdView mAdView = (AdView) findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        Utils.ShowInterestialCompalsary(this);
        finish();
        // finish only schedules the end of this screen, so the main screen is still started
        // afterwards.
        Intent intent = new Intent(this, DrawerMainActivity.class);
        startActivity(intent);
    }
}
