/*
 * Shows a single web page in a WebView, with JavaScript on, and puts an interstitial ad on the way
 * out. loadInterstitial runs at the start of onCreate. A back press then shows the ad if it has
 * loaded, and the ad's close callback finishes the activity. If no ad has loaded, back works as
 * usual.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class PrivacyActivity extends AppCompatActivity {
    private WebView webview;
    GGInterstitialAd ggInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        loadInterstitial();
        webview = findViewById(R.id.webview);
        // Lets scripts on the loaded page run; without this, pages that build their content in
        // JavaScript would show empty or partial.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://docs.example/view/sample-terms/home");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ggInterstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {
        // A loaded ad takes the back press; leaving happens later in onAdClosed.
        if (ggInterstitialAd.isAdLoaded()) {
            ggInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    void loadInterstitial() {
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
                // Asks for the next ad, then closes this screen.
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
