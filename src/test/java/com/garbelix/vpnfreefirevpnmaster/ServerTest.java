/*
 * Robolectric tests of the server list and the connect button. They check the list contents, and
 * that tapping a server saves it as the default and survives a new list screen. They check the
 * status texts for connecting to the default server and disconnecting, and the path with no
 * network. The row helper binds a fresh view holder, so any position can be read without
 * scrolling.
 */
package com.garbelix.vpnfreefirevpnmaster;

import static com.garbelix.vpnfreefirevpnmaster.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Test
    public void listShowsTheServersAndATapSavesTheDefault() {
        LocationActivity location = Robolectric.setupActivity(LocationActivity.class);
        assertEquals("Japan", text(location, R.id.name));
        RecyclerView list = location.findViewById(R.id.recycler_view2);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // 30 servers, with Japan at position 0, United States at 10 and Canada at 29.
        assertEquals(30, adapter.getItemCount());
        assertEquals("Japan\nServer", row(list, 0));
        assertEquals("United States\nServer", row(list, 10));
        assertEquals("Canada\nServer", row(list, 29));

        // findViewHolderForAdapterPosition only returns laid-out rows, and position 1 is on screen
        // after setup.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Japan 1", text(location, R.id.name));
        assertEquals("Successfully set default server", ShadowToast.getTextOfLatestToast());
        location.finish();
        // A new activity shows the saved pick, so the default is read back from preferences and
        // not kept in the old activity.
        assertEquals("Japan 1", text(Robolectric.setupActivity(LocationActivity.class), R.id.name));
    }

    @Test
    public void connectReportsTheDefaultServersHostAndDisconnects() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Each test runs with a fresh application, so the default is back to the first server
        // here.
        assertEquals("Japan", text(start, R.id.name));
        start.findViewById(R.id.connect).performClick();
        // The text comes from the engine, built from the host and port of the config's first line
        // that starts with "remote", plus the user name.
        assertEquals("Connected to japan.vpn.example:1194 as vpn", text(start, R.id.status));
        assertEquals("DISCONNECT", text(start, R.id.connect));
        start.findViewById(R.id.connect).performClick();
        assertEquals("Disconnected", text(start, R.id.status));
        assertEquals("CONNECT", text(start, R.id.connect));

        LocationActivity location = Robolectric.setupActivity(LocationActivity.class);
        RecyclerView list = location.findViewById(R.id.recycler_view2);
        list.scrollToPosition(10);
        // The scroll only takes effect when the main looper runs, and without it position 10 may
        // have no view holder.
        ScreensTest.idle(0);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        // A new StartActivity is needed because the server is read only in onCreate.
        start = Robolectric.setupActivity(StartActivity.class);
        assertEquals("United States", text(start, R.id.name));
        start.findViewById(R.id.connect).performClick();
        assertEquals("Connected to us.vpn.example:1194 as freeopenvpn", text(start, R.id.status));
    }

    @Test
    public void connectWithoutNetworkOnlyWarns() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // A null active network makes the connect tap take the no-internet branch.
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start.findViewById(R.id.connect).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("CONNECT", text(start, R.id.connect));
        // The status stays empty because the engine is never called.
        assertEquals("", text(start, R.id.status));
    }

    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder bound directly to the position does not depend on which rows the list has
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString();
    }
}
