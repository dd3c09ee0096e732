package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's full-screen ad. Loading finishes on a later turn of
 * the main looper; a shown ad displays nothing, is logged with the context it shows in, and
 * closes on a later turn. Each event goes to the listener set by the time it happens.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // This always loads, on the next looper turn, while the SDK fetches over the network and
        // can fail.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i(TAG, "shown " + adUnitId + " in " + context.getClass().getSimpleName());
        // This closes by itself, while in the SDK the user dismisses the shown ad.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}
