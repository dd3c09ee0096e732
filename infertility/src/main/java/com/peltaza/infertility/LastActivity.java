/*
 * Exit screen that shows a three-column grid of promoted apps, plus buttons to go back to the main
 * drawer, to rate this app in the store, or to leave the app. A single interstitial is created in
 * onCreate and reloaded after each close. The yes button shows that ad when it is ready and then
 * closes the app. Back shows the ad first when it is ready and then opens a continue, exit or rate
 * dialog.
 */
package com.peltaza.infertility;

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
    TextView heading,textexit;
    ImageView btnno,btnyes,btnRate;
    /**
     * The one interstitial for this screen; it is replaced only in requestFullScreenAd.
     */
    InterstitialAd mInterstitialAd;
    ConnectionDetector cd;
    ArrayList<InterAdsModel> interAdModelArrayList;
    InterAdAppAdapter interAdAppAdapter;
    private RecyclerView trandingAppRecyclerView;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so title removal and fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_last);

        // This must run before the listeners below, since they and onBackPressed dereference
        // mInterstitialAd without a null check.
        requestFullScreenAd();

        cd = new ConnectionDetector(this);
        heading=(TextView)findViewById(R.id.exitheader);
        textexit=(TextView)findViewById(R.id.textexit);
        // Loads font.ttf from the app's assets and applies it to both header texts.
        Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
        heading.setTypeface(font);
        textexit.setTypeface(font);

        // Takes the static list held by LauncherActivity; it must be non-null before the grid
        // first asks the adapter for its count.
        interAdModelArrayList = LauncherActivity.interAdModelArrayList;

        trandingAppRecyclerView = (RecyclerView) findViewById(R.id.rectrenapps);

        interAdAppAdapter = new InterAdAppAdapter(this, interAdModelArrayList);
        // Three columns, so for example seven apps fill two full rows and one cell of a third row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        trandingAppRecyclerView.setLayoutManager(gridLayoutManager);
        trandingAppRecyclerView.setItemAnimator(new DefaultItemAnimator());
        trandingAppRecyclerView.setAdapter(interAdAppAdapter);

        btnRate=(ImageView)findViewById(R.id.btnrate);
        btnyes=(ImageView)findViewById(R.id.btnyes);
        btnno=(ImageView)findViewById(R.id.btnno);


        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No goes back to the main drawer screen and removes this one from the back stack.
                Intent i = new Intent(LastActivity.this, DrawerMainActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            // finishAffinity needs API 16, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The ad is shown only if a load has finished, and finishAffinity runs either way,
                // closing this activity and those below it with the same affinity.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                finishAffinity();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rate builds a store web link from this app's own package name and wraps it in a
                // chooser.
                Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(new_intent);
            }
        });


    }

    /**
     * Creates the interstitial, starts its first load and registers a listener that starts a new
     * load each time the ad is closed, so a later show has a fresh ad ready.
     */
    public void requestFullScreenAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.INTRESTITIAL_AD_PUB_ID));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }

        });

    }
    /**
     * The load is asynchronous, so isLoaded stays false until it completes; the ad unit id is set
     * before the first call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Back never leaves the screen directly; it always ends in the dialog, and when an ad is ready
     * the dialog waits until that ad is closed.
     */
    @Override
    public void onBackPressed() {

        // One handler serves the whole back press; the dialog's rate button clears its pending
        // posts.
        final Handler handler = new Handler();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            // This listener replaces the one set in requestFullScreenAd, so it repeats the reload
            // itself before posting the dialog.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    // The dialog is built and shown 10 ms after the ad closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            final Dialog dialog = new Dialog(LastActivity.this);
                            dialog.setContentView(R.layout.custom);
                            dialog.setTitle(R.string.app_name);

                            TextView dialogButton = (TextView) dialog.findViewById(R.id.dialogButtoncontinue);
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Continue starts the main drawer screen without finishing
                                    // this one, then closes the dialog.
                                    Intent i = new Intent(LastActivity.this, DrawerMainActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonCancel = (TextView) dialog.findViewById(R.id.dialogbtncancel);
                            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Exit closes this activity and those below it with the same
                                    // affinity in the task.
                                    finishAffinity();
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonRate = (TextView) dialog.findViewById(R.id.dialogbtnok);
                            dialogButtonRate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Drops any messages still queued on the handler before the
                                    // chooser opens.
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
        } else {

            // With no ad ready, the same dialog is posted after 10 ms, so both copies must be
            // changed together.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    final Dialog dialog = new Dialog(LastActivity.this);
                    dialog.setContentView(R.layout.custom);
                    dialog.setTitle(R.string.app_name);

                    TextView dialogButton = (TextView) dialog.findViewById(R.id.dialogButtoncontinue);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent i = new Intent(LastActivity.this, DrawerMainActivity.class);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });

                    TextView dialogButtonCancel = (TextView) dialog.findViewById(R.id.dialogbtncancel);
                    dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAffinity();

                            dialog.dismiss();
                        }
                    });

                    TextView dialogButtonRate = (TextView) dialog.findViewById(R.id.dialogbtnok);
                    dialogButtonRate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent new_intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                            new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
