// Stand-in for the Weibo SDK's single sign-on (com.sina.weibo.sdk.auth.sso.SsoHandler). No Weibo app answers here:
// authorize() answers "cancelled" at once, unless a test has set a token with setResult.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private static Oauth2AccessToken result;

    private final Activity activity;
    private final String appKey;

    public SsoHandler(Activity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    /** For tests: the token the next sign-in answers with (null: cancelled). */
    public static void setResult(Oauth2AccessToken token) {
        result = token;
    }

    /**
     * Answers before returning, unlike Weibo's, which opens the Weibo app or web sign-in and
     * answers later through authorizeCallBack.
     */
    public void authorize(WeiboAuthListener listener) {
        if (result != null) {
            listener.onComplete(result);
        } else {
            listener.onCancel();
        }
    }

    /** The answer is given in authorize(); no Weibo activity returns a result here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
