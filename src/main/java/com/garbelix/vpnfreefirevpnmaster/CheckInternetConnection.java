package com.garbelix.vpnfreefirevpnmaster;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckInternetConnection {
    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean netCheck(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return con_manager.getActiveNetworkInfo() != null && con_manager.getActiveNetworkInfo().isConnected();
    }
}
