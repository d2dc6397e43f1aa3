/*
 * Lets the user pick a default VPN server from a fixed in-code list and shows the current choice
 * in a header. onCreate starts the interstitial and banner ads, reads the saved server from
 * SharedPreference into the header's name and flag, builds the list and hands it to the inner
 * ServerAdapter. A tap on a row saves that server through the same SharedPreference and rewrites
 * the header, so the adapter and the activity share preference, name and img. loadInterstitial has
 * to run before onBackPressed or onDestroy, because both call ggInterstitialAd directly.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends AppCompatActivity {
    private ServerAdapter serverAdapter;
    private RecyclerView recyclerView;
    private List<Server> servers;
    private SharedPreference preference;
    /**
     * Holds only the server read when the screen was created; a tap saves the new item but leaves
     * this field as it was.
     */
    Server server;
    /**
     * The header views, written here in onCreate and again by the adapter's click listener.
     */
    private TextView name;
    private ImageView img;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created in loadInterstitial and used by onBackPressed, onDestroy and its own onAdClosed
     * callback.
     */
    GGInterstitialAd ggInterstitialAd;
    GGAdview ggAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Runs first in onCreate so that ggInterstitialAd exists before any back press or destroy
        // can reach it.
        loadInterstitial();
        ggAdView = findViewById(R.id.ggAdView);
        // The banner callbacks only log; a failed load leaves the banner area empty and the screen
        // keeps working.
        ggAdView.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);
            }

            @Override
            public void onReadyForRefresh() {
                Log.d("GGADS", "Ad Ready for refresh");
            }

            @Override
            public void onUiiClosed() {
                Log.d("GGADS", "Uii closed");
            }

            @Override
            public void onUiiOpened() {
                Log.d("GGADS", "Uii Opened");
            }
        });


        recyclerView = findViewById(R.id.recycler_view2);
        name = findViewById(R.id.name);
        img = findViewById(R.id.img);
        preference = new SharedPreference(LocationActivity.this);
        // The stored server feeds the header straight away, so preference must already return a
        // server on the first visit.
        server = preference.getServer();
        name.setText(server.getCountry());
        Glide.with(this)
                .load(server.getFlagUrl())
                .into(img);
        // Rebuilt on every creation; the order of these add calls is the order of the rows. Each
        // Server gets a country label, a flag image URL from Utils.getImgURL, an .ovpn file name
        // and two more strings passed as given.
        servers = new ArrayList<Server>();
        servers.add(new Server("Japan", Utils.getImgURL(R.drawable.japan), "japan.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 1", Utils.getImgURL(R.drawable.japan), "Japan1.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 2", Utils.getImgURL(R.drawable.japan), "Japan2.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 3", Utils.getImgURL(R.drawable.japan), "Japan3.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 4", Utils.getImgURL(R.drawable.japan), "Japan4.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 5", Utils.getImgURL(R.drawable.japan), "Japan6.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 6", Utils.getImgURL(R.drawable.japan), "Japan7.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 7", Utils.getImgURL(R.drawable.japan), "Japan8.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 8", Utils.getImgURL(R.drawable.japan), "Japan9.ovpn", "vpn", "vpn"));
        servers.add(new Server("Japan 9", Utils.getImgURL(R.drawable.japan), "Japan10.ovpn", "vpn", "vpn"));

        // This entry passes different last two strings from the rest of the list.
        servers.add(new Server("United States", Utils.getImgURL(R.drawable.usa_flag), "us.ovpn", "freeopenvpn", "YOUR_VPN_PASSWORD"));
        servers.add(new Server("United States 1", Utils.getImgURL(R.drawable.usa_flag), "US1.ovpn", "vpn", "vpn"));
        servers.add(new Server("United States 2", Utils.getImgURL(R.drawable.usa_flag), "US2.ovpn", "vpn", "vpn"));
        servers.add(new Server("United States 3", Utils.getImgURL(R.drawable.usa_flag), "US3.ovpn", "vpn", "vpn"));
        servers.add(new Server("United States 4", Utils.getImgURL(R.drawable.usa_flag), "US4.ovpn", "vpn", "vpn"));
        servers.add(new Server("United States 5", Utils.getImgURL(R.drawable.usa_flag), "US5.ovpn", "vpn", "vpn"));

        servers.add(new Server("Sweden", Utils.getImgURL(R.drawable.sweden), "sweden.ovpn", "vpn", "vpn"));


        servers.add(new Server("Taiwan", Utils.getImgURL(R.drawable.taiwan), "Taiwan1.ovpn", "vpn", "vpn"));

        servers.add(new Server("Korea1", Utils.getImgURL(R.drawable.korea), "Korea1.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea2", Utils.getImgURL(R.drawable.korea), "Korea2.ovpn", "vpn", "vpn"));

        servers.add(new Server("Korea3", Utils.getImgURL(R.drawable.korea), "Korea3.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea4", Utils.getImgURL(R.drawable.korea), "Korea4.ovpn", "vpn", "vpn"));

        servers.add(new Server("Korea5", Utils.getImgURL(R.drawable.korea), "Korea5.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea6", Utils.getImgURL(R.drawable.korea), "Korea6.ovpn", "vpn", "vpn"));

        servers.add(new Server("Korea7", Utils.getImgURL(R.drawable.korea), "Korea7.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea8", Utils.getImgURL(R.drawable.korea), "Korea8.ovpn", "vpn", "vpn"));

        servers.add(new Server("Korea9", Utils.getImgURL(R.drawable.korea), "Korea9.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea10", Utils.getImgURL(R.drawable.korea), "Korea10.ovpn", "vpn", "vpn"));
        servers.add(new Server("Korea11", Utils.getImgURL(R.drawable.korea), "test.ovpn", "vpn", "vpn"));

        servers.add(new Server("Canada", Utils.getImgURL(R.drawable.ic_can), "Canada1.ovpn", "vpn", "vpn"));

        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(LocationActivity.this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps this same list object rather than a copy. Later changes to servers need
        // a notify call on the adapter to show up.
        serverAdapter = new ServerAdapter(LocationActivity.this, servers);
        recyclerView.setAdapter(serverAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the interstitial when the screen is torn down.
        ggInterstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {
        // If an interstitial is ready, the back press shows it instead of leaving. The screen then
        // closes from onAdClosed, which calls finish. Otherwise back works as usual.
        if (ggInterstitialAd.isAdLoaded()) {
            ggInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Creates the interstitial with Data.adid2. The listener is set before loadAd so that no load
     * event arrives without a handler.
     */
    void loadInterstitial() {
        ggInterstitialAd = new GGInterstitialAd(this, Data.adid2);
        GGInterstitialEventsListener ggInterstitialEventsListener = new GGInterstitialEventsListener() {

            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");

            }

            @Override
            public void onAdClosed() {
                // Asks for the next ad before finish() closes this screen.
                ggInterstitialAd.loadAd();
                finish();
                Log.d("GGADS", "Ad Closed");

            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");

            }

            @Override
            public void onAdLoadFailed(AdRequestErrors error) {
                Log.d("GGADS", "Ad Load Failed " + error);

            }
        };
        ggInterstitialAd.setListener(ggInterstitialEventsListener);
        ggInterstitialAd.loadAd();
    }

    /**
     * An inner, non-static class, so its click listener can reach the activity's preference, name
     * and img fields.
     */
    class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.MyViewHolder> {

        private Context mContext;
        /**
         * The list it gets from onCreate; getItemCount and onBindViewHolder both read it, so its
         * size and order set the rows.
         */
        private List<Server> serverList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public ImageView thumbnail;

            public RelativeLayout ser;

            /**
             * Looks up each row's views once per holder, and not on every bind.
             */
            public MyViewHolder(View view) {
                super(view);

                thumbnail = view.findViewById(R.id.img);
                name = view.findViewById(R.id.name);
                ser = view.findViewById(R.id.ser);

            }
        }

        public ServerAdapter(Context mContext, List<Server> serverList) {
            this.mContext = mContext;
            this.serverList = serverList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);


            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Final so that the click listener below captures this row's server, not whatever
            // position the holder is later rebound to.
            final Server item = serverList.get(position);
            // Puts "Server" on a second line, e.g. "Korea3" shows as "Korea3" over "Server".
            holder.name.setText(item.getCountry() + "\nServer");

            // loading the flag using Glide library
            Glide.with(mContext).load(item.getFlagUrl()).into(holder.thumbnail);
            // Set again on every bind, which replaces the listener a recycled holder had from its
            // earlier row.
            holder.ser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves first, then updates the header name and flag to match what is now
                    // stored.
                    preference.saveServer(item);
                    name.setText(item.getCountry());

                    Glide.with(mContext).load(item.getFlagUrl()).into(img);
                    Toast.makeText(mContext, "Successfully set default server", Toast.LENGTH_SHORT).show();
                }
            });
        }


        @Override
        public int getItemCount() {
            return serverList.size();
        }
    }

}
