/*
 * Shows a page in a WebView loaded from the address in DrawerMainActivity.loadhtmlfile, with one
 * banner ad. Back requests an interstitial, finishes, and starts the main drawer screen.
 */
package com.peltaza.childpsychology;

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
        // Read once at creation, so that static field must be set before this activity starts.
        webView.loadUrl(DrawerMainActivity.loadhtmlfile);
    }

    @Override
    public void onBackPressed() {
        Utils.ShowInterestialCompalsary(WebHtmlViewActivity.this);
        // The interstitial loads asynchronously, so it can appear over the drawer screen started
        // next.
        finish();
        Intent intent = new Intent(WebHtmlViewActivity.this, DrawerMainActivity.class);
        startActivity(intent);
    }
    private void requestForBannerAd() {
        MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
        /*Adding BannerAds*/
        AdView mAdView = (AdView) findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
