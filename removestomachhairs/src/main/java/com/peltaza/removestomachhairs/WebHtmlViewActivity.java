/*
 * Shows a page in a WebView from the address held in DrawerMainActivity.loadhtmlfile, with one
 * banner ad at adView0. Back requests an interstitial through Utils, finishes this screen and
 * starts DrawerMainActivity again.
 */
package com.peltaza.removestomachhairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class WebHtmlViewActivity extends AppCompatActivity {
     WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_html);
        requestForBannerAd();

        webView = (WebView) findViewById(R.id.webview);
        // Reads the static field at creation time, so whatever DrawerMainActivity last stored
        // there is what loads.
        webView.loadUrl(DrawerMainActivity.loadhtmlfile);
    }

    @Override
    public void onBackPressed() {
        Utils.ShowInterestialCompalsary(this);
        finish();
        // finish only schedules this activity's end, so the startActivity call after it still
        // launches the main screen.
        Intent intent = new Intent(this, DrawerMainActivity.class);
        startActivity(intent);
    }
    // Setup banner ads here
    private void requestForBannerAd() {

        MobileAds.initialize(this,getResources().getString(R.string.BANNER_TYPE));
        AdView mAdView =  (AdView) findViewById(R.id.adView0); // Request For Load Banner ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }
}
