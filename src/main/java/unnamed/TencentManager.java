/*
 * Runs QQ login through the Tencent SDK and keeps one manager per activity. login puts a new
 * listener in the static loginListener and starts authorization. The answer arrives either
 * directly or through handleLoginResult, which hands an activity result to the SDK with that same
 * listener. On success the token goes to TokenStore before the caller's callback runs, so
 * isLoggedIn already reports true inside onComplete.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录：通过 QQ 互联 SDK 授权，成功后先把 openid / access token 存入 TokenStore，再回调调用方。
 */
public class TencentManager {
    /**
     * Shared by getInstance; it is replaced whenever a different activity asks.
     */
    private static TencentManager instance;
    // The listener of the login in progress; QQ's answer may come back through an activity result.
    private static IUiListener loginListener;

    private final Activity activity;
    private final Tencent tencent;

    private TencentManager(Activity activity) {
        this.activity = activity;
        this.tencent = Tencent.createInstance(AppConfig.qqAppId, activity.getApplicationContext());
    }

    /**
     * A different activity gets a new manager with a new Tencent instance, so login and
     * isQqInstalled always work on the activity passed in most recently.
     */
    public static synchronized TencentManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new TencentManager(activity);
        }
        return instance;
    }

    /**
     * A stored, unexpired QQ token counts as logged in.
     */
    public static boolean isLoggedIn(Context context) {
        TokenStore.TencentToken token = TokenStore.loadTencentToken(context);
        return token != null && !token.isExpired();
    }

    /**
     * Hands an activity result to the QQ SDK, which answers the login in progress.
     */
    public static void handleLoginResult(Intent data) {
        // If login has not been called there is no listener yet, and the result is dropped.
        if (loginListener != null) {
            Tencent.handleResultData(data, loginListener);
        }
    }

    public boolean isQqInstalled() {
        return tencent.isQQInstalled(activity);
    }

    public void login(final LoginCallback callback) {
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // expiresAt is epoch milliseconds. For example, expires_in 3600 gives now plus
                // 3,600,000 ms. A missing expires_in reads as 0, so the saved token counts as
                // expired at once.
                JSONObject json = (JSONObject) response;
                // expires_in is in seconds
                long expiresAt = System.currentTimeMillis() + json.optLong("expires_in") * 1000L;
                TokenStore.saveTencentToken(activity, json.optString("openid"),
                        json.optString("access_token"), expiresAt);
                callback.onComplete(json);
            }

            @Override
            public void onError(UiError error) {
                callback.onError(error.errorMessage);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        };
        // "all" is the permission scope passed to the SDK. The same listener object is kept for
        // handleLoginResult.
        tencent.login(activity, "all", loginListener);
    }

    public void logout() {
        tencent.logout(activity);
        // Clearing the stored token as well as the SDK session makes isLoggedIn return false
        // afterwards.
        TokenStore.clearTencentToken(activity);
    }
}
