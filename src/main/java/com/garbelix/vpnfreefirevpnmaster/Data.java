/*
 * Static ad identifiers shared by the activities; adid2 is passed to each interstitial.
 */
package com.garbelix.vpnfreefirevpnmaster;

public class Data {
    public static String apid="YOUR_APP_ID";
    public static String adid1="YOUR_AD_UNIT_ID_1";
    public static String adid2="YOUR_AD_UNIT_ID_2";
    //adid2 for interstitial
}
