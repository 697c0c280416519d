/*
 * Stores third-party login credentials in private SharedPreferences. TencentManager saves and
 * reads the QQ entry and WeiboManager the Weibo one. Writes use apply, so they reach disk in the
 * background while reads in the same process already see them. A missing or empty access token
 * means nothing is stored, whatever the other keys hold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存第三方登录（QQ、新浪微博）取得的 openid / uid 和 access token，各存一个 preferences 文件。
 */
public class TokenStore {
    /**
     * Separate files let one provider be cleared with clear() without touching the other.
     */
    private static final String PREFS_TENCENT = "tencent_token";
    private static final String PREFS_SINA = "sina_token";

    /**
     * expiresAt is an absolute time in epoch milliseconds, compared with System.currentTimeMillis
     * by TencentToken.isExpired.
     */
    public static void saveTencentToken(Context context, String openId, String accessToken, long expiresAt) {
        context.getSharedPreferences(PREFS_TENCENT, Context.MODE_PRIVATE).edit()
                .putString("openid", openId)
                .putString("access_token", accessToken)
                .putLong("expires_at", expiresAt)
                .apply();
    }

    /**
     * Returns null when no QQ token is stored.
     */
    public static TencentToken loadTencentToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TENCENT, Context.MODE_PRIVATE);
        String accessToken = prefs.getString("access_token", null);
        // An empty string is treated like a missing token.
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        // A missing expires_at reads as 0, so such a token is already expired.
        return new TencentToken(prefs.getString("openid", null), accessToken, prefs.getLong("expires_at", 0));
    }

    public static void clearTencentToken(Context context) {
        context.getSharedPreferences(PREFS_TENCENT, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Only uid and token are kept. No expiry is stored for Weibo, so loadSinaToken rebuilds a
     * token without one.
     */
    public static void saveSinaToken(Context context, Oauth2AccessToken token) {
        context.getSharedPreferences(PREFS_SINA, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .apply();
    }

    /**
     * Returns null when no Weibo token is stored.
     */
    public static Oauth2AccessToken loadSinaToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SINA, Context.MODE_PRIVATE);
        String accessToken = prefs.getString("access_token", null);
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        return new Oauth2AccessToken(prefs.getString("uid", null), accessToken);
    }

    public static void clearSinaToken(Context context) {
        context.getSharedPreferences(PREFS_SINA, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * An immutable snapshot of the stored values, made only by loadTencentToken.
     */
    public static class TencentToken {
        private final String openId;
        private final String accessToken;
        private final long expiresAt;

        TencentToken(String openId, String accessToken, long expiresAt) {
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiresAt = expiresAt;
        }

        public String getOpenId() {
            return openId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * Expiry is inclusive: a token saved with expiresAt equal to the current millisecond
         * already counts as expired.
         */
        public boolean isExpired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }
}
