/*
 * Exit screen shown full screen: it fills a three-column grid with the promoted apps from
 * LauncherActivity's shared list and offers stay, quit and rate buttons. An interstitial ad is
 * created and loaded in onCreate, and another is loaded after each close. Quit shows the ad if it
 * is ready, then finishes this task's activities of the same affinity. The back key shows the ad
 * and opens an exit dialog once it closes, or opens the dialog right away when no ad is loaded.
 * Rate actions open a chooser for this app's own Play Store page.
 */
package com.peltaza.childpsychology;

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
    /**
     * Set in requestFullScreenAd during onCreate; the click and back handlers call it without a
     * null check.
     */
    InterstitialAd mInterstitialAd;
    ConnectionDetector cd;

    ImageView btnRate, btnyes, btnno;
    TextView heading;
    TextView textexit;


    private RecyclerView trandingAppRecyclerView;
    ArrayList<InterAdsModel> interAdModelArrayList;
    InterAdAppAdapter interAdAppAdapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these calls have to stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_last);
        // Must run before any handler below can fire, since they all use mInterstitialAd.
        requestFullScreenAd();
        cd = new ConnectionDetector(this);

        heading = (TextView) findViewById(R.id.exitheader);
        textexit = (TextView) findViewById(R.id.textexit);


        // Loads font.ttf from the assets folder; if the asset is missing, createFromAsset throws
        // and onCreate fails.
        Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
        heading.setTypeface(font);
        textexit.setTypeface(font);


        // Takes the same list object LauncherActivity holds statically, not a copy; if that field
        // is still null, the adapter's getItemCount throws once the grid lays out.
        interAdModelArrayList = LauncherActivity.interAdModelArrayList;

        trandingAppRecyclerView = (RecyclerView) findViewById(R.id.rectrenapps);
        interAdAppAdapter = new InterAdAppAdapter(LastActivity.this, interAdModelArrayList);
        // Three columns per row, so ten apps would fill three full rows plus one app on a fourth.
        gridLayoutManager = new GridLayoutManager(LastActivity.this, 3);
        trandingAppRecyclerView.setLayoutManager(gridLayoutManager);
        trandingAppRecyclerView.setItemAnimator(new DefaultItemAnimator());

        trandingAppRecyclerView.setAdapter(interAdAppAdapter);

        btnRate = (ImageView) findViewById(R.id.btnrate);
        btnyes = (ImageView) findViewById(R.id.btnyes);
        btnno = (ImageView) findViewById(R.id.btnno);

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stay: goes back to the main drawer screen and finishes this one, so back does
                // not return here.
                Intent i = new Intent(LastActivity.this, DrawerMainActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            // finishAffinity exists only from API 16, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // show() returns without waiting for the ad, so finishAffinity runs right after;
                // with no loaded ad the app just quits.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                finishAffinity();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the web Play Store URL with this app's own package name.
                Intent new_intent = Intent.createChooser(
                        new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + getPackageName())), "Share via");
                new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(new_intent);
            }
        });

    }

    /**
     * Creates the interstitial, starts the first load, and installs a listener that loads the next
     * ad whenever one is closed. onBackPressed later replaces this listener with its own.
     */
    public void requestFullScreenAd() {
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
     * Loads a fresh ad into the existing mInterstitialAd, so requestFullScreenAd must have created
     * it first; the listed test devices receive test ads instead of live ones.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // One handler per press; the delayed dialog task is posted on it, and the rate choice
        // clears its pending callbacks.
        final Handler handler = new Handler();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Show the exit dialog once the ad has been closed
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // A new dialog on every close; the custom layout must contain the
                            // three button ids looked up below, or findViewById returns null and
                            // setting the listener throws.
                            final Dialog dialog = new Dialog(LastActivity.this);
                            dialog.setContentView(R.layout.custom);
                            dialog.setTitle(R.string.app_name);
                            TextView dialogButton = (TextView) dialog.findViewById(R.id.dialogButtoncontinue);
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Continue starts the main drawer screen and dismisses the
                                    // dialog without finishing this activity.
                                    Intent i = new Intent(LastActivity.this, DrawerMainActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonCancel = (TextView) dialog.findViewById(R.id.dialogbtncancel);
                            dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel quits the same way as the quit button, without an ad.
                                    finishAffinity();
                                    dialog.dismiss();
                                }
                            });

                            TextView dialogButtonRate = (TextView) dialog.findViewById(R.id.dialogbtnok);
                            dialogButtonRate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent new_intent = Intent.createChooser(
                                            new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("https://play.google.com/store/apps/details?id="
                                                            + getPackageName())), "Share via");
                                    new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Drops any delayed task still queued on this handler before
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
        } else {
            // No ad ready: the same three-choice dialog is built and shown after a 10 ms delay,
            // without waiting for anything.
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
                            Intent new_intent = Intent.createChooser(
                                    new Intent(Intent.ACTION_VIEW, Uri
                                            .parse("https://play.google.com/store/apps/details?id="
                                                    + getPackageName())), "Share via");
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
