/*
 * Static helpers for interstitial ads: each request builds a new InterstitialAd on the application
 * context and shows it as soon as it loads. Callers either request one every time or go through a
 * process-wide counter that lets only every fourth request through.
 */
package com.peltaza.childpsychology;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {
    public static final String subject = "Download Videos for WhatsApp status";
    static  String TAG = "TAGGGGGG";
    public static int ADS_COUNTER = 0;
    static int interstitialAds = 0;

    public static void showInterstitialAds(final Context context) {
        Log.e(TAG, "showInterstitialAds : " + ADS_COUNTER);
        // The application context keeps the ad from holding the caller, which callers finish right
        // after requesting.
        final InterstitialAd interstitialAd = new InterstitialAd(context.getApplicationContext());

        interstitialAd.setAdUnitId(context.getString(R.string.INTRESTITIAL_AD_PUB_ID));
        Log.e(TAG, "showInterstitialAds >> " + interstitialAds + " >> " + interstitialAd.getAdUnitId());

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        interstitialAd.loadAd(adRequest);
        // Show the ad as soon as it has loaded
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }


        });

    }

    // Shows an interstitial on every fourth call
    public static void showInterstitialIfNeed(Context context) {
        Log.d(TAG, "showInterstitialIfNeed : " + ADS_COUNTER);
        // Counter values 0, 4 and 8 pass, so the first, fifth and ninth calls get an ad; the
        // increment follows the check.
        if (ADS_COUNTER % 4 == 0) {
            showInterstitialAds(context);
        }
        ADS_COUNTER += 1;
    }

    public static void ShowInterestialCompalsary(Context context) {
            showInterstitialAds(context);
    }

}
