/*
 * Row state for one scanned network: its name, signal icon, status text and a click handler built
 * from the current result. A click acts on connectState, which starts at 1 and is not changed in
 * this class, so clicks take the connect path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;

public class WifiItemViewModel {
    ScanResult scanResult;
    /**
     * 1 connects on click and 2 opens the system WiFi settings; any other value makes a click do
     * nothing.
     */
    int connectState = 1;
    protected ObservableField<String> ssid = new ObservableField<>();
    protected ObservableField<Integer> signalIcon = new ObservableField<>();

    protected ObservableField<String> statusText = new ObservableField<>();

    Activity activity;

    public WifiItemViewModel(Activity activity) {
        this.activity = activity;
    }


    public ObservableField<String> getSsid() {
        return ssid;
    }

    public ObservableField<Integer> getSignalIcon() {
        return signalIcon;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void update(ScanResult result) {
        // A null result leaves the previous network's values and listener in place.
        if (null != result) {
            scanResult = result;
            ssid.set(scanResult.SSID);
            // Maps the raw RSSI into four buckets, 0 to 3. For example, a strong signal near -50
            // dBm gives 3 and a weak one near -95 gives 0.
            int level = WifiManager.calculateSignalLevel(scanResult.level, 4);
            updateSignalIcon(level);
            statusText.set(ResourceUtils.getStringById(R.string.wifi_connected_prepare));

            // A new listener is made for this view model on every update.
            clickListener = WifiItemClickListener.create(this);
        }
    }

    /**
     * Connects to the clicked network, or opens the system WiFi settings.
     */
    static void onItemClick(WifiItemViewModel viewModel, View view) {
        // Posts the BSSID first, then turns WiFi on (blocking up to a second) and connects by SSID
        // with type 1, which ignores the password argument. The status switches to connecting
        // without waiting for the result.
        if (viewModel.connectState == 1) {
            EventBus.getDefault().post(new WifiBssidEvent(viewModel.scanResult.BSSID));
            CustomWifiManager.getInstance().ensureWifiEnabled();
            CustomWifiManager.getInstance().connect(viewModel.scanResult.SSID, "placeholder_password", 1);
            viewModel.statusText.set(ResourceUtils.getStringById(R.string.wifi_connecting));
        } else if (viewModel.connectState == 2) {
            // Opens the system WiFi settings screen through its action string.
            Intent intent = new Intent("android.settings.WIFI_SETTINGS");
            viewModel.activity.startActivity(intent);
        }
    }

    private void updateSignalIcon(int level) {
        switch (level) {
            case 0:
                signalIcon.set(R.drawable.icn_wifi_01);
                break;
            case 1:
                signalIcon.set(R.drawable.icn_wifi_02);
                break;
            case 2:
                signalIcon.set(R.drawable.icn_wifi_03);
                break;
            case 3:
            // Level 3 and any out-of-range level share the strongest icon.
            default:
                signalIcon.set(R.drawable.icn_wifi_04);
                break;
        }
    }
}
