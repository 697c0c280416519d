/*
 * Value holder pairing a network connection state with an SSID; both fields are set once in the
 * constructor and have no getters here.
 */
package unnamed;

import android.net.NetworkInfo;

public class WifiStateChange {
    private NetworkInfo.State state;
    private String ssid;

    public WifiStateChange(NetworkInfo.State state, String ssid) {
        this.state = state;
        this.ssid = ssid;
    }

}
