/*
 * Reads and writes single app settings in SharedPreferences. Most values sit in a private
 * preferences file named after their own key, so each setting lives in a separate file; the per-id
 * menu times and the VOD definitions each share one file. Some methods take a Context, others use
 * the context from snapshotActivityListeners(). Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background, so a read right after a save sees the new
 * value.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspConfig;

public class SharedPreferencesUtils {

    /**
     * The file and key names are the only link between a save and its getter, so renaming either
     * one strands values already stored on devices.
     */
    public static void saveDisplayHeight(Context context, int height) {
        context.getSharedPreferences("key_display_height", Context.MODE_PRIVATE)
            .edit().putInt("key_display_height", height).apply();
    }

    /**
     * Like the other int and long getters here, this falls back to 0 before the first save, so
     * callers cannot tell an unsaved value from a stored 0.
     */
    public static int getDisplayHeight(Context context) {
        return context.getSharedPreferences("key_display_height", Context.MODE_PRIVATE)
                .getInt("key_display_height", 0);
    }

    /**
     * Unlike saveDisplayHeight, this needs no Context argument; the two values still go to
     * separate files, key_display_height and key_display_width.
     */
    public static void saveDisplayWidth(int width) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_display_width", Context.MODE_PRIVATE)
                .edit().putInt("key_display_width", width).apply();
    }

    public static int getDisplayWidth() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_display_width", Context.MODE_PRIVATE)
                .getInt("key_display_width", 0);
    }

    public static void saveInstallTime(Context context, long installTime) {
        context.getSharedPreferences("key_intall_time", Context.MODE_PRIVATE)
            .edit().putLong("key_intall_time", installTime).apply();
    }

    public static void saveUsedTime(Context context, long usedTime) {
        context.getSharedPreferences("key_used_time", Context.MODE_PRIVATE)
            .edit().putLong("key_used_time", usedTime).apply();
    }

    public static long getUsedTime(Context context) {
        return context.getSharedPreferences("key_used_time", Context.MODE_PRIVATE)
                .getLong("key_used_time", 0);
    }

    public static void saveMarked(Context context, boolean isMarked) {
        context.getSharedPreferences("key_marked", Context.MODE_PRIVATE)
            .edit().putBoolean("key_marked", isMarked).apply();
    }

    public static void saveUserToken(String token) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("user_token", Context.MODE_PRIVATE)
                .edit()
                .putString("user_token", token)
                .apply();
    }


    /**
     * Returns the empty string, not null, when no token has been saved.
     */
    public static String getUserToken() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("user_token",Context.MODE_PRIVATE)
                .getString("user_token", "");
    }

    /**
     * Reads the bare key_showmenu_info key, while the two per-id methods below use keys with the
     * id appended, in the same file.
     */
    public static String getShowMenuInfo(Context context) {
        return context.getSharedPreferences("key_showmenu_info", Context.MODE_PRIVATE)
                .getString("key_showmenu_info", "");
    }

    public static void saveShowMenuInfo(Context context, int id, String time) {
        // Per-id key: id 5 becomes key_showmenu_info_5, so each menu id keeps its own time string
        // in the one file.
        String key = "key_showmenu_info_" + id;
        context.getSharedPreferences("key_showmenu_info", Context.MODE_PRIVATE)
                .edit().putString(key, time).apply();
    }

    public static String getShowMenuInfoById(Context context, int id) {
        // Returns an empty string for an id that was never saved.
        String key = "key_showmenu_info_" + id;
        return context.getSharedPreferences("key_showmenu_info", Context.MODE_PRIVATE)
                .getString(key, "");
    }

    public static void saveMobileDownload(boolean enable) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_mobile_download", Context.MODE_PRIVATE)
                .edit().putBoolean("key_mobile_download", enable).apply();
    }

    /**
     * Defaults to false until saveMobileDownload(true) is called.
     */
    public static boolean isMobileDownload() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_mobile_download", Context.MODE_PRIVATE)
                .getBoolean("key_mobile_download", false);
    }

    /**
     * The bean is stored as a Gson JSON string; if the conversion throws, the error is logged and
     * nothing is written.
     */
    public static void saveAdInfoBean(Context context, RspConfig.DataBean.AdBeanX adInfo) {
        try {
            context.getSharedPreferences("ad_info_bean", Context.MODE_PRIVATE)
                    .edit()
                    .putString("ad_info_bean", new Gson().toJson(adInfo))
                    .apply();
        }catch (Exception e){
            LogUtils.e("SharedPreferencesUtils", "saveAdInfoBean error");
        }
    }

    public static void saveServerName(String name) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_server_name", Context.MODE_PRIVATE)
                .edit().putString("key_server_name", name).apply();
    }

    /**
     * Returns an empty string when no server name is stored.
     */
    public static String getServerName() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_server_name", Context.MODE_PRIVATE)
                .getString("key_server_name", "");
    }

    public static void saveShowServer(boolean showServer) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_show_server", Context.MODE_PRIVATE)
                .edit().putBoolean("key_show_server", showServer).apply();
    }

    public static boolean isShowServer() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_show_server", Context.MODE_PRIVATE)
                .getBoolean("key_show_server", false);
    }

    /** 避免重复更新 **/
    public static void saveUpgradeVersion(String version) {
        // Holds the target version the user dismissed. UpdateManager compares it with the offered
        // version to decide whether to prompt again.
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_upgrate_version", Context.MODE_PRIVATE)
                .edit().putString("key_upgrate_version", version).apply();
    }
    public static String getUpgradeVersion() {
        // Empty until a version is saved, so any non-empty target version differs from it.
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_upgrate_version", Context.MODE_PRIVATE)
                .getString("key_upgrate_version", "");
    }

    public static String getWaitTime() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_wait_time", Context.MODE_PRIVATE)
            .getString("key_wait_time", "");
    }

    public static void saveExtraMils(long extraMils) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_extra_mils", Context.MODE_PRIVATE)
                .edit().putLong("key_extra_mils", extraMils).apply();
    }

    public static long getExtraMils() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_extra_mils", Context.MODE_PRIVATE)
                .getLong("key_extra_mils", 0);
    }

    public static void savePlayType(int type) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_play_type", Context.MODE_PRIVATE)
                .edit().putInt("key_play_type", type).apply();
    }

    public static int getPlayType() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_play_type", Context.MODE_PRIVATE)
                .getInt("key_play_type", 0);
    }

    public static void saveDownloadInfo(String info) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_download_info", Context.MODE_PRIVATE)
                .edit().putString("key_download_info", info).apply();
    }

    public static String getDownloadInfo() {
        // Unlike the other string getters, this defaults to null, so callers must handle null
        // before using the text.
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_download_info", Context.MODE_PRIVATE)
                .getString("key_download_info", null);
    }

    /**
     * VOD_DEFINITION uses each video id as its own key in one file, so ids "12" and "34" keep
     * separate indexes; an id that was never saved yields 1.
     */
    public static int getVodDefinition(String vodId) {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("VOD_DEFINITION", Context.MODE_PRIVATE)
                .getInt(vodId, 1);
    }

    public static void saveVodDefinition(String vodId, int index) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("VOD_DEFINITION", Context.MODE_PRIVATE)
                .edit().putInt(vodId, index).apply();
    }

    public static String getReceiverInfo() {
        return SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_receiver_info", Context.MODE_PRIVATE)
                .getString("key_receiver_info", "");
    }

    /**
     * Overwrites the whole receiver info string; the getter returns an empty string until the
     * first save.
     */
    public static void saveReceiverInfo(String info) {
        SelnoFenTvApplication.snapshotActivityListeners().getSharedPreferences("key_receiver_info", Context.MODE_PRIVATE)
                .edit().putString("key_receiver_info", info).apply();
    }
}
