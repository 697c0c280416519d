/*
 * Bus event carrying the BSSID of the scanned network the user clicked to connect to.
 */
package unnamed;

public class WifiBssidEvent {
    private String bssid;
    public WifiBssidEvent(String bssid) {
        this.bssid = bssid;
    }
}
