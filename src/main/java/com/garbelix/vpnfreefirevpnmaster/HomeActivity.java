/*
 * Shows a menu of card views that each open another screen, with an ad view and an interstitial ad
 * around them. Each card tap stores its destination in the intent field, then shows the
 * interstitial if one is loaded or else starts the destination at once. When a shown interstitial
 * is closed, its listener reloads the ad and starts the stored intent, so the user reaches the
 * tapped screen either way. The interstitial must be created in loadInterstitial before any tap
 * reaches it.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class HomeActivity extends AppCompatActivity {
    /**
     * Each card opens one screen, and term and pri both open PrivacyActivity.
     */
    private CardView start,term,pri,loc,speed,boost;
    /**
     * The pending destination, shared between the click handlers and onAdClosed. It holds the last
     * tapped card's intent, so the ad listener opens the screen whose tap showed the ad.
     */
    private Intent intent;
    GGAdview ggAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // This runs before any click listener is attached, so ggInterstitialAd is set before a tap
        // can call isAdLoaded on it.
        loadInterstitial();
        ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(new AdLoadCallback() {
            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS","Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS","Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS","Uii Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);

            }

            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");

            }
        });
        start=findViewById(R.id.start);
        start.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the branch so that onAdClosed has the target if the ad is
                        // shown.
                        intent=new Intent(HomeActivity.this,StartActivity.class);
                        // A shown ad defers navigation to onAdClosed. With no ad loaded, for
                        // example while the first load is still running or after a failed load,
                        // the screen opens at once.
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();
                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
        term=findViewById(R.id.term);
        term.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same target as pri, so both cards lead to the privacy screen.
                        intent=new Intent(HomeActivity.this,PrivacyActivity.class);
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();

                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
        pri=findViewById(R.id.pri);
        pri.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent=new Intent(HomeActivity.this,PrivacyActivity.class);
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();
                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
        loc=findViewById(R.id.loc);
        loc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent=new Intent(HomeActivity.this,LocationActivity.class);
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();

                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
        speed=findViewById(R.id.speed);
        speed.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent=new Intent(HomeActivity.this,SpeedActivity.class);
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();

                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
        boost=findViewById(R.id.boost);
        boost.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent=new Intent(HomeActivity.this,BoostActivity.class);
                        if(ggInterstitialAd.isAdLoaded())
                        {
                            ggInterstitialAd.show();

                        }
                        else {
                            startActivity(intent);
                        }

                    }
                }
        );
    }
    /**
     * Assigned in loadInterstitial from onCreate, and read by each click handler and by onDestroy.
     */
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitial.
        ggInterstitialAd.destroy();
    }

    // Loads the interstitial; closing it reloads the ad and opens the pending screen
    void loadInterstitial()
    {
        ggInterstitialAd= new GGInterstitialAd(HomeActivity.this,Data.adid2);
        GGInterstitialEventsListener ggInterstitialEventsListener= new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS","Ad Left Application");

            }

            @Override
            public void onAdClosed() {
                // Reloading first lets the next card tap show a fresh ad, and startActivity then
                // completes the navigation the tap deferred. Unlike the back path in
                // BoostActivity, home does not finish here, so it stays under the new screen.
                ggInterstitialAd.loadAd();
                startActivity(intent);
                Log.d("GGADS","Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");

            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS","Ad Load Failed "+adRequestErrors);


            }
        };
        ggInterstitialAd.setListener(ggInterstitialEventsListener);
        // Until this load completes, isAdLoaded is false and taps navigate directly; a failed load
        // only logs.
        ggInterstitialAd.loadAd();


    }
}
