/*
 * Keeps the push on/off switch and the registration id in the private "push_prefs" file. The two
 * other ids a caller may ask for both read that one stored registration id.
 */
package unnamed;

import android.content.Context;

/**
 * 推送设置：推送开关和推送服务注册得到的 reg id（即上报的 client id / push token）。
 */
public class PushPrefs {
    private static final String PREFS = "push_prefs";

    /**
     * Defaults to true, so push counts as on until setPushEnabled(false) is saved.
     */
    public static boolean isPushEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("push_enabled", true);
    }

    public static void setPushEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("push_enabled", enabled).apply();
    }

    public static void saveRegId(Context context, String regId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("reg_id", regId).apply();
    }

    public static String getClientId(Context context) {
        // Returns the default until saveRegId has stored a value, never null from this default.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("reg_id", "");
    }

    /**
     * Same stored value as getClientId. Saving a new reg id changes both.
     */
    public static String getPushToken(Context context) {
        return getClientId(context);
    }
}
