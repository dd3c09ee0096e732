/*
 * Loads interstitial ads on demand and shows each one as soon as it finishes loading. One entry
 * point gates this on a shared static counter; the other always loads.
 */
package com.peltaza.infertility;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {

    static String TAG = "TAGGGGGG";
    /**
     * The counter is global across all screens and is never reset, so calls 0, 4, 8 and so on load
     * an ad.
     */
    public static int ADS_COUNTER = 0;
    static int interstitialAds;
    public static final String subject = "Download Videos for WhatsApp status";

    public static void showInterstitialAds(final Context context) {
        Log.e(TAG, "showInterstitialAds : " + ADS_COUNTER);

        // Each call builds a new ad object on the application context rather than on the calling
        // activity.
        final InterstitialAd interstitialAd = new InterstitialAd(context.getApplicationContext());

        interstitialAd.setAdUnitId(context.getString(R.string.INTRESTITIAL_AD_PUB_ID));

        Log.e(TAG, "showInterstitialAds >> " + interstitialAds + " >> " + interstitialAd.getAdUnitId());
        // The request registers one test device id; the ad unit id comes from string resources.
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
        // The check comes before the increment; for example, a counter of 4 loads an ad and
        // becomes 5, while 5 skips and becomes 6.
        if (ADS_COUNTER % 4 == 0) {
            showInterstitialAds(context);
        }
        ADS_COUNTER++;

    }
    /**
     * Always loads and shows an ad, and leaves ADS_COUNTER unchanged.
     */
    public static void ShowInterestialCompalsary(Context context)
    {
        showInterstitialAds(context);
    }
}
