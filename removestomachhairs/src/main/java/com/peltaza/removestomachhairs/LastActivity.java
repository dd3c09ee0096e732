/*
 * Exit screen that shows a three-column grid of promoted apps taken from LauncherActivity's shared
 * list, with yes, no and rate buttons, while an interstitial ad preloads. "No" returns to
 * DrawerMainActivity. "Yes" shows the ad if it has already loaded and then finishes this activity
 * and those below it with the same affinity. "Rate" opens this app's store page. Back opens a
 * dialog offering continue, exit or rate, and when an ad is ready that dialog waits until the ad
 * closes. requestFullScreenAd must run before any handler touches mInterstitialAd, and onCreate
 * calls it before the buttons are wired.
 */
package com.peltaza.removestomachhairs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class LastActivity extends AppCompatActivity {
    ImageView btnno,btnyes,btnRate;
    TextView heading,textexit;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView trandingAppRecyclerView;
    InterAdAppAdapter interAdAppAdapter;
    /**
     * Refers to the same list object as LauncherActivity's static field, so the grid shows
     * whatever that field holds when onCreate runs.
     */
    ArrayList<InterAdsModel> interAdModelArrayList;
    /**
     * Created once in requestFullScreenAd and shared by the yes button and the back press; it is
     * reloaded after each close.
     */
    InterstitialAd mInterstitialAd;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature and flag calls must come before setContentView, because requesting a
        // feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_last);
        // Starts loading the interstitial early so it may be ready by the time yes or back is
        // pressed.
        requestFullScreenAd();
        cd = new ConnectionDetector(LastActivity.this);
        heading = findViewById(R.id.exitheader);
        textexit = findViewById(R.id.textexit);
        // Loads font.ttf from the assets folder; if the file is missing, createFromAsset throws
        // and onCreate stops here.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font.ttf");
        heading.setTypeface(tf);
        textexit.setTypeface(tf);
        // If LauncherActivity's list is still null, the adapter fails later when the grid asks for
        // its item count.
        interAdModelArrayList = LauncherActivity.interAdModelArrayList;
        //Initializing views
        trandingAppRecyclerView = (RecyclerView) findViewById(R.id.rectrenapps);
        interAdAppAdapter = new InterAdAppAdapter(this, interAdModelArrayList);
        // Three columns, so seven apps, for example, fill two full rows and one cell of a third.
        gridLayoutManager = new GridLayoutManager(this, 3);
        trandingAppRecyclerView.setLayoutManager(gridLayoutManager);
        trandingAppRecyclerView.setItemAnimator(new DefaultItemAnimator());
        trandingAppRecyclerView.setAdapter(interAdAppAdapter);
        btnRate = findViewById(R.id.btnrate);
        btnyes = findViewById(R.id.btnyes);
        btnno = findViewById(R.id.btnno);
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LastActivity.this,DrawerMainActivity.class);
                startActivity(i);
                // Finishing removes the exit screen, so pressing back on the main screen does not
                // return here.
                finish();
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            // finishAffinity was added in API 16, which this annotation declares for the listener.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Shows only an ad that has finished loading; otherwise the exit goes ahead with
                // no ad.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
                finishAffinity();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends this app's own package name to the store details address, so the chooser
                // offers any app that can view that link.
                Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())),
                        "Share via");
                new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(new_intent);
            }
        });
    }

    // this is full screen ads required method  ===========>
    public void requestFullScreenAd(){
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so changing it needs no code change.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.INTRESTITIAL_AD_PUB_ID)); //set interstitial ad here <======================
        requestNewInterstitial();
        // After each close this listener requests a fresh ad, so the same InterstitialAd object
        // can be shown again later.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }
    // Request new interstitial ad
    private  void requestNewInterstitial(){
        // Each call builds a new request and restarts loading on the shared mInterstitialAd;
        // devices listed as test devices are served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")   //Add Device ID here
                .addTestDevice("")        // Add Device ID here
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // One Handler per back press, bound to the main thread's looper; the rate buttons clear
        // its queued callbacks.
        final Handler handler = new Handler();
                // Two paths: with an ad ready, show it and open the dialog only after it closes;
                // otherwise post the dialog after 10 ms.
                if (mInterstitialAd.isLoaded()){
                    // The listener set next replaces the reload-only one from requestFullScreenAd,
                    // so from now on every close both reloads the ad and opens this dialog.
                    mInterstitialAd.show();
                    // Interstitial Ad
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Reloading before the dialog lets a fresh ad load while the user
                            // decides.
                            requestNewInterstitial();
                            // The dialog is posted 10 ms after the ad closes rather than built
                            // inside the callback.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final Dialog dialog = new Dialog(LastActivity.this);
                                    dialog.setContentView(R.layout.custom);

                                    dialog.setTitle(R.string.app_name);

                                    // Set Continue button
                                    TextView dialogButton = (TextView) dialog.findViewById(R.id.dialogButtoncontinue);
                                    // if button is clicked, close the custom dialog
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Continue opens the main screen but, unlike the no
                                            // button, leaves this activity in place.
                                            Intent i = new Intent(LastActivity.this,DrawerMainActivity.class);
                                            startActivity(i);
                                            dialog.dismiss();
                                        }
                                    });
                                    // Set Cancel button
                                    TextView dialogButtonCancel = (TextView) dialog.findViewById(R.id.dialogbtncancel);
                                    // if button is clicked, close the custom dialog
                                    dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                             // Exit finishes this activity and those below it with
                                             // the same affinity, then dismisses the dialog.
                                             finishAffinity();
                                            dialog.dismiss();
                                        }
                                    });

                                    TextView dialogButtonRate = (TextView) dialog.findViewById(R.id.dialogbtnok);
                                    // if button is clicked, close the custom dialog
                                    dialogButtonRate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())),
                                                    "Share via");
                                            new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Drops anything still queued on this handler before
                                            // leaving for the store.
                                            handler.removeCallbacksAndMessages(null);
                                            startActivity(new_intent);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                }
                            }, 10);
                        }
                    });
                }else {

                    // No ad is loaded, so the same three-button dialog is posted straight away
                    // after the 10 ms delay.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final Dialog dialog = new Dialog(LastActivity.this);
                            dialog.setContentView(R.layout.custom);

                            dialog.setTitle(R.string.app_name);

                            // Set Continue button
                            TextView dialogButton = (TextView) dialog.findViewById(R.id.dialogButtoncontinue);
                            // if button is clicked, close the custom dialog
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(LastActivity.this,DrawerMainActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });
                            // Set Cancel button
                            TextView dialogButtonCancel = (TextView) dialog.findViewById(R.id.dialogbtncancel);
                            // if button is clicked, close the custom dialog
                            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   finishAffinity();
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonRate = (TextView) dialog.findViewById(R.id.dialogbtnok);
                            // if button is clicked, close the custom dialog
                            dialogButtonRate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())),
                                            "Share via");
                                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Clears this back press's queued callbacks before opening the
                                    // chooser, as in the ad path.
                                    handler.removeCallbacksAndMessages(null);
                                    startActivity(new_intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }, 10);
                }
    }
}
