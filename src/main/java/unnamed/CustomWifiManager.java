/*
 * Process-wide singleton that wraps the system WifiManager. It turns WifiDialogEvent posts from
 * the bus into shown or dismissed dialogs, scans for networks, and adds and enables network
 * configurations. The constructor registers the instance on the default EventBus, so once
 * getInstance is first called it keeps receiving events for the rest of the process. Connection
 * info is cached in a static field and refreshed on each getInstance call; isAuthed and
 * getCurrentSsid read that cached value. Scan results are stored when the list dialog is requested
 * and are later read by the fragment that shows them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.selnofen.SelnoFenTvApplication;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomWifiManager {
    public static final int WIFI_LIST_IS_EMPTY = 0;
    public static final int AUTHED_WIFI_CURRENT_CONNECTED = 1;
    public static final int NOT_FIND_AUTH_WIFI_LIST = 2;
    public static final int FIND_AUTH_WIFI_LIST = 3;

    /**
     * Filled only by the show-WiFi event and null until then; the list dialog reads it through
     * getScanResults.
     */
    private List<ScanResult> scanResults = null;
    private static WifiManager wifiManager;
    /**
     * This is a snapshot: isAuthed and getCurrentSsid see whatever getInstance last read, not the
     * live connection.
     */
    private static WifiInfo wifiInfo;
    private static CustomWifiManager instance;

    private Dialog authAlertDialog;
    /**
     * Set only through setAuthed; when true, isAuthed returns true whatever network is connected.
     */
    private boolean authed;
    /**
     * The dialog of the shown fragment, captured after its transaction has run; dismissWifiDialog
     * closes it directly.
     */
    private Dialog wifiDialog;
    private WifiCheckDialogFragment authDialogFragment;

    /**
     * Runs once, from getInstance. initWifiManager must come before registration, because event
     * handling and every other method use the static WifiManager.
     */
    private CustomWifiManager() {
        initWifiManager();
        EventBus.getDefault().register(this);
    }

    /**
     * Opens or closes the WiFi dialogs over the top activity, as the event's type asks; the list
     * dialog shows the results of a fresh scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiDialogEvent event) {
        Activity activity = SelnoFenTvApplication.snapshotActivityListeners().snapshotFocusListeners();
        switch (event.getType()) {
            case WifiDialogEvent.TYPE_SHOW_WIFI:
                // Closes any list dialog that is already open before a new one is shown, so only
                // one fragment is on screen.
                dismissAuthDialog();
                // startScan does not wait for the scan to finish, so getScanResults returns what
                // the system holds at this moment, possibly from an earlier scan.
                wifiManager.startScan();
                scanResults = wifiManager.getScanResults();
                authDialogFragment = new WifiCheckDialogFragment();
                authDialogFragment.show(activity.getFragmentManager(), "wifi_check");
                // Runs the show transaction now, so getDialog returns the dialog built in
                // onCreateDialog instead of null.
                activity.getFragmentManager().executePendingTransactions();
                wifiDialog = authDialogFragment.getDialog();
                break;
            case WifiDialogEvent.TYPE_DISMISS_WIFI:
                dismissAuthDialog();
                break;
            case WifiDialogEvent.TYPE_OPEN_ALERT_WIFI_AUTH:
                showAuthAlert(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the instance lazily on first use. Every call also re-reads the connection info, so
     * the cached SSID matches the state at the moment of the call.
     */
    public static CustomWifiManager getInstance() {
        if (instance == null) {
            instance = new CustomWifiManager();
        }
        wifiInfo = wifiManager.getConnectionInfo();
        return instance;
    }

    private void initWifiManager() {
        wifiManager = (WifiManager) SelnoFenTvApplication.snapshotActivityListeners().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
    }

    /**
     * If WiFi is off, it is switched on and the calling thread sleeps one second before checking
     * again. The result can still be false if the radio has not come up by then.
     */
    public boolean ensureWifiEnabled() {
        if (!wifiManager.isWifiEnabled()) {
            Log.i("CustomWifiManager", "setWifiEnabled.....");
            wifiManager.setWifiEnabled(true);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.i("CustomWifiManager", "setWifiEnabled.....end");
        }
        return wifiManager.isWifiEnabled();
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    public String getCurrentSsid() {
        // Strips the double quotes the framework puts around SSIDs, so "Home" becomes Home;
        // returns an empty string when no info was read.
        return wifiInfo == null ? "" : wifiInfo.getSSID().replace("\"", "");
    }

    public boolean isAuthed() {
        // True when the flag is set, or when WiFi is on and the cached SSID, without quotes,
        // starts with the CRNet- prefix. For example, CRNet-12 passes and Guest does not.
        return authed || (isWifiEnabled() && wifiInfo != null && wifiInfo.getSSID().replace("\"", "").startsWith("CRNet-"));
    }

    /**
     * Adds the built configuration, drops the current link, enables the new network with the
     * others disabled, then reconnects. The id returned by addNetwork is passed on and logged as
     * is, including a failure value.
     */
    public void connect(String SSID, String password, int type) {
        WifiConfiguration wifiConfig = buildConfiguration(SSID, password, type);
        int wcgID = wifiManager.addNetwork(wifiConfig);
        wifiManager.disconnect();
        boolean enableNetwork = wifiManager.enableNetwork(wcgID, true);
        wifiManager.reconnect();
        Log.d("CustomWifiManager", "addNetwork: " + wcgID + ",  enableNetwork:" + enableNetwork);
    }

    /**
     * Type 1 sets only a key-management bit. Type 2 fills WEP key slot 0, and type 3 fills
     * preSharedKey; both of these mark the SSID hidden. Any other type gives a quoted SSID with
     * all bit sets cleared.
     */
    private WifiConfiguration buildConfiguration(String ssid, String password, int type) {
        Log.i("CustomWifiManager", "SSID:" + ssid);
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = ("\"" + ssid + "\"");
        // A saved network with the same quoted SSID is removed first, so an older entry with stale
        // settings does not remain alongside the new one.
        WifiConfiguration configuration = findConfiguredNetwork(ssid);
        if (null != configuration) {
            wifiManager.removeNetwork(configuration.networkId);
        } else {
            Log.i("CustomWifiManager", "isExist is null.");
        }
        if (type == 1) {
            Log.i("CustomWifiManager", "Type =1.");
            wifiConfig.allowedKeyManagement.set(0);
        }
        if (type == 2) {
            Log.i("CustomWifiManager", "Type =2.");
            wifiConfig.hiddenSSID = true;
            // The password is wrapped in quotes, which the framework reads as a plain-text key
            // rather than hex.
            wifiConfig.wepKeys[0] = ("\"" + password + "\"");
            wifiConfig.allowedAuthAlgorithms.set(1);
            wifiConfig.allowedGroupCiphers.set(3);
            wifiConfig.allowedGroupCiphers.set(2);
            wifiConfig.allowedGroupCiphers.set(0);
            wifiConfig.allowedGroupCiphers.set(1);
            wifiConfig.allowedKeyManagement.set(0);
            wifiConfig.wepTxKeyIndex = 0;
        }
        if (type == 3) {
            Log.i("CustomWifiManager", "Type =3.");
            wifiConfig.preSharedKey = ("\"" + password + "\"");
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(0);
            wifiConfig.allowedGroupCiphers.set(2);
            wifiConfig.allowedKeyManagement.set(1);
            wifiConfig.allowedPairwiseCiphers.set(1);
            wifiConfig.allowedGroupCiphers.set(3);
            wifiConfig.allowedPairwiseCiphers.set(2);
            wifiConfig.status = 2;
        }
        return wifiConfig;
    }

    /**
     * Linear search of the saved networks by exact quoted SSID. Returns the first match, or null
     * when AppUtils.isEmpty reports the list empty or nothing matches.
     */
    private WifiConfiguration findConfiguredNetwork(String ssid) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (AppUtils.isEmpty(configuredNetworks)) {
            return null;
        }
        Iterator<WifiConfiguration> iterator = configuredNetworks.iterator();
        while (iterator.hasNext()) {
            WifiConfiguration wifiConfig = iterator.next();
            if (wifiConfig.SSID.equals("\"" + ssid + "\"")) {
                return wifiConfig;
            }
        }
        return null;
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity has saved its state,
     * where a plain dismiss would throw.
     */
    public void dismissAuthDialog() {
        if (null != authDialogFragment && authDialogFragment.isAdded()) {
            authDialogFragment.dismissAllowingStateLoss();
        }
    }

    public boolean isWifiEnabled() {
        return wifiManager != null ? wifiManager.isWifiEnabled() : false;
    }

    /**
     * Closes the captured dialog directly rather than through the fragment that owns it.
     */
    public void dismissWifiDialog() {
        if (wifiDialog != null && wifiDialog.isShowing()) {
            wifiDialog.dismiss();
        }
    }

    /**
     * A new alert is built only when none is showing, so repeated requests never stack alerts; a
     * null context is ignored. Confirm leads on to the network list, and cancel only closes the
     * alert.
     */
    public void showAuthAlert(Context context) {
        if (context != null) {
            if (authAlertDialog == null || !authAlertDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("需要连接认证WIFI后才能正常使用");
                builder.setPositiveButton("确认", AuthPositiveListener.getInstance());
                builder.setNegativeButton("取消", AuthNegativeListener.getInstance());
                authAlertDialog = builder.create();
                authAlertDialog.show();
            }
        }
    }

    public void dismissAuthAlert() {
        if (null != authAlertDialog && authAlertDialog.isShowing()) {
            authAlertDialog.dismiss();
        }
    }

    /**
     * @return true, already authed.
     */
    public boolean ensureAuthed(Context context) {
        if (isAuthed()) {
            return true;
        } else {
            showAuthAlert(context);
            return false;
        }
    }

    public void setAuthed(boolean authed) {
        this.authed = authed;
    }
}
