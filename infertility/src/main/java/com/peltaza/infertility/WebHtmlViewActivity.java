/*
 * Shows a page in a WebView and loads one banner ad. On back it starts an interstitial and returns
 * to the main drawer screen.
 */
package com.peltaza.infertility;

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
        // The address comes from a static field of DrawerMainActivity, which must be set before
        // this activity starts.
        webView.loadUrl(DrawerMainActivity.loadhtmlfile);

    }
    @Override
    public void onBackPressed() {

        // Back starts an interstitial load, finishes this screen and launches a new main drawer
        // activity instead of returning to the previous one.
        Utils.ShowInterestialCompalsary(WebHtmlViewActivity.this);
        finish();
        Intent intent= new Intent(WebHtmlViewActivity.this,DrawerMainActivity.class);
        startActivity(intent);
    }

    private void requestForBannerAd() {
        // Initializes MobileAds with an id from string resources, then loads the banner found by
        // id.
        MobileAds.initialize(WebHtmlViewActivity.this, getResources().getString(R.string.BANNER_TYPE));
        AdView mAdView = (AdView) findViewById(R.id.adView0);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
}
