/*
 * Runs a two-second frame animation for a scan and then for a boost, and surrounds the screen with
 * an ad view and an interstitial ad. Tapping scan cycles drawable frames in the image, then shows
 * a random size in megabytes and swaps the scan control for the boost control. Tapping boost plays
 * a second frame run and swaps the two controls back. Both runs share the frame counter i and the
 * timer field, so starting one cancels the other. The interstitial is created in onCreate and is
 * shown on back press when it is loaded; closing it finishes the activity.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.util.Random;

public class BoostActivity extends AppCompatActivity {
    private ImageView img;
    /**
     * scan and boost take turns being visible, because each run's onFinish shows one of them and
     * hides the other.
     */
    private TextView scan,boost,text;
    /**
     * A 1-based frame index for whichever timer is running. Each onTick reads it and then adds
     * one, and each tap resets it to 1 so a new run starts at its first frame.
     */
    int i = 1;
    /** The running scan or boost timer, cancelled before another starts and when the screen goes. */
    CountDownTimer timer;
    /**
     * An ad view from the layout; its callback only logs load events.
     */
    GGAdview ggAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);
        // This must run before anything reaches onBackPressed or onDestroy, because both of them
        // dereference ggInterstitialAd without a null check.
        loadInterstitial();
        ggAdView = findViewById(R.id.ggAdView);
        // Every callback only logs under the GGADS tag, so a failed load leaves the screen working
        // without the ad.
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
        img= findViewById(R.id.img);
        scan=findViewById(R.id.scan);
        boost=findViewById(R.id.boost);
        text=findViewById(R.id.text);
        scan.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text.setText("SCANNING..");
                        // Resetting i and cancelling any running timer first keeps a second tap,
                        // or a tap during a boost run, from letting two timers advance the shared
                        // counter at once.
                        i=1;
                        if (timer!=null) timer.cancel();
                        // A 2000 ms run with a 100 ms interval gives about 20 ticks, and the first
                        // tick fires right at start.
                        timer=new CountDownTimer(2000, 100) {
                            public void onTick(long millisUntilFinished) {
                                // Ticks 1 to 18 show m1 through m6 three times and tick 19 shows
                                // r1. Any later tick, such as i = 20, matches no branch and keeps
                                // the last image.
                                if (i==1)
                                    img.setImageResource(R.drawable.m1);
                                else if (i==2)
                                    img.setImageResource(R.drawable.m2);
                                else if (i==3)
                                    img.setImageResource(R.drawable.m3);
                                else if (i==4)
                                    img.setImageResource(R.drawable.m4);
                                else if (i==5)
                                    img.setImageResource(R.drawable.m5);
                                else if (i==6)
                                    img.setImageResource(R.drawable.m6);
                                else if (i==7)
                                    img.setImageResource(R.drawable.m1);
                                else if (i==8)
                                    img.setImageResource(R.drawable.m2);
                                else if (i==9)
                                    img.setImageResource(R.drawable.m3);
                                else if (i==10)
                                    img.setImageResource(R.drawable.m4);
                                else if (i==11)
                                    img.setImageResource(R.drawable.m5);
                                else if (i==12)
                                    img.setImageResource(R.drawable.m6);
                                else if (i==13)
                                    img.setImageResource(R.drawable.m1);
                                else if (i==14)
                                    img.setImageResource(R.drawable.m2);
                                else if (i==15)
                                    img.setImageResource(R.drawable.m3);
                                else if (i==16)
                                    img.setImageResource(R.drawable.m4);
                                else if (i==17)
                                    img.setImageResource(R.drawable.m5);
                                else if (i==18)
                                    img.setImageResource(R.drawable.m6);
                                else if (i==19)
                                    img.setImageResource(R.drawable.r1);
                                i=i+1;
                            }
                            public void onFinish() {
                               Random rand = new Random();
                               // nextInt(591) yields 0 to 590 inclusive, and adding 10 shifts that
                               // to 10 to 600. A draw of 0 shows 10 MB and a draw of 590 shows 600
                               // MB. The figure is random and is not read from the device.
                               int value=rand.nextInt(591);
                               value=10+value;
                                text.setText("GARBAGE FOUND  "+value+" MB");
                                // Shows boost and hides scan, so the next run the user can start
                                // is the boost run.
                                boost.setVisibility(View.VISIBLE);
                                scan.setVisibility(View.GONE);
                            }
                        }.start();
                    }
                }
        );
        boost.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same reset and cancel as the scan tap, so the boost frames start at
                        // r1 and no scan timer keeps changing i.
                        i=1;
                        if (timer!=null) timer.cancel();
                        timer=new CountDownTimer(2000, 100) {
                            public void onTick(long millisUntilFinished) {
                                // Ticks 1 to 19 map straight to r1 through r19, and a twentieth
                                // tick keeps r19 on screen.
                                if (i==1)
                                    img.setImageResource(R.drawable.r1);
                                else if (i==2)
                                    img.setImageResource(R.drawable.r2);
                                else if (i==3)
                                    img.setImageResource(R.drawable.r3);
                                else if (i==4)
                                    img.setImageResource(R.drawable.r4);
                                else if (i==5)
                                    img.setImageResource(R.drawable.r5);
                                else if (i==6)
                                    img.setImageResource(R.drawable.r6);
                                else if (i==7)
                                    img.setImageResource(R.drawable.r7);
                                else if (i==8)
                                    img.setImageResource(R.drawable.r8);
                                else if (i==9)
                                    img.setImageResource(R.drawable.r9);
                                else if (i==10)
                                    img.setImageResource(R.drawable.r10);
                                else if (i==11)
                                    img.setImageResource(R.drawable.r11);
                                else if (i==12)
                                    img.setImageResource(R.drawable.r12);
                                else if (i==13)
                                    img.setImageResource(R.drawable.r13);
                                else if (i==14)
                                    img.setImageResource(R.drawable.r14);
                                else if (i==15)
                                    img.setImageResource(R.drawable.r15);
                                else if (i==16)
                                    img.setImageResource(R.drawable.r16);
                                else if (i==17)
                                    img.setImageResource(R.drawable.r17);
                                else if (i==18)
                                    img.setImageResource(R.drawable.r18);
                                else if (i==19)
                                    img.setImageResource(R.drawable.r19);

                                i=i+1;
                            }
                            public void onFinish() {

                                // Restores the scan control so the scan and boost cycle can
                                // repeat.
                                text.setText("SUCCESSFULLY CLEANED");
                                boost.setVisibility(View.GONE);
                                scan.setVisibility(View.VISIBLE);

                            }
                        }.start();
                    }
                }
        );

    }
    /**
     * Assigned in loadInterstitial during onCreate, and read by onBackPressed and onDestroy.
     */
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial created in loadInterstitial and stops a running animation.
        ggInterstitialAd.destroy();
        if (timer!=null) timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // When an ad is ready, back shows it instead of leaving, and the listener's onAdClosed
        // then calls finish, so the user leaves after dismissing the ad. With no ad loaded, back
        // behaves normally.
        if(ggInterstitialAd.isAdLoaded())
        {
            ggInterstitialAd.show();
        }
        else {
            super.onBackPressed();
        }

    }

    // Loads the interstitial; closing it reloads the ad and finishes the activity
    void loadInterstitial()
    {
        // Data.adid2 is the interstitial unit id.
        ggInterstitialAd= new GGInterstitialAd(BoostActivity.this,Data.adid2);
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
                // finish here completes the back press that showed the ad, since onBackPressed
                // skipped super in that case.
                ggInterstitialAd.loadAd();
                finish();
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
        // Loading starts at once. Until it completes isAdLoaded is false, and a failure only logs,
        // so back then exits normally.
        ggInterstitialAd.loadAd();


    }


}
