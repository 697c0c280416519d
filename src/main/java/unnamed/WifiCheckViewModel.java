/*
 * View model for the WiFi list dialog. It holds two text fields that are set after creation and
 * posts the dismiss event, which CustomWifiManager handles by closing the dialog fragment.
 */
package unnamed;

import android.databinding.ObservableField;

import org.greenrobot.eventbus.EventBus;

public class WifiCheckViewModel {
    protected ObservableField<String> ssid = new ObservableField<>();
    protected ObservableField<String> password = new ObservableField<>();
    protected ObservableField<String> wifiStatus = new ObservableField<>();

    private WifiCheckDialogFragment dialog;

    public WifiCheckViewModel(WifiCheckDialogFragment dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns the field named ssid, which the dialog fills with its first button text, not with a
     * network name.
     */
    public ObservableField<String> getText() {
        return ssid;
    }


    public void setCredentials(String ssid, String password) {
        this.ssid.set(ssid);
        this.password.set(password);
    }

    public void postDismiss() {
        EventBus.getDefault().post(new WifiDialogEvent(WifiDialogEvent.TYPE_DISMISS_WIFI));
    }
}
