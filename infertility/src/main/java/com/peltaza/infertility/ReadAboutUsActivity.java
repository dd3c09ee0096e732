/*
 * Shows a mostly static screen with two banner ads, each loaded in its own method. On back it
 * starts an interstitial and closes the screen.
 */
package com.peltaza.infertility;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ReadAboutUsActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readaboutus);
        // The layout must be set first, because both banner methods look up their views by id.
        requestForBannerAd1();
        requestForBannerAd2();
    }
    private void requestForBannerAd1() {
        // Each banner method initializes MobileAds again with an id from string resources before
        // loading its own view.
        MobileAds.initialize(ReadAboutUsActivity.this, getResources().getString(R.string.BANNER_TYPE));
        AdView adView = (AdView) findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    private void requestForBannerAd2() {
        MobileAds.initialize(ReadAboutUsActivity.this, getResources().getString(R.string.BANNER_TYPE));
        AdView adView = (AdView) findViewById(R.id.adView2);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The interstitial loads on the application context and shows only once loaded, so it can
        // appear after this activity has already finished.
        Utils.ShowInterestialCompalsary(ReadAboutUsActivity.this);
        finish();
    }

}
