package com.garbelix.vpnfreefirevpnmaster;

public class Utils {
    /**
     * Address that Glide loads a drawable resource of this app from.
     */
    public static String getImgURL(int resourceId) {
        return "android.resource://com.garbelix.vpnfreefirevpnmaster/" + resourceId;
    }
}
