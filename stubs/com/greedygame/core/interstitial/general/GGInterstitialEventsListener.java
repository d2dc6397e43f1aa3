// Stand-in for the GreedyGame ads SDK: the interstitial's events.
package com.greedygame.core.interstitial.general;

import com.greedygame.core.adview.modals.AdRequestErrors;

public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdOpened();

    void onAdLoadFailed(AdRequestErrors error);
}
