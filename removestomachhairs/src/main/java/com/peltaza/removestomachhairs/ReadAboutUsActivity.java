/*
 * Static about page that loads two banner ads, into adView1 and adView2, when it is created. On
 * back it asks Utils for an interstitial, which shows once loaded, and then finishes. The two
 * banner methods differ only in the view id, and each initializes MobileAds with the BANNER_TYPE
 * string first.
 */
package com.peltaza.removestomachhairs;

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
        requestForBannerAd1();
        requestForBannerAd2();
    }

    private void requestForBannerAd1() {
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        AdView adView = findViewById(R.id.adView1);            // Request For Load Banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private void requestForBannerAd2() {
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        AdView adView = findViewById(R.id.adView2);            // Request For Load Banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Utils builds the ad on the application context, so finishing right away does not stop
        // the ad from appearing when it loads.
        Utils.ShowInterestialCompalsary(this);
        finish();
    }


}
