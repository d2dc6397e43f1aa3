// Stand-in for the GreedyGame ads SDK: the banner's load events.
package com.greedygame.core.adview.interfaces;

import com.greedygame.core.adview.modals.AdRequestErrors;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFailed(AdRequestErrors adRequestErrors);

    void onReadyForRefresh();

    void onUiiClosed();

    void onUiiOpened();
}
