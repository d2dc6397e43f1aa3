/*
 * Reports through ConnectivityManager whether an active network exists and is connected, and
 * returns false when none exists.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternetConnection {
    public boolean netCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        return network != null && network.isConnected();
    }
}
