/*
 * Runs a two-second "speed test" animation and then shows a random percentage, flipping between a
 * scan button and a boost button. A scan tap cancels any running timer, resets the frame counter i
 * and starts a CountDownTimer whose ticks swap drawables t1 to t19 in img. When the timer
 * finishes, it writes the result and swaps scan for boost. A boost tap waits 200 ms, then puts
 * back frame t1, the prompt text and the scan button. Ads follow the same pattern as the other
 * screens: a banner, plus an interstitial shown on back that finishes the activity when closed.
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

public class SpeedActivity extends AppCompatActivity {
    private ImageView img;
    private TextView scan,boost;

    private TextView text;
    /**
     * The frame counter for the scan animation; it must be reset to 1 before each new timer, or
     * the frames would start past the end.
     */
    int i=1;
    /** The running test timer, cancelled before another starts and when the screen goes. */
    CountDownTimer timer;
    GGInterstitialAd ggInterstitialAd;
    /**
     * The banner view, loaded in onCreate with callbacks that only log.
     */
    GGAdview ggAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);

        // Called before anything else so ggInterstitialAd is set for onBackPressed and onDestroy.
        loadInterstitial();
        ggAdView = findViewById(R.id.ggAdView);
        ggAdView.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }

            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS", "Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS", "Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS", "Uii Opened");
            }
        });
        img=findViewById(R.id.img);
        scan=findViewById(R.id.scan);
        boost=findViewById(R.id.boost);
        text=findViewById(R.id.text);

        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shown right away, before the first tick arrives.
                text.setText("TESTING..");

                // Restarts the frame sequence at t1 for this run.
                i=1;
                // Stops an earlier run, so two timers never advance i and swap images at the same
                // time.
                if (timer != null) timer.cancel();
                // 2000 ms in steps of 100 ms gives about twenty ticks. The first tick fires at
                // start, so the animation begins at once.
                timer = new CountDownTimer(2000, 100) {

                    public void onTick(long millisUntilFinished) {
                        // called every 100 milliseconds to step through the animation frames
if(i==1)
{
    img.setImageResource(R.drawable.t1);
}else if(i==2)
{
    img.setImageResource(R.drawable.t2);
}else if(i==3)
{
    img.setImageResource(R.drawable.t3);
}
                        else if(i==4)
                        {
                            img.setImageResource(R.drawable.t4);
                        }else if(i==5)
                        {
                            img.setImageResource(R.drawable.t5);
                        }else if(i==6)
                        {
                            img.setImageResource(R.drawable.t6);
                        }
                        else if(i==7)
                        {
                            img.setImageResource(R.drawable.t7);
                        }
                        else if(i==8)
                        {
                            img.setImageResource(R.drawable.t8);
                        }else if(i==9)
                        {
                            img.setImageResource(R.drawable.t9);
                        }
                        else if(i==10)
                        {
                            img.setImageResource(R.drawable.t10);
                        }else if(i==11)
                        {
                            img.setImageResource(R.drawable.t11);
                        }
                        else if(i==12)
                        {
                            img.setImageResource(R.drawable.t12);
                        }
                        else if(i==13)
                        {
                            img.setImageResource(R.drawable.t13);
                        }
                        else if(i==14)
                        {
                            img.setImageResource(R.drawable.t14);
                        }
                        else if(i==15)
                        {
                            img.setImageResource(R.drawable.t15);
                        }
                        else if(i==16)
                        {
                            img.setImageResource(R.drawable.t16);
                        }
                        else if(i==17)
                        {
                            img.setImageResource(R.drawable.t17);
                        }
                        else if(i==18)
                        {
                            img.setImageResource(R.drawable.t18);
                        }
                        else if(i==19)
                        {
                            img.setImageResource(R.drawable.t19);
                        }


                        // Past 19 no branch matches, so any extra tick only raises i and leaves
                        // frame t19 in place.
                        i++;
                    }

                    public void onFinish() {
                        Random r=new Random();
                        // nextInt(41) returns 0 to 40, so adding 10 gives 10 to 50 inclusive; for
                        // example 27 shows as "SPEED INCREASED  37 %".
                        int random=r.nextInt(51-10)+10;
                        //code to execute when wait time is over
                        text.setText("SPEED INCREASED  "+random +" %");
                        // Only one of the two buttons is visible after a run, so the user can't
                        // start a scan while the result is showing.
                        boost.setVisibility(View.VISIBLE);
                        scan.setVisibility(View.GONE);
                    }
                }.start();
            }
        });
        boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A short 200 ms delay with no per-tick work; all the reset happens in onFinish.
                new CountDownTimer(200, 100) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Brings the screen back to its starting frame and text and shows scan
                        // again, so the next scan tap starts a fresh run.
                        img.setImageResource(R.drawable.t1);
                        text.setText("TEST AGAIN");
                        boost.setVisibility(View.GONE);
                        scan.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ggInterstitialAd.destroy();
        // Cancels a running scan so its ticks don't touch views of a destroyed activity.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial in place of leaving if one has loaded. onAdClosed then reloads
        // and finishes.
        if (ggInterstitialAd.isAdLoaded()) {
            ggInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    void loadInterstitial() {
        // Data.adid2 is the interstitial unit id.
        ggInterstitialAd = new GGInterstitialAd(this, Data.adid2);
        GGInterstitialEventsListener ggInterstitialEventsListener = new GGInterstitialEventsListener() {

            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");

            }

            @Override
            public void onAdClosed() {
                // Requests the next ad, then finish() closes the activity; onDestroy then destroys
                // the interstitial and cancels the timer.
                ggInterstitialAd.loadAd();
                finish();
                Log.d("GGADS", "Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");

            }

            @Override
            public void onAdLoadFailed(AdRequestErrors error) {
                Log.d("GGADS", "Ad Load Failed " + error);

            }
        };
        ggInterstitialAd.setListener(ggInterstitialEventsListener);
        ggInterstitialAd.loadAd();
    }
}
