/*
 * Shows the saved default server's country and flag, and toggles a VPN session with one button. A
 * tap while disconnected checks the network, reads the server's config text from the assets and
 * hands it with the credentials to the engine. A tap while connected stops the engine. Whatever
 * string the engine returns goes to the status line, and the connected flag decides which branch
 * the next tap takes.
 */
package com.garbelix.vpnfreefirevpnmaster;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import openvpn.OpenVpnEngine;

/**
 * Connects the VPN to the default server saved by the server list, with that server's config file
 * from the assets and its credentials.
 */
public class StartActivity extends AppCompatActivity {
    private ImageView img;
    private TextView name,connect,status;
    private SharedPreference preference;
    Server server;
    private OpenVpnEngine engine = new OpenVpnEngine();
    /**
     * Only set to true after start returns without an IOException, so a config that cannot be read
     * leaves the next tap trying to connect again.
     */
    private boolean connected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        img=findViewById(R.id.img);
        name=findViewById(R.id.name);
        connect=findViewById(R.id.connect);
        status=findViewById(R.id.status);
        preference = new SharedPreference(StartActivity.this);
        // The server is read once here, so a default picked later on another screen only shows
        // after this activity is created again.
        server = preference.getServer();
        name.setText(server.getCountry());
        Glide.with(this)
                .load(server.getFlagUrl())
                .into(img);
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connected) {
                    status.setText(engine.stop());
                    connect.setText("CONNECT");
                    connected=false;
                } else if (!new CheckInternetConnection().netCheck(StartActivity.this)) {
                    Toast.makeText(StartActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        status.setText(engine.start(readConfig(server.getOvpn()), server.getOvpnUserName(), server.getOvpnUserPassword()));
                        connect.setText("DISCONNECT");
                        connected=true;
                    } catch (IOException e) {
                        status.setText("Cannot read " + server.getOvpn());
                    }
                }
            }
        });
    }

    /**
     * Joins the asset's lines with '\n', so CRLF line breaks become '\n' and the result ends with
     * a newline. A missing asset throws an IOException, which the click handler reports on the
     * status line. Try-with-resources closes the stream on both paths.
     */
    private String readConfig(String file) throws IOException {
        StringBuilder config = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                config.append(line).append('\n');
            }
        }
        return config.toString();
    }
}
