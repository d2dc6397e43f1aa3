// Stand-in for the GreedyGame ads SDK: a blank interstitial that closes as soon as it is shown.
package com.greedygame.core.interstitial.general;

import android.content.Context;

public class GGInterstitialAd {
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        listener.onAdOpened();
        loaded = false;
        listener.onAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
