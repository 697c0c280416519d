/*
 * Runs Weibo login through the SDK's SsoHandler, with one manager per activity. login starts
 * authorization. When the SDK finishes through an activity result, that activity's
 * onActivityResult must pass it to the manager, which forwards it to the same SsoHandler. Success
 * stores the token in TokenStore before the listener hears of it. logout only removes the stored
 * token.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 新浪微博登录：通过微博 SSO 授权，成功后先把 uid / access token 存入 TokenStore，再以 uid 回调调用方。
 */
public class WeiboManager {
    private static WeiboManager instance;

    private final Activity activity;
    /**
     * Tied to the activity given to initWithActivity and never replaced for that manager.
     */
    private final SsoHandler ssoHandler;

    private WeiboManager(Activity activity) {
        this.activity = activity;
        this.ssoHandler = new SsoHandler(activity, AppConfig.weiboAppKey);
    }

    /**
     * The same manager is returned for the same activity, so an activity result reaches the SSO
     * handler that started the authorization.
     */
    public static synchronized WeiboManager initWithActivity(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new WeiboManager(activity);
        }
        return instance;
    }

    /**
     * On success the token is saved first and listener.onComplete gets the uid; a cancel calls
     * nothing.
     */
    public void login(final RequestListener listener) {
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                // Saving before the callback lets code run from onComplete already read the token
                // through TokenStore.loadSinaToken.
                TokenStore.saveSinaToken(activity, token);
                listener.onComplete(token.getUid());
            }

            @Override
            public void onWeiboException(WeiboException e) {
                // Errors pass to the caller unchanged.
                listener.onWeiboException(e);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void logout() {
        // Only the local copy is removed; no SDK call is made.
        TokenStore.clearSinaToken(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the SSO handler never learns the result, and the
        // WeiboAuthListener given in login is never called.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
}
