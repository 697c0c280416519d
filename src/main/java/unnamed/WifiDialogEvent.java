/*
 * Bus event whose integer type selects a dialog action. CustomWifiManager handles the dismiss,
 * show and open-alert types and ignores any other type.
 */
package unnamed;

public class WifiDialogEvent {
    public static final int TYPE_DISMISS_WIFI = 1;
    public static final int TYPE_SHOW_WIFI = 2;
    public static final int TYPE_UPGRADE_DISMISS= 3;
    public static final int TYPE_OPEN_ALERT_WIFI_AUTH = 4;
    private int type;

    public WifiDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
