package com.garbelix.vpnfreefirevpnmaster;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckInternetConnection {
    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean netCheck(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
