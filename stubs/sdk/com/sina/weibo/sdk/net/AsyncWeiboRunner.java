// Stand-in for the Weibo SDK's API runner (com.sina.weibo.sdk.net.AsyncWeiboRunner). There is no Weibo server here:
// every request answers with a WeiboException.
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    private final Context context;

    public AsyncWeiboRunner(Context context) {
        this.context = context;
    }

    /**
     * Answers synchronously with an error, unlike Weibo's, which sends the request in the
     * background.
     */
    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        listener.onWeiboException(new WeiboException("Weibo API not available: " + url));
    }
}
