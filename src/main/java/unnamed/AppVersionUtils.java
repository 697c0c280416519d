/*
 * Static helpers that read app version, build, locale, telephony, Wi-Fi, display, location and
 * network details from Android system services. Most of them return an empty string rather than
 * null when a value or service is missing. The lookups that need permissions catch exceptions, and
 * getLocation is the only one that returns null on failure. The private getActiveNetworkInfo is
 * shared by the three network helpers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.util.Locale;

/**
 * 应用版本、设备与网络信息
 */
public class AppVersionUtils {

    public static String getVersionName(Context context) {
        try {
            // Reads the version of this app's own package; a missing package gives an empty
            // string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // Android ID
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The catch covers a missing permission as well as a null service.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = tm == null ? null : tm.getNetworkOperatorName();
        return carrier == null ? "" : carrier;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Gives the current pixel size as width*height, e.g. 1080*1920, so the result follows the
        // present orientation.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getAppKey(Context context) {
        // Ignores the context and always returns the same fixed string.
        return "YOUR_APP_KEY";
    }

    // 最近一次网络或 GPS 定位，没有权限或没有定位时为 null
    public static Location getLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // The network provider is tried first; GPS is used only when the network provider has
            // no last fix.
            Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    // "WIFI"、"MOBILE"，无网络时为 ""
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null ? "" : info.getTypeName();
    }

    // 接入点名称，如 cmwap、cmnet
    public static String getAccessPoint(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info == null || info.getExtraInfo() == null ? "" : info.getExtraInfo();
    }

    public static boolean isWapNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // True only for a mobile network whose access point contains wap in any case. For example,
        // CMWAP lowers to cmwap and matches, while a Wi-Fi network never does.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().contains("wap");
    }

    public static String getUserAgent(Context context) {
        // Builds WebView's default agent, a space, then package/version. When the version is
        // missing, the string ends with a slash.
        return WebSettings.getDefaultUserAgent(context) + " " + context.getPackageName() + "/" + getVersionName(context);
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null both when the service is missing and when no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
