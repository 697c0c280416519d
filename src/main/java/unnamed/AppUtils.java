/*
 * Static helpers used across the app: network and debuggable checks, ROM detection through
 * BuildPropReader, dotted version comparison, market id lookup from manifest metadata, JSON output
 * and simple file checks. The methods do not depend on each other; the one exception is the cached
 * screen width. Most of them catch exceptions and fall back to false, zero or an empty string
 * instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public class AppUtils {


    public static <T> boolean isNull(T value) {
        return value == null;
    }

    /**
     * Cached width in pixels; zero means it has not been read yet.
     */
    private static int screenWidth = 0;

    /**
     * The width is read from the first context passed in, and later calls return the cached value
     * and ignore their context. A width of 0 is not cached, so it is read again on the next call.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    /**
     * 判断设备网络是否已经连接（WIFI网络和mobile网络）
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Checks only that the active network is of mobile type; unlike isWifiConnected, it does not
     * also require isConnected(). Returns false when there is no active network.
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the manifest marks the app debuggable; any exception while reading ApplicationInfo
     * gives false.
     */
    public static boolean isAppDebuggable(Context context) {
        boolean debuggable;

        try {
            ApplicationInfo pinfo = context.getApplicationInfo();
            debuggable = (pinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            debuggable = false;
        }

        return debuggable;
    }

    private static int cachedValue = 0;

    /**
     * Compares dot-separated numeric versions and returns 1 when source is newer, -1 when it is
     * older, and 0 when they are equal or either one is empty. Segments are compared as integers,
     * position by position. Extra segments on the longer side count only if one of them is above
     * zero, so "1.10" vs "1.9" gives 1, "1.2.0" vs "1.2" gives 0, and "1.2" vs "1.2.1" gives -1.
     */
    public static int compareVersion(String sourceVi, String targetVi) {
        if (TextUtils.isEmpty(sourceVi) || TextUtils.isEmpty(targetVi) || TextUtils.equals(sourceVi, targetVi)) {
            return 0;
        }

        String[] sourceIn = sourceVi.split("\\.");
        String[] targetIn = targetVi.split("\\.");
        int sourceLen = sourceIn.length;
        int tarLen = targetIn.length;
        int minLen = Math.min(sourceLen, tarLen);
        int maxLen = Math.max(sourceLen, tarLen);
        for (int i = 0; i < minLen; i++) {
            int s1 = 0, s2;
            String sourceStr = sourceIn[i];
            String tarStr = targetIn[i];
            // A segment that fails to parse is logged. The target side then counts as 0 at that
            // position, while the source keeps the value it parsed, or 0 if it was the one that
            // failed.
            try {
                s1 = Integer.valueOf(sourceStr);
                s2 = Integer.valueOf(tarStr);
            } catch (NumberFormatException e) {
                s2 = 0;
                LogUtils.e("AppUtils", "compareVersion() e = " + e.getMessage());
            }
            if (s1 > s2) {
                return 1;
            }
            if (s1 < s2) {
                return -1;
            }
        }
        if (minLen == maxLen) {
            return 0;
        }
        // Points targetIn at the longer array so the tail loop reads the extra segments; the
        // identity check below then tells which side they came from.
        if (sourceIn.length > targetIn.length) {
            targetIn = sourceIn;
        }
        for (int i = minLen; i < maxLen; i++) {
            if (Integer.valueOf(targetIn[i]) > 0) {
                return targetIn == sourceIn ? 1 : -1;
            }
        }
        return 0;
    }

    public static boolean isEmpty(Collection col) {
        return col == null || col.size() == 0;
    }

    /**
     * Returns true when build.prop defines either of the two keys below; any exception while
     * loading or reading the file gives false.
     */
    public static boolean isEmui() {
        boolean result = false;

        try {
            BuildPropReader buildPropReader = BuildPropReader.load();

            result = null != buildPropReader.getProperty("ro.build.version.emui", null)
                    || null != buildPropReader.getProperty("ro.confg.hw_systemversion", null);
        } catch (Exception e) {
            // ignore ...
        }

        return result;
    }

    /**
     * Same flag test as isAppDebuggable.
     */
    public static boolean isAppDebuggableFlag(Context context) {
        boolean debuggable;

        try {
            ApplicationInfo pinfo = context.getApplicationInfo();
            debuggable = (pinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            debuggable = false;
        }

        return debuggable;
    }

    /**
     * Returns true when build.prop defines any of the three keys below. Only IOException is
     * caught, so other exceptions propagate to the caller.
     */
    public static boolean isMiui() {
        boolean result = false;

        try {
            BuildPropReader buildPropReader = BuildPropReader.load();

            result = null != buildPropReader.getProperty("ro.miui.ui.version.code", null)
                    || null != buildPropReader.getProperty("ro.miui.ui.version.name", null)
                    || null != buildPropReader.getProperty("ro.miui.internal.storage", null);
        } catch (IOException e) {
            // ignore ...
        }

        return result;
    }

    /**
     * App MarketId
     */
    public static String getMarketId() {
        // Stays empty when the application info or its metadata cannot be read.
        String MarketId = "";
        ApplicationInfo info = null;
        try {
            info = SelnoFenTvApplication.snapshotActivityListeners().getPackageManager().getApplicationInfo(SelnoFenTvApplication.snapshotActivityListeners().getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != info && null != info.metaData) {
            MarketId = info.metaData.getString("marketId");
            // A missing or empty marketId in the manifest metadata falls back to the package name.
            if (TextUtils.isEmpty(MarketId)) {
                MarketId = SelnoFenTvApplication.snapshotActivityListeners().getPackageName();
            }
        }
        return MarketId;
    }

    public static String toJson(Object src) {
        // A new Gson with default settings is built on every call.
        Gson gson = new Gson();
        return gson.toJson(src);
    }

    /**
     * Any exception, such as one from a null name, gives false instead of propagating.
     */
    public static boolean fileExists(String fileName) {
        try {
            File file = new File(fileName);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    //创建文件夹
    public static boolean createDirectory(String path) {
        // Returns true if something already exists at the path. Otherwise mkdirs creates it along
        // with any missing parents, and its result is returned.
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        if (file.mkdirs()) {
            return true;
        }

        return false;
    }
}
