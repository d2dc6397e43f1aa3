// Stand-in for the GreedyGame ads SDK: a banner view that serves a blank ad.
package com.greedygame.core.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.greedygame.core.adview.interfaces.AdLoadCallback;

public class GGAdview extends FrameLayout {
    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdLoadCallback callback) {
        callback.onAdLoaded();
    }
}
