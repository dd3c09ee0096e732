/*
 * Shows the about-us layout with two banner ads, each loaded by its own helper into a separate
 * AdView. On back it requests an interstitial through Utils, then finishes.
 */
package com.peltaza.childpsychology;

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
    private void requestForBannerAd1(){
        // Initializes the Mobile Ads SDK with the BANNER_TYPE string resource before the first
        // banner request.
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        /*Adding BannerAds*/
        AdView adView;
        // The layout must contain adView1; otherwise findViewById returns null and loadAd throws.
        adView=(AdView)findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private  void requestForBannerAd2(){
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        /*Adding BannerAds*/
        AdView adView;
        adView=(AdView)findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        Utils.ShowInterestialCompalsary(ReadAboutUsActivity.this);
        // Runs at once: the interstitial only appears later, when it loads, and is tied to the
        // application context.
        finish();
    }
}
