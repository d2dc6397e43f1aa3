// Stand-in for the OpenVPN engine and the device's tunnel, which cannot run here. It opens no
// tunnel and uses no network: it reads where the config would connect and reports that state.
package openvpn;

public class OpenVpnEngine {
    public String start(String config, String userName, String password) {
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length >= 3 && words[0].equals("remote")) {
                return "Connected to " + words[1] + ":" + words[2] + " as " + userName;
            }
        }
        return "Not connected: no remote in config";
    }

    public String stop() {
        return "Disconnected";
    }
}
