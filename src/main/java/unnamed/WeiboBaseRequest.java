/*
 * Base for Weibo API requests that holds the context, app key and OAuth token shared by
 * subclasses. sendRequest adds the token to the caller's parameters and runs the call
 * asynchronously through the Weibo SDK runner, reporting to the given listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class WeiboBaseRequest {
    private static final String TAG = WeiboBaseRequest.class.getName();

    protected Context context;
    protected String appKey;
    protected Oauth2AccessToken accessToken;

    public WeiboBaseRequest(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * Requires a token, a non-empty URL and method, parameters and a listener. If any is missing
     * it only logs and the listener is never called. The access_token entry is added to the
     * caller's own params object.
     */
    protected void sendRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        if (null != accessToken && !TextUtils.isEmpty(url) && params != null && !TextUtils.isEmpty(httpMethod) && listener != null) {
            params.put("access_token", accessToken.getToken());
            // A new runner is created for each request, and the response arrives later through the
            // listener.
            AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(context);
            weiboRunner.requestAsync(url, params, httpMethod, listener);
        } else {
            LogUtil.e(TAG, "Argument error!");
        }
    }
}
