package com.peltaza.removestomachhairs;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {
    public static final String subject = "Download Videos for WhatsApp status";
    static String TAG = "TAGGGGGG";
    /**
     * Counts calls to showInterstitialIfNeed and is never reset.
     */
    public static int ADS_COUNTER = 0;
    static int interstitialAds = 0;


    // Intresitial Ads will show
    public static void showInterstitialAds(final Context context) {
        // Builds a new ad on every call, on the application context so that a screen that has
        // finished is not held, and shows it over the app as soon as loading finishes.
        Log.e(TAG, "showInterstitialAds : " + ADS_COUNTER);
        final InterstitialAd interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(context.getString(R.string.INTRESTITIAL_AD_PUB_ID));
        Log.e(TAG, "showInterstitialAds >> " + interstitialAds + " >> " + interstitialAd.getAdUnitId());
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                interstitialAd.show();
            }
        });

    }

    // Intresitial Ads need to show
    public static void showInterstitialIfNeed(final Context context) {
        Log.d(TAG, "showInterstitialIfNeed : " + ADS_COUNTER);
        // Shows on the 1st, 5th, 9th call and so on, because counter values 0, 4 and 8 pass the
        // check before the increment.
        if (ADS_COUNTER % 4 == 0) {

            showInterstitialAds(context);
        }
        ADS_COUNTER++;
    }

    // intresitial ads must be show
    public static void ShowInterestialCompalsary(Context context){

        showInterstitialAds(context);
    }
}
