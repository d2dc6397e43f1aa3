/*
 * Persists one Server as five string entries in a private preferences file and rebuilds a Server
 * from them on read, so a server saved by one screen is what another screen later reads back.
 * Writes go through saveServer and reads through getServer.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the default server in the app's SharedPreferences. Before any pick it is the list's first,
 * Japan.
 */
public class SharedPreference {
    private SharedPreferences preferences;

    public SharedPreference(Context context) {
        // The file name and the five keys must stay identical between saveServer and getServer, or
        // reads silently fall back to the defaults.
        preferences = context.getSharedPreferences("server", Context.MODE_PRIVATE);
    }

    public void saveServer(Server server) {
        // apply() updates the in-memory values at once and writes to disk later, so a getServer
        // call right after this already sees the new server.
        preferences.edit()
                .putString("country", server.getCountry())
                .putString("flagUrl", server.getFlagUrl())
                .putString("ovpn", server.getOvpn())
                .putString("ovpnUserName", server.getOvpnUserName())
                .putString("ovpnUserPassword", server.getOvpnUserPassword())
                .apply();
    }

    public Server getServer() {
        // Each key falls back on its own, so a missing key gets its default while the saved keys
        // are still used.
        return new Server(preferences.getString("country", "Japan"),
                preferences.getString("flagUrl", Utils.getImgURL(R.drawable.japan)),
                preferences.getString("ovpn", "japan.ovpn"),
                preferences.getString("ovpnUserName", "vpn"),
                preferences.getString("ovpnUserPassword", "vpn"));
    }
}
